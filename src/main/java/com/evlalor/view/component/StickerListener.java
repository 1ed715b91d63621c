/*
 * The callback contract between a sticker and its host. Each rotation gesture arrives as down,
 * move, up. dismissSeekBarPanel comes just before a delete's animation, and readRawResource
 * returns a resource's bytes by name.
 */
package com.evlalor.view.component;

import android.content.Context;
import android.view.View;

/**
 * What a sticker reports to the screen that holds it: its drag, its corner rotation, copy and
 * delete. The screen also supplies the bytes of the raw resource a sticker is drawn from.
 */
public interface StickerListener {
    void onTouchDown(View view);

    void onTouchMove(View view);

    void onTouchUp(View view);

    void onRotateDown(View view);

    void onRotateMove(View view);

    void onRotateUp(View view);

    void onDuplicate(View view);

    void dismissSeekBarPanel();

    byte[] readRawResource(Context context, String name);
}
