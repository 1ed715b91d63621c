/*
 * Runs an editing screen where picture stickers and text images are laid over a photo in
 * subEditorLayout, then adjusted and saved. Each sticker is a StickerView child of stickerFrame,
 * and a sticker whose border is visible counts as selected: the seek bars and colour controls act
 * on the first such child they find, the arrow buttons on every one, and updateStickerControls
 * copies the touched sticker's values back into the controls. Text is made in a separate activity
 * started with request code 908; its result adds a sticker from the static capturedBitmap, which a
 * click on invisibleLayout fills by drawing subEditorLayout. Erasing zooms subEditorLayout around
 * the edited sticker through setStickerZoomed, and resetStickerStates undoes that zoom and clears
 * every selection. onCreate must run initViews before initPagers and before wiring the colour
 * picker, because the later steps use fields the earlier ones set.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talrizo.photo.blender.doubleexposure.R;
import com.talrizo.photo.blender.doubleexposure.editorarry.RepeatTouchListener;
import com.talrizo.photo.blender.doubleexposure.editorarry.StickerAssets;
import com.talrizo.photo.blender.doubleexposure.text.add.Text_picss;
import com.talrizo.photo.blender.doubleexposure.viewpager.adapter.CategoryPagerAdapter;
import com.talrizo.photo.blender.doubleexposure.viewpager.adapter.RainbowPagerAdapter;
import com.talrizo.photo.blender.doubleexposure.viewpager.sliding.tab.strip.PagerSlidingTabStrip;
import com.evlalor.view.component.StickerInfo;
import com.evlalor.view.component.StickerListener;
import com.evlalor.view.component.StickerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import uz.shift.colorpicker.LineColorPicker;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Acts as its own click, seek bar and sticker listener, so each view wired in initViews and each
 * StickerView created in addSticker or onDuplicate reports back into the methods of this class.
 */
@SuppressLint("ClickableViewAccessibility")
public class TExt_sticer_activty extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ValueCallback, StickerListener {
    /**
     * Static, so it outlives this activity instance. The invisibleLayout click sets it to a
     * drawing of subEditorLayout, and onActivityResult for request 908 adds it as a new sticker
     * only when it is not null.
     */
    public static Bitmap capturedBitmap = null;
    RelativeLayout relItemEditor;
    RelativeLayout relItemErase;
    RelativeLayout relItemOpacity;
    RelativeLayout relAllItem1;
    /**
     * Fragment placed in itemFrame; initViews attaches it to stickerFrame, itemFrame and
     * itemsButton before showing it, and the items button calls setActive(true) on it when the
     * frame slides in.
     */
    public LayersPanel layersPanel;
    RelativeLayout subEditorLayout;
    LinearLayout opacityLayout;
    CategoryPagerAdapter stickerSourceAdapter;
    PagerSlidingTabStrip subCategoryTabStrip;
    /**
     * Screen width in pixels, and screen height less two margin dimensions, both measured once in
     * onCreate.
     */
    float pallateHeight;
    float pallateWidth;
    RainbowPagerAdapter rainbowAdapter;
    PagerSlidingTabStrip stickerTypeTabStrip;
    FrameLayout stickerFrame;
    RelativeLayout relAllItem3;
    RelativeLayout relAllItem2;
    private SeekBar opacitySeekBar;
    private LinearLayout editorControlLayout;
    private LinearLayout itemEditorLayout;
    private LineColorPicker colorPicker;
    private SeekBar hueSeekBar;
    private RelativeLayout relViewItems;
    private RelativeLayout relSave;
    private RelativeLayout relText;
    private RelativeLayout mainEditorLayout;
    private ViewPager subCategoryPager;
    private ViewPager stickerTypePager;
    private Typeface typeface;
    private Typeface subTypeTypeface;
    private InterstitialAd interstitialAd;
    private Button eraseButton;
    private Button undoEraseButton;
    private Button redoEraseButton;
    private SeekBar eraseSeekBar;
    private RelativeLayout eraseLayout;
    ImageView mainImageView;
    ImageView saveImageView;
    public Button itemsButton;
    LinearLayout colorLayout;
    /**
     * Colour type stamped into the StickerInfo of the next sticker addSticker builds;
     * onActivityResult sets it to "colored" for text stickers and onValuesSelected to the value it
     * receives.
     */
    String colorType;
    LinearLayout positionLayout;
    RelativeLayout seekBarLayout;
    RelativeLayout relItemColor;
    public FrameLayout itemFrame;
    /**
     * This field and the text style fields below make a round trip: openTextEditor sends them
     * under matching keys and onActivityResult overwrites them from the result, so each new text
     * starts from the style of the previous one.
     */
    int bgAlpha = 0;
    /**
     * Background colour of the next text, as last returned by the text editor.
     */
    int bgColor = Color.BLACK;
    String bgDrawable = "0";
    Bitmap userImageBitmap = null;
    /**
     * Font file name sent to the text editor; a result that lacks the key sets it to the empty
     * string.
     */
    String fontName = "fnttxts02.otf";
    /**
     * Icons of the four item tabs in the order editor, colour, opacity, erase; itemLabels holds
     * the matching labels at the same indices. highlightItem tints one pair, and index 3, the
     * erase pair, is also tinted directly whenever erase mode changes.
     */
    private ImageView[] itemIcons = new ImageView[4];
    /**
     * Passed with repeatInterval as the first two arguments of each arrow button's
     * RepeatTouchListener in onCreate.
     */
    int repeatInitialInterval = 200;
    private boolean toggleState = false;
    int repeatInterval = 25;
    float rotationValue = 0.0f;
    int shadowColor = Color.BLACK;
    int shadowProgress = 0;
    /**
     * Colour last chosen for a sticker; it seeds the AmbilWarna dialog and is kept in step with
     * the colour picker by updateStickerControls, setStickerColor and request 1019.
     */
    int selectedColor = Color.parseColor("#ffffff");
    String textValue = "";
    int textAlpha = 100;
    /**
     * Colour of the next text, as last returned by the text editor.
     */
    int textColor = Color.WHITE;
    private TextView[] itemLabels = new TextView[4];

    /**
     * Leaves erase mode for the sticker being edited: hides the erase controls, untints the erase
     * tab and unzooms the canvas. Without a sticker that is both bordered and in edit mode it does
     * nothing, so the tab clicks that call it need no selection.
     */
    private void resetEraseMode() {
        View v = getEditingSticker();
        if (v != null) {
            this.eraseButton.setVisibility(View.GONE);
            this.eraseLayout.setVisibility(View.GONE);
            this.saveImageView.setVisibility(View.GONE);
            this.itemIcons[3].setColorFilter(getResources().getColor(R.color.acnames));
            this.itemLabels[3].setTextColor(ContextCompat.getColor(this, R.color.acnames));
            setStickerZoomed(v, false);
            this.eraseButton.setText(getResources().getString(R.string.serasr));
        }
    }

    /**
     * Empty; the touch, scale and rotate up callbacks and addSticker all route here.
     */
    private void handleStickerUp(View view) {
    }

