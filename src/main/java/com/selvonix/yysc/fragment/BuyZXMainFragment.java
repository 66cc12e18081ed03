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
        // Added to the activity's manager, which also holds the buyer detail shown in this slot;
        // one already there, e.g. restored with the activity, is reused instead of adding another.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        buyZX2Fragment = (BuyZX2Fragment) fragmentManager.findFragmentByTag(BuyZX2Fragment.class.getName());
        if (buyZX2Fragment != null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        buyZX2Fragment = new BuyZX2Fragment();
        transaction.add(R.id.buyzx_main_fragment,buyZX2Fragment, BuyZX2Fragment.class.getName());
        transaction.commit();
    }

    @Override
    public void doBusiness() {

    }
}
