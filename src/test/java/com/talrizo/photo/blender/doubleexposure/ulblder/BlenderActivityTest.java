/*
 * Exercises AdptE_Utimateacti_balnder, the blend screen. Category buttons fill bgList, and a
 * picked background becomes overlayBitmap, shown in mainImageView. A gallery or camera photo loads
 * into scaleImageView, while album and camera backgrounds go through the crop screen first.
 * Filters blend the photo with the overlay, and apply or save hand the picture to the sticker
 * editor through the static sharedBitmap. Request codes and extras between screens are asserted
 * exactly, so changing them in the activity breaks these tests. CropActivityTest reuses the photo
 * helper.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.talrizo.photo.blender.doubleexposure.R;
import com.talrizo.photo.blender.doubleexposure.maineditor.TExt_sticer_activty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlenderActivityTest {
    /**
     * Fill colour for test photos; the multiply check derives each expected channel from it.
     */
    static final int PHOTO = 0xFF8040C0;

    /**
     * Polls against a real 10-second deadline, draining the main looper and sleeping 10 ms between
     * checks. It fails with "timed out" rather than returning quietly. A condition already true
     * returns at once, before any idle.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(10);
        }
    }

    /**
     * Writes a width x height PNG whose columns below width/2 are left and the rest right; with
     * equal colours the photo is plain. Example: width 400 gives columns 0–199 left and 200–399
     * right. Parent folders are created first, so paths under external storage work.
     */
    static File photo(File file, int width, int height, int left, int right) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        for (int x = width / 2; x < width; x++)
            for (int y = 0; y < height; y++) bitmap.setPixel(x, y, right);
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so colours survive the round trip exactly; the quality argument has no
        // effect for PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /**
     * Returns null while mainImageView has no drawable, and expects any drawable to be a
     * BitmapDrawable.
     */
    static Bitmap shown(AdptE_Utimateacti_balnder a) {
        BitmapDrawable drawable = (BitmapDrawable) a.mainImageView.getDrawable();
        return drawable == null ? null : drawable.getBitmap();
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for positions that are
     * not laid out.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Draws a frame of the screen, as the device does, so the zoomable view loads what it shows. */
    static AdptE_Utimateacti_balnder drawn(AdptE_Utimateacti_balnder a) {
        View decor = a.getWindow().getDecorView();
        // The bitmap takes the decor's current size, so the window must already be laid out; a
        // zero width or height makes createBitmap throw.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        return a;
    }

    /** FileProvider keeps the roots it read in a static map, which outlives each test's storage folder. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // get(null) reads the static field. Clearing it makes the next FileProvider lookup rebuild
        // its roots from this test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    AdptE_Utimateacti_balnder start() {
        return Robolectric.buildActivity(AdptE_Utimateacti_balnder.class).setup().get();
    }

    /** Picks the first Color background, then the gallery photo, and waits for the zoomable view. */
    AdptE_Utimateacti_balnder withOverlayAndPhoto() throws Exception {
        final AdptE_Utimateacti_balnder a = start();
        a.findViewById(R.id.ralcfoths).performClick();
        row(a.bgList, 0).performClick();
        a.findViewById(R.id.albumphotolienrvew).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The gallery pick uses request code 1924, and its answer carries a file URI to a plain
        // 400x300 photo.
        assertEquals(1924, pick.requestCode);
        File file = photo(new File(a.getCacheDir(), "photo.png"), 400, 300, PHOTO, PHOTO);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The zoomable view loads only when drawn, so each poll redraws the window before checking
        // isReady.
        waitFor(() -> drawn(a).scaleImageView.isReady());
        return a;
    }

    @Test
    public void categoriesFillTheListAndAPickedBackgroundIsShown() throws Exception {
        AdptE_Utimateacti_balnder a = start();
        int[] ids = {R.id.relcatorusic, R.id.realctovfives, R.id.ralcfoths, R.id.ractorvueris, R.id.realctoerys, R.id.ralcothre};
        String[][] lists = {BlendAssets.animalImages, BlendAssets.cityImages, BlendAssets.colorImages,
                BlendAssets.natureImages, BlendAssets.spaceImages, BlendAssets.sunsetImages};
        // Category button i must fill bgList with exactly as many items as the BlendAssets array
        // at the same index.
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(lists[i].length, a.bgList.getAdapter().getItemCount());
        }
        // The last category clicked stays active, so row 2 is blnder_sunset3.
        row(a.bgList, 2).performClick();
        assertEquals("blnder_sunset3", a.selectedBg);
        assertSame(a.overlayBitmap, shown(a));
        // The overlay is scaled to the view width. Its near-corner pixel is compared with the
        // first pixel of the raw resource.
        assertEquals((int) a.viewWidth, a.overlayBitmap.getWidth());
        int raw = BitmapFactory.decodeResource(a.getResources(), R.raw.blnder_sunset3).getPixel(0, 0);
        assertEquals(raw, a.overlayBitmap.getPixel(10, 10));
    }

    @Test
    public void galleryPhotoGoesIntoTheZoomableView() throws Exception {
        AdptE_Utimateacti_balnder a = withOverlayAndPhoto();
        // A source width of 400 shows the full photo was handed over, not a scaled copy.
        assertEquals(400, a.scaleImageView.getSWidth());
        // Fitted to the view width (4:3), then cut to the middle square.
        assertEquals((int) a.viewWidth, a.baseBitmap.getWidth());
        // Example: viewWidth 1000 gives a 1000x750 baseBitmap and a 750x750 middle square.
        assertEquals((int) a.viewWidth * 3 / 4, a.blendBitmap.getWidth());
        assertEquals(a.blendBitmap.getHeight(), a.blendBitmap.getWidth());
    }

    @Test
    public void cameraPhotoGoesIntoTheZoomableView() throws Exception {
        final AdptE_Utimateacti_balnder a = start();
        // No category is clicked; the list as first shown already offers a background.
        row(a.bgList, 0).performClick();
        a.findViewById(R.id.cameraphotlineryview).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        // Camera request 1923 with ACTION_IMAGE_CAPTURE. The activity reads the shot from
        // .temp.jpg at the storage root, so the file is written before the result is delivered
        // with null data.
        assertEquals(1923, shot.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The content is PNG despite the name; BitmapFactory decodes by content, not by extension.
        photo(new File(Environment.getExternalStorageDirectory(), ".temp.jpg"), 300, 500, PHOTO, PHOTO);
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
        waitFor(() -> drawn(a).scaleImageView.isReady());
        // A source height of 500 shows the 300x500 shot loaded at full size.
        assertEquals(500, a.scaleImageView.getSHeight());
    }

    @Test
    public void albumBackgroundIsCroppedAndBecomesTheOverlay() throws Exception {
        final AdptE_Utimateacti_balnder a = start();
        a.findViewById(R.id.luneralbumsview).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // Album request 1927 is followed by crop request 1921, whose imagePath extra is the picked
        // file's path.
        assertEquals(1927, pick.requestCode);
        File file = photo(new File(a.getCacheDir(), "album.png"), 400, 200, Color.RED, Color.BLUE);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1921, crop.requestCode);
        assertEquals(file.getPath(), crop.intent.getStringExtra("imagePath"));
        // The real crop screen runs with the same intent and its result is passed back, so the
        // crop result format is covered end to end.
        AdptE_Utimateacti_cropiing c = Robolectric.buildActivity(AdptE_Utimateacti_cropiing.class, crop.intent).setup().get();
        c.confirmButton.performClick();
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        waitFor(() -> a.overlayBitmap != null && shown(a) == a.overlayBitmap);
        // The 1:1 crop keeps the middle 200x200: half red, half blue, scaled to the view width.
        int w = (int) a.viewWidth;
        assertEquals(w, a.overlayBitmap.getWidth());
        // x = w/8 lies in the red half and 7w/8 in the blue half. Example: w 800 gives x 100 and
        // 700 at y 400.
        assertEquals(Color.RED, a.overlayBitmap.getPixel(w / 8, w / 2));
        assertEquals(Color.BLUE, a.overlayBitmap.getPixel(w * 7 / 8, w / 2));
    }

    @Test
    public void cameraBackgroundIsCroppedAndTheShotIsSaved() throws Exception {
        final AdptE_Utimateacti_balnder a = start();
        a.findViewById(R.id.lineryviecmaera).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        // Camera-background request 1926; the following crop request carries isDeleted true.
        assertEquals(1926, shot.requestCode);
        File temp = photo(new File(Environment.getExternalStorageDirectory(), ".temp.jpg"), 200, 200, Color.RED, Color.RED);
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertTrue(crop.intent.getBooleanExtra("isDeleted", false));
        // Builds the crop result by hand: the file path, then left, top, width and height as
        // fractions joined by colons. Here the fractions cover the whole picture.
        Intent cropped = new Intent().putExtra("imagePath", temp.getPath() + ":0.0:0.0:1.0:1.0").putExtra("isDeleted", true);
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        waitFor(() -> a.overlayBitmap != null && shown(a) == a.overlayBitmap);
        // Exactly one file lands in the savcrations folder, with the temp shot's byte length.
        File[] saved = new File(Environment.getExternalStorageDirectory(), a.getString(R.string.savcrations)).listFiles();
        assertEquals(1, saved.length);
        assertEquals(temp.length(), saved[0].length());
    }

    @Test
    public void aPhotoBeforeAnyBackgroundShowsTheErrorDialog() throws Exception {
        final AdptE_Utimateacti_balnder a = start();
        // No background is picked first. The photo still loads into baseBitmap, but an alert whose
        // message starts with "Oops" appears.
        a.findViewById(R.id.albumphotolienrvew).performClick();
        File file = photo(new File(a.getCacheDir(), "photo.png"), 100, 100, PHOTO, PHOTO);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> a.baseBitmap != null && ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Oops"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void blendModeBlendsPhotoWithOverlayAndNormalShowsTheOverlay() throws Exception {
        final AdptE_Utimateacti_balnder a = withOverlayAndPhoto();
        a.findViewById(R.id.buttoneffects).performClick();
        assertEquals(View.VISIBLE, a.effectPanel.getVisibility());
        // Row 8 of filterList is Multiply; the blend is done when the shown bitmap is no longer
        // the overlay.
        row(a.filterList, 8).performClick();
        assertEquals("Multiply", a.selectedFilter);
        waitFor(() -> shown(a) != a.overlayBitmap);
        Bitmap result = shown(a);
        // The overlay pixel at (10,10) stands for the whole overlay, so the first Color background
        // is assumed to be one colour.
        int over = a.overlayBitmap.getPixel(10, 10), got = result.getPixel(result.getWidth() / 2, result.getHeight() / 2);
        // Shifts 0, 8 and 16 check blue, green and red, but not alpha. Each expected channel is
        // photo × overlay / 255, within 3. Example: 100 × 200 / 255 ≈ 78.4.
        for (int shift = 0; shift < 24; shift += 8)
            assertEquals((PHOTO >> shift & 255) * (over >> shift & 255) / 255f, got >> shift & 255, 3);
        // Row 0 shows the overlay bitmap itself, with no blending.
        row(a.filterList, 0).performClick();
        assertSame(a.overlayBitmap, shown(a));
    }

    @Test
    public void opacityBarSetsTheOverlayAlpha() {
        AdptE_Utimateacti_balnder a = start();
        // Image alpha starts at 90, and the bar's progress becomes the alpha directly (0–255).
        assertEquals(90, a.mainImageView.getImageAlpha());
        a.opacitySeekBar.setProgress(200);
        assertEquals(200, a.mainImageView.getImageAlpha());
    }

    @Test
    public void touchingThePhotoHidesTheStripAndReleasingBlendsAgain() throws Exception {
        final AdptE_Utimateacti_balnder a = withOverlayAndPhoto();
        a.findViewById(R.id.buttoneffects).performClick();
        row(a.filterList, 10).performClick();
        waitFor(() -> shown(a) != a.overlayBitmap);
        final Bitmap before = shown(a);
        long now = SystemClock.uptimeMillis();
        // DOWN hides itemsLayout at once, without idling. UP shows it again and starts a new
        // blend, seen as a different bitmap instance.
        a.scaleImageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertEquals(View.GONE, a.itemsLayout.getVisibility());
        a.scaleImageView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals(View.VISIBLE, a.itemsLayout.getVisibility());
        waitFor(() -> shown(a) != before);
    }

    @Test
    public void applyAndSaveCaptureThePictureAndOpenTheStickerEditor() throws Exception {
        final AdptE_Utimateacti_balnder a = start();
        row(a.bgList, 0).performClick();
        // Apply and save take the same path. sharedBitmap is reset before each click so the check
        // sees the bitmap that click produced.
        for (int id : new int[]{R.id.appdoenrviews, R.id.buttonsaves}) {
            AdptE_Utimateacti_balnder.sharedBitmap = null;
            a.findViewById(id).performClick();
            waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
            assertEquals(TExt_sticer_activty.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertEquals(a.middleLayout.getWidth(), AdptE_Utimateacti_balnder.sharedBitmap.getWidth());
            // The capture matches middleLayout's width, and its alpha at (10,10) is the default
            // overlay alpha of 90, within 2.
            assertEquals(90, Color.alpha(AdptE_Utimateacti_balnder.sharedBitmap.getPixel(10, 10)), 2);
        }
    }

    @Test
    public void backClosesTheOpenPanelThenAsksToExit() {
        AdptE_Utimateacti_balnder a = start();
        assertEquals(View.VISIBLE, a.bgPanel.getVisibility());
        // The first back only closes the open bgPanel and shows no dialog.
        a.findViewById(R.id.backimgviews).performClick();
        assertEquals(View.GONE, a.bgPanel.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        a.findViewById(R.id.backimgviews).performClick();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to exit without saving?", shadowOf(exit).getMessage().toString());
        // Confirming the exit dialog finishes the activity once the looper is drained.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