    // Syncs the editor controls with the touched sticker; "hideboder" also deselects the others
    private void updateStickerControls(View view, String mode) {
        // Only onTouchDown passes "hideboder"; scale and rotate downs pass "viewboder" and leave
        // the other stickers' borders as they are.
        if (mode.equals("hideboder")) {
            for (int i = 0; i < this.stickerFrame.getChildCount(); i++) {
                View v = this.stickerFrame.getChildAt(i);
                if ((v instanceof StickerView) && v != view) {
                    ((StickerView) v).setBorderVisibility(false);
                    ((StickerView) v).setEditStickerMode(false);
                    ((StickerView) v).setMode(false);
                }
            }
        }
        if (view instanceof StickerView) {
            StickerView sticker = (StickerView) view;
            // setProgress fires onProgressChanged whenever the value changes, and that handler
            // writes the value to the first bordered sticker, so syncing a bar here can also write
            // back into a sticker.
            this.opacitySeekBar.setProgress(sticker.getAlphaProg());
            this.selectedColor = sticker.getColor();
            // For "white" stickers the colour picker shows the stored colour; for any other colour
            // type the hue bar shows the stored hue progress instead.
            if (sticker.getColorType().equals("white")) {
                this.colorPicker.setSelectedColor(this.selectedColor);
            } else {
                this.hueSeekBar.setProgress(sticker.getHueProg());
            }
            this.eraseSeekBar.setProgress(sticker.getChangeBrushSize());
            // Swaps the main controls for the item editor only while the seek bar panel is hidden,
            // so repeated touches leave an open panel as it is.
            if (this.seekBarLayout.getVisibility() == View.GONE) {
                this.editorControlLayout.setVisibility(View.GONE);
                this.seekBarLayout.setVisibility(View.VISIBLE);
                this.itemEditorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Zooms subEditorLayout so the given sticker is scaled up to the shorter side of its parent
     * and centred there, or undoes that zoom, and passes the ratio to the sticker through
     * applyZoom and setParentScale.
     */
    private void setStickerZoomed(View view, boolean zoomStatus) {
        ((StickerView) view).setMode(zoomStatus);
        ((StickerView) view).setEnableButtons(zoomStatus);
        // Centre of the sticker in its parent's coordinates; getWidth() / 2 is integer division,
        // so an odd width of 301 gives 150.
        float viewCenterX = view.getX() + ((float) (view.getWidth() / 2));
        float viewCenterY = view.getY() + ((float) (view.getHeight() / 2));
        RelativeLayout parenRl = (RelativeLayout) this.subEditorLayout.getParent();
        float parentSize = (float) Math.min(parenRl.getWidth(), parenRl.getHeight());
        float viewDiagonal = (float) Math.sqrt((double) ((view.getWidth() * view.getWidth()) + (view.getHeight() * view.getHeight())));
        // Translation that carries the sticker centre to the centre of the parent, less
        // subEditorLayout's own offset. Example: parent 1080x1500, a 300x300 sticker at (100, 200)
        // and subEditorLayout at (0, 0) give centre (250, 350) and translation (290, 400).
        float translationX = (((float) (parenRl.getWidth() / 2)) - viewCenterX) - this.subEditorLayout.getX();
        float translationY = (((float) (parenRl.getHeight() / 2)) - viewCenterY) - this.subEditorLayout.getY();
        if (zoomStatus) {
            // Ratio of the parent's shorter side to the sticker's scaled diagonal less twice each
            // of two margin dimensions. Example: parentSize 1080, a 300x300 sticker (diagonal
            // about 424.3) at scale factor 1 and margins totalling 100 px give 1080 / 324.3, about
            // 3.33.
            float scaleRatio = parentSize / ((((StickerView) view).getmScaleFactor() * viewDiagonal) - ((getResources().getDimension(R.dimen.dims_mrg_17) * 2.0f) + (getResources().getDimension(R.dimen.dims_mrg_14) * 2.0f)));
            // A ratio below 1 leaves both the canvas and the sticker unscaled; lockOtherStickers
            // below still runs.
            if (scaleRatio >= 1.0f) {
                applyTransform(this.subEditorLayout, scaleRatio, scaleRatio, viewCenterX, viewCenterY, translationX, translationY);
                ((StickerView) view).applyZoom(scaleRatio, false);
                ((StickerView) view).setParentScale(scaleRatio);
            }
        } else {
            // Zooming out passes 1 / parentScale to applyZoom, about 0.3 after the 3.33 zoom
            // above, then resets parentScale to 1 so a repeated zoom-out passes 1.
            applyTransform(this.subEditorLayout, 1.0f, 1.0f, viewCenterX, viewCenterY, 0.0f, 0.0f);
            ((StickerView) view).applyZoom(1.0f / ((StickerView) view).getParentScale(), false);
            ((StickerView) view).setParentScale(1.0f);
        }
        // Runs in both directions, so the other stickers lose their touch listeners on zoom in and
        // on zoom out alike.
        lockOtherStickers(view, zoomStatus);
    }

    /**
     * Sets scale, pivot and translation together. Since setStickerZoomed passes the sticker centre
     * as pivot, scaling leaves that point in place and the translation then carries it to the
     * parent's centre.
     */
    private void applyTransform(ViewGroup v, float scaleX, float scaleY, float pivotX, float pivotY, float translationX, float translationY) {
        v.setScaleX(scaleX);
        v.setScaleY(scaleY);
        v.setPivotX(pivotX);
        v.setPivotY(pivotY);
        v.setTranslationX(translationX);
        v.setTranslationY(translationY);
        v.invalidate();
    }

    /**
     * Builds a square StickerInfo centred in subEditorLayout and adds a StickerView for it to
     * stickerFrame as the only bordered sticker.
     */
    @SuppressLint({"NewApi"})
    private void addSticker(String stickerName, Bitmap stickerBitmap) {
        if (this.seekBarLayout.getVisibility() == View.GONE) {
            this.editorControlLayout.setVisibility(View.GONE);
            this.seekBarLayout.setVisibility(View.VISIBLE);
            this.itemEditorLayout.setVisibility(View.VISIBLE);
        }
        // The hue bar returns to 1 before the new sticker exists, and its progress is then stored
        // as the new sticker's hue.
        this.hueSeekBar.setProgress(1);
        // Clears every existing border and zoom first, so after setBorderVisibility(true) below
        // the new sticker is the one the seek bars and colour controls find.
        resetStickerStates();
        StickerInfo stkrInfo = new StickerInfo();
        // Side is the dims_mrg_23 dimension clamped to the layout height. Example: layout 1000x800
        // and side 600 give x = 500 - 300 = 200 and y = 400 - 300 = 100; with height 500 the side
        // becomes 500, x 250 and y 0.
        int stkrSize = (int) getResources().getDimension(R.dimen.dims_mrg_23);
        if (stkrSize > this.subEditorLayout.getHeight()) {
            stkrSize = this.subEditorLayout.getHeight();
        }
        int hw = stkrSize / 2;
        stkrInfo.setX((float) ((this.subEditorLayout.getWidth() / 2) - hw));
        stkrInfo.setY((float) ((this.subEditorLayout.getHeight() / 2) - hw));
        stkrInfo.setWidth(stkrSize);
        stkrInfo.setHeight(stkrSize);
        stkrInfo.setRotation(0.0f);
        stkrInfo.setName(stickerName);
        stkrInfo.setBitmap(stickerBitmap);
        stkrInfo.setColorType(this.colorType);
        stkrInfo.setCategory("STICKER");
        stkrInfo.setAlpha(255);
        stkrInfo.setColor(Color.WHITE);
        stkrInfo.setNote("");
        stkrInfo.setHueProgress(this.hueSeekBar.getProgress());
        stkrInfo.setValues(null);
        stkrInfo.setPosition("0,0");
        stkrInfo.setScale(1.0f);
        // The mesh margin is the same dims_mrg_17 dimension that setStickerZoomed subtracts twice
        // from the sticker diagonal.
        stkrInfo.setMeshMargin(getResources().getDimension(R.dimen.dims_mrg_17));
        StickerView mStickerView = new StickerView(this);
        mStickerView.setStickerListener(this);
        // applyCanvasSize later repeats this call for every sticker with new sizes.
        mStickerView.setMainSize(this.subEditorLayout.getWidth(), this.subEditorLayout.getHeight());
        mStickerView.applyComponentInfo(stkrInfo, true);
        // generateViewId needs API 17, hence the NewApi suppression; it gives each sticker an id
        // distinct from other generated ids.
        mStickerView.setId(View.generateViewId());
        // Without a frame the sticker is built and bordered but never shown.
        if (this.stickerFrame != null) {
            this.stickerFrame.addView(mStickerView);
        }
        mStickerView.setBorderVisibility(true);
        // Passing "visible" rather than "hideboder" skips the loop over the other stickers, which
        // resetStickerStates has already cleared.
        updateStickerControls(mStickerView, "visible");
        handleStickerUp(mStickerView);
    }

    /**
     * Empty; every move callback routes here.
     */
    private void handleStickerMove(View view) {
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private void lockOtherStickers(View view, boolean stickerLock) {
        for (int i = 0; i < this.stickerFrame.getChildCount(); i++) {
            View v = this.stickerFrame.getChildAt(i);
            if ((v instanceof StickerView) && v != view) {
                if (!stickerLock && ((StickerView) v).getLockUnlockStatus().equals("UNLOCKED")) {
                    ((StickerView) v).applyLock(true);
                }
                ((StickerView) v).setOnTouchListener(null);
            }
        }
    }

    /**
     * Replaces whatever fragment sits in itemFrame, under the tag "fragment"; commit schedules the
     * change rather than running it at once.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.itemFrame, fragment, "fragment").commit();
    }

    /**
     * Shows a progress dialog the user cannot cancel and hands it to ScalePhotoRunnable on a new
     * thread; PreviewDismissListener receives the dismissal.
     */
    private void showLoadingDialog(String imagePath) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.seplswait_string_nm));
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread(new ScalePhotoRunnable(this, progressDialog)).start();
        progressDialog.setOnDismissListener(new PreviewDismissListener(this));
    }

    // Cuts the part of the user image that lies under the sticker and hands it to the sticker
    private void cropStickerBitmap(View view) {
        StickerView element = (StickerView) view;
        // The frame is the sticker's bounds after scaling about its centre. Example: a 200x100
        // view at (50, 40) with scale 1.5 gives a 300x150 frame at (0, 15).
        float frameWidth = ((float) view.getWidth()) * element.getScaleX();
        float frameHeight = ((float) view.getHeight()) * element.getScaleY();
        float frameX = view.getX() - ((frameWidth - ((float) view.getWidth())) / 2.0f);
        float frameY = view.getY() - ((frameHeight - ((float) view.getHeight())) / 2.0f);
        // The sticker's position in its parent is used directly as pixel coordinates in
        // userImageBitmap, which starts null and must be set before this runs.
        float bitmapWidth = (float) this.userImageBitmap.getWidth();
        float bitmapHeight = (float) this.userImageBitmap.getHeight();
        float cropX;
        float cropWidth;
        // A frame that reaches past the left or top edge starts the crop at 0.
        if (frameX < 0.0f) {
            cropWidth = frameWidth + 0.0f;
            cropX = 0.0f;
        } else {
            cropX = frameX;
            cropWidth = frameWidth;
        }
        float cropY;
        float cropHeight;
        if (frameY < 0.0f) {
            cropHeight = frameHeight + 0.0f;
            cropY = 0.0f;
        } else {
            cropY = frameY;
            cropHeight = frameHeight;
        }
        // The crop is cut back to end at the bitmap's right and bottom edges. Example: a bitmap
        // 1000 wide with cropX 900 and width 300 gives width 100.
        if (cropX + cropWidth > bitmapWidth) {
            cropWidth = bitmapWidth - cropX;
        }
        if (cropY + cropHeight > bitmapHeight) {
            cropHeight = bitmapHeight - cropY;
        }
        // result has the frame's size; the cropped pixels are drawn into it at their offset from
        // the frame corner, so areas outside the photo stay transparent.
        Bitmap result = Bitmap.createBitmap(Math.round(frameWidth), Math.round(frameHeight), Bitmap.Config.ARGB_8888);
        Bitmap source = Bitmap.createBitmap(this.userImageBitmap, Math.round(cropX), Math.round(cropY), Math.round(cropWidth), Math.round(cropHeight));
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        canvas.drawBitmap(source, cropX - frameX, cropY - frameY, paint);
        // Scaled back to the unscaled view size before the sticker receives it, e.g. 300x150 back
        // to 200x100.
        element.setCropeUserImageBitmap(Bitmap.createScaledBitmap(result, view.getWidth(), view.getHeight(), true));
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size; a zero width or height makes
     * createBitmap throw, and destroyDrawingCache runs in the finally block either way.
     */
    private Bitmap captureViewBitmap(View v) {
        Bitmap returnedBitmap = null;
        try {
            returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(returnedBitmap));
            return returnedBitmap;
        } finally {
            v.destroyDrawingCache();
        }
    }

    /**
     * Looks up and wires the editor's views; it must follow setContentView, and it fills itemIcons
     * and itemLabels before highlightItem reads them.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    private void initViews() {
        // typeface is read again by initPagers for the sub-category tab strip.
        this.typeface = StickerAssets.loadFallbackTypeface(this);
        this.itemFrame = (FrameLayout) findViewById(R.id.itemFrame);
        this.mainEditorLayout = (RelativeLayout) findViewById(R.id.maineditore);
        this.seekBarLayout = (RelativeLayout) findViewById(R.id.relSeekbar);
        this.subEditorLayout = (RelativeLayout) findViewById(R.id.rel_sub_editor);
        this.mainImageView = (ImageView) findViewById(R.id.img_main_editor);
        this.stickerFrame = (FrameLayout) findViewById(R.id.frm_main_editor);
        this.relViewItems = (RelativeLayout) findViewById(R.id.relviitems);
        this.relSave = (RelativeLayout) findViewById(R.id.relSave);
        this.relText = (RelativeLayout) findViewById(R.id.relText);
        this.relAllItem1 = (RelativeLayout) findViewById(R.id.relAllItem1);
        this.editorControlLayout = (LinearLayout) findViewById(R.id.linEditorControl);
        this.itemEditorLayout = (LinearLayout) findViewById(R.id.linItemEditor);
        this.opacityLayout = (LinearLayout) findViewById(R.id.opacityLin);
        this.positionLayout = (LinearLayout) findViewById(R.id.positionLin);
        this.colorLayout = (LinearLayout) findViewById(R.id.coloLin);
        this.eraseLayout = (RelativeLayout) findViewById(R.id.eraseRel);
        this.opacitySeekBar = (SeekBar) findViewById(R.id.opacitySeekbar);
        this.hueSeekBar = (SeekBar) findViewById(R.id.seekBarColor);
        this.eraseSeekBar = (SeekBar) findViewById(R.id.eraseSeekbar);
        // Max and progress are set before the listener is attached, so these calls reach no
        // handler; onProgressChanged later raises values below 5 to 5.
        this.eraseSeekBar.setMax(40);
        this.eraseSeekBar.setProgress(10);
        this.eraseSeekBar.setOnSeekBarChangeListener(this);
        this.relItemErase = (RelativeLayout) findViewById(R.id.relItemErase);
        this.relItemColor = (RelativeLayout) findViewById(R.id.relItemColor);
        this.relItemOpacity = (RelativeLayout) findViewById(R.id.relItemOpacity);
        this.relItemEditor = (RelativeLayout) findViewById(R.id.relItemEditor);
        this.relItemErase.setOnClickListener(this);
        this.relItemColor.setOnClickListener(this);
        this.relItemOpacity.setOnClickListener(this);
        this.relItemEditor.setOnClickListener(this);
        // Set before the hue listener is attached, so no sticker changes here; 1 is the hue value
        // the rest of the code resets to.
        this.hueSeekBar.setProgress(1);
        this.opacitySeekBar.setOnSeekBarChangeListener(this);
        this.hueSeekBar.setOnSeekBarChangeListener(this);
        this.saveImageView = (ImageView) findViewById(R.id.butonalsimbits);
        this.saveImageView.setVisibility(View.GONE);
        this.itemsButton = (Button) findViewById(R.id.itmebuttonviews);
        this.eraseButton = (Button) findViewById(R.id.btn1s);
        this.undoEraseButton = (Button) findViewById(R.id.undoEraseBtn);
        this.redoEraseButton = (Button) findViewById(R.id.redoEraseBtn);
        this.eraseButton.setText(getResources().getString(R.string.serasr));
        this.saveImageView.setOnClickListener(this);
        this.itemsButton.setOnClickListener(this);
        this.eraseButton.setOnClickListener(this);
        this.undoEraseButton.setOnClickListener(this);
        this.redoEraseButton.setOnClickListener(this);
        this.relViewItems.setOnClickListener(this);
        this.relSave.setOnClickListener(this);
        this.relText.setOnClickListener(this);
        this.mainEditorLayout.setOnClickListener(this);
        this.itemIcons[0] = (ImageView) findViewById(R.id.contorlbittns);
        this.itemIcons[1] = (ImageView) findViewById(R.id.imgItemColor);
        this.itemIcons[2] = (ImageView) findViewById(R.id.imgItemOpacity);
        this.itemIcons[3] = (ImageView) findViewById(R.id.imgItemErase);
        this.itemLabels[0] = (TextView) findViewById(R.id.txtItemEditor);
        this.itemLabels[1] = (TextView) findViewById(R.id.txtItemColor);
        this.itemLabels[2] = (TextView) findViewById(R.id.txtItemOpacity);
        this.itemLabels[3] = (TextView) findViewById(R.id.txtItemErase);
        // The editor tab starts highlighted.
        highlightItem(R.id.contorlbittns);
        this.relAllItem2 = (RelativeLayout) findViewById(R.id.relAllItem2);
        this.relAllItem3 = (RelativeLayout) findViewById(R.id.relAllItem3);
        this.layersPanel = new LayersPanel();
        this.layersPanel.attach(this.stickerFrame, this.itemFrame, this.itemsButton);
        showFragment(this.layersPanel);
        // Canvas touches go to SubEditorTouchListener; ConsumeTouchListener is set on the seek bar
        // panel here and on relAllItem1 in onCreate.
        this.subEditorLayout.setOnTouchListener(new SubEditorTouchListener(this));
        this.seekBarLayout.setOnTouchListener(new ConsumeTouchListener(this));
    }

    /**
     * Binds the sticker-type pager and the sub-category pager to their adapters and tab strips,
     * both starting on page 0. The adapters are kept as fields so onActivityResult can reach their
     * current fragments; both receive the framework getFragmentManager(), not the support manager
     * used by showFragment.
     */
    private void initPagers() {
        this.stickerTypeTabStrip = (PagerSlidingTabStrip) findViewById(R.id.pagerSlidingTrip);
        this.subCategoryTabStrip = (PagerSlidingTabStrip) findViewById(R.id.pagerSlidingTrip2);
        this.stickerTypePager = (ViewPager) findViewById(R.id.viewPagers1);
        this.subCategoryPager = (ViewPager) findViewById(R.id.viewPagers2);
        this.rainbowAdapter = new RainbowPagerAdapter(this, getFragmentManager());
        this.stickerTypePager.setAdapter(this.rainbowAdapter);
        this.stickerTypeTabStrip.setViewPager(this.stickerTypePager);
        this.stickerTypePager.setCurrentItem(0);
        this.stickerSourceAdapter = new CategoryPagerAdapter(this, getFragmentManager());
        this.subCategoryPager.setAdapter(this.stickerSourceAdapter);
        this.subCategoryTabStrip.setViewPager(this.subCategoryPager);
        this.subCategoryTabStrip.setTypeface(this.typeface, Typeface.NORMAL);
        this.subCategoryPager.setCurrentItem(0);
    }

    /**
     * Starts Text_picss for request 908 with a default square centred in stickerFrame and the last
     * text style. The side is clamped to stickerFrame's height, while addSticker clamps to
     * subEditorLayout's. Example: a 1000x800 frame and side 600 send X 200 and Y 100.
     */
    private void openTextEditor() {
        Intent starterIntent = new Intent(this, Text_picss.class);
        Bundle textData = new Bundle();
        int mStkrWi = (int) getResources().getDimension(R.dimen.dims_mrg_23);
        if (mStkrWi > this.stickerFrame.getHeight()) {
            mStkrWi = this.stickerFrame.getHeight();
        }
        int hf = mStkrWi / 2;
        textData.putFloat("X", (float) ((this.stickerFrame.getWidth() / 2) - hf));
        textData.putFloat("Y", (float) ((this.stickerFrame.getHeight() / 2) - hf));
        textData.putInt("wi", mStkrWi);
        textData.putInt("he", mStkrWi);
        textData.putString("text", "");
        textData.putString("fontName", this.fontName);
        textData.putInt("tColor", this.textColor);
        textData.putInt("tAlpha", this.textAlpha);
        textData.putInt("shadowColor", this.shadowColor);
        textData.putInt("shadowProg", this.shadowProgress);
        textData.putString("bgDrawable", this.bgDrawable);
        textData.putInt("bgColor", this.bgColor);
        textData.putInt("bgAlpha", this.bgAlpha);
        textData.putFloat("rotation", this.rotationValue);
        textData.putString("view", "tattoo");
        starterIntent.putExtras(textData);
        startActivityForResult(starterIntent, 908);
    }

    /**
     * Shows the ad only when it exists and has loaded; otherwise does nothing.
     */
    final void showInterstitial() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }

