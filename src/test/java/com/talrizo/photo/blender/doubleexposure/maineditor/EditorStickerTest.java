/*
 * Robolectric tests of sticker handling in the editor, built on the shared openEditor, addSticker
 * and settle helpers. Each test adds stickers, acts on them with raw multi-finger events, the
 * arrow buttons, seek bars, the colour palette or the deselecting touch, and reads the result from
 * the sticker's getters. Only the selected sticker (the last one added, or the last one touched)
 * takes seek bar and colour changes. touch is shared with the erase tests.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import static com.talrizo.photo.blender.doubleexposure.maineditor.EditorPickerTest.addSticker;
import static com.talrizo.photo.blender.doubleexposure.maineditor.EditorPickerTest.openEditor;
import static com.talrizo.photo.blender.doubleexposure.maineditor.EditorPickerTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.evlalor.view.component.StickerView;
import com.talrizo.photo.blender.doubleexposure.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EditorStickerTest {

    /** Sends one event with a finger at each (x, y) pair given. */
    static void touch(View view, int action, float... xy) {
        // An odd final value is dropped by the integer division. Pointer ids run from 0 in the
        // given order.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Meta state, button state, device, edge flags, source and flags are all 0, and precision
        // is 1 on both axes.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * A 30 px by 20 px drag moves the sticker by exactly that. The pinch takes the finger gap from
     * 40 to 50, which gives scale 50 / 40 = 1.25, and turns it from level to upright, which gives
     * 90 degrees.
     */
    @Test
    public void stickerIsDraggedPinchedTwistedCopiedAndDeleted() throws Exception {
        TExt_sticer_activty editor = openEditor();
        StickerView sticker = addSticker(editor);
        float c = sticker.getWidth() / 2f;
        float x = sticker.getX();
        float y = sticker.getY();
        touch(sticker, MotionEvent.ACTION_DOWN, c, c);
        touch(sticker, MotionEvent.ACTION_MOVE, c + 30, c + 20);
        touch(sticker, MotionEvent.ACTION_UP, c + 30, c + 20);
        assertEquals(x + 30, sticker.getX(), 0.01f);
        assertEquals(y + 20, sticker.getY(), 0.01f);

        // Two fingers move apart and turn by 90 degrees.
        touch(sticker, MotionEvent.ACTION_DOWN, c - 20, c);
        // Action POINTER_DOWN with index 1 in its pointer bits: the second finger has landed.
        touch(sticker, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c - 20, c, c + 20, c);
        touch(sticker, MotionEvent.ACTION_MOVE, c, c - 25, c, c + 25);
        assertEquals(1.25f, sticker.getScaleX(), 0.01f);
        assertEquals(90f, sticker.getRotation(), 0.5f);

        // Child 2 copies the sticker. The copy becomes the selected one and the original loses its
        // border.
        sticker.getChildAt(2).performClick();
        assertEquals(2, editor.stickerFrame.getChildCount());
        StickerView copy = (StickerView) editor.stickerFrame.getChildAt(1);
        assertTrue(copy.getBorderVisbilty());
        assertFalse(sticker.getBorderVisbilty());
        assertEquals("gramronsticker_001", copy.getResId());

        // Child 4 deletes. The copy stays a child until its animation ends, and then the original
        // remains and the panel is hidden.
        copy.getChildAt(4).performClick();
        assertEquals(2, editor.stickerFrame.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, editor.stickerFrame.getChildCount());
        assertSame(sticker, editor.stickerFrame.getChildAt(0));
        assertEquals(View.GONE, editor.seekBarLayout.getVisibility());
    }

    @Test
    public void heldArrowKeepsNudgingUntilReleased() throws Exception {
        TExt_sticer_activty editor = openEditor();
        StickerView sticker = addSticker(editor);
        View right = editor.findViewById(R.id.positionRightIB);
        float x = sticker.getX();
        touch(right, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(x + 1, sticker.getX(), 0.01f);
        // One step at once, one after 200 ms, then one every 25 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        touch(right, MotionEvent.ACTION_UP, 1, 1);
        float held = sticker.getX();
        // One step on press, one at 200 ms, then one at 225, 250, 275 and 300 ms gives 6. The
        // margin of 1 covers whether the step at 300 ms has run.
        assertEquals(x + 6, held, 1.01f);
        settle();
        // After release, further waiting adds no steps.
        assertEquals(held, sticker.getX(), 0.01f);

        float y = sticker.getY();
        for (int id : new int[]{R.id.positionLeftIB, R.id.positionUPIB, R.id.positionDownIB, R.id.positionDownIB}) {
            touch(editor.findViewById(id), MotionEvent.ACTION_DOWN, 1, 1);
            touch(editor.findViewById(id), MotionEvent.ACTION_UP, 1, 1);
        }
        // Left takes 1 from x; up once and down twice give y + 1.
        assertEquals(held - 1, sticker.getX(), 0.01f);
        assertEquals(y + 1, sticker.getY(), 0.01f);
    }

    @Test
    public void opacityPaletteDialogHueAndResetActOnTheSelectedSticker() throws Exception {
        TExt_sticer_activty editor = openEditor();
        StickerView other = addSticker(editor);
        StickerView sticker = addSticker(editor);
        ((SeekBar) editor.findViewById(R.id.opacitySeekbar)).setProgress(120);
        // Opacity reaches only the selected sticker, the one added last; the other keeps full
        // alpha 255.
        assertEquals(120, sticker.getAlphaProg());
        assertEquals(255, other.getAlphaProg());

        editor.findViewById(R.id.relItemColor).performClick();
        settle();
        View palette = editor.findViewById(R.id.colorPalletsView);
        // The fifth of the 26 stripes is #ffe500.
        touch(palette, MotionEvent.ACTION_UP, palette.getWidth() * 4.5f / 26, 5);
        // x = width × 4.5 / 26 is the middle of the fifth stripe, which spans 4/26 to 5/26 of the
        // width.
        assertEquals(Color.parseColor("#ffe500"), sticker.getColor());
        // A palette colour sets type "white", and the hue bar sets it back to "colored".
        assertEquals("white", sticker.getColorType());

        ((SeekBar) editor.findViewById(R.id.seekBarColor)).setProgress(90);
        assertEquals(90, sticker.getHueProg());
        assertEquals("colored", sticker.getColorType());

        editor.findViewById(R.id.cancelIB).performClick();
        // Cancel sets the hue back to 1 on the sticker and on the bar.
        assertEquals(1, sticker.getHueProg());
        assertEquals(1, ((SeekBar) editor.findViewById(R.id.seekBarColor)).getProgress());

        editor.findViewById(R.id.colorItemIb).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The dialog's positive button sets only the selected sticker to "white".
        assertEquals("white", sticker.getColorType());
        assertNotEquals("white", other.getColorType());
    }

    @Test
    public void touchOnThePictureOutsideStickersDeselectsAndTouchingAStickerSelectsIt() throws Exception {
        TExt_sticer_activty editor = openEditor();
        StickerView sticker = addSticker(editor);
        // (2, 2) lies outside the sticker, so the touch deselects it and the main controls show
        // again.
        touch(editor.subEditorLayout, MotionEvent.ACTION_DOWN, 2, 2);
        touch(editor.subEditorLayout, MotionEvent.ACTION_UP, 2, 2);
        assertFalse(sticker.getBorderVisbilty());
        assertEquals(View.GONE, editor.seekBarLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.linEditorControl).getVisibility());

        float c = sticker.getWidth() / 2f;
        touch(sticker, MotionEvent.ACTION_DOWN, c, c);
        touch(sticker, MotionEvent.ACTION_UP, c, c);
        assertTrue(sticker.getBorderVisbilty());
        assertEquals(View.VISIBLE, editor.seekBarLayout.getVisibility());
        ((SeekBar) editor.findViewById(R.id.opacitySeekbar)).setProgress(100);
        // Once a touch has selected the sticker again, the opacity bar acts on it.
        assertEquals(100, sticker.getAlphaProg());
    }
}
