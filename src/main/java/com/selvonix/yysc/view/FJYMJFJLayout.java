/*
 * A custom LinearLayout that shows one buyer's order lines in a three-column grid for sorting and
 * sends the sorting results to the server through MyOkGo. setOrderCarList sets the buyer and store
 * line and loads the lines through getOrderCarList. Tapping a line selects it. Its amounts are
 * then either submitted from a child button, after isCanFenjian checks them against a percentage
 * band, or written automatically from scale readings passed to setBlueToothWeightEvent. Batch
 * mode, switched by setIsPLCZ, shows tick boxes and a banner whose pages send batch requests.
 * Every successful write posts an FJSuccessEvent on EventBus, and single and batch sort writes
 * also post a label print event.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.ZoomOutPageTransformer;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.BannerPrintAdapter;
import com.selvonix.yysc.adapter.FJYMJFJAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.DFJBuyerReturnListBean;
import com.selvonix.yysc.bean.FJBulkOperateBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.OrderCarFjListBean;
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

public class FJYMJFJLayout extends LinearLayout {
    private Context mContext;

    TextView fjy_mjfj_choice_all;
    TextView fjy_mjfj_title;
    ClearEditText fjy_mjfj_product_search;
    SwitchButton fjy_mjfj_zdqd;
    Banner fjy_mjfj_gxhplcz_banner;
    TextView fjy_mjfj_gxhplcz;
    TextView fjy_mjfj_ddzs_num;
    TextView fjy_mjfj_yfj_num;
    TextView fjy_mjfj_wfj_num;
    TextView fjy_mjfj_qh_num;
    RecyclerView fjy_mjfj_recyclerview;

    /**
     * mAdapter is built on this same list, so the code always changes it in place (clear, addAll,
     * flag edits) and then calls notifyDataSetChanged rather than handing the adapter a new list.
     */
    private List<OrderCarBean.OrderCarData> mList;
    private FJYMJFJAdapter mAdapter;
    private DFJBuyerReturnListBean.DFJBuyerReturnData choiceDFJBuyerReturnData;//选中的待分拣列表
    private StoreLineListBean.StoreLineData choiceStoreLineData;//选中的门店数据
    private OrderCarBean.OrderCarData choiceOrderCarData;//选中的分拣订单详情
    /**
     * The order of these entries matters: OnBannerClick maps positions 0 to 3 to leaving batch
     * mode, plfj, plqh and plcx. Reordering the entries requires changing that switch too.
     */
    private List<String> bannerPrintList;
    private BannerPrintAdapter bannerPrintAdapter;
    private int fjState;
    private FJDialog fjDialog;
    private TipsDialog tipsDialog;
    private boolean isPLCZ = false;//是否批量操作
    private CDTXDialog cdtxDialog;

    public FJYMJFJLayout(Context context) {
        super(context);
        init(context);
    }

    public FJYMJFJLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FJYMJFJLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The layout is inflated into this view before ButterKnife.bind, because binding looks the
     * views up inside it. Every listener set below depends on the bound fields being non-null.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_fjy_mjfj, this);
        ButterKnife.bind(this);

        UserAppDefaultConfigBean.UserAppDefaultConfigData userAppDefaultConfigData =
                MySingleCase.getLoginInfo(mContext).defaultConfig;
        // This needs a stored login with a defaultConfig. The switch state is read again on each
        // scale reading to decide whether a steady weight is submitted automatically.
        fjy_mjfj_zdqd.setChecked(userAppDefaultConfigData.fjyZdqdOpenDef);

        bannerPrintList = new ArrayList<>();
        bannerPrintList.add("取消");
        bannerPrintList.add("批量分拣");
        bannerPrintList.add("批量缺货");
        bannerPrintList.add("批量撤销");
        bannerPrintAdapter = new BannerPrintAdapter(bannerPrintList);
        // Start position 2 matches the setCurrentItem(2) call in setIsPLCZ, so the banner shows
        // the same page the first time and on every later entry into batch mode.
        fjy_mjfj_gxhplcz_banner.setStartPosition(2);
        fjy_mjfj_gxhplcz_banner.setAdapter(bannerPrintAdapter);
        fjy_mjfj_gxhplcz_banner.setPageTransformer(new ZoomOutPageTransformer());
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

        cdtxDialog = new CDTXDialog(mContext);
        cdtxDialog.setOnSubmit(new CDTXDialog.OnSubmit() {
            @Override
            public void onSubmit() {
                // Continue after an out-of-range warning submits the field fjDataList built by the
                // latest setFenjianList, without checking the band again.
                editFjList(fjDataList);
            }

            @Override
            public void onCancel() {
                // Cancel turns automatic scale entry back on, which isCanFenjian switched off
                // while showing the warning.
                isCanAutoEnterWeight = true;
            }
        });

        tipsDialog = new TipsDialog(mContext);
        tipsDialog.setOnSubmit(new TipsDialog.OnSubmit() {
            @Override
            public void onClick() {
                // The undo request uses choiceOrderCarData, which the child click on the undo
                // button set just before this dialog was shown.
                cancelFj();
            }
        });
        fjDialog = new FJDialog(mContext);

        mList = new ArrayList<>();
        mAdapter = new FJYMJFJAdapter(mList);
        fjy_mjfj_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        fjy_mjfj_recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                OrderCarBean.OrderCarData orderCarData = mList.get(position);
                // In batch mode a tap only toggles the tick flag. Outside it, a tap on an
                // unselected line makes it the single selected line that the scale handler writes
                // to. Lines in state YFJ_2 are refused with a toast, and tapping the line that is
                // already selected does nothing.
                if (orderCarData.isShowChoicePl) {
                    orderCarData.isChoicePl = !orderCarData.isChoicePl;
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (!orderCarData.isChoice) {
                        // This is set before the state check, so even a refused tap turns
                        // automatic entry back on.
                        isCanAutoEnterWeight = true;
                        if (orderCarData.fjState == FJState.YFJ_2.getState()) {
                            Toast.makeText(mContext, "该订单已分拣", Toast.LENGTH_SHORT).show();
                        } else {
                            for (OrderCarBean.OrderCarData data : mList) {
                                data.isChoice = false;
                            }
                            orderCarData.isChoice = true;
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        mAdapter.addChildClickViewIds(R.id.fjy_fj_caozuo, R.id.fjy_fj_fenjian_weight,
                R.id.fjy_fj_fenjian_num, R.id.fjy_fj_chexiao, R.id.fjy_fj_zl_et);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Recorded on every child click, because the dialogs, setFenjianList and cancelFj
                // read this field rather than the position.
                choiceOrderCarData = mList.get(position);
                switch (view.getId()) {
                    case R.id.fjy_fj_caozuo://操作
                        fjDialog.showDialog(choiceOrderCarData);
                        break;
                    case R.id.fjy_fj_fenjian_weight:
                    case R.id.fjy_fj_fenjian_num:
                        // The one-entry list is built first because isCanFenjian sums that list
                        // against the band.
                        setFenjianList();
                        isCanFenjian(choiceOrderCarData);
                        break;
                    case R.id.fjy_fj_chexiao://撤销
                        tipsDialog.showContent("提示", "是否撤销" + choiceOrderCarData.buyerUsername
                                + "订单的分拣？", "确定", "取消");
                        break;
                    case R.id.fjy_fj_zl_et:
                        // From here on setBlueToothWeightEvent ignores the scale completely, and
                        // only setOrderCarList clears this flag.
                        enterWeightManually = true;
                        break;
                }
            }
        });

        mAdapter.setOnEditClickListener(new FJYMJFJAdapter.OnEditClickListener() {
            @Override
            public void onClick(View view) {
                // Editing a value in a line pauses automatic entry so scale readings cannot
                // overwrite it. Entry resumes when the next submit finishes or when a new line is
                // tapped.
                isCanAutoEnterWeight = false;
            }
        });

        fjy_mjfj_product_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the search box queries the server again. The setText("") in
                // setOrderCarList also reaches this watcher.
                getOrderCarList();
            }
        });
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.fjy_mjfj_choice_all:
                // If every line is already ticked, all are unticked; otherwise all are ticked. For
                // example, 2 of 3 ticked becomes 3 ticked. An empty list does nothing.
                if (mList.size() > 0) {
                    boolean isChoiceAll = true;
                    for (OrderCarBean.OrderCarData data : mList) {
                        if (!data.isChoicePl) {
                            isChoiceAll = false;
                        }
                    }
                    for (OrderCarBean.OrderCarData data : mList) {
                        data.isChoicePl = !isChoiceAll;
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.fjy_mjfj_gxhplcz:
                // Batch mode is refused with a toast while the list is empty.
                if (mList.size() == 0) {
                    Toast.makeText(mContext, "无分拣数据", Toast.LENGTH_SHORT).show();
                } else {
                    setIsPLCZ(true);
                }
                break;
        }
    }

    //批量分拣
    private void plfj() {
        // Collects ticked lines in state DFJ_1 or YQH_3 and silently leaves other ticked lines
        // out. If none remain, only a toast is shown and no request is sent.
        List<Long> orderCarIdList = new ArrayList<>();
        if (mList.size() > 0) {
            for (OrderCarBean.OrderCarData data : mList) {
                if (data.isChoicePl) {
                    if (data.fjState == FJState.DFJ_1.getState() ||
                            data.fjState == FJState.YQH_3.getState()) {
                        orderCarIdList.add(data.id);
                    }
                }
            }
        }
        if (orderCarIdList.size() > 0) {
            bulkOperate(1, orderCarIdList);
        } else {
            Toast.makeText(mContext, "请选择要分拣的订单", Toast.LENGTH_SHORT).show();
        }
    }

    //批量缺货
    private void plqh() {
        // Only ticked lines in state DFJ_1 qualify here, and they are sent as type 2.
        List<Long> orderCarIdList = new ArrayList<>();
        if (mList.size() > 0) {
            for (OrderCarBean.OrderCarData data : mList) {
                if (data.isChoicePl) {
                    if (data.fjState == FJState.DFJ_1.getState()) {
                        orderCarIdList.add(data.id);
                    }
                }
            }
        }
        if (orderCarIdList.size() > 0) {
            bulkOperate(2, orderCarIdList);
        } else {
            Toast.makeText(mContext, "请选择要缺货的订单", Toast.LENGTH_SHORT).show();
        }
    }

    //批量撤销
    private void plcx() {
        // Only ticked lines in state YFJ_2 qualify here, and they are sent as type 3.
        List<Long> orderCarIdList = new ArrayList<>();
        if (mList.size() > 0) {
            for (OrderCarBean.OrderCarData data : mList) {
                if (data.isChoicePl) {
                    if (data.fjState == FJState.YFJ_2.getState()) {
                        orderCarIdList.add(data.id);
                    }
                }
            }
        }
        if (orderCarIdList.size() > 0) {
            bulkOperate(3, orderCarIdList);
        } else {
            Toast.makeText(mContext, "请选择要撤销的订单", Toast.LENGTH_SHORT).show();
        }
    }

    //批量操作
    private void bulkOperate(int type, List<Long> orderCarIdList) {
        FJBulkOperateBean.FJBulkOperateData fjBulkOperateData = new FJBulkOperateBean.FJBulkOperateData();
        fjBulkOperateData.type = type;
        fjBulkOperateData.orderCarIds = orderCarIdList;

        // The type code and ids go out as one JSON body. The codes 1, 2 and 3 come from plfj, plqh
        // and plcx.
        String json = MySingleCase.getGson().toJson(fjBulkOperateData);
        MyOkGo.post(json, Api.ORDERCARFJ_BULKOPERATE, true, mContext, new JsonCallback<FJBulkOperateBean>(mContext, true,
                FJBulkOperateBean.class) {
            @Override
            public void onJsonSuccess(FJBulkOperateBean o, Response response) {
                Toast.makeText(mContext, o.msg, Toast.LENGTH_SHORT).show();

                FJBulkOperateBean.FJBulkOperateData bulkData = o.data;
                EventBus.getDefault().post(new FJSuccessEvent());//更新列表

                // The type and ids echoed in the response, not the request values, decide whether
                // a label print event is posted and what it contains.
                if (bulkData.type == 1) {//打印标签
                    FJYBiaoQianPrintEvent fjBiaoQianPrintEvent = new FJYBiaoQianPrintEvent();
                    fjBiaoQianPrintEvent.orderCarIds = bulkData.orderCarIds;
                    EventBus.getDefault().post(fjBiaoQianPrintEvent);
                }
            }
        });
    }

    /**
     * Entering batch mode clears both flags on every line, so no single line stays selected for
     * scale entry. Leaving it only hides the boxes, so the tick flags remain until the next entry.
     * isPLCZ is set last and makes setBlueToothWeightEvent return at once while it is true.
     */
    private void setIsPLCZ(boolean is) {
        if (is) {
            if (mList.size() > 0) {
                for (OrderCarBean.OrderCarData data : mList) {
                    data.isShowChoicePl = true;
                    data.isChoicePl = false;
                    data.isChoice = false;
                }
                mAdapter.notifyDataSetChanged();
            }
            fjy_mjfj_gxhplcz.setVisibility(GONE);
            fjy_mjfj_gxhplcz_banner.setVisibility(VISIBLE);
            fjy_mjfj_gxhplcz_banner.setCurrentItem(2);
            fjy_mjfj_choice_all.setVisibility(VISIBLE);
        } else {
            if (mList.size() > 0) {
                for (OrderCarBean.OrderCarData data : mList) {
                    data.isShowChoicePl = false;
                }
                mAdapter.notifyDataSetChanged();
            }
            fjy_mjfj_gxhplcz.setVisibility(VISIBLE);
            fjy_mjfj_gxhplcz_banner.setVisibility(GONE);
            fjy_mjfj_choice_all.setVisibility(GONE);
        }
        isPLCZ = is;
    }

    /**
     * Rebuilt by every setFenjianList call. The warning dialog's continue button submits whatever
     * this field holds at that moment.
     */
    private List<OrderCarFjListBean.OrderCarFjData> fjDataList = null;

    /**
     * Builds a one-entry sort list for choiceOrderCarData. When buyIsWhole is 1 the weight leads
     * and the count is scaled from it; when it is 2 the count leads and the weight is scaled from
     * it. For any other value, neither amount is copied into the entry.
     */
    private void setFenjianList() {
        fjDataList = new ArrayList<>();
        OrderCarFjListBean.OrderCarFjData orderCarFjData = new OrderCarFjListBean.OrderCarFjData();
        orderCarFjData.orderCarId = choiceOrderCarData.id;
        orderCarFjData.fjWeightUnit = choiceOrderCarData.buyWeightUnit;
        orderCarFjData.fjNumUnit = choiceOrderCarData.buyWarehousingUnit;
        if (choiceOrderCarData.buyIsWhole == 1) {
            // An empty sorted weight is filled with the ordered weight, and this writes back into
            // the list item itself. Example: fjWeight 4, xdWeight 5 and xdNum 10 give fjNum 4 / 5
            // * 10 = 8 before sswr.
            if (choiceOrderCarData.fjWeight == null || choiceOrderCarData.fjWeight == 0) {
                choiceOrderCarData.fjWeight = choiceOrderCarData.xdWeight;
            }
            orderCarFjData.fjWeight = choiceOrderCarData.fjWeight;
            // A zero ordered amount derives nothing; the sorted value is sent as it is.
            orderCarFjData.fjNum = choiceOrderCarData.xdWeight > 0 ? Double.valueOf(MyJiSuan.sswr(choiceOrderCarData.fjWeight / choiceOrderCarData.xdWeight
                    * choiceOrderCarData.xdNum)) : choiceOrderCarData.fjNum;
        } else if (choiceOrderCarData.buyIsWhole == 2) {
            if (choiceOrderCarData.fjNum == null || choiceOrderCarData.fjNum == 0) {
                choiceOrderCarData.fjNum = choiceOrderCarData.xdNum;
            }
            // Example: fjNum 3, xdNum 4 and xdWeight 2 give fjWeight 3 / 4 * 2 = 1.5 before sswr.
            // With xdNum 0, the stored fjWeight is sent instead.
            orderCarFjData.fjWeight = choiceOrderCarData.xdNum > 0 ? Double.valueOf(MyJiSuan.sswr(choiceOrderCarData.fjNum / choiceOrderCarData.xdNum
                    * choiceOrderCarData.xdWeight)) : choiceOrderCarData.fjWeight;
            orderCarFjData.fjNum = choiceOrderCarData.fjNum;
        }

        fjDataList.add(orderCarFjData);
    }

    private void isCanFenjian(OrderCarBean.OrderCarData choiceOrderCarData) {
        if (fjDataList.size() == 0) {
            Toast.makeText(mContext, "至少有分拣一条数据", Toast.LENGTH_SHORT).show();
            return;
        }

        // The band runs from the ordered amount minus buyerFjfdLow percent to plus buyerFjfdHigh
        // percent. Example: xdWeight 10 with low 5 and high 10 gives 9.5 to 11. Both the weight
        // and the count must fall inside their bands, bounds included.
        double fjWeightLow = MyJiSuan.sswr(choiceOrderCarData.xdWeight -
                choiceOrderCarData.xdWeight * choiceOrderCarData.buyerFjfdLow / 100);
        double fjWeightHigh = MyJiSuan.sswr(choiceOrderCarData.xdWeight +
                choiceOrderCarData.xdWeight * choiceOrderCarData.buyerFjfdHigh / 100);
        double fjNumLow = MyJiSuan.sswr(choiceOrderCarData.xdNum -
                choiceOrderCarData.xdNum * choiceOrderCarData.buyerFjfdLow / 100);
        double fjNumHigh = MyJiSuan.sswr(choiceOrderCarData.xdNum +
                choiceOrderCarData.xdNum * choiceOrderCarData.buyerFjfdHigh / 100);
        double fjWeightSum = 0;
        double fjNumSum = 0;
        // Each step of the sum goes through sswr. With the single entry from setFenjianList, the
        // sums equal that entry's values.
        for (OrderCarFjListBean.OrderCarFjData orderCarFjData : fjDataList) {
            fjWeightSum = MyJiSuan.sswr(fjWeightSum + orderCarFjData.fjWeight);
            fjNumSum = MyJiSuan.sswr(fjNumSum + orderCarFjData.fjNum);
        }

        if (fjWeightLow <= fjWeightSum && fjWeightSum <= fjWeightHigh
                && fjNumLow <= fjNumSum && fjNumSum <= fjNumHigh) {
            editFjList(fjDataList);
        } else {
            String contentStr = "当前分拣重量为：" + fjWeightSum + choiceOrderCarData.buyWeightUnit +
                    "，分拣重量浮动范围：" + fjWeightLow + "~" + fjWeightHigh + choiceOrderCarData.buyWeightUnit + "\r\n";
            contentStr = contentStr + "当前分拣件数为：" + fjNumSum + choiceOrderCarData.buyWarehousingUnit +
                    "，分拣件数浮动范围：" + fjNumLow + "~" + fjNumHigh + choiceOrderCarData.buyWarehousingUnit;
            // When out of range, the warning dialog decides, and automatic entry stays paused
            // until it is answered.
            cdtxDialog.showContent("分拣提醒", contentStr, "继续分拣", "取消");
            isCanAutoEnterWeight = false;
        }
    }

    //编辑分拣明细（重量/件数）
    private void editFjList(List<OrderCarFjListBean.OrderCarFjData> fjDataList) {
        // Paused for the whole request so scale readings cannot trigger a second automatic submit
        // while this one is in flight. onFinish turns it back on when the request ends.
        isCanAutoEnterWeight = false;
        String json = MySingleCase.getGson().toJson(fjDataList);
        MyOkGo.post(json, Api.ORDERCARFJ_EDITFJLIST, true, mContext, new JsonCallback<BaseBean>
                (mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new FJSuccessEvent());
                FJYBiaoQianPrintEvent fjBiaoQianPrintEvent = new FJYBiaoQianPrintEvent();
                List<Long> orderCarIds = new ArrayList<>();
                // Only the first entry's id is printed, which covers the one-entry lists that
                // setFenjianList builds.
                orderCarIds.add(fjDataList.get(0).orderCarId);
                fjBiaoQianPrintEvent.orderCarIds = orderCarIds;
                EventBus.getDefault().post(fjBiaoQianPrintEvent);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isCanAutoEnterWeight = true;
                // Resetting the zero count means the next automatic submit again needs more than
                // seven zero readings after this one.
                makeZeroNum = 0;
            }
        });
    }

    public void setOrderCarList(DFJBuyerReturnListBean.DFJBuyerReturnData choiceDFJBuyerReturnData, int fjState,
                                StoreLineListBean.StoreLineData choiceStoreLineData) {
        // The store line and buyer are stored before the search box is cleared, so a request
        // started through the text watcher already uses the new values. Manual entry and batch
        // mode are also reset for the new buyer.
        this.choiceStoreLineData = choiceStoreLineData;
        enterWeightManually = false;
        setIsPLCZ(false);
        this.choiceDFJBuyerReturnData = choiceDFJBuyerReturnData;
        this.fjState = fjState;
        fjy_mjfj_product_search.setText("");
        // With no buyer, the grid is emptied and the counters show only their labels; no request
        // is sent.
        if (this.choiceDFJBuyerReturnData == null) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            fjy_mjfj_title.setText("");
            fjy_mjfj_ddzs_num.setText("订单总数：");
            fjy_mjfj_yfj_num.setText("已分拣：");
            fjy_mjfj_wfj_num.setText("待分拣：");
            fjy_mjfj_qh_num.setText("缺货：");
        } else {
            getOrderCarList();//请求数据
        }
    }

    private void getOrderCarList() {
        // This guard also covers the search watcher, so typing before a buyer is set sends
        // nothing.
        if (choiceDFJBuyerReturnData == null) {
            return;
        }

        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("productName", fjy_mjfj_product_search.getText().toString().trim());
        requestMap.put("buyerUserId", choiceDFJBuyerReturnData.buyerId);
        // choiceStoreLineData must be non-null whenever a buyer is set, because its id is read
        // without a check.
        requestMap.put("storeLineId", choiceStoreLineData.id);

        String json = MySingleCase.getGson().toJson(requestMap);
        MyOkGo.post(json, Api.ORDERCAR_GETLISTBYDFJ, true, mContext, new JsonCallback<XDOrderCarData>
                (mContext, false, XDOrderCarData.class) {
            @Override
            public void onJsonSuccess(XDOrderCarData xdOrderCarData, Response response) {
                // The list is replaced wholesale, so earlier selections and typed values are lost.
                // The first line in state DFJ_1 is then preselected for scale entry.
                mList.clear();
                XDOrderCarData.XDOrderCarDataData xdOrderCarDataData = xdOrderCarData.data;

                fjy_mjfj_title.setText(choiceDFJBuyerReturnData.buyerName + "订购");
                if (xdOrderCarDataData != null && xdOrderCarDataData.xdOrderCarList != null
                        && xdOrderCarDataData.xdOrderCarList.size() > 0) {
                    mList.addAll(xdOrderCarDataData.xdOrderCarList);
                    for (int i = 0; i < mList.size(); i++) {
                        OrderCarBean.OrderCarData ocd = mList.get(i);
                        if (ocd.fjState == FJState.DFJ_1.getState()) {
                            ocd.isChoice = true;
                            break;
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();

                // The counters are filled in only when the server returns a data block.
                if (xdOrderCarDataData != null) {
                    fjy_mjfj_ddzs_num.setText("订单总数：" + xdOrderCarDataData.fjNumAll + "笔");
                    fjy_mjfj_yfj_num.setText("已分拣：" + xdOrderCarDataData.fjNumYFJ + "笔");
                    fjy_mjfj_wfj_num.setText("待分拣：" + xdOrderCarDataData.fjNumDFJ + "笔");
                    fjy_mjfj_qh_num.setText("缺货：" + xdOrderCarDataData.fjNumQH + "笔");
                }
            }
        });
    }

    //蓝牙称重
    public boolean enterWeightManually = false;//是否手动录入重量

    private int bluetoothDataNum = 0;
    private double weightBZZ = 0;
    private int weightBZZNum = 0;
    private int makeZeroNum = 0;
    private boolean isCanAutoEnterWeight = true;

    /**
     * Handles one scale reading. It is ignored in batch mode or after manual entry. Otherwise,
     * while automatic entry is allowed, the reading is converted to each line's unit, and the
     * selected line with buyIsWhole 1 gets the weight displayed and, with the auto-confirm switch
     * on, submitted once the weight is steady. FJDialog, when showing, receives the reading too.
     */
    public void setBlueToothWeightEvent(BlueToothWeightEvent blueToothWeightEvent) {
        if (isPLCZ) return;
        if (enterWeightManually) return;

        // The symbol is prefixed so Double.valueOf parses signed readings; for example, "-" and
        // "1.25" give -1.25. skinWeight is then subtracted.
        String weight = blueToothWeightEvent.symbol + blueToothWeightEvent.netWeight;
        double finalWeight = MyJiSuan.zhuanhuan(Double.valueOf(weight) - Double.valueOf(blueToothWeightEvent.skinWeight),
                2, 4);
        // Zero net readings are counted even while automatic entry is paused. editFjList's
        // onFinish resets this count after each submit.
        if (Double.valueOf(blueToothWeightEvent.netWeight) == 0) {
            makeZeroNum += 1;
        }
        if (isCanAutoEnterWeight) {
            if (mList != null && mList.size() > 0) {
                // This counts once per reading, not once per line, so the display write below
                // happens on the fifth reading after the last write.
                bluetoothDataNum += 1;
                for (OrderCarBean.OrderCarData data : mList) {
                    double fw = Double.valueOf(finalWeight);
                    // Converts from the scale's unit to the line's unit. For example, 1.5 kg
                    // becomes 3 for a line in 斤, and 500 g becomes 0.5 for a line in 公斤. Lines in
                    // any other unit are skipped.
                    if (data.buyWeightUnit.equals("斤")) {
                        if (blueToothWeightEvent.unit.equals("kg")) {
                            fw = MyJiSuan.sswr(fw * 2);
                        } else if (blueToothWeightEvent.unit.equals("g")) {
                            fw = MyJiSuan.sswr(fw * 2 / 1000);
                        }
                    } else if (data.buyWeightUnit.equals("公斤")) {
                        if (blueToothWeightEvent.unit.equals("g")) {
                            fw = MyJiSuan.sswr(fw / 1000);
                        }
                    } else {
                        continue;
                    }
                    if (data.buyIsWhole == 1) {
                        // Display only: this updates the selected line's weight without submitting
                        // it.
                        if (data.isChoice && bluetoothDataNum > 4) {
                            bluetoothDataNum = 0;
                            data.fjWeight = fw;
                            mAdapter.notifyDataSetChanged();
                        }
                        //选中并且开启自动确认
                        if (data.isChoice && fjy_mjfj_zdqd.isChecked()) {
                            //重量稳定计数
                            if (fw <= weightBZZ + 0.1 && fw >= weightBZZ - 0.1) {
                                weightBZZNum += 1;
                            } else {
                                weightBZZ = fw;
                                weightBZZNum = 0;
                            }
                            // weightBZZNum counts readings within 0.1 of the reference weightBZZ,
                            // and a reading outside that range becomes the new reference. A submit
                            // needs more than nine matches, meaning eleven steady readings
                            // including the reference, plus more than seven zero readings since
                            // the last submit.
                            if (weightBZZNum > 9 && makeZeroNum > 7) {
                                double fjWeightLow = MyJiSuan.sswr(data.xdWeight -
                                        data.xdWeight * data.buyerFjfdLow / 100);
                                double fjWeightHigh = MyJiSuan.sswr(data.xdWeight +
                                        data.xdWeight * data.buyerFjfdHigh / 100);
                                // Only the weight band is checked here, not the count band that
                                // isCanFenjian also checks. A steady weight outside the band is
                                // neither submitted nor warned about. The break ends the loop
                                // after one submit.
                                if (fw >= fjWeightLow && fw <= fjWeightHigh) {
                                    bluetoothDataNum = 0;
                                    data.fjWeight = fw;
                                    mAdapter.notifyDataSetChanged();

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

        // The dialog receives every reading that passed the batch and manual-entry checks, even
        // while automatic entry is paused.
        if (fjDialog.isShowing()) fjDialog.setWeight(blueToothWeightEvent);
    }

    //取消分拣
    private void cancelFj() {
        HttpParams params = new HttpParams();
        // Sent as a form parameter, unlike the JSON bodies of the other requests. The id must be
        // non-null for longValue.
        params.put("orderCarId", choiceOrderCarData.id.longValue());
        MyOkGo.post(params, Api.ORDERCARFJ_CANCELFJ, mContext, new JsonCallback<BaseBean>
                (mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new FJSuccessEvent());
            }
        });
    }
}
