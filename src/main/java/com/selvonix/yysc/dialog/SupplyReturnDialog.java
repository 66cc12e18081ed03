/*
 * Shows one supply record's return and loss entries in a dialog, lets the user log a new return
 * (type 1) or loss (type 2) against what is left, and lets a listed entry be undone. showDialog is
 * the entry point: it calls show() so that onCreate binds the views and builds the list, then it
 * fills the header from the record and calls getDataList. Saving and undoing both end in
 * getDataList, which reloads the list from the server, recomputes the record's return and loss
 * totals and hands the record with its list position to the OnDataChangeListener. The count and
 * weight inputs convert into each other through the record's supplyWeight-to-supplyNum ratio.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.selvonix.yysc.adapter.SupplyReturnAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.SupplierSupplyListBean;
import com.selvonix.yysc.bean.SupplyReturnListBean;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SupplyReturnDialog extends BaseDialog {
    /**
     * Read only to pass back to the listener, so the caller can refresh the matching row.
     */
    private int mPosition=0;
    private Context mContext;
    /**
     * Holds the very object passed to showDialog, and getDataList writes new totals into it, so
     * the caller's object changes too.
     */
    private SupplierSupplyListBean.SupplierSupplyData mSupplierSupply;
    private OnDataChangeListener onDataChangeListener;
    /**
     * The adapter gets this same instance, so the list is only changed in place (clear, addAll)
     * and never replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<SupplyReturnListBean.SupplyReturnData> supplyReturnList;
    private SupplyReturnAdapter supplyReturnAdapter;
    TextView dialog_title;
    TextView dialog_supply_return_ghjs;
    TextView dialog_supply_return_ytjs;
    EditText dialog_supply_return_thjs_et;
    TextView dialog_supply_return_thjs_unit;
    TextView dialog_supply_return_ghzl;
    TextView dialog_supply_return_ytzl;
    EditText dialog_supply_return_thzl_et;
    TextView dialog_supply_return_thzl_unit;
    EditText dialog_supply_return_remarks_et;
    RecyclerView dialog_supply_return_recyclerview;

    /**
     * onCreate does not run here but on the first show(), so views and watchers do not exist until
     * then.
     */
    public SupplyReturnDialog(Context context) {
        super(context, R.style.MyDialog1);
        this.mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_supply_return);
        // Must follow setContentView, because binding looks the views up in the content that was
        // just set.
        ButterKnife.bind(this);
        supplyReturnList=new ArrayList<>();
        supplyReturnAdapter=new SupplyReturnAdapter(supplyReturnList);
        dialog_supply_return_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_supply_return_recyclerview.setAdapter(supplyReturnAdapter);
        // Shown whenever the list has no rows, for example between showDialog clearing it and
        // getDataList's reply.
        supplyReturnAdapter.setEmptyView(R.layout.empty_msg);
        // Only this child view of a row is registered, so it is the only id the switch below can
        // receive.
        supplyReturnAdapter.addChildClickViewIds(R.id.item_supplu_return_chexiao);
        supplyReturnAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.item_supplu_return_chexiao:
                        // The row is read when it is tapped, so a reload before the confirmation
                        // does not change which return is undone.
                        final Long returnId = supplyReturnList.get(position).id;
                        UIUtils.showTip(getContext(), "提示", "确认撤销？", new TipsDialog.OnSubmit() {
                            @Override
                            public void onClick() {
                                HttpParams params = new HttpParams();
                                params.put("id", returnId.longValue());
                                // After the server confirms, the whole list is reloaded instead of
                                // the row being removed locally, so the totals and the listener
                                // are updated the same way as after a save.
                                MyOkGo.post(params, Api.supplyReturn_delete, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
                                    @Override
                                    public void onJsonSuccess(BaseBean response, Response rawResponse) {
                                        Toast.makeText(mContext, response.msg, Toast.LENGTH_SHORT).show();
                                        getDataList();
                                    }
                                });
                            }
                        });
                        break;
                }
            }
        });
        //设置监听 退货件数和退货重量 计算另一个
        jsTextWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The ratio needs both supply figures above zero; otherwise nothing is converted
                // and the other field keeps its text.
                if(mSupplierSupply.supplyNum>0&&mSupplierSupply.supplyWeight>0){
                    double js=0;
                    try{
                        // Empty or non-numeric text, such as a lone ".", leaves the count at 0,
                        // which blanks the weight field below.
                        js=Double.valueOf(dialog_supply_return_thjs_et.getText().toString());
                    }catch (Exception e){}
                    // Weight per piece is supplyWeight/supplyNum. For example, with 50 over 10
                    // pieces, typing 2 gives 2*50/10 = 10 before MyJiSuan.sswr.
                    double thzl=MyJiSuan.sswr(js*mSupplierSupply.supplyWeight/mSupplierSupply.supplyNum);
                    // The other field's watcher is detached while its text is set. Otherwise that
                    // watcher would recompute this field, which would fire this watcher again in
                    // an endless loop.
                    dialog_supply_return_thzl_et.removeTextChangedListener(zlTextWatcher);
                    dialog_supply_return_thzl_et.setText(thzl==0?"":MyJiSuan.doubleTrans(thzl));
                    dialog_supply_return_thzl_et.addTextChangedListener(zlTextWatcher);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        zlTextWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(mSupplierSupply.supplyNum>0&&mSupplierSupply.supplyWeight>0){
                    double zl=0;
                    try{
                        zl=Double.valueOf(dialog_supply_return_thzl_et.getText().toString());
                    }catch (Exception e){}
                    // This is the reverse of the count watcher: with 10 pieces weighing 50, typing
                    // 15 gives 15*10/50 = 3 pieces.
                    double thjs=MyJiSuan.sswr(zl*mSupplierSupply.supplyNum/mSupplierSupply.supplyWeight);
                    dialog_supply_return_thjs_et.removeTextChangedListener(jsTextWatcher);
                    // The field is blanked when the typed weight is 0, while the count watcher
                    // decides blanking from its computed weight instead.
                    dialog_supply_return_thjs_et.setText(zl==0?"":MyJiSuan.doubleTrans(thjs));
                    dialog_supply_return_thjs_et.addTextChangedListener(jsTextWatcher);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        showCenter();
    }

    /**
     * The binder attaches this to the close, return and loss buttons. Codes 1 and 2 become
     * returnType in the saved entry, and getDataList sorts its totals by them.
     */
    public void myClick(View view){
        switch (view.getId()){
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.dialog_supply_return_tuihuo:
                tuihuo(1);
                break;
            case R.id.dialog_supply_return_baosun:
                tuihuo(2);
                break;
        }
    }
    //1 退货  2 报损
    private void tuihuo(final int returnType){
        // Only 1 and 2 are passed in by myClick, so the title is always set.
        String title="";
        switch (returnType){
            case 1:title="退货";break;
            case 2:title="报损";break;
        }
        // A cancelled record is refused here even though showDialog still opens the dialog, with
        // just a warning.
        if (mSupplierSupply.isCancel){
            Toast.makeText(getContext(), "该供货记录已作废，不能再进行"+title, Toast.LENGTH_SHORT).show();
            return;
        }
        // What remains is the amount supplied minus both returns and losses. For example, 10
        // supplied, 3 returned and 1 lost leaves 6, so entering 7 is refused below.
        final double sykc=MyJiSuan.sswr(mSupplierSupply.supplyNum-mSupplierSupply.returnNum-mSupplierSupply.frmlossNum);
        final double syzl=MyJiSuan.sswr(mSupplierSupply.supplyWeight-mSupplierSupply.returnWeight-mSupplierSupply.frmlossWeight);
        double returnNum=0;
        try{
            returnNum=Double.valueOf(dialog_supply_return_thjs_et.getText().toString().trim());
        }catch (Exception e){}
        double returnWeight=0;
        try{
            returnWeight=Double.valueOf(dialog_supply_return_thzl_et.getText().toString().trim());
        }catch (Exception e){}
        // An empty or unparseable field counts as 0, so one of the two may be left blank, and only
        // both blank is rejected.
        if(returnNum==0&&returnWeight==0){
            Toast.makeText(mContext, title+"件数和"+title+"重量不能同时为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if(returnNum>sykc){
            Toast.makeText(mContext, title+"件数不能大于"+MyJiSuan.doubleTrans(sykc), Toast.LENGTH_SHORT).show();
            return;
        }
        if(returnWeight>syzl){
            Toast.makeText(mContext, title+"重量不能大于"+MyJiSuan.doubleTrans(syzl), Toast.LENGTH_SHORT).show();
            return;
        }
        // Copied into final locals because the confirmation callback runs later and can only
        // capture effectively final values.
        final double finalReturnNum = returnNum;
        final double finalReturnWeight = returnWeight;
        UIUtils.showTip(getContext(), "提示", "确认进行"+title+"？", new TipsDialog.OnSubmit() {
            @Override
            public void onClick() {
                // The remarks are read when the user confirms, not when the button was tapped.
                SupplyReturnListBean.SupplyReturnData returnData=new SupplyReturnListBean.SupplyReturnData();
                returnData.supplierSupplyId= mSupplierSupply.id;
                returnData.returnNum= finalReturnNum;
                returnData.returnWeight= finalReturnWeight;
                returnData.returnType=returnType;
                returnData.remarks= dialog_supply_return_remarks_et.getText().toString();
                String json= MySingleCase.getGson().toJson(returnData);
                // The entry goes out as a JSON string, while the delete and list calls send form
                // parameters.
                MyOkGo.post(json, Api.supplyReturn_save, true, mContext, new JsonCallback<BaseBean>(mContext, false, BaseBean.class) {
                    @Override
                    public void onJsonSuccess(BaseBean response, Response rawResponse) {
                        // While the supply figures allow conversion, clearing the count fires its
                        // watcher, which blanks the weight too. The explicit clear of the weight
                        // field covers the case where they do not.
                        dialog_supply_return_thjs_et.setText("");
                        dialog_supply_return_thzl_et.setText("");
                        dialog_supply_return_remarks_et.setText("");
                        Toast.makeText(mContext, response.msg, Toast.LENGTH_SHORT).show();
                        //退货或者报损成功 重新刷新退货列表 更新父数量
                        getDataList();
                    }
                });
            }
        });
    }
    /**
     * Both watchers are created in onCreate but attached only in showDialog after a record is set,
     * so they never run with mSupplierSupply null.
     */
    private TextWatcher jsTextWatcher;
    private TextWatcher zlTextWatcher;

    //获取退货记录
    private void getDataList(){
        // Requires mSupplierSupply to be set. It runs from showDialog and after each successful
        // save or undo.
        HttpParams params = new HttpParams();
        params.put("supplierSupplyId", mSupplierSupply.id.longValue());
        MyOkGo.post(params, Api.supplyReturn_listBySupplierSupplyId, true, mContext, new JsonCallback<SupplyReturnListBean>(mContext, false, SupplyReturnListBean.class) {
            @Override
            public void onJsonSuccess(SupplyReturnListBean response, Response rawResponse) {
                List<SupplyReturnListBean.SupplyReturnData> data=response.data;
                // The reply replaces the whole list, and a null data field leaves it empty.
                supplyReturnList.clear();
                if(data!=null){
                    supplyReturnList.addAll(data);
                }
                supplyReturnAdapter.notifyDataSetChanged();
                double returnNum=0;
                double returnWeight=0;
                double frmlossNum=0;
                double frmlossWeight=0;
                // The totals are rebuilt from all entries instead of being adjusted by the last
                // change, so they match the server after both a save and an undo. Entries of any
                // other type count toward neither total.
                for(SupplyReturnListBean.SupplyReturnData d:supplyReturnList){
                    switch (d.returnType){
                        case 1://退货
                            returnNum= MyJiSuan.jqJia(returnNum,d.returnNum);
                            returnWeight= MyJiSuan.jqJia(returnWeight,d.returnWeight);
                            break;
                        case 2://报损
                            frmlossNum= MyJiSuan.jqJia(frmlossNum,d.returnNum);
                            frmlossWeight= MyJiSuan.jqJia(frmlossWeight,d.returnWeight);
                            break;
                    }
                }
                // Written into the shared record so that the remaining-amount check in tuihuo uses
                // the fresh totals.
                mSupplierSupply.returnNum=returnNum;
                mSupplierSupply.returnWeight=returnWeight;
                mSupplierSupply.frmlossNum=frmlossNum;
                mSupplierSupply.frmlossWeight=frmlossWeight;

                // Returns and losses are shown as one combined figure, the same way showDialog
                // fills these fields.
                dialog_supply_return_ytjs.setText(MyJiSuan.doubleTrans(MyJiSuan.jqJia(mSupplierSupply.returnNum,mSupplierSupply.frmlossNum))+mSupplierSupply.supplyNumUnit);
                dialog_supply_return_ytzl.setText(MyJiSuan.doubleTrans(MyJiSuan.jqJia(mSupplierSupply.returnWeight,mSupplierSupply.frmlossWeight))+mSupplierSupply.supplyWeightUnit);

                // Called on every successful reload, including the first one triggered by
                // showDialog.
                if(onDataChangeListener !=null){
                    onDataChangeListener.synData(mSupplierSupply,mPosition);
                }
            }
        });
    }

    public void showDialog(SupplierSupplyListBean.SupplierSupplyData supplierSupply,int position){
        // show() must come first, because on the first call it runs onCreate, which binds the
        // views and creates the watchers used on the next lines.
        show();
        // Detached while the fields are reset, so clearing them does not run a conversion against
        // the previous record. Removing a watcher that was never added has no effect.
        dialog_supply_return_thjs_et.removeTextChangedListener(jsTextWatcher);
        dialog_supply_return_thzl_et.removeTextChangedListener(zlTextWatcher);
        this.mPosition=position;
        this.mSupplierSupply=supplierSupply;
        // This is only a warning: the dialog stays open, and tuihuo refuses any save.
        if(mSupplierSupply.isCancel){
            Toast.makeText(getContext(), "该供货记录已作废，不能再进行退货或报损", Toast.LENGTH_SHORT).show();
        }
        dialog_title.setText(mSupplierSupply.supplierName+"给"+mSupplierSupply.sellerUsername+"的"+mSupplierSupply.productName+"退货/报损管理");

        dialog_supply_return_ghjs.setText(MyJiSuan.doubleTrans(mSupplierSupply.supplyNum)+mSupplierSupply.supplyNumUnit);
        dialog_supply_return_ytjs.setText(MyJiSuan.doubleTrans(MyJiSuan.jqJia(mSupplierSupply.returnNum,mSupplierSupply.frmlossNum))+mSupplierSupply.supplyNumUnit);
        dialog_supply_return_thjs_et.setText("");
        dialog_supply_return_thjs_unit.setText(mSupplierSupply.supplyNumUnit);

        dialog_supply_return_ghzl.setText(MyJiSuan.doubleTrans(mSupplierSupply.supplyWeight)+mSupplierSupply.supplyWeightUnit);
        dialog_supply_return_ytzl.setText(MyJiSuan.doubleTrans(MyJiSuan.jqJia(mSupplierSupply.returnWeight,mSupplierSupply.frmlossWeight))+mSupplierSupply.supplyWeightUnit);
        dialog_supply_return_thzl_et.setText("");
        dialog_supply_return_thzl_unit.setText(mSupplierSupply.supplyWeightUnit);

        dialog_supply_return_remarks_et.setText("");

        dialog_supply_return_thjs_et.addTextChangedListener(jsTextWatcher);
        dialog_supply_return_thzl_et.addTextChangedListener(zlTextWatcher);
        // Cleared so that rows of the previously shown record are not displayed while the new list
        // loads.
        supplyReturnList.clear();
        supplyReturnAdapter.notifyDataSetChanged();
        getDataList();
    }

    /**
     * Optional, because getDataList skips the callback when no listener is set.
     */
    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }

    /**
     * Receives the same record object that was given to showDialog, now holding the reloaded
     * totals, together with the position passed there.
     */
    public interface OnDataChangeListener{
        void synData(SupplierSupplyListBean.SupplierSupplyData supplierSupply,int position);
    }
}
