/*
 * Covers the text screen Text_picss and its round trip with the sticker editor. The editor starts
 * it for a result, and the user types, styles and saves text. Delivering the result appends a
 * StickerView to the editor's frame, and the next start passes the last font and colours back.
 * Other tests cover blank text being refused, a frame that measures square, and style panels
 * keeping their position when revisited. The static TExt_sticer_activty.capturedBitmap holds the
 * bitmap taken from the saved text, so it is reset before each test.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalor.view.component.StickerView;
import com.talrizo.photo.blender.doubleexposure.R;
import com.talrizo.photo.blender.doubleexposure.maineditor.TExt_sticer_activty;
import com.talrizo.photo.blender.doubleexposure.text.add.button.typefaces.Tyface_Framlayot;
import com.talrizo.photo.blender.doubleexposure.ulblder.AdptE_Utimateacti_balnder;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextPicssTest {

    @Before
    public void clearCapture() {
        // A bitmap left from an earlier test could otherwise satisfy the transparency check.
        TExt_sticer_activty.capturedBitmap = null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedTextReturnsAsStickerAndNextTextStartsFromItsStyle() throws Exception {
        // The editor cannot start without a sharedBitmap; its content does not matter here.
        AdptE_Utimateacti_balnder.sharedBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        TExt_sticer_activty editor = Robolectric.buildActivity(TExt_sticer_activty.class).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        editor.findViewById(R.id.relText).performClick();
        // The request intent is kept because receiveResult needs it later to route the result
        // back.
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;

        Text_picss text = open(request);
        EditText input = text.findViewById(R.id.edtextviews);
        // The massgetexts hint shows while the input is empty and hides as soon as text is typed.
        assertEquals(View.VISIBLE, text.findViewById(R.id.massgetexts).getVisibility());
        input.setText("Hello");
        assertEquals(View.GONE, text.findViewById(R.id.massgetexts).getVisibility());
        GridView fonts = text.findViewById(R.id.grvirestle);
        // Font position 1 is picked here; the later fontName extra shows which font file it maps
        // to.
        fonts.performItemClick(null, 1, 0);
        text.findViewById(R.id.voloviews).performClick();
        // Taps item 4 of the colour palette; the next start expects it back as the text colour.
        tap(text, R.id.vielcipiekrs, 0, 4);
        text.findViewById(R.id.shadoviews).performClick();
        // Taps item 6 of the shadow palette; the next start expects it back as the shadow colour.
        tap(text, R.id.shadoviewsssd, 0, 6);
        text.findViewById(R.id.savetextview).performClick();
        // Saving completes asynchronously, so waitFor polls until the activity is finishing.
        waitFor(text::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        // The editor asked for no background (black at opacity 0): the sticker has no box.
        assertEquals(Color.TRANSPARENT, TExt_sticer_activty.capturedBitmap.getPixel(0, 0));

        ViewGroup frame = editor.findViewById(R.id.frm_main_editor);
        int stickers = frame.getChildCount();
        // Delivering the result adds exactly one child, a StickerView appended last, above the
        // existing stickers.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(text).getResultIntent());
        assertEquals(stickers + 1, frame.getChildCount());
        assertTrue(frame.getChildAt(stickers) instanceof StickerView);

        editor.findViewById(R.id.relText).performClick();
        Intent next = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The second request carries the previous font as the fontName extra.
        assertEquals("fonts/sans_mono_bold_oblique.ttf", next.getStringExtra("fontName"));
        EditText nextInput = open(next).findViewById(R.id.edtextviews);
        // The reopened input starts from the saved text colour and shadow colour.
        assertEquals(Color.parseColor("#ffe500"), nextInput.getCurrentTextColor());
        assertEquals(Color.parseColor("#e30540"), nextInput.getShadowColor());
    }

    @Test
    public void squareFrameGivesItsChildrenTheSquareSide() {
        Tyface_Framlayot frame = new Tyface_Framlayot(Robolectric.buildActivity(Activity.class).setup().get());
        View child = new View(frame.getContext());
        frame.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The frame is measured exactly 100 wide and 300 tall and takes the width as its side.
        // Both its height and a MATCH_PARENT child's height become 100. Equality with
        // getMeasuredHeightAndState also shows that no too-small state bit is set.
        frame.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        assertEquals(100, frame.getMeasuredHeightAndState());
        assertEquals(100, child.getMeasuredHeight());
    }

    @Test
    public void blankTextIsRefusedWithToast() {
        // A bare intent is enough; Text_picss starts without extras.
        Text_picss text = open(new Intent());
        ((EditText) text.findViewById(R.id.edtextviews)).setText("  \n ");
        text.findViewById(R.id.savetextview).performClick();
        // A refusal only shows a toast: the activity stays open and the input stays editable.
        assertEquals(text.getString(R.string.smtext_string_nm), ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
        assertTrue(text.findViewById(R.id.edtextviews).isEnabled());
    }

    @Test
    public void stylePanelsKeepTheirRowsWhenRevisitedAndATapActsOnWhatItShows() {
        Text_picss text = open(new Intent());
        // Each pair is a style tab and the last row of its panel. That row's window y moves if the
        // panel was scrolled or laid out afresh.
        int[][] tabAndLastRow = {{R.id.voloviews, R.id.sekbarcontrors}, {R.id.shadoviews, R.id.skarsizer},
                {R.id.vwbagvorunds, R.id.sekabropiocitys}};
        for (int[] panel : tabAndLastRow) {
            // Records the row's position, switches to the fonts tab and back, and requires the
            // same position.
            show(text, panel[0]);
            int top = windowY(text.findViewById(panel[1]));
            show(text, R.id.vmfotnsts);
            show(text, panel[0]);
            assertEquals(top, windowY(text.findViewById(panel[1])));
        }
        // A tap on the first background item sets bgDrawableName to btxt0 and shows
        // backgroundImage.
        tap(text, R.id.vieextvies, 0, 0);
        assertEquals("btxt0", text.bgDrawableName);
        assertEquals(View.VISIBLE, text.backgroundImage.getVisibility());
    }

    private static void show(Activity activity, int tabId) {
        activity.findViewById(tabId).performClick();
        // 100 ms of looper time let the tab switch and its layout complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Window coordinates let positions be compared across panel switches, whatever the parents
     * did.
     */
    private static int windowY(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    /**
     * Takes the activity through its setup lifecycle, then drains the looper so work posted during
     * setup has run.
     */
    private static Text_picss open(Intent intent) {
        Text_picss text = Robolectric.buildActivity(Text_picss.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    // A finger tap on the screen over an item of a palette of the panel (the list in the given row
    // of the panel's column: the adapter renumbers the list's own id).
    private static void tap(Activity activity, int panelId, int row, int position) {
        // Idles first so the palette has laid out its items; findViewByPosition returns only views
        // that are laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(panelId)).getChildAt(0);
        View item = ((RecyclerView) rows.getChildAt(row)).getLayoutManager().findViewByPosition(position);
        int[] location = new int[2];
        item.getLocationInWindow(location);
        // The item's centre in window coordinates, which the decor view receives directly because
        // it spans the window.
        float x = location[0] + item.getWidth() / 2f;
        float y = location[1] + item.getHeight() / 2f;
        View screen = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 50 ms apart make a tap, routed to whatever view is
        // showing there.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 500 rounds advance the looper clock 10 ms and sleep 10 ms of real time, so both
     * delayed posts and background work progress. The final assertTrue fails the test if the
     * condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
