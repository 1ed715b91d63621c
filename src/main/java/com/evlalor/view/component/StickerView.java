/*
 * Shows one editable sticker as a RelativeLayout whose children init adds in this order: a border
 * ImageView, a MeshImageView holding the picture, then copy, rotate, delete and scale icons.
 * Scaling comes through zoom (also reached by scaleBy), applyZoom, setScaleAndMargin and the scale
 * icon's ScaleTouchListener, which writes this class's public touch and scale fields. Each of
 * these sets scaleFactor, passes it to the mesh and shrinks the icons by it. getComponentInfo
 * snapshots the state into a StickerInfo that applyComponentInfo restores. Touch callbacks go to
 * touchListener, and applyLock attaches or removes the drag handler.
 */
package com.evlalor.view.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrizo.photo.blender.doubleexposure.R;
import com.talrizo.photo.blender.doubleexposure.shader.ShaderView;
import com.talrizo.photo.blender.doubleexposure.sticekrtouch.MultiTouchCallback;
import com.talrizo.photo.blender.doubleexposure.sticekrtouch.MultiTouchListener;

public class StickerView extends RelativeLayout implements MultiTouchCallback {
    /**
     * Touch state shared with ScaleTouchListener: the point where a drag on the scale icon
     * started, the offset of the last move, and the sticker size taken at touch down or up.
     */
    public float touchDeltaX;
    public float touchDeltaY;
    public float touchDownX;
    public float touchDownY;
    public float touchDownWidth;
    public float touchDownHeight;
    /**
     * Loaded in init; appearAnimation plays when setBorderVisibility shows the controls, and
     * bitmapAnimation plays when loadBitmap sets a new picture.
     */
    Animation appearAnimation;
    Animation pulseAnimation;
    Animation bitmapAnimation;
    public Context context;
    /**
     * Name of a raw resource given to setBgDrawable; an empty value makes applyComponentInfo load
     * mainBitmap instead.
     */
    private String resId;
    private boolean colorFilterEnabled;
    private Bitmap mainBitmap;
    /**
     * Only the value "white" makes applyComponentInfo reapply the stored colour to the mesh.
     */
    private String colorType;
    private int mode;
    float mainHeight;
    private int hueProgress;
    private int alphaProgress;
    private int color;
    private Uri mainImageUri;
    private int alignment;
    float mainWidth;
    private int extraA;
    private int extraB;
    private int extraC;
    private String label;
    private String position;
    private String lockStatus;
    private String note;
    boolean colorBlack;
    private ImageView rotateView;
    private int viewWidth;
    private int viewHeight;
    private ImageView scaleView;
    private ImageView copyView;
    private ImageView deleteView;
    private ImageView borderView;
    public MeshImageView meshView;
    private float rotationY;
    private float rotation;
    private int iconSize;
    private int iconMargin;
    int brushSize;
    private int borderWidth;
    private boolean borderVisible;
    /**
     * Total scale of the sticker; every zoom path clamps it to minScale..maxScale, which start at
     * 0 and 100.
     */
    public float scaleFactor;
    public float minScale;
    public float maxScale;
    /**
     * Mirrors the result of the last applyLock call.
     */
    public boolean unlocked;
    boolean editStickerMode;
    public StickerListener touchListener;
    /**
     * Only zoom reads this: the view's own scale becomes scaleFactor divided by it, while the mesh
     * still gets scaleFactor unchanged.
     */
    private float parentScale;
    double rotateLastX;
    double rotateLastY;
    double rotateStartAngle;
    float rotateCenterX;
    float rotateCenterY;
    double rotateAngle;
    /**
     * Created during field initialisation, before the constructor body runs, so init can attach
     * them; each holds a reference to this view.
     */
    private View.OnTouchListener rotateTouchListener = new RotateTouchListener(this);
    private View.OnTouchListener scaleTouchListener = new ScaleTouchListener(this);

