/*
 * Robolectric tests of the sticker picker and of the editor's back order. They also hold the
 * helpers that the other editor tests share. openEditor puts the photo in the static slot the
 * editor reads, then waits for the latest dialog to close. addSticker calls the picker's handler
 * directly. settle runs the main looper's due work. The picker test swipes and taps the category
 * tabs, checks each grid, and adds a sticker by tapping a grid cell.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.evlalor.view.component.StickerView;
import com.talrizo.photo.blender.doubleexposure.R;
import com.talrizo.photo.blender.doubleexposure.editorarry.StickerAssets;
import com.talrizo.photo.blender.doubleexposure.ulblder.AdptE_Utimateacti_balnder;
import com.talrizo.photo.blender.doubleexposure.viewpager.sliding.tab.strip.PagerSlidingTabStrip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Without native graphics, only the picker test asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorPickerTest {

    /** Opens the editor on a plain photo and waits until the photo is shown. */
    static TExt_sticer_activty openEditor() throws InterruptedException {
        // 300 × 400 px in one colour.
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF336699);
        return openEditor(photo);
    }

    static TExt_sticer_activty openEditor(Bitmap photo) throws InterruptedException {
        // The static slot must be filled before the activity is built, since the editor reads it
        // while it starts.
        AdptE_Utimateacti_balnder.sharedBitmap = photo;
        TExt_sticer_activty editor = Robolectric.buildActivity(TExt_sticer_activty.class).setup().get();
        // Waits at most 500 rounds of 10 ms, about 5 s. The sleep gives work off the main thread
        // time to finish, and settle delivers what it posts back.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            settle();
        }
        settle();
        return editor;
    }

    /** Adds a sticker as a tap in the picker does and lays it out. */
    static StickerView addSticker(TExt_sticer_activty editor) {
        // The same call a tap in the picker makes: sticker name, colour type "colored", and an
        // empty third value.
        editor.onValuesSelected("gramronsticker_001", "colored", "");
        settle();
        // The new sticker is the frame's last child.
        return (StickerView) editor.stickerFrame.getChildAt(editor.stickerFrame.getChildCount() - 1);
    }

    static void settle() {
        // Moves the main looper's clock 300 ms ahead and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static GridView grid(android.app.Fragment page) {
        return (GridView) page.getView().findViewById(R.id.griviewonersv);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyTabShowsAGridAndATapAddsASelectedSticker() throws Exception {
        TExt_sticer_activty editor = openEditor();
        // Opens the picker: the item panel shows and the items button hides.
        editor.findViewById(R.id.relviitems).performClick();
        settle();
        assertEquals(View.VISIBLE, editor.relAllItem1.getVisibility());
        assertEquals(View.GONE, editor.itemsButton.getVisibility());

        // A strip's child 0 is its tab row.
        ViewGroup rainbowTabs = (ViewGroup) editor.stickerTypeTabStrip.getChildAt(0);
        assertEquals(1, rainbowTabs.getChildCount());
        assertEquals("Rainbow", ((TextView) rainbowTabs.getChildAt(0)).getText().toString());
        assertEquals(StickerAssets.stickerNames.length, grid(editor.rainbowAdapter.getFragment(0)).getAdapter().getCount());

        ViewGroup categoryTabs = (ViewGroup) editor.subCategoryTabStrip.getChildAt(0);
        ViewPager categories = (ViewPager) editor.findViewById(R.id.viewPagers2);
        // Ten category pages, each with its own tab.
        assertEquals(10, categoryTabs.getChildCount());
        // Two swipes to the left, each a page wide, show the third page and mark its tab.
        for (int swipe = 0; swipe < 2; swipe++) {
            categories.beginFakeDrag();
            // A negative drag of one full width moves the content left, onto the next page.
            categories.fakeDragBy(-categories.getWidth());
            categories.endFakeDrag();
            settle();
        }
        assertEquals(2, categories.getCurrentItem());
        assertTabMarkedAndInView(editor.subCategoryTabStrip, 2);
        // Tapping each tab in turn must show its page, mark it and scroll it into view.
        for (int i = 0; i < 10; i++) {
            categoryTabs.getChildAt(i).performClick();
            settle();
            assertEquals(i, categories.getCurrentItem());
            assertTabMarkedAndInView(editor.subCategoryTabStrip, i);
            assertEquals(StickerAssets.stickerNames.length, grid(editor.stickerSourceAdapter.getFragment(i)).getAdapter().getCount());
        }

        // A sticker of the last category ("Tongue"), the kind of page that once had no stickers.
        GridView tongue = grid(editor.stickerSourceAdapter.getFragment(9));
        // Cell 2 gives "gramronsticker_003", so grid positions count from 0 and sticker numbers
        // count from 1.
        tongue.performItemClick(tongue.getChildAt(2), 2, 0);
        settle();

        assertEquals(View.GONE, editor.relAllItem1.getVisibility());
        assertEquals(1, editor.stickerFrame.getChildCount());
        StickerView sticker = (StickerView) editor.stickerFrame.getChildAt(0);
        assertEquals("gramronsticker_003", sticker.getResId());
        assertEquals("colored", sticker.getColorType());
        // A sticker just added is selected, with its border and opacity panel shown.
        assertTrue(sticker.getBorderVisbilty());
        assertEquals(View.VISIBLE, editor.seekBarLayout.getVisibility());
        assertTrue(sticker.getWidth() > 0);
    }

    // The tab of the page shown has a colour of its own and lies within the strip's visible part.
    private static void assertTabMarkedAndInView(PagerSlidingTabStrip strip, int position) {
        // The tab row is child 0 of the strip.
        ViewGroup tabs = (ViewGroup) strip.getChildAt(0);
        TextView tab = (TextView) tabs.getChildAt(position);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Equal colour must occur exactly where i equals position. This needs the selected and
            // unselected colours to differ.
            assertEquals(i == position, ((TextView) tabs.getChildAt(i)).getCurrentTextColor() == tab.getCurrentTextColor());
        }
        // Example: with scrollX 350 and a 400 px strip, a tab spanning 500..600 is in view because
        // 500 >= 350 and 600 <= 750.
        assertTrue(tab.getLeft() >= strip.getScrollX() && tab.getRight() <= strip.getScrollX() + strip.getWidth());
    }

    @Test
    public void backClosesPickerThenPanelThenItemFrameThenAsksToLeave() throws Exception {
        TExt_sticer_activty editor = openEditor();
        editor.findViewById(R.id.relviitems).performClick();
        // Each back press closes only the innermost open layer: first the picker.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.relAllItem1.getVisibility());
        assertEquals(View.VISIBLE, editor.itemsButton.getVisibility());

        StickerView sticker = addSticker(editor);
        // Then the opacity panel, which also deselects the sticker.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.seekBarLayout.getVisibility());
        assertFalse(sticker.getBorderVisbilty());

        editor.itemsButton.performClick();
        settle();
        assertEquals(View.VISIBLE, editor.itemFrame.getVisibility());
        // Then the item frame, which brings the items button back.
        editor.onBackPressed();
        settle();
        assertEquals(View.GONE, editor.itemFrame.getVisibility());
        assertEquals(View.VISIBLE, editor.itemsButton.getVisibility());

        // Leaving asks first. Only the dialog's positive button finishes the activity.
        editor.findViewById(R.id.backIB).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(editor.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(editor.isFinishing());
    }
}
