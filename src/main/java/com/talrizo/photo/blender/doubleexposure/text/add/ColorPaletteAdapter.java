/*
 * Shows colors as swatches, with at most one check mark. selectedPosition is the only shared
 * state: selectColor sets it from a color value, ColorPaletteClickListener sets it on a tap, and
 * bindColorItem draws the mark wherever it points. Each position gets its own view type and an
 * item ID equal to its index.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.talrizo.photo.blender.doubleexposure.R;

/**
 * Each entry must be a color string for Color.parseColor.
 */
public class ColorPaletteAdapter extends Adapter {
    Context context;
    String[] colors;
    /**
     * -1 means no row is checked.
     */
    int selectedPosition = -1;

    public ColorPaletteAdapter(Context context, String[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override // RecyclerView.Adapter
    public int getItemCount() {
        return colors.length;
    }

    @Override // RecyclerView.Adapter
    public int getItemViewType(int i) {
        // Each position is its own view type, so a recycled holder only ever returns to the
        // position it was created for, which means one holder per color.
        return i;
    }

    /**
     * Linear search; the first equal entry wins, and a null color matches nothing and gives -1.
     */
    public int selectColor(String color) {
        // Example: colors {"#000000", "#FFFFFF"} with "#FFFFFF" gives 1. equals is case-sensitive,
        // so "#ffffff" gives -1.
        int i = 0;
        while (true) {
            if (i >= this.colors.length) {
                i = -1;
                break;
            } else if (this.colors[i].equals(color)) {
                break;
            } else {
                i++;
            }
        }
        // Even -1 is stored, so a miss clears the check mark.
        this.selectedPosition = i;
        // Every row is rebound, since the previously checked row is not tracked here.
        notifyDataSetChanged();
        return i;
    }

    @Override // RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createColorViewHolder(viewGroup, i);
    }

    @Override // RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder holder, int i) {
        bindColorItem((ColorPaletteViewHolder) holder, i);
    }

    public void bindColorItem(ColorPaletteViewHolder viewHolder, int position) {
        // An entry Color.parseColor rejects throws during bind.
        viewHolder.colorPreview.setBackgroundColor(Color.parseColor(this.colors[position]));
        // Every rebind sets the check mark, so recycled rows never keep a stale mark.
        if (this.selectedPosition == position) {
            viewHolder.checkMark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkMark.setVisibility(View.INVISIBLE);
        }
        // A new listener on every bind carries this row's position.
        viewHolder.itemContainer.setOnClickListener(new ColorPaletteClickListener(this, position));
    }

    @Override // RecyclerView.Adapter
    public long getItemId(int position) {
        // The ID equals the position.
        return position;
    }

    public ColorPaletteViewHolder createColorViewHolder(ViewGroup parent, int viewType) {
        ColorPaletteViewHolder viewHolder = new ColorPaletteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viercoloshape, parent, false));
        // Each call sets the parent RecyclerView's ID to the view type, which is the position of
        // the row being created, and turns the parent's focusability off.
        parent.setId(viewType);
        parent.setFocusable(false);
        parent.setFocusableInTouchMode(false);
        return viewHolder;
    }
}
