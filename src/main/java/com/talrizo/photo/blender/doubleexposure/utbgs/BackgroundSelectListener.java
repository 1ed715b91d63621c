/*
 * Callback that receives the full file path of the chosen background.
 */
package com.talrizo.photo.blender.doubleexposure.utbgs;

public abstract interface BackgroundSelectListener
{
  public abstract void onBackgroundSelected(String path);
}
