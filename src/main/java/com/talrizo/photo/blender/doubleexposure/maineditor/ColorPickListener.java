/*
 * Forwards every colour the picker reports to TExt_sticer_activty.setStickerColor, unlike
 * AmbilWarnaColorListener, which waits for OK.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

class ColorPickListener implements uz.shift.colorpicker.OnColorChangedListener {
    final TExt_sticer_activty owner;

    ColorPickListener(TExt_sticer_activty owner){
        this.owner = owner;
    }

    @Override
    public void onColorChanged(int color) {
        owner.setStickerColor(color);
    }
}
