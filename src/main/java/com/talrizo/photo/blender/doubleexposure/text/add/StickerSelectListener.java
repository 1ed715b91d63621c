package com.talrizo.photo.blender.doubleexposure.text.add;

import android.view.View;

class StickerSelectListener implements ItemSelectListener {
    final Text_picss editor;

    StickerSelectListener(Text_picss text_picss) {
        this.editor = text_picss;
    }

    @Override // com.talrizo.photo.blender.doubleexposure.text.add.ItemSelectListener
    public void onItemSelected(View view, int i) {
        // A bar at 0 would hide the sticker, so it is raised to full.
        if (this.editor.bgOpacityBar.getProgress() == 0) {
            this.editor.bgOpacityBar.setProgress(100);
        }
        this.editor.backgroundImage.setVisibility(View.VISIBLE);
        String str = "btxt" + String.valueOf(i);
        this.editor.bgDrawableName = str;
        // getIdentifier returns 0 if no such drawable exists.
        int identifier = this.editor.getResources().getIdentifier(str, "drawable", this.editor.getPackageName());
        // bgColor 0 records that the background comes from a drawable, not a color.
        this.editor.bgColor = 0;
        // The tiles are sized to textInput's current width and height.
        this.editor.backgroundImage.setImageBitmap(this.editor.createTiledBitmap(this.editor, identifier, this.editor.textInput.getWidth(), this.editor.textInput.getHeight()));
    }
}
