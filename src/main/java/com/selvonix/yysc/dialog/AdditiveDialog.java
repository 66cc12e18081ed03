/*
 * A full-screen dialog that edits the extra-fee rows of an order item. onCreate builds two lists.
 * In the first, the editable rows, child clicks delete a row or set its additive type or pay type.
 * In the second, a horizontal list of fee templates fetched from the server, a tap appends a copy
 * of that template as a new row. showDialog copies the caller's list into a working list and
 * requests the templates. Submit checks that every row has a project name, then overwrites the
 * caller's list with the working rows and calls onSubmitLisener. Cancel only dismisses.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.AdditiveAdapter;
import com.selvonix.yysc.adapter.SPLBProductAdditiveHisAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.OrderCarBean.OrderCarAdditiveData;
import com.selvonix.yysc.bean.SPLBProductAdditiveBean;
import com.selvonix.yysc.bean.SPLBProductBean.SPLBProductAdditiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改附加费用
 */

public class AdditiveDialog extends BaseDialog {

    /**
     * Used for toasts, layout managers and the network request.
     */
    private Context context;
    private AdditiveAdapter additiveAdapter;
    public OnSubmitClick onSubmitClick;
    /**
     * A working copy of the caller's list; submit writes it back into the caller's list. The
     * submit callback carries no data, so the caller reads its own list afterwards.
     */
    private List<OrderCarAdditiveData> orderCarAdditiveDataList;
    /**
     * The caller's list, stored by showDialog. Submit changes its contents in place.
     */
    private List<OrderCarAdditiveData> sourceAdditiveDataList;

    /**
     * Fee templates from the server. Cleared and refilled on every showDialog.
     */
    private List<SPLBProductAdditiveData> productAdditiveDataHisList;
    private SPLBProductAdditiveHisAdapter splbProductAdditiveHisAdapter;

    TextView dialog_additive_title;
    RecyclerView dialog_additive_recyclerview;
    RecyclerView dialog_additive_fjfypzls_recyclerview;

    public AdditiveDialog(Context context) {
        super(context, R.style.MyDialog1);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_additive);
        ButterKnife.bind(this);

