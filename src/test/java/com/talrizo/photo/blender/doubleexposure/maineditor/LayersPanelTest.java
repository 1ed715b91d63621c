/*
 * Drives the sticker editor under Robolectric to check its layers panel. The list mirrors the
 * stickers on the frame with the topmost first, and dragging a row restacks the stickers. The lock
 * control switches every sticker between locked and unlocked, and hide collapses the panel.
 * editorWithStickers is the shared setup, also used by SaveImageTest, and each test here then
 * calls openPanel so the list exists before it is read. Posted work and animations run only when a
 * test advances the main looper with idle or idleFor.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalor.view.component.StickerView;
import com.talrizo.photo.blender.doubleexposure.R;
import com.talrizo.photo.blender.doubleexposure.ulblder.AdptE_Utimateacti_balnder;
import com.woxthebox.draglistview.DragListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LayersPanelTest {

    /** Opens the editor on a plain photo, waits for its loading dialog, and adds two stickers. */
    static TExt_sticer_activty editorWithStickers(int photoColor) throws InterruptedException {
        // The editor reads its picture from the static AdptE_Utimateacti_balnder.sharedBitmap, so
        // it must be set before buildActivity. A 300x300 bitmap filled with photoColor gives later
        // tests a known pixel value.
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(photoColor);
        AdptE_Utimateacti_balnder.sharedBitmap = photo;
        TExt_sticer_activty editor = Robolectric.buildActivity(TExt_sticer_activty.class).setup().get();
        // Alternates a real 10 ms sleep with draining the main looper, for at most 500 rounds
        // (about 5 seconds). It ends quietly on timeout, so a dialog that never closes is caught
        // only by later assertions. It expects setup to have shown a dialog, since getLatestDialog
        // returns null when none was shown.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
        // The two stickers are added in order, and the tests treat stickerFrame child 0 as the
        // bottom sticker and child 1 as the top one.
        editor.onValuesSelected("gramronsticker_001", "colored", "");
        editor.onValuesSelected("gramronsticker_002", "colored", "");
        // Lets the stickers' appear animations finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return editor;
    }

    /**
     * Runs everything already due on the main looper without moving its clock; SaveImageTest
     * reuses it.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each event has equal down and event times and no meta state. It is dispatched straight to
     * the view, so the gesture goes through that view's own touch handling.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Clicking itmebuttonviews opens the panel. The one-second idle lets its opening work and list
     * layout finish, so the RecyclerView has sized rows to read.
     */
    private static TExt_sticer_activty openPanel(TExt_sticer_activty editor) {
        editor.findViewById(R.id.itmebuttonviews).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return editor;
    }

    @Test
    public void listFollowsStickersAndDraggingARowRestacksThem() throws Exception {
        TExt_sticer_activty editor = openPanel(editorWithStickers(0xFF2040C0));
        View bottom = editor.stickerFrame.getChildAt(0);
        View top = editor.stickerFrame.getChildAt(1);
        DragListView list = (DragListView) editor.findViewById(R.id.gestureList);
        RecyclerView rows = list.getRecyclerView();
        // One row per sticker.
        assertEquals(2, rows.getChildCount());
        // The topmost sticker is listed first.
        assertSame(top, editor.layersPanel.stickerPairs.get(0).second);

        // Long press on the first row, drag it below the second, release.
        View firstRow = rows.getChildAt(0);
        // The finger stays at the row's horizontal middle for the whole gesture; only y changes.
        float x = firstRow.getWidth() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, firstRow.getHeight() / 2f);
        // Advances the looper clock past the platform long-press timeout, with a 100 ms margin, so
        // the held finger counts as a long press on the first row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // Ends 5 px below the second row's bottom so the dragged row travels fully past it.
        // Example: rows 100 px tall at y 0 and 100 give end 205, with moves at y 50, 60, … 200.
        float end = rows.getChildAt(1).getBottom() + 5;
        for (float y = firstRow.getHeight() / 2f; y <= end; y += 10) {
            touch(list, MotionEvent.ACTION_MOVE, x, y);
            // Idling after each move lets the list react before the next move arrives.
            idle();
        }
        touch(list, MotionEvent.ACTION_UP, x, end);
        // Two seconds let the drop settle and the frame be reordered before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The list and the frame run in opposite orders: the former top sticker is now the second
        // row and frame child 0, drawn beneath the other.
        assertSame(top, editor.layersPanel.stickerPairs.get(1).second);
        assertSame(bottom, editor.stickerFrame.getChildAt(1));
        assertSame(top, editor.stickerFrame.getChildAt(0));
    }

    @Test
    public void lockAllLocksEveryStickerAndUnlockAllFreesThem() throws Exception {
        TExt_sticer_activty editor = openPanel(editorWithStickers(0xFF2040C0));
        ImageView lock = (ImageView) editor.findViewById(R.id.gestureLock);

        // One click changes three things together: lockMode, the icon's drawable resource and the
        // status of every StickerView.
        lock.performClick();
        assertEquals("Lock_All", editor.layersPanel.lockMode);
        // getCreatedFromResId tells which drawable resource the ImageView now shows.
        assertEquals(R.drawable.falshiconreue, shadowOf(lock.getDrawable()).getCreatedFromResId());
        // The bound 2 matches the two stickers added in setup.
        for (int i = 0; i < 2; i++) {
            assertEquals("LOCKED", ((StickerView) editor.stickerFrame.getChildAt(i)).getLockUnlockStatus());
        }

        // A second click toggles everything back.
        lock.performClick();
        assertEquals("UnLock_All", editor.layersPanel.lockMode);
        assertEquals(R.drawable.falshiconarrow, shadowOf(lock.getDrawable()).getCreatedFromResId());
        for (int i = 0; i < 2; i++) {
            assertEquals("UNLOCKED", ((StickerView) editor.stickerFrame.getChildAt(i)).getLockUnlockStatus());
        }
    }

    @Test
    public void hideSlidesThePanelAwayAndShowsTheItemsButton() throws Exception {
        TExt_sticer_activty editor = openPanel(editorWithStickers(0xFF2040C0));
        // Opening the panel made itemFrame visible.
        assertEquals(View.VISIBLE, editor.itemFrame.getVisibility());

        editor.findViewById(R.id.gestureHide).performClick();
        // Visibility is read only after a one-second idle, so any animation that hides the panel
        // has ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.GONE, editor.itemFrame.getVisibility());
        // Once the panel is gone, the items button is visible again so the panel can be reopened.
        assertEquals(View.VISIBLE, editor.itemsButton.getVisibility());
    }
}