    /**
     * Sets defaults, then init builds the children; the iconMargin and borderWidth set here are
     * replaced by dimension resources inside init.
     */
    public StickerView(Context context) {
        super(context);
        colorFilterEnabled = false;
        mainBitmap = null;
        colorType = "colored";
        mode = 0;
        mainHeight = 0;
        hueProgress = 1;
        alphaProgress = 255;
        color = 0;
        mainImageUri = null;
        alignment = 0;
        mainWidth = 0;
        extraA = 0;
        extraB = 0;
        extraC = 0;
        label = "";
        position = "0,0";
        lockStatus = "UNLOCKED";
        note = "";
        colorBlack = false;
        borderVisible = false;
        scaleFactor = 1;
        minScale = 0;
        maxScale = 100;
        unlocked = true;
        iconMargin = 2;
        borderWidth = 3;
        brushSize = 10;
        editStickerMode = false;
        touchListener = null;
        parentScale = 1;
        init(context);
    }

    /**
     * Hands the bitmap to the mesh at the current viewWidth and viewHeight and plays
     * bitmapAnimation. bitmap must not be null, since its size is read first. color is reset to
     * opaque white on every load.
     */
    private void loadBitmap(Bitmap bitmap) {
        boolean empty = true;
        int[] pixelsArray = new int[(bitmap.getWidth() * bitmap.getHeight())];
        bitmap.getPixels(pixelsArray, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int length = pixelsArray.length;
        int i = 0;
        // Scans for the first pixel brighter than mid-grey; the result is not used.
        while (empty && i < length) {
            int color = pixelsArray[i];
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            Color.alpha(color);
            if (red <= 128 && green <= 128 && blue <= 128) {
                i++;
                continue;
            }
            empty = false;
        }
        color = Color.WHITE;
        this.meshView.setStickerBitmap(bitmap, this.viewWidth, this.viewHeight, false);
        this.meshView.invalidate();
        meshView.startAnimation(bitmapAnimation);
    }

    /**
     * Returns this for chaining. The listener receives the touch callbacks and also supplies the
     * bytes that setBgDrawable decodes.
     */
    public StickerView setStickerListener(StickerListener listener) {
        touchListener = listener;
        return this;
    }

    public void reset() {
        this.meshView.reset();
    }

    /**
     * Multi-touch scaling goes through zoom, so it gets the same size check, clamp and parentScale
     * division.
     */
    @Override
    public void scaleBy(float factor) {
        zoom(factor);
    }

    /**
     * Only stored; the getters return these values and nothing else in this class reads them.
     */
    public void setMainSize(float mainWidth, float mainHeight) {
        this.mainWidth = mainWidth;
        this.mainHeight = mainHeight;
    }

    // Children after the border and mesh views are the control icons; keeps their on-screen size constant.
    public void resizeIcons(float scale, Context context) {
        for (int i = 0; i < getChildCount(); i++) {
            // This index test relies on init adding borderView (0) and meshView (1) first.
            // Example: iconSize 48 and scale 2 give 24 px, which a view scale of 2 draws at 48.
            if (i > 1) {
                LayoutParams layoutParams = (LayoutParams) getChildAt(i).getLayoutParams();
                layoutParams.width = ((int) (this.iconSize / scale));
                layoutParams.height = ((int) (this.iconSize / scale));
                layoutParams.setMargins(((int) (this.iconMargin / scale)), ((int) (this.iconMargin / scale)), ((int) (this.iconMargin / scale)), ((int) (this.iconMargin / scale)));
                getChildAt(i).setLayoutParams(layoutParams);
                getChildAt(i).invalidate();
            }
        }
    }

    /**
     * Scales like zoom but leaves the view's own scaleX and scaleY alone, and rescales the mesh
     * points only when updateMesh is true. The step is skipped unless both sizes, less twice the
     * margin dimension times factor, exceed the minimum dimension times scaleFactor times factor.
     * Example: getWidth 300, scaleFactor 1, factor 0.5, margin dimension 10 and minimum 40 give
     * 150 - 10 = 140 against 20, so the step is taken.
     */
    public void applyZoom(float factor, boolean updateMesh) {
        float width = getWidth() * scaleFactor * factor;
        float height = getHeight() * scaleFactor * factor;
        float zoomMargin = this.context.getResources().getDimension(R.dimen.dims_mrg_17) * 2.0f * factor;
        if (width - zoomMargin > context.getResources().getDimension(R.dimen.dims_mrg_18) * scaleFactor * factor) {
            if (height - zoomMargin > context.getResources().getDimension(R.dimen.dims_mrg_18) * scaleFactor * factor) {
                scaleFactor *= factor;
                scaleFactor = Math.max(minScale, Math.min(scaleFactor, maxScale));
                meshView.setScaleFactor(scaleFactor);
                meshView.setAnchorRadius(context.getResources().getDimension(R.dimen.dims_mrg_14) / scaleFactor);
                if (updateMesh) {
                    updateMesh(meshView, factor, scaleFactor, context);
                }
                resizeIcons(scaleFactor, context);
                meshView.invalidate();
            }
        }
    }

    /**
     * alphaProgress is stored before the mesh call, so getAlphaProg and snapshots keep the value
     * even if the mesh throws; such an exception is dropped.
     */
    public void applyOpacity(int alpha) {
        try {
            alphaProgress = alpha;
            meshView.setImageOpacity(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * Child order matters here: the border at index 0 and the mesh at index 1 come first, and
     * resizeIcons treats every later child as an icon.
     */
    public void init(Context context) {
        this.context = context;
        meshView = new MeshImageView(this.context);
        scaleView = new ImageView(this.context);
        borderView = new ImageView(this.context);
        rotateView = new ImageView(this.context);
        copyView = new ImageView(this.context);
        deleteView = new ImageView(this.context);
        // The int casts truncate each dimension resource to whole pixels.
        iconMargin = ((int) this.context.getResources().getDimension(R.dimen.dims_mrg_15));
        borderWidth = ((int) this.context.getResources().getDimension(R.dimen.dims_mrg_21));
        iconSize = ((int) this.context.getResources().getDimension(R.dimen.dims_mrg_16));
        viewWidth = ((int) this.context.getResources().getDimension(R.dimen.dims_mrg_23));
        viewHeight = ((int) this.context.getResources().getDimension(R.dimen.dims_mrg_22));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.TRANSPARENT);
        gradientDrawable.setStroke(borderWidth, Color.WHITE);
        scaleView.setImageResource(R.drawable.zoom_text_icon);
        borderView.setBackground(gradientDrawable);
        copyView.setImageResource(R.drawable.copy_text_icon);
        rotateView.setImageResource(R.drawable.roation_text_icon);
        deleteView.setImageResource(R.drawable.delete_text_icon);
        LayoutParams rLayoutParams = new LayoutParams(viewWidth, viewHeight);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams2.addRule(17);
        // Scale icon pinned bottom-right; rules 12 and 11 are ALIGN_PARENT_BOTTOM and
        // ALIGN_PARENT_RIGHT.
        LayoutParams layoutParams3 = new LayoutParams(iconSize, iconSize);
        layoutParams3.addRule(12);
        layoutParams3.addRule(11);
        layoutParams3.setMargins(iconMargin, iconMargin, iconMargin, iconMargin);
        // Copy icon pinned top-right with ALIGN_PARENT_TOP and ALIGN_PARENT_RIGHT.
        LayoutParams layoutParams4 = new LayoutParams(iconSize, iconSize);
        layoutParams4.addRule(10);
        layoutParams4.addRule(11);
        layoutParams4.setMargins(iconMargin, iconMargin, iconMargin, iconMargin);
        // Rotate icon pinned bottom-left with ALIGN_PARENT_BOTTOM and ALIGN_PARENT_LEFT.
        LayoutParams layoutParams5 = new LayoutParams(iconSize, iconSize);
        layoutParams5.addRule(12);
        layoutParams5.addRule(9);
        layoutParams5.setMargins(iconMargin, iconMargin, iconMargin, iconMargin);
        // Delete icon pinned top-left with ALIGN_PARENT_TOP and ALIGN_PARENT_LEFT.
        LayoutParams layoutParams6 = new LayoutParams(iconSize, iconSize);
        layoutParams6.addRule(10);
        layoutParams6.addRule(9);
        layoutParams6.setMargins(iconMargin, iconMargin, iconMargin, iconMargin);
        LayoutParams layoutParams7 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Gives the sticker its own params at viewWidth by viewHeight; applyComponentInfo later
        // edits the width and height of these params in place.
        setLayoutParams(rLayoutParams);
        setBackgroundResource(R.drawable.secltore_nb);
        addView(borderView);
        borderView.setLayoutParams(layoutParams7);
        borderView.setScaleType(ImageView.ScaleType.FIT_XY);
        borderView.setTag("border_iv");
        addView(meshView);
        meshView.setLayoutParams(layoutParams2);
        addView(copyView);
        copyView.setLayoutParams(layoutParams4);
        copyView.setOnClickListener(new CopyClickListener(this));
        addView(rotateView);
        rotateView.setLayoutParams(layoutParams5);
        rotateView.setOnTouchListener(rotateTouchListener);
        addView(deleteView);
        deleteView.setLayoutParams(layoutParams6);
        deleteView.setOnClickListener(new DeleteClickListener(this));
        addView(scaleView);
        scaleView.setLayoutParams(layoutParams3);
        scaleView.setOnTouchListener(scaleTouchListener);
        scaleView.setTag("scale_iv");
        rotation = getRotation();
        appearAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.dwslid1);
        bitmapAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.dwslid7);
        pulseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.dwslid6);
        // Starts unlocked, so a MultiTouchListener is attached from the start.
        unlocked = applyLock(true);
    }

