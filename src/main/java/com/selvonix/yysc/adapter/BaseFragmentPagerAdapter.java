/*
 * Serves the pages of a ViewPager from a fixed list of BaseFragment instances, one page per entry,
 * in list order.
 */
package com.selvonix.yysc.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvonix.yysc.fragment.BaseFragment;

import java.util.List;

/**
 * ViewPager 的页面为给定的 Fragment 列表
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragmentList;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        // With BEHAVIOR_SET_USER_VISIBLE_HINT, fragments next to the current page are resumed too
        // and learn their visibility through setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
