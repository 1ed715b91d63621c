/*
 * Read by MeshImageView's touch and draw code to choose what a touch does.
 */
package com.evlalor.view.component;

/**
 * What a touch on the mesh does: nothing (the sticker moves), drag an anchor, or erase.
 */
public enum EditMode {
    NONE,
    ADJUST,
    ERASE
}
