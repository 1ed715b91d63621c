/*
 * A click on Colorful stores the colorful JSON path and folder path in shared Global fields. It
 * creates the folder when absent, then triggers a background reload on the owning adapter.
 */
package com.talrizo.photo.blender.doubleexposure.utbgs;

import android.view.View;

import com.talrizo.photo.blender.doubleexposure.Global;

import java.io.File;

class ColorfulClickListener implements View.OnClickListener {

	final AdptE_Utimatebgs_selbckgorund owner;

	ColorfulClickListener(AdptE_Utimatebgs_selbckgorund adptere_utimatebgs_selbckgorund)
	{
		owner = adptere_utimatebgs_selbckgorund;
	}

	@Override
	public void onClick(View view) {
		Global.jsonPath = "Blender/Colorful/colorful.json";
		Global.currentFolderPath = Global.colorfulDir.getAbsolutePath();
	    File file = new File(Global.currentFolderPath);
	    if(!file.exists()) {
	        // mkdirs creates intermediate folders as well.
	        file.mkdirs();
	     }
	    owner.loadBackgrounds();
	}
}
