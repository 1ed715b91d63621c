/*
 * Each run re-posts itself on the RepeatTouchListener's handler after its interval, then clicks
 * the pressed view, until the callbacks are removed.
 */
package com.talrizo.photo.blender.doubleexposure.editorarry;

class RepeatRunnable implements Runnable {

    final RepeatTouchListener owner;

    RepeatRunnable(RepeatTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.handler.postDelayed(this, owner.interval);
        owner.clickListener.onClick(owner.pressedView);
    }
}
