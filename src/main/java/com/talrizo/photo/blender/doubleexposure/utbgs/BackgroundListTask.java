/*
 * Loads the list of backgrounds and fills the picker grid. loadApplications fetches JSON from the
 * URL built from Global.encryptedBaseUrl, passed through JsonFetcher.decrypt, plus
 * Global.jsonPath. It reads each "Applications" entry's "Show" and "Use" strings into two parallel
 * lists. populateList publishes both lists to BackgroundLists and gives the names to a new
 * BackgroundAdapter, so the name at index i goes with the path at index i.
 */
package com.talrizo.photo.blender.doubleexposure.utbgs;

import android.os.AsyncTask;

import com.talrizo.photo.blender.doubleexposure.Global;
import com.talrizo.photo.blender.doubleexposure.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundListTask extends AsyncTask {

	final AdptE_Utimatebgs_selbckgorund owner;

	@Override
	protected Object doInBackground(Object... params) {
		return loadApplications((String[]) params);
	}

	@Override
	protected void onPostExecute(Object obj) {
		populateList((String) obj);
	}

	@Override
	protected void onPreExecute() {
	}

	protected String loadApplications(String... params) {
		try {
			JSONObject json = new JsonFetcher().fetchJson((new StringBuilder(String.valueOf(JsonFetcher.decrypt(Global.encryptedBaseUrl)))).append(Global.jsonPath).toString());
			// The lists are built here and handed to the grid on the main thread, in populateList.
			localNames = new ArrayList<>();
			localPaths = new ArrayList<>();
			// A null response leaves both lists empty, so the grid shows no entries.
			if (json != null) {
				applications = json.getJSONArray("Applications");
				for (int i = 0; i < applications.length(); i++) {
					JSONObject item = applications.getJSONObject(i);
					localNames.add(item.getString("Show"));
					localPaths.add(item.getString("Use"));
				}
				// Both exits return null; the lists carry the data, and populateList ignores its
				// argument.
				return null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A broken list shows nothing, rather than names without their paths.
			localNames.clear();
			localPaths.clear();
		}
		return null;
	}

	protected void populateList(String s) {
		BackgroundLists.localNames = localNames;
		BackgroundLists.localPaths = localPaths;
		owner.adapter = new BackgroundAdapter(owner, R.layout.textitem, BackgroundLists.localNames, owner);
		owner.gridView.setAdapter(owner.adapter);
		// The dialog is dismissed only while it is still showing.
		if (owner.progressDialog.isShowing())
			owner.progressDialog.dismiss();
	}

	/**
	 * The parsed array, kept after the loop ends.
	 */
	JSONArray applications = null;
	ArrayList localNames;
	ArrayList localPaths;


	public BackgroundListTask(AdptE_Utimatebgs_selbckgorund adptere_utimatebgs_selbckgorund)
	{
		owner = adptere_utimatebgs_selbckgorund;
	}
}
