/*
 * Shows a full-screen dialog for recording loss entries against one product of a seller batch,
 * listing the existing entries and undoing them. showDialog opens it. The first show runs
 * onCreate, which binds the views and builds the adapter and the reason picker; only then are the
 * batch and product stored and the list fetched. Clicks arrive through myClick: import fetches
 * reason texts into the picker, submit builds an entry in add, and a row's undo view confirms and
 * then calls delete. Each successful add or delete reloads the rows with getList.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.BaoSunAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.ListData;
import com.selvonix.yysc.bean.ListStringBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.SellerBatchNoBean;
import com.selvonix.yysc.bean.TbProductFrmlossBean;
import com.selvonix.yysc.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品报损：登记报损、查看和撤销报损记录
 */
public class BaoSunDialog extends BaseDialog {

    private Context mContext;

    public BaoSunDialog(Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    /**
     * Bound by ButterKnife in onCreate, so they are null until show has run once.
     */
    EditText dialog_baosun_bsyy, dialog_baosun_zhongliang, dialog_baosun_jianshu;
    RecyclerView dialog_baosun_recyclerview;
    TextView dialog_baosun_jianshu_submit;

    private BaoSunAdapter baoSunAdapter;

    /**
     * Replaced on each showDialog call and read by the click paths, so those paths assume
     * showDialog has already run.
     */
    private SellerBatchNoBean.SellerBatchNoData sellerBatchNoData;
    private SPLBProductBean.SPLBProductData splbProductData;
    /**
     * Backing rows for the current product; getList replaces its contents, and row positions from
     * the adapter are looked up in it.
     */
    private List<TbProductFrmlossBean.TbProductFrmlossData> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_baosun);
        ButterKnife.bind(this);

        mList = new ArrayList<>();
        baoSunAdapter = new BaoSunAdapter(mList);

        dialog_baosun_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_baosun_recyclerview.setAdapter(baoSunAdapter);

        // The picker is created once per dialog; its item listener copies the chosen text into the
        // reason field, overwriting anything typed there.
        listPurposeDialog = new ListPurposeDialog(mContext);
        listPurposeDialog.setOnItemClick(new ListPurposeDialog.OnItemClick() {
            @Override
            public void OnItemClickListener(ListData listData) {
                dialog_baosun_bsyy.setText(listData.content);
            }
        });

