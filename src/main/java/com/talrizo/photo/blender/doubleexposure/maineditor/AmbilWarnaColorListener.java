/*
 * Handles the AmbilWarna colour dialog. On OK it passes the chosen colour int to
 * TExt_sticer_activty.setStickerColor; on cancel it does nothing, leaving the colour as it was.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import yuku.ambilwarna.AmbilWarnaDialog;

class AmbilWarnaColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final TExt_sticer_activty owner;

    AmbilWarnaColorListener(TExt_sticer_activty owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {}

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        owner.setStickerColor(color);
    }
}
