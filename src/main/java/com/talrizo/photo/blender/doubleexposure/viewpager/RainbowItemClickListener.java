/*
 * Sends a grid tap to the fragment's ValueCallback with the labels entry at the tapped position,
 * the fragment's style and an empty string, reading all three at click time.
 */
package com.talrizo.photo.blender.doubleexposure.viewpager;

import android.view.View;
import android.widget.AdapterView;

class RainbowItemClickListener implements AdapterView.OnItemClickListener {
    final RainbowFragment fragment;

    RainbowItemClickListener(RainbowFragment SF) {
        this.fragment = SF;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
        this.fragment.callback.onValuesSelected(this.fragment.labels[position], this.fragment.style, "");
    }
}
