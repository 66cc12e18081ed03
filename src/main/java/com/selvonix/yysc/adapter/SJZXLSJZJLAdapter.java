/*
 * Binds one account-book history row, showing its period, shift user, paid-in amount and creator.
 */
package com.selvonix.yysc.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.AccountBookListBean;

import java.util.List;

public class SJZXLSJZJLAdapter
    extends BaseQuickAdapter<AccountBookListBean.AccountBookData, BaseViewHolder> {

  public SJZXLSJZJLAdapter(List<AccountBookListBean.AccountBookData> data) {
    super(R.layout.item_sjzx_lsjzjl, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, AccountBookListBean.AccountBookData item) {
    // A missing or empty startDate is shown as "-", giving "- 至 " plus the end date; endDate is
    // shown as it is.
    helper.setText(R.id.item_sjzx_lsjzjl_sjd,
        (TextUtils.isEmpty(item.startDate) ? "-" : item.startDate) + " 至 " + item.endDate);
    helper.setText(R.id.item_sjzx_lsjzjl_bcy, item.classUsername);
    helper.setText(R.id.item_sjzx_lsjzjl_money, item.paidInMoney + "元");
    helper.setText(R.id.item_sjzx_lsjzjl_jzy, item.createUsername);
  }
}
