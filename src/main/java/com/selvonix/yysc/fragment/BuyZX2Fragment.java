/*
 * Buyer management screen with five tabs over a ViewPager: three buyer lists created with types 1,
 * 2 and 3, a deposit page and an owed-entry page. initDataView builds the child fragments and the
 * pager adapter. doBusiness keeps the tabs and pages in step in both directions, and when the
 * add-buyer dialog reports a save, delete or restore, it triggers a refresh on every list page.
 * initData is empty, so lazy loading has nothing to load here.
 */
package com.selvonix.yysc.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.widget.tabbar.EasyIndicator;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.BaseFragmentPagerAdapter;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dialog.AddBuyerDialog;

import java.util.ArrayList;
import java.util.List;

public class BuyZX2Fragment extends BaseFragment {

    EasyIndicator buyzx2_tabsegment;
    ViewPager buyzx2_viewpager;

    private BaseFragmentPagerAdapter baseFragmentPagerAdapter;
    private List<BaseFragment> fragmentList;
    private AddBuyerDialog addBuyerDialog;

    @Override
    public int bindContentView() {
        return R.layout.fragment_buyzx2;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDataView(Bundle bundle) {
        // Created here because doBusiness attaches its listener, and onViewCreated calls
        // initDataView before doBusiness.
        addBuyerDialog = new AddBuyerDialog(getActivity());
        //一：设置选项卡的文字内容
        buyzx2_tabsegment.setTabTitles(new String[]{"全部买家", "赊欠买家", "移除买家", "买家押金", "赊欠录入"});

        //实例化fragment
        fragmentList = new ArrayList<>();

        //全部买家 fragment
        BuyZXMJListFragment buyerListCurrent = new BuyZXMJListFragment();
        Bundle theBundle = new Bundle();
        // The same list fragment class serves three tabs; the int under buyerTypeStr (1, 2 or 3)
        // is what tells the instances apart.
        theBundle.putInt(BuyZXMJListFragment.buyerTypeStr, 1);
        buyerListCurrent.setArguments(theBundle);
        fragmentList.add(buyerListCurrent);

        //赊欠买家 fragment
        BuyZXMJListFragment buyerListOwed = new BuyZXMJListFragment();
        theBundle = new Bundle();
        theBundle.putInt(BuyZXMJListFragment.buyerTypeStr, 2);
        buyerListOwed.setArguments(theBundle);
        fragmentList.add(buyerListOwed);

        //移除买家 fragment
        BuyZXMJListFragment buyerListRemove = new BuyZXMJListFragment();
        theBundle = new Bundle();
        theBundle.putInt(BuyZXMJListFragment.buyerTypeStr, 3);
        buyerListRemove.setArguments(theBundle);
        fragmentList.add(buyerListRemove);

        //买家押金 fragment
        BuyZXMJYJFragment buyerDeposit = new BuyZXMJYJFragment();
        fragmentList.add(buyerDeposit);

        //赊欠录入 fragment
        BuyZXSQLRFragment buyerEntry = new BuyZXSQLRFragment();
        fragmentList.add(buyerEntry);

        //二：初始化ViewPager数据
        baseFragmentPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        buyzx2_viewpager.setAdapter(baseFragmentPagerAdapter);
        // With the limit equal to the page count (5), pages once created are kept rather than
        // destroyed when the user moves away.
        buyzx2_viewpager.setOffscreenPageLimit(fragmentList.size());

    }

    @Override
    public void doBusiness() {
        //当添加买家界面的添加、删除、移除 操作后，刷新买家列表
        addBuyerDialog.setOnEventListener(new AddBuyerDialog.OnEventListener() {
            @Override
            public void saveOrUpdateSuccessListener(UserBean.UserData buyerInfo) {
                // The cast throws ClassCastException for the deposit and entry pages, which the
                // catch skips; any other exception from the refresh call is swallowed the same
                // way.
                for (BaseFragment baseFragment : fragmentList) {
                    try {
                        ((BuyZXMJListFragment) baseFragment).mjlist_refreshlayout.autoRefresh();
                    } catch (Exception e) {
                        //非买家列表的fragment跳过
                    }
                }
            }

            @Override
            public void deleteOrRestoreSuccessListener(UserBean.UserData buyerInfo) {
                // Same refresh pass as for saves, so every list page reloads after a delete or
                // restore.
                for (BaseFragment baseFragment : fragmentList) {
                    try {
                        ((BuyZXMJListFragment) baseFragment).mjlist_refreshlayout.autoRefresh();
                    } catch (Exception e) {
                        //非买家列表的fragment跳过
                    }
                }
            }
        });

        //三：选项卡的监听改变事件
        buyzx2_tabsegment.setOnTabClickListener(new EasyIndicator.onTabClickListener() {
            @Override
            public void onTabClick(String title, int position) {
                //“setCurrentItem” 第二个参数false表示切换时不使用动画
                buyzx2_viewpager.setCurrentItem(position, false);
            }
        });

        //四、监听左右滑动ViewPager的监听事件
        buyzx2_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator in step when the page changes by swiping, the reverse of the
                // tab click listener above.
                buyzx2_tabsegment.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    public void myClick(View view) {
        // Only buyzx2_add is handled, which is the one id the binder routes here.
        switch (view.getId()) {
            case R.id.buyzx2_add:
                //添加买家
                addBuyerDialog.showDialog(null);
                break;
        }
    }
}
