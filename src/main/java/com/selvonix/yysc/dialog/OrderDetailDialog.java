/*
 * Shows the orders for one product in a dialog, with configurable columns, printing and a pingdan
 * selection mode. showDialog must come first: it stores the product, batch and query objects that
 * getQueryOrderCarListData reads. setData then sets column visibility from shared preferences, and
 * getOrderCarList fetches rows into orderCarDataList, the list the adapter renders. Row clicks,
 * checkboxes, myClick and the child dialogs all act on that one list, and setTJContent recounts
 * selected rows after each change. The select-all header's visibility also serves as the flag for
 * whether rows show checkboxes.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.MyApplication;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.OrderDetailAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.OrderCarListBean;
import com.selvonix.yysc.bean.QueryOrderCarListData;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.SellerBatchNoBean;
import com.selvonix.yysc.bean.ZdyzdData;
import com.selvonix.yysc.dto.QueryBatchNoDTO;
import com.selvonix.yysc.eventbus.PingDan2Event;
import com.selvonix.yysc.eventbus.ProductDetailPrintEvent;
import com.selvonix.yysc.utils.AppSharePreferenceMgr;
import com.selvonix.yysc.view.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The three child dialogs are created once in the constructor and reused on every showing; their
 * callbacks are wired in onCreate.
 */
public class OrderDetailDialog extends BaseDialog {
    private Context mContext;
    private OrderDetailInfoDialog orderDetailInfoDialog;
    private PingDanDialog pingDanDialog;
    private OrderDetailZDYZDDialog orderDetailZDYZDDialog;
    /**
     * Created once in onCreate and afterwards only cleared and refilled, never reassigned, so the
     * reference given to the adapter stays the one being updated.
     */
    private List<OrderCarBean.OrderCarData> orderCarDataList;
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * Column settings parsed from preferences; setData reads entries 0 through 16 by position, one
     * per header column.
     */
    private List<ZdyzdData> sellerZDYZDDataList;
    private SellerBatchNoBean.SellerBatchNoData sellerBatchNoData;
    private QueryBatchNoDTO queryBatchNoDTO;
    private SPLBProductBean.SPLBProductData splbProductData;
    /**
     * The view fields below are filled by the view binder during onCreate and nulled by its
     * unbind.
     */
    SyncHorizontalScrollView dialog_order_detail_title_hscrollview;
    TextView item_order_detail_head_choice_all;
    TextView dialog_order_detail_title;
    TextView item_order_detail_head_dkdh;
    TextView item_order_detail_head_spdh;
    TextView item_order_detail_head_mjdh;
    TextView item_order_detail_head_mjmc;
    TextView item_order_detail_head_spmc;
    TextView item_order_detail_head_zl;
    TextView item_order_detail_head_js;
    TextView item_order_detail_head_jg;
    TextView item_order_detail_head_fjf;
    TextView item_order_detail_head_hk;
    TextView item_order_detail_head_hklc;
    TextView item_order_detail_head_hj;
    TextView item_order_detail_head_zt;
    TextView item_order_detail_head_xdsj;
    TextView item_order_detail_head_fksj;
    TextView item_order_detail_head_czr;
    TextView item_order_detail_head_notes;
    TextView item_order_detail_head_cz;
    SyncHorizontalScrollView dialog_order_detail_list_hscrollview;
    RecyclerView dialog_order_detail_recyclerview;
    LinearLayout dialog_order_detail_pingdan_layout;
    TextView dialog_order_detail_pingdan_choice_msg;

