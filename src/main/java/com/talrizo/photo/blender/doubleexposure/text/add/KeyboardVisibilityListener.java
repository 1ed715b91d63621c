/*
 * Runs on every global layout pass of the editor's view tree and switches the screen between
 * keyboard mode and the tool panels. When the keyboard is up it hides the edit panel, highlights
 * the keyboard tab and clears editingMode.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.view.View;
import android.view.ViewTreeObserver;

import com.talrizo.photo.blender.doubleexposure.R;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Text_picss editor;

    KeyboardVisibilityListener(Text_picss text_picss) {
        this.editor = text_picss;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        if (this.editor.isKeyboardVisible(this.editor.textInput.getRootView())) {
            // The panel keeps its space while the keyboard is up.
            this.editor.editPanel.setVisibility(View.INVISIBLE);
            this.editor.highlightTab(R.id.vwkeyobard);
            this.editor.editingMode = false;
        } else if (!this.editor.editingMode) {
            this.editor.highlightTab(this.editor.currentTab.getId());
            this.editor.currentTab.performClick();
        }
    }
}
