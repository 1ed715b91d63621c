/*
 * Makes a held touch act like repeated clicks. On ACTION_DOWN it clicks once at once and posts a
 * RepeatRunnable after the initial delay. That runnable re-posts itself every interval on the
 * shared handler and clicks the stored pressedView. ACTION_UP or ACTION_CANCEL removes it from the
 * handler.
 */
package com.talrizo.photo.blender.doubleexposure.editorarry;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("ClickableViewAccessibility")
public class RepeatTouchListener implements View.OnTouchListener {

    public Handler handler = new Handler();
    private Runnable repeatRunnable = new RepeatRunnable(this);
    private int initialDelay;
    public final int interval;
    public final View.OnClickListener clickListener;
    public View pressedView;

    /**
     * @param initialDelay  initial delay in milliseconds
     * @param interval      milliseconds to wait between button callbacks
     * @param button        the button (not used)
     * @param clickListener the callback to run repeatedly
     */
    public RepeatTouchListener(int initialDelay, int interval, ImageView button, View.OnClickListener clickListener) {

        if (clickListener == null) {
            throw new IllegalArgumentException("null runnable");
        }

        // Zero is allowed for both values. An interval of 0 re-posts the runnable with no wait on
        // every run.
        if (initialDelay < 0 || interval < 0) {
            throw new IllegalArgumentException("negative interval");
        }

        this.initialDelay = initialDelay;
        this.interval = interval;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = true;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Removing first stops a second ACTION_DOWN from leaving two repeat chains
                // running.
                handler.removeCallbacks(repeatRunnable);
                handler.postDelayed(repeatRunnable, initialDelay);
                pressedView = view;
                pressedView.setPressed(true);
                // The first click fires at once. For example, with initialDelay 500 and interval
                // 100, clicks land at 0, 500, 600, 700 ms and so on.
                clickListener.onClick(view);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatRunnable);
                // pressedView was set by the preceding ACTION_DOWN.
                pressedView.setPressed(false);
                pressedView = null;
                break;
            default:
                // Returning false lets the view's own touch handling see moves and any other
                // actions.
                handled = false;
                break;
        }

        return handled;
    }
}
