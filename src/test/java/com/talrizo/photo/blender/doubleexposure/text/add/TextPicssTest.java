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
import com.talrizo.photo.blender.doubleexposure.ulblder.AdptE_Utimateacti_balnder;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextPicssTest {

    @Before
    public void clearCapture() {
        TExt_sticer_activty.capturedBitmap = null;
    }

    @Test
    public void savedTextReturnsAsStickerAndNextTextStartsFromItsStyle() throws Exception {
        AdptE_Utimateacti_balnder.sharedBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        TExt_sticer_activty editor = Robolectric.buildActivity(TExt_sticer_activty.class).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        editor.findViewById(R.id.relText).performClick();
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;

        Text_picss text = open(request);
        EditText input = text.findViewById(R.id.edtextviews);
        assertEquals(View.VISIBLE, text.findViewById(R.id.massgetexts).getVisibility());
        input.setText("Hello");
        assertEquals(View.GONE, text.findViewById(R.id.massgetexts).getVisibility());
        GridView fonts = text.findViewById(R.id.grvirestle);
        fonts.performItemClick(null, 1, 0);
        text.findViewById(R.id.voloviews).performClick();
        tap(text, R.id.vielcipiekrs, 4);
        text.findViewById(R.id.shadoviews).performClick();
        tap(text, R.id.shadoviewsssd, 6);
        text.findViewById(R.id.savetextview).performClick();
        waitFor(text::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());

        ViewGroup frame = editor.findViewById(R.id.frm_main_editor);
        int stickers = frame.getChildCount();
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(text).getResultIntent());
        assertEquals(stickers + 1, frame.getChildCount());
        assertTrue(frame.getChildAt(stickers) instanceof StickerView);

        editor.findViewById(R.id.relText).performClick();
        Intent next = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals("fonts/sans_mono_bold_oblique.ttf", next.getStringExtra("fontName"));
        EditText nextInput = open(next).findViewById(R.id.edtextviews);
        assertEquals(Color.parseColor("#ffe500"), nextInput.getCurrentTextColor());
        assertEquals(Color.parseColor("#e30540"), nextInput.getShadowColor());
    }

    @Test
    public void blankTextIsRefusedWithToast() {
        Text_picss text = open(new Intent());
        ((EditText) text.findViewById(R.id.edtextviews)).setText("  \n ");
        text.findViewById(R.id.savetextview).performClick();
        assertEquals(text.getString(R.string.smtext_string_nm), ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
        assertTrue(text.findViewById(R.id.edtextviews).isEnabled());
    }

    private static Text_picss open(Intent intent) {
        Text_picss text = Robolectric.buildActivity(Text_picss.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    // A finger tap on an item of the panel's palette (its first child: the adapter renumbers the
    // list's own id), which the list's RecyclerTouchListener reports.
    private static void tap(Activity activity, int panelId, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(panelId)).getChildAt(0);
        View item = list.getLayoutManager().findViewByPosition(position);
        float x = item.getX() + item.getWidth() / 2f;
        float y = item.getY() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
