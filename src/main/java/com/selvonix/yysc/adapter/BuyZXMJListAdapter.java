/*
 * Binds one buyer summary row for each UserBean.UserData in a BaseQuickAdapter list. Each row
 * shows the buyer's name and phone, two dated lines that each carry a day-count badge, and the
 * order and credit totals. convert runs on every bind and sets each view's text, visibility and
 * background, so a recycled row keeps nothing from its previous buyer.
 */
package com.selvonix.yysc.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class BuyZXMJListAdapter extends BaseQuickAdapter<UserBean.UserData, BaseViewHolder> {

    public BuyZXMJListAdapter(List<UserBean.UserData> data) {
        super(R.layout.item_buyzxmjlist, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBean.UserData userData) {
        holder.setText(R.id.item_buyzxmjlist_mjxm, userData.username);
        holder.setText(R.id.item_buyzxmjlist_mjdh, userData.mobile);

        //最长赊欠
        holder.setText(R.id.item_buyzxmjlist_zcsq1, "最长赊欠：" + (TextUtils.isEmpty(userData.minSQDate) ? "-" : userData.minSQDate));
        // No credit date means no badge. The else branch makes the badge visible again because a
        // recycled row may have hidden it. The count is tiered: 0 reads 今日 on the base colour, any
        // other value below 7 (negatives included) stays on the base colour, 7 to 29 turns yellow,
        // and 30 and up turns red. For example, 12 shows 12日 on yellow_3.
        if (TextUtils.isEmpty(userData.minSQDate)) {
            holder.setGone(R.id.item_buyzxmjlist_zcsq2, true);
        } else {
            holder.setGone(R.id.item_buyzxmjlist_zcsq2, false);
            if (userData.minSQDateJLXZTS == 0) {
                holder.setText(R.id.item_buyzxmjlist_zcsq2, "今日");
                holder.setBackgroundResource(R.id.item_buyzxmjlist_zcsq2, R.color.base_color);
            } else {
                holder.setText(R.id.item_buyzxmjlist_zcsq2, userData.minSQDateJLXZTS + "日");
                if(userData.minSQDateJLXZTS<7){
                    //蓝：7日内
                    holder.setBackgroundResource(R.id.item_buyzxmjlist_zcsq2, R.color.base_color);
                }else if(userData.minSQDateJLXZTS<30){
                    //黄：7-30日
                    holder.setBackgroundResource(R.id.item_buyzxmjlist_zcsq2, R.color.yellow_3);
                }else{
                    //红：超过30日
                    holder.setBackgroundResource(R.id.item_buyzxmjlist_zcsq2, R.color.red_1);
                }
            }
        }

        //最后消费
        holder.setText(R.id.item_buyzxmjlist_zhxf1, "最后消费：" + (TextUtils.isEmpty(userData.maxPlaceDate) ? "" : userData.maxPlaceDate));
        // The badge rules match the credit line but use maxPlaceDate and maxPlaceDateJLXZTS.
        // Unlike the credit line, an empty date leaves nothing after the colon instead of a dash.
        if (TextUtils.isEmpty(userData.maxPlaceDate)) {
            holder.setGone(R.id.item_buyzxmjlist_zhxf2, true);
        } else {
            holder.setGone(R.id.item_buyzxmjlist_zhxf2, false);
            if (userData.maxPlaceDateJLXZTS == 0) {
                holder.setText(R.id.item_buyzxmjlist_zhxf2, "今日");
                holder.setBackgroundResource(R.id.item_buyzxmjlist_zhxf2, R.color.base_color);
            } else {
                holder.setText(R.id.item_buyzxmjlist_zhxf2, userData.maxPlaceDateJLXZTS + "日");
                if(userData.maxPlaceDateJLXZTS<7){
                    //蓝：7日内
                    holder.setBackgroundResource(R.id.item_buyzxmjlist_zhxf2, R.color.base_color);
                }else if(userData.maxPlaceDateJLXZTS<30){
                    //黄：7-30日
                    holder.setBackgroundResource(R.id.item_buyzxmjlist_zhxf2, R.color.yellow_3);
                }else{
                    //红：超过30日
                    holder.setBackgroundResource(R.id.item_buyzxmjlist_zhxf2, R.color.red_1);
                }
            }
        }

        //总订单
        holder.setText(R.id.item_buyzxmjlist_zddnum, "（" + userData.orderNumSum + "单）");
        // Money totals pass through MyJiSuan.doubleTrans before the 元 suffix, while the counts in
        // the bracketed labels are concatenated as they are.
        holder.setText(R.id.item_buyzxmjlist_zddmoney, "总订单：" + MyJiSuan.doubleTrans(userData.orderMoneyActualSum) + "元");
        //赊欠
        holder.setText(R.id.item_buyzxmjlist_sqnum, "（" + userData.orderSQNumSum + "单）");
        holder.setText(R.id.item_buyzxmjlist_sqmoney, "赊欠：" + MyJiSuan.doubleTrans(userData.orderSQMoneyActualSum) + "元");
    }
}
