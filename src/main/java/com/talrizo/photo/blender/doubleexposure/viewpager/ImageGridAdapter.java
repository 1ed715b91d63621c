/*
 * Feeds a GridView from an array of raw-resource names. getCount and getItem index that array.
 * getView inflates a new cell or recycles an old one, keeps the cell's views in an
 * ImageGridViewHolder stored as the view's tag, loads the named resource into the thumbnail
 * through Glide and hides the second image view. The public holder field is read by the fragments
 * during teardown.
 */
package com.talrizo.photo.blender.doubleexposure.viewpager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talrizo.photo.blender.doubleexposure.R;
import com.talrizo.photo.blender.doubleexposure.maineditor.RawResources;
import com.talrizo.photo.blender.doubleexposure.text.add.button.typefaces.Typce_imgviewsone;

@SuppressLint("InflateParams")
public class ImageGridAdapter extends BaseAdapter {
    private Activity activity;
    LayoutInflater inflater;
    /**
     * Null until the first getView; after that it is the holder of the cell bound most recently,
     * not one holder per position.
     */
    public ImageGridViewHolder holder = null;
    String[] paths;
    SharedPreferences preferences;

    public ImageGridAdapter(Activity activity, String[] paths, SharedPreferences preferences) {
        this.activity = activity;
        this.paths = paths;
        this.preferences = preferences;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Reads the raw resource named by assetpath and hands it to Glide for display in imgview;
     * R.drawable.loderaps is passed to two calls in the chain.
     */
    public void loadImage(String assetpath, ImageView imgview) {
        // Both Glide caches are bypassed, so each bind reads and decodes the resource again;
        // thumbnail(0.1f) first shows a version at one tenth of the size while the full image
        // loads.
        Glide.with(activity.getApplicationContext())
                .load(RawResources.readRawResource(activity, assetpath))

                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .thumbnail(0.1f)
                .dontAnimate()
                .fitCenter()

                .placeholder(R.drawable.loderaps)
                .error(R.drawable.loderaps)


                .into(imgview);
    }

    @Override
    public int getCount() {
        return this.paths.length;
    }

    @Override
    public Object getItem(int position) {
        return this.paths[position];
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so item ids do not tell cells apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A null view means the grid has no cell to recycle, so one is inflated and tagged with a
        // new holder; a recycled cell returns its holder through the tag.
        if (view == null) {
            view = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.lockviewseonds, null);
            this.holder = new ImageGridViewHolder(this);
            this.holder.thumbnail = (Typce_imgviewsone) view.findViewById(R.id.itlocviewsd);
            this.holder.imageView = (ImageView) view.findViewById(R.id.imgviolerivs);
            view.setTag(this.holder);
        } else {
            this.holder = (ImageGridViewHolder) view.getTag();
        }

        // The image is loaded on every bind, recycled or not, so a reused thumbnail never keeps
        // the image of its previous position.
        loadImage(this.paths[position], this.holder.thumbnail);
        this.holder.imageView.setVisibility(View.GONE);
        return view;
    }
}
