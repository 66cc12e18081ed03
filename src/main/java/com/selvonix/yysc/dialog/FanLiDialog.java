/*
 * A full-screen dialog that shows one seller batch's products in two tabbed lists and can post
 * either list to the server. showDialog is the way in: it shows the dialog, whose first show runs
 * onCreate and creates the views, adapters and backing lists, then loads the batch into both lists
 * and decides from the batch's state whether the submit buttons appear. Clicks from the bound
 * views arrive in myClick, which switches tabs through choiceType, dismisses, or posts the
 * matching list through fanLi or kouDian. After a successful post the optional RefreshData
 * listener is told and the dialog closes.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.OkLogger;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.FanLiAdapter;
import com.selvonix.yysc.adapter.KouDianAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.SellerBatchNoBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FanLiDialog extends BaseDialog {

    /**
     * Used for toasts, colour lookups, the list layout managers and the network calls.
     */
    private Context mContext;
    TextView dialog_fanli_title;

    TextView dialog_fanli_tv;
    TextView dialog_koudian_tv;

    LinearLayout dialog_fanli_layout;
    RecyclerView dialog_fanli_recyclerview;
    LinearLayout dialog_koudian_layout;
    RecyclerView dialog_koudian_recyclerview;

    LinearLayout dialog_fanli_click_layout;
    TextView dialog_fanli_submit;
    TextView dialog_koudian_submit;

    /**
     * Created once in onCreate and handed to the adapter; showDialog clears and refills this same
     * instance so the adapter keeps seeing it.
     */
    private List<SPLBProductBean.SPLBProductData> fanLiList;

    private FanLiAdapter fanLiAdapter;
    private List<SPLBProductBean.SPLBProductData> kouDianList;
    private KouDianAdapter kouDianAdapter;
    /**
     * The batch last passed to showDialog; choiceType reads its seller name and batch number for
     * the title.
     */
    private SellerBatchNoBean.SellerBatchNoData sellerBatchNoData;

    public FanLiDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fanli);
        // Binding must follow setContentView so the ids resolve in this layout; the view fields
        // are null until this runs.
        ButterKnife.bind(this);

        fanLiAdapter = new FanLiAdapter(fanLiList = new ArrayList<>());
        dialog_fanli_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_fanli_recyclerview.setAdapter(fanLiAdapter);

        kouDianAdapter = new KouDianAdapter(kouDianList = new ArrayList<>());
        dialog_koudian_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_koudian_recyclerview.setAdapter(kouDianAdapter);

        // MATCH_PARENT on both sides plus zero decor padding makes the dialog fill the window; any
        // decor padding would leave a border around it.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void myClick(View v) {
        // Ids not listed here do nothing; both cancel ids share the dismiss branch.
        switch (v.getId()) {
            case R.id.dialog_fanli_cancel:
            case R.id.dialog_koudian_cancel:
                dismiss();
                break;

            case R.id.dialog_fanli_submit:
                fanLi();
                break;

            case R.id.dialog_fanli_tv:
                choiceType(1);
                break;
            case R.id.dialog_koudian_tv:
                choiceType(2);
                break;
            case R.id.dialog_koudian_submit:
                kouDian();
                break;
        }
    }

    public void showDialog(SellerBatchNoBean.SellerBatchNoData data) {
        // show() must come first: onCreate, run on the first show, creates the lists, adapters and
        // views used below, so without it fanLiList would still be null; later calls reuse them.
        show();
        sellerBatchNoData = data;
        // Each call starts on the first tab, whichever tab was open before.
        choiceType(1);
        // Both lists receive the same product objects, so edits made in one tab are seen in the
        // other. A batch whose productList is null leaves both lists empty.
        fanLiList.clear();
        kouDianList.clear();
        if (data.productList != null) {
            fanLiList.addAll(data.productList);
            kouDianList.addAll(data.productList);
        }
        fanLiAdapter.notifyDataSetChanged();
        kouDianAdapter.notifyDataSetChanged();

        // Both buttons start hidden and only an unsettled batch with saleState 2 reveals them; for
        // example a set accountBookId returns here early, and saleState 3 shows no message and
        // leaves them hidden.
        dialog_koudian_submit.setVisibility(View.INVISIBLE);
        dialog_fanli_submit.setVisibility(View.INVISIBLE);
        if (data.accountBookId != null) {
            Toast.makeText(mContext, "该批次已交帐，不能再操作", Toast.LENGTH_SHORT).show();
            return;
        }
        if (data.saleState == null) {
            Toast.makeText(mContext, "售卖状态错误，不能进行 返利 操作", Toast.LENGTH_SHORT).show();
        } else if (data.saleState == 1) {
            Toast.makeText(mContext, "该批次在售中阶段，不能进行 返利 操作", Toast.LENGTH_SHORT).show();
        } else if (data.saleState == 2) {
            if (data.isSettlement) {
                Toast.makeText(mContext, "该批次已结算，不能进行 返利 操作", Toast.LENGTH_SHORT).show();
            } else {
                dialog_fanli_submit.setVisibility(View.VISIBLE);
                dialog_koudian_submit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Type 1 highlights the first tab, shows its list and sets its title; type 2 does the same for
     * the second; any other value changes nothing.
     */
    private void choiceType(int type) {
        switch (type) {
            case 1:
                dialog_fanli_title.setText(sellerBatchNoData.sellerUsername + " 第 " + sellerBatchNoData.batchNo + " 批次货品返利明细");
                dialog_fanli_tv.setBackgroundResource(R.color.base_color);
                dialog_fanli_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                dialog_koudian_tv.setBackgroundResource(R.color.touming);
                dialog_koudian_tv.setTextColor(mContext.getResources().getColor(R.color.text_black));

                dialog_fanli_layout.setVisibility(View.VISIBLE);
                dialog_koudian_layout.setVisibility(View.GONE);
                break;
            case 2:
                dialog_fanli_title.setText(sellerBatchNoData.sellerUsername + " 第 " + sellerBatchNoData.batchNo + " 批次货品扣点明细");
                dialog_fanli_tv.setBackgroundResource(R.color.touming);
                dialog_fanli_tv.setTextColor(mContext.getResources().getColor(R.color.text_black));
                dialog_koudian_tv.setBackgroundResource(R.color.base_color);
                dialog_koudian_tv.setTextColor(mContext.getResources().getColor(R.color.white));

                dialog_fanli_layout.setVisibility(View.GONE);
                dialog_koudian_layout.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void fanLi() {
        JSONObject node = new JSONObject();
        try {
            // The node is only written to the log; the request below does not use it.
            node.put("data", fanLiList);
        } catch (Exception e) {

        }
        OkLogger.e("---------------" + node.toString());
        // The request body is the Gson JSON of the bare list, so it carries the products' current
        // field values, shared with the other list.
        MyOkGo.<BaseBean>post(MySingleCase.getGson().toJson(fanLiList), Api.PRODUCT_FANLI, true,
                mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
                    @Override
                    public void onJsonSuccess(BaseBean bean, Response<BaseBean> response) {
                        Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();

                        // The listener is optional; without one the dialog still dismisses after
                        // success.
                        if (refreshData != null) {
                            refreshData.onRefresh();
                        }
                        // Refresh and dismiss happen only inside onJsonSuccess, so the dialog
                        // stays open when that callback does not run.
                        dismiss();
                    }
                });
    }

    /**
     * Same steps as fanLi, differing only in the list sent and the endpoint Api.PRODUCT_KOUDIAN.
     */
    private void kouDian() {
        JSONObject node = new JSONObject();
        try {
            node.put("data", kouDianList);
        } catch (Exception e) {

        }
        OkLogger.e("---------------" + node.toString());
        MyOkGo.<BaseBean>post(MySingleCase.getGson().toJson(kouDianList), Api.PRODUCT_KOUDIAN, true,
                mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
                    @Override
                    public void onJsonSuccess(BaseBean bean, Response<BaseBean> response) {
                        Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();

                        if (refreshData != null) {
                            refreshData.onRefresh();
                        }
                        dismiss();
                    }
                });
    }

    /**
     * Lets the dialog's owner reload its own data after a post succeeds.
     */
    public interface RefreshData {
        void onRefresh();
    }

    private RefreshData refreshData;

    /**
     * The listener is read when a success callback runs, so the latest one set wins; null turns
     * the notice off.
     */
    public void setRefreshData(RefreshData refreshData) {
        this.refreshData = refreshData;
    }
}
