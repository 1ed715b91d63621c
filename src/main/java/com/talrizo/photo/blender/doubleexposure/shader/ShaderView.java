/*
 * Adds nothing to View and has only the single-context constructor, so it can't be inflated from
 * XML with attributes.
 */
package com.talrizo.photo.blender.doubleexposure.shader;

import android.content.Context;
import android.view.View;

/**
 * The view a sticker's mesh can be handed (StickerView.setShaderView); only its type is used.
 */
public class ShaderView extends View {
    public ShaderView(Context context) {
        super(context);
    }
}
