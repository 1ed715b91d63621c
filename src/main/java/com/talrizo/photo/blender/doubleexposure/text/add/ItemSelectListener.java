/*
 * Callback taking the tapped row view and its adapter position.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.view.View;

public interface ItemSelectListener {
    void onItemSelected(View view, int i);
}
