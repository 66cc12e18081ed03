/*
 * Shows the detail of one supplier supply record as a four-column summary grid plus a list of its
 * sale rows. showDialog shows the dialog, keeps the record and posts its id to the check-and-sell
 * detail endpoint. The response then rebuilds both lists in place and refreshes their adapters.
 * The lists and adapters are created in onCreate, which the first show() call runs, so they exist
 * before any response can arrive. The two SyncHorizontalScrollView fields are each handed the
 * other through setScrollView.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.SupplySellAdapter;
import com.selvonix.yysc.adapter.SupplySellCountAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.SupplierSupplyBean;
import com.selvonix.yysc.bean.SupplierSupplyListBean;
import com.selvonix.yysc.bean.SupplySellListBean;
import com.selvonix.yysc.view.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

// 供货查看
public class SupplySellDialog extends BaseDialog {

    /**
     * These five fields are filled by the view binder inside ButterKnife.bind and stay null until
     * onCreate has run.
     */
    TextView dialog_title;
    RecyclerView dialog_supply_sell_count_reyclerview;
    SyncHorizontalScrollView dialog_supply_sell_horizontal_scrollView_title;
    SyncHorizontalScrollView dialog_supply_sell_horizontal_scrollView;
    RecyclerView dialog_supply_sell_recyclerview;

    private Context mContext;
    /**
     * Each entry is one label, value and colour cell, and the whole list is rebuilt on every
     * response.
     */
    private List<SupplySellCountData> supplySellCountList; //汇总数量列表
    private SupplySellCountAdapter supplySellCountAdapter;
    private List<SupplySellListBean.SupplySellData> supplySellList; //销售列表
    private SupplySellAdapter supplySellAdapter;

    public SupplySellDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_supply_sell);
        // Binding has to come before the setScrollView calls below, because those fields are null
        // until it runs.
        ButterKnife.bind(this);
        dialog_supply_sell_horizontal_scrollView_title.setScrollView(dialog_supply_sell_horizontal_scrollView);
        dialog_supply_sell_horizontal_scrollView.setScrollView(dialog_supply_sell_horizontal_scrollView_title);

        supplySellCountList = new ArrayList<>();
        supplySellCountAdapter = new SupplySellCountAdapter(supplySellCountList);
        // With the fourteen cells built in the callback, four columns give three full rows and a
        // last row of two.
        dialog_supply_sell_count_reyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        dialog_supply_sell_count_reyclerview.setAdapter(supplySellCountAdapter);
        // The empty layout shows while the list has no items, which is the case until the first
        // response arrives.
        supplySellCountAdapter.setEmptyView(R.layout.empty_msg);

        supplySellList = new ArrayList<>();
        supplySellAdapter = new SupplySellAdapter(supplySellList);
        dialog_supply_sell_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_supply_sell_recyclerview.setAdapter(supplySellAdapter);

        showCenter();
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
        }
    }

    /**
     * Set by showDialog and read by getDataList; only its id is used, in the request.
     */
    private SupplierSupplyListBean.SupplierSupplyData mSupplierSupply;

    public void showDialog(SupplierSupplyListBean.SupplierSupplyData supplierSupply) {
        // show() runs first, so that on the first call onCreate has already built the lists and
        // adapters the callback writes into.
        show();
        mSupplierSupply = supplierSupply;
        getDataList();
    }

    private void getDataList() {
        HttpParams params = new HttpParams();
        params.put("supplierSupplyId", mSupplierSupply.id);
        MyOkGo.post(params, Api.supplierSupply_checkAndSellDetail, true, mContext, new JsonCallback<SupplierSupplyBean>(mContext, false, SupplierSupplyBean.class) {
            @Override
            public void onJsonSuccess(SupplierSupplyBean supplierSupplyBean, Response<SupplierSupplyBean> response) {
                // The grid is filled from the record in the response, not from the one passed to
                // showDialog.
                SupplierSupplyListBean.SupplierSupplyData bean = supplierSupplyBean.data;
                // Clearing first stops a repeated showDialog from appending a second set of
                // fourteen cells.
                supplySellCountList.clear();
                supplySellCountList.add(new SupplySellCountData("供货商品：", bean.productName, R.color.text_black));
                // The colour follows the meaning of each flag: sold out and cancelled show red
                // when true, while paid shows red when false.
                supplySellCountList.add(new SupplySellCountData("是否售完：", bean.isSellOut ? "是" : "否", bean.isSellOut ? R.color.red_1 : R.color.base_color));
                supplySellCountList.add(new SupplySellCountData("是否付款：", bean.isPayment ? "是" : "否", bean.isPayment ? R.color.base_color : R.color.red_1));
                supplySellCountList.add(new SupplySellCountData("是否作废：", bean.isCancel ? "是" : "否", bean.isCancel ? R.color.red_1 : R.color.base_color));
                supplySellCountList.add(new SupplySellCountData("供货件数：", bean.supplyNum + bean.supplyNumUnit, R.color.text_black));
                supplySellCountList.add(new SupplySellCountData("供货重量：", bean.supplyWeight + bean.supplyWeightUnit, R.color.text_black));
                // The price unit depends on isWhole, e.g. supplyPrice 12.5 with isWhole 1 and
                // weight unit kg gives 12.5元/kg, and isWhole 2 uses the count unit instead. Any
                // other value leaves 12.5元/ with no unit.
                String supplyPrice = bean.supplyPrice + "元/";
                if (bean.isWhole == 1) {
                    supplyPrice += bean.supplyWeightUnit;
                } else if (bean.isWhole == 2) {
                    supplyPrice += bean.supplyNumUnit;
                }
                supplySellCountList.add(new SupplySellCountData("供货单价：", supplyPrice, R.color.text_black));
                supplySellCountList.add(new SupplySellCountData("供货成本：", bean.supplyCostAmount + "元", R.color.text_black));

                // Sold, returned and loss amounts reuse the supply record's count and weight
                // units.
                supplySellCountList.add(new SupplySellCountData("销售件数：", bean.sellNum + bean.supplyNumUnit, R.color.text_black));
                supplySellCountList.add(new SupplySellCountData("销售重量：", bean.sellWeight + bean.supplyWeightUnit, R.color.text_black));
                supplySellCountList.add(new SupplySellCountData("退货件数：", bean.returnNum + bean.supplyNumUnit, R.color.text_black));
                supplySellCountList.add(new SupplySellCountData("退货重量：", bean.returnWeight + bean.supplyWeightUnit, R.color.text_black));
                supplySellCountList.add(new SupplySellCountData("报损件数：", bean.frmlossNum + bean.supplyNumUnit, R.color.text_black));
                supplySellCountList.add(new SupplySellCountData("报损重量：", bean.frmlossWeight + bean.supplyWeightUnit, R.color.text_black));
                supplySellCountAdapter.notifyDataSetChanged();

                supplySellList.clear();
                // A null sale list from the server leaves the list empty after the clear above.
                if (bean.supplySellList != null)
                    supplySellList.addAll(bean.supplySellList);
                supplySellAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * One grid cell; textColorContent holds a colour resource id such as R.color.red_1, not a
     * resolved colour value.
     */
    public class SupplySellCountData {
        public String title;
        public String content;
        public int textColorContent;

        public SupplySellCountData(String title, String content, int textColorContent) {
            this.title = title;
            this.content = content;
            this.textColorContent = textColorContent;
        }
    }
}
