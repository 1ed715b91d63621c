package com.talrizo.photo.blender.doubleexposure.maineditor;

import android.view.View;

class DragListener extends com.woxthebox.draglistview.DragListView.DragListListenerAdapter {

    final LayersPanel owner;

    DragListener(LayersPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onItemDragEnded(int i, int i2) {
        // Equal arguments skip the restack.
        if (i != i2) {
            // Restack the sticker views in list order after a reorder
            int childCount = owner.stickerPairs.size() - 1;
            // Walks from last to first, so index 0 is brought forward last and ends on top.
            while (childCount >= 0) {
                ((View) ((androidx.core.util.Pair) owner.stickerPairs.get(childCount)).second).bringToFront();
                childCount--;
            }
            owner.stickerContainer.requestLayout();
            owner.stickerContainer.postInvalidate();
        }
    }
}
