/*
 * Shows the store expenses of one account book and lets the user add or revoke them. The user
 * types a purpose, or picks one from a list the server supplies, enters an amount and submits it;
 * a row's revoke view removes that entry after confirmation. setInitData must run before any click
 * or getList, because mAccountBookDataChoice is dereferenced without a null check. A non-null
 * account book id marks a settled book, and each of the three actions (import, submit, revoke) is
 * refused with a toast in that case. After a successful add or delete, the list is reloaded
 * through getList and the optional refresh listener is notified.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.selvonix.yysc.adapter.ExpendStoreAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.ListData;
import com.selvonix.yysc.bean.ListStringBean;
import com.selvonix.yysc.bean.StoreExpendListBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dialog.ListPurposeDialog;
import com.selvonix.yysc.dialog.SJZXZhiChuDialog;
import com.selvonix.yysc.dialog.TipsDialog;
import com.selvonix.yysc.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SJZXExpendStoreLayout extends LinearLayout {

    private Context mContext;

    /**
     * Optional. When it is null, getList leaves out the createUserId filter.
     */
    private UserBean.UserData mChoiceUserInfo;

    /**
     * Assigned in setInitData. A null id means an open book and selects the extra filters in
     * getList; a non-null id blocks all edits.
     */
    private AccountBookListBean.AccountBookData mAccountBookDataChoice;

    MClearEditText dialog_zhichu_purpose;

    TextView dialog_zhichu_purpose_import;

    MClearEditText dialog_zhichu_money;

    TextView dialog_zhichu_submit;

    RecyclerView sjzx_expend_recyclerview;

    /**
     * Backing list shared with expendStoreAdapter. It is only ever cleared and refilled in place,
     * so the adapter always sees the current rows.
     */
    private List<StoreExpendListBean.StoreExpendData> mList;
    private ExpendStoreAdapter expendStoreAdapter;

    /**
     * Created once and reused for each purpose lookup. Picking an item copies its content into the
     * purpose field.
     */
    private ListPurposeDialog listPurposeDialog;

    public SJZXExpendStoreLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        // Inflating with this as the root attaches the layout's children to this LinearLayout.
        // That has to happen before ButterKnife.bind looks the views up by id, and the recycler
        // view field stays null until bind returns.
        LayoutInflater.from(mContext).inflate(R.layout.layout_sjzx_expend_store,this);
        ButterKnife.bind(this);

        mList = new ArrayList<>();
        expendStoreAdapter = new ExpendStoreAdapter(mList);
        sjzx_expend_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        sjzx_expend_recyclerview.setAdapter(expendStoreAdapter);

        // Shown while mList is empty, including before the first getList reply arrives.
        expendStoreAdapter.setEmptyView(R.layout.empty_msg);

        listPurposeDialog = new ListPurposeDialog(mContext);
        listPurposeDialog.setOnItemClick(new ListPurposeDialog.OnItemClick() {
            @Override
            public void OnItemClickListener(ListData data) {
                dialog_zhichu_purpose.setText(data.content);
            }
        });

        // Only taps on a row's revoke view reach the child-click listener below.
        expendStoreAdapter.addChildClickViewIds(R.id.item_zhichu_chexiao);
        expendStoreAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(mAccountBookDataChoice.id!=null){
                    Toast.makeText(mContext, "已交账数据无权限操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The row is read when the row is tapped, so a refresh of mList while the
                // confirmation is open does not change which entry is revoked.
                final StoreExpendListBean.StoreExpendData srMoneyData = mList.get(position);
                // delete is deferred into the dialog's submit callback, so no request is sent
                // until that callback fires.
                UIUtils.showTip(getContext(), "提示", "确认撤销该支出吗？", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        delete(srMoneyData.id);
                    }
                });
            }
        });
    }

    /**
     * Only stores the user filter, the account book and the refresh callback. It sends no request,
     * so getList must be called separately to fill the list.
     */
    public void setInitData(UserBean.UserData choiceUserInfo,
                            AccountBookListBean.AccountBookData accountBookDataChoice,
                            SJZXZhiChuDialog.OnRefreshDataListener onRefreshDataListener){
        mChoiceUserInfo = choiceUserInfo;
        mAccountBookDataChoice = accountBookDataChoice;
        this.onRefreshDataListener = onRefreshDataListener;
    }

    /**
     * Handles the two views bound to this method. Any other id falls through with no effect.
     */
    public void myClick(View v){
        switch (v.getId()){
            case R.id.dialog_zhichu_purpose_import:
                if(mAccountBookDataChoice.id!=null){
                    Toast.makeText(mContext, "已交账数据无权限操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                getPurposeStrList();
                break;
            case R.id.dialog_zhichu_submit:
                if(mAccountBookDataChoice.id!=null){
                    Toast.makeText(mContext, "已交账数据无权限操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                add();
                break;
        }
    }

    /**
     * Posts the JSON of an empty map, which Gson writes as {}, and shows the returned strings in
     * listPurposeDialog.
     */
    private void getPurposeStrList(){
        Map<String,Object> map = new HashMap<>();
        String json = MySingleCase.getGson().toJson(map);

        String url = Api.storeExpend_purposeList;
        MyOkGo.post(json, url,true, mContext, new JsonCallback<ListStringBean>(mContext,true, ListStringBean.class) {
            @Override
            public void onJsonSuccess(ListStringBean bean, Response response) {
                List<String> list = bean.data;
                listPurposeDialog.showDialog("选择用途",list);
            }
        });
    }

    /**
     * accountBookId is always put, even when it is null. For an open book, createUserId is also
     * put when a user is chosen, along with the book's startDate. Example: id 7 puts only
     * accountBookId 7. A null id with user 3 puts accountBookId null, createUserId 3 and
     * accountStartTime.
     */
    public void getList() {
        Map<String,Object> map = new HashMap<>();
        map.put("accountBookId",mAccountBookDataChoice.id);
        if(mAccountBookDataChoice.id==null){
            if(mChoiceUserInfo!=null){
                map.put("createUserId",mChoiceUserInfo.id);
            }
            map.put("accountStartTime",mAccountBookDataChoice.startDate);
        }
        String json = MySingleCase.getGson().toJson(map);

        String url = Api.storeExpend_list;
        MyOkGo.post(json, url,true, mContext, new JsonCallback<StoreExpendListBean>(mContext,false, StoreExpendListBean.class) {
            @Override
            public void onJsonSuccess(StoreExpendListBean bean, Response response) {
                // Clearing before adding makes the list match the reply exactly. A null data field
                // leaves it empty, and the empty view shows.
                mList.clear();
                List<StoreExpendListBean.StoreExpendData> list = bean.data;
                if(list!=null){
                    mList.addAll(list);
                }
                expendStoreAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Trims and checks both inputs, then posts a StoreExpendData that holds only purpose and
     * money. No user or account book id is added to this payload.
     */
    private void add(){
        String purposeStr = dialog_zhichu_purpose.getText().toString().trim();
        if(TextUtils.isEmpty(purposeStr)){
            Toast.makeText(mContext, "请输入支出用途", Toast.LENGTH_SHORT).show();
            return;
        }

        String moneyStr = dialog_zhichu_money.getText().toString().trim();
        if(TextUtils.isEmpty(moneyStr)){
            Toast.makeText(mContext, "请输入支出金额", Toast.LENGTH_SHORT).show();
            return;
        }

        StoreExpendListBean.StoreExpendData data = new StoreExpendListBean.StoreExpendData();
        data.purpose = purposeStr;
        // Double.valueOf throws NumberFormatException on text that is not a number, such as "12a",
        // so such text is rejected here with a message.
        try {
            data.money = Double.valueOf(moneyStr);
        } catch (NumberFormatException e) {
            Toast.makeText(mContext, "请输入正确的支出金额", Toast.LENGTH_SHORT).show();
            return;
        }

        String json = MySingleCase.getGson().toJson(data);

        String url = Api.storeExpend_add;
        MyOkGo.post(json, url,true, mContext, new JsonCallback<BaseBean>(mContext,true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean bean, Response response) {
                Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                // The inputs are cleared only inside the success callback, so the typed values
                // remain when that callback does not run.
                dialog_zhichu_purpose.setText("");
                dialog_zhichu_money.setText("");
                //重新加载列表
                getList();
                // The listener is null unless setInitData received one.
                if(onRefreshDataListener!=null){
                    onRefreshDataListener.onRefreshData();
                }
            }
        });
    }

    /**
     * Sends the id as a form parameter rather than JSON. The third argument of OkGo's
     * HttpParams.put is its replace flag, so any earlier id value is overwritten.
     */
    private void delete(Long id){
        HttpParams params = new HttpParams();
        params.put("id",id,true);

        String url = Api.storeExpend_delete;
        MyOkGo.post(params, url,true, mContext, new JsonCallback<BaseBean>(mContext,true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean bean, Response response) {
                Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                //重新加载列表
                getList();
                if(onRefreshDataListener!=null){
                    onRefreshDataListener.onRefreshData();
                }
            }
        });
    }

    /**
     * Assigned in setInitData. add and delete both call it after a successful change.
     */
    private SJZXZhiChuDialog.OnRefreshDataListener onRefreshDataListener;

}
