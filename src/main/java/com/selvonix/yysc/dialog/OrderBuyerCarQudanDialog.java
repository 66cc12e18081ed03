/*
 * Shows a centered dialog that lists OrderBuyerCarData records fetched from the server, each row
 * with a button that posts a quDan request for that record's id. showDialog opens the dialog and
 * loads the list. A successful quDan shows the server message, reloads the list and passes the
 * response data to the listener set through setOnDialogClickListener, if one is set. The list
 * object is created once in onCreate and shared with the adapter, so every refresh clears and
 * refills it in place.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.OrderBuyerCarQudanAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.OrderBuyerCarBean;
import com.selvonix.yysc.bean.OrderBuyerCarListBean;

import java.util.ArrayList;
import java.util.List;

public class OrderBuyerCarQudanDialog extends BaseDialog {

    private Context mContext;

    RecyclerView order_buyer_car_qudan_recyclerview;

    private OrderBuyerCarQudanAdapter mAdapter;

    /**
     * Belongs to mAdapter from onCreate on; change its contents, not the reference, or the adapter
     * stops seeing updates.
     */
    private List<OrderBuyerCarListBean.OrderBuyerCarData> mList;

    /**
     * Optional; when it is null, a successful quDan only refreshes the list.
     */
    private OnDialogClickListener onDialogClickListener;

    public OrderBuyerCarQudanDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_order_buyer_car_qudan);
        ButterKnife.bind(this);
        showCenter();

        mList = new ArrayList<>();
        mAdapter = new OrderBuyerCarQudanAdapter(mList);
        order_buyer_car_qudan_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        order_buyer_car_qudan_recyclerview.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_msg);

        // Child clicks reach the listener only for ids registered here, so the row's
        // item_order_buyer_car_qudan_qd view must be added before clicks on it arrive.
        mAdapter.addChildClickViewIds(R.id.item_order_buyer_car_qudan_qd);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(view.getId() == R.id.item_order_buyer_car_qudan_qd){
                    // The position indexes mList directly because it is the adapter's data list;
                    // the record's id is sent as orderBuyerCarId.
                    quDan(mList.get(position).id);
                }
            }
        });
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
        }
    }

    public void showDialog() {
        show();
        getList();
    }

    private void getList(){
        HttpParams params = new HttpParams();

        MyOkGo.post(params, Api.ORDERBUYERRCAR_getStorageOrderBuyerCarList, mContext, new JsonCallback<OrderBuyerCarListBean>(mContext, false, OrderBuyerCarListBean.class) {
            @Override
            public void onJsonSuccess(OrderBuyerCarListBean bean, Response response) {
                List<OrderBuyerCarListBean.OrderBuyerCarData> data = bean.data;
                // The list is cleared first so that each reload replaces the rows; null data
                // leaves it empty, and the adapter then shows empty_msg.
                mList.clear();
                if (data != null) {
                    mList.addAll(data);
                }

                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void quDan(Long orderBuyerCarId){
        HttpParams params = new HttpParams();
        params.put("orderBuyerCarId",orderBuyerCarId);

        MyOkGo.post(params, Api.ORDERBUYERRCAR_takeOrderBuyerCar, mContext, new JsonCallback<OrderBuyerCarBean>(mContext, true, OrderBuyerCarBean.class) {

            @Override
            public void onJsonSuccess(OrderBuyerCarBean bean, Response response) {
                Toast.makeText(mContext,bean.msg,Toast.LENGTH_SHORT).show();
                // The record is not removed locally, so the list changes only when getList's
                // response arrives; the listener is called right after that request is started.
                getList();

                if(onDialogClickListener != null){
                    onDialogClickListener.quDanSuccess(bean.data);
                }
            }
        });
    }

    /**
     * Callback for a successful quDan that receives the data field of the response.
     */
    public interface OnDialogClickListener {
        void quDanSuccess(OrderBuyerCarListBean.OrderBuyerCarData orderBuyerCarData);
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }
}
