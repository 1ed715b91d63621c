/*
 * Shared static lists of background entries. Both stay null until assigned.
 */
package com.talrizo.photo.blender.doubleexposure.utbgs;

import java.util.ArrayList;

public class BackgroundLists
{
  public static ArrayList localPaths;
  public static ArrayList localNames;
}
