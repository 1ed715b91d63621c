/*
 * Saves the editor canvas as a PNG while a non-cancelable progress dialog shows. onPreExecute, on
 * the UI thread, snapshots subEditorLayout into bitmap, first from its drawing cache and, if that
 * yields nothing, by drawing it onto a new ARGB_8888 bitmap. doInBackground writes that bitmap to
 * a folder under external storage named by a string resource, recycles it, and asks the media
 * scanner to add the file. onPostExecute closes the dialog and, if a path came back, opens
 * Share_tiems with it and shows an interstitial.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.talrizo.photo.blender.doubleexposure.R;
import com.talrizo.photo.blender.doubleexposure.Share_tiems;

import java.io.File;
import java.io.FileOutputStream;

class SaveImageTask extends AsyncTask {

    final TExt_sticer_activty activity;
    final ProgressDialog progressDialog;
    /**
     * Set in onPreExecute, then consumed, recycled and nulled in saveBitmap; null means nothing
     * was captured.
     */
    Bitmap bitmap;
    /**
     * The full path of the written file. onSaved sends this field, not its result argument, though
     * both hold the same path on success.
     */
    String savedPath;

    SaveImageTask(TExt_sticer_activty activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
        bitmap = null;
        savedPath = "";
    }

    /**
     * Returns the saved file path, or "" when there is no bitmap, the folder can't be made, or
     * anything throws; onSaved tests for that "".
     */
    public String saveBitmap(final String... filePath) {
        String status = "";
        try {
            if (bitmap == null) {
                status = "";
            } else {
                File folderToSave = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                String crationName = activity.getResources().getString(R.string.savcrations);
                // The file lands at the external storage root, in a folder named by the
                // savcrations string, as Photo_<current millis>.png.
                folderToSave = new File(folderToSave, "" + crationName);

                boolean success = true;
                if (!folderToSave.exists()) {
                    success = folderToSave.mkdirs();
                }
                if (success) {
                    String imageName = "Photo_" + System.currentTimeMillis() + ".png";
                    savedPath = folderToSave.getPath() + File.separator + imageName;
                    File file = new File(savedPath);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    FileOutputStream fOut = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                    fOut.close();

                    if (bitmap != null) {
                        bitmap.recycle();
                        bitmap = null;
                    }

                    // Asks the media scanner to add the new file to the media store.
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    status = savedPath;
                } else {
                    Log.d("", "Can't create directory to save image.");

                    Toast.makeText(activity.getApplicationContext(),
                            activity.getResources().getString(R.string.svderror_string_nm),
                            Toast.LENGTH_LONG).show();

                    status = "";
                }
            }
        } catch (Error | Exception e) {
            e.printStackTrace();
            status = "";
        }
        return status;
    }

    public void onSaved(String result) {
        super.onPostExecute(result);

        progressDialog.dismiss();
        // An empty result means the save failed, so the dialog closes but no share screen opens.
        if (!result.equals("")) {
            Intent intents = new Intent(activity, Share_tiems.class);
            intents.putExtra("path", savedPath);
            intents.putExtra("from", "PeircingImage");
            activity.startActivity(intents);
            activity.showInterstitial();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        progressDialog.setMessage(activity.getResources().getString(R.string.svdpicture_string_nm));
        // Not cancelable, so the dialog stays up until onSaved dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {
            // getDrawingCache can return null, which makes createBitmap throw; that is caught, and
            // the fallback below runs.
            activity.subEditorLayout.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(activity.subEditorLayout.getDrawingCache());
            activity.subEditorLayout.setDrawingCacheEnabled(false);
        } catch (Error | Exception e) {
            e.printStackTrace();
        }

        if (bitmap == null) {
            try {
                // Draws the layout onto a new bitmap of its current size. A width or height of 0
                // makes createBitmap throw, which leaves bitmap null so saveBitmap returns "".
                bitmap = Bitmap.createBitmap(activity.subEditorLayout.getWidth(), activity.subEditorLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                activity.subEditorLayout.draw(canvas);
            } catch (Error | Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Object doInBackground(Object[] objects) {
        return saveBitmap((String[]) objects);
    }

    @Override
    public void onPostExecute(Object o) {
        // Runs on the UI thread with the String that doInBackground returned.
        onSaved((String) o);
    }
}
