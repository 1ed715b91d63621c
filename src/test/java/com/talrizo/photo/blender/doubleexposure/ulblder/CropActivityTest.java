/*
 * Tests AdptE_Utimateacti_cropiing on a 400x300 picture, red on the left and blue on the right,
 * passed as imagePath with isDeleted true. Every fixed-ratio button must shape cropView's frame to
 * its ratio, and the custom button returns the frame to the picture's own shape. Confirm returns
 * the path followed by the crop as fractions of the source, and cancel finishes with no result.
 * Ratios are compared within 0.02.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;

import com.talrizo.photo.blender.doubleexposure.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {
    /**
     * Set by start so the confirm test can match the returned path.
     */
    String path;

    AdptE_Utimateacti_cropiing start() throws Exception {
        // Every test writes the same file in the application cache folder, overwriting the
        // previous one.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.png");
        path = BlenderActivityTest.photo(file, 400, 300, Color.RED, Color.BLUE).getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdptE_Utimateacti_cropiing.class)
                .putExtra("imagePath", path).putExtra("isDeleted", true);
        return Robolectric.buildActivity(AdptE_Utimateacti_cropiing.class, intent).setup().get();
    }

    static float ratio(AdptE_Utimateacti_cropiing c) {
        RectF rect = c.cropView.getActualCropRect();
        return rect.width() / rect.height();
    }

    @Test
    public void everyRatioButtonLocksTheFrameAndFreeUnlocksIt() throws Exception {
        AdptE_Utimateacti_cropiing c = start();
        // The frame opens at 1:1 even though the picture is 4:3.
        assertEquals(1f, ratio(c), 0.02f);
        // Each row holds a button id, then the ratio's width and height. Example: crop_916 must
        // give 9/16 = 0.5625.
        int[][] buttons = {{R.id.squarecrop_, 1, 1}, {R.id.crop_12, 1, 2}, {R.id.crop_21, 2, 1}, {R.id.crop_23, 2, 3},
                {R.id.crop_32, 3, 2}, {R.id.crop_34, 3, 4}, {R.id.crop_35, 3, 5}, {R.id.crop_43, 4, 3}, {R.id.crop_45, 4, 5},
                {R.id.crop_47, 4, 7}, {R.id.crop_53, 5, 3}, {R.id.crop_54, 5, 4}, {R.id.crop_56, 5, 6}, {R.id.crop_57, 5, 7},
                {R.id.crop_916, 9, 16}, {R.id.crop_169, 16, 9}};
        for (int[] b : buttons) {
            c.findViewById(b[0]).performClick();
            assertEquals((float) b[1] / b[2], ratio(c), 0.02f);
        }
        // Unlocked, the frame goes back to the picture's own shape.
        c.customCropButton.performClick();
        // Example: 400 / 300 ≈ 1.333.
        assertEquals((float) c.sourceBitmap.getWidth() / c.sourceBitmap.getHeight(), ratio(c), 0.02f);
    }

    @Test
    public void confirmReturnsThePathWithTheCropAsFractions() throws Exception {
        AdptE_Utimateacti_cropiing c = start();
        // A 3:4 frame keeps the crop from covering the whole 4:3 picture, so every fraction is
        // tested with a non-trivial value.
        c.findViewById(R.id.crop_34).performClick();
        RectF rect = c.cropView.getActualCropRect();
        c.confirmButton.performClick();
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        Intent result = shadowOf(c).getResultIntent();
        assertTrue(result.getBooleanExtra("isDeleted", false));
        // Fields are path, left, top, width and height, split on colons. Example: a left edge at
        // 50 on a 400-wide source gives 0.125.
        String[] spec = result.getStringExtra("imagePath").split(":");
        assertEquals(path, spec[0]);
        float w = c.sourceBitmap.getWidth(), h = c.sourceBitmap.getHeight();
        assertEquals(rect.left / w, Float.parseFloat(spec[1]), 1e-4f);
        assertEquals(rect.top / h, Float.parseFloat(spec[2]), 1e-4f);
        assertEquals(rect.width() / w, Float.parseFloat(spec[3]), 1e-4f);
        assertEquals(rect.height() / h, Float.parseFloat(spec[4]), 1e-4f);
    }

    @Test
    public void cancelLeavesWithoutAResult() throws Exception {
        AdptE_Utimateacti_cropiing c = start();
        // cropimgbuttons finishes with RESULT_CANCELED and sets no result intent.
        c.findViewById(R.id.cropimgbuttons).performClick();
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c).getResultCode());
        assertFalse(shadowOf(c).getResultIntent() != null);
    }
}
