/*
 * Does the same job as CategoryFragment for a single category. It fills the sticker grid through
 * ImageGridAdapter, but only for "Rainbow", with style "white", and its click listener sends
 * entries from labels instead of items. Teardown uses the same order: RainbowClearCacheRunnable
 * and RainbowClearCacheTask clear Glide's disk cache on background threads, while the memory cache
 * is cleared and references are nulled on the calling thread.
 */
package com.talrizo.photo.blender.doubleexposure.viewpager;

import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bumptech.glide.Glide;
import com.talrizo.photo.blender.doubleexposure.R;
import com.talrizo.photo.blender.doubleexposure.editorarry.StickerAssets;
import com.talrizo.photo.blender.doubleexposure.maineditor.ValueCallback;

import java.util.ArrayList;

public class RainbowFragment extends Fragment {
    ImageGridAdapter adapter;
    String categoryName;
    GridView gridView;
    ValueCallback callback;
    ArrayList pending = new ArrayList();
    SharedPreferences preferences;
    int position = 0;
    String style = "colored";
    String[] items;
    /**
     * Read by RainbowItemClickListener; it is set to the same array as items, so a tap on cell p
     * sends the name shown in cell p.
     */
    String[] labels;

    // Drops view and adapter references and asks the VM to reclaim memory.
    public void releaseResources() {
        try {
            new Thread(new RainbowClearCacheTask(this)).start();
            Glide.get(getActivity()).clearMemory();
            this.gridView = null;
            this.pending = null;
            this.adapter = null;
        } catch (Error e) {

            e.printStackTrace();
        } catch (Exception e2) {

            e2.printStackTrace();
        }
        // Reached even after a caught Error or Exception; these calls only request finalization
        // and garbage collection.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getActivity();
        // -1 is Activity.RESULT_OK; the adapter is replaced only for request code 1018 and only
        // when isAdsDisabled is true in the default preferences.
        if (resultCode == -1 && requestCode == 1018 && PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("isAdsDisabled", false)) {
            this.adapter = new ImageGridAdapter(getActivity(), this.items, this.preferences);
            this.gridView.setAdapter(this.adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.textgridview_activity, container, false);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        Bundle bundle = getArguments();
        this.categoryName = bundle.getString("categoryName");
        // Only the name "Rainbow" sets items, labels and the "white" style, and
        // RainbowPagerAdapter passes only that name.
        if (this.categoryName.equals("Rainbow")) {
            this.items = StickerAssets.stickerNames;
            this.labels = StickerAssets.stickerNames;
            this.style = "white";
        }
        this.callback = (ValueCallback) getActivity();
        this.gridView = (GridView) rootView.findViewById(R.id.griviewonersv);
        // If the array is empty, no adapter is set and the grid stays blank, though it still gets
        // its click listener.
        if (this.items.length > 0) {
            this.adapter = new ImageGridAdapter(getActivity(), this.items, this.preferences);
            this.gridView.setAdapter(this.adapter);
        }
        this.gridView.setOnItemClickListener(new RainbowItemClickListener(this));

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gridView = null;
        this.adapter = null;
        this.callback = null;
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clearDiskCache() runs on its own thread, while clearMemory() runs here.
        new Thread(new RainbowClearCacheRunnable(this)).start();
        Glide.get(getActivity()).clearMemory();
        // Glide.clear on the last-bound thumbnail cancels its pending load before the holder
        // reference is dropped.
        if (this.adapter.holder != null) {
            Glide.get(getActivity());
            Glide.clear(this.adapter.holder.thumbnail);
            this.adapter.holder.thumbnail = null;
            this.adapter.holder = null;
        }
        this.adapter = null;
        this.gridView = null;
        this.callback = null;
        releaseResources();
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
    }

}
