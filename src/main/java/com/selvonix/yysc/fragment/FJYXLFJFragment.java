/*
 * Fragment that only supplies layout fragment_fjy_xlfj to BaseFragment; its initData, initDataView
 * and doBusiness hooks are all empty.
 */
package com.selvonix.yysc.fragment;

import android.os.Bundle;

import com.selvonix.yysc.R;

public class FJYXLFJFragment extends BaseFragment {

    @Override
    public int bindContentView() {
        return R.layout.fragment_fjy_xlfj;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDataView(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }
}
