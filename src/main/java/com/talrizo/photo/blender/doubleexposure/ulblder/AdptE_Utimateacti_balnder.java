/*
 * Runs the double-exposure editing screen: a photo is shown in a zoomable view, a background
 * overlay is decoded from bundled assets, and a GPU blend filter combines the two into the image
 * shown on top. The pipeline runs in this order. captureBlendBitmap renders the zoomable view into
 * blendBitmap. loadOverlayImage fills overlayBitmap. applyBlendMode filters blendBitmap with
 * overlayBitmap, and an opacity slider sets the result's alpha. Photos come from camera, gallery
 * or a picker screen through request codes handled in onActivityResult; some pass through a crop
 * screen that answers with code 1921. Slow steps run on new threads behind non-cancelable progress
 * dialogs, whose dismiss listeners take the next step.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.talrizo.photo.blender.doubleexposure.Global;
import com.talrizo.photo.blender.doubleexposure.R;
import com.talrizo.photo.blender.doubleexposure.adapters.BlendCategoryAdapter;
import com.talrizo.photo.blender.doubleexposure.adapters.BlendFilterAdapter;
import com.talrizo.photo.blender.doubleexposure.scalimgviews.ScaleImageTouchListener;
import com.talrizo.photo.blender.doubleexposure.scalimgviews.SubsamplingScaleImageView;
import com.talrizo.photo.blender.doubleexposure.utbgs.AdptE_Utimatebgs_selbckgorund;
import com.talrizo.photo.blender.doubleexposure.utils.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLuminosityBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSubtractBlendFilter;

/**
 * Serves as click, seek-bar and zoomable-view touch listener for its own views. Fields hold the
 * screen's shared state: panel and tab views, the three working bitmaps, the chosen blend mode
 * name and the chosen background.
 */
@SuppressLint("ClickableViewAccessibility")
public class AdptE_Utimateacti_balnder extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ScaleImageTouchListener {
   /**
    * Static, so these bitmaps belong to the class rather than to one screen instance; onDestroy
    * recycles cachedBitmap and sets it to null.
    */
   public static Bitmap sharedBitmap = null , cachedBitmap = null;
    LinearLayout bgPanel, photoPanel, effectPanel;
    RelativeLayout middleLayout,bgTab,photoTab,effectsTab,saveTab;
    ImageButton applyButton;
    ImageView mainImageView;
    RecyclerView bgList, filterList;
    SubsamplingScaleImageView scaleImageView;
    RelativeLayout itemsLayout;
    /**
     * Filled in onCreate in a fixed order (background, photo, effects, save); highlightTab walks
     * both arrays in parallel, so index i of the icons must pair with index i of the labels.
     */
    ImageView[] tabIcons = new ImageView[4];
    TextView[] tabLabels = new TextView[4];
    /**
     * Same pairing rule for the six category tiles and their labels, used by highlightCategory;
     * the indices match the 0 to 5 cases in selectCategory.
     */
    RelativeLayout[] categoryLayouts = new RelativeLayout[6];
    TextView[] categoryLabels = new TextView[6];
    SeekBar opacitySeekBar;
    LinearLayout galleryOption, cameraOption, pixabayOption, tempCameraOption, albumsOption;
    BlendFilterAdapter filterAdapter;
    BlendCategoryAdapter bgAdapter = null;
    /**
     * Set only by selectCategory; it starts as null, so no list adapter is built until a valid
     * index arrives, and an out-of-range index leaves the previous list in place.
     */
    String[] bgNames = null;
    int pendingIndex = 0;
    /**
     * viewWidth is the screen width in pixels and serves as both sides of the square that overlays
     * and blend results are resized to.
     */
    float viewWidth, viewHeight;
    String[] tempNames = null;
    /**
     * An empty selectedFilter means no blend mode has been picked; touch-release handlers and
     * loadOverlayImage then skip blending and show the plain overlay.
     */
    String selectedFilter = "", bgKey = "";
    int categoryIndex = 0;
    /**
     * baseBitmap must be non-null before loadBaseImage runs, because its width and height feed the
     * fit-size calculation; blendBitmap and overlayBitmap must both be non-null for applyBlendMode
     * to do anything.
     */
    Bitmap baseBitmap = null, overlayBitmap = null, blendBitmap = null;
    private File tempFile = null;
    /**
     * Default name of the highlighted background; onCreate replaces it with bgKey minus its
     * prefix.
     */
    String selectedBg = "mou_tm1";

