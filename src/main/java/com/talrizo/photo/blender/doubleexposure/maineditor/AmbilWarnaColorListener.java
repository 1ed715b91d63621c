package com.talrizo.photo.blender.doubleexposure.maineditor;

/**
 * The one-argument callback does nothing; only the one carrying a color applies it.
 */
class AmbilWarnaColorListener implements yuku.ambilwarna.i {

    final TExt_sticer_activty owner;

    AmbilWarnaColorListener(TExt_sticer_activty owner) {
        this.owner = owner;
    }

    @Override
    public void a(yuku.ambilwarna.a dialog) {}

    @Override
    public void a(yuku.ambilwarna.a dialog, int color) {
        owner.setStickerColor(color);
    }
}