        productAdditiveDataHisList = new ArrayList<>();
        splbProductAdditiveHisAdapter = new SPLBProductAdditiveHisAdapter(productAdditiveDataHisList);
        // Templates scroll horizontally in one row.
        dialog_additive_fjfypzls_recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        dialog_additive_fjfypzls_recyclerview.setAdapter(splbProductAdditiveHisAdapter);
        splbProductAdditiveHisAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // This refers to the field, so after showDialog the copy goes into the list being
                // edited, not the placeholder list created below.
                SPLBProductAdditiveData productAdditiveData = productAdditiveDataHisList.get(position);
                // The new row takes the template's project name, tax-rate price, additive type and
                // pay type.
                orderCarAdditiveDataList.add(new OrderCarAdditiveData(productAdditiveData.projectName, productAdditiveData.priceTaxRate,
                        productAdditiveData.additiveType, productAdditiveData.payType));
                // Refreshes the fee-row adapter, not the template adapter, because only the rows
                // changed.
                additiveAdapter.notifyDataSetChanged();
            }
        });

        // A placeholder only; showDialog replaces it with a copy of the caller's list.
        orderCarAdditiveDataList = new ArrayList<>();
        additiveAdapter = new AdditiveAdapter(orderCarAdditiveDataList);
        dialog_additive_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        dialog_additive_recyclerview.setAdapter(additiveAdapter);
        // Only these child ids trigger onItemChildClick. Other taps inside a row are ignored by
        // this listener.
        additiveAdapter.addChildClickViewIds(R.id.item_splb_product_additive_close, R.id.item_splb_product_additive_type1,
                R.id.item_splb_product_additive_type2, R.id.item_splb_product_additive_type3, R.id.item_splb_product_additive_type4,
                R.id.item_splb_product_additive_pay_type1_layout, R.id.item_splb_product_additive_pay_type2_layout);
        additiveAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row is read before the switch. For close, removal is by position, so tapping
                // close on position 2 removes the third row.
                OrderCarAdditiveData orderCarAdditiveData = orderCarAdditiveDataList.get(position);
                switch (view.getId()) {
                    case R.id.item_splb_product_additive_close:
                        orderCarAdditiveDataList.remove(position);
                        break;
                    case R.id.item_splb_product_additive_type1:
                        // The four type views set additiveType to 1 through 4, and the two pay
                        // layouts set payType to 1 or 2.
                        orderCarAdditiveData.additiveType = 1;
                        break;
                    case R.id.item_splb_product_additive_type2:
                        orderCarAdditiveData.additiveType = 2;
                        break;
                    case R.id.item_splb_product_additive_type3:
                        orderCarAdditiveData.additiveType = 3;
                        break;
                    case R.id.item_splb_product_additive_type4:
                        orderCarAdditiveData.additiveType = 4;
                        break;
                    case R.id.item_splb_product_additive_pay_type1_layout:
                        orderCarAdditiveData.payType = 1;
                        break;
                    case R.id.item_splb_product_additive_pay_type2_layout:
                        orderCarAdditiveData.payType = 2;
                        break;
                }
                // Redraws every row, which also updates positions after a removal.
                additiveAdapter.notifyDataSetChanged();
            }
        });

        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Zero decor padding together with MATCH_PARENT makes the layout fill the whole screen.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * 展示附加费用弹窗.
     *
     * @param orderCarAdditiveDataList data
     */
    public void showDialog(List<OrderCarAdditiveData> orderCarAdditiveDataList) {
        // The first show() runs onCreate, which creates the adapters and views used below. The
        // order matters: without it, these fields would still be null.
        show();
        dialog_additive_title.setText("修改附加费用");
        this.sourceAdditiveDataList = orderCarAdditiveDataList;
        // A shallow copy. Adding and removing rows leaves the caller's list alone until submit,
        // but type changes to existing rows act on the same objects the caller holds.
        this.orderCarAdditiveDataList = new ArrayList<>(orderCarAdditiveDataList);
        // The adapter still points at the list it was given before. setNewData moves it onto the
        // new working list so the adapter and the click handlers use the same list.
        additiveAdapter.setNewData(this.orderCarAdditiveDataList);
        additiveAdapter.notifyDataSetChanged();

        // Templates are requested again on every show.
        getAdditiveList();
    }

    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_additive_add:
                // Appends a new row, which needs a project name before submit will pass.
                orderCarAdditiveDataList.add(new OrderCarAdditiveData(1, 1));
                additiveAdapter.notifyDataSetChanged();
                break;
            case R.id.dialog_additive_cancel:
                dismiss();
                break;
            case R.id.dialog_additive_submit:
                // Stops at the first row with an empty project name and reports its 1-based
                // number. If rows 1 and 3 are empty, only row 1 is reported. An empty list skips
                // the check and clears the caller's list on submit.
                if (orderCarAdditiveDataList.size() > 0) {
                    for (int i = 0; i < orderCarAdditiveDataList.size(); i++) {
                        if (TextUtils.isEmpty(orderCarAdditiveDataList.get(i).projectName)) {
                            Toast.makeText(context, "第" + (i + 1) + "条附加项的项目名不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // Clearing and refilling in place means anything holding the caller's list sees
                // the new rows. That is why the callback carries no data.
                sourceAdditiveDataList.clear();
                sourceAdditiveDataList.addAll(orderCarAdditiveDataList);
                if (onSubmitClick != null) {
                    onSubmitClick.onSubmitLisener();
                }
                // The dialog closes only after the listener has been called.
                dismiss();
                break;
        }
    }

    /**
     * 获取商品附加费用相关数据.
     */
    private void getAdditiveList() {
        // Cleared first so templates from an earlier show are not displayed while loading. If the
        // request fails, the list stays empty.
        productAdditiveDataHisList.clear();
        splbProductAdditiveHisAdapter.notifyDataSetChanged();
        MyOkGo.post(null, Api.PRODUCT_GETADDITIVELIST, context, new JsonCallback<SPLBProductAdditiveBean>(context, false, SPLBProductAdditiveBean.class) {
            @Override
            public void onJsonSuccess(SPLBProductAdditiveBean splbProductAdditiveBean, Response response) {
                List<SPLBProductAdditiveData> data = splbProductAdditiveBean.data;
                // Null or empty data leaves the template list empty.
                if (data != null && data.size() > 0) {
                    productAdditiveDataHisList.addAll(data);
                    splbProductAdditiveHisAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    public void setOnSubmitClick(OnSubmitClick onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
    }

    public interface OnSubmitClick {
        void onSubmitLisener();
    }
}
