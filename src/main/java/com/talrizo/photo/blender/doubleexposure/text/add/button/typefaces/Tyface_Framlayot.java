/*
 * Frame layout that measures itself as a square, taking its side length from the width it is
 * offered.
 */
package com.talrizo.photo.blender.doubleexposure.text.add.button.typefaces;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Tyface_Framlayot extends FrameLayout {
    public Tyface_Framlayot(Context context) {
        super(context);
    }

    public Tyface_Framlayot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Keeps the frame square, sized from the width spec
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The width spec is passed as the height spec too, so children are measured against a
        // square area.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The new width is reported as the height as well, so the superclass sees a square even
        // when h differs.
        super.onSizeChanged(w, w, oldw, oldh);
    }
}
