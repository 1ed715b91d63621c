/*
 * Activity that shows background images in a grid and returns the chosen file's path through
 * Global.selectedImagePath before finishing. onCreate points Global.downloadDir at the background
 * folder, creates that folder, and calls loadBackgrounds. When there is no network,
 * loadBackgrounds lists the files already stored there into BackgroundLists and builds a
 * BackgroundAdapter with this activity as its listener. When the network is available, it starts
 * BackgroundListTask instead. The ten category image views each receive their own click listener.
 */
package com.talrizo.photo.blender.doubleexposure.utbgs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;

import com.talrizo.photo.blender.doubleexposure.Global;
import com.talrizo.photo.blender.doubleexposure.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows backgrounds in a grid and returns the chosen file path through Global.selectedImagePath.
 */
@SuppressLint("UseValueOf")
public class AdptE_Utimatebgs_selbckgorund extends Activity
implements BackgroundSelectListener
{
	private ImageView animalView;
	private ImageView cityView;
	private ImageView coloredView;
	private ImageView forestView;
	/**
	 * Must be assigned before loadBackgrounds runs, because the offline branch sets its adapter.
	 */
	GridView gridView;
	private ImageView mountainView;
	private ImageView natureView;
	private ImageView placesView;
	/**
	 * Shown by loadBackgrounds. In this class, only the offline branch dismisses it.
	 */
	ProgressDialog progressDialog;
	private ImageView sparkleView;
	private ImageView sunsetView;
	private ImageView technologyView;

	// Loads the online list when connected, otherwise the files already stored on the device.
	final void loadBackgrounds()
	{
		this.progressDialog = new ProgressDialog(this);
		this.progressDialog.setMessage("Please Wait....");
		this.progressDialog.setCancelable(false);
		this.progressDialog.show();
		if (!Global.isNetworkAvailable(getApplicationContext()))
		{
			try
			{
				// Both lists get the same absolute path for each file, so the adapter's thumbnail
				// source and its click tag line up position by position.
				BackgroundLists.localNames = new ArrayList();
				BackgroundLists.localPaths = new ArrayList();
		// listFiles returns null when the folder cannot be listed. The loop then throws, and the
		// catch leaves both lists empty but non-null.
		File[] files = new File(Global.downloadDir +"/").listFiles();
            for (File file : files) {
                BackgroundLists.localNames.add(file.getAbsolutePath());
                BackgroundLists.localPaths.add(file.getAbsolutePath());
            }
            } catch (Exception e) {
                e.printStackTrace();
            }
			try
			{
				this.adapter = new BackgroundAdapter(this,
						R.layout.textitem, BackgroundLists.localNames, this);
				this.gridView.setAdapter(this.adapter);
				// Reached only when the adapter is created and set without an exception.
				if (this.progressDialog.isShowing())
					this.progressDialog.dismiss();
			} catch (Exception e) {
			}
		} else {
			// Online branch: the grid's contents and the dialog are left to BackgroundListTask,
			// which receives this activity.
			new BackgroundListTask(this).execute(new String[0]);
		}
	}

	/**
	 * In this class, only the offline branch of loadBackgrounds assigns it, so it can still be
	 * null when a selection arrives.
	 */
	BackgroundAdapter adapter;
	/**
	 * Receives a full file path inside downloadDir, both from ItemClickListener for files already
	 * present and from DownloadTask after a download. It stores the path and then closes this
	 * screen.
	 */
	@Override
	public void onBackgroundSelected(String path) {
		if (this.adapter != null)
			this.adapter.notifyDataSetChanged();
		Global.selectedImagePath = path;
		finish();

	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onine_activity);
		// Both globals are set before loadBackgrounds, which lists downloadDir and passes it on to
		// the adapter and the download code.
		Global.jsonPath = "Blender/Animal/animal.json";
		Global.downloadDir = Global.backgroundFolder.getAbsolutePath();
		File folder = new File(Global.downloadDir);
		// A newly created empty folder lists as an empty array, so the grid starts empty when
		// offline.
		if (!folder.exists())
		folder.mkdirs();
		// Assigned before loadBackgrounds is called, because that method uses gridView.
		this.gridView = ((GridView) findViewById(R.id.onlinedatas));
		loadBackgrounds();
		this.animalView = ((ImageView) findViewById(R.id.aniatextview));
		this.cityView = ((ImageView) findViewById(R.id.imgviewcitys));
		this.coloredView = ((ImageView) findViewById(R.id.imgviewcorful));
		this.forestView = ((ImageView) findViewById(R.id.imgvieforest));
		this.mountainView = ((ImageView) findViewById(R.id.imgviemountin));
		this.natureView = ((ImageView) findViewById(R.id.imgviewnature));
		this.placesView = ((ImageView) findViewById(R.id.imgviewplaces));
		this.sparkleView = ((ImageView) findViewById(R.id.imvieparkle));
		this.sunsetView = ((ImageView) findViewById(R.id.imgviesunsets));
		this.technologyView = ((ImageView) findViewById(R.id.imgvtesxtviews));
		// Each category listener receives this activity.
		this.animalView.setOnClickListener(new AnimalClickListener(this));
		this.cityView.setOnClickListener(new CityClickListener(this));
		this.coloredView.setOnClickListener(new ColorfulClickListener(this));
		this.forestView.setOnClickListener(new ForestClickListener(this));
		this.mountainView.setOnClickListener(new MountainClickListener(this));
		this.natureView.setOnClickListener(new NatureClickListener(this));
		this.placesView.setOnClickListener(new PlacesClickListener(this));
		this.sparkleView.setOnClickListener(new SparkleClickListener(this));
		this.sunsetView.setOnClickListener(new SunsetClickListener(this));
		this.technologyView.setOnClickListener(new TechnologyClickListener(this));


	}
}
