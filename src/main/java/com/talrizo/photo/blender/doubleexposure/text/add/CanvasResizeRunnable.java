/*
 * Sizes the text area to a square that fits the container's shorter side minus a fixed margin. It
 * reads the container's laid-out width and height, so it gives useful sizes only once the
 * container has been laid out.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import com.talrizo.photo.blender.doubleexposure.R;

class CanvasResizeRunnable implements Runnable {
    final Text_picss editor;

    CanvasResizeRunnable(Text_picss text_picss) {
        this.editor = text_picss;
    }

    @Override // java.lang.Runnable
    public void run() {
        int height;
        int width;
        // Both branches use the shorter side. For example, a 1080×1500 container with the margin
        // resolving to 90 px gives a 990×990 area, and a 1500×1080 container gives the same.
        if (this.editor.textContainerLayout.getHeight() > this.editor.textContainerLayout.getWidth()) {
            height = this.editor.textContainerLayout.getWidth() - ((int) this.editor.getResources().getDimension(R.dimen.dims_mrg_30));
            width = this.editor.textContainerLayout.getWidth() - ((int) this.editor.getResources().getDimension(R.dimen.dims_mrg_30));
        } else {
            height = this.editor.textContainerLayout.getHeight() - ((int) this.editor.getResources().getDimension(R.dimen.dims_mrg_30));
            width = this.editor.textContainerLayout.getHeight() - ((int) this.editor.getResources().getDimension(R.dimen.dims_mrg_30));
        }
        this.editor.editNameLayout.getLayoutParams().height = height;
        this.editor.editNameLayout.getLayoutParams().width = width;
        // postInvalidate schedules a redraw and may be called from any thread.
        this.editor.editNameLayout.postInvalidate();
    }
}
