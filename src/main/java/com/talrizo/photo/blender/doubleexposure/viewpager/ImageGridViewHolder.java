/*
 * Holds the two image views of one grid cell so ImageGridAdapter.getView can reuse them without
 * repeated findViewById lookups; adapter points back to the adapter that created it.
 */
package com.talrizo.photo.blender.doubleexposure.viewpager;

import android.widget.ImageView;

import com.talrizo.photo.blender.doubleexposure.text.add.button.typefaces.Typce_imgviewsone;

public class ImageGridViewHolder {
    final ImageGridAdapter adapter;
    public ImageView imageView;
    public Typce_imgviewsone thumbnail;

    public ImageGridViewHolder(ImageGridAdapter imageGridAdapter) {
        this.adapter = imageGridAdapter;
    }
}
