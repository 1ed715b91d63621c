/*
 * Grid adapter for background thumbnails. getView inflates the item layout, loads items[position]
 * into the thumbnail with Glide, tags the thumbnail with the matching path from
 * BackgroundLists.localPaths, and shows the download icon when no file of that name exists in
 * Global.downloadDir. Clicks go to ItemClickListener. That listener shares selectedUrl,
 * progressDialog and listener with DownloadTask through this adapter.
 */
package com.talrizo.photo.blender.doubleexposure.utbgs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talrizo.photo.blender.doubleexposure.Global;
import com.talrizo.photo.blender.doubleexposure.R;

import java.io.File;
import java.util.ArrayList;

public class BackgroundAdapter extends BaseAdapter
{
  Activity context;
  private ImageView downloadIcon;
  private int itemLayout;
  BackgroundSelectListener listener;
  /**
   * Created by ItemClickListener before a download starts, and dismissed in
   * DownloadTask.publishResult.
   */
  ProgressDialog progressDialog;
  private ImageView thumbnail;
  private ArrayList items;
  /**
   * Written by ItemClickListener on every click. DownloadTask reads it again for its second
   * download.
   */
  String selectedUrl;

  public BackgroundAdapter(Activity context, int itemLayout, ArrayList items, BackgroundSelectListener listener)
  {
    // Creates downloadDir up front, so the existence checks in getView and ItemClickListener look
    // inside a real folder.
    File localFile = new File(Global.downloadDir);
    if (!localFile.exists())
      localFile.mkdirs();
  
    this.context = context;
    this.itemLayout = itemLayout;
    this.listener = listener;
    this.items = items;
  }

  public int getCount()
  {
    return this.items.size();
  }

  public Object getItem(int position)
  {
    // Returns null for every position, and getItemId returns 0, so item data reaches cells only
    // through getView.
    return null;
  }

  public long getItemId(int position)
  {
    return 0L;
  }

  @SuppressLint("ViewHolder")
	public View getView(int position, View convertView, ViewGroup parent)
  {
    // A new view is inflated on every call, and convertView is never reused.
    View localView = LayoutInflater.from(this.context).inflate(this.itemLayout, parent, false);
    // These fields are overwritten on each call, so they refer only to the most recently built
    // cell.
    this.downloadIcon = ((ImageView)localView.findViewById(R.id.donalimgviews));
    this.thumbnail = ((ImageView)localView.findViewById(R.id.stickitmeviews));
    // The path comes from localPaths at position, so that list must be at least as long as items.
    String path = (String)BackgroundLists.localPaths.get(position);
    // The icon shows only while no file of that name exists
    // in downloadDir.
    if (!new File(Global.downloadDir + File.separator + Global.getFileName(path)).exists())
      this.downloadIcon.setVisibility(View.VISIBLE);
    else
      this.downloadIcon.setVisibility(View.GONE);
    // The Glide source comes from items, and the placeholder drawable shows until loading
    // finishes.
    Glide.with(this.context.getApplicationContext()).load((String)this.items.get(position)).placeholder(R.drawable.loderaps).into(this.thumbnail);
    // The tag carries the path that ItemClickListener reads on a click.
    this.thumbnail.setTag(path);
    this.thumbnail.setOnClickListener(new ItemClickListener(this));
    return localView;
  }
}
