/*
 * Builds one text tab per page of a ViewPager's adapter and links the tabs and the pager in both
 * directions. setViewPager fills the row and gives each tab a click that sets the pager's page. It
 * also registers a page listener, so a tap and a swipe both end in selectTab. Only selectTab
 * changes which tab is selected, and that flag sets the tab's text colour. Tabs exist only after
 * setViewPager, so setTypeface must be called after it.
 */
package com.talrizo.photo.blender.doubleexposure.viewpager.sliding.tab.strip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talrizo.photo.blender.doubleexposure.R;

/**
 * A scrollable row of tabs, one per page title of the pager's adapter; tapping a tab shows its
 * page. The tab of the page shown is marked in the primary colour and kept in view as the pager
 * moves.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * This is the scroller's only child. Its width wraps the tabs, so it can grow wider than the
     * strip, and that extra width is what scrolling reaches.
     */
    private final LinearLayout tabsContainer;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scrolling still works; only the bar is hidden.
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(final ViewPager pager) {
        // Clears earlier tabs, so a second call rebuilds the row instead of adding to it.
        tabsContainer.removeAllViews();
        // This is 12 dp in pixels, truncated; at density 2.0 it is 24.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // The first matching state set wins, and the empty set matches every state, so it must
        // stay last. A selected tab gets the primary colour and any other tab gets dark grey.
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{getResources().getColor(R.color.colorPrimary), Color.DKGRAY});
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Gives the click handler a final copy of the loop index, since i itself cannot be
            // captured.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(colors);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Marks the page already shown, because no page change will report it.
        selectTab(pager.getCurrentItem());
    }

    // Marks the tab and scrolls the strip to bring it to the middle, as far as the strip reaches.
    private void selectTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
        // position must name an existing tab.
        View tab = tabsContainer.getChildAt(position);
        // Example: a 400 px strip and a 100 px tab at left 500 give scrollTo(500 - 150) = 350,
        // which places the tab at 150..250 on screen. HorizontalScrollView clamps the value to its
        // scroll range.
        scrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }

    /**
     * Reaches only the tabs that exist now; a later setViewPager makes new tabs with the default
     * face.
     */
    public void setTypeface(Typeface typeface, int style) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTypeface(typeface, style);
        }
    }
}
