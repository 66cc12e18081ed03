/*
 * Shows one buyer's orders in five tabs, each backed by a child fragment that gets the same buyer
 * from this fragment's arguments. initDataView reads the buyer and the starting tab index, then
 * builds the five children and five tabs in matching order. It links the tab bar to a ViewPager
 * that keeps every page loaded. doBusiness then moves to the starting tab, and the close view
 * removes this fragment from the activity's fragment manager.
 */
package com.selvonix.yysc.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.widget.tabbar.TabSegment;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.BaseFragmentPagerAdapter;
import com.selvonix.yysc.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 买家详情弹出主页
 */

public class BuyerDetailFragment extends BaseFragment {

    /**
     * These fields are assigned by the ViewBinder before initDataView uses them.
     */
    TabSegment buyer_detail_tabsegment;
    ViewPager buyer_detail_viewpager;
    private BaseFragmentPagerAdapter baseFragmentPagerAdapter;
    private List<BaseFragment> fragmentList;

    //赊欠订单
    private BuyerDetailSQFragment sqFragment;
    //全部订单
    private BuyerDetailQBFragment qbFragment;
    //已还款订单
    private BuyerDetailYHKFragment yhkFragment;
    //作废订单
    private BuyerDetailZFFragment zfFragment;
    //还款记录
    private BuyerDetailHKJLFragment hkjlFragment;
    //默认tab选择
    private int tabPosition;

    //买家信息
    public static String buyerDataStr = "buyerData";
    /**
     * These are argument keys: callers put the buyer under buyerDataStr and the starting tab index
     * under tabPositionStr.
     */
    public static String tabPositionStr = "tabPosition";
    private UserBean.UserData buyerData;

    @Override
    public void initData() {

    }

    @Override
    public void initDataView(Bundle savedInstanceState) {
        // getArguments must not be null here. A missing tab index reads as 0, which is the first
        // tab.
        buyerData = (UserBean.UserData) getArguments().getSerializable(buyerDataStr);
        tabPosition = getArguments().getInt(tabPositionStr);

        sqFragment = new BuyerDetailSQFragment();
        Bundle bundle = new Bundle();
        // Each child gets its own Bundle with the buyer stored under BuyerDetailBaseFragment's
        // key, not this class's key.
        bundle.putSerializable(BuyerDetailBaseFragment.buyerDataStr, buyerData);
        sqFragment.setArguments(bundle);

        qbFragment = new BuyerDetailQBFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable(BuyerDetailBaseFragment.buyerDataStr, buyerData);
        qbFragment.setArguments(bundle2);

        yhkFragment = new BuyerDetailYHKFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putSerializable(BuyerDetailBaseFragment.buyerDataStr, buyerData);
        yhkFragment.setArguments(bundle3);

        zfFragment = new BuyerDetailZFFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putSerializable(BuyerDetailBaseFragment.buyerDataStr, buyerData);
        zfFragment.setArguments(bundle4);

        hkjlFragment = new BuyerDetailHKJLFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putSerializable(BuyerDetailBaseFragment.buyerDataStr, buyerData);
        hkjlFragment.setArguments(bundle5);

        // Tabs are added in the same order as fragmentList below, and the tab bar and pager are
        // paired by index. Reordering one list without the other would put the wrong title on a
        // page.
        TabSegment.Tab tab1 = new TabSegment.Tab(
                "赊欠订单"
        );
        buyer_detail_tabsegment.addTab(tab1);

        TabSegment.Tab tab2 = new TabSegment.Tab(
                "全部订单"
        );
        buyer_detail_tabsegment.addTab(tab2);

        TabSegment.Tab tab3 = new TabSegment.Tab(
                "已还款订单"
        );
        buyer_detail_tabsegment.addTab(tab3);

        TabSegment.Tab tab4 = new TabSegment.Tab(
                "作废订单"
        );
        buyer_detail_tabsegment.addTab(tab4);

        TabSegment.Tab tab5 = new TabSegment.Tab(
                "还款记录"
        );
        buyer_detail_tabsegment.addTab(tab5);

        fragmentList = new ArrayList<>();
        fragmentList.add(sqFragment);
        fragmentList.add(qbFragment);
        fragmentList.add(yhkFragment);
        fragmentList.add(zfFragment);
        fragmentList.add(hkjlFragment);

        baseFragmentPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        buyer_detail_viewpager.setAdapter(baseFragmentPagerAdapter);
        //所有页面保持加载
        buyer_detail_viewpager.setOffscreenPageLimit(fragmentList.size());
        buyer_detail_tabsegment.notifyDataChanged();
        // Passing false keeps the five tabs added above instead of taking titles from the adapter.
        buyer_detail_tabsegment.setupWithViewPager(buyer_detail_viewpager, false);

    }

    @Override
    public void doBusiness() {
        // Every callback here is empty. Tab switching works through the ViewPager link set up in
        // initDataView.
        buyer_detail_tabsegment.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {

            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onDoubleTap(int index) {

            }
        });

        //设置默认TAB
        buyer_detail_viewpager.setCurrentItem(tabPosition);

    }

    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                // The fragment removes itself through the activity's support fragment manager.
                // This assumes it was added there and not as a child of another fragment.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.remove(BuyerDetailFragment.this);
                transaction.commit();
                break;
        }
    }

    @Override
    public int bindContentView() {
        return R.layout.fragment_buyer_detail;
    }
}
