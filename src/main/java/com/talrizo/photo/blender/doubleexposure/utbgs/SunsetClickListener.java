/*
 * A click on Sunset records the sunset JSON path and local folder in shared Global fields. It
 * creates that folder when missing, then triggers the owner's loadBackgrounds.
 */
package com.talrizo.photo.blender.doubleexposure.utbgs;

import android.view.View;

import com.talrizo.photo.blender.doubleexposure.Global;

import java.io.File;

class SunsetClickListener implements View.OnClickListener {

	final AdptE_Utimatebgs_selbckgorund owner;

	SunsetClickListener(AdptE_Utimatebgs_selbckgorund adptere_utimatebgs_selbckgorund)
	{
		owner = adptere_utimatebgs_selbckgorund;
	}

	@Override
	public void onClick(View view) {
		Global.jsonPath = "Blender/Sunset/sunset.json";
		Global.currentFolderPath = Global.sunsetDir.getAbsolutePath();
	    File file = new File(Global.currentFolderPath);
	    if(!file.exists()) {
	        // Parent directories are created as well.
	        file.mkdirs();
	     }
	    owner.loadBackgrounds();
	}
}
