/*
 * Switches the text input to the font tapped in the font list. The typeface is loaded from the
 * app's assets by the stored file name, and that row is marked selected in the adapter.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.graphics.Typeface;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    final Text_picss editor;

    FontItemClickListener(Text_picss text_picss) {
        this.editor = text_picss;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.editor.fontName = (String) this.editor.fontAdapter.getItem(position);
        // The current text is kept and set back after setTypeface, then the view is invalidated so
        // it redraws. A name with no matching asset makes createFromAsset throw.
        Editable text = this.editor.textInput.getText();
        this.editor.textInput.setTypeface(Typeface.createFromAsset(this.editor.getAssets(), this.editor.fontName));
        this.editor.textInput.setText(text);
        this.editor.textInput.invalidate();
        this.editor.fontAdapter.setSelectedPosition(position);
    }
}
