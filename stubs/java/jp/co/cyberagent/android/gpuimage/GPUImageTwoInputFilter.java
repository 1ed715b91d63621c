/* Stand-in for the GPUImage OpenGL renderer, which no registry serves here: blends on the CPU. */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/**
 * A blend of two images: the base (first input) and the bitmap set here (second input, scaled to the
 * base size). The result keeps the base's alpha.
 */
public abstract class GPUImageTwoInputFilter {
    private Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    Bitmap apply(Bitmap base) {
        int w = base.getWidth();
        int h = base.getHeight();
        int[] basePixels = new int[w * h];
        int[] overPixels = new int[w * h];
        base.getPixels(basePixels, 0, w, 0, 0, w, h);
        Bitmap.createScaledBitmap(bitmap, w, h, true).getPixels(overPixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < basePixels.length; i++) {
            basePixels[i] = (basePixels[i] & 0xff000000) | (blend(basePixels[i], overPixels[i]) & 0xffffff);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(basePixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** Blends two whole colours; only the RGB of the result is used. */
    abstract int blend(int base, int overlay);
}
