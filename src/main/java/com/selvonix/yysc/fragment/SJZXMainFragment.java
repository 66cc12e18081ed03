/*
 * Adds the shift fragment once, on first view setup, and asks it to refresh its totals each time
 * this fragment is shown.
 */
package com.selvonix.yysc.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selvonix.yysc.R;

public class SJZXMainFragment extends BaseFragment {
    @Override
    public int bindContentView() {
        return R.layout.fragment_sjzx_main;
    }

    @Override
    public void initData() {

    }

    /**
     * Holds either the fragment found by tag or the one just added; it is null before initDataView
     * runs.
     */
    private SJZXFragment sjzxFragment;

    @Override
    public void initDataView(Bundle savedInstanceState) {
        addBuyZXFragment();
    }

    @Override
    public void doBusiness() {

    }

    private void addBuyZXFragment() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // One already there, e.g. restored with the activity, is reused instead of adding another.
        sjzxFragment = (SJZXFragment) fragmentManager.findFragmentByTag(SJZXFragment.class.getName());
        if (sjzxFragment != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        sjzxFragment = new SJZXFragment();
        // Tagging with the class name is what lets the lookup above find this fragment again.
        fragmentTransaction.add(R.id.sjzx_main_fragment, sjzxFragment, SJZXFragment.class.getName());
        fragmentTransaction.commit();
    }

    @Override
    protected void onShow() {
        super.onShow();

        // Both checks are needed: the child is null before initDataView, and its view field stays
        // null until its views are bound, which can come later because commit is asynchronous.
        if (sjzxFragment != null && sjzxFragment.sjzx_now_layout != null) {
            sjzxFragment.sjzx_now_layout.getTatolData();
        }
    }
}
