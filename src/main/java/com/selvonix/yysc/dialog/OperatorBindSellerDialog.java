/*
 * Lets a user link sellers to one operator and unlink them, in a centered dialog with two lists.
 * showDialog must be called with the operator first, because the list and bind requests read
 * operatorUser.id. It fetches the operator's seller list and splits it into unbound and bound
 * lists, depending on whether userBindSellerId is null. Tapping an unbound row binds that one
 * seller, and tapping a bound row deletes that binding. The two bulk buttons send every id of a
 * list, joined by commas. Each successful change shows the server message and reloads both lists
 * from the server instead of editing them locally.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.OperatorBindSellerAdapter;
import com.selvonix.yysc.adapter.OperatorUnbindSellerAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.bean.UserListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作员绑定卖手
 */
public class OperatorBindSellerDialog extends BaseDialog {

    private Context mContext;

    RecyclerView dialog_unbind_recyclerview;

    RecyclerView dialog_bind_recyclerview;

    private OperatorUnbindSellerAdapter operatorUnbindSellerAdapter;

    private OperatorBindSellerAdapter operatorBindSellerAdapter;

    /**
     * Set by showDialog and null until then; getOperatorSellerList and addBind dereference it.
     */
    private UserBean.UserData operatorUser;

    /**
     * Both lists belong to their adapters from onCreate on, so they are cleared and refilled in
     * place; assigning new lists would detach them from the adapters.
     */
    private List<UserBean.UserData> unbindSellerList;

    private List<UserBean.UserData> bindSellerList;

    public OperatorBindSellerDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_operator_bind_seller);
        // Must follow setContentView so the bound ids exist in the layout; it fills the two
        // RecyclerView fields and sets the click listeners that call myClick.
        ButterKnife.bind(this);
        showCenter();

        unbindSellerList = new ArrayList<>();
        operatorUnbindSellerAdapter = new OperatorUnbindSellerAdapter(unbindSellerList);
        dialog_unbind_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_unbind_recyclerview.setAdapter(operatorUnbindSellerAdapter);
        operatorUnbindSellerAdapter.setEmptyView(R.layout.empty_msg);

        bindSellerList = new ArrayList<>();
        operatorBindSellerAdapter = new OperatorBindSellerAdapter(bindSellerList);
        dialog_bind_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_bind_recyclerview.setAdapter(operatorBindSellerAdapter);
        operatorBindSellerAdapter.setEmptyView(R.layout.empty_msg);

        //绑定
        operatorUnbindSellerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The position indexes unbindSellerList directly because it is the adapter's own
                // data list. The seller's user id is sent as sellerUserIds, with showLoading
                // false.
                addBind(unbindSellerList.get(i).id+"",false);
            }
        });

        //解绑
        operatorBindSellerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Unbinding sends userBindSellerId, not the user id that binding uses; for
                // example, a row with userBindSellerId 17 sends ids "17".
                deleteBind(bindSellerList.get(i).userBindSellerId+"",false);
            }
        });
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;

            case R.id.dialog_unbind_qbbd://绑定
                // An empty unbound list means no seller is left to bind, so only a toast is shown
                // and no request is made.
                if (unbindSellerList.size() == 0) {
                    Toast.makeText(mContext, "货主已全部绑定", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<String> ids = new ArrayList<>();
                for (UserBean.UserData unbindSeller : unbindSellerList) {
                    ids.add(unbindSeller.id+"");
                }

                // Example: unbound ids 3, 8 and 12 produce sellerUserIds "3,8,12" in a single
                // request with showLoading true.
                addBind(String.join(",",ids),true);
                break;

            case R.id.dialog_bind_qbjb://解绑
                if (bindSellerList.size() == 0) {
                    Toast.makeText(mContext, "货主已全部解绑定", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<String> ids2 = new ArrayList<>();
                for (UserBean.UserData bindSeller : bindSellerList) {
                    // Bulk unbind collects the userBindSellerId values, as the single-row unbind
                    // does, and joins them with commas the same way.
                    ids2.add(bindSeller.userBindSellerId+"");
                }
                deleteBind(String.join(",",ids2),true);
                break;
        }
    }

    public void showDialog(UserBean.UserData operatorUser) {
        // show() runs onCreate on first display, so the lists and adapters exist before the fetch
        // writes to them; operatorUser is assigned before the request reads it.
        show();
        this.operatorUser = operatorUser;
        getOperatorSellerList(true);
    }

    private void getOperatorSellerList(boolean showLoading) {
        HttpParams params = new HttpParams();
        params.put("operatorUserId", operatorUser.id);

        MyOkGo.post(params, Api.userBindSeller_getOperatorSellerList, true, mContext, new JsonCallback<UserListBean>(mContext, showLoading, UserListBean.class) {

            @Override
            public void onJsonSuccess(UserListBean bean, Response response) {
                List<UserBean.UserData> data = bean.data;
                // Both lists are cleared before refilling so that a reload after a bind or unbind
                // replaces rows rather than appending them. Null data leaves both lists empty, and
                // each adapter then shows its empty_msg view.
                unbindSellerList.clear();
                bindSellerList.clear();
                if(data != null){
                    for(UserBean.UserData userData : data){
                        // A null userBindSellerId sends the seller to the unbound list and any
                        // value sends it to the bound list; for example, [{id 3, null}, {id 5,
                        // 21}] gives unbound [3] and bound [5].
                        if(userData.userBindSellerId == null){
                            unbindSellerList.add(userData);
                        }else{
                            bindSellerList.add(userData);
                        }
                    }
                }

                operatorUnbindSellerAdapter.notifyDataSetChanged();
                operatorBindSellerAdapter.notifyDataSetChanged();
            }
        });
    }

    private void addBind(String sellerUserIds, boolean showLoading){

        HttpParams params = new HttpParams();
        params.put("operatorUserId",operatorUser.id);
        params.put("sellerUserIds",sellerUserIds);

        MyOkGo.post(params, Api.userBindSeller_addBind, true, mContext, new JsonCallback<BaseBean>(mContext, showLoading, BaseBean.class) {

            @Override
            public void onJsonSuccess(BaseBean bean, Response response) {
                Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                // The seller just bound moves to the bound list only through this refresh, which
                // passes showLoading false.
                getOperatorSellerList(false);
            }
        });
    }

    private void deleteBind(String ids, boolean showLoading){

        HttpParams params = new HttpParams();
        // Unlike addBind, only the joined binding ids are sent; operatorUserId is not part of this
        // request.
        params.put("ids",ids);

        MyOkGo.post(params, Api.userBindSeller_deleteBind, true, mContext, new JsonCallback<BaseBean>(mContext, showLoading, BaseBean.class) {

            @Override
            public void onJsonSuccess(BaseBean bean, Response response) {
                Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                getOperatorSellerList(false);
            }
        });
    }
}
