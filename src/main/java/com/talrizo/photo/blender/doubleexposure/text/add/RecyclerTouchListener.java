package com.talrizo.photo.blender.doubleexposure.text.add;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.bi;

/**
 * Reports taps on rows to an ItemSelectListener instead of each row having its own click listener.
 */
public class RecyclerTouchListener implements bi {
    GestureDetector gestureDetector;
    private ItemSelectListener listener;

    @Override // androidx.recyclerview.widget.bi
    public void a(boolean isDisallowIntercept) {
    }

    @Override // androidx.recyclerview.widget.bi
    public void b(RecyclerView rv, MotionEvent e) {
    }

    public RecyclerTouchListener(Context context, ItemSelectListener clickListener) {
        this.listener = clickListener;
        this.gestureDetector = new GestureDetector(context, new TapGestureListener(this));
    }

    @Override // androidx.recyclerview.widget.bi
    public boolean a(RecyclerView recyclerView, MotionEvent event) {
        View view = recyclerView.a(event.getX(), event.getY());
        // A null view or listener skips the callback.
        if (view != null && this.listener != null && this.gestureDetector.onTouchEvent(event)) {
            this.listener.onItemSelected(view, recyclerView.f(view));
        }
        // Always false, whether or not a tap was reported.
        return false;
    }
}
