/*
 * Sends a grid tap to the fragment's ValueCallback, passing the item name at the tapped position,
 * the fragment's style and an empty string as the third argument.
 */
package com.talrizo.photo.blender.doubleexposure.viewpager;

import android.view.View;
import android.widget.AdapterView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final  CategoryFragment fragment;

    CategoryItemClickListener(CategoryFragment sF) {
        this.fragment = sF;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
        this.fragment.callback.onValuesSelected(this.fragment.items[position], this.fragment.style,"");
    }
}
