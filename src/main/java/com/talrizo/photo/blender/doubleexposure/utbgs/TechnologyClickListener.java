/*
 * A click on Technology points Global at the tech.json path and the techDir folder. It creates the
 * folder if needed, then calls loadBackgrounds on the owning adapter.
 */
package com.talrizo.photo.blender.doubleexposure.utbgs;

import android.view.View;

import com.talrizo.photo.blender.doubleexposure.Global;

import java.io.File;

class TechnologyClickListener implements View.OnClickListener {

	final AdptE_Utimatebgs_selbckgorund owner;

	TechnologyClickListener(AdptE_Utimatebgs_selbckgorund adptere_utimatebgs_selbckgorund)
	{
		owner = adptere_utimatebgs_selbckgorund;
	}

	@Override
	public void onClick(View view) {
		Global.jsonPath = "Blender/Technology/tech.json";
		Global.currentFolderPath = Global.techDir.getAbsolutePath();
	    File file = new File(Global.currentFolderPath);
	    if(!file.exists()) {
	        file.mkdirs();
	     }
	    // This call follows the Global updates, so both fields hold the technology values when it
	    // runs.
	    owner.loadBackgrounds();
	}
}
