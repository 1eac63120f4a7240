/*
 * Serves a fixed list of walkthrough fragments to a ViewPager by index. FragmentPagerAdapter calls
 * getItem only when its manager holds no fragment for that page yet.
 */
package com.prirevo.yadavarecheck2.ui.adapter.viewpageradapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class WalkThroughPagerAdapter extends FragmentPagerAdapter {

    /**
     * Stored by reference, so the page count follows the caller's list.
     */
    private ArrayList<Fragment> fragments;

    public WalkThroughPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
