/*
 * A plain mutable holder with no logic: every setter overwrites one field and every getter returns
 * it as stored. Arrays and bitmaps are kept by reference, so a caller that later changes an array
 * it passed in also changes what this object holds. A field never set keeps the Java default of 0
 * or null.
 */
package com.evlalor.view.component;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * A snapshot of a sticker: what addSticker sets up and what getComponentInfo records, read back by
 * applyComponentInfo. Some values are set under two names: name and resId, path and colorType,
 * alpha and alphaProg, hueProgress and hueProg, scale and scaleFactor, borderWidth and meshMargin.
 */
public class StickerInfo {
    private float x;
    private float y;
    private int width;
    private int height;
    /**
     * A String name, not an int resource id; setName writes here as well.
     */
    private String resId;
    private Bitmap bitmap;
    private int color;
    private Uri imageUri;
    /**
     * Shared by setAlpha and setAlphaProg.
     */
    private int alphaProg;
    private String colorType;
    private float rotation;
    private float rotationY;
    private int extraA;
    private int extraB;
    private int extraC;
    private int alignment;
    private String label;
    private int hueProg;
    /**
     * Vertex x,y pairs in MeshImageView's layout, stored without copying.
     * MeshImageView.setMeshArray makes its own copy when reading this back.
     */
    private float[] meshArray;
    /**
     * Held by reference. MeshImageView.setAnchorIndexArray ignores null, so leaving this unset
     * keeps that view's default anchors.
     */
    private int[] anchorIndexArray;
    /**
     * In MeshImageView this value divides the brush width. It is written by both setScaleFactor
     * and setScale.
     */
    private float scaleFactor;
    /**
     * Holds a margin in the units MeshImageView uses for its grid inset.
     */
    private float meshMargin;
    private int mode;
    private String position;
    private String lockStatus;
    private String note;
    private String category;
    private String values;
    private Bitmap maskBitmap;
    private float[] tempMeshArray;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    /**
     * Writes resId, so name and resId can never differ: whichever of setName and setResId runs
     * last wins.
     */
    public void setName(String name) {
        this.resId = name;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public int getAlphaProg() {
        return alphaProg;
    }

    public void setAlphaProg(int alphaProg) {
        this.alphaProg = alphaProg;
    }

    /**
     * Same field as setAlphaProg, so getAlphaProg returns whichever was set last.
     */
    public void setAlpha(int alpha) {
        this.alphaProg = alpha;
    }

    public String getColorType() {
        return colorType;
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getRotationY() {
        return rotationY;
    }

    public void setRotationY(float rotationY) {
        this.rotationY = rotationY;
    }

    public void setExtraA(int extraA) {
        this.extraA = extraA;
    }

    public void setExtraB(int extraB) {
        this.extraB = extraB;
    }

    public void setExtraC(int extraC) {
        this.extraC = extraC;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getHueProg() {
        return hueProg;
    }

    /**
     * Same value as getHueProg, under the other name.
     */
    public int getHueProgress() {
        return hueProg;
    }

    public void setHueProg(int hueProg) {
        this.hueProg = hueProg;
    }

    /**
     * Same field as setHueProg; getHueProg and getHueProgress both read it.
     */
    public void setHueProgress(int hueProgress) {
        this.hueProg = hueProgress;
    }

    public float[] getMeshArray() {
        return meshArray;
    }

    public void setMeshArray(float[] meshArray) {
        this.meshArray = meshArray;
    }

    public int[] getAnchorIndexArray() {
        return anchorIndexArray;
    }

    public void setAnchorIndexArray(int[] anchorIndexArray) {
        this.anchorIndexArray = anchorIndexArray;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    /**
     * Writes scaleFactor. For example, setScale(2) followed by getScaleFactor() returns 2.
     */
    public void setScale(float scale) {
        this.scaleFactor = scale;
    }

    public float getMeshMargin() {
        return meshMargin;
    }

    public void setMeshMargin(float meshMargin) {
        this.meshMargin = meshMargin;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public Bitmap getMaskBitmap() {
        return maskBitmap;
    }

    public float[] getTempMeshArray() {
        return tempMeshArray;
    }
}
