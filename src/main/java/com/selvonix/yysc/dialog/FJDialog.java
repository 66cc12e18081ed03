/*
 * Collects sorting entries (分拣数据), each a weight and a piece count, for one order item, shows them
 * in a horizontal list and submits the whole list to the server. showDialog opens the dialog: its
 * show() call runs onCreate and the view binding first, then it loads the order item, starts a
 * blank entry and fetches saved entries. choiceOrderCarFjData is the entry the two inputs edit,
 * either a new object or an item picked from mList. Confirming sums all entries against the
 * buyer's tolerance range and asks through CDTXDialog when they fall outside it. A successful save
 * dismisses the dialog and posts FJSuccessEvent and a label-print event.
 */
package com.selvonix.yysc.dialog;

import static com.selvonix.yysc.utils.MyJiSuan.sswr;
import static com.selvonix.yysc.utils.MyJiSuan.zhuanhuan;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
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
import com.selvonix.yysc.adapter.FjAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.OrderCarFjListBean;
import com.selvonix.yysc.bean.OrderCarFjListBean.OrderCarFjData;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.enums.FJState;
import com.selvonix.yysc.eventbus.BlueToothWeightEvent;
import com.selvonix.yysc.eventbus.FJSuccessEvent;
import com.selvonix.yysc.eventbus.FJYBiaoQianPrintEvent;
import com.selvonix.yysc.view.FJEditText;
import com.selvonix.yysc.view.Keyboard;
import com.selvonix.yysc.view.MainEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FJDialog extends BaseDialog {

    TextView dialog_fj_title;
    RecyclerView dialog_fj_recyclerview;
    TextView dialog_fj_quehuo;
    TextView dialog_fj_quehuochexiao;
    TextView dialog_fj_haisheng;
    TextView dialog_fj_dfj;
    FJEditText dialog_fj_weight;
    FJEditText dialog_fj_num;
    Keyboard dialog_fj_keyboard;

    private Context mContext;
    private CDTXDialog cdtxDialog;

    /**
     * Set by showDialog after show(); handlers other than setWeight use it without a null check.
     */
    private OrderCarBean.OrderCarData mOrderCarData;
    private FjAdapter mAdapter;
    private List<OrderCarFjData> mList;
    /**
     * The entry bound to the weight and count inputs. dbfj writes the inputs into it, and list
     * selection swaps it for an mList element, so edits then change that element in place.
     */
    private OrderCarFjData choiceOrderCarFjData = null;
    /**
     * While true, scale readings passed to setWeight overwrite the weight input. Touching or
     * typing in the weight field turns it off until the next showDialog.
     */
    private boolean isCanAutoEnterWeight = true;

    public FJDialog(Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
        cdtxDialog = new CDTXDialog(mContext);
        // Registered once here. Choosing the reminder's submit button saves mList as it stands;
        // cancelling does nothing and leaves the entries open for change.
        cdtxDialog.setOnSubmit(new CDTXDialog.OnSubmit() {
            @Override
            public void onSubmit() {
                editFjList(mList);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fj);
        ButterKnife.bind(this);
        showCenter();
        // mList is shared by reference with FjAdapter, so every change to it is followed by a
        // notify call to redraw the list.
        mList = new ArrayList<>();
        mAdapter = new FjAdapter(mList);
        dialog_fj_recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        dialog_fj_recyclerview.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.item_fj_delete);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId()==R.id.item_fj_delete){
                    // Removal is local only. If the removed item was the selected one,
                    // choiceOrderCarFjData still refers to it, so the next dbfj appends it again
                    // with whatever the inputs then hold.
                    mList.remove(position);
                    mAdapter.notifyDataSetChanged();
                    updateDFJState();
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Clears every flag first so exactly one entry is marked chosen. The chosen object
                // itself becomes the edit target, and its positive values are copied into the
                // inputs.
                for (OrderCarFjData orderCarFjData : mList) {
                    orderCarFjData.isChoice = false;
                }
                choiceOrderCarFjData = mList.get(i);
                choiceOrderCarFjData.isChoice = true;
                mAdapter.notifyDataSetChanged();
                updateDFJState();

                dialog_fj_weight.setInputMsg(choiceOrderCarFjData.fjWeight > 0 ? ("" + choiceOrderCarFjData.fjWeight) : "");
                dialog_fj_num.setInputMsg(choiceOrderCarFjData.fjNum > 0 ? ("" + choiceOrderCarFjData.fjNum) : "");
            }
        });
        //点击重量输入框布局时，取消自动接收重量
        dialog_fj_weight.setOnLayoutClickListener(new FJEditText.OnLayoutClickListener() {
            @Override
            public void click(View view) {
                isCanAutoEnterWeight = false;
            }
        });
        dialog_fj_weight.setOnChoiceClickListener(new MainEditText.OnChoiceClickListener() {
            @Override
            public void click(EditText editText) {
                // Only one field is marked active at a time. The shared keyboard is rebound to the
                // tapped field with a listener that keeps the other field in proportion.
                dialog_fj_num.setChoiceView(false);
                dialog_fj_keyboard.bindText(editText, new Keyboard.OnTextChange() {
                    @Override
                    public void onChange(String text) {
                        // Typing a weight also stops scale readings, which typing a count does
                        // not. Example: for an order of 10 weight units and 4 pieces, typing 5
                        // gives 5 / 10 × 4 = 2.0 pieces, passed through sswr; a non-positive
                        // result clears the count field.
                        isCanAutoEnterWeight = false;
                        // Text that Double.valueOf cannot parse, such as a lone decimal point,
                        // throws and is swallowed, leaving the other field as it was.
                        try {
                            // Both ordered amounts must be positive before the piece count is
                            // derived from the weight, so a zero xdWeight is never a divisor.
                            if (mOrderCarData.xdNum > 0 && mOrderCarData.xdWeight > 0) {
                                if (TextUtils.isEmpty(text)){
                                    dialog_fj_num.setInputMsg("");
                                }else {
                                    double v = sswr(Double.valueOf(text) / mOrderCarData.xdWeight * mOrderCarData.xdNum);
                                    dialog_fj_num.setInputMsg(v > 0 ? "" + v : "");
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onNext() {

                    }
                });
            }

            @Override
            public void clearContent() {

            }
        });
        dialog_fj_num.setOnChoiceClickListener(new MainEditText.OnChoiceClickListener() {
            @Override
            public void click(EditText editText) {
                dialog_fj_weight.setChoiceView(false);
                dialog_fj_keyboard.bindText(editText, new Keyboard.OnTextChange() {
                    @Override
                    public void onChange(String text) {
                        try {
                            // Mirror of the weight listener: a count of 2 on an order of 4 pieces
                            // and 10 weight units gives 2 / 4 × 10 = 5.0. This path leaves
                            // isCanAutoEnterWeight unchanged.
                            if (mOrderCarData.xdWeight > 0 && mOrderCarData.xdNum > 0) {
                                if (TextUtils.isEmpty(text)){
                                    dialog_fj_weight.setInputMsg("");
                                }else {
                                    double v = sswr(Double.valueOf(text) / mOrderCarData.xdNum * mOrderCarData.xdWeight);
                                    dialog_fj_weight.setInputMsg(v > 0 ? "" + v : "");
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onNext() {

                    }
                });
            }

            @Override
            public void clearContent() {

            }
        });
    }

    /**
     * 接收重量
     */
    public void setWeight(BlueToothWeightEvent event) {
        // Joins the sign text to netWeight before parsing, so a symbol of "-" with netWeight "1.5"
        // parses as -1.5. It then subtracts skinWeight and passes the result to zhuanhuan.
        double weight = zhuanhuan(Double.valueOf(event.symbol + event.netWeight) - Double.valueOf(event.skinWeight), 2, 4);
        if (isCanAutoEnterWeight) {
            if (mOrderCarData != null) {
                // Converts the scale unit to the order's weight unit. For 斤, kg is doubled and g
                // is doubled then divided by 1000, so 1500 g becomes 3; for 公斤, kg stays as read
                // and g is divided by 1000.
                if (mOrderCarData.buyWeightUnit.equals("斤")) {
                    if (event.unit.equals("kg")) {
                        weight = sswr(weight * 2);
                    } else if (event.unit.equals("g")) {
                        weight = sswr(weight * 2 / 1000);
                    }
                } else if (mOrderCarData.buyWeightUnit.equals("公斤")) {
                    if (event.unit.equals("kg")) {
                    } else if (event.unit.equals("g")) {
                        weight = sswr(weight / 1000);
                    }
                } else {
                    // 其他单位不换算，不自动填入重量
                    return;
                }
                // The count is then derived the same way as in the weight listener, so one scale
                // reading updates both fields.
                dialog_fj_weight.setInputMsg(weight > 0 ? ("" + weight) : "");
                if (mOrderCarData.xdNum > 0 && mOrderCarData.xdWeight > 0) {
                    double v = sswr(weight / mOrderCarData.xdWeight * mOrderCarData.xdNum);
                    dialog_fj_num.setInputMsg(v > 0 ? "" + v : "");
                }
            }
        }
    }

    public void showDialog(OrderCarBean.OrderCarData orderCarData) {
        // show() comes first because on the first call it runs onCreate, which binds the views and
        // creates the mList and mAdapter used below.
        show();
        isCanAutoEnterWeight = true;

        mOrderCarData = orderCarData;

        // An item in state YQH_3 shows dialog_fj_quehuochexiao in place of dialog_fj_quehuo; these
        // two buttons call lackGoods with false and true respectively.
        if (mOrderCarData.fjState == FJState.YQH_3.getState()) {
            dialog_fj_quehuo.setVisibility(View.GONE);
            dialog_fj_quehuochexiao.setVisibility(View.VISIBLE);
        } else {
            dialog_fj_quehuo.setVisibility(View.VISIBLE);
            dialog_fj_quehuochexiao.setVisibility(View.GONE);
        }

        // Clears the previous order item's entries right away so they do not show while getFjList
        // is still in flight.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        updateDFJState();

        // Must follow the assignment of mOrderCarData, whose id and units the new entry copies.
        createNewOrderCarFjData();

        SPLBProductBean.SPLBProductData product = mOrderCarData.product;
        String msg = mOrderCarData.buyerUsername + "订购" + product.sellerName + product.specs + product.name;
        // Only positive ordered amounts are appended, so an item ordered by count alone shows no
        // weight in the title.
        if (mOrderCarData.xdWeight > 0) {
            msg = msg + mOrderCarData.xdWeight + mOrderCarData.buyWeightUnit;
        }
        if (mOrderCarData.xdNum > 0) {
            msg = msg + mOrderCarData.xdNum + mOrderCarData.buyWarehousingUnit;
        }
        dialog_fj_title.setText(msg);

        dialog_fj_weight.setDefaultMsg("秤\n重", mOrderCarData.buyWeightUnit, "请输入重量");
        dialog_fj_num.setDefaultMsg("件\n数", mOrderCarData.buyWarehousingUnit, "请输入件数");

        // getFjList is asynchronous, so jiSuanHaiSheng first shows the full ordered amounts and
        // runs again when the saved entries arrive.
        getFjList();
        jiSuanHaiSheng();
    }

    public void myClick(View v) {
        switch (v.getId()) {
            // Both buttons save the current input first. dialog_fj_qdfj then validates and
            // submits, and it does so even when dbfj rejected the input, using the entries already
            // in the list.
            case R.id.dialog_fj_dbfj:
                dbfj();
                break;
            case R.id.dialog_fj_qdfj:
                dbfj();
                isCanEdit();
                break;
            case R.id.dialog_fj_layout:
                tcbj();
                break;
            case R.id.dialog_fj_quehuo:
                lackGoods(true);
                break;
            case R.id.dialog_fj_quehuochexiao:
                lackGoods(false);
                break;
            case R.id.dialog_fj_close:
                dismiss();
                break;
        }
    }

    /**
     * 取消列表选中，并复制当前编辑的数据
     */
    private void tcbj() {
        //取消已选定的数据
        if (mList != null && mList.size() > 0) {
            for (OrderCarFjData orderCarFjData : mList) {
                orderCarFjData.isChoice = false;
            }
            mAdapter.notifyDataSetChanged();
        }
        // Green marks that no list item is selected, matching updateDFJState.
        dialog_fj_dfj.setBackgroundResource(R.drawable.shape_green1_5);
        //复制一份，不再关联列表中的数据
        choiceOrderCarFjData = MySingleCase.getGson().fromJson(MySingleCase.getGson().toJson(choiceOrderCarFjData), OrderCarFjData.class);
    }

    /**
     * 保存当前输入的分拣数据
     */
    private void dbfj() {
        double weight = 0;
        double num = 0;
        if (!TextUtils.isEmpty(dialog_fj_weight.getResult())) {
            weight = Double.valueOf(dialog_fj_weight.getResult());
        }
        if (!TextUtils.isEmpty(dialog_fj_num.getResult())) {
            num = Double.valueOf(dialog_fj_num.getResult());
        }

        SPLBProductBean.SPLBProductData product = mOrderCarData.product;
        // isWhole 1 requires a positive weight and 2 a positive count; empty inputs count as 0 and
        // are rejected here. Any other value saves with neither field checked.
        if (product.isWhole == 1) {//重售
            if (weight <= 0) {
                Toast.makeText(mContext, "该商品为重售，请输入重量", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (product.isWhole == 2) {
            if (num <= 0) {
                Toast.makeText(mContext, "该商品为件售，请输入件数", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Overwrites both values, so clearing one input sets that value to 0 on the entry.
        choiceOrderCarFjData.fjWeight = weight;
        choiceOrderCarFjData.fjNum = num;
        choiceOrderCarFjData.isChoice = false;

        // A selected list item is already in mList as the same object, so this adds only new
        // entries. Afterwards a fresh blank entry becomes the edit target.
        if (!mList.contains(choiceOrderCarFjData)) {
            mList.add(choiceOrderCarFjData);
        }
        mAdapter.notifyDataSetChanged();
        updateDFJState();

        createNewOrderCarFjData();
    }

    private void getFjList() {
        HttpParams params = new HttpParams();
        params.put("orderCarId", mOrderCarData.id);
        MyOkGo.post(params, Api.ORDERCARFJ_GETLISTBYORDERCARID, mContext, new JsonCallback<OrderCarFjListBean>(mContext, true, OrderCarFjListBean.class) {
            @Override
            public void onJsonSuccess(OrderCarFjListBean orderCarFjListBean, Response<OrderCarFjListBean> response) {
                // The server list replaces the local entries, including any that were added but
                // not yet submitted.
                mList.clear();
                List<OrderCarFjData> list = orderCarFjListBean.data;
                if (list != null && list.size() > 0) {
                    mList.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
                jiSuanHaiSheng();
            }
        });
    }

    /**
     * 判断是否可以保存分拣数据
     */
    private void isCanEdit() {
        if (mList.size() == 0) {
            Toast.makeText(mContext, "至少有分拣一条数据", Toast.LENGTH_SHORT).show();
        } else {
            // Each bound is the ordered amount moved by a percentage: an ordered weight of 100
            // with buyerFjfdLow 5 and buyerFjfdHigh 10 gives 95 to 110. An order with weight 0
            // gets the range 0 to 0, so any positive summed weight falls outside it.
            double weightDown = sswr(mOrderCarData.xdWeight - mOrderCarData.xdWeight * (double) mOrderCarData.buyerFjfdLow / 100.0D);
            double weightUp = sswr(mOrderCarData.xdWeight + mOrderCarData.xdWeight * (double) mOrderCarData.buyerFjfdHigh / 100.0D);
            double numDown = sswr(mOrderCarData.xdNum - mOrderCarData.xdNum * (double) mOrderCarData.buyerFjfdLow / 100.0D);
            double numUp = sswr(mOrderCarData.xdNum + mOrderCarData.xdNum * (double) mOrderCarData.buyerFjfdHigh / 100.0D);
            double fjWeight = 0;
            double fjNum = 0;
            for (OrderCarFjData orderCarFjData : mList) {
                fjWeight = sswr(fjWeight + orderCarFjData.fjWeight);
                fjNum = sswr(fjNum + orderCarFjData.fjNum);
            }
            // A total outside its range opens the reminder, which lists both totals and their
            // ranges. Its submit button still calls editFjList through the listener set in the
            // constructor.
            if ((weightDown > fjWeight) || (fjWeight > weightUp) || (numDown > fjNum) || (fjNum > numUp)) {
                String msg = "当前分拣重量为：" + fjWeight + mOrderCarData.buyWeightUnit + "，分拣重量浮动范围：" + weightDown + "~" + weightUp + mOrderCarData.buyWeightUnit + "\r\n";
                msg += "当前分拣件数为：" + fjNum + mOrderCarData.buyWarehousingUnit + "，分拣件数浮动范围：" + numDown + "~" + numUp + mOrderCarData.buyWarehousingUnit;
                cdtxDialog.showContent("分拣提醒", msg, "继续分拣", "取消");
            } else {
                editFjList(mList);
            }
        }
    }

    /**
     * 保存分拣数据，成功后发送标签打印事件
     */
    private void editFjList(List<OrderCarFjData> list) {
        // Sends the list as a JSON body. Both callers reach this only after isCanEdit has found
        // mList non-empty, which list.get(0) relies on.
        MyOkGo.post(MySingleCase.getGson().toJson(list), Api.ORDERCARFJ_EDITFJLIST, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response<BaseBean> response) {
                Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();
                dismiss();
                EventBus.getDefault().post(new FJSuccessEvent());

                FJYBiaoQianPrintEvent event = new FJYBiaoQianPrintEvent();
                List<Long> orderCarIds = new ArrayList<>();
                // Uses the first entry's orderCarId; entries built by createNewOrderCarFjData
                // carry mOrderCarData.id.
                orderCarIds.add(list.get(0).orderCarId);
                event.orderCarIds = orderCarIds;
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * 计算还剩多少重量和件数
     */
    private void jiSuanHaiSheng() {
        double fjWeight = 0;
        double fjNum = 0;
        // The remaining amount is the ordered amount minus the summed entries, floored at 0. An
        // order of 10 with entries of 4 and 3.5 shows 2.5, and over-sorting to 12 shows 0. Amounts
        // of 0 or less are left out of the text.
        if (mList.size() > 0) {
            for (OrderCarFjData orderCarFjData : mList) {
                fjWeight = sswr(fjWeight + orderCarFjData.fjWeight);
                fjNum = sswr(fjNum + orderCarFjData.fjNum);
            }
        }
        String msg = "";
        if (mOrderCarData.xdWeight > 0) {
            double sswr = sswr(mOrderCarData.xdWeight - fjWeight);
            if (sswr < 0) {
                sswr = 0;
            }
            msg = msg + sswr + mOrderCarData.buyWeightUnit;
        }
        if (mOrderCarData.xdNum > 0) {
            double sswr = sswr(mOrderCarData.xdNum - fjNum);
            if (sswr < 0) {
                sswr = 0;
            }
            msg = msg + sswr + mOrderCarData.buyWarehousingUnit;
        }
        dialog_fj_haisheng.setText(msg);
    }

    /**
     * 新建并更新分拣框数据
     */
    private void createNewOrderCarFjData() {
        choiceOrderCarFjData = new OrderCarFjData();
        // Copies the order item's units and id so that a saved entry is tied to that item.
        choiceOrderCarFjData.fjWeightUnit = mOrderCarData.buyWeightUnit;
        choiceOrderCarFjData.fjNumUnit = mOrderCarData.buyWarehousingUnit;
        choiceOrderCarFjData.orderCarId = mOrderCarData.id;

        dialog_fj_weight.setInputMsg(choiceOrderCarFjData.fjWeight > 0 ? ("" + choiceOrderCarFjData.fjWeight) : "");
        dialog_fj_num.setInputMsg(choiceOrderCarFjData.fjNum > 0 ? ("" + choiceOrderCarFjData.fjNum) : "");
        SPLBProductBean.SPLBProductData product = mOrderCarData.product;
        // Marks the field the sale type requires as active. For other isWhole values the active
        // states are left as they were.
        if (product.isWhole == 1) {//重售
            dialog_fj_weight.setChoiceView(true);
            dialog_fj_num.setChoiceView(false);
        } else if (product.isWhole == 2) {//件售
            dialog_fj_weight.setChoiceView(false);
            dialog_fj_num.setChoiceView(true);
        }
    }

    /**
     * 根据是否有选中项更新dialog_fj_dfj背景，并重新计算剩余量
     */
    private void updateDFJState() {
        // Gray means a list item is selected; green means the inputs edit a new entry. The
        // remainder is recomputed in every case because callers change mList or its flags first.
        if (mList != null && mList.size() > 0) {
            boolean isChoice = false;
            for (OrderCarFjData orderCarFjData : mList) {
                if (orderCarFjData.isChoice) {
                    isChoice = true;
                }
            }
            if (isChoice) {
                dialog_fj_dfj.setBackgroundResource(R.drawable.shape_gray1_5);
            } else {
                dialog_fj_dfj.setBackgroundResource(R.drawable.shape_green1_5);
            }
        } else {
            dialog_fj_dfj.setBackgroundResource(R.drawable.shape_green1_5);
        }
        jiSuanHaiSheng();
    }

    /**
     * 标记或撤销缺货
     */
    private void lackGoods(boolean isLackGoods) {
        HttpParams params = new HttpParams();
        params.put("orderCarId", mOrderCarData.id);
        // On success the dialog closes and FJSuccessEvent is posted, but no label-print event is
        // sent as editFjList does.
        params.put("isLackGoods", isLackGoods);
        MyOkGo.post(params, Api.ORDERCARFJ_LACKGOODS, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response<BaseBean> response) {
                Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();
                dismiss();
                EventBus.getDefault().post(new FJSuccessEvent());
            }
        });
    }

    /**
     * 按id删除分拣数据
     */
    private void deleteById(Long id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        // The success callback is empty, so neither mList nor the remainder shown here changes
        // after this request.
        MyOkGo.post(params, Api.ORDERCARFJ_DELETEBYID, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response<BaseBean> response) {
            }
        });
    }
}