    /**
     * Only stores the context and builds the child dialogs; no view exists yet, so nothing here
     * may touch the bound fields.
     */
    public OrderDetailDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
        orderDetailZDYZDDialog = new OrderDetailZDYZDDialog(mContext);
        orderDetailInfoDialog = new OrderDetailInfoDialog(mContext);
        pingDanDialog = new PingDanDialog(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs on the first show(). Binding must follow setContentView so the views can be found,
        // and every step after it relies on the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_detail);
        ButterKnife.bind(this);
        showCenter();
        // Each scroll view is handed the other, pairing the header row with the list body in both
        // directions.
        dialog_order_detail_title_hscrollview.setScrollView(dialog_order_detail_list_hscrollview);
        dialog_order_detail_list_hscrollview.setScrollView(dialog_order_detail_title_hscrollview);

        orderCarDataList = new ArrayList<>();
        orderDetailAdapter = new OrderDetailAdapter(orderCarDataList);
        dialog_order_detail_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_order_detail_recyclerview.setAdapter(orderDetailAdapter);
        orderDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the info dialog for the tapped row's order id; position indexes
                // orderCarDataList directly.
                orderDetailInfoDialog.showDialog(orderCarDataList.get(position).orderId);
            }
        });
        orderDetailAdapter.addChildClickViewIds(R.id.item_order_detail_head_dkdh_choice);
        orderDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a row's checkbox flips its isChoicePl, redraws the rows and refreshes
                // the count; with 2 of 5 rows chosen, tapping an unchosen one makes the count 3.
                if (view.getId() == R.id.item_order_detail_head_dkdh_choice) {
                    orderCarDataList.get(position).isChoicePl = !orderCarDataList.get(position).isChoicePl;
                    orderDetailAdapter.notifyDataSetChanged();
                    setTJContent();
                }
            }
        });
        // When the column-settings dialog reports a change, setData re-reads preferences,
        // reapplies column visibility and reloads the rows.
        orderDetailZDYZDDialog.setOnInitZDYZD(new OrderDetailZDYZDDialog.OnInitZDYZD() {
            @Override
            public void onClick() {
                setData();
            }
        });

        // After a successful pingdan, the rows are fetched again with the current query.
        pingDanDialog.setOnListener(new PingDanDialog.OnListener() {
            @Override
            public void pingDanSuccess() {
                getOrderCarList();
            }
        });

    }

    public void showDialog(SPLBProductBean.SPLBProductData splbProductData,
                           SellerBatchNoBean.SellerBatchNoData sellerBatchNoData,
                           QueryBatchNoDTO queryBatchNoDTO) {
        // show() comes first because on the first showing it triggers onCreate, which binds the
        // title field set on the next line; before that the field is still null.
        show();
        dialog_order_detail_title.setText(splbProductData.name + "订单明细");
        this.sellerBatchNoData = sellerBatchNoData;
        this.splbProductData = splbProductData;
        this.queryBatchNoDTO = queryBatchNoDTO;

        // Each opening starts outside selection mode, and hiding the select-all header also makes
        // getOrderCarList load rows without checkboxes.
        dialog_order_detail_pingdan_layout.setVisibility(View.GONE);
        item_order_detail_head_choice_all.setVisibility(View.GONE);

        // setData ends by calling getOrderCarList, which reads the three objects stored above, so
        // they must be assigned before this call.
        setData();
    }

    /**
     * Posts the query built from the stored product and filter as JSON and, on success, replaces
     * the list contents in place.
     */
    private void getOrderCarList() {
        QueryOrderCarListData queryOrderCarListData = getQueryOrderCarListData();
        String json = MySingleCase.getGson().toJson(queryOrderCarListData);
        MyOkGo.post(json, Api.ORDERCAR_GETLISTBYQUERY, true, mContext, new JsonCallback<OrderCarListBean>(mContext, true, OrderCarListBean.class) {
            @Override
            public void onJsonSuccess(OrderCarListBean body, Response response) {
                // Cleared even when the response has no rows, so an empty or null data field
                // leaves an empty table and a count of 0.
                orderCarDataList.clear();
                List<OrderCarBean.OrderCarData> list = body.data;
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        OrderCarBean.OrderCarData orderCarData = list.get(i);
                        // position counts down from the list size: with 3 rows they get 3, 2 and
                        // 1, so the first row has the highest number.
                        orderCarData.position = list.size() - i;
                        // New rows follow the select-all header's visibility, so a reload while
                        // selection mode is open keeps checkboxes shown; this loop does not touch
                        // isChoicePl.
                        if (item_order_detail_head_choice_all.getVisibility() == View.VISIBLE) {
                            orderCarData.isShowChoicePl = true;
                        } else {
                            orderCarData.isShowChoicePl = false;
                        }
                    }
                    orderCarDataList.addAll(list);
                }
                orderDetailAdapter.notifyDataSetChanged();
                setTJContent();
            }
        });
    }

    private void setData() {
        // Reads the column settings saved under SP_SELLER_DDMX and parses them with Gson into a
        // ZdyzdData list, which is handed to the adapter before the headers are set.
        String sellerZDYZDStr = (String) AppSharePreferenceMgr.get(getContext(), MyApplication.SP_SELLER_DDMX, "");
        sellerZDYZDDataList = MySingleCase.getGson().fromJson(sellerZDYZDStr, new TypeToken<List<ZdyzdData>>() {
        }.getType());
        orderDetailAdapter.setZdyzd(sellerZDYZDDataList);
        // Each index maps to one header column in fixed order, 0 for dkdh through 16 for cz. The
        // list must hold at least 17 entries, and reordering the saved settings would switch the
        // wrong columns.
        item_order_detail_head_dkdh.setVisibility(sellerZDYZDDataList.get(0).isChoice ? View.VISIBLE : View.GONE);
        item_order_detail_head_spdh.setVisibility(sellerZDYZDDataList.get(1).isChoice ? View.VISIBLE : View.GONE);
        item_order_detail_head_mjdh.setVisibility(sellerZDYZDDataList.get(2).isChoice ? View.VISIBLE : View.GONE);
        item_order_detail_head_mjmc.setVisibility(sellerZDYZDDataList.get(3).isChoice ? View.VISIBLE : View.GONE);
        item_order_detail_head_spmc.setVisibility(sellerZDYZDDataList.get(4).isChoice ? View.VISIBLE : View.GONE);
        item_order_detail_head_zl.setVisibility(sellerZDYZDDataList.get(5).isChoice ? View.VISIBLE : View.GONE);
        item_order_detail_head_js.setVisibility(sellerZDYZDDataList.get(6).isChoice ? View.VISIBLE : View.GONE);
        item_order_detail_head_jg.setVisibility(sellerZDYZDDataList.get(7).isChoice ? View.VISIBLE : View.GONE);
        item_order_detail_head_fjf.setVisibility(sellerZDYZDDataList.get(8).isChoice ? View.VISIBLE : View.GONE);
        item_order_detail_head_hk.setVisibility(sellerZDYZDDataList.get(9).isChoice ? View.VISIBLE : View.GONE);
        item_order_detail_head_hklc.setVisibility(sellerZDYZDDataList.get(10).isChoice ? View.VISIBLE : View.GONE);
        item_order_detail_head_hj.setVisibility(sellerZDYZDDataList.get(11).isChoice ? View.VISIBLE : View.GONE);
        item_order_detail_head_zt.setVisibility(sellerZDYZDDataList.get(12).isChoice ? View.VISIBLE : View.GONE);
        item_order_detail_head_xdsj.setVisibility(sellerZDYZDDataList.get(13).isChoice ? View.VISIBLE : View.GONE);
        item_order_detail_head_fksj.setVisibility(sellerZDYZDDataList.get(14).isChoice ? View.VISIBLE : View.GONE);
        item_order_detail_head_czr.setVisibility(sellerZDYZDDataList.get(15).isChoice ? View.VISIBLE : View.GONE);
        item_order_detail_head_cz.setVisibility(sellerZDYZDDataList.get(16).isChoice ? View.VISIBLE : View.GONE);

        getOrderCarList();
    }

    /**
     * Single handler for every click the view binder wires; it branches on view id, and any id
     * without a case does nothing.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_order_detail_close:
                dismiss();
                break;
            case R.id.dialog_order_detail_zdyzd:
                orderDetailZDYZDDialog.showDialog();
                break;
            case R.id.dialog_order_detail_print:
                // Print keeps only rows whose isNullify equals 0 and that have an orderId. Given
                // rows with isNullify 0, 1 and 0, where the last has no orderId, only the first is
                // kept.
                List<OrderCarBean.OrderCarData> orderCarDataList1 = new ArrayList<>();
                for (OrderCarBean.OrderCarData data : orderCarDataList) {
                    if (data.isNullify.intValue() == 0 && data.orderId != null) {
                        orderCarDataList1.add(data);
                    }
                }
                // With nothing to print, a toast is shown and no event is posted.
                if (orderCarDataList1.size() == 0) {
                    Toast.makeText(mContext, "没有已付款的订单", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Printing is not done here. An event carrying the filtered rows, the batch data,
                // the product's position and the same query used for the list goes out on the
                // default EventBus, with printerNum fixed at 1.
                ProductDetailPrintEvent event = new ProductDetailPrintEvent();
                event.sellerBatchNoData = sellerBatchNoData;
                event.sellerBatchNoDataPosition = splbProductData.position;
                event.orderCarDataList = orderCarDataList1;
                event.queryOrderCarListData = getQueryOrderCarListData();
                event.printerNum = 1;
                EventBus.getDefault().post(event);
                break;
            case R.id.dialog_order_detail_pingdan:
                // Entering selection mode shows the panel and select-all header and marks every
                // loaded row as showing its checkbox and selected, so the count starts at the full
                // row count.
                dialog_order_detail_pingdan_layout.setVisibility(View.VISIBLE);
                item_order_detail_head_choice_all.setVisibility(View.VISIBLE);
                for (OrderCarBean.OrderCarData data : orderCarDataList) {
                    data.isShowChoicePl = true;
                    data.isChoicePl = true;
                }
                orderDetailAdapter.notifyDataSetChanged();
                setTJContent();
                break;
            case R.id.dialog_order_detail_pingdan_cancel:
                // Leaving selection mode hides checkboxes but keeps each row's isChoicePl, so the
                // count text still reflects those choices.
                dialog_order_detail_pingdan_layout.setVisibility(View.GONE);
                item_order_detail_head_choice_all.setVisibility(View.GONE);
                for (OrderCarBean.OrderCarData data : orderCarDataList) {
                    data.isShowChoicePl = false;
                }
                orderDetailAdapter.notifyDataSetChanged();
                setTJContent();
                break;
            case R.id.dialog_order_detail_pingdan_pd:
                pingDan();
                break;
            case R.id.item_order_detail_head_choice_all:
                // Select-all toggles the selection. If every row is already chosen, all are
                // cleared; otherwise all are chosen. Rows true, false, true leave isChoiceAll
                // false, so all become true, and a second press clears all three.
                if (orderCarDataList.size() > 0) {
                    boolean isChoiceAll = true;
                    for (OrderCarBean.OrderCarData data : orderCarDataList) {
                        if (!data.isChoicePl) {
                            isChoiceAll = false;
                        }
                    }
                    for (OrderCarBean.OrderCarData data : orderCarDataList) {
                        data.isChoicePl = !isChoiceAll;
                    }
                    orderDetailAdapter.notifyDataSetChanged();
                }
                // Also runs for an empty list, so the count text shows 0.
                setTJContent();
                break;
        }
    }

    /**
     * Collects the selected rows in list order and hands them to the pingdan dialog with a new
     * PingDan2Event. Success comes back through the listener set in onCreate, which reloads the
     * list.
     */
    private void pingDan() {
        List<OrderCarBean.OrderCarData> signFlowData = new ArrayList<>();
        for (OrderCarBean.OrderCarData data : orderCarDataList) {
            if (data.isChoicePl) {
                signFlowData.add(data);
            }
        }
        if (signFlowData.size() == 0) {
            Toast.makeText(mContext, "请选择要平单的数据", Toast.LENGTH_SHORT).show();
            return;
        }
        pingDanDialog.showDialog(signFlowData, new PingDan2Event());
    }

    /**
     * Counts selected rows across the whole list, including rows whose checkbox is hidden, and
     * writes the count into the panel text.
     */
    private void setTJContent() {
        int choiceNum = 0;
        for (OrderCarBean.OrderCarData data : orderCarDataList) {
            if (data.isChoicePl) {
                choiceNum++;
            }
        }
        dialog_order_detail_pingdan_choice_msg.setText("已选择" + choiceNum + "项");
    }

    /**
     * Builds the query from the product id and from the user, date range and account book of
     * queryBatchNoDTO. Both objects are read here, so this can only run after showDialog has
     * stored them. Print reuses it so its event describes the rows being shown.
     */
    private QueryOrderCarListData getQueryOrderCarListData() {
        QueryOrderCarListData queryOrderCarListData = new QueryOrderCarListData();
        queryOrderCarListData.productId = splbProductData.id;
        queryOrderCarListData.createUserId = queryBatchNoDTO.createUserId;
        queryOrderCarListData.startDate = queryBatchNoDTO.startDate;
        queryOrderCarListData.endDate = queryBatchNoDTO.endDate;
        queryOrderCarListData.accountBookId = queryBatchNoDTO.accountBookId;
        return queryOrderCarListData;
    }
}
