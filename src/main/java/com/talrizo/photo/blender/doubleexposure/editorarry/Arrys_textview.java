/*
 * A TextView whose three constructors each set its typeface to the asset font returned by
 * StickerAssets.loadFallbackTypeface.
 */
package com.talrizo.photo.blender.doubleexposure.editorarry;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class Arrys_textview extends TextView {
    public Arrys_textview(Context context) {
        super(context);
        // This runs after super(), so it replaces any typeface that the XML attributes or style
        // applied during construction.
        this.setTypeface(StickerAssets.loadFallbackTypeface(context));
    }

    public Arrys_textview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(StickerAssets.loadFallbackTypeface(context));
    }

    public Arrys_textview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setTypeface(StickerAssets.loadFallbackTypeface(context));
    }
}
