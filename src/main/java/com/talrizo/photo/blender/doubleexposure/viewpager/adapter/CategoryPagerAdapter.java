/*
 * Supplies the pages of a ViewPager. The constructor builds one CategoryFragment per entry of
 * categoryKeys, with that key as its "categoryName" argument, and loads ten localized titles from
 * string resources. getItem returns the prebuilt fragment for a position. It creates and stores a
 * new one, which also carries a "positionIs" argument, only if the list lookup throws or returns
 * null. getFragment reads the same list directly.
 */
package com.talrizo.photo.blender.doubleexposure.viewpager.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;

import com.talrizo.photo.blender.doubleexposure.R;
import com.talrizo.photo.blender.doubleexposure.viewpager.CategoryFragment;
import androidx.legacy.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class CategoryPagerAdapter extends FragmentPagerAdapter {
    /**
     * Index i here, title i and fragment i describe the same page, and getCount follows titles, so
     * both arrays must keep the same length and order.
     */
    String[] categoryKeys = new String[]{"Ball", "Barbells", "Circular", "Ear", "Flesh", "Labret", "Navel", "Nose", "Scaffold", "Tongue"};
    private Context context;
    ArrayList fragments;
    private String[] titles;

    public CategoryPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        // There are ten titles, matching the ten keys; pager_catre_1 labels page 0, the "Ball"
        // page.
        this.titles = new String[]{context.getResources().getString(R.string.pager_catre_1), context.getResources().getString(R.string.pager_catre_2), context.getResources().getString(R.string.pager_catre_3), context.getResources().getString(R.string.pager_catre_4), context.getResources().getString(R.string.pager_catre_5), context.getResources().getString(R.string.pager_catre_6), context.getResources().getString(R.string.pager_catre_7), context.getResources().getString(R.string.pager_catre_8), context.getResources().getString(R.string.pager_catre_9), context.getResources().getString(R.string.pager_catre_10)};
        this.fragments = new ArrayList();
        for (int i = 0; i < this.categoryKeys.length; i++) {
            String str = this.categoryKeys[i];
            CategoryFragment fragmentt = new CategoryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("categoryName", str);
            fragmentt.setArguments(bundle);
            // Inserting at i while i equals the list's size appends, so fragment i lands at index
            // i.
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
            // ArrayList.get throws IndexOutOfBoundsException for a position past the end; that
            // exception is caught here so the code below can build the page.
            Fragment fragment = (Fragment) this.fragments.get(position);
            if (fragment != null) {
                return fragment;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Not cached yet: create the page and remember it
        String categoryName = this.categoryKeys[position];
        Fragment fragmentt = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryName", categoryName);
        // The position is stored as a decimal string; for example, position 3 becomes "3".
        bundle.putString("positionIs", position + "");
        fragmentt.setArguments(bundle);
        this.fragments.add(position, fragmentt);
        return fragmentt;
    }

    /**
     * Unlike getItem, this method neither catches errors nor creates fragments, so a position
     * outside the list throws.
     */
    public Fragment getFragment(int poition) {
        return (Fragment) this.fragments.get(poition);
    }
}