        // Only clicks on a row's item_baosun_chexiao view reach the listener below.
        baoSunAdapter.addChildClickViewIds(R.id.item_baosun_chexiao);
        baoSunAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Undo is refused in two checks, taken in order: first when the batch already has
                // an accountBookId, then when it is settled. Either way no request is sent.
                if (sellerBatchNoData.accountBookId != null) {
                    Toast.makeText(mContext, "该批次已交帐，不能再操作", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (sellerBatchNoData.isSettlement) {
                    Toast.makeText(mContext, "该批次已结算，不能进行 撤销 操作", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The entry is read when the row is tapped, so a list refresh before the
                // confirmation does not change which one is undone.
                final TbProductFrmlossBean.TbProductFrmlossData data = mList.get(position);
                UIUtils.showTip(getContext(), "提示", "确认撤销该报损吗？", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        delete(data.id);
                    }
                });
            }
        });

        // Width and height are set to MATCH_PARENT and the decor padding is removed so the dialog
        // fills the window; setAttributes applies the edited copy.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Dispatches on the clicked view's id; any other id is ignored.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_baosun_close:
                this.dismiss();
                break;
            case R.id.dialog_baosun_bsyy_import:
                // Requests the reason texts for the product given to showDialog; the picker opens
                // when they arrive.
                getPurposeStrList(splbProductData.id);
                break;
            case R.id.dialog_baosun_jianshu_submit:
                add();
                break;
        }
    }

    /**
     * show comes first because the first show runs onCreate, which binds the views that are
     * cleared below.
     */
    public void showDialog(SellerBatchNoBean.SellerBatchNoData sellerBatchNoData, SPLBProductBean.SPLBProductData splbProductData) {
        this.show();

        this.sellerBatchNoData = sellerBatchNoData;
        this.splbProductData = splbProductData;

        dialog_baosun_bsyy.setText("");
        dialog_baosun_zhongliang.setText("");
        dialog_baosun_jianshu.setText("");

        // The list is fetched on every opening, even for a locked batch, so a locked batch still
        // shows its entries.
        getList();

        // Submit starts hidden and is made visible only when neither check below returns early.
        // For example, a batch with accountBookId set shows a toast and stays read-only.
        dialog_baosun_jianshu_submit.setVisibility(View.INVISIBLE);
        if (this.sellerBatchNoData.accountBookId != null) {
            Toast.makeText(mContext, "该批次已交帐，不能再操作", Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.sellerBatchNoData.isSettlement) {
            Toast.makeText(mContext, "该批次已结算，不能进行 支出 操作", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog_baosun_jianshu_submit.setVisibility(View.VISIBLE);
    }

    private ListPurposeDialog listPurposeDialog;

    /**
     * Sends the product id as a JSON body; on success the returned strings are shown in the picker
     * under a fixed title.
     */
    private void getPurposeStrList(Long productId) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("productId", productId);
        } catch (Exception e) {
        }
        String jsonStr = jsonObject.toString();

        MyOkGo.post(jsonStr, Api.PRODUCTFRMLOSS_GETPRODUCTFRMLOSSLIST, true, mContext, new JsonCallback<ListStringBean>(mContext, true, ListStringBean.class) {
            @Override
            public void onJsonSuccess(ListStringBean bean, Response response) {
                List<String> reasons = bean.data;
                listPurposeDialog.showDialog("选择报损原因", reasons);
            }
        });

    }


    /**
     * Loads the entries for the current product and replaces the whole list. A null or empty
     * result leaves it empty, and the adapter is notified in both cases so stale rows disappear.
     */
    private void getList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", splbProductData.id);
        } catch (Exception e) {
        }
        String jsonStr = jsonObject.toString();

        MyOkGo.post(jsonStr, Api.PRODUCTFRMLOSS_LIST, true, mContext, new JsonCallback<TbProductFrmlossBean>(mContext, false, TbProductFrmlossBean.class) {
            @Override
            public void onJsonSuccess(TbProductFrmlossBean bean, Response response) {
                mList.clear();
                List<TbProductFrmlossBean.TbProductFrmlossData> data = bean.data;
                if (data != null && data.size() > 0) mList.addAll(data);
                baoSunAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Posts a new entry. The reason is required, and at least one of weight and count must be
     * filled; a field left empty is sent as 0.
     */
    private void add() {
        String desc = dialog_baosun_bsyy.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            Toast.makeText(mContext, "请输入报损原因", Toast.LENGTH_SHORT).show();
            return;
        }
        String zhongliang = dialog_baosun_zhongliang.getText().toString().trim();
        String jianshu = dialog_baosun_jianshu.getText().toString().trim();
        if (TextUtils.isEmpty(zhongliang) && TextUtils.isEmpty(jianshu)) {
            Toast.makeText(mContext, "请输入重量或者件数", Toast.LENGTH_SHORT).show();
            return;
        }

        TbProductFrmlossBean.TbProductFrmlossData data = new TbProductFrmlossBean.TbProductFrmlossData();
        data.frmlossReason = desc;
        // Double.valueOf throws NumberFormatException on text that is not a number, such as ".";
        // such input is rejected with a prompt.
        try {
            // Example: weight "12.5" with an empty count gives frmlossWeight 12.5 and
            // frmlossNumber 0.
            data.frmlossWeight = TextUtils.isEmpty(zhongliang) ? 0d : Double.valueOf(zhongliang);
            data.frmlossNumber = TextUtils.isEmpty(jianshu) ? 0d : Double.valueOf(jianshu);
        } catch (NumberFormatException e) {
            Toast.makeText(mContext, "请输入重量或者件数", Toast.LENGTH_SHORT).show();
            return;
        }
        data.productId = splbProductData.id;

        // The entry is serialized with the shared Gson instance and sent as the JSON body.
        String jsonStr = MySingleCase.getGson().toJson(data);

        MyOkGo.post(jsonStr, Api.PRODUCTFRMLOSS_ADD, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                // On success the server message is shown, the three inputs are cleared for the
                // next entry, and the list is reloaded so the new row appears.
                Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();

                dialog_baosun_bsyy.setText("");
                dialog_baosun_zhongliang.setText("");
                dialog_baosun_jianshu.setText("");

                getList();
            }
        });
    }


    /**
     * Unlike the other requests, this one sends the id as a form parameter rather than JSON; on
     * success it shows the server message and reloads the list.
     */
    private void delete(Long productFrmlossId) {
        HttpParams params = new HttpParams();
        params.put("id", productFrmlossId.longValue());

        MyOkGo.post(params, Api.PRODUCTFRMLOSS_DELETE, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();
                getList();
            }
        });

    }


}
