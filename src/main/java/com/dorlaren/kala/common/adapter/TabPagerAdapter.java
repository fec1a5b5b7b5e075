/*
 * Feeds a FragmentPagerAdapter from two parallel collections: the fragment list sets the page
 * count and supplies each page, while the titles array is indexed by the same position and may be
 * shorter.
 */
package com.dorlaren.kala.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment; a page without a title has none.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With three fragments and titles {"A","B"}, position 2 falls past the array and gets a
        // null title instead of an index error.
        return position < titles.length ? titles[position] : null;
    }
}
