/* Stand-in for the GPUImage OpenGL renderer, which no registry serves here: blends on the CPU. */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private GPUImageTwoInputFilter filter;
    private Bitmap image;

    /**
     * Ignores the context, unlike the library, which throws when OpenGL ES 2.0 is unsupported.
     */
    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageTwoInputFilter filter) {
        this.filter = filter;
    }

    /** Sets the base image: the filter's first input. */
    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    /** Render request: nothing to do, the blend is computed in getBitmapWithFilterApplied. */
    public void requestRender() {
    }

    /** The base image blended by the filter, or a copy of it when no filter is set. */
    public Bitmap getBitmapWithFilterApplied() {
        if (filter == null) {
            return image.copy(Bitmap.Config.ARGB_8888, true);
        }
        return filter.apply(image);
    }
}
