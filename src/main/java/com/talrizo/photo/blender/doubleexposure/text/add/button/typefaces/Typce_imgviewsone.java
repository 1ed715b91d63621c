/*
 * An ImageView with only the constructor that XML inflation calls; it adds no behavior of its own.
 */
package com.talrizo.photo.blender.doubleexposure.text.add.button.typefaces;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The sticker thumbnail of a picker grid cell (layout lockviewseonds).
 */
public class Typce_imgviewsone extends ImageView {
    public Typce_imgviewsone(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
