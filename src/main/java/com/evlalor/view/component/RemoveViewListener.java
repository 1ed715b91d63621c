/*
 * Animation listener that removes the owning DeleteClickListener's sticker from the given
 * ViewGroup once the animation ends. Start and repeat events do nothing.
 */
package com.evlalor.view.component;

import android.view.ViewGroup;
import android.view.animation.Animation;

class RemoveViewListener implements Animation.AnimationListener
{
    final DeleteClickListener owner;
    private final ViewGroup parentGroup;

    RemoveViewListener(DeleteClickListener deleteClickListener, ViewGroup viewGroup)
    {
        owner = deleteClickListener;
        parentGroup = viewGroup;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {

    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // Removal waits for the end callback, so the sticker stays visible for the whole
        // animation.
        this.parentGroup.removeView(owner.sticker);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }
}
