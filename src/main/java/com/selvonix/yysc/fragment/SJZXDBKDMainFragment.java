/*
 * Hosts a two-tab pager for one shift category: the first page lists the shift's orders and the
 * second page its detail entries. Both pages are built from the same type, account book and user.
 * The values come from the Bundle in initDataView and are copied into a new Bundle for each child.
 * Click and page-change listeners set in doBusiness keep the tab indicator and the pager in step.
 * The close button removes this fragment through the activity's fragment manager.
 */
package com.selvonix.yysc.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.widget.tabbar.EasyIndicator;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.BaseFragmentPagerAdapter;
import com.selvonix.yysc.bean.AccountBookListBean;

import java.util.ArrayList;
import java.util.List;

public class SJZXDBKDMainFragment extends BaseFragment {

    private int type = 0;//1:当班开单 2:当班收款 3:当班赊欠
    private AccountBookListBean.AccountBookData accountBookData;
    private Long createUserId;
    private boolean isHis;

    /**
     * The framework needs a no-argument constructor to recreate the fragment; the fields are then
     * restored from the Bundle in initDataView.
     */
    public SJZXDBKDMainFragment() {
    }

    /**
     * Takes arguments through a constructor and also stores them in a Bundle, so the system can
     * recreate this fragment after process death.
     */
    public SJZXDBKDMainFragment(int type, AccountBookListBean.AccountBookData accountBookData, Long createUserId, boolean isHis) {
        this.type = type;
        this.accountBookData = accountBookData;
        this.createUserId = createUserId;
        this.isHis = isHis;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putSerializable("accountBookData", accountBookData);
        // The Long is stored as Serializable, so a null user comes back as null when initDataView
        // casts it to Long.
        args.putSerializable("createUserId", createUserId);
        args.putBoolean("isHis", isHis);
        setArguments(args);
    }

    @Override
    public int bindContentView() {
        return R.layout.fragment_sjzx_dbkd_main;
    }

    @Override
    public void initData() {

    }

    EasyIndicator dbkd_tabsegment;
    ViewPager dbkd_viewpager;

    private List<BaseFragment> fragmentList;
    private BaseFragmentPagerAdapter baseFragmentPagerAdapter;

    @Override
    public void initDataView(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // With no arguments the fields keep their constructor or default values, so type stays 0.
        if (args != null) {
            type = args.getInt("type");
            accountBookData = (AccountBookListBean.AccountBookData) args.getSerializable("accountBookData");
            createUserId = (Long) args.getSerializable("createUserId");
            isHis = args.getBoolean("isHis");
        }
        // Only types 1, 2 and 3 set the tab titles; any other value leaves the indicator's titles
        // unset.
        switch (type) {
            case 1:
                dbkd_tabsegment.setTabTitles(new String[]{"当班开单", "开单明细"});
                break;

            case 2:
                dbkd_tabsegment.setTabTitles(new String[]{"当班收款", "收款明细"});
                break;

            case 3:
                dbkd_tabsegment.setTabTitles(new String[]{"当班赊欠", "赊欠明细"});
                break;
        }
        fragmentList = new ArrayList<>();
        SJZXDBKDFragment sjzxdbkdFragment = new SJZXDBKDFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SJZXDBKDFragment.typeStr, type);
        bundle.putSerializable(SJZXDBKDFragment.accountBookDataStr, accountBookData);
        // SJZXDBKDFragment expects the user id as a string: null becomes "" and 15L becomes "15",
        // which that fragment parses back with Long.valueOf.
        bundle.putString(SJZXDBKDFragment.createUserIdStr, createUserId == null ? "" : createUserId + "");
        bundle.putBoolean(SJZXDBKDFragment.isHisStr, isHis);
        sjzxdbkdFragment.setArguments(bundle);
        fragmentList.add(sjzxdbkdFragment);

        SJZXDBXSMXFragment sjzxdbxsmxFragment = new SJZXDBXSMXFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt(SJZXDBXSMXFragment.typeStr, type);
        bundle2.putSerializable(SJZXDBXSMXFragment.accountBookDataStr, accountBookData);
        // The detail page gets the same string encoding but no isHis flag.
        bundle2.putString(SJZXDBXSMXFragment.createUserIdStr, createUserId == null ? "" : createUserId + "");
        sjzxdbxsmxFragment.setArguments(bundle2);
        fragmentList.add(sjzxdbxsmxFragment);

        baseFragmentPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        dbkd_viewpager.setAdapter(baseFragmentPagerAdapter);
        // A limit equal to the page count, here 2, keeps both pages' views alive, so switching
        // tabs does not tear either one down.
        dbkd_viewpager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    public void doBusiness() {
        dbkd_tabsegment.setOnTabClickListener(new EasyIndicator.onTabClickListener() {
            @Override
            public void onTabClick(String title, int position) {
                // Passing false switches pages without the scroll animation.
                dbkd_viewpager.setCurrentItem(position, false);

            }
        });

        dbkd_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator in step when the user swipes instead of tapping a tab.
                dbkd_tabsegment.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                // commit() is asynchronous, so the removal happens when the fragment manager runs
                // the transaction, not on this line.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(this);
                fragmentTransaction.commit();
                break;
            default:
                break;
        }
    }
}
