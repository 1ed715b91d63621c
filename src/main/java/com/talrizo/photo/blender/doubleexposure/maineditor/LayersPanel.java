/*
 * A fragment that mirrors the sticker container's children as a draggable list. attach must run
 * before setActive or applyLock, because both read the container it stores. onCreateView binds the
 * adapter to stickerPairs, the same list object that setActive clears and refills, so the adapter,
 * its drag moves and DragListener all work on one shared list. Each row pairs the child's index at
 * refill time, which serves as the row's stable ID, with the child view itself, whose current
 * drawing becomes the row's thumbnail. Lock changes walk every child of the container and affect
 * only the StickerView ones.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlalor.view.component.StickerView;
import com.talrizo.photo.blender.doubleexposure.R;
import com.woxthebox.draglistview.DragItemAdapter;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

/**
 * Layers panel shown in the editor's item frame. It lists the stickers, the topmost first, restacks
 * them when a row is dragged, and locks or unlocks them all.
 */
public class LayersPanel extends Fragment {
    /**
     * Rows in display order, topmost sticker first; each pair is the child's index when the list
     * was last refilled plus the child view.
     */
    ArrayList<Pair<Long, View>> stickerPairs = new ArrayList<>();
    FrameLayout stickerContainer;
    /**
     * The editor's item frame, which holds this panel, and the button that shows it again.
     */
    View panel;
    View panelToggle;
    /**
     * Any value other than "Lock_All" counts as unlocked, the state new stickers start in.
     */
    String lockMode = "UnLock_All";
    ImageView lockIcon;
    LayerAdapter adapter;

    /**
     * Only stores the three views; nothing is read from them until the panel is shown or a lock is
     * applied.
     */
    public void attach(FrameLayout stickerFrame, FrameLayout itemFrame, Button itemsButton) {
        this.stickerContainer = stickerFrame;
        this.panel = itemFrame;
        this.panelToggle = itemsButton;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.gesture_panel, container, false);
        rootView.setOnClickListener(new NoOpClickListener(this));
        this.lockIcon = (ImageView) rootView.findViewById(R.id.gestureLock);
        this.lockIcon.setOnClickListener(new LockToggleClickListener(this));
        rootView.findViewById(R.id.gestureHide).setOnClickListener(new PanelToggleClickListener(this));
        DragListView dragListView = (DragListView) rootView.findViewById(R.id.gestureList);
        dragListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter = new LayerAdapter();
        // The adapter moves rows within stickerPairs itself, so DragListener reads the new order.
        this.adapter.setItemList(this.stickerPairs);
        dragListView.setAdapter(this.adapter, true);
        dragListView.setDragListListener(new DragListener(this));
        return rootView;
    }

    /**
     * Refills the list from the sticker container when the panel is shown.
     */
    public void setActive(boolean active) {
        // A false argument does nothing, so the list keeps its last contents until the panel is
        // shown again.
        if (active) {
            this.stickerPairs.clear();
            // The last child is drawn on top, so it is listed first.
            for (int i = this.stickerContainer.getChildCount() - 1; i >= 0; i--) {
                // Example: three children give (2, c2), (1, c1), (0, c0), so the first row is the
                // view drawn last.
                this.stickerPairs.add(new Pair<>((long) i, this.stickerContainer.getChildAt(i)));
            }
            // The whole list is rebound, since every row may have changed.
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * "Lock_All" locks every sticker; any other value unlocks them.
     */
    public void applyLock(String mode) {
        // mode must not be null, because equals is called on it.
        for (int i = 0; i < this.stickerContainer.getChildCount(); i++) {
            View v = this.stickerContainer.getChildAt(i);
            // Children that are not StickerView instances are skipped; each StickerView receives
            // false for "Lock_All" and true for any other mode.
            if (v instanceof StickerView) {
                ((StickerView) v).applyLock(!mode.equals("Lock_All"));
            }
        }
    }

    static class LayerAdapter extends DragItemAdapter<Pair<Long, View>, LayerAdapter.RowHolder> {

        @Override
        public long getUniqueItemId(int position) {
            // The index stored at refill time does not change while rows are dragged, so each row
            // keeps the same ID throughout a drag.
            return mItemList.get(position).first;
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gesture_row, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // The row shows the sticker as drawn on the picture. A view not yet laid out has no
            // size to draw.
            View sticker = mItemList.get(position).second;
            if (sticker.getWidth() > 0 && sticker.getHeight() > 0) {
                // The thumbnail is a full-size ARGB_8888 bitmap of the sticker, which the
                // ImageView then scales down for display.
                Bitmap thumb = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
                sticker.draw(new Canvas(thumb));
                holder.image.setImageBitmap(thumb);
            }
        }

        static class RowHolder extends DragItemAdapter.ViewHolder {
            ImageView image;

            RowHolder(View itemView) {
                // A long press on the row starts the drag.
                super(itemView, R.id.gestureRowImage, true);
                // The row layout's root must itself be an ImageView, or this cast throws.
                this.image = (ImageView) itemView;
            }
        }
    }
}