    /**
     * Hex color strings parsed with Color.parseColor; a malformed entry would throw
     * IllegalArgumentException during field initialization or in the onCreate loop.
     */
    String[] colorPalette = new String[]{"#ffffff", "#cccccc", "#999999", "#666666", "#333333", "#000000",
            "#ffee90", "#ffd700", "#daa520", "#b8860b",
            "#ccff66", "#adff2f", "#00fa9a", "#00ff7f",
            "#00ff00", "#32cd32", "#3cb371", "#99cccc",
            "#66cccc", "#339999", "#669999", "#006666",
            "#336666", "#ffcccc", "#ff9999", "#ff6666",
            "#ff3333", "#ff0033", "#cc0033"};
    /**
     * Both colors start as the first palette entry.
     */
    int textColor = Color.parseColor(colorPalette[0]), highlightColor = Color.parseColor(colorPalette[0]);
    int maxSize = 200, brushSize = 25;
    String defaultValue = "0";
    int shadowColor = Color.parseColor("#000000");
    int noColor = Color.parseColor("#ffffff");
    int offset = 0, fullAlpha = 100, orientationMode = 0;
    int lastSelection = -1;
    float rotationAngle = 0f;
    boolean isLoading = false;

    public void onCenterX(View v) {
    }

    public void onCenterXY(View v) {
    }

    public void onCenterY(View v) {
    }

    /**
     * Scale and rotate gestures pass the tag "viewboder" to handleTouchDown, while a plain touch
     * passes "hideboder"; release and move events share one handler each.
     */
    public void onScaleUp(View v) {
        handleTouchUp(v);
    }

    public void onOtherXY(View v) {
    }

    /**
     * Brings the bottom items back; when a blend mode is active it starts a fresh background blend
     * pass.
     */
    public void onWorkCompleted(View v) {
        itemsLayout.setVisibility(View.VISIBLE);
        if (selectedFilter.equals(""))
            return;
        applyBlendInBackground();
    }

    public void onScaleMove(View v) {
        handleTouchMove(v);
    }

    public void onScaleDown(View v) {
        handleTouchDown(v, "viewboder");
    }

    public void onRotateUp(View v) {
        handleTouchUp(v);
    }

    public void onRotateMove(View v) {
        handleTouchMove(v);
    }

    public void onRotateDown(View v) {
        handleTouchDown(v, "viewboder");
    }

    public void onTouchUp(View v) {
        handleTouchUp(v);
    }

    public void onTouchMove(View v) {
        handleTouchMove(v);
    }

    public void onTouchDown(View v) {
        handleTouchDown(v, "hideboder");
    }

    /**
     * The zoomable view reports to this activity through setTouchListener in bindViews. On release
     * the hidden items come back, and when a blend mode is chosen a new pass starts, because the
     * base view may have been panned or zoomed.
     */
    public void onScaleImageTouchUp(View v) {
        itemsLayout.setVisibility(View.VISIBLE);
        if (selectedFilter.equals(""))
            return;
        applyBlendInBackground();
    }

    /**
     * Hides the bottom items while the finger is down on the zoomable view.
     */
    public void onScaleImageTouchDown(View v) {
        itemsLayout.setVisibility(View.GONE);
    }

    private void handleTouchUp(View v) {

    }

    private void handleTouchDown(View v, String tag) {
    }

    private void handleTouchMove(View v) {
    }

