/*
 * Lists sale orders and lets each row expand to show its cart lines, which are loaded from the
 * server on demand. convert fills the summary, shows one of two action layouts depending on the
 * logged-in user's type, and attaches a new OrderSaleOrderCarAdapter over the item's orderCarList.
 * Tapping the "more" view either collapses the row at once or calls getDetailInfo, which posts the
 * order id, refills that same list in place, sets isShowOrderCarList and redraws the whole
 * adapter. The expanded state lives on each data item, so it survives rebinds and scrolling.
 */
package com.selvonix.yysc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.OrderSaleBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.enums.TbUserType;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.view.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderSaleAdapter extends BaseQuickAdapter<OrderSaleBean.OrderSaleData, BaseViewHolder> {

    /**
     * The login user captured at construction decides which action layout every row shows; nothing
     * here reads it again from elsewhere.
     */
    private UserBean.UserData loginUserData;

    public OrderSaleAdapter(List<OrderSaleBean.OrderSaleData> data, UserBean.UserData loginUserData) {
        super(R.layout.item_order_sale, data);
        this.loginUserData = loginUserData;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSaleBean.OrderSaleData item) {
        helper.setText(R.id.item_order_sale_buyer, item.buyerUsername);
        helper.setText(R.id.item_order_sale_dsydh, item.orderSaleDid);
        helper.setText(R.id.item_order_sale_saler, item.createUsername);
        helper.setText(R.id.item_order_sale_xdsj, item.createDate);
        helper.setText(R.id.item_order_sale_xdje, MyJiSuan.doubleTrans(item.moneyTotal) + "元");

        // Both layouts are hidden first so a recycled row never keeps the one shown for an earlier
        // bind; the switch then reveals exactly one.
        helper.setGone(R.id.item_order_sale_layout_xgzf, true);
        helper.setGone(R.id.item_order_sale_layout_sy, true);
        TbUserType userType = TbUserType.getUserTypeByType(loginUserData.type);
        switch (userType) {
            // Only TYPE7 users get the xgzf layout; every other type gets the sy layout.
            case TYPE7:
                helper.setGone(R.id.item_order_sale_layout_xgzf, false);
                break;
            default:
                helper.setGone(R.id.item_order_sale_layout_sy, false);
                break;
        }
        LinearLayout item_order_sale_order_car_layout = helper.getView(R.id.item_order_sale_order_car_layout);
        if (item.isShowOrderCarList) {
            item_order_sale_order_car_layout.setVisibility(View.VISIBLE);
        } else {
            item_order_sale_order_car_layout.setVisibility(View.GONE);
        }
        helper.getView(R.id.item_order_sale_order_car_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing is local and immediate, but expanding always goes to the server, so
                // each time the row is reopened the cart lines are loaded again.
                if (item.isShowOrderCarList) {
                    item.isShowOrderCarList = false;
                    item_order_sale_order_car_layout.setVisibility(View.GONE);
                } else {
                    getDetailInfo(item);
                }
            }
        });
        MaxRecyclerView recyclerView = helper.getView(R.id.item_order_sale_order_car_recyclerview);
        // The list is created here when absent so that the child adapter and getDetailInfo share
        // one list instance; refilling that instance in place is what lets the next bind show the
        // loaded lines.
        if (item.orderCarList == null) {
            item.orderCarList = new ArrayList<>();
        }
        // A new child adapter is built on every bind; it holds only a reference to the item's
        // list.
        OrderSaleOrderCarAdapter orderSaleOrderCarAdapter = new OrderSaleOrderCarAdapter(item.orderCarList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(orderSaleOrderCarAdapter);
    }

    /**
     * Called only from the expand tap. The flag is set only in onJsonSuccess, so without a
     * successful response the row stays collapsed. On success the response's cart lines replace
     * the item's list, and notifyDataSetChanged rebinds the row, which makes the cart layout
     * visible.
     */
    private void getDetailInfo(OrderSaleBean.OrderSaleData orderSaleData) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderSaleId", orderSaleData.id.longValue());
        MyOkGo.post(httpParams, Api.orderSale_getDetailInfo, true, getContext(), new JsonCallback<OrderSaleBean>(getContext(), false, OrderSaleBean.class) {
            @Override
            public void onJsonSuccess(OrderSaleBean orderSaleBean, Response<OrderSaleBean> response) {
                // clear runs before addAll so that repeated expands replace the lines rather than
                // append duplicates.
                if (orderSaleData.orderCarList == null) {
                    orderSaleData.orderCarList = new ArrayList<>();
                }
                orderSaleData.orderCarList.clear();
                orderSaleData.orderCarList.addAll(orderSaleBean.data.orderCarList);
                orderSaleData.isShowOrderCarList = true;
                notifyDataSetChanged();
            }
        });
    }

}
