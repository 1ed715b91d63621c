/*
 * Single-method callback, so a lambda can implement it; the position is the tapped row's index.
 */
package com.talrizo.photo.blender.doubleexposure.adapters;

/**
 * Told the position of the blend mode tapped in BlendFilterAdapter.
 */
public interface FilterSelectCallback {
    void onFilterSelected(int position);
}
