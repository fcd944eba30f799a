/*
 * Stand-in for XUI's com.xuexiang.xui.adapter.FragmentAdapter (the XUI UI library, not served by
 * any registry), written from this project's callers.
 */
package com.xuexiang.xui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A pager adapter over a fixed array of fragments: page i is fragments[i].
 *
 * @param <T> the fragment type
 */
public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final T[] mFragments;

    /**
     * @param fm        the fragment manager that holds the pages
     * @param fragments the pages, in order
     */
    public FragmentAdapter(FragmentManager fm, T[] fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }
}
