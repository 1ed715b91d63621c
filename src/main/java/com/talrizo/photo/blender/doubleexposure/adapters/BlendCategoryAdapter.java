/*
 * Each bind looks up the raw resource by name and decodes it twice, bounds first and then
 * subsampled pixels. It picks the frame by comparing the name with selectedItem. A tap stores the
 * new selection, rebinds every row, then gives the position to the callback. The callback is
 * called without a null check, so it must be set before any tap.
 */
package com.talrizo.photo.blender.doubleexposure.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrizo.photo.blender.doubleexposure.R;

/**
 * The background list of one category: each row shows the raw image of that name, subsampled to
 * the row size. The selected name is framed dark, the others light.
 */
public class BlendCategoryAdapter extends RecyclerView.Adapter<BlendCategoryAdapter.CategoryViewHolder> {
    Context context;
    String[] names;
    OverlayPickCallback callback;
    String selectedItem = "";

    public BlendCategoryAdapter(Context context, String[] names) {
        this.context = context;
        this.names = names;
    }

    public void setOnItemClickListener(OverlayPickCallback callback) {
        this.callback = callback;
    }

    public void setSelectedItem(String name) {
        selectedItem = name;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.blnd_category_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        // getIdentifier returns 0 when no raw resource has this name.
        int resId = context.getResources().getIdentifier(names[position], "raw", context.getPackageName());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        // Subsampling is based on width alone. A 1000-pixel-wide image with a 200-pixel row gives
        // 5, which the decoder rounds down to a power of two, 4. max keeps narrow images at 1.
        options.inSampleSize = Math.max(1, options.outWidth / context.getResources().getDimensionPixelSize(R.dimen.blnd_item_size));
        options.inJustDecodeBounds = false;
        holder.image.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), resId, options));
        holder.image.setBackgroundResource(names[position].equals(selectedItem) ? R.drawable.darkborderapps : R.drawable.broderlightaps);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinding all rows moves the dark frame from the old name to the new one.
                setSelectedItem(names[position]);
                callback.onOverlayPicked(position);
            }
        });
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        CategoryViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.blnd_category_image);
        }
    }
}
