package com.talrizo.photo.blender.doubleexposure.text.add;

import com.talrizo.photo.blender.doubleexposure.R;

/**
 * Makes editNameLayout a square whose side is the container's shorter side minus the dims_mrg_30
 * margin.
 */
class CanvasResizeRunnable implements Runnable {
    final Text_picss editor;

    CanvasResizeRunnable(Text_picss text_picss) {
        this.editor = text_picss;
    }

    @Override // java.lang.Runnable
    public void run() {
        int i;
        int i2;
        // Example: 1080 wide, 1500 high and a 90px margin give a 990x990 square; equal sides use
        // the height.
        if (this.editor.textContainerLayout.getHeight() > this.editor.textContainerLayout.getWidth()) {
            i = this.editor.textContainerLayout.getWidth() - ((int) this.editor.getResources().getDimension(R.dimen.dims_mrg_30));
            i2 = this.editor.textContainerLayout.getWidth() - ((int) this.editor.getResources().getDimension(R.dimen.dims_mrg_30));
        } else {
            i = this.editor.textContainerLayout.getHeight() - ((int) this.editor.getResources().getDimension(R.dimen.dims_mrg_30));
            i2 = this.editor.textContainerLayout.getHeight() - ((int) this.editor.getResources().getDimension(R.dimen.dims_mrg_30));
        }
        // Sizes read as 0 before layout, which gives a negative side.
        this.editor.editNameLayout.getLayoutParams().height = i;
        this.editor.editNameLayout.getLayoutParams().width = i2;
        this.editor.editNameLayout.postInvalidate();
    }
}
