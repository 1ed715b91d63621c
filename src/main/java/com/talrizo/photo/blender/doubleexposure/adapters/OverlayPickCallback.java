/*
 * Single-method callback that a lambda can implement; the argument is an index into the adapter's
 * rows.
 */
package com.talrizo.photo.blender.doubleexposure.adapters;

/**
 * Told the position of the background tapped in BlendCategoryAdapter.
 */
public interface OverlayPickCallback {
    void onOverlayPicked(int position);
}
