/*
 * Shows the order lines of one chosen product and store line for sorting, either singly or in
 * bulk, and can fill in and submit weights from Bluetooth weight readings. setOrderCarList loads
 * the lines from the server into mList, which feeds a three-column grid. Taps pick one line or, in
 * batch mode, toggle a batch selection. Single sorting runs setFenjianList, which fills fjDataList
 * from choiceOrderCarData, and then isCanFenjian, which checks tolerance and either submits
 * through editFjList or asks for confirmation. setBlueToothWeightEvent shares
 * isCanAutoEnterWeight, makeZeroNum and the steady-weight counters with that submit path, and
 * successful changes are posted on EventBus.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.ZoomOutPageTransformer;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.BannerPrintAdapter;
import com.selvonix.yysc.adapter.FJYFJAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.FJBulkOperateBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.OrderCarFjListBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.StoreLineListBean;
import com.selvonix.yysc.bean.UserAppDefaultConfigBean;
import com.selvonix.yysc.bean.XDOrderCarData;
import com.selvonix.yysc.dialog.CDTXDialog;
import com.selvonix.yysc.dialog.FJDialog;
import com.selvonix.yysc.dialog.TipsDialog;
import com.selvonix.yysc.enums.FJState;
import com.selvonix.yysc.eventbus.BlueToothWeightEvent;
import com.selvonix.yysc.eventbus.FJSuccessEvent;
import com.selvonix.yysc.eventbus.FJYBiaoQianPrintEvent;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FJYFJLayout extends LinearLayout {
    /**
     * Package-private so the generated binder can assign them; they stay null until
     * ButterKnife.bind runs in init.
     */
    TextView fjy_fj_choice_all, fjy_fj_title;
    SwitchButton fjy_fj_znpp, fjy_fj_zdqd;
    TextView fjy_fj_gxhplcz;
    Banner fjy_fj_gxhplcz_banner;

    TextView fjy_fj_ddzs, fjy_fj_yfj, fjy_fj_wfj;
    RecyclerView fjy_fj_recyclerview;

    private Context mContext;
    /**
     * While true, taps toggle the batch selection and weight readings are ignored entirely.
     */
    private boolean isPLCZ = false;//是否是批量操作
    private FJYFJAdapter mAdapter;
    /**
     * Cleared and refilled in place, each time followed by notifyDataSetChanged; the positions
     * passed to the adapter callbacks index into this list.
     */
    private List<OrderCarBean.OrderCarData> mList;
    private List<String> bannerPrintList;
    private BannerPrintAdapter bannerPrintAdapter;
    private TipsDialog tipsDialog;

    public FJYFJLayout(Context context) {
        super(context);
        init(context);
    }

    public FJYFJLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FJYFJLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors. The view fields exist only after the inflate and bind
     * steps, so those two steps must come before anything below.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_fjy_fj, this);
        ButterKnife.bind(this);
        // The login info is dereferenced directly, so a login must exist before this view is
        // built.
        UserAppDefaultConfigBean.UserAppDefaultConfigData defaultConfig = MySingleCase.getLoginInfo(mContext).defaultConfig;
        fjy_fj_znpp.setChecked(defaultConfig.fjyZnppOpenDef);
        fjy_fj_zdqd.setChecked(defaultConfig.fjyZdqdOpenDef);

        // The order of these labels matters, because the click handler below dispatches on
        // position: 0 leaves batch mode, and 1 to 3 call plfj, plqh and plcx.
        bannerPrintList = new ArrayList<>();
        bannerPrintList.add("取消");
        bannerPrintList.add("批量分拣");
        bannerPrintList.add("批量缺货");
        bannerPrintList.add("批量撤销");
        bannerPrintAdapter = new BannerPrintAdapter(bannerPrintList);
        // setIsPLCZ moves to the same index each time batch mode starts.
        fjy_fj_gxhplcz_banner.setStartPosition(2);
        fjy_fj_gxhplcz_banner.setAdapter(bannerPrintAdapter);
        fjy_fj_gxhplcz_banner.setPageTransformer(new ZoomOutPageTransformer());
        bannerPrintAdapter.setOnBannerListener(new OnBannerListener<String>() {
            @Override
            public void OnBannerClick(String data, int position) {
                switch (position) {
                    case 0:
                        setIsPLCZ(false);
                        break;
                    case 1:
                        plfj();
                        break;
                    case 2:
                        plqh();
                        break;
                    case 3:
                        plcx();
                        break;
                }
            }
        });
        // Confirming sends the prepared fjDataList even though its totals fell outside tolerance.
        // Cancelling only re-enables automatic weight entry, which isCanFenjian paused.
        cdtxDialog = new CDTXDialog(mContext);
        cdtxDialog.setOnSubmit(new CDTXDialog.OnSubmit() {
            @Override
            public void onSubmit() {
                editFjList(fjDataList);
            }

            @Override
            public void onCancel() {
                isCanAutoEnterWeight = true;
            }
        });
        // Confirming undoes whichever line choiceOrderCarData holds at that moment, which the
        // child click that opened the dialog has set.
        tipsDialog = new TipsDialog(mContext);
        tipsDialog.setOnSubmit(new TipsDialog.OnSubmit() {
            @Override
            public void onClick() {
                cancelFj();
            }
        });
        fjDialog = new FJDialog(mContext);

        mList = new ArrayList<>();
        mAdapter = new FJYFJAdapter(mList);
        fjy_fj_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        fjy_fj_recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // In batch mode a tap only toggles the line's batch selection. Otherwise it makes
                // this line the single chosen line, the one that readings fill. A tap on the line
                // that is already chosen does nothing, and a line in state YFJ_2 is refused with a
                // toast.
                OrderCarBean.OrderCarData data = mList.get(position);
                if (data.isShowChoicePl) {
                    data.isChoicePl = !data.isChoicePl;
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (!data.isChoice) {
                        // This is set before the YFJ_2 check, so even a refused tap releases a
                        // pause left by a row edit.
                        isCanAutoEnterWeight = true;
                        if (data.fjState == FJState.YFJ_2.getState()) {
                            Toast.makeText(mContext, "该订单已分拣", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Clears every other choice so that at most one line carries isChoice.
                        for (OrderCarBean.OrderCarData itemData : mList) {
                            itemData.isChoice = false;
                        }
                        data.isChoice = true;
                        mAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
        // Only these child view IDs reach the listener below.
        mAdapter.addChildClickViewIds(R.id.fjy_fj_caozuo, R.id.fjy_fj_fenjian_weight, R.id.fjy_fj_fenjian_num, R.id.fjy_fj_chexiao, R.id.fjy_fj_zl_et);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Stored before the switch because setFenjianList, cancelFj and the dialogs read
                // choiceOrderCarData instead of taking the line as an argument.
                choiceOrderCarData = mList.get(position);
                switch (view.getId()) {
                    case R.id.fjy_fj_caozuo:
                        fjDialog.showDialog(choiceOrderCarData);
                        break;
                    case R.id.fjy_fj_fenjian_weight:
                    case R.id.fjy_fj_fenjian_num:
                        // The one-line submission is built first, because isCanFenjian reads
                        // fjDataList.
                        setFenjianList();
                        isCanFenjian(choiceOrderCarData);
                        break;
                    case R.id.fjy_fj_chexiao:
                        tipsDialog.showContent("提示", "是否撤销" + choiceOrderCarData.buyerUsername + "订单的分拣？", "确定", "取消");
                        break;
                    case R.id.fjy_fj_zl_et:
                        // Once the weight field is touched, readings are ignored until
                        // setOrderCarList resets this flag.
                        enterWeightManually = true;
                        break;
                }
            }
        });
        // Editing inside a row pauses automatic entry. Three things resume it: a tap on an
        // unchosen line, a cancelled tolerance dialog, or the end of a submit request.
        mAdapter.setOnEditClickListener(new FJYFJAdapter.OnEditClickListener() {
            @Override
            public void onClick(View view) {
                isCanAutoEnterWeight = false;
            }
        });
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.fjy_fj_gxhplcz://批量操作
                // Batch mode needs lines to select, so with an empty list this only shows a toast.
                if (mList.size() == 0) {
                    Toast.makeText(mContext, "无分拣数据", Toast.LENGTH_SHORT).show();
                } else {
                    setIsPLCZ(true);
                }
                break;
            case R.id.fjy_fj_choice_all://全选
                // Toggles select-all: if every line is already selected, all are cleared;
                // otherwise all are selected. For example, with three lines of which two are
                // selected, allChoice ends false and all three become selected.
                if (mList.size() > 0) {
                    boolean allChoice = true;
                    for (OrderCarBean.OrderCarData data : mList) {
                        if (!data.isChoicePl)
                            allChoice = false;
                    }
                    for (OrderCarBean.OrderCarData data : mList) {
                        data.isChoicePl = !allChoice;
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * 批量操作
     */
    private void plfj() {
        // Collects the selected lines in state DFJ_1 or YQH_3 and sends them as type 1. Selected
        // lines in other states are skipped silently, and the toast appears only when none
        // qualify.
        List<Long> orderCarIds = new ArrayList<>();
        if (mList.size() > 0) {
            for (OrderCarBean.OrderCarData data : mList) {
                if (data.isChoicePl) {
                    if (data.fjState == FJState.DFJ_1.getState() || data.fjState == FJState.YQH_3.getState()) {
                        orderCarIds.add(data.id);
                    }
                }
            }
        }
        if (orderCarIds.size() > 0) {
            bulkOperate(1, orderCarIds);
        } else {
            Toast.makeText(mContext, "请选择要分拣的订单", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like plfj, but only DFJ_1 lines qualify, and they are sent as type 2.
     */
    private void plqh() {
        List<Long> orderCarIds = new ArrayList<>();
        if (mList.size() > 0) {
            for (OrderCarBean.OrderCarData data : mList) {
                if (data.isChoicePl) {
                    if (data.fjState == FJState.DFJ_1.getState()) {
                        orderCarIds.add(data.id);
                    }
                }
            }
        }
        if (orderCarIds.size() > 0) {
            bulkOperate(2, orderCarIds);
        } else {
            Toast.makeText(mContext, "请选择要缺货的订单", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only YFJ_2 lines qualify, and they are sent as type 3.
     */
    private void plcx() {
        List<Long> orderCarIds = new ArrayList<>();
        if (mList.size() > 0) {
            for (OrderCarBean.OrderCarData data : mList) {
                if (data.isChoicePl) {
                    if (data.fjState == FJState.YFJ_2.getState()) {
                        orderCarIds.add(data.id);
                    }
                }
            }
        }
        if (orderCarIds.size() > 0) {
            bulkOperate(3, orderCarIds);
        } else {
            Toast.makeText(mContext, "请选择要撤销的订单", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 批量分拣，缺货，撤销
     *
     * @param type
     * @param orderCarIds
     */
    private void bulkOperate(final int type, List<Long> orderCarIds) {
        // The type and the IDs go out as a single JSON body. Batch mode stays on after the
        // request; banner position 0 or the next setOrderCarList leaves it.
        FJBulkOperateBean.FJBulkOperateData data = new FJBulkOperateBean.FJBulkOperateData();
        data.type = type;
        data.orderCarIds = orderCarIds;
        String param = MySingleCase.getGson().toJson(data);
        MyOkGo.post(param, Api.ORDERCARFJ_BULKOPERATE, true, mContext, new JsonCallback<FJBulkOperateBean>(mContext, true, FJBulkOperateBean.class) {
            @Override
            public void onJsonSuccess(FJBulkOperateBean o, Response response) {
                Toast.makeText(mContext, o.msg, Toast.LENGTH_SHORT).show();
                FJBulkOperateBean.FJBulkOperateData data = o.data;
                EventBus.getDefault().post(new FJSuccessEvent());
                // Every type raises FJSuccessEvent. Only type 1 also raises FJYBiaoQianPrintEvent,
                // and its type and IDs are read from the server's reply, not from the request.
                if (data.type == 1) {
                    FJYBiaoQianPrintEvent event = new FJYBiaoQianPrintEvent();
                    event.orderCarIds = data.orderCarIds;
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    /**
     * Entering batch mode shows a selection box on every line and clears both batch and single
     * choices, then swaps the batch button for the banner and select-all. Leaving hides the boxes
     * but keeps isChoicePl, which the next entry resets. Single choice is not restored, so no line
     * is filled by readings until one is tapped.
     */
    private void setIsPLCZ(boolean isPlcz) {
        if (isPlcz) {
            if (mList.size() > 0) {
                for (OrderCarBean.OrderCarData data : mList) {
                    data.isShowChoicePl = true;
                    data.isChoicePl = false;
                    data.isChoice = false;
                }
                mAdapter.notifyDataSetChanged();
            }
            fjy_fj_gxhplcz.setVisibility(View.GONE);
            fjy_fj_gxhplcz_banner.setVisibility(View.VISIBLE);
            fjy_fj_gxhplcz_banner.setCurrentItem(2);
            fjy_fj_choice_all.setVisibility(View.VISIBLE);
        } else {
            if (mList.size() > 0) {
                for (OrderCarBean.OrderCarData data : mList) {
                    data.isShowChoicePl = false;
                }
                mAdapter.notifyDataSetChanged();
            }
            fjy_fj_gxhplcz.setVisibility(View.VISIBLE);
            fjy_fj_gxhplcz_banner.setVisibility(View.GONE);
            fjy_fj_choice_all.setVisibility(View.GONE);

        }
        isPLCZ = isPlcz;
    }

    private int fjState = 0;//分拣状态

    /**
     * 赋值
     *
     * @param choiceSplbProductData
     */
    public void setOrderCarList(SPLBProductBean.SPLBProductData choiceSplbProductData, int fjState, StoreLineListBean.StoreLineData choiceStoreLineData) {
        // Every call resets manual entry and batch mode. With a null product, the list and labels
        // are emptied without any request. Otherwise choiceStoreLineData must be non-null, because
        // getOrderCarList reads its id.
        this.choiceStoreLineData = choiceStoreLineData;
        enterWeightManually = false;
        setIsPLCZ(false);
        this.choiceSplbProductData = choiceSplbProductData;
        this.fjState = fjState;
        if (choiceSplbProductData == null) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            fjy_fj_title.setText("");
            fjy_fj_ddzs.setText("订单总数：" + "");
            fjy_fj_yfj.setText("已分拣：" + "");
            fjy_fj_wfj.setText("待分拣：" + "");
        } else {
            getOrderCarList();
        }
    }

    private StoreLineListBean.StoreLineData choiceStoreLineData;

    /**
     * Posts the product ID and store line ID as JSON; on success, mList is replaced with the lines
     * returned.
     */
    private void getOrderCarList() {
        Map<String, Object> param = new HashMap<>();
        param.put("productId", choiceSplbProductData.id);
        param.put("storeLineId", choiceStoreLineData.id);
        MyOkGo.post(MySingleCase.getGson().toJson(param), Api.ORDERCAR_GETLISTBYDFJ, true, mContext, new JsonCallback<XDOrderCarData>(mContext, false, XDOrderCarData.class) {
            @Override
            public void onJsonSuccess(XDOrderCarData o, Response response) {
                mList.clear();
                XDOrderCarData.XDOrderCarDataData xdData = o.data;
                fjy_fj_title.setText(choiceSplbProductData.sellerName + "/" + choiceSplbProductData.name);
                String xdSumStr = "", fjYFJSumStr = "", fjDFJSumStr = "";
                if (xdData != null) {
                    if (xdData.xdOrderCarList != null && xdData.xdOrderCarList.size() > 0) {
                        mList.addAll(xdData.xdOrderCarList);
                        // Preselects only the first DFJ_1 line for readings; later DFJ_1 lines
                        // stay unchosen.
                        for (int i = 0; i < mList.size(); i++) {
                            OrderCarBean.OrderCarData data = mList.get(i);
                            if (data.fjState == FJState.DFJ_1.getState()) {
                                data.isChoice = true;
                                break;
                            }
                        }
                    }

                    // Each label gets the weight total when the product has a weight unit, then
                    // the count total when it has a count unit, joined with no separator. For
                    // example, 12.5 with weight unit A and 3 with count unit B gives 12.5A3B. With
                    // no data or no units, a label shows only its prefix.
                    if (!TextUtils.isEmpty(choiceSplbProductData.weightUnit)) {
                        xdSumStr += xdData.xdWeightSum + choiceSplbProductData.weightUnit;
                        fjYFJSumStr += xdData.fjWeightYFJSum + choiceSplbProductData.weightUnit;
                        fjDFJSumStr += xdData.fjWeightDFJSum + choiceSplbProductData.weightUnit;
                    }
                    if (!TextUtils.isEmpty(choiceSplbProductData.warehousingUnit)) {
                        xdSumStr += xdData.xdWarehousingNumSum + choiceSplbProductData.warehousingUnit;
                        fjYFJSumStr += xdData.fjWarehousingNumYFJSum + choiceSplbProductData.warehousingUnit;
                        fjDFJSumStr += xdData.fjWarehousingNumDFJSum + choiceSplbProductData.warehousingUnit;
                    }
                }
                mAdapter.notifyDataSetChanged();
                fjy_fj_ddzs.setText("订单总数：" + xdSumStr);
                fjy_fj_yfj.setText("已分拣：" + fjYFJSumStr);
                fjy_fj_wfj.setText("待分拣：" + fjDFJSumStr);
            }
        });
    }

    /**
     * The lines to submit. setFenjianList rebuilds it; isCanFenjian, editFjList and the tolerance
     * dialog's confirm read it.
     */
    private List<OrderCarFjListBean.OrderCarFjData> fjDataList = null;

    /**
     * 分拣数据
     */
    private void setFenjianList() {
        // Each call builds a fresh one-entry list for choiceOrderCarData. When buyIsWhole is 1,
        // weight leads and the count is scaled to match it; when it is 2, count leads and the
        // weight is scaled instead. Any other buyIsWhole value leaves both amounts of the new
        // entry unset.
        fjDataList = new ArrayList<>();
        OrderCarFjListBean.OrderCarFjData data = new OrderCarFjListBean.OrderCarFjData();
        data.orderCarId = choiceOrderCarData.id;
        data.fjWeightUnit = choiceOrderCarData.buyWeightUnit;
        data.fjNumUnit = choiceOrderCarData.buyWarehousingUnit;
        if (choiceOrderCarData.buyIsWhole == 1) {
            if (choiceOrderCarData.fjWeight == null || choiceOrderCarData.fjWeight == 0) {
                // Written back onto the line itself, so the row's own value changes too, not only
                // the submitted entry. For example, xdWeight 10, xdNum 4 and fjWeight 12.5 give
                // fjNum 12.5 / 10 * 4 = 5.0.
                choiceOrderCarData.fjWeight = choiceOrderCarData.xdWeight;
            }
            data.fjWeight = choiceOrderCarData.fjWeight;
            // A zero ordered amount derives nothing; the sorted value is sent as it is.
            data.fjNum = choiceOrderCarData.xdWeight > 0 ? Double.valueOf(MyJiSuan.sswr(choiceOrderCarData.fjWeight / choiceOrderCarData.xdWeight * choiceOrderCarData.xdNum)) : choiceOrderCarData.fjNum;
        } else if (choiceOrderCarData.buyIsWhole == 2) {
            if (choiceOrderCarData.fjNum == null || choiceOrderCarData.fjNum == 0) {
                // Written back onto the line in the same way as the weight case above.
                choiceOrderCarData.fjNum = choiceOrderCarData.xdNum;
            }
            data.fjWeight = choiceOrderCarData.xdNum > 0 ? Double.valueOf(MyJiSuan.sswr(choiceOrderCarData.fjNum / choiceOrderCarData.xdNum * choiceOrderCarData.xdWeight)) : choiceOrderCarData.fjWeight;
            data.fjNum = choiceOrderCarData.fjNum;
        }
        fjDataList.add(data);
    }

    private FJDialog fjDialog;
    private CDTXDialog cdtxDialog;

    /**
     * 是否能分拣
     */
    private void isCanFenjian(OrderCarBean.OrderCarData data) {
        // An empty list only produces a toast and sends no request.
        if (fjDataList.size() == 0) {
            Toast.makeText(mContext, "至少有分拣一条数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // Tolerance is a percentage band around each ordered amount, buyerFjfdLow below it and
        // buyerFjfdHigh above it. For example, xdWeight 10 with low 5 and high 10 gives a weight
        // band of 9.5 to 11; the count band applies the same percentages to xdNum.
        double xdWeightMin, xdWeightMax;
        xdWeightMin = MyJiSuan.sswr(data.xdWeight - data.xdWeight * data.buyerFjfdLow / 100.0);
        xdWeightMax = MyJiSuan.sswr(data.xdWeight + data.xdWeight * data.buyerFjfdHigh / 100.0);

        double xdNumMin, xdNumMax;
        xdNumMin = MyJiSuan.sswr(data.xdNum - data.xdNum * data.buyerFjfdLow / 100.0);
        xdNumMax = MyJiSuan.sswr(data.xdNum + data.xdNum * data.buyerFjfdHigh / 100.0);

        double fjWeightSum = 0, fjNumSum = 0;
        // Totals are rounded after each addition, so the comparison below uses rounded values.
        for (OrderCarFjListBean.OrderCarFjData fjData : fjDataList) {
            fjWeightSum = MyJiSuan.sswr(fjWeightSum + fjData.fjWeight);
            fjNumSum = MyJiSuan.sswr(fjNumSum + fjData.fjNum);
        }

        // Weight and count must both lie inside their bands, bounds included, to submit directly.
        // Otherwise the dialog shows the totals and bands, and automatic entry pauses until the
        // dialog is answered.
        if (xdWeightMin <= fjWeightSum && fjWeightSum <= xdWeightMax && xdNumMin <= fjNumSum && fjNumSum <= xdNumMax) {
            editFjList(fjDataList);
        } else {
            String content = "";
            content += "当前分拣重量为：" + fjWeightSum + data.buyWeightUnit + "，分拣重量浮动范围：" + xdWeightMin + "~" + xdWeightMax + data.buyWeightUnit + "\r\n";
            content += "当前分拣件数为：" + fjNumSum + data.buyWarehousingUnit + "，分拣件数浮动范围：" + xdNumMin + "~" + xdNumMax + data.buyWarehousingUnit;
            cdtxDialog.showContent("分拣提醒", content, "继续分拣", "取消");
            isCanAutoEnterWeight = false;
        }
    }

    /**
     * 批量编辑订单分拣
     *
     * @param fjDataList
     */
    private void editFjList(final List<OrderCarFjListBean.OrderCarFjData> fjDataList) {
        // Paused for the length of the request so readings cannot start a second submission;
        // onFinish restores it.
        isCanAutoEnterWeight = false;

        MyOkGo.post(MySingleCase.getGson().toJson(fjDataList), Api.ORDERCARFJ_EDITFJLIST, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean o, Response response) {
                Toast.makeText(mContext, o.msg, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new FJSuccessEvent());
                FJYBiaoQianPrintEvent event = new FJYBiaoQianPrintEvent();
                List<Long> orderCarIds = new ArrayList<>();
                // Only the first entry's line is passed on for printing; setFenjianList builds a
                // single entry.
                orderCarIds.add(fjDataList.get(0).orderCarId);
                event.orderCarIds = orderCarIds;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isCanAutoEnterWeight = true;
                // Resetting the zero count means the readings must show zero at least eight more
                // times before another automatic submission.
                makeZeroNum = 0;
            }
        });
    }

    private SPLBProductBean.SPLBProductData choiceSplbProductData;
    private OrderCarBean.OrderCarData choiceOrderCarData;

    //    蓝牙模块相关参数
    public boolean enterWeightManually = false;
    /**
     * Counts readings while automatic entry is on. Once the count passes four, the next chosen
     * weight-led line takes the reading and the count restarts.
     */
    private int bluetoothDataNum = 0;
    /**
     * Reference reading for steadiness; weightBZZNum counts readings that stay within 0.1 of it.
     */
    private double weightBZZ = 0;
    private int weightBZZNum = 0;//基准重量保持不变的次数
    /**
     * Reset only in editFjList's onFinish, so zero readings keep accumulating across lines until a
     * submit finishes.
     */
    private int makeZeroNum = 0;//净重为零的次数
    /**
     * Cleared while a request or a tolerance dialog is pending, and while a row is being edited.
     */
    private boolean isCanAutoEnterWeight = true;//是否能自动输入重量


    /**
     * Handles one weight reading. Outside batch mode and manual entry, and while automatic entry
     * is on, it converts the reading to each line's unit and keeps the chosen weight-led line's
     * fjWeight current. It submits a line on its own once zero has been read enough times and a
     * steady weight then falls inside that line's tolerance band.
     */
    public void setBlueToothWeightEvent(BlueToothWeightEvent event) {

        if (isPLCZ)
            return;
        if (enterWeightManually)
            return;
        double netWeight = Double.valueOf(event.symbol + event.netWeight);
        double skinWeight = Double.valueOf(event.skinWeight);
        double weight = MyJiSuan.zhuanhuan(netWeight - skinWeight, 2, 4);

        // This test reads the raw net weight string without the sign or the tare, so zero readings
        // are counted even when a tare is set.
        if (Double.valueOf(event.netWeight) == 0) {
            makeZeroNum++;
        }
        if (isCanAutoEnterWeight) {
            if (mList != null && mList.size() > 0) {
                bluetoothDataNum++;
                boolean weightBZZCounted = false;
                for (OrderCarBean.OrderCarData data : mList) {
                    double netWeightItem = Double.valueOf(weight) + 0;
                    // Lines whose unit is neither 斤 nor 公斤 are skipped. For 斤, a 1.25 kg reading
                    // becomes 2.5 and 750 g becomes 1.5; for 公斤, kg passes unchanged and 750 g
                    // becomes 0.75. Any other reading unit passes through unconverted.
                    if (data.buyWeightUnit.equals("斤")) {
                        if (event.unit.equals("kg"))
                            netWeightItem = MyJiSuan.sswr(netWeightItem * 2);
                        else if (event.unit.equals("g"))
                            netWeightItem = MyJiSuan.sswr(netWeightItem * 2 / 1000);
                    } else if (data.buyWeightUnit.equals("公斤")) {
                        if (event.unit.equals("kg")) {

                        } else if (event.unit.equals("g")) {
                            netWeightItem = MyJiSuan.sswr(netWeightItem / 1000);
                        }
                    } else {
                        continue;
                    }
                    // Only weight-led lines (buyIsWhole 1) take readings.
                    if (data.buyIsWhole == 1) {
                        if (data.isChoice) {
                            // The chosen line's shown weight updates on every fifth counted
                            // reading, not on each one.
                            if (bluetoothDataNum > 4) {
                                bluetoothDataNum = 0;
                                data.fjWeight = netWeightItem + 0;
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // && binds before ||, so a line qualifies in either of two cases. One is
                        // the first switch being on while the line is in DFJ_1 or YQH_3; the other
                        // is the line being chosen while the second switch is on.
                        if (fjy_fj_znpp.isChecked() && (data.fjState == FJState.DFJ_1.getState() || data.fjState == FJState.YQH_3.getState()) || data.isChoice && fjy_fj_zdqd.isChecked()) {
                            // A reading within ±0.1 of the held base counts as steady. Any larger
                            // change restarts the count from the new reading. Each reading is
                            // counted once, not once per line.
                            if (!weightBZZCounted) {
                                weightBZZCounted = true;
                                if (netWeightItem <= weightBZZ + 0.1 && netWeightItem >= weightBZZ - 0.1) {
                                    weightBZZNum++;
                                } else {
                                    weightBZZNum = 0;
                                    weightBZZ = netWeightItem;
                                }
                            }
                            // Needs more than nine steady readings and more than seven zero
                            // readings since the last submit finished. The first qualifying line
                            // whose band contains the reading is then submitted, and the loop
                            // ends, so one reading submits at most one line.
                            if (weightBZZNum > 9 && makeZeroNum > 7) {
                                double xdWeightMin = MyJiSuan.sswr(data.xdWeight - data.xdWeight * data.buyerFjfdLow / 100.0);
                                double xdWeightMax = MyJiSuan.sswr(data.xdWeight + data.xdWeight * data.buyerFjfdHigh / 100.0);
                                if (netWeightItem >= xdWeightMin && netWeightItem <= xdWeightMax) {
                                    bluetoothDataNum = 0;
                                    data.fjWeight = netWeightItem + 0;
                                    mAdapter.notifyDataSetChanged();

                                    // Repointed because setFenjianList builds from
                                    // choiceOrderCarData. editFjList then pauses automatic entry
                                    // until its request finishes.
                                    choiceOrderCarData = data;
                                    setFenjianList();
                                    editFjList(fjDataList);
                                    weightBZZNum = 0;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The dialog receives every reading that got past the early returns, whatever the state of
        // automatic entry.
        if (fjDialog.isShowing()) {
            fjDialog.setWeight(event);
        }
    }

    /**
     * 撤销分拣
     */
    private void cancelFj() {
        // Sends the chosen line's id as a form parameter, not as JSON. Success raises
        // FJSuccessEvent but no FJYBiaoQianPrintEvent.
        HttpParams params = new HttpParams();
        params.put("orderCarId", choiceOrderCarData.id.longValue(), new boolean[0]);
        MyOkGo.post(params, Api.ORDERCARFJ_CANCELFJ, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean o, Response response) {
                Toast.makeText(mContext, o.msg, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new FJSuccessEvent());
            }
        });
    }
}
