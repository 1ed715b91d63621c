package com.talrizo.photo.blender.doubleexposure.text.add;

import android.view.View;

class ColorSwatchClickListener implements View.OnClickListener {
    final ColorSwatchAdapter adapter;
    private final int position;

    ColorSwatchClickListener(ColorSwatchAdapter colorSwatchAdapter, int i) {
        this.adapter = colorSwatchAdapter;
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
