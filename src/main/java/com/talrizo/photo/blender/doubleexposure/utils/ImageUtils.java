/*
 * Static helpers with no shared state. loadBitmap is the main path: it parses a path-and-crop
 * string and has loadScaledBitmap decode the file near screen size. The decode uses power-of-two
 * subsampling followed by a getFitSize and resizeBitmap pass, and loadBitmap then cuts the crop
 * out. getPath turns a picked uri into a file path for these loaders, and saveImage copies a
 * finished file into the public folder.
 */
package com.talrizo.photo.blender.doubleexposure.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import com.talrizo.photo.blender.doubleexposure.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap loading, fitting and cropping for the blender and crop screens.
 */
public class ImageUtils {

    /**
     * Scales the bitmap up or down so it fits inside maxWidth by maxHeight, keeping its aspect.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        float[] size = getFitSize(bitmap.getWidth(), bitmap.getHeight(), maxWidth, maxHeight);
        // Sizes are truncated to int, so 199.9 becomes 199.
        return Bitmap.createScaledBitmap(bitmap, (int) size[0], (int) size[1], true);
    }

    /**
     * The largest width and height with the aspect of width by height that fit in maxWidth by
     * maxHeight.
     */
    public static float[] getFitSize(int width, int height, int maxWidth, int maxHeight) {
        // Example: 400x300 into 200x200 gives scale min(0.5, 0.667) = 0.5, so 200x150. A smaller
        // image is enlarged: 100x50 into 200x200 gives 200x100.
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        return new float[]{width * scale, height * scale};
    }

    /**
     * The file path of a file uri, or the media store's DATA column of a content uri.
     */
    public static String getPath(Uri uri, Context context) {
        // Returns null if the query finds no row. Other schemes, such as file, return uri.getPath
        // directly.
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            String path = null;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
            return path;
        }
        return uri.getPath();
    }

    /**
     * Decodes the file subsampled so its longer side is about maxSize, then fits it in maxSize.
     */
    public static Bitmap loadScaledBitmap(String path, Context context, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled, and no pixels are
        // decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Example: a 4000x3000 file with maxSize 1080. 4000/2 = 2000 ≥ 1080, so sampleSize becomes
        // 2; 4000/4 = 1000 < 1080 stops the loop. The decoded 2000x1500 is then fitted to
        // 1080x810.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        // New options, so inJustDecodeBounds is off and the pixels are decoded.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Only shrinks; a bitmap already within maxSize is returned as decoded.
        if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
            bitmap = resizeBitmap(bitmap, maxSize, maxSize);
        }
        return bitmap;
    }

    /**
     * pathSpec is path:left:top:width:height, the crop given as fractions of the picture.
     */
    public static Bitmap loadBitmap(String pathSpec, Context context) {
        // The path itself must not contain ':', since split takes only the first part as the path.
        String[] parts = pathSpec.split(":");
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // maxSize is the longer screen side, for example 2340 on a 1080x2340 display.
        Bitmap bitmap = loadScaledBitmap(parts[0], context, Math.max(metrics.widthPixels, metrics.heightPixels));
        // Example: fractions 0.1, 0.2, 0.5, 0.5 on a 1000x800 bitmap give left 100, top 80, width
        // 500, height 400.
        int left = (int) (Float.parseFloat(parts[1]) * bitmap.getWidth());
        int top = (int) (Float.parseFloat(parts[2]) * bitmap.getHeight());
        int width = (int) (Float.parseFloat(parts[3]) * bitmap.getWidth());
        int height = (int) (Float.parseFloat(parts[4]) * bitmap.getHeight());
        // left plus width and top plus height must stay within the bitmap, or createBitmap throws
        // IllegalArgumentException.
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    /**
     * Copies the picture at path into the app's folder on external storage, as SaveImageTask
     * does, and asks the media scanner to list it.
     */
    public static void saveImage(String path, Context context) {
        File folder = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.savcrations));
        // mkdirs creates any missing parent folders and leaves an existing folder alone.
        folder.mkdirs();
        // The millisecond timestamp gives each save its own file name.
        File file = new File(folder, "Photo_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = new FileInputStream(path);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at the end of the file; the loop copies in 8 KB chunks.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            in.close();
            out.close();
            // The scan is requested only after the copy finishes; an IOException skips it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
