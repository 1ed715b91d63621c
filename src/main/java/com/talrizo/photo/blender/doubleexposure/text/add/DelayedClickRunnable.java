/*
 * When the posted task runs, restores the editor's saved state and then clicks the keyboard panel,
 * in that order.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

class DelayedClickRunnable implements Runnable {
    final Text_picss editor;

    DelayedClickRunnable(Text_picss text_picss) {
        this.editor = text_picss;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.editor.restoreState();
        this.editor.keyboardPanel.performClick();
    }
}
