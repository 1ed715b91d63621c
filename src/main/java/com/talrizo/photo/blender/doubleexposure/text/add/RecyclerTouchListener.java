/*
 * Turns single taps on RecyclerView rows into ItemSelectListener calls without consuming any
 * touch. Each touch over a row is fed to a GestureDetector whose TapGestureListener reports true
 * on the finger-up of a single tap. Only then is the row under that touch reported by its adapter
 * position.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener;

public class RecyclerTouchListener implements OnItemTouchListener {
    GestureDetector gestureDetector;
    private ItemSelectListener listener;

    @Override // RecyclerView.OnItemTouchListener
    public void onRequestDisallowInterceptTouchEvent(boolean isDisallowIntercept) {
    }

    @Override // RecyclerView.OnItemTouchListener
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    public RecyclerTouchListener(Context context, ItemSelectListener clickListener) {
        this.listener = clickListener;
        this.gestureDetector = new GestureDetector(context, new TapGestureListener(this));
    }

    @Override // RecyclerView.OnItemTouchListener
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View view = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // The detector only sees touches that land on a child while a listener is set.
        // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) while the adapter is
        // changing, and that value is passed on as is.
        if (view != null && this.listener != null && this.gestureDetector.onTouchEvent(event)) {
            this.listener.onItemSelected(view, recyclerView.getChildAdapterPosition(view));
        }
        // Returning false leaves the event to the RecyclerView and its rows, so scrolling and row
        // click listeners still work.
        return false;
    }
}
