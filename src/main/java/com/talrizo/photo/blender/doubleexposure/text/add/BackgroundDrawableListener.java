/*
 * Shows a pattern behind the text. The pattern is drawable btxt<i>, built as a tiled bitmap the
 * size of the text box, and its name is kept in bgDrawableName. The opacity bar and the image view
 * are adjusted first, so the new pattern is visible straight away.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.view.View;

/**
 * Receives the index of a tapped background pattern.
 */
class BackgroundDrawableListener implements ItemSelectListener {
    final Text_picss editor;

    BackgroundDrawableListener(Text_picss text_picss) {
        this.editor = text_picss;
    }

    @Override // com.talrizo.photo.blender.doubleexposure.text.add.ItemSelectListener
    public void onItemSelected(View view, int i) {
        // A bar at 0 would hide the background, so it is raised to full.
        if (this.editor.bgOpacityBar.getProgress() == 0) {
            this.editor.bgOpacityBar.setProgress(100);
        }
        this.editor.backgroundImage.setVisibility(View.VISIBLE);
        // Example: i = 3 gives "btxt3".
        String drawableName = "btxt" + String.valueOf(i);
        this.editor.bgDrawableName = drawableName;
        // getIdentifier returns 0 if no such drawable exists.
        int identifier = this.editor.getResources().getIdentifier(drawableName, "drawable", this.editor.getPackageName());
        // bgColor 0 records that the background comes from a drawable, not a color.
        this.editor.bgColor = 0;
        // The tiles are sized to textInput's current width and height.
        this.editor.backgroundImage.setImageBitmap(this.editor.createTiledBitmap(this.editor, identifier, this.editor.textInput.getWidth(), this.editor.textInput.getHeight()));
    }
}
