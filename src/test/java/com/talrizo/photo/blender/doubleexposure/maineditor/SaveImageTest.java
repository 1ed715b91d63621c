/*
 * Follows the whole save path. The editor is built with two stickers through
 * LayersPanelTest.editorWithStickers, and save must start Share_tiems with the written file's
 * path. Share_tiems is then built from that same intent, and its share button leads to a chooser
 * wrapping an ACTION_SEND intent. The test reads back the file, the image shown and the content
 * URI sent. The same centre pixel is compared at every stage, so a sticker lost at any step shows
 * up as a mismatch.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.talrizo.photo.blender.doubleexposure.R;
import com.talrizo.photo.blender.doubleexposure.Share_tiems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
// Stickers are drawn through a bitmap mesh, which only the native canvas rasterizes.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveImageTest {

    @Test
    public void saveWritesTheEditedPictureAndTheShareScreenSendsIt() throws Exception {
        int photoColor = 0xFF2040C0;
        TExt_sticer_activty editor = LayersPanelTest.editorWithStickers(photoColor);
        // New stickers are centred on the picture.
        int stickerX = editor.subEditorLayout.getWidth() / 2;
        int stickerY = editor.subEditorLayout.getHeight() / 2;

        editor.findViewById(R.id.relSave).performClick();
        Intent started = null;
        // The save completes only after real time passes. The loop polls up to 500 times, sleeping
        // 10 ms and draining the looper. getNextStartedActivity consumes what it returns, so the
        // first started activity ends the loop.
        for (int i = 0; i < 500 && started == null; i++) {
            Thread.sleep(10);
            LayersPanelTest.idle();
            started = shadowOf(editor).getNextStartedActivity();
        }

        assertNotNull(started);
        assertEquals(Share_tiems.class.getName(), started.getComponent().getClassName());
        // The share screen gets the file location from the "path" extra.
        File saved = new File(started.getStringExtra("path"));
        // The picture is written directly into a PhotoBlender folder at the root of external
        // storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "PhotoBlender"), saved.getParentFile());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The saved picture keeps the editor layout's width.
        assertEquals(editor.subEditorLayout.getWidth(), picture.getWidth());
        // Pixel (1,1) lies away from the centred stickers and keeps the photo colour. The centre
        // must differ because a sticker covers it.
        assertEquals(photoColor, picture.getPixel(1, 1));
        assertNotEquals(photoColor, picture.getPixel(stickerX, stickerY));

        // Building Share_tiems from the exact intent the editor started shows that its extras
        // alone are enough.
        Share_tiems share = Robolectric.buildActivity(Share_tiems.class, started).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.shareImage)).getDrawable()).getBitmap();
        assertEquals(picture.getPixel(stickerX, stickerY), shown.getPixel(stickerX, stickerY));

        // Sharing goes through a chooser, so the real send intent is unwrapped from EXTRA_INTENT.
        share.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The authority is the package name plus ".provider". The read grant flag lets the
        // receiving app open the URI.
        assertEquals(share.getPackageName() + ".provider", uri.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading through the content resolver shows the provider maps the URI back to the saved
        // picture.
        Bitmap sent = BitmapFactory.decodeStream(share.getContentResolver().openInputStream(uri));
        assertEquals(picture.getPixel(stickerX, stickerY), sent.getPixel(stickerX, stickerY));
    }
}
