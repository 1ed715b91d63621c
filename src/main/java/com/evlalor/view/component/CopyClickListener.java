/*
 * Forwards a tap on the copy icon to the sticker's listener as a duplicate request. When no
 * listener is set, the tap does nothing.
 */
package com.evlalor.view.component;

import android.view.View;

/**
 * The copy icon: asks the listener to add a duplicate of the sticker.
 */
class CopyClickListener implements View.OnClickListener {
    final StickerView sticker;

    CopyClickListener(StickerView stickerView) {
        sticker = stickerView;
    }

    @Override
    public void onClick(View view) {
        if (sticker.touchListener != null) {
            sticker.touchListener.onDuplicate(sticker);
        }
    }
}
