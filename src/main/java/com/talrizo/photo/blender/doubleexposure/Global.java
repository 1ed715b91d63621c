/*
 * A static holder that every screen reads and writes directly, with no locking or lifecycle: a
 * path chosen on one screen stays in a field for the next. The folder Files are built once when
 * the class loads, all under one app folder in external storage. Building a File does not create
 * the folder on disk.
 */
package com.talrizo.photo.blender.doubleexposure;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;
import java.net.URL;

/**
 * Values shared by the screens: the picked background, the online list and the folders it uses.
 */
public class Global
{
	/**
	 * Set by the backgrounds screen and read by the blender when request 1925 returns.
	 */
	public static String selectedImagePath;
	public static String jsonPath;
	public static String downloadDir;
	public static String currentFolderPath;
	/**
	 * Base URL of the background server, passed through JsonFetcher.decrypt, which gives back a
	 * plain URL unchanged. It points at the stand-in server of stubs/server on this machine.
	 */
	public static String encryptedBaseUrl = "http://127.0.0.1:8089/";

	/**
	 * Resolved at class load, from external storage as reported at that moment.
	 */
	static File appFolder = new File(Environment.getExternalStorageDirectory(), "PhotoBlender");
	// Downloads are listed from this folder, so the category folders sit beside it, not inside.
	public static File backgroundFolder = new File(appFolder, "Backgrounds");
	public static File animalDir = new File(appFolder, "Animal");
	public static File cityDir = new File(appFolder, "City");
	public static File colorfulDir = new File(appFolder, "Colorful");
	public static File forestDir = new File(appFolder, "Forest");
	public static File mountainDir = new File(appFolder, "Mountain");
	public static File natureDir = new File(appFolder, "Nature");
	public static File placesDir = new File(appFolder, "Places");
	public static File sparkleDir = new File(appFolder, "Sparkle");
	public static File sunsetDir = new File(appFolder, "Sunset");
	public static File techDir = new File(appFolder, "Technology");

	public static boolean isNetworkAvailable(Context context)
	{
		// getActiveNetworkInfo returns null when there is no default network, which counts as
		// unavailable.
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	// The last segment of a path or URL.
	public static String getFileName(String path)
	{
		// lastIndexOf gives -1 when there is no slash, so the whole string comes back. For
		// example, "a/b/c.png" gives "c.png".
		return path.substring(path.lastIndexOf('/') + 1);
	}

	public static String getFileNameFromUrl(URL url)
	{
		// Only the URL's path is used, so a query is dropped: a path "/img/a.jpg" with query "x=1"
		// gives "a.jpg".
		return getFileName(url.getPath());
	}
}
