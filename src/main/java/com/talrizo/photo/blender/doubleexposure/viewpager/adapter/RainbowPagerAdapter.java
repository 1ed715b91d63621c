/*
 * Works like CategoryPagerAdapter but for one page. The constructor builds a single
 * RainbowFragment for the key "Rainbow", titled from stare_string_nm. getItem and getFragment look
 * it up in the list, and getItem creates and stores a new one only when the lookup throws or
 * returns null.
 */
package com.talrizo.photo.blender.doubleexposure.viewpager.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;

import com.talrizo.photo.blender.doubleexposure.R;
import com.talrizo.photo.blender.doubleexposure.viewpager.RainbowFragment;
import androidx.legacy.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class RainbowPagerAdapter extends FragmentPagerAdapter {
    /**
     * There is one key, one title and one prebuilt fragment, and getCount follows titles, so the
     * pager asks only for position 0.
     */
    String[] categoryKeys = new String[]{"Rainbow"};
    private Context context;
    ArrayList fragments;
    private String[] titles;

    public RainbowPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        this.titles = new String[]{context.getResources().getString(R.string.stare_string_nm)};
        this.fragments = new ArrayList();
        for (int i = 0; i < this.categoryKeys.length; i++) {
            String str = this.categoryKeys[i];
            RainbowFragment fragmentt = new RainbowFragment();
            Bundle bundle = new Bundle();
            bundle.putString("categoryName", str);
            fragmentt.setArguments(bundle);
            this.fragments.add(i, fragmentt);
        }
    }

    @Override
    public int getCount() {
        return this.titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // For position 0 this returns the constructor's fragment; the fallback below runs only
            // if that entry is missing.
            Fragment fragment = (Fragment) this.fragments.get(position);
            if (fragment != null) {
                return fragment;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Not cached yet: create the page and remember it
        String categoryName = this.categoryKeys[position];
        Fragment fragmentt = new RainbowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryName", categoryName);
        bundle.putString("positionIs", position + "");
        fragmentt.setArguments(bundle);
        this.fragments.add(position, fragmentt);
        return fragmentt;
    }

    /**
     * This reads the list directly with no fallback; position 0 returns the fragment built in the
     * constructor.
     */
    public Fragment getFragment(int poition) {
        return (Fragment) this.fragments.get(poition);
    }
}