    /**
     * Forwarded only when a listener is set; onTouchMove and onTouchUp work the same way.
     */
    @Override
    public void onTouchDown(View view) {
        if (this.touchListener != null) {
            this.touchListener.onTouchDown(view);
        }
    }

    /**
     * Restores a StickerInfo snapshot. Order matters: size and mesh arrays are set before the
     * picture loads, and colour, rotation, opacity and lock come after because the load resets
     * colour. With ignoreScale true, or a stored scale of exactly 1, scaleFactor and the mesh
     * margin are left as they are.
     */
    public void applyComponentInfo(StickerInfo info, boolean ignoreScale) {
        this.viewWidth = info.getWidth();
        this.viewHeight = info.getHeight();
        this.resId = info.getResId();
        this.mainImageUri = info.getImageUri();
        this.rotation = info.getRotation();
        this.color = info.getColor();
        this.rotationY = info.getRotationY();
        this.alphaProgress = info.getAlphaProg();
        this.label = info.getLabel();
        this.colorType = info.getColorType();
        this.hueProgress = info.getHueProg();
        this.position = info.getPosition();
        this.lockStatus = info.getLockStatus();
        this.mainBitmap = info.getBitmap();
        // Edits the existing layout params, so params must already be set, as init does.
        getLayoutParams().width = this.viewWidth;
        getLayoutParams().height = this.viewHeight;
        setX(info.getX());
        setY(info.getY());
        this.meshView.setMeshArray(info.getMeshArray());
        this.meshView.setAnchorIndexArray(info.getAnchorIndexArray());
        if (this.resId.equals("")) {
            loadBitmap(this.mainBitmap);
        } else {
            setBgDrawable(this.resId);
        }
        // The load resets color, so the snapshot's colour is put back, and on the mesh when the
        // sticker is painted in it.
        this.color = info.getColor();
        if ("white".equals(this.colorType)) {
            setColor(this.color);
        }
        setRotation(this.rotation);
        applyOpacity(this.alphaProgress);
        // Any status other than "LOCKED", null included, unlocks the sticker.
        if ("LOCKED".equals(this.lockStatus)) {
            this.unlocked = applyLock(false);
        } else {
            this.unlocked = applyLock(true);
        }
        this.meshView.setRotationY(this.rotationY);
        if (!(info.getScaleFactor() == 1.0f || ignoreScale)) {
            setScaleAndMargin(info.getScaleFactor(), info.getMeshMargin());
        }
        // Mask and temporary mesh are applied only when the snapshot has them; otherwise the mesh
        // keeps its current ones.
        if (info.getMaskBitmap() != null) {
            meshView.setMaskBitmap(info.getMaskBitmap());
        }
        if (info.getTempMeshArray() != null) {
            meshView.setTemp_meshArray(info.getTempMeshArray());
        }
    }

