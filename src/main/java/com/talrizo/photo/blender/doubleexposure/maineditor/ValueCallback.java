/*
 * A single-method callback that carries a sticker name, colour type and tag string together.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

public interface ValueCallback {
    void onValuesSelected(String stickerName, String colorType, String stickerTags);
}
