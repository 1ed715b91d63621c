/*
 * A click listener bound to one TExt_sticer_activty; each click passes the fixed key "incrY" to
 * moveSelectedSticker, which performs the move itself.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import android.view.View;

/**
 * Each click, repeated by RepeatTouchListener while the arrow is held, nudges the selected
 * sticker one step down.
 */
class PositionDownListener implements View.OnClickListener {

    final TExt_sticer_activty owner;

    PositionDownListener(TExt_sticer_activty owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.moveSelectedSticker("incrY");
    }
}
