/*
 * Looks up the swatch, check mark and click target once per row view, so bindColorItem only sets
 * colors, visibility and listeners.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.talrizo.photo.blender.doubleexposure.R;

/**
 * Caches the three views of the viercoloshape row; a missing ID leaves its field null and
 * bindColorItem then throws.
 */
public class ColorPaletteViewHolder extends ViewHolder {
    ImageView checkMark;
    ImageView colorPreview;
    LinearLayout itemContainer;

    public ColorPaletteViewHolder(View itemView) {
        super(itemView);
        // Each cast throws ClassCastException if the layout uses a different view class for that
        // ID.
        this.colorPreview = (ImageView) itemView.findViewById(R.id.imloveview);
        this.checkMark = (ImageView) itemView.findViewById(R.id.seoimviews);
        this.itemContainer = (LinearLayout) itemView.findViewById(R.id.liouterview);
    }
}
