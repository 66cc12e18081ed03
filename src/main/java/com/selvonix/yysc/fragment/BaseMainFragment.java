/*
 * Variant of BaseFragment for screens hosted by MainActivity that caches the cast host in
 * initBefore, before views are bound.
 */
package com.selvonix.yysc.fragment;

import com.selvonix.yysc.activity.MainActivity;

public abstract class BaseMainFragment extends BaseFragment {

    protected MainActivity mainActivity;

    public BaseMainFragment(){
    }

    @Override
    public void initBefore() {
        mainActivity = (MainActivity) getActivity();
    }

}
