/*
 * Robolectric tests that drive a StickerView on its own inside a 400 px frame. They send raw touch
 * events to its mesh view and read pixels from fresh drawings. sticker() builds the fixture and
 * keeps the frame so layOut and copies can use it. The Recorder listener supplies art by name and
 * writes each panel dismissal into calls, which tests compare as text.
 */
package com.evlalor.view.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

/**
 * Native graphics gives the bitmaps real pixels, which every colour and alpha check reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {
    /**
     * Holds the listener calls in order, each followed by a space.
     */
    private final StringBuilder calls = new StringBuilder();
    private FrameLayout frame;

    /** A 200 px sticker drawn from a red square, laid out in a frame, as addSticker makes one. */
    private StickerView sticker() {
        // The activity attaches the frame to a window, so views can measure, draw and run
        // animations.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        frame = new FrameLayout(activity);
        activity.setContentView(frame);
        StickerView sticker = new StickerView(activity).setStickerListener(new Recorder());
        StickerInfo info = new StickerInfo();
        info.setWidth(200);
        info.setHeight(200);
        info.setName("red");
        info.setScale(1.0f);
        info.setAlpha(255);
        sticker.applyComponentInfo(info, true);
        frame.addView(sticker);
        // Lays out before returning, so the sticker and its mesh view have non-zero sizes.
        layOut();
        return sticker;
    }

    private void layOut() {
        // Both sides are exactly 400 px, so every test sees the same geometry.
        frame.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 400, 400);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A one-finger event, with down time and event time both set to now.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static int pixelAt(View view, int x, int y) {
        // Draws the view again on each call, so the pixel shows its current state and not an
        // earlier one.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot.getPixel(x, y);
    }

    private static int alphaAt(View view, int x, int y) {
        return Color.alpha(pixelAt(view, x, y));
    }

    /**
     * After setMode(true) and reset(), a 20 px horizontal stroke through (100, 100) clears that
     * point but leaves (100, 130), 30 px lower, opaque. refreshMesh then restores the point and
     * flushMesh clears it again.
     */
    @Test
    public void erasedStrokeIsUndoneAndRedone() {
        StickerView sticker = sticker();
        sticker.setMode(true);
        sticker.reset();
        assertFalse(sticker.getCheckMode());
        assertEquals(255, alphaAt(sticker.meshView, 100, 100));
        touch(sticker.meshView, MotionEvent.ACTION_DOWN, 90, 100);
        touch(sticker.meshView, MotionEvent.ACTION_MOVE, 110, 100);
        touch(sticker.meshView, MotionEvent.ACTION_UP, 110, 100);
        assertEquals(0, alphaAt(sticker.meshView, 100, 100));
        assertEquals(255, alphaAt(sticker.meshView, 100, 130));
        sticker.refreshMesh();
        assertEquals(255, alphaAt(sticker.meshView, 100, 100));
        sticker.flushMesh();
        assertEquals(0, alphaAt(sticker.meshView, 100, 100));
    }

    /**
     * Vertex k keeps x at 2k and y at 2k + 1, so vertex 40 uses 80 and 81. On a 9 x 9 grid that is
     * row 4, column 4 (4 × 9 + 4), the centre.
     */
    @Test
    public void draggingAnAnchorBendsTheMeshOnlyInAdjustMode() {
        StickerView sticker = sticker();
        float[] before = sticker.meshView.getMeshArray().clone();
        // Index 40 is the centre vertex of the 9 x 9 grid, an anchor.
        float cx = before[80];
        // A 20 px drag moves the anchor by the full 20. Its neighbour at index 82 moves 15, and
        // corner 0 does not move. getX staying 0 shows the sticker itself did not move.
        float cy = before[81];
        sticker.setMode(true);
        touch(sticker.meshView, MotionEvent.ACTION_DOWN, cx, cy);
        touch(sticker.meshView, MotionEvent.ACTION_MOVE, cx + 20, cy);
        touch(sticker.meshView, MotionEvent.ACTION_UP, cx + 20, cy);
        assertEquals(cx + 20, sticker.meshView.getMeshArray()[80], 0.01f);
        // The next vertex is bent by three quarters, the corners not at all.
        assertEquals(before[82] + 15, sticker.meshView.getMeshArray()[82], 0.01f);
        assertEquals(before[0], sticker.meshView.getMeshArray()[0], 0.01f);
        assertEquals(0, sticker.getX(), 0);
        sticker.refreshMesh();
        assertEquals(cx, sticker.meshView.getMeshArray()[80], 0.01f);
    }

    /**
     * getComponentInfo is the snapshot; a second sticker built from it must draw in the same
     * colour.
     */
    @Test
    public void aCopyMadeFromTheSnapshotKeepsTheColour() {
        StickerView sticker = sticker();
        sticker.setColorType("white");
        sticker.setColor(Color.GRAY);
        StickerView copy = new StickerView(frame.getContext()).setStickerListener(new Recorder());
        copy.applyComponentInfo(sticker.getComponentInfo(), false);
        frame.addView(copy);
        layOut();
        assertEquals(Color.GRAY, copy.getColor());
        // The red art multiplied by grey.
        assertEquals(Color.red(Color.GRAY), Color.red(pixelAt(copy.meshView, 100, 100)), 2);
    }

    /**
     * "broken" gives three bytes that decode to no image, so the name and the red art stay
     * unchanged.
     */
    @Test
    public void bytesThatAreNoImageLeaveTheStickerAsItWas() {
        StickerView sticker = sticker();
        sticker.setBgDrawable("broken");
        assertEquals("red", sticker.getResId());
        assertEquals(Color.RED, pixelAt(sticker.meshView, 100, 100));
    }

    /**
     * The child at index 4 acts as delete. The panel closes at once, and the sticker leaves its
     * parent only once the clock has run 500 ms.
     */
    @Test
    public void deleteClosesThePanelAndRemovesTheStickerAfterItsAnimation() {
        StickerView sticker = sticker();
        sticker.getChildAt(4).performClick();
        assertEquals("dismiss ", calls.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(sticker.getParent());
    }

    private class Recorder implements StickerListener {
        public void onTouchDown(View view) { }
        public void onTouchMove(View view) { }
        public void onTouchUp(View view) { }
        public void onRotateDown(View view) { }
        public void onRotateMove(View view) { }
        public void onRotateUp(View view) { }
        public void onDuplicate(View view) { }
        public void dismissSeekBarPanel() {
            calls.append("dismiss ");
        }

        /**
         * Any name other than "broken" gets a 40 px red square as PNG bytes, which the sticker
         * scales to its 200 px size. PNG ignores the quality value.
         */
        public byte[] readRawResource(Context context, String name) {
            if (name.equals("broken")) {
                return new byte[] {1, 2, 3};
            }
            Bitmap art = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            art.eraseColor(Color.RED);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            art.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            return bytes.toByteArray();
        }
    }
}
