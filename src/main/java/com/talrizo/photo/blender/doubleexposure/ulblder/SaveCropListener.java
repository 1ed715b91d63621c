/*
 * Returns the crop to the caller. It turns the crop rectangle into fractions of the bitmap size,
 * appends them to the image path and finishes the activity with RESULT_OK.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.view.View;

class SaveCropListener implements View.OnClickListener {
    final AdptE_Utimateacti_cropiing activity;
    SaveCropListener(AdptE_Utimateacti_cropiing activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        RectF croppedRect = activity.cropView.getActualCropRect();
        // For example, a rectangle at (250,100) of size 500x400 on a 1000x800 bitmap gives 0.25,
        // 0.125, 0.5 and 0.5.
        float left = croppedRect.left/activity.sourceBitmap.getWidth();
        float top = croppedRect.top/activity.sourceBitmap.getHeight();
        float width = croppedRect.width()/activity.sourceBitmap.getWidth();
        float height = croppedRect.height()/activity.sourceBitmap.getHeight();
        // Crop rectangle is appended to the path as fractions of the bitmap size
        activity.imagePath += ":" + left + ":" + top + ":" + width + ":" + height;
        Intent data = new Intent();
        data.putExtra("imagePath", activity.imagePath);
        // The flag passes through unchanged from the extras the crop screen received.
        data.putExtra("isDeleted", activity.isDeleted);        
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
