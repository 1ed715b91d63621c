/*
 * Screen that loads the image named by the "imagePath" extra into a crop view, locked at 1:1 to
 * start. Each ratio button's listener receives this activity and changes the crop view's aspect
 * ratio, and the free button unlocks it. The save listener reads cropView and sourceBitmap, adds
 * the crop rectangle to imagePath and returns it with isDeleted as the result. On destroy the
 * view's image is cleared before the bitmap is recycled.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.talrizo.photo.blender.doubleexposure.R;
import com.talrizo.photo.blender.doubleexposure.utils.ImageUtils;
import com.edmodo.cropper.CropImageView;

public class AdptE_Utimateacti_cropiing extends Activity {

    Button customCropButton;
    /**
     * Shared with the save listener, which divides the crop rectangle by this bitmap's size.
     */
    Bitmap sourceBitmap;
    RelativeLayout imageLayout, titleLayout;
    RelativeLayout cropLayout;
    /**
     * Package-visible so the ratio and save listener classes can reach it.
     */
    CropImageView cropView;
    Button squareCropButton;
    Button ratio12Button, ratio53Button, ratio35Button, ratio57Button, ratio45Button, ratio47Button;
    Button ratio21Button, ratio34Button, ratio43Button, ratio54Button, ratio916Button, ratio23Button;
    Button ratio32Button, ratio56Button, ratio169Button;
    ImageButton confirmButton;
    /**
     * Replaced by the extra when one is present; the save listener appends the crop fractions to
     * it.
     */
    String imagePath = "";
    /**
     * Not used for cropping here; it is read from the extras and returned unchanged in the result.
     */
    boolean isDeleted = false;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.croping_activity);

        titleLayout = (RelativeLayout) findViewById(R.id.tittldilogview);
        imageLayout = (RelativeLayout) findViewById(R.id.cropvimgviews);
        cropLayout = (RelativeLayout) findViewById(R.id.rlacropbutton);

        cropView = (CropImageView) findViewById(R.id.crpimivew);
        confirmButton = (ImageButton) findViewById(R.id.cropimgbuttonsviews);
        customCropButton = (Button) findViewById(R.id.crop_cutome);
        squareCropButton = (Button) findViewById(R.id.squarecrop_);
        ratio12Button = (Button) findViewById(R.id.crop_12);
        ratio21Button = (Button) findViewById(R.id.crop_21);
        ratio23Button = (Button) findViewById(R.id.crop_23);
        ratio32Button = (Button) findViewById(R.id.crop_32);
        ratio34Button = (Button) findViewById(R.id.crop_34);
        ratio35Button = (Button) findViewById(R.id.crop_35);
        ratio43Button = (Button) findViewById(R.id.crop_43);
        ratio45Button = (Button) findViewById(R.id.crop_45);
        ratio47Button = (Button) findViewById(R.id.crop_47);
        ratio53Button = (Button) findViewById(R.id.crop_53);
        ratio54Button = (Button) findViewById(R.id.crop_54);
        ratio56Button = (Button) findViewById(R.id.crop_56);
        ratio57Button = (Button) findViewById(R.id.crop_57);
        ratio916Button = (Button) findViewById(R.id.crop_916);
        ratio169Button = (Button) findViewById(R.id.crop_169);
        
        // The display size sets both the load size limit and the upscale check below.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        
        int screenWidth = dm.widthPixels;     
        int screenHeight = dm.heightPixels;            
        
        Bundle extras = getIntent().getExtras();
        
        // With no extras, no image is loaded and the crop view is left empty.
        if (extras != null){
            try{
                // The title bar height is subtracted so the image area excludes it, e.g. 1920 -
                // 120 = 1800 usable pixels.
                float tittlehight = (int)getResources().getDimension(R.dimen.tittlehight);
                screenHeight = screenHeight-(int)tittlehight;

                // The crop view is locked to 1:1 before the image arrives, so the first crop box
                // is square.
                imagePath = extras.getString("imagePath");
                isDeleted = extras.getBoolean("isDeleted");
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(1, 1); 

                int maxBitmapSize;
                // The larger screen side becomes the load limit: on 1080x1800 that is 1800.
                if (screenWidth > screenHeight) {
                    maxBitmapSize = screenWidth;
                } else{
                    maxBitmapSize = screenHeight;
                }
                sourceBitmap = ImageUtils.loadScaledBitmap(imagePath,
                        AdptE_Utimateacti_cropiing.this, maxBitmapSize);

                // Only an image smaller than the screen on both sides is resized to the screen
                // size. A 600x400 image on 1080x1800 qualifies, while 1200x400 does not.
                if (sourceBitmap.getWidth() < screenWidth && sourceBitmap.getHeight() < screenHeight) {
                    sourceBitmap = ImageUtils.resizeBitmap(sourceBitmap, screenWidth, screenHeight);
                }

                cropView.setImageBitmap(sourceBitmap);
            } catch (Error | Exception e) {
                e.printStackTrace();
                finish();
                return;
            }
        }

        // Each listener keeps this activity and later reads or changes its package-visible fields.
        findViewById(R.id.cropimgbuttons).setOnClickListener(new CropCancelListener(this));
        confirmButton.setOnClickListener(new SaveCropListener(this));

        // The free button turns off the fixed ratio. Each ratio button below turns it back on with
        // its own width:height pair.
        customCropButton.setOnClickListener(new FreeRatioListener(this));

        squareCropButton.setOnClickListener(new Ratio1x1Listener(this));

        ratio12Button.setOnClickListener(new Ratio1x2Listener(this));

        ratio21Button.setOnClickListener(new Ratio2x1Listener(this));

        ratio23Button.setOnClickListener(new Ratio2x3Listener(this));

        ratio32Button.setOnClickListener(new Ratio3x2Listener(this));

        ratio34Button.setOnClickListener(new Ratio3x4Listener(this));

        ratio35Button.setOnClickListener(new Ratio35Listener(this));

        ratio43Button.setOnClickListener(new Ratio43Listener(this));

        ratio45Button.setOnClickListener(new Ratio45Listener(this));

        ratio47Button.setOnClickListener(new Ratio47Listener(this));

        ratio53Button.setOnClickListener(new Ratio53Listener(this));

        ratio54Button.setOnClickListener(new Ratio5x4Listener(this));

        ratio56Button.setOnClickListener(new Ratio5x6Listener(this));

        ratio57Button.setOnClickListener(new Ratio5x7Listener(this));

        ratio916Button.setOnClickListener(new Ratio9x16Listener(this));

        ratio169Button.setOnClickListener(new Ratio16x9Listener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view's image is cleared first so the view never draws the bitmap after it has been
        // recycled.
        if (cropView != null) {
            cropView.setImageBitmap(null);
            cropView = null;
        }
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }

        titleLayout  = null;
        imageLayout  = null;

        // These calls only ask the runtime to finalize objects and collect garbage; the runtime
        // decides when that happens.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}
