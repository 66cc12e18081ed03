package com.selvonix.yysc.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selvonix.yysc.R;

/**
 * Container screen whose only job is to place a BuyZX2Fragment into its own layout slot.
 */
public class BuyZXMainFragment extends BaseFragment {

    @Override
    public int bindContentView() {
        return R.layout.fragment_buyzx_main;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDataView(Bundle savedInstanceState) {
        addBuyZXFragment();
    }

    private BuyZX2Fragment buyZX2Fragment;
    private void addBuyZXFragment(){
        // This uses the activity's fragment manager rather than the child manager, so the added
        // fragment is owned by the activity. A new one is added every time this view is set up.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        buyZX2Fragment = new BuyZX2Fragment();
        transaction.add(R.id.buyzx_main_fragment,buyZX2Fragment);
        transaction.commit();
    }

    @Override
    public void doBusiness() {

    }
}
