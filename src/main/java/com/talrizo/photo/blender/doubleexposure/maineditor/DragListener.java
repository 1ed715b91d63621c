/*
 * After a drag reorder in LayersPanel's list, restacks the sticker views in stickerContainer to
 * follow stickerPairs, then re-lays out and redraws the container.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import android.view.View;

class DragListener extends com.woxthebox.draglistview.DragListView.DragListListenerAdapter {

    final LayersPanel owner;

    DragListener(LayersPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onItemDragEnded(int fromPosition, int toPosition) {
        if (fromPosition != toPosition) {
            // Restack the sticker views in list order after a reorder
            int position = owner.stickerPairs.size() - 1;
            // Bringing each view to front from the last pair to the first leaves index 0 on top.
            // For example, pairs A, B, C end stacked with A frontmost.
            while (position >= 0) {
                ((View) ((androidx.core.util.Pair) owner.stickerPairs.get(position)).second).bringToFront();
                position--;
            }
            owner.stickerContainer.requestLayout();
            owner.stickerContainer.postInvalidate();
        }
    }
}
