/*
 * Holds the row index fixed at bind time. On a click, only the previously checked row and the
 * clicked row are redrawn, not the whole list.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.view.View;

/**
 * Moves the single check mark in ColorPaletteAdapter to the clicked row.
 */
class ColorPaletteClickListener implements View.OnClickListener {
    final ColorPaletteAdapter adapter;
    private final int position;

    ColorPaletteClickListener(ColorPaletteAdapter colorPaletteAdapter, int i) {
        this.adapter = colorPaletteAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // notifyItemChanged is called with the old position before the change and the new one after; on the first
        // click the old one is -1.
        this.adapter.notifyItemChanged(this.adapter.selectedPosition);
        // Clicking the row that is already checked rebinds it twice and leaves it checked.
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyItemChanged(this.adapter.selectedPosition);
    }
}
