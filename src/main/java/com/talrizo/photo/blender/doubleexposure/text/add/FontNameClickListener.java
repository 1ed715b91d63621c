package com.talrizo.photo.blender.doubleexposure.text.add;

import android.view.View;

/**
 * Moves the single check mark in FontNameAdapter to the clicked row.
 */
class FontNameClickListener implements View.OnClickListener {
    final FontNameAdapter adapter;
    private final int position;

    FontNameClickListener(FontNameAdapter fontNameAdapter, int i) {
        this.adapter = fontNameAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // notifyItemChanged is called with the old position before the change and the new one after; on the first
        // click the old one is -1.
        this.adapter.notifyItemChanged(this.adapter.selectedPosition);
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyItemChanged(this.adapter.selectedPosition);
    }
}
