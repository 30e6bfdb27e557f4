/*
 * Serves fragments and tab titles from two parallel lists that the caller supplies; the lists are
 * kept as given, not copied.
 */
package com.obtevan.wen.course.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The pages of bought courses with their tab titles.
 */
public class CourseBuyPagerAdapter extends FragmentPagerAdapter {
    /**
     * titles must be at least as long as fragments, because getCount counts fragments while
     * getPageTitle indexes titles.
     */
    private final ArrayList<Fragment> fragments;
    private final ArrayList<String> titles;

    public CourseBuyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps fragments it has already added, so this is asked for a page
        // only when the manager does not already hold it.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
