/*
 * An empty click listener; setting it still marks the view clickable, with no action. The owner is
 * unused.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final LayersPanel owner;

    NoOpClickListener(LayersPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    }
}
