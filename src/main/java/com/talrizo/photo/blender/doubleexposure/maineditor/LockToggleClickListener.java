/*
 * Flips LayersPanel's lockMode between "Lock_All" and "UnLock_All", swaps lockIcon to match, and
 * passes the new mode to applyLock.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import android.view.View;

import com.talrizo.photo.blender.doubleexposure.R;

class LockToggleClickListener implements View.OnClickListener {

    final LayersPanel owner;

    LockToggleClickListener(LayersPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // While stickerContainer has no children, nothing changes, not even the icon.
        if (owner.stickerContainer.getChildCount() != 0) {
            // Any value other than "Lock_All" switches the mode to "Lock_All".
            if (owner.lockMode.equals("Lock_All")) {
                owner.lockMode = "UnLock_All";
                owner.lockIcon.setImageResource(R.drawable.falshiconarrow);
            } else {
                owner.lockMode = "Lock_All";
                owner.lockIcon.setImageResource(R.drawable.falshiconreue);
            }

            owner.applyLock(owner.lockMode);
        }
    }
}