    /**
     * Needs interstitialAd built with its ad unit id, as onCreate does first. Requests are tagged
     * child-directed (1 is the Mobile Ads value for true) before the SDK is initialised and an ad
     * requested; an ad already loaded is kept.
     */
    private void loadInterstitial() {
        if (!this.interstitialAd.isLoaded()) {
            RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTagForChildDirectedTreatment(1).build();
            MobileAds.setRequestConfiguration(requestConfiguration);
            MobileAds.initialize(this, new AdInitListener(this));
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Passes the size to every StickerView, bordered or not.
     */
    public void applyCanvasSize(int w, int h) {
        for (int i = 0; i < this.stickerFrame.getChildCount(); i++) {
            View v = this.stickerFrame.getChildAt(i);
            if (v instanceof StickerView) {
                ((StickerView) v).setMainSize(w, h);
            }
        }
    }

    /**
     * Unlike the seek bar handlers, this moves every bordered sticker rather than the first.
     * "incrX" calls moveRight, "decX" moveLeft, "incrY" moveDown and "decY" moveUp; any other
     * string moves nothing.
     */
    public void moveSelectedSticker(String style) {
        for (int i = 0; i < this.stickerFrame.getChildCount(); i++) {
            View v = this.stickerFrame.getChildAt(i);
            if (v instanceof StickerView) {
                if (((StickerView) v).getBorderVisbilty()) {
                    if (style.equals("incrX")) {
                        ((StickerView) v).moveRight();
                    }
                    if (style.equals("decX")) {
                        ((StickerView) v).moveLeft();
                    }
                    if (style.equals("incrY")) {
                        ((StickerView) v).moveDown();
                    }
                    if (style.equals("decY")) {
                        ((StickerView) v).moveUp();
                    }
                }
            }
        }
    }

    @Override
    public void onValuesSelected(String stickerName, String colorType, String stickerTags) {
        // Closes the sticker picker and shows the items button again before the sticker is added.
        this.relAllItem1.setVisibility(View.GONE);
        this.itemsButton.setVisibility(View.VISIBLE);
        // An empty tag string adds the chosen sticker with its colour type. Any other tag adds an
        // unnamed "colored" sticker.
        if (stickerTags.equals("")) {
            // colorType is set before addSticker because addSticker reads it from the field.
            this.colorType = colorType;
            addSticker(stickerName, null);
            return;
        }
        this.colorType = "colored";
        addSticker("", null);
    }

    @Override
    public byte[] readRawResource(Context context, String fileName) {
        return RawResources.readRawResource(context, fileName);
    }

    /**
     * Applies a plain colour to the first bordered sticker and marks it "white"; with no bordered
     * sticker nothing changes, not even selectedColor.
     */
    public void setStickerColor(int selectedColor) {
        for (int i = 0; i < this.stickerFrame.getChildCount(); i++) {
            View v = this.stickerFrame.getChildAt(i);
            if (v instanceof StickerView) {
                if (((StickerView) v).getBorderVisbilty()) {
                    // When the bar was not already at 1, this fires onProgressChanged, which marks
                    // the sticker "colored" with hue 1, so setColorType("white") must come after
                    // it to take effect.
                    this.hueSeekBar.setProgress(1);
                    ((StickerView) v).setColor(selectedColor);
                    ((StickerView) v).setColorType("white");
                    this.selectedColor = selectedColor;
                    this.colorPicker.setSelectedColor(selectedColor);
                    return;
                }
            }
        }
    }

    /**
     * Tints the icon whose view id equals iconId, and its label, in the highlight colour and all
     * others in the normal colour; an id matching no icon, such as the 0 the erase button passes,
     * leaves all four normal.
     */
    public void highlightItem(int iconId) {
        for (int i = 0; i < this.itemIcons.length; i++) {
            if (this.itemIcons[i].getId() == iconId) {
                this.itemIcons[i].setColorFilter(getResources().getColor(R.color.rdimcolrviews));
                this.itemLabels[i].setTextColor(ContextCompat.getColor(this, R.color.rdimcolrviews));
            } else {
                this.itemIcons[i].setColorFilter(getResources().getColor(R.color.acnames));
                this.itemLabels[i].setTextColor(ContextCompat.getColor(this, R.color.acnames));
            }
        }
    }

    /**
     * Same panel swap as dismissSeekBarPanel, but it also clears sticker selection and zoom
     * through resetStickerStates, even when the panel was already hidden.
     */
    public void hideEditorPanel() {
        if (this.seekBarLayout.getVisibility() == View.VISIBLE) {
            this.seekBarLayout.setVisibility(View.GONE);
            this.itemEditorLayout.setVisibility(View.GONE);
            this.eraseButton.setVisibility(View.GONE);
            this.eraseLayout.setVisibility(View.GONE);
            this.saveImageView.setVisibility(View.GONE);
            this.editorControlLayout.setVisibility(View.VISIBLE);
        }
        resetStickerStates();
    }

    @Override
    public void dismissSeekBarPanel() {
        if (this.seekBarLayout.getVisibility() == View.VISIBLE) {
            this.seekBarLayout.setVisibility(View.GONE);
            this.itemEditorLayout.setVisibility(View.GONE);
            this.eraseButton.setVisibility(View.GONE);
            this.eraseLayout.setVisibility(View.GONE);
            this.saveImageView.setVisibility(View.GONE);
            this.editorControlLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deselects every sticker, undoes any erase zoom and locks unlocked stickers. The canvas is
     * reset around the layout centre whenever a sticker has a parentScale other than 1, and that
     * sticker is scaled by 1 / parentScale. Exceptions are printed and not rethrown.
     */
    public void resetStickerStates() {
        try {
            this.itemIcons[3].setColorFilter(getResources().getColor(R.color.acnames));
            this.itemLabels[3].setTextColor(ContextCompat.getColor(this, R.color.acnames));
            for (int i = 0; i < this.stickerFrame.getChildCount(); i++) {
                View v = this.stickerFrame.getChildAt(i);
                if (v instanceof StickerView) {
                    ((StickerView) v).setBorderVisibility(false);
                    ((StickerView) v).setEditStickerMode(false);
                    ((StickerView) v).setMode(false);
                    if (((StickerView) v).getParentScale() != 1.0f) {
                        applyTransform(this.subEditorLayout, 1.0f, 1.0f, (float) (this.subEditorLayout.getWidth() / 2), (float) (this.subEditorLayout.getHeight() / 2), 0.0f, 0.0f);
                        ((StickerView) v).applyZoom(1.0f / ((StickerView) v).getParentScale(), false);
                        ((StickerView) v).setParentScale(1.0f);
                    }
                    if (((StickerView) v).getLockUnlockStatus().equals("UNLOCKED")) {
                        ((StickerView) v).applyLock(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the child index of the last bordered StickerView; the result is 0 both when child 0
     * matches and when none is bordered.
     */
    public int getStickerAt() {
        int k = 0;
        for (int i = 0; i < this.stickerFrame.getChildCount(); i++) {
            View v = this.stickerFrame.getChildAt(i);
            if ((v instanceof StickerView) && ((StickerView) v).getBorderVisbilty()) {
                k = i;
            }
        }
        return k;
    }

    /**
     * Returns the first StickerView that is both bordered and in edit-sticker mode, or null; the
     * erase, undo and redo buttons and resetEraseMode act only on this sticker.
     */
    public View getEditingSticker() {
        for (int i = 0; i < this.stickerFrame.getChildCount(); i++) {
            View v = this.stickerFrame.getChildAt(i);
            if (v instanceof StickerView) {
                if (((StickerView) v).getBorderVisbilty() && ((StickerView) v).getEditStickerMode()) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Asks before leaving; "Yes" goes to FinishOnClickListener and "No" to CancelOnClickListener,
     * and the dialog can also be cancelled with back.
     */
    public void showExitDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage("Are you sure want to back ?");
        alertBuilder.setCancelable(true);
        alertBuilder.setPositiveButton("Yes", new FinishOnClickListener(this));
        alertBuilder.setNegativeButton("No", new CancelOnClickListener(this));
        alertBuilder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent pickedData) {
        super.onActivityResult(requestCode, resultCode, pickedData);
        // Cancelled results only reach the fragment forwarding further down.
        if (resultCode == RESULT_OK) {
            // Every successful result hides the item editor panels first.
            this.seekBarLayout.setVisibility(View.GONE);
            this.itemEditorLayout.setVisibility(View.GONE);
            this.eraseButton.setVisibility(View.GONE);
            this.eraseLayout.setVisibility(View.GONE);
            this.saveImageView.setVisibility(View.GONE);
            // Entered when data is present or the request code is 908, 1018 or 1019.
            if (!(pickedData == null && requestCode != 908 && requestCode != 1018 && requestCode != 1019)) {
                if (requestCode == 908) {
                    try {
                        // Missing keys fall back to defaults: empty font name, fixed text and
                        // shadow colours, alpha 100, background "0", background alpha 255,
                        // rotation 0 and background colour 0.
                        this.fontName = pickedData.getExtras().getString("fontName", "");
                        this.textColor = pickedData.getExtras().getInt("tColor", Color.parseColor("#4149b6"));
                        this.shadowColor = pickedData.getExtras().getInt("shadowColor", Color.parseColor("#7641b6"));
                        this.shadowProgress = pickedData.getExtras().getInt("shadowProg", 0);
                        this.textAlpha = pickedData.getExtras().getInt("tAlpha", 100);
                        this.bgDrawable = pickedData.getExtras().getString("bgDrawable", "0");
                        this.bgAlpha = pickedData.getExtras().getInt("bgAlpha", 255);
                        this.rotationValue = pickedData.getExtras().getFloat("rotation", 0.0f);
                        this.bgColor = pickedData.getExtras().getInt("bgColor", 0);
                        // A text sticker is added only when the static capturedBitmap holds an
                        // image. It gets an empty name and the "colored" colour type.
                        if (capturedBitmap != null) {
                            this.colorType = "colored";
                            addSticker("", capturedBitmap);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (requestCode == 1018) {
                    pickedData.getExtras().getString("value");
                }
                if (requestCode == 1019) {
                    Bundle extras = pickedData.getExtras();
                    // Request 1019 carries a colour under "pixel" and a child index under
                    // "visiblePosition". An index outside the frame makes getChildAt return null
                    // and skips the sticker; a pixel of 0 borders the sticker but leaves its
                    // colour.
                    int colorValue = extras.getInt("pixel");
                    extras.getString("way");
                    int stickerIndex = extras.getInt("visiblePosition");
                    View v = this.stickerFrame.getChildAt(stickerIndex);
                    if (v instanceof StickerView) {
                        ((StickerView) this.stickerFrame.getChildAt(stickerIndex)).setBorderVisibility(true);
                        if (colorValue != 0 && ((StickerView) v).getBorderVisbilty()) {
                            this.selectedColor = colorValue;
                            ((StickerView) v).setColorType("white");
                            ((StickerView) v).setColor(colorValue);
                        }
                    }
                    // The seek bar panel reopens for 1019 even when no sticker matched.
                    if (this.seekBarLayout.getVisibility() == View.GONE) {
                        this.seekBarLayout.setVisibility(View.VISIBLE);
                        this.itemEditorLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Every result, cancelled or not, is forwarded to the current page's fragment while the
        // sticker picker is open: the sticker-type pager when relAllItem2 is visible, otherwise
        // the sub-category pager, and only if that pager has child views.
        if (this.relAllItem1.getVisibility() == View.VISIBLE) {
            if (this.relAllItem2.getVisibility() == View.VISIBLE) {
                if (this.stickerTypePager.getChildCount() != 0) {
                    this.rainbowAdapter.getFragment(this.stickerTypePager.getCurrentItem()).onActivityResult(requestCode, resultCode, pickedData);
                }
            } else if (this.subCategoryPager.getChildCount() != 0) {
                this.stickerSourceAdapter.getFragment(this.subCategoryPager.getCurrentItem()).onActivityResult(requestCode, resultCode, pickedData);
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            if (this.relAllItem1.getVisibility() == View.VISIBLE) {
                this.relAllItem1.setVisibility(View.GONE);
                this.itemsButton.setVisibility(View.VISIBLE);
            } else if (this.seekBarLayout.getVisibility() == View.VISIBLE) {
                resetStickerStates();
                this.seekBarLayout.setVisibility(View.GONE);
                this.itemEditorLayout.setVisibility(View.GONE);
                this.eraseButton.setVisibility(View.GONE);
                this.eraseLayout.setVisibility(View.GONE);
                this.saveImageView.setVisibility(View.GONE);
                this.editorControlLayout.setVisibility(View.VISIBLE);
            } else if (this.itemFrame.getVisibility() == View.VISIBLE) {
                // Translating by minus its right edge moves the frame's right edge to x 0, off the
                // left side; ShowThirdToolbarRunnable is posted after the same 200 ms.
                this.itemFrame.animate().translationX((float) (-this.itemFrame.getRight())).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                new Handler().postDelayed(new ShowThirdToolbarRunnable(this), 200);
            } else {
                showExitDialog();
            }
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; every case returns, so one branch runs per click.
        switch (v.getId()) {
            case R.id.backIB:
                onBackPressed();
                return;
            case R.id.butonalsimbits:
                // Closes the seek bar panel if open. While the canvas is zoomed (scaleX above 1)
                // the click only leaves erase zoom; otherwise it slides the items frame out if
                // shown and deselects everything before starting SaveImageTask.
                if (this.seekBarLayout.getVisibility() == View.VISIBLE) {
                    this.editorControlLayout.setVisibility(View.VISIBLE);
                    this.seekBarLayout.setVisibility(View.GONE);
                    this.itemEditorLayout.setVisibility(View.GONE);
                    this.eraseButton.setVisibility(View.GONE);
                    this.eraseLayout.setVisibility(View.GONE);
                    this.saveImageView.setVisibility(View.GONE);
                }
                if (this.subEditorLayout.getScaleX() > 1.0f) {
                    this.eraseButton.setVisibility(View.GONE);
                    this.eraseLayout.setVisibility(View.GONE);
                    resetStickerStates();
                    this.eraseButton.setText(getResources().getString(R.string.serasr));
                    return;
                } else if (this.itemFrame.getVisibility() == View.VISIBLE) {
                    this.itemFrame.animate().translationX((float) (-this.itemFrame.getRight())).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                    new Handler().postDelayed(new ShowToolbarRunnable(this), 200);
                    resetStickerStates();
                    new SaveImageTask(this).execute(new String[]{""});
                    return;
                } else {
                    resetStickerStates();
                    new SaveImageTask(this).execute(new String[]{""});
                    return;
                }
            case R.id.relSave:
                // Slides the items frame out if shown, then clears borders and zoom before
                // SaveImageTask starts.
                if (this.itemFrame.getVisibility() == View.VISIBLE) {
                    this.itemFrame.animate().translationX((float) (-this.itemFrame.getRight())).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                    new Handler().postDelayed(new ShowSecondToolbarRunnable(this), 200);
                }
                resetStickerStates();
                new SaveImageTask(this).execute(new String[]{""});
                return;
            case R.id.btn1s:
                // Toggles erase for the edited sticker: after reset(), getCheckMode decides. When
                // it reports true the erase panel closes and the button shows serasr; otherwise
                // the erase panel and tint come on, the button shows adseocnds and the sticker
                // receives its crop of the photo.
                View editingSticker = getEditingSticker();
                if (editingSticker != null) {
                    ((StickerView) editingSticker).reset();
                    if (((StickerView) editingSticker).getCheckMode()) {
                        this.eraseButton.setText(getResources().getString(R.string.serasr));
                        this.opacityLayout.setVisibility(View.GONE);
                        this.positionLayout.setVisibility(View.GONE);
                        this.colorLayout.setVisibility(View.GONE);
                        this.eraseLayout.setVisibility(View.GONE);
                        highlightItem(0);
                        return;
                    }
                    this.opacityLayout.setVisibility(View.GONE);
                    this.positionLayout.setVisibility(View.GONE);
                    this.colorLayout.setVisibility(View.GONE);
                    this.eraseLayout.setVisibility(View.VISIBLE);
                    highlightItem(0);
                    this.eraseButton.setText(getResources().getString(R.string.adseocnds));
                    this.itemIcons[3].setColorFilter(getResources().getColor(R.color.rdimcolrviews));
                    this.itemLabels[3].setTextColor(ContextCompat.getColor(this, R.color.rdimcolrviews));
                    cropStickerBitmap(editingSticker);
                    return;
                }
                return;
            case R.id.itmebuttonviews:
                // Deselects and closes the seek bar panel, then toggles the items frame: a hidden
                // frame is shown, activated and slid to a translation equal to its left edge; a
                // shown one slides out and ShowToolbarRunnable runs after 200 ms.
                resetStickerStates();
                if (this.seekBarLayout.getVisibility() == View.VISIBLE) {
                    this.editorControlLayout.setVisibility(View.VISIBLE);
                    this.seekBarLayout.setVisibility(View.GONE);
                    this.itemEditorLayout.setVisibility(View.GONE);
                    this.eraseButton.setVisibility(View.GONE);
                    this.eraseLayout.setVisibility(View.GONE);
                    this.saveImageView.setVisibility(View.GONE);
                }
                if (this.itemFrame.getVisibility() == View.GONE) {
                    this.itemsButton.setVisibility(View.GONE);
                    this.layersPanel.setActive(true);
                    this.itemFrame.setVisibility(View.VISIBLE);
                    this.itemFrame.animate().translationX((float) this.itemFrame.getLeft()).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();
                    return;
                }
                this.itemFrame.setVisibility(View.VISIBLE);
                this.itemFrame.animate().translationX((float) (-this.itemFrame.getRight())).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                new Handler().postDelayed(new ShowToolbarRunnable(this), 200);
                return;
            case R.id.relviitems:
                // Opens the sticker picker with relAllItem2 visible, which makes onActivityResult
                // forward to the sticker-type pager.
                resetStickerStates();
                this.seekBarLayout.setVisibility(View.GONE);
                this.itemEditorLayout.setVisibility(View.GONE);
                this.eraseLayout.setVisibility(View.GONE);
                this.saveImageView.setVisibility(View.GONE);
                this.itemsButton.setVisibility(View.GONE);
                this.relAllItem3.setVisibility(View.GONE);
                this.relAllItem2.setVisibility(View.VISIBLE);
                this.relAllItem1.setVisibility(View.VISIBLE);
                return;
            case R.id.relText:
                // Deselects and hides the panels before opening the text editor; the new text
                // comes back through request 908.
                resetStickerStates();
                this.seekBarLayout.setVisibility(View.GONE);
                this.itemEditorLayout.setVisibility(View.GONE);
                this.eraseButton.setVisibility(View.GONE);
                this.eraseLayout.setVisibility(View.GONE);
                this.saveImageView.setVisibility(View.GONE);
                openTextEditor();
                return;
            case R.id.relItemEditor:
                // The editor, colour and opacity tabs each leave erase mode first and then show
                // only their own panel.
                resetEraseMode();
                this.opacityLayout.setVisibility(View.GONE);
                this.positionLayout.setVisibility(View.VISIBLE);
                this.colorLayout.setVisibility(View.GONE);
                this.eraseLayout.setVisibility(View.GONE);
                this.eraseButton.setVisibility(View.GONE);
                highlightItem(R.id.contorlbittns);
                return;
            case R.id.relItemColor:
                resetEraseMode();
                this.opacityLayout.setVisibility(View.GONE);
                this.positionLayout.setVisibility(View.GONE);
                this.colorLayout.setVisibility(View.VISIBLE);
                this.eraseLayout.setVisibility(View.GONE);
                this.eraseButton.setVisibility(View.GONE);
                highlightItem(R.id.imgItemColor);
                return;
            case R.id.relItemOpacity:
                resetEraseMode();
                this.opacityLayout.setVisibility(View.VISIBLE);
                this.positionLayout.setVisibility(View.GONE);
                this.colorLayout.setVisibility(View.GONE);
                this.eraseLayout.setVisibility(View.GONE);
                this.eraseButton.setVisibility(View.GONE);
                highlightItem(R.id.imgItemOpacity);
                return;
            case R.id.relItemErase:
                // Toggles erase zoom for each bordered sticker: one already in edit mode is
                // unzoomed and the erase tint removed; otherwise the erase button appears and the
                // sticker is zoomed. saveImageView flips visibility on every click, even with no
                // bordered sticker.
                this.opacityLayout.setVisibility(View.GONE);
                this.positionLayout.setVisibility(View.GONE);
                this.colorLayout.setVisibility(View.GONE);
                this.eraseButton.setText(getResources().getString(R.string.serasr));
                highlightItem(R.id.imgItemErase);
                for (int i = 0; i < this.stickerFrame.getChildCount(); i++) {
                    View view = this.stickerFrame.getChildAt(i);
                    if (view instanceof StickerView) {
                        if (((StickerView) view).getBorderVisbilty()) {
                            if (((StickerView) view).getEditStickerMode()) {
                                this.eraseButton.setVisibility(View.GONE);
                                this.eraseLayout.setVisibility(View.GONE);
                                this.itemIcons[3].setColorFilter(getResources().getColor(R.color.acnames));
                                this.itemLabels[3].setTextColor(ContextCompat.getColor(this, R.color.acnames));
                                setStickerZoomed(view, false);
                            } else {
                                this.eraseLayout.setVisibility(View.GONE);
                                this.eraseButton.setVisibility(View.VISIBLE);
                                this.itemIcons[3].setColorFilter(getResources().getColor(R.color.rdimcolrviews));
                                this.itemLabels[3].setTextColor(ContextCompat.getColor(this, R.color.rdimcolrviews));
                                setStickerZoomed(view, true);
                            }
                        }
                    }
                }
                if (this.saveImageView.getVisibility() == View.VISIBLE) {
                    this.saveImageView.setVisibility(View.GONE);
                    return;
                } else {
                    this.saveImageView.setVisibility(View.VISIBLE);
                    return;
                }
            case R.id.redoEraseBtn:
                // Redo calls flushMesh and undo calls refreshMesh on the edited sticker; with no
                // edited sticker both do nothing.
                View sticker = getEditingSticker();
                if (sticker != null) {
                    ((StickerView) sticker).flushMesh();
                    return;
                }
                return;
            case R.id.undoEraseBtn:
                View stickerView = getEditingSticker();
                if (stickerView != null) {
                    ((StickerView) stickerView).refreshMesh();
                    return;
                }
                return;
            case R.id.cancelIB:
                // Returns the first bordered sticker to "colored" with hue 1, moving the colour
                // picker to position 2 when getColorBlackIs is true, else to position 0. The hue
                // bar reset fires its handler first, and the explicit calls after it set the same
                // state.
                for (int i = 0; i < this.stickerFrame.getChildCount(); i++) {
                    View view = this.stickerFrame.getChildAt(i);
                    if (view instanceof StickerView) {
                        if (((StickerView) view).getBorderVisbilty()) {
                            this.hueSeekBar.setProgress(1);
                            if (((StickerView) view).getColorBlackIs()) {
                                this.colorPicker.setSelectedColorPosition(2);
                            } else {
                                this.colorPicker.setSelectedColorPosition(0);
                            }
                            ((StickerView) view).setColorType("colored");
                            ((StickerView) view).setHueProg(1);
                            return;
                        }
                    }
                }
                return;
            case R.id.invisibleLayout:
                // Clears capturedBitmap and deselects every sticker so no border or zoom is drawn,
                // then stores a drawing of subEditorLayout for the next text result.
                capturedBitmap = null;
                getStickerAt();
                resetStickerStates();
                capturedBitmap = captureViewBitmap(this.subEditorLayout);
                return;
            case R.id.colorItemIb:
                // Opens the AmbilWarna colour dialog seeded with selectedColor;
                // AmbilWarnaColorListener receives the choice.
                new AmbilWarnaDialog(this, this.selectedColor, new AmbilWarnaColorListener(this)).show();
                return;
            case R.id.maineditore:
                // A tap on the main editor background hides the panel and deselects everything.
                hideEditorPanel();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.textsticker_activity);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        loadInterstitial();
        getSupportActionBar().hide();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.pallateWidth = (float) displayMetrics.widthPixels;
        // Palette height is the screen height less two margin dimensions; e.g. 1920 px with
        // margins of 100 and 60 gives 1760.
        this.pallateHeight = ((float) displayMetrics.heightPixels) - (getResources().getDimension(R.dimen.dims_mrg_4) + getResources().getDimension(R.dimen.dims_mrg_8));
        initViews();
        initPagers();
        this.subTypeTypeface = StickerAssets.loadTypeface(this);
        // Starts ScalePhotoRunnable under a wait dialog while the rest of onCreate continues on
        // the main thread.
        showLoadingDialog("imagePath");
        // Palette colours are parsed from StickerAssets.colorHexes in order; an entry
        // Color.parseColor cannot read throws IllegalArgumentException.
        int[] colorValues = new int[StickerAssets.colorHexes.length];
        for (int i = 0; i < colorValues.length; i++) {
            colorValues[i] = Color.parseColor(StickerAssets.colorHexes[i]);
        }
        this.colorPicker = (LineColorPicker) findViewById(R.id.colorPalletsView);
        this.colorPicker.setColors(colorValues);
        this.colorPicker.setSelectedColor(this.selectedColor);
        // Runs before addSticker or onDuplicate has added any sticker.
        setStickerColor(this.colorPicker.getColor());
        this.colorPicker.setOnColorChangedListener(new ColorPickListener(this));
        this.relAllItem1.setOnTouchListener(new ConsumeTouchListener(this));
        ImageButton rightButton = (ImageButton) findViewById(R.id.positionRightIB);
        ImageButton upButton = (ImageButton) findViewById(R.id.positionUPIB);
        ImageButton downButton = (ImageButton) findViewById(R.id.positionDownIB);
        ((ImageButton) findViewById(R.id.positionLeftIB)).setOnTouchListener(new RepeatTouchListener(this.repeatInitialInterval, this.repeatInterval, null, new PositionLeftListener(this)));
        rightButton.setOnTouchListener(new RepeatTouchListener(this.repeatInitialInterval, this.repeatInterval, null, new PositionRightListener(this)));
        upButton.setOnTouchListener(new RepeatTouchListener(this.repeatInitialInterval, this.repeatInterval, null, new PositionUpListener(this)));
        downButton.setOnTouchListener(new RepeatTouchListener(this.repeatInitialInterval, this.repeatInterval, null, new PositionDownListener(this)));
    }

    /**
     * Adds a copy of the given sticker built from its component info and makes the copy the
     * bordered one after clearing all others; generateViewId is why API 17 is targeted.
     */
    @Override
    @TargetApi(17)
    public void onDuplicate(View v) {
        resetStickerStates();
        StickerView mStickerView = new StickerView(this);
        mStickerView.setStickerListener(this);
        mStickerView.setMainSize(this.subEditorLayout.getWidth(), this.subEditorLayout.getHeight());
        mStickerView.applyComponentInfo(((StickerView) v).getComponentInfo(), false);
        mStickerView.setId(View.generateViewId());
        this.stickerFrame.addView(mStickerView);
        // The copy's colour is reapplied after it joins the frame: the stored colour for "white"
        // stickers, the stored hue progress otherwise.
        if (((StickerView) v).getComponentInfo().getColorType().equals("white")) {
            mStickerView.setColor(((StickerView) v).getComponentInfo().getColor());
        } else {
            mStickerView.setHueProg(((StickerView) v).getComponentInfo().getHueProgress());
        }
        mStickerView.setBorderVisibility(true);
    }

    public void onCenterXY(View view) {
    }

    public void onScaleDown(View view) {
        updateStickerControls(view, "viewboder");
    }

    public void onScaleMove(View view) {
        handleStickerMove(view);
    }

    public void onScaleUp(View view) {
        handleStickerUp(view);
    }

    @Override
    public void onRotateDown(View view) {
        updateStickerControls(view, "viewboder");
    }

    @Override
    public void onRotateMove(View view) {
        handleStickerMove(view);
    }

    @Override
    public void onRotateUp(View view) {
        handleStickerUp(view);
    }

    public void onCenterX(View view) {
    }

    public void onCenterY(View view) {
    }

    public void onOtherXY(View view) {
    }

    @Override
    public void onTouchDown(View view) {
        updateStickerControls(view, "hideboder");
    }

    @Override
    public void onTouchMove(View view) {
        handleStickerMove(view);
    }

    @Override
    public void onTouchUp(View view) {
        handleStickerUp(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.editorControlLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean whetherFromUser) {
        switch (seekBar.getId()) {
            case R.id.eraseSeekbar:
                for (int i = 0; i < this.stickerFrame.getChildCount(); i++) {
                    View v = this.stickerFrame.getChildAt(i);
                    if (v instanceof StickerView) {
                        if (((StickerView) v).getBorderVisbilty()) {
                            // Brush sizes set from this bar stay between 5 and 40: progress 3
                            // becomes 5, while 40 stays 40.
                            if (progress < 5) {
                                ((StickerView) v).setChangeBrushSize(5);
                                return;
                            } else {
                                ((StickerView) v).setChangeBrushSize(progress);
                                return;
                            }
                        }
                    }
                }
                return;
            case R.id.opacitySeekbar:
                for (int i = 0; i < this.stickerFrame.getChildCount(); i++) {
                    View view = this.stickerFrame.getChildAt(i);
                    if (view instanceof StickerView) {
                        if (((StickerView) view).getBorderVisbilty()) {
                            ((StickerView) view).setAlphaProg(progress);
                            return;
                        }
                    }
                }
                return;
            case R.id.seekBarColor:
                for (int i = 0; i < this.stickerFrame.getChildCount(); i++) {
                    View view = this.stickerFrame.getChildAt(i);
                    if (view instanceof StickerView) {
                        if (((StickerView) view).getBorderVisbilty()) {
                            ((StickerView) view).setColorType("colored");
                            ((StickerView) view).setHueProg(progress);
                            return;
                        }
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The brush size is applied to the first bordered sticker only when an erase drag ends,
        // while onProgressChanged updates the size during the drag.
        if (seekBar.getId() == R.id.eraseSeekbar) {
            for (int i = 0; i < this.stickerFrame.getChildCount(); i++) {
                View v = this.stickerFrame.getChildAt(i);
                if (v instanceof StickerView) {
                    if (((StickerView) v).getBorderVisbilty()) {
                        ((StickerView) v).applyBrushSize();
                        return;
                    }
                }
            }
        }
    }
}
