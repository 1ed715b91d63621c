/*
 * Supplies a RecyclerView with one image swatch per entry in colors, each entry a drawable
 * resource id, and shows a check mark on the single selected position. Each bind installs a click
 * listener on the row's container. That listener moves selectedPosition and refreshes the old and
 * new rows, which rebinds them here.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.talrizo.photo.blender.doubleexposure.R;

public class ColorSwatchAdapter extends Adapter {
    Context context;
    int[] colors;
    /**
     * -1 means nothing is selected, so every check mark starts hidden.
     */
    int selectedPosition = -1;

    public ColorSwatchAdapter(Context context, int[] source) {
        this.context = context;
        this.colors = source;
    }

    @Override // RecyclerView.Adapter
    public int getItemCount() {
        return colors.length;
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for
     * that same position.
     */
    @Override // RecyclerView.Adapter
    public int getItemViewType(int i) {
        return i;
    }

    @Override // RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createColorViewHolder(viewGroup, i);
    }

    @Override // RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder holder, int i) {
        bindColorItem((ColorSwatchViewHolder) holder, i);
    }

    /**
     * INVISIBLE rather than GONE keeps each row the same size whether it is checked or not. A new
     * click listener carrying the current position is set on every bind.
     */
    public void bindColorItem(ColorSwatchViewHolder colorSwatchViewHolder, int i) {
        colorSwatchViewHolder.colorPreview.setImageResource(this.colors[i]);
        if (this.selectedPosition == i) {
            colorSwatchViewHolder.checkMark.setVisibility(View.VISIBLE);
        } else {
            colorSwatchViewHolder.checkMark.setVisibility(View.INVISIBLE);
        }
        colorSwatchViewHolder.itemContainer.setOnClickListener(new ColorSwatchClickListener(this, i));
    }

    @Override // RecyclerView.Adapter
    public long getItemId(int i) {
        return i;
    }

    public ColorSwatchViewHolder createColorViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with attachToRoot false because RecyclerView attaches holder views
        // itself.
        ColorSwatchViewHolder colorSwatchViewHolder = new ColorSwatchViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viercoloshape, viewGroup, false));
        viewGroup.setId(i);
        viewGroup.setFocusable(false);
        viewGroup.setFocusableInTouchMode(false);
        return colorSwatchViewHolder;
    }
}
