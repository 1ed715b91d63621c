/*
 * All rows share one preview bitmap, built by setPreviewBitmaps and shown beside each name; rows
 * bound before it is called get a null image. The selection is an index that starts at row 0. A
 * tap repaints it by rebinding every row, then gives the callback the position.
 */
package com.talrizo.photo.blender.doubleexposure.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrizo.photo.blender.doubleexposure.R;

/**
 * The blend mode list: one row per name, each with a small preview of the photo and the
 * background laid over it. The tapped row is marked and reported to the callback.
 */
public class BlendFilterAdapter extends RecyclerView.Adapter<BlendFilterAdapter.FilterViewHolder> {
    Context context;
    String[] names;
    FilterSelectCallback callback;
    Bitmap preview;
    int selectedPosition = 0;

    public BlendFilterAdapter(Context context, String[] names) {
        this.context = context;
        this.names = names;
    }

    public void setOnItemClickListener(FilterSelectCallback callback) {
        this.callback = callback;
    }

    /**
     * Draws the overlay at half opacity over the base, both scaled to the row's picture size.
     */
    public void setPreviewBitmaps(Bitmap base, Bitmap overlay) {
        int size = context.getResources().getDimensionPixelSize(R.dimen.blnd_item_size);
        // Scaled to a square of size x size regardless of aspect, then copied to a mutable
        // ARGB_8888 bitmap, which a Canvas needs in order to draw into it.
        preview = Bitmap.createScaledBitmap(base, size, size, true).copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Alpha 128 of 255 is about half opacity, so each preview pixel is roughly the mean of an
        // opaque overlay pixel and the base pixel.
        paint.setAlpha(128);
        new Canvas(preview).drawBitmap(Bitmap.createScaledBitmap(overlay, size, size, true), 0, 0, paint);
        // Every row shows the same preview, so all rows are rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.blnd_filter_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, final int position) {
        holder.name.setText(names[position]);
        // Accent text marks the selected row; before any tap, that is row 0.
        holder.name.setTextColor(ContextCompat.getColor(context, position == selectedPosition ? R.color.colorAccent : R.color.black));
        holder.preview.setImageBitmap(preview);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the position it was bound with; rebinding every row right
                // after keeps each listener's position current.
                selectedPosition = position;
                notifyDataSetChanged();
                callback.onFilterSelected(position);
            }
        });
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        ImageView preview;
        TextView name;

        FilterViewHolder(View view) {
            super(view);
            preview = (ImageView) view.findViewById(R.id.blnd_filter_preview);
            name = (TextView) view.findViewById(R.id.blnd_filter_name);
        }
    }
}
