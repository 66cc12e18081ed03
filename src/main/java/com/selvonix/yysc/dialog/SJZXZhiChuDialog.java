/*
 * Shows a centred dialog with three tabs of expense records for one history record. Each tab is a
 * custom view page in a ViewPager. showDialog fills the three count and amount summaries, passes
 * the user and record to each page, and makes page 0 current. Selecting a page, by swipe or by
 * tapping its tab row, highlights that row and asks the page to load its list. Page indices 0, 1
 * and 2 must line up across onCreate, onPageSelected, myClick and choiceTabTitle.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.BasePagerAdapter;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.view.SJZXExpendDepositRefundLayout;
import com.selvonix.yysc.view.SJZXExpendSellerLayout;
import com.selvonix.yysc.view.SJZXExpendStoreLayout;

import java.util.ArrayList;
import java.util.List;

public class SJZXZhiChuDialog extends BaseDialog {

    LinearLayout sjzx_zhichu_huozhu_layout;

    TextView sjzx_zhichu_huozhu_title;

    TextView sjzx_zhichu_huozhu_bishu;

    TextView sjzx_zhichu_huozhu_jine;

    LinearLayout sjzx_zhichu_dangkou_layout;

    TextView sjzx_zhichu_dangkou_title;

    TextView sjzx_zhichu_dangkou_bishu;

    TextView sjzx_zhichu_dangkou_jine;

    LinearLayout sjzx_zhichu_tuiyajin_layout;

    TextView sjzx_zhichu_tuiyajin_title;

    TextView sjzx_zhichu_tuiyajin_bishu;

    TextView sjzx_zhichu_tuiyajin_jine;

    ViewPager sjzx_zhichu_viewpager;

    private Context mContext;
    private SJZXExpendSellerLayout sjzxExpendSellerLayout;
    private SJZXExpendStoreLayout sjzxExpendStoreLayout;
    private SJZXExpendDepositRefundLayout sjzxExpendDepositRefundLayout;
    private List<View> mViewList;
    private BasePagerAdapter baseFragmentPagerAdapter;

    private OnRefreshDataListener onRefreshDataListener;

    public SJZXZhiChuDialog(@NonNull Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sjzx_zhichu);
        ButterKnife.bind(this);

        // Page order here fixes the indices used everywhere else: seller layout 0, store layout 1,
        // deposit refund layout 2.
        mViewList = new ArrayList<>();
        sjzxExpendSellerLayout = new SJZXExpendSellerLayout(mContext);
        mViewList.add(sjzxExpendSellerLayout);
        sjzxExpendStoreLayout = new SJZXExpendStoreLayout(mContext);
        mViewList.add(sjzxExpendStoreLayout);
        sjzxExpendDepositRefundLayout = new SJZXExpendDepositRefundLayout(mContext);
        mViewList.add(sjzxExpendDepositRefundLayout);

        baseFragmentPagerAdapter = new BasePagerAdapter(mViewList);
        sjzx_zhichu_viewpager.setAdapter(baseFragmentPagerAdapter);
        // A limit equal to the page count keeps all three pages attached, so switching tabs does
        // not recreate them.
        sjzx_zhichu_viewpager.setOffscreenPageLimit(mViewList.size());
        sjzx_zhichu_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change, including ones caused by setCurrentItem from myClick or
                // showDialog, moves the highlight and reloads that page's list.
                choiceTabTitle(position);

                switch (position) {
                    case 0:
                        //获取货主支出列表数据
                        sjzxExpendSellerLayout.getList();
                        break;

                    case 1:
                        //获取档口支出列表
                        sjzxExpendStoreLayout.getList();
                        break;

                    case 2:
                        //获取退押金列表
                        sjzxExpendDepositRefundLayout.getList();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        showCenter();
    }

    public void showDialog(UserBean.UserData mChoiceUser, AccountBookListBean.AccountBookData accountBookData) {
        // The check runs before show(), so a null record leaves the dialog hidden.
        if (accountBookData == null) {
            Toast.makeText(mContext, "交账班次信息未获取成功", Toast.LENGTH_SHORT).show();
            return;
        }

        // show() must come before the calls below because the first show runs onCreate, which
        // creates the pages and binds the text views they use.
        show();

        setAccountBookData(accountBookData);

        // The listener is read at this point, so setOnRefreshDataListener must be called before
        // showDialog for the pages to get it; the deposit refund page is not given one.
        sjzxExpendSellerLayout.setInitData(mChoiceUser, accountBookData, onRefreshDataListener);
        sjzxExpendStoreLayout.setInitData(mChoiceUser, accountBookData, onRefreshDataListener);
        sjzxExpendDepositRefundLayout.setInitData(mChoiceUser, accountBookData);

        // setCurrentItem(0) on a pager already at 0 does not fire onPageSelected, so that case
        // highlights and loads directly; otherwise the page change does both.
        if (sjzx_zhichu_viewpager.getCurrentItem() == 0) {
            choiceTabTitle(0);
            //获取货主支出列表数据
            sjzxExpendSellerLayout.getList();
        } else {
            sjzx_zhichu_viewpager.setCurrentItem(0);
        }

    }

    public void setAccountBookData(AccountBookListBean.AccountBookData data) {
        // Counts become text by concatenation with an empty string; amounts are formatted by
        // MyJiSuan.doubleTrans.
        sjzx_zhichu_huozhu_bishu.setText(data.expendSellerNum + "");
        sjzx_zhichu_huozhu_jine.setText(MyJiSuan.doubleTrans(data.expendSellerMoney));

        sjzx_zhichu_dangkou_bishu.setText(data.expendStoreNum + "");
        sjzx_zhichu_dangkou_jine.setText(MyJiSuan.doubleTrans(data.expendStoreMoney));

        sjzx_zhichu_tuiyajin_bishu.setText(data.expendDepositRefundNum + "");
        sjzx_zhichu_tuiyajin_jine.setText(MyJiSuan.doubleTrans(data.expendDepositRefundMoney));
    }

    public void myClick(View view) {
        // Tab rows only switch the pager; the highlight and list load follow from onPageSelected.
        switch (view.getId()) {
            case R.id.dialog_sjzx_zhichu_close:
                dismiss();
                break;

            case R.id.sjzx_zhichu_huozhu_layout:
                sjzx_zhichu_viewpager.setCurrentItem(0);
                break;

            case R.id.sjzx_zhichu_dangkou_layout:
                sjzx_zhichu_viewpager.setCurrentItem(1);
                break;

            case R.id.sjzx_zhichu_tuiyajin_layout:
                sjzx_zhichu_viewpager.setCurrentItem(2);
                break;

            default:
                break;
        }
    }

    private void choiceTabTitle(int position) {
        // All three rows are reset to R.color.touming first, so only the selected one keeps
        // R.color.base_color_44; a position other than 0 to 2 leaves none highlighted.
        sjzx_zhichu_huozhu_layout.setBackgroundResource(R.color.touming);
        sjzx_zhichu_dangkou_layout.setBackgroundResource(R.color.touming);
        sjzx_zhichu_tuiyajin_layout.setBackgroundResource(R.color.touming);

        switch (position) {
            case 0:
                sjzx_zhichu_huozhu_layout.setBackgroundResource(R.color.base_color_44);
                break;

            case 1:
                sjzx_zhichu_dangkou_layout.setBackgroundResource(R.color.base_color_44);
                break;

            case 2:
                sjzx_zhichu_tuiyajin_layout.setBackgroundResource(R.color.base_color_44);
                break;
        }
    }

    /**
     * Must be set before showDialog, which is when it is handed to the pages.
     */
    public void setOnRefreshDataListener(OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    public interface OnRefreshDataListener {
        public void onRefreshData();
    }
}