    /**
     * Used for the crop screen's result: a non-cancelable dialog blocks input while ImageLoadTask
     * runs on a new thread with the dialog handed to it, and ApplyResultDismissListener gets the
     * path and the isDeleted flag for the step after dismissal.
     */
    private void showProgressDialog(String imagePath, boolean isDeleted) {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.pls_string_nm));
        pd.setCancelable(false);
        pd.show();
        new Thread(new ImageLoadTask(this, imagePath, pd)).start();
        pd.setOnDismissListener(new ApplyResultDismissListener(this, isDeleted, imagePath));
    }

    /**
     * Same dialog-and-thread pattern, with BitmapLoadTask doing the work and BlendDismissListener
     * following up. onCreate passes loading=true, while camera and gallery results pass false.
     */
    private void loadBackground(String imagePath, boolean loading) {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.pls_string_nm));
        pd.setCancelable(false);
        pd.show();
        new Thread(new BitmapLoadTask(this, imagePath, loading, pd)).start();
        pd.setOnDismissListener(new BlendDismissListener(this, loading, imagePath));
    }

    /**
     * Must run after setContentView, since every lookup here depends on the inflated layout. It
     * attaches this activity as listener to the apply, back, tab and source-option views.
     */
    private void bindViews() {
        bgPanel = (LinearLayout) findViewById(R.id.linacoruenviews);
        photoPanel = (LinearLayout) findViewById(R.id.phootlinerview);
        effectPanel = (LinearLayout) findViewById(R.id.filtelinerview);
        middleLayout = (RelativeLayout) findViewById(R.id.ralmiddleviews);
        applyButton = (ImageButton) findViewById(R.id.appdoenrviews);
        scaleImageView = (SubsamplingScaleImageView) findViewById(R.id.imuserviews);
        // Registers this activity so onScaleImageTouchDown and onScaleImageTouchUp receive the
        // zoomable view's touches.
        scaleImageView.setTouchListener(this);
        mainImageView = (ImageView) findViewById(R.id.imgbackgorunblens);
        applyButton.setOnClickListener(this);
        findViewById(R.id.backimgviews).setOnClickListener(this);
        bgTab = (RelativeLayout) findViewById(R.id.relbuttogbs);
        photoTab = (RelativeLayout) findViewById(R.id.buttonphotraltivew);
        effectsTab = (RelativeLayout) findViewById(R.id.buttoneffects);
        saveTab = (RelativeLayout) findViewById(R.id.buttonsaves);
        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.mainrealtiview);
        galleryOption = (LinearLayout) findViewById(R.id.albumphotolienrvew);
        cameraOption = (LinearLayout) findViewById(R.id.cameraphotlineryview);
        pixabayOption = (LinearLayout) findViewById(R.id.pixabaylinervuew);
        tempCameraOption = (LinearLayout) findViewById(R.id.lineryviecmaera);
        albumsOption = (LinearLayout) findViewById(R.id.luneralbumsview);
        galleryOption.setOnClickListener(this);
        cameraOption.setOnClickListener(this);
        pixabayOption.setOnClickListener(this);
        tempCameraOption.setOnClickListener(this);
        albumsOption.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterList = (RecyclerView) findViewById(R.id.reaviefitlre);
        filterList.setHasFixedSize(true);
        // The vertical manager set here is replaced a few lines later by a horizontal one, which
        // is what the filter list ends up using.
        filterList.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterList.setLayoutManager(llm);
        // The filter list shows every name in BlendAssets.blendModeNames; picks go to
        // FilterSelectListener.
        filterAdapter = new BlendFilterAdapter(this, BlendAssets.blendModeNames);
        filterList.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new FilterSelectListener(this));
        bgTab.setOnClickListener(this);
        photoTab.setOnClickListener(this);
        effectsTab.setOnClickListener(this);
        saveTab.setOnClickListener(this);
        // Touches on the main and middle layouts go to separate listeners that receive this
        // activity.
        mainLayout.setOnTouchListener(new HideOverlaysOnTouch(this));
        middleLayout.setOnTouchListener(new HideOverlaysOnTouchAlt(this));
        opacitySeekBar = (SeekBar) findViewById(R.id.skaberopocitys);
        opacitySeekBar.setOnSeekBarChangeListener(this);
        // Must stay after mainImageView is bound, because setProgress fires onProgressChanged,
        // which calls setImageAlpha on it. setImageAlpha works on a 0 to 255 scale, so the
        // starting progress of 90 gives alpha 90/255, about 35 percent opaque.
        opacitySeekBar.setProgress(90);
        itemsLayout = (RelativeLayout) findViewById(R.id.relviitems);
    }

    /**
     * Reached from both the apply button and the save tab. CaptureBitmapTask runs on a new thread
     * with the dialog, and OpenStickerOnDismiss takes over once the dialog closes.
     */
    private void finalizeImage() {
        final ProgressDialog pd = ProgressDialog.show(this, "", getString(R.string.pls_string_nm), true);
        pd.setCancelable(false);
        new Thread(new CaptureBitmapTask(this, pd)).start();
        pd.setOnDismissListener(new OpenStickerOnDismiss(this));
    }

    /**
     * The old adapter is detached first, then the index picks both the tile to highlight and the
     * asset array. For example, i = 4 highlights realctoerys and loads spaceImages. A new adapter
     * is built on each call, and selectedBg is marked in it.
     */
    private void selectCategory(int i) {
        bgList.setAdapter(null);
        if (i == 0) {
            highlightCategory(R.id.relcatorusic);
            bgNames = BlendAssets.animalImages;
        } else if (i == 1) {
            highlightCategory(R.id.realctovfives);
            bgNames = BlendAssets.cityImages;
        } else if (i == 2) {
            highlightCategory(R.id.ralcfoths);
            bgNames = BlendAssets.colorImages;
        } else if (i == 3) {
            highlightCategory(R.id.ractorvueris);
            bgNames = BlendAssets.natureImages;
        } else if (i == 4) {
            highlightCategory(R.id.realctoerys);
            bgNames = BlendAssets.spaceImages;
        } else if (i == 5) {
            highlightCategory(R.id.ralcothre);
            bgNames = BlendAssets.sunsetImages;
        }
        if (bgNames != null) {
            bgAdapter = new BlendCategoryAdapter(this, bgNames);
            bgList.setAdapter(bgAdapter);
            bgAdapter.setOnItemClickListener(new OnItemPickedListener(this));
            bgAdapter.setSelectedItem(selectedBg);
        }
    }

    /**
     * Closes only the first visible panel, checked in the order background, photo, effects.
     * highlightTab(0) matches no tab's id, so every tab returns to its plain color. The exit
     * dialog appears only when no panel is open.
     */
    @Override
    public void onBackPressed() {
        if (bgPanel.getVisibility() == View.VISIBLE) {
            bgPanel.setVisibility(View.GONE);
            highlightTab(0);
        } else if (photoPanel.getVisibility() == View.VISIBLE) {
            photoPanel.setVisibility(View.GONE);
            highlightTab(0);
        } else if (effectPanel.getVisibility() == View.VISIBLE) {
            effectPanel.setVisibility(View.GONE);
            highlightTab(0);
        } else {
            showExitDialog();
        }
    }

    /**
     * Cancelable, so tapping outside or pressing back dismisses it like "No"; "Yes" goes to
     * DialogCancelFinish.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure want to exit without saving?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogCancelFinish(this));
        builder.setNegativeButton("No", new CancelListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * WorkThenDismissRunner runs on a new thread with the dialog; ReapplyOnDismiss runs once the
     * dialog is dismissed.
     */
    private void applyBlendInBackground() {
        final ProgressDialog pd = ProgressDialog.show(this, "", getString(R.string.pls_string_nm), true);
        pd.setCancelable(false);
        new Thread(new WorkThenDismissRunner(this, pd)).start();
        pd.setOnDismissListener(new ReapplyOnDismiss(this));
    }

    /**
     * Draws the zoomable view, at its current zoom and pan, into a new ARGB_8888 bitmap of the
     * view's size. At 4 bytes per pixel, a 1080 by 1080 view needs about 4.7 MB. A zero width or
     * height makes createBitmap throw, and that is caught below.
     */
    public void captureBlendBitmap() {
        try {
            blendBitmap = Bitmap.createBitmap(scaleImageView.getWidth(), scaleImageView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(blendBitmap);
            scaleImageView.draw(canvas);
        } catch (Error e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
                return;
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
                return;
            }
        }
        // Fall back to the view's drawing cache when drawing into a new bitmap failed
        if (blendBitmap == null) {
            try {
                // The cache is turned on just for the copy and turned off right after, so the view
                // does not keep it.
                scaleImageView.setDrawingCacheEnabled(true);
                blendBitmap = Bitmap.createBitmap(scaleImageView.getDrawingCache());
                scaleImageView.setDrawingCacheEnabled(false);
            } catch (Error e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * errorCode is handed to DialogButtonFinish, which runs on "Yes"; "No" and cancel only close
     * the dialog.
     */
    public void showErrorDialog(final int errorCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Oops! Something went wrong!!! Please try again.");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogButtonFinish(this, errorCode));
        builder.setNegativeButton("No", new CancelListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Reads the named overlay's raw bytes from BlendAssets, decodes them, then resizes to
     * viewWidth on both sides. On a 1080-pixel-wide screen the target is 1080 by 1080. When both
     * working bitmaps exist, the filter list's previews are refreshed. Then either the plain
     * overlay is shown or the current blend mode is reapplied.
     */
    public void loadOverlayImage(final String selectedOverlay) {
        byte data[] = BlendAssets.loadRawBytes(this, selectedOverlay);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        overlayBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        overlayBitmap = ImageUtils.resizeBitmap(overlayBitmap, (int) viewWidth, (int) viewWidth);
        if (blendBitmap != null && overlayBitmap != null) {
            filterAdapter.setPreviewBitmaps(blendBitmap, overlayBitmap);
        }
        if (selectedFilter.equals("")) {
            mainImageView.setImageBitmap(overlayBitmap);
        } else {
            applyBlendMode(selectedFilter);
        }
    }

    /**
     * Requires baseBitmap to be set, since its size drives the fit calculation. The file is shown
     * by path in the zoomable view, which is rotated to match its EXIF orientation. The view is
     * then zoomed so the fitted frame's shorter side fills the screen width. IOException from
     * reading EXIF goes to the caller.
     */
    public void loadBaseImage(final String filePath) throws IOException {
        float displaySize = viewWidth;
        // Reset first so the switch below starts from ORIENTATION_0; the mirrored cases therefore
        // end up at ORIENTATION_0.
        scaleImageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_0);
        float frameSize[] = ImageUtils.getFitSize(baseBitmap.getWidth(), baseBitmap.getHeight(), (int) ( displaySize), (int) ( displaySize));
        scaleImageView.setImage(ImageSource.uri(Uri.fromFile(new File(filePath))));
        ExifInterface exif = new ExifInterface(filePath);
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                scaleImageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                scaleImageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                scaleImageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_270);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                // Mirrored images keep the orientation already set
                break;
            default:
                scaleImageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_0);
                break;
        }
        float scale;
        // Picks the smaller fitted dimension, because a larger ratio means a smaller side. Worked
        // example with a 1080 display and a 600 by 900 frame: 1080/600 = 1.8 beats 1080/900 = 1.2,
        // so the scale becomes 1080/600 = 1.8.
        if (displaySize / frameSize[0] > displaySize / frameSize[1]) {
            scale = frameSize[0];
        } else {
            scale = frameSize[1];
        }
        scale = displaySize / scale;
        scaleImageView.setScaleAndCenter(scale, scaleImageView.getCenter());
        // Center-crop as the minimum scale keeps the user from zooming out past the point where
        // the image fills the view.
        scaleImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        if (blendBitmap != null && overlayBitmap != null) {
            filterAdapter.setPreviewBitmaps(blendBitmap, overlayBitmap);
        }
        // Reblends with whatever blendBitmap already holds; this method does not capture the view
        // again.
        if (!selectedFilter.equals("")) {
            applyBlendMode(selectedFilter);
        }
    }

    /**
     * Same dialog pattern, with CaptureThenDismissRunner on a new thread and ReapplyOnDismissAlt
     * after dismissal.
     */
    public void applyFilterInBackground() {
        final ProgressDialog pd = ProgressDialog.show(this, "", getString(R.string.pls_string_nm), true);
        pd.setCancelable(false);
        new Thread(new CaptureThenDismissRunner(this, pd)).start();
        pd.setOnDismissListener(new ReapplyOnDismissAlt(this));
    }

    /**
     * The tile whose id matches gets the dark border and accent-colored label, and every other
     * tile gets the light border and black label. Both category arrays must be filled first, which
     * onCreate does before calling selectCategory.
     */
    public void highlightCategory(int viewId) {
        for (int i = 0; i < categoryLayouts.length; i++) {
            if (categoryLayouts[i].getId() == viewId) {
                categoryLayouts[i].setBackgroundResource(R.drawable.darkborderapps);
                categoryLabels[i].setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            } else {
                categoryLayouts[i].setBackgroundResource(R.drawable.broderlightaps);
                categoryLabels[i].setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        }
    }

    /**
     * One handler for all registered views, dispatched on view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.appdoenrviews:
                highlightTab(0);
                finalizeImage();
                break;
            case R.id.backimgviews:
                onBackPressed();
                break;
            case R.id.relcatorusic:
                selectCategory(0);
                break;
            case R.id.realctovfives:
                selectCategory(1);
                break;
            case R.id.ralcfoths:
                selectCategory(2);
                break;
            case R.id.ractorvueris:
                selectCategory(3);
                break;
            case R.id.realctoerys:
                selectCategory(4);
                break;
            case R.id.ralcothre:
                selectCategory(5);
                break;
            // Each panel tab highlights its own icon and shows its panel while hiding the other
            // two, so at most one panel is open after a tab click.
            case R.id.relbuttogbs:
                highlightTab(R.id.imgbuttbgs);
                bgPanel.setVisibility(View.VISIBLE);
                photoPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                break;
            case R.id.buttonphotraltivew:
                highlightTab(R.id.buttonphtoimgview);
                bgPanel.setVisibility(View.GONE);
                photoPanel.setVisibility(View.VISIBLE);
                effectPanel.setVisibility(View.GONE);
                break;
            case R.id.buttoneffects:
                highlightTab(R.id.btneflineryvei);
                bgPanel.setVisibility(View.GONE);
                photoPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.buttonsaves:
                highlightTab(R.id.batsavitmview);
                finalizeImage();
                break;
            // The camera writes to ".temp.jpg" at the external storage root. The FileProvider
            // authority is the package name plus ".provider". Every activity that can handle the
            // capture intent gets read and write permission on that URI, because the camera app
            // must write to it. Result 1923 loads the photo directly.
            case R.id.cameraphotlineryview:
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                tempFile = new File(Environment.getExternalStorageDirectory(), ".temp.jpg");
                if (tempFile != null) {
                    Uri photoUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", tempFile);
                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(cameraIntent, 1923);
                }
                break;
            case R.id.albumphotolienrvew:
                // A chooser over ACTION_PICK for any image type; result 1924 loads the chosen
                // image directly, without cropping.
                Intent gallery = new Intent();
                gallery.setType("image/*");
                gallery.setAction(Intent.ACTION_PICK);
                startActivityForResult(Intent.createChooser(gallery, getResources().getString(R.string.picturechoose_string_nm)), 1924);
                break;
            case R.id.pixabaylinervuew:
                // Opens the background picker screen; its choice comes back through
                // Global.selectedImagePath under request 1925.
                startActivityForResult(new Intent(AdptE_Utimateacti_balnder.this, AdptE_Utimatebgs_selbckgorund.class), 1925);
                break;
            // Same capture setup as the other camera option, but result 1926 sends the photo to
            // the crop screen instead of loading it.
            case R.id.lineryviecmaera:
                Intent cameraIntent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                tempFile = new File(Environment.getExternalStorageDirectory(), ".temp.jpg");
                if (tempFile != null) {
                    Uri photoUri1 = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", tempFile);
                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(cameraIntent1, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, photoUri1, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    cameraIntent1.putExtra(MediaStore.EXTRA_OUTPUT, photoUri1);
                    cameraIntent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(cameraIntent1, 1926);
                }
                break;
            case R.id.luneralbumsview:
                // Same picker as the gallery option, but result 1927 routes the image through the
                // crop screen.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.picturechoose_string_nm)), 1927);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen must be set before setContentView inflates the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.blnder_activity);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        viewWidth = displaymetrics.widthPixels;
        // Screen height minus the title dimension plus the footer dimension, each truncated to
        // int. For example, 1920 - 150 + 160 gives 1930.
        viewHeight = displaymetrics.heightPixels - (int) getResources().getDimension(R.dimen.tittlehight) + (int) getResources().getDimension(R.dimen.hgthfooter);
        bindViews();
        Bundle bundle = getIntent().getExtras();

        // Without extras, no background is loaded and categoryIndex stays 0. With extras, bgKey is
        // fixed and the category index defaults to 0 when "cateNamePosition" is missing.
        if (bundle != null) {
            String imagePath = bundle.getString("imagePath");

            bgKey = "blnder_animal1";
            categoryIndex = bundle.getInt("cateNamePosition",0);
            // Starts before the tab, category and list setup further down in onCreate.
            loadBackground(imagePath, true);
        }
        tabIcons[0] = (ImageView) findViewById(R.id.imgbuttbgs);
        tabIcons[1] = (ImageView) findViewById(R.id.buttonphtoimgview);
        tabIcons[2] = (ImageView) findViewById(R.id.btneflineryvei);
        tabIcons[3] = (ImageView) findViewById(R.id.batsavitmview);
        tabLabels[0] = (TextView) findViewById(R.id.buttonbgtextview);
        tabLabels[1] = (TextView) findViewById(R.id.buttonphtos);
        tabLabels[2] = (TextView) findViewById(R.id.bttexteffects);
        tabLabels[3] = (TextView) findViewById(R.id.buttonsavetexts);
        // The background tab starts highlighted, and it must come after both tab arrays are
        // filled.
        highlightTab(R.id.imgbuttbgs);
        categoryLayouts[0] = (RelativeLayout) findViewById(R.id.relcatorusic);
        categoryLayouts[1] = (RelativeLayout) findViewById(R.id.realctovfives);
        categoryLayouts[2] = (RelativeLayout) findViewById(R.id.ralcfoths);
        categoryLayouts[3] = (RelativeLayout) findViewById(R.id.ractorvueris);
        categoryLayouts[4] = (RelativeLayout) findViewById(R.id.realctoerys);
        categoryLayouts[5] = (RelativeLayout) findViewById(R.id.ralcothre);
        categoryLabels[0] = (TextView) findViewById(R.id.texcatoryveiws);
        categoryLabels[1] = (TextView) findViewById(R.id.texcatorviews);
        categoryLabels[2] = (TextView) findViewById(R.id.textcatofotuhs);
        categoryLabels[3] = (TextView) findViewById(R.id.textctoyniners);
        categoryLabels[4] = (TextView) findViewById(R.id.texctoruviewones);
        categoryLabels[5] = (TextView) findViewById(R.id.exvicathree);
        bgList = (RecyclerView) findViewById(R.id.raclyviewbg);
        bgList.setHasFixedSize(true);
        bgList.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bgList.setLayoutManager(layoutManager);
        // Strips the prefix so the name matches adapter items; for example "blnder_animal1"
        // becomes "animal1". The prefix has no regex metacharacters, so replaceAll removes it
        // literally.
        if (bgKey.contains("blnder_")) {
            selectedBg = bgKey.replaceAll("blnder_", "");
        }
        // Must run after the category arrays and bgList are set up, since it highlights tiles and
        // attaches an adapter to the list.
        selectCategory(categoryIndex);
        final HorizontalScrollView scrollView = (HorizontalScrollView) findViewById(R.id.hroiscrlviews);
      // Only indices 4 and 5 trigger the scroll; post defers ScrollRunnable to the UI thread's
      // message queue, after onCreate returns.
      if (categoryIndex > 3) {
            scrollView.post(new ScrollRunnable(this, scrollView));
       }

        // Parses every palette entry into a local array, so a bad hex string fails here.
        int[] palette = new int[colorPalette.length];
        for (int i = 0; i < palette.length; i++) {
            palette[i] = Color.parseColor(colorPalette[i]);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Also fires for programmatic changes such as setProgress(90) in bindViews, since fromUser is
     * not checked; the raw progress becomes the overlay's alpha.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(seekBar.getId() ==  R.id.skaberopocitys){
            mainImageView.setImageAlpha(progress);
        }
    }

    /**
     * An id that matches no icon, such as 0, resets every tab; icons are tinted through a color
     * filter, and labels are recolored.
     */
    public void highlightTab(int viewId) {
        for (int i = 0; i < tabIcons.length; i++) {
            if (tabIcons[i].getId() == viewId) {
                tabIcons[i].setColorFilter(ContextCompat.getColor(this, R.color.colorAccent));
                tabLabels[i].setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            } else {
                tabIcons[i].setColorFilter(ContextCompat.getColor(this, R.color.apptranprnt));
                tabLabels[i].setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        }
    }

    /**
     * Returns early unless both bitmaps exist. The name is matched exactly against sixteen mode
     * strings, and the overlay becomes the filter's second input. An unmatched name sets no blend
     * filter, so only the base is rendered. Rendering runs on the calling thread.
     */
    public void applyBlendMode(String type) {
        if (blendBitmap == null || overlayBitmap == null)
            return;
        GPUImage gpuImage = new GPUImage(this);
        if (type.equals("Difference")) {
            GPUImageDifferenceBlendFilter bf = new GPUImageDifferenceBlendFilter();
            bf.setBitmap(overlayBitmap);
            gpuImage.setFilter(bf);
        } else if (type.equals("Color Burn")) {
            GPUImageColorBurnBlendFilter bf = new GPUImageColorBurnBlendFilter();
            bf.setBitmap(overlayBitmap);
            gpuImage.setFilter(bf);
        } else if (type.equals("Color Dodge")) {
            GPUImageColorDodgeBlendFilter bf = new GPUImageColorDodgeBlendFilter();
            bf.setBitmap(overlayBitmap);
            gpuImage.setFilter(bf);
        } else if (type.equals("Darken")) {
            GPUImageDarkenBlendFilter bf = new GPUImageDarkenBlendFilter();
            bf.setBitmap(overlayBitmap);
            gpuImage.setFilter(bf);
        } else if (type.equals("Exclusion")) {
            GPUImageExclusionBlendFilter bf = new GPUImageExclusionBlendFilter();
            bf.setBitmap(overlayBitmap);
            gpuImage.setFilter(bf);
        } else if (type.equals("Hard Light")) {
            GPUImageHardLightBlendFilter bf = new GPUImageHardLightBlendFilter();
            bf.setBitmap(overlayBitmap);
            gpuImage.setFilter(bf);
        } else if (type.equals("Lighten")) {
            GPUImageLightenBlendFilter bf = new GPUImageLightenBlendFilter();
            bf.setBitmap(overlayBitmap);
            gpuImage.setFilter(bf);
        } else if (type.equals("Add")) {
            GPUImageAddBlendFilter bf = new GPUImageAddBlendFilter();
            bf.setBitmap(overlayBitmap);
            gpuImage.setFilter(bf);
        } else if (type.equals("Divide")) {
            GPUImageDivideBlendFilter bf = new GPUImageDivideBlendFilter();
            bf.setBitmap(overlayBitmap);
            gpuImage.setFilter(bf);
        } else if (type.equals("Multiply")) {
            GPUImageMultiplyBlendFilter bf = new GPUImageMultiplyBlendFilter();
            bf.setBitmap(overlayBitmap);
            gpuImage.setFilter(bf);
        } else if (type.equals("Overlay")) {
            GPUImageOverlayBlendFilter bf = new GPUImageOverlayBlendFilter();
            bf.setBitmap(overlayBitmap);
            gpuImage.setFilter(bf);
        } else if (type.equals("Screen")) {
            GPUImageScreenBlendFilter bf = new GPUImageScreenBlendFilter();
            bf.setBitmap(overlayBitmap);
            gpuImage.setFilter(bf);
        } else if (type.equals("Luminosity")) {
            GPUImageLuminosityBlendFilter bf = new GPUImageLuminosityBlendFilter();
            bf.setBitmap(overlayBitmap);
            gpuImage.setFilter(bf);
        } else if (type.equals("Linear Burn")) {
            GPUImageLinearBurnBlendFilter bf = new GPUImageLinearBurnBlendFilter();
            bf.setBitmap(overlayBitmap);
            gpuImage.setFilter(bf);
        } else if (type.equals("Soft Light")) {
            GPUImageSoftLightBlendFilter bf = new GPUImageSoftLightBlendFilter();
            bf.setBitmap(overlayBitmap);
            gpuImage.setFilter(bf);
        } else if (type.equals("Subtract")) {
            GPUImageSubtractBlendFilter bf = new GPUImageSubtractBlendFilter();
            bf.setBitmap(overlayBitmap);
            gpuImage.setFilter(bf);
        }
        // The captured view image is the base input, and the overlay set above is blended onto it.
        gpuImage.setImage(blendBitmap);
        gpuImage.requestRender();
        try {
            // The result is resized to a viewWidth square before display; any failure is only
            // printed, and the previous image stays.
            mainImageView.setImageBitmap(ImageUtils.resizeBitmap(gpuImage.getBitmapWithFilterApplied(), (int) viewWidth, (int) viewWidth));
        } catch (Error e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Most codes need RESULT_OK plus either data or one of 1923, 1926 or 1925, since camera
     * captures written through EXTRA_OUTPUT may return no data. Code 1925 is also handled
     * separately below, whatever the result code. Exceptions in most branches are swallowed, so a
     * failed load leaves the screen unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && (data != null || requestCode == 1923 || requestCode == 1926 || requestCode == 1925)) {
            if (requestCode == 1923) {
                // The camera result is read from tempFile, set when the capture intent was built,
                // not from the returned intent.
                final File mTempFile = tempFile;
                if (mTempFile != null) {
                    try {
                        String imagePath = ImageUtils.getPath(Uri.fromFile(mTempFile), this);
                        if (imagePath != null && !imagePath.equals("")) {
                            loadBackground(imagePath, false);
                        }
                    } catch (Exception e) {
                    }
                }
            }
            if (requestCode == 1924) {
                try {
                    Uri imageUri = data.getData();
                    if (imageUri != null) {
                        String imagePath = ImageUtils.getPath(imageUri, this);
                        if (imagePath != null && !imagePath.equals("")) {
                            loadBackground(imagePath, false);
                        }
                    }
                } catch (Exception e) {
                }
            }
            if (requestCode == 1926) {
                File mTempFile1 = tempFile;
                if (mTempFile1 != null) {
                    try {
                        String imagePath = ImageUtils.getPath(Uri.fromFile(mTempFile1), this);
                        if (imagePath != null && !imagePath.equals("")) {
                            // isDeleted is true for camera photos and false for album or picker
                            // images; it travels through the crop screen and back to
                            // showProgressDialog.
                            Intent cropIntent = new Intent(AdptE_Utimateacti_balnder.this, AdptE_Utimateacti_cropiing.class);
                            cropIntent.putExtra("imagePath", imagePath);
                            cropIntent.putExtra("isDeleted", true);
                            startActivityForResult(cropIntent, 1921);
                        }
                    } catch (Exception e) {
                    }
                }
            }
            if (requestCode == 1927 && data != null) {
                try {
                    Uri imageUri = data.getData();
                    if (imageUri != null) {
                        String imagePath = ImageUtils.getPath(imageUri, this);
                        if (imagePath != null && !imagePath.equals("")) {
                            Intent cropIntent = new Intent(AdptE_Utimateacti_balnder.this, AdptE_Utimateacti_cropiing.class);
                            cropIntent.putExtra("imagePath", imagePath);
                            cropIntent.putExtra("isDeleted", false);
                            startActivityForResult(cropIntent, 1921);
                        }
                    }
                } catch (Exception e) {
                }
            }
            // The crop screen returns the final path and the isDeleted flag in its extras; missing
            // extras throw and are printed.
            if (requestCode == 1921) {
                try {
                    Bundle bundle = data.getExtras();
                    String selectedPath = bundle.getString("imagePath");
                    boolean isDeleted = bundle.getBoolean("isDeleted");
                    showProgressDialog(selectedPath, isDeleted);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs regardless of result code; the global path is cleared after the crop screen starts,
        // so a later return under 1925 does not reuse it.
        if (requestCode == 1925) {
            try {
                if (Global.selectedImagePath != null && !Global.selectedImagePath.equals("")) {
                    Intent cropIntent = new Intent(AdptE_Utimateacti_balnder.this, AdptE_Utimateacti_cropiing.class);
                    cropIntent.putExtra("imagePath", Global.selectedImagePath);
                    cropIntent.putExtra("isDeleted", false);
                    startActivityForResult(cropIntent, 1921);
                    Global.selectedImagePath = null;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Cache clearing runs on a new thread, while Glide's memory clear stays on the main thread, as
     * Glide requires. Each working bitmap is recycled and nulled, and the gc calls only request
     * collection.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            new Thread(new ClearImageCacheRunner(this)).start();
            Glide.get(this).clearMemory();
            colorPalette = null;
           if(overlayBitmap != null){
                overlayBitmap.recycle();
                overlayBitmap = null;
            }
            if (blendBitmap != null) {
                blendBitmap.recycle();
                blendBitmap = null;
            }
            if (baseBitmap != null) {
                baseBitmap.recycle();
                baseBitmap = null;
            }
            if (cachedBitmap != null) {
                cachedBitmap.recycle();
                cachedBitmap = null;
            }
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