    /**
     * Runs only while newScale lies strictly between minScale and maxScale, so a value
     * clamped to a bound leaves the mesh unchanged. The old margin offset is removed and the
     * margin and anchor radius are reset for the new scale. Points are then scaled so the margin
     * band goes from factor*2*range to 2*range. Example: width 200, newScale 2, range
     * 10 and factor 1.5 give an x ratio of (400 - 20) / (400 - 30).
     */
    public void updateMesh(MeshImageView mesh, float factor, float newScale, Context context) {
        if (newScale > minScale && newScale < maxScale) {
            float meshRange = context.getResources().getDimension(R.dimen.dims_mrg_17);
            mesh.offsetMesh(-mesh.getMeshMargin(), -mesh.getMeshMargin());
            mesh.setAnchorRadius(context.getResources().getDimension(R.dimen.dims_mrg_14) / newScale);
            mesh.setMeshMargin(meshRange / newScale);
            float currentWidth = (getWidth() * newScale);
            float currentHeight = (getHeight() * newScale);
            float margin = meshRange * 2.0f;
            float oldMargin = factor * margin;
            mesh.scaleMesh((currentWidth - margin) / (currentWidth - oldMargin), (currentHeight - margin) / (currentHeight - oldMargin), mesh.getMeshMargin(), mesh.getMeshMargin());
            mesh.invalidate();
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public boolean applyLock(boolean unlock) {
        if (unlock) {
            lockStatus = "UNLOCKED";
            setOnTouchListener(new MultiTouchListener(context, this).setOnTouchCallback(this));
            return true;
        }
        lockStatus = "LOCKED";
        // Removing the listener stops dragging of the whole sticker; the icon children keep their
        // own listeners.
        setOnTouchListener(null);
        return false;
    }

    public void resetMesh() {
        this.meshView.resetMesh();
    }

    /**
     * Multiplies scaleFactor by factor if the result passes the same size check as applyZoom,
     * clamps it, sets the view scale to scaleFactor / parentScale and always rescales the mesh.
     * Example: scaleFactor 1.5, factor 2 and parentScale 2 give scaleFactor 3 and a view scale of
     * 1.5.
     */
    public void zoom(float factor) {
        float width = (getWidth() * scaleFactor) * factor;
        float height = (getHeight() * scaleFactor) * factor;
        float zoomMargin = context.getResources().getDimension(R.dimen.dims_mrg_17) * 2.0f * factor;
        if (width - zoomMargin > context.getResources().getDimension(R.dimen.dims_mrg_18) * scaleFactor * factor) {
            if (height - zoomMargin > context.getResources().getDimension(R.dimen.dims_mrg_18) * scaleFactor * factor) {
                scaleFactor *= factor;
                scaleFactor = Math.max(minScale, Math.min(scaleFactor, maxScale));
                setScaleX(scaleFactor / parentScale);
                setScaleY(scaleFactor / parentScale);
                invalidate();
                meshView.setScaleFactor(scaleFactor);
                meshView.setAnchorRadius(context.getResources().getDimension(R.dimen.dims_mrg_14) / scaleFactor);
                updateMesh(meshView, factor, scaleFactor, context);
                resizeIcons(scaleFactor, context);
            }
        }
    }

    /**
     * Sets the scale directly, as applyComponentInfo needs: there is no size check, clamp or
     * parentScale division, and the mesh points are not rescaled. Only the margin is replaced by
     * the given value.
     */
    public void setScaleAndMargin(float scale, float margin) {
        scaleFactor = scale;
        setScaleX(scaleFactor);
        setScaleY(scaleFactor);
        invalidate();
        meshView.setScaleFactor(scaleFactor);
        meshView.setAnchorRadius(context.getResources().getDimension(R.dimen.dims_mrg_14) / scaleFactor);
        meshView.setMeshMargin(margin);
        resizeIcons(scaleFactor, context);
        meshView.invalidate();
    }

    @Override
    public void onTouchMove(View view) {
        if (this.touchListener != null) {
            this.touchListener.onTouchMove(view);
        }
    }

    public void refreshMesh() {
        this.meshView.refreshMesh();
    }

    @Override
    public void onTouchUp(View view) {
        if (this.touchListener != null) {
            this.touchListener.onTouchUp(view);
        }
    }

    public void flushMesh() {
        this.meshView.flushMesh();
    }

    /**
     * Each nudge method moves the sticker by one pixel along one axis.
     */
    public void moveRight() {
        setX(getX() + 1.0f);
    }

    public void moveLeft() {
        setX(getX() - 1.0f);
    }

    public void moveDown() {
        setY(getY() + 1.0f);
    }

    public int getAlphaProg() {
        return alphaProgress;
    }

    public boolean getBorderVisbilty() {
        return this.borderVisible;
    }

    public int getChangeBrushSize() {
        return this.brushSize;
    }

    /**
     * True only while the mesh is in ADJUST mode.
     */
    public boolean getCheckMode() {
        return this.meshView.currentMode == EditMode.ADJUST;
    }

    public int getColor() {
        return this.color;
    }

    public boolean getColorBlackIs() {
        return this.colorBlack;
    }

    public String getColorType() {
        return this.colorType;
    }

    /**
     * Width and height come from the laid-out size and rotation from this view, while rotationY,
     * scale factor and margin come from the mesh, matching where applyComponentInfo puts them
     * back. Before the first layout getWidth and getHeight return 0, so a snapshot taken then
     * stores a zero size.
     */
    public StickerInfo getComponentInfo() {
        StickerInfo info = new StickerInfo();
        info.setX(getX());
        info.setY(getY());
        info.setWidth(getWidth());
        info.setHeight(getHeight());
        info.setResId(this.resId);
        info.setBitmap(this.mainBitmap);
        info.setColor(this.color);
        info.setImageUri(this.mainImageUri);
        info.setAlphaProg(this.alphaProgress);
        info.setColorType(this.colorType);
        info.setRotation(getRotation());
        info.setRotationY(this.meshView.getRotationY());
        info.setExtraA(this.extraA);
        info.setExtraB(this.extraB);
        info.setExtraC(this.extraC);
        info.setAlignment(this.alignment);
        info.setLabel(this.label);
        info.setHueProg(this.hueProgress);
        info.setMeshArray(this.meshView.getMeshArray());
        info.setAnchorIndexArray(this.meshView.getAnchorIndexArray());
        info.setScaleFactor(this.meshView.getScaleFactor());
        info.setMeshMargin(this.meshView.getMeshMargin());
        info.setMode(this.mode);
        info.setPosition(this.position);
        info.setLockStatus(this.lockStatus);
        info.setNote(this.note);
        return info;
    }

    public boolean getEditStickerMode() {
        return this.editStickerMode;
    }

    public int getHueProg() {
        return this.hueProgress;
    }

    public String getLockUnlockStatus() {
        return this.lockStatus;
    }

    public float getMainHeight() {
        return this.mainHeight;
    }

    public Bitmap getMainImageBitmap() {
        return this.mainBitmap;
    }

    public Uri getMainImageUri() {
        return this.mainImageUri;
    }

    public float getMainWidth() {
        return this.mainWidth;
    }

    public float getParentScale() {
        return this.parentScale;
    }

    public String getResId() {
        return this.resId;
    }

    public float getmScaleFactor() {
        return this.scaleFactor;
    }

    public void moveUp() {
        setY(getY() - 1.0f);
    }

    public void setAlphaProg(int alpha) {
        applyOpacity(alpha);
    }

    /**
     * Loads only when touchListener is set, since it supplies the bytes; without a listener, resId
     * is still updated. On bytes that are no image, IllegalArgumentException or OutOfMemoryError,
     * resId keeps its old value. Decoding as mutable makes the bitmap editable.
     */
    public void setBgDrawable(String name) {
        try {
            if (touchListener != null) {
                byte[] bytes = touchListener.readRawResource(context, name);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inMutable = true;
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                if (bitmap == null) {
                    throw new IllegalArgumentException("No image: " + name);
                }
                loadBitmap(bitmap);
            }
            resId = name;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Three cases. Hiding sets the border, the icons and the background to View.GONE (8) and tints
     * the mesh when colorFilterEnabled is set. Showing in edit mode hides the same views.
     * Otherwise the controls are shown and appearAnimation plays, but only when the border is not
     * already visible, so repeated calls do not restart the animation.
     */
    public void setBorderVisibility(boolean borderState) {
        borderVisible = borderState;
        if (!borderState) {
            borderView.setVisibility(8);
            scaleView.setVisibility(8);
            rotateView.setVisibility(8);
            copyView.setVisibility(8);
            deleteView.setVisibility(8);
            setBackgroundResource(0);
            if (colorFilterEnabled) {
                meshView.setColorFilter(Color.parseColor("#303828"));
            }
        } else if (editStickerMode) {
            borderView.setVisibility(8);
            scaleView.setVisibility(8);
            rotateView.setVisibility(8);
            deleteView.setVisibility(8);
            copyView.setVisibility(8);
            setBackgroundResource(0);
        } else if (borderView.getVisibility() != View.VISIBLE) {
            borderView.setVisibility(View.VISIBLE);
            scaleView.setVisibility(View.VISIBLE);
            rotateView.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.VISIBLE);
            copyView.setVisibility(View.VISIBLE);
            setBackgroundResource(R.drawable.secltore_nb);
            meshView.startAnimation(appearAnimation);
        }
    }

    /**
     * Stored for getChangeBrushSize and also pushed to the mesh.
     */
    public void setChangeBrushSize(int size) {
        brushSize = size;
        this.meshView.setBrushSize(size);
    }

    public void applyBrushSize() {
        this.meshView.applyBrushSize();
    }

    /**
     * The colour is stored before the mesh call, so the value survives an exception from the mesh,
     * which is dropped.
     */
    public void setColor(int color) {
        try {
            this.color = color;
            meshView.setImageColor(color);
        } catch (Exception e) {
        }
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public void setCropeUserImageBitmap(Bitmap bitmap) {
        this.meshView.setCropeUserImageBitmap(bitmap);
    }

    public void setEditStickerMode(boolean editStickerMode) {
        this.editStickerMode = editStickerMode;
    }

    /**
     * Works like setBorderVisibility but with no animation and no check of the current state; 0
     * and 8 are View.VISIBLE and View.GONE.
     */
    public void setEnableButtons(boolean editStickerMode) {
        this.editStickerMode = editStickerMode;
        if (editStickerMode) {
            this.borderView.setVisibility(8);
            this.scaleView.setVisibility(8);
            this.rotateView.setVisibility(8);
            this.copyView.setVisibility(8);
            this.deleteView.setVisibility(8);
            setBackgroundResource(0);
            return;
        }
        this.borderView.setVisibility(0);
        this.scaleView.setVisibility(0);
        this.rotateView.setVisibility(0);
        this.deleteView.setVisibility(0);
        this.copyView.setVisibility(0);
        setBackgroundResource(R.drawable.secltore_nb);
    }

    public void setHueProg(int progress) {
        hueProgress = progress;
        this.meshView.setImageHueColor(progress);
    }

    /**
     * Only the mesh gets the bitmap; mainBitmap is not changed, so getMainImageBitmap and
     * snapshots keep the earlier one.
     */
    public void setMainImageBitmap(Bitmap bitmap) {
        this.meshView.setImageBitmap(bitmap);
    }

    /**
     * The Uri is stored as well as passed to the mesh, so getComponentInfo includes it.
     */
    public void setMainImageUri(Uri uri) {
        mainImageUri = uri;
        this.meshView.setImageURI(this.mainImageUri);
    }

    public void setMode(boolean mode) {
        this.meshView.setEditMode(mode);
    }

    /**
     * Read only by zoom.
     */
    public void setParentScale(float parentScale) {
        this.parentScale = parentScale;
    }

    public void setShaderView(ShaderView shaderView) {
        this.meshView.setShaderView(shaderView);
    }
}
