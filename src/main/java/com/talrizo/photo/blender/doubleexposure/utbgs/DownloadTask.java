/*
 * AsyncTask that downloads a background image into Global.downloadDir and reports the saved path
 * to the adapter's listener. doDownload copies the first argument's URL into a file named after
 * it. Its finally block then copies owner.selectedUrl into a file of its own. ItemClickListener
 * passes selectedUrl as the only argument, so both copies fetch the same URL. onPostExecute
 * dismisses the adapter's progress dialog and, when the path is non-null, calls
 * onBackgroundSelected.
 */
package com.talrizo.photo.blender.doubleexposure.utbgs;

import android.os.AsyncTask;
import android.util.Log;

import com.talrizo.photo.blender.doubleexposure.Global;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

public class DownloadTask extends AsyncTask
{
 StringBuilder primaryPath;
  URL primaryUrl;
  StringBuilder fallbackPath;
  URL fallbackUrl;
  String fileName;
  // The path of the last whole copy; null while there is none.
  String savedPath;
final BackgroundAdapter owner;

public DownloadTask(BackgroundAdapter adapter)
{
  this.owner = adapter;
}

/**
 * Runs on the background thread. paramArrayOfString[0] must be a full URL. The result is whatever
 * savedPath holds after both attempts.
 */
protected String doDownload(String[] paramArrayOfString)
{
try
{
  this.primaryUrl = new URL(paramArrayOfString[0]);
  this.primaryUrl.openConnection().connect();
  // openStream opens a separate connection from the one connected just above, and the stream is
  // buffered in 8192-byte blocks.
  BufferedInputStream localBufferedInputStream1 = new BufferedInputStream(this.primaryUrl.openStream(), 8192);
  File localFile1 = new File(Global.downloadDir);
  if (!localFile1.exists())
  localFile1.mkdirs();

  this.primaryPath = new StringBuilder();
  this.primaryPath.append(Global.downloadDir);
  this.primaryPath.append(File.separator);
  this.primaryPath.append(Global.getFileNameFromUrl(this.primaryUrl));
  this.fileName = Global.getFileNameFromUrl(this.primaryUrl);
  File localFile2 = new File(this.primaryPath.toString());
  // An existing file with the same name is deleted and then rewritten from scratch.
  if (localFile2.isFile())
  localFile2.delete();
  FileOutputStream localFileOutputStream1 = new FileOutputStream(localFile2);
  // Copies in chunks of up to 1024 bytes until read returns -1. For example, a 2500-byte image is
  // written as 1024, 1024, then 452 bytes.
  byte[] arrayOfByte = new byte[1024];
  while (true)
  {
    int i = localBufferedInputStream1.read(arrayOfByte);
    if (i == -1)
    break;
    localFileOutputStream1.write(arrayOfByte, 0, i);
  }
	localFileOutputStream1.flush();
	localFileOutputStream1.close();
	localBufferedInputStream1.close();
	// Set only after the whole copy has been written and both streams are closed.
	this.savedPath = this.primaryPath.toString();
	}
catch (Exception localException1) {
 Log.e("Error: ", localException1.getMessage());
}
finally{
	// The selected URL is downloaded once more, whatever the outcome of the first attempt.
	try
	{
		// String concatenation turns a null selectedUrl into the text "null", so the URL
		// constructor throws and the first path is kept.
		this.fallbackUrl = new URL("" + owner.selectedUrl);
		this.fallbackUrl.openConnection().connect();
		BufferedInputStream localBufferedInputStream2 = new BufferedInputStream(this.fallbackUrl.openStream(), 8192);
		File localFile3 = new File(Global.downloadDir);
		if (!localFile3.exists())
			localFile3.mkdirs();
		this.fallbackPath = new StringBuilder();
		this.fallbackPath.append(Global.downloadDir);
		this.fallbackPath.append(File.separator);
		this.fallbackPath.append(Global.getFileNameFromUrl(this.fallbackUrl));
		File localFile4 = new File(this.fallbackPath.toString());
		// Failures before this point keep the first attempt's path. Failures after it leave null,
		// so no path is reported.
		this.savedPath = null;
		if (localFile4.isFile())
			localFile4.delete();
		FileOutputStream localFileOutputStream2 = new FileOutputStream(localFile4);
		byte[] arrayOfByte = new byte[1024];
		while (true)
		{
			int i = localBufferedInputStream2.read(arrayOfByte);
			if (i == -1)
				break;
			localFileOutputStream2.write(arrayOfByte, 0, i);
		}
		localFileOutputStream2.flush();
		localFileOutputStream2.close();
		localBufferedInputStream2.close();
		this.savedPath = this.fallbackPath.toString();
	}
	catch (Exception localException2) {
		Log.e("Error: ", localException2.getMessage());
	}
}
return this.savedPath;
}

protected void publishResult(String paramString)
{
  if (this.owner.progressDialog.isShowing())
  this.owner.progressDialog.dismiss();
  // A failed download reports no path, and the grid stays open.
  if (paramString != null)
  this.owner.listener.onBackgroundSelected(paramString);
}

/**
 * The cast works because ItemClickListener calls execute with a String array. An array of any
 * other type would throw ClassCastException here.
 */
protected Object doInBackground(Object[] paramArrayOfObject)
{
  return doDownload((String[])paramArrayOfObject);
}

/**
 * Runs on the main thread, so publishResult can touch the dialog and the listener.
 */
protected void onPostExecute(Object paramObject)
{
  publishResult((String)paramObject);
}

/**
 * Does nothing beyond the superclass. The progress dialog is already shown by ItemClickListener.
 */
protected void onPreExecute()
{
  super.onPreExecute();
  }
}
