/*
 * A full-screen dialog that puts a seller's products back on sale under a chosen batch number.
 * showDialog opens it, which runs onCreate on first use to build both lists. It then loads the
 * seller's batch choices, preselects every product passed in, and requests a fresh batch number
 * into the text input. On continue, the batch and the chosen product ids are posted, and on
 * success a ReshelfEvent goes to the default EventBus and the dialog closes.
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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.ReshelfPiCiAdapter;
import com.selvonix.yysc.adapter.ReshelfProductAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.ListData;
import com.selvonix.yysc.bean.ListProductParameterBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.SellerBatchNoBean;
import com.selvonix.yysc.bean.StringBean;
import com.selvonix.yysc.eventbus.ReshelfEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReshelfDialog extends BaseDialog {
    private Context mContext;

    RecyclerView dialog_reshelf_pici_recyclerview;
    /**
     * Holds the batch choices, shown horizontally. Whenever the list is filled, index 0 is the
     * new-batch entry added by getPiciList, followed by the server's batch numbers.
     */
    private List<ListData> piciList = null;
    private ReshelfPiCiAdapter piciAdapter = null;

    EditText dialog_reshelf_pici_et;

    RecyclerView dialog_reshelf_product_recyclerview;
    private List<SPLBProductBean.SPLBProductData> mProductList = null;
    private ReshelfProductAdapter mProductAdapter = null;

    /**
     * Seller data from the latest showDialog. Its sellerUsername is reused when the first batch
     * entry is tapped.
     */
    private SellerBatchNoBean.SellerBatchNoData mSellerBatchNoData;

    public ReshelfDialog(Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound here rather than in the constructor, so the lists, adapters and inputs
        // exist only after the dialog has first been shown.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_reshelf);
        ButterKnife.bind(this);

        piciList = new ArrayList<>();
        piciAdapter = new ReshelfPiCiAdapter(piciList);
        dialog_reshelf_pici_recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        dialog_reshelf_pici_recyclerview.setAdapter(piciAdapter);

        mProductList = new ArrayList<>();
        mProductAdapter = new ReshelfProductAdapter(mProductList);
        dialog_reshelf_product_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_reshelf_product_recyclerview.setAdapter(mProductAdapter);
        // Only the per-item choice control is registered, so taps elsewhere on a product row leave
        // its selection unchanged.
        mProductAdapter.addChildClickViewIds(R.id.item_reshelf_product_choice);
        mProductAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.item_reshelf_product_choice:
                        mProductList.get(position).isChoice = !mProductList.get(position).isChoice;
                        mProductAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // Width and height match the parent and the decor padding is removed, so the dialog fills
        // the screen.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.CENTER);

        piciAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ListData data = piciList.get(position);
                // Tapping the first entry asks the server for a fresh batch number. Any other
                // entry copies its batch number into the input, replacing whatever was typed.
                if(position == 0){
                    getNewBatchNo(mSellerBatchNoData.sellerUsername);
                }else{
                    dialog_reshelf_pici_et.setText(data.content);
                }
            }
        });
    }

    //<editor-fold desc="MyClick">
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_continue:
            {
                // 重新上架选中的商品
                reshelf();
            }
            break;
            case R.id.dialog_reshelf_product_all_choice:
            {
                // 全选or全不选
                if(mProductList == null || mProductList.size() <= 0){return;}
                // If every product is chosen, all of them become unchosen; otherwise all become
                // chosen. For example, with three products of which two are chosen, isAllChoice
                // ends false and all three are set to chosen.
                boolean isAllChoice = true;
                for (SPLBProductBean.SPLBProductData data : mProductList){
                    if(!data.isChoice){
                        isAllChoice = false;
                    }
                }
                for (SPLBProductBean.SPLBProductData data : mProductList){
                    data.isChoice = !isAllChoice;
                }
                mProductAdapter.notifyDataSetChanged();
            }
            break;
        }
    }
    //</editor-fold >

    public void showDialog(SellerBatchNoBean.SellerBatchNoData sellerBatchNoData) {
        // show comes first because it triggers onCreate on first use, and onCreate creates the
        // lists and adapters used below.
        show();

        piciList.clear();
        piciAdapter.notifyDataSetChanged();
        mSellerBatchNoData = sellerBatchNoData;
        getPiciList(mSellerBatchNoData.sellerUsername);

        mProductList.clear();
        if (mSellerBatchNoData.productList != null) {
            mProductList.addAll(mSellerBatchNoData.productList);
        }
        // Every product starts chosen, so pressing continue without changes reshelves all of them.
        for (SPLBProductBean.SPLBProductData data : mProductList){
            data.isChoice = true;
        }
        mProductAdapter.notifyDataSetChanged();

        // The batch input is filled when the response arrives, overwriting any text left from a
        // previous opening.
        getNewBatchNo(mSellerBatchNoData.sellerUsername);
    }

    /**
     * Sends a GET request for a new batch number for this seller and writes the returned string
     * into the batch input. It is used on open and when the first batch entry is tapped.
     */
    private void getNewBatchNo(String sellerUsername){
        HttpParams httpParams = new HttpParams();
        httpParams.put("sellerUsername", sellerUsername);
        MyOkGo.get(httpParams, Api.PRODUCTBATCH_getNewBatchNo, mContext,
                new JsonCallback<StringBean>(mContext, false, StringBean.class) {
                    @Override
                    public void onJsonSuccess(StringBean body, Response response) {
                        String newPici = body.data;
                        dialog_reshelf_pici_et.setText(newPici);
                    }
                });
    }

    private void getPiciList(String sellerUsername) {
        HttpParams httpParams = new HttpParams();
        // The request sends type 2 with the seller's username, and the string list in the response
        // becomes the batch choices.
        httpParams.put("type", 2);
        httpParams.put("sellerUsername", sellerUsername);
        MyOkGo.post(httpParams, Api.PRODUCT_LISTPRODUCTPARAMETER, mContext,
                new JsonCallback<ListProductParameterBean>(mContext, false, ListProductParameterBean.class) {
                    @Override
                    public void onJsonSuccess(ListProductParameterBean body, Response response) {
                        List<String> listData = body.data;
                        // The new-batch entry goes in ahead of the server values so it sits at
                        // index 0, which the item click handler depends on. A null or empty
                        // response leaves only this entry.
                        piciList.add(new ListData("新批次"));
                        if (listData != null && listData.size() > 0) {
                            for (String str : listData) {
                                piciList.add(new ListData(str));
                            }
                        }
                        piciAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void reshelf(){
        // The batch number is trimmed, so input made only of spaces is rejected as empty.
        String batchNo = dialog_reshelf_pici_et.getText().toString().trim();
        if(TextUtils.isEmpty(batchNo)){
            Toast.makeText(mContext, "请输入或选择批次", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> productIds = new ArrayList<>();
        if(mProductList != null && mProductList.size() > 0){
            for (SPLBProductBean.SPLBProductData data : mProductList){
                if(data.isChoice){
                    // Ids are collected as strings in list order and joined with commas below, so
                    // chosen products with ids 5 and 9 are sent as 5,9.
                    productIds.add(data.id + "");
                }
            }
        }
        if(productIds.size() == 0){
            Toast.makeText(mContext, "请选择要重新上架的商品", Toast.LENGTH_SHORT).show();
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("batchNo", batchNo);
        httpParams.put("productIds", String.join(",", productIds));
        MyOkGo.post(httpParams, Api.PRODUCT_RESHELF, true, mContext,
                new JsonCallback<BaseBean>(mContext, false, BaseBean.class) {
                    @Override
                    public void onJsonSuccess(BaseBean body, Response response) {
                        // On success the server's message is toasted, and a ReshelfEvent is posted
                        // for subscribers before the dialog closes. Apart from cancel, this is the
                        // only place that closes the dialog.
                        Toast.makeText(mContext, body.msg, Toast.LENGTH_SHORT).show();

                        EventBus.getDefault().post(new ReshelfEvent());
                        dismiss();
                    }
                });
    }
}
