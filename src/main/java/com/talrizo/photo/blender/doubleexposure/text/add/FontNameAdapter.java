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
 * Despite the names, each entry must be a color string for Color.parseColor, not a font name.
 */
public class FontNameAdapter extends Adapter {
    Context context;
    String[] fontNames;
    /**
     * -1 means no row is checked.
     */
    int selectedPosition = -1;

    public FontNameAdapter(Context context, String[] imagefont) {
        this.context = context;
        this.fontNames = imagefont;
    }

    @Override // RecyclerView.Adapter
    public int getItemCount() {
        return fontNames.length;
    }

    @Override // RecyclerView.Adapter
    public int getItemViewType(int i) {
        return i;
    }

    /**
     * Linear search; the first equal entry wins, and a null name matches nothing and gives -1.
     */
    public int selectFontByName(String name) {
        int i = 0;
        while (true) {
            if (i >= this.fontNames.length) {
                i = -1;
                break;
            } else if (this.fontNames[i].equals(name)) {
                break;
            } else {
                i++;
            }
        }
        // Even -1 is stored, so a miss clears the check mark.
        this.selectedPosition = i;
        notifyDataSetChanged();
        return i;
    }

    @Override // RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createFontViewHolder(viewGroup, i);
    }

    @Override // RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder bwVar, int i) {
        bindFontItem((FontNameViewHolder) bwVar, i);
    }

    public void bindFontItem(FontNameViewHolder viewHolder, int position) {
        // An entry Color.parseColor rejects throws during bind.
        viewHolder.fontPreview.setBackgroundColor(Color.parseColor(this.fontNames[position]));
        // Every rebind sets the check mark, so recycled rows never keep a stale mark.
        if (this.selectedPosition == position) {
            viewHolder.checkMark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkMark.setVisibility(View.INVISIBLE);
        }
        viewHolder.itemContainer.setOnClickListener(new FontNameClickListener(this, position));
    }

    @Override // RecyclerView.Adapter
    public long getItemId(int position) {
        return (long) position;
    }

    public FontNameViewHolder createFontViewHolder(ViewGroup parent, int viewType) {
        FontNameViewHolder viewHolder = new FontNameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viercoloshape, parent, false));
        parent.setId(viewType);
        parent.setFocusable(false);
        parent.setFocusableInTouchMode(false);
        return viewHolder;
    }
}
