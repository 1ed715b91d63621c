/*
 * Handles clicks on a background thumbnail. It copies the view's tag into adapter.selectedUrl. If
 * downloadDir already holds a file of that name, it reports that file straight to the listener.
 * Otherwise, when online, it shows a progress dialog and starts DownloadTask; when offline, it
 * shows a toast.
 */
package com.talrizo.photo.blender.doubleexposure.utbgs;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.talrizo.photo.blender.doubleexposure.Global;

import java.io.File;

class ItemClickListener
implements View.OnClickListener
{
	final BackgroundAdapter adapter;

	ItemClickListener(BackgroundAdapter adapter)
	{
		this.adapter = adapter;
	}

	public void onClick(View view)
	{
		// The tag is set in getView. A view without a tag would throw NullPointerException here.
		adapter.selectedUrl = view.getTag().toString();
		File localFile = new File(Global.downloadDir);
		if (!localFile.exists())
				localFile.mkdirs();

		if (!new File(Global.downloadDir + File.separator + Global.getFileName(this.adapter.selectedUrl)).exists())
		{
			if (Global.isNetworkAvailable(adapter.context))
			{
				adapter.progressDialog = new ProgressDialog(adapter.context);
				adapter.progressDialog.setMessage("Please Wait....");
				adapter.progressDialog.setCancelable(false);
				adapter.progressDialog.show();
				// progressDialog must be assigned before execute, because
				// DownloadTask.publishResult dismisses it.
				new DownloadTask(adapter).execute(new String[] { adapter.selectedUrl });
			}
			else
			{
				Toast.makeText(adapter.context, "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();

			}

		}
		else
		{
			adapter.listener.onBackgroundSelected(Global.downloadDir + "/" + Global.getFileName(adapter.selectedUrl));
		}
	}
}
