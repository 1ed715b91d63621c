/*
 * Holds the three views of one swatch row, looked up once when the holder is built: the swatch
 * image, the check mark shown on the selected row, and the clickable container.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.talrizo.photo.blender.doubleexposure.R;

public class ColorSwatchViewHolder extends ViewHolder {
    ImageView checkMark;
    ImageView colorPreview;
    LinearLayout itemContainer;

    public ColorSwatchViewHolder(View view) {
        super(view);
        this.colorPreview = (ImageView) view.findViewById(R.id.imloveview);
        this.checkMark = (ImageView) view.findViewById(R.id.seoimviews);
        this.itemContainer = (LinearLayout) view.findViewById(R.id.liouterview);
    }
}
