/*
 * Fits a bitmap inside a maximum width and height while keeping its aspect ratio. It tries the
 * full width first and falls back to the full height when that would be too tall. A null source
 * gives null, and any error during scaling returns the source bitmap unchanged.
 */
package com.talrizo.photo.blender.doubleexposure.text.add.button.typefaces;

import android.graphics.Bitmap;

public class ImageScaler {

    public static Bitmap scaleBitmap(Bitmap src, final int maxWidth, final int maxHeight) {
        try{
            if (src != null) {
                Bitmap resizedBitmap;
                // These float copies are used only by the inner fallback, which reuses the source
                // width.
                float width = src.getWidth();
                float height = src.getHeight();
                float ratio = (float) src.getWidth()/(float) src.getHeight();

                float scaleBitmapWidth;
                float scaleBitmapHeight;

                scaleBitmapWidth = (float) maxWidth;
                // Width-first attempt: a 2000x1000 source (ratio 2) in an 1000x800 box gives
                // 1000x500, which fits and goes to the else branch.
                scaleBitmapHeight = scaleBitmapWidth/ratio;

                if (scaleBitmapWidth > maxWidth || scaleBitmapHeight > maxHeight) {
                    // Too tall, so height-first: a 1000x2000 source (ratio 0.5) in the same box
                    // gives 800 high and 400 wide.
                    scaleBitmapHeight =  (float) maxHeight;
                    scaleBitmapWidth = scaleBitmapHeight * ratio;

                    if (scaleBitmapWidth > maxWidth || scaleBitmapHeight > maxHeight) {
                        // If the height-first size still exceeds a limit, the source width is kept
                        // and the height is set to the maximum.
                        scaleBitmapWidth =  width;
                        scaleBitmapHeight =  maxHeight;
                    }

                    // The int casts truncate fractional sizes, so 399.9 becomes 399.
                    resizedBitmap = Bitmap.createScaledBitmap(
                            src, (int) scaleBitmapWidth,
                            (int) scaleBitmapHeight, false);
                } else{
                    resizedBitmap = Bitmap.createScaledBitmap(
                            src,
                            (int) scaleBitmapWidth,
                            (int) scaleBitmapHeight,
                            false); 
                }
                return resizedBitmap;
            } else {
                return null;
            }
        }
        catch (Error | Exception e) {
            e.printStackTrace();
        }

        return src;
    }
}
