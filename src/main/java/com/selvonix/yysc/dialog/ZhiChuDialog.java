/*
 * Shows, adds and removes the entries of one seller batch in a full-screen dialog backed by server
 * calls. showDialog must run first. Its show() call triggers onCreate, which binds views, creates
 * mList and the adapter and loads the login user. showDialog then stores the batch and the two
 * filter ids that getList, add, delete and the purpose import read. Each successful add or delete
 * reloads the list through getList and then tells the optional RefreshData listener. The submit
 * button and the row undo action are both blocked while the batch is booked to an account book or
 * settled.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.selvonix.yysc.adapter.ZhiChuAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.ListData;
import com.selvonix.yysc.bean.ListStringBean;
import com.selvonix.yysc.bean.SellerBatchNoBean;
import com.selvonix.yysc.bean.TbProductBatchZcBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ZhiChuDialog extends BaseDialog {

    private Context mContext;
    private ZhiChuAdapter zhiChuAdapter;
    /**
     * Filled only by getList's callback; the adapter was built with this instance, so the code
     * clears and refills it rather than reassigning it.
     */
    private List<TbProductBatchZcBean.TbProductBatchZcData> mList;

    TextView dialog_zhichu_submit;
    TextView dialog_zhichu_title;
    EditText dialog_zhichu_purpose;
    EditText dialog_zhichu_money;
    RecyclerView dialog_zhichu_recyclerview;

    public ZhiChuDialog(Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    /**
     * Read once in onCreate; the undo check compares each record's createUserId with this user's
     * id.
     */
    private UserBean.UserData loginUserInfo = null;//登录账号基本信息
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zhichu);
        ButterKnife.bind(this);
        loginUserInfo = MySingleCase.getLoginInfo(mContext);
        mList = new ArrayList<>();
        zhiChuAdapter = new ZhiChuAdapter(mList);
        dialog_zhichu_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_zhichu_recyclerview.setAdapter(zhiChuAdapter);
        // Created once here and reused for every import; picking a purpose only fills the purpose
        // box and saves nothing.
        listPurposeDialog = new ListPurposeDialog(mContext);
        listPurposeDialog.setOnItemClick(new ListPurposeDialog.OnItemClick() {
            @Override
            public void OnItemClickListener(ListData item) {
                dialog_zhichu_purpose.setText(item.content);
            }
        });
        // Only taps on this child view of a row reach the listener below.
        zhiChuAdapter.addChildClickViewIds(R.id.item_zhichu_chexiao);
        zhiChuAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TbProductBatchZcBean.TbProductBatchZcData data = mList.get(position);

                // Four checks run in order, and the first that fails shows its toast and stops:
                // the record must belong to the login user, the batch must be neither booked nor
                // settled, and the record itself must not be booked. Only after all four pass is
                // confirmation asked.
                if(data.createUserId.longValue()!=loginUserInfo.id.longValue()){
                    Toast.makeText(mContext,"该条记录非当前账号操作，无权撤销",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(sellerBatchNoData.accountBookId!=null){
                    Toast.makeText(mContext,"该批次已交帐，不能再操作",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(sellerBatchNoData.isSettlement){
                    Toast.makeText(mContext,"该批次已结算，不能进行 撤销 操作",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(data.accountBookId!=null){
                    Toast.makeText(mContext,"该条记录已交账，不能撤销",Toast.LENGTH_SHORT).show();
                    return;
                }
                UIUtils.showTip(getContext(), "提示", "确认撤销该支出吗？", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        // data was read when the row was tapped, so a reload in between does not
                        // change which record is undone.
                        delete(data.id);
                    }
                });
            }
        });
        // Stretches the window to the whole screen and removes the decor padding so the content
        // reaches the edges.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void myClick(View view){
        switch (view.getId()) {
            case R.id.dialog_zhichu_close:
                dismiss();
                break;
            case R.id.dialog_zhichu_purpose_import:
                //导入支出用途数据
                getPurposeStrList(sellerBatchNoData.id);
                break;
            case R.id.dialog_zhichu_submit:
                //添加
                add();
                break;
        }
    }

    /**
     * Set by showDialog; every request and both lock checks read its id, accountBookId and
     * isSettlement.
     */
    private SellerBatchNoBean.SellerBatchNoData sellerBatchNoData;
    /**
     * Sent as list filters by getList only; add and delete do not use these.
     */
    private Long createUserId = null;//用户ID
    private Long accountBookId = null;//账本ID
    /**
     * 展示dialog
     * @param sellerBatchNoData
     */
    public void showDialog(SellerBatchNoBean.SellerBatchNoData sellerBatchNoData,Long createUserId,Long accountBookId){
        show();
        this.sellerBatchNoData = sellerBatchNoData;
        this.createUserId = createUserId;
        this.accountBookId = accountBookId;
        // For example, sellerUsername "A" with batchNo 3 gives "为 A 第 3 批次新增费用支出".
        dialog_zhichu_title.setText("为 "+sellerBatchNoData.sellerUsername+" 第 "+sellerBatchNoData.batchNo+" 批次新增费用支出");
        dialog_zhichu_purpose.setText("");
        dialog_zhichu_money.setText("");
        // The list is reloaded even when the batch turns out to be locked, so a booked or settled
        // batch still shows its entries.
        getList();
        // Hidden first and shown only after both lock checks pass, so either early return leaves
        // adding unavailable; the booked check runs before the settled one.
        dialog_zhichu_submit.setVisibility(View.INVISIBLE);
        if(this.sellerBatchNoData.accountBookId!=null){
            Toast.makeText(mContext,"该批次已交帐，不能再操作",Toast.LENGTH_SHORT).show();
            return;
        }
        if(this.sellerBatchNoData.isSettlement){
            Toast.makeText(mContext,"该批次已结算，不能进行 支出 操作",Toast.LENGTH_SHORT).show();
            return;
        }
        dialog_zhichu_submit.setVisibility(View.VISIBLE);
    }
    private ListPurposeDialog listPurposeDialog;
    /**
     * 获取支出用途数据
     */
    private void getPurposeStrList(Long productBatchId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productBatchId",productBatchId);
        } catch (Exception e) {
        }
        String json = jsonObject.toString();
        // This endpoint takes a JSON body, while delete sends form parameters.
        MyOkGo.<ListStringBean>post(json, Api.PRODUCTBATCHZC_PURPOSELIST, true, mContext,
                new JsonCallback<ListStringBean>(mContext, true, ListStringBean.class) {
                    @Override
                    public void onJsonSuccess(ListStringBean data, Response<ListStringBean> response) {
                        List<String> list = data.data;
                        // Each import opens the picker again with the purpose strings the server
                        // currently returns for this batch.
                        listPurposeDialog.showDialog("选择用途", list);
                    }
                });
    }

    /**
     * 获取列表
     */
    private void getList(){
        // Clearing before the request makes old rows vanish at once, so a failed request leaves
        // the list empty rather than showing another batch's rows.
        mList.clear();
        zhiChuAdapter.notifyDataSetChanged();
        Map<String,Long> map = new HashMap<>();
        map.put("productBatchId",sellerBatchNoData.id);
        map.put("createUserId",createUserId);
        map.put("accountBookId",accountBookId);
        String json = MySingleCase.getGson().toJson(map);
        MyOkGo.<TbProductBatchZcBean>post(json,
                Api.PRODUCTBATCHZC_LIST,true,mContext,
                new JsonCallback<TbProductBatchZcBean>(mContext, false, TbProductBatchZcBean.class) {
                    @Override
                    public void onJsonSuccess(TbProductBatchZcBean data, Response<TbProductBatchZcBean> response) {
                        List<TbProductBatchZcBean.TbProductBatchZcData> list = data.data;
                        // A null or empty result adds nothing, but the adapter is still told to
                        // redraw.
                        if(list!=null&&list.size()>0){
                            mList.addAll(list);
                        }
                        zhiChuAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 添加
     */
    private void add(){
        // Both inputs are trimmed, so text made only of spaces counts as empty.
        String purpose = dialog_zhichu_purpose.getText().toString().trim();
        if(TextUtils.isEmpty(purpose)){
            Toast.makeText(mContext,"请输入支出用途",Toast.LENGTH_SHORT).show();
            return;
        }
        String money = dialog_zhichu_money.getText().toString().trim();
        if(TextUtils.isEmpty(money)){
            Toast.makeText(mContext,"请输入支出金额",Toast.LENGTH_SHORT).show();
            return;
        }
        TbProductBatchZcBean.TbProductBatchZcData data = new TbProductBatchZcBean.TbProductBatchZcData();
        data.purpose = purpose;
        // The text is trimmed and checked for being empty; text that is not a number is rejected
        // with the same message as empty text.
        try {
            data.money = Double.valueOf(money);
        } catch (NumberFormatException e) {
            Toast.makeText(mContext,"请输入支出金额",Toast.LENGTH_SHORT).show();
            return;
        }
        // Only purpose, money and the batch id are set on the new record; every other field keeps
        // the bean's default when serialized.
        data.productBatchId = sellerBatchNoData.id;
        String json = MySingleCase.getGson().toJson(data);
        MyOkGo.<BaseBean>post(json, Api.PRODUCTBATCHZC_ADD, true, mContext,
                new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
                    @Override
                    public void onJsonSuccess(BaseBean data, Response<BaseBean> response) {
                        // Shows the server's message as is, then clears both inputs so the next
                        // entry starts blank, reloads the list and tells the listener, if any.
                        Toast.makeText(mContext,data.msg,Toast.LENGTH_SHORT).show();
                        dialog_zhichu_purpose.setText("");
                        dialog_zhichu_money.setText("");
                        getList();
                        if(refreshData!=null){
                            refreshData.onRefresh();
                        }
                    }
                });
    }

    /**
     * 删除
     */
    private void delete(Long id){
        HttpParams params = new HttpParams();
        // Sent as a form parameter rather than JSON; the unboxing requires id to be non-null.
        params.put("id",id.longValue());
        MyOkGo.<BaseBean>post(params, Api.PRODUCTBATCHZC_DELETE, true, mContext,
                new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
                    @Override
                    public void onJsonSuccess(BaseBean data, Response<BaseBean> response) {
                        Toast.makeText(mContext, data.msg, Toast.LENGTH_SHORT).show();
                        getList();
                        if(refreshData!=null){
                            refreshData.onRefresh();
                        }
                    }
                });
    }

    /**
     * Optional listener, called after each successful add or delete so the caller can refresh its
     * own data.
     */
    private RefreshData refreshData;
    public void setRefreshData(RefreshData refreshData) {
        this.refreshData = refreshData;
    }
    public interface RefreshData{
        void onRefresh();
    }
}
