/*
 * Attached to the editor's text input. Only onTextChanged acts, and it reads the new length on
 * every change, so deleting the last character brings the message back.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the message over the text box while it is empty and hides it once text is typed.
 */
class TextChangeWatcher implements TextWatcher {
    final Text_picss editor;

    TextChangeWatcher(Text_picss text_picss) {
        this.editor = text_picss;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // GONE, rather than INVISIBLE, also gives up the message's space in the layout.
        this.editor.messageText.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }
}
