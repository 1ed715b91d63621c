/*
 * Runs the delete sequence for a tap. The listener's panel is closed first. The sticker is then
 * removed only when its animation ends, not at once.
 */
package com.evlalor.view.component;

import android.view.View;
import android.view.ViewGroup;

/**
 * The delete icon: closes the editor panel, plays the sticker's pulse animation and removes the
 * sticker from its parent when the animation ends.
 */
class DeleteClickListener implements View.OnClickListener {
    final StickerView sticker;

    DeleteClickListener(StickerView stickerView) {
        sticker = stickerView;
    }

    @Override
    public void onClick(View view) {
        if (sticker.touchListener != null) {
            sticker.touchListener.dismissSeekBarPanel();
        }
        // The parent is read at tap time and handed to RemoveViewListener together with this click
        // listener.
        sticker.pulseAnimation.setAnimationListener(new RemoveViewListener(this, (ViewGroup) sticker.getParent()));
        sticker.startAnimation(sticker.pulseAnimation);
    }
}
