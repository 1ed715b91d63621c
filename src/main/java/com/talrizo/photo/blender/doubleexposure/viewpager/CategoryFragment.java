/*
 * Shows one page of a sticker grid. onCreateView reads the "categoryName" argument, picks the item
 * names and a style string, builds an ImageGridAdapter over them and attaches a
 * CategoryItemClickListener, which forwards the tapped name and style to the hosting activity
 * through ValueCallback. onActivityResult can rebuild the adapter when a preference flag is set.
 * onDestroyView and onDestroy clear Glide's memory cache on the calling thread, start a thread to
 * clear its disk cache, null the grid, adapter and callback, and then call releaseResources.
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

public class CategoryFragment extends Fragment {
    ImageGridAdapter adapter;
    String categoryName;
    GridView gridView;
    /**
     * The hosting activity, cast in onCreateView, so the activity must implement ValueCallback or
     * the cast throws ClassCastException; the click listener reads this field each time a cell is
     * tapped.
     */
    ValueCallback callback;
    ArrayList pending = new ArrayList();
    SharedPreferences preferences;
    int position = 0;
    /**
     * Sent with every selection; every branch in onCreateView sets it to "colored".
     */
    String style = "colored";
    /**
     * Shared by the adapter, which shows one cell per entry, and by the click listener, which
     * indexes it with the tapped grid position.
     */
    String[] items;


    // Drops view and adapter references and asks the VM to reclaim memory.
    public void releaseResources() {
        try {
            // Glide expects clearDiskCache off the main thread, so ClearCacheTask runs it on a new
            // thread, while clearMemory on the next line runs on the caller's thread.
            new Thread(new ClearCacheTask(this)).start();
            Glide.get(getActivity().getApplicationContext()).clearMemory();
            this.gridView = null;
            this.pending = null;
            // These lines reach through the holder of the cell the adapter bound last; any Error
            // or Exception in this block is caught and printed, and the collection requests below
            // still run.
            this.adapter.holder.thumbnail = null;
            this.adapter.holder.imageView = null;
            this.adapter = null;
        } catch (Error e) {

            e.printStackTrace();
        } catch (Exception e2) {

            e2.printStackTrace();
        }
        // Runs whatever happened in the try block; these calls only request finalization and
        // garbage collection.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getActivity();
        // -1 is Activity.RESULT_OK; a new adapter, which redraws every cell, is set only for a
        // successful result with request code 1018 while the default preferences hold
        // isAdsDisabled as true.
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
        // CategoryPagerAdapter stores each page's key under this name.
        this.categoryName = bundle.getString("categoryName");
        // Every category maps to the same StickerAssets.stickerNames list and the "colored"
        // style.
        if (this.categoryName.equals("Ball")) {
            this.items = StickerAssets.stickerNames;
            this.style = "colored";
        } else if (this.categoryName.equals("Barbells")) {
            this.items = StickerAssets.stickerNames;
            this.style = "colored";
        } else if (this.categoryName.equals("Circular")) {
            this.items = StickerAssets.stickerNames;
            this.style = "colored";
        } else {
            this.items = StickerAssets.stickerNames;
            this.style = "colored";
        }


        this.callback = (ValueCallback) getActivity();
        this.gridView = (GridView) rootView.findViewById(R.id.griviewonersv);
        // If items is empty, no adapter is set and the grid stays blank, but it still gets its
        // click listener below.
        if (this.items.length > 0) {
            this.adapter = new ImageGridAdapter(getActivity(), this.items, this.preferences);
            this.gridView.setAdapter(this.adapter);
        }
        // The listener holds this fragment and reads items, style and callback only when a cell is
        // tapped, so it sees later changes to those fields.
        this.gridView.setOnItemClickListener(new CategoryItemClickListener(this));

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
        // clearDiskCache() runs on a separate thread, while clearMemory() is called here.
        new Thread(new ClearCacheRunnable(this)).start();
        Glide.get(getActivity().getApplicationContext()).clearMemory();
        // The holder belongs to the cell bound last; Glide.clear cancels any load still pending on
        // its thumbnail before the references are dropped.
        if (this.adapter.holder != null) {
            Glide.get(getActivity().getApplicationContext());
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
