/*
 * Holds the container and label views of one font list row, plus the FontListAdapter it was built
 * with.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class TextItemHolder {
    RelativeLayout container;
    final FontListAdapter owner;
    TextView label;

    public TextItemHolder(FontListAdapter fontListAdapter) {
        this.owner = fontListAdapter;
    }
}
