/*
 * A bottom panel for entering or editing one order-cart line: the operator picks a selling mode
 * and fills in weight, piece count, unit price and buyer using an on-screen Keyboard, a Bluetooth
 * scale or history-price chips, and adjusts the fee, deposit and tare rows. Every input writes
 * straight into the shared orderCarData and then calls jisuan, which rederives the goods, fee,
 * deposit and total amounts on that object and on the rows. showLayout must run first, because it
 * supplies orderCarData and the buyer. Saving posts the line to an order-judgment endpoint and
 * then to the save endpoint, and hands the server's copy to the OnGone listener.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.OkLogger;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.SPLBPlaceOrderAdapter;
import com.selvonix.yysc.adapter.SPLBPlaceOrderAdditiveDepositAdapter;
import com.selvonix.yysc.adapter.SPLBPlaceOrderLSJGAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.HistoricalPriceBean;
import com.selvonix.yysc.bean.ListData;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.OrderJudgmentResultBean;
import com.selvonix.yysc.bean.SPLBPlaceOrderData;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.UserAppDefaultConfigBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dialog.AdditiveDialog;
import com.selvonix.yysc.dialog.CDTXDialog;
import com.selvonix.yysc.dialog.ListDialog;
import com.selvonix.yysc.enums.AdditiveType;
import com.selvonix.yysc.enums.CountType;
import com.selvonix.yysc.enums.IsWholeType;
import com.selvonix.yysc.enums.TbUserType;
import com.selvonix.yysc.eventbus.BlueToothWeightEvent;
import com.selvonix.yysc.eventbus.SpeechContentEvent;
import com.selvonix.yysc.fragment.SPLBFragment;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.xunfei.DistinguishObj;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The panel is shown and hidden by toggling the inner layout_spld_place_order_layout, not this
 * view itself. The inner layout starts GONE in init and becomes VISIBLE in showLayout.
 */
public class SPLBPlaceOrderLayout extends LinearLayout {

    private Context mContext;
    private OnGone onGone;
    /**
     * The buyer passed to the MyJiSuan.cheng overloads in jisuan, so changing the buyer can change
     * the buyer-side amounts. It is taken from orderCarData.buyerUser in showLayout and replaced
     * by getByUsername.
     */
    private UserBean.UserData buyerUserData = null;
    /**
     * 传过来的原始ordercarData
     */
    private OrderCarBean.OrderCarData orderCarData = null;
    /**
     * A Gson round-trip copy of orderCarData taken in showLayout, so later edits to orderCarData
     * leave it as it was at opening. getBuyerHistoricalPriceList reads its buyPrice and buyIsWhole
     * to decide whether to restore the opening price.
     */
    private OrderCarBean.OrderCarData mOrderCarData = new OrderCarBean.OrderCarData();
    /**
     * While true, setBlueToothWeight ignores scale readings. It is reset to false on each
     * showLayout and set to true by any manual weight input and by every saveUpdate(int) call.
     */
    public boolean enterWeightManually = false;
    /**
     * True only when the panel was opened through the one-argument showLayout. It blocks scale
     * readings and is reported back through onGoneClick.
     */
    private boolean mIsEdit = false;
    /**
     * Set once the operator types a price. A later mode switch then asks for history prices with
     * isAuto false, so the typed price is not overwritten. Chip taps do not set it.
     */
    private boolean priceIsEdit = false;
    private UserAppDefaultConfigBean.UserAppDefaultConfigData mDefaultConfigData = null;
    /**
     * Action code of the latest saveUpdate(int): 1 from guadan or the scale auto-order, 2 from
     * jiesuan, 3 from xiadan. It is kept in a field because the warning dialog's confirm path
     * reaches saveUpdate() with no argument.
     */
    private int payType = 0;

    private SPLBPlaceOrderAdapter placeOrderAdapter;
    private List<SPLBPlaceOrderData> placeOrderDataList;
    private CDTXDialog cdtxDialog;
    private ListDialog orderCarNotesDialog;
    private AdditiveDialog additiveDialog;

    /**
     * Rows shown below the inputs: fees (item type 1), deposits (type 2) and an optional tare row
     * (type 3). showAdditiveDepositList rebuilds them in that order. jisuan, saveUpdate and
     * nextChoice walk this list, not orderCarData's own lists.
     */
    private SPLBPlaceOrderAdditiveDepositAdapter orderCarAdditiveDepositAdapter;
    private List<OrderCarBean.OrderCarBaseMultiItemEntity> orderCarAdditiveDepositList;
    private ListDialog listDialog;

    /**
     * Two horizontal chip lists of past prices. lsjg is loaded without a buyer and lsjgBuyer with
     * the current buyer. Tapping a chip in either list sets the price.
     */
    private SPLBPlaceOrderLSJGAdapter lsjgAdapter;
    private List<HistoricalPriceBean.HistoricalPriceData> lsjgList;
    private SPLBPlaceOrderLSJGAdapter lsjgBuyerAdapter;
    private List<HistoricalPriceBean.HistoricalPriceData> lsjgBuyerList;

    /**
     * The recognition result passed to the two-argument showLayout. Only its price is read, to
     * decide whether history prices may auto-fill.
     */
    private DistinguishObj mDistinguishObj;
    RecyclerView place_order_recyclerview;
    LinearLayout layout_spld_place_order_layout;
    TextView layout_splb_place_order_buhuo;
    TextView layout_splb_place_order_xiadan;
    TextView layout_splb_place_order_guadan;
    TextView layout_splb_place_order_heji;
    TextView layout_splb_place_order_huokuan;
    TextView layout_splb_place_order_jiesuan;

    TextView layout_splb_place_order_title;
    TextView layout_splb_place_order_ajm;
    TextView layout_splb_place_order_azlm;
    public MainEditText layout_splb_place_order_met_weight;
    public MainEditText layout_splb_place_order_met_jianshu;
    public MainEditText layout_splb_place_order_met_price;
    public MainEditText layout_splb_place_order_met_buyer;
    TextView layout_splb_place_order_notes_et;

    /**
     * One keyboard is shared by every input. Each bindText call retargets it, and bindText(null,
     * null) detaches it, as the buyer field and showLayout do.
     */
    Keyboard layout_splb_place_order_keyboard;

    MaxRecyclerView layout_splb_place_order_additive_recyclerview;

    LinearLayout layout_splb_place_order_lsjg_layout;
    LinearLayout layout_splb_place_order_lsjg_buyer_layout;
    RecyclerView layout_splb_place_order_lsjg_recyclerview;
    RecyclerView layout_splb_place_order_lsjg_recyclerview_buyer;

    public SPLBPlaceOrderLayout(Context context) {
        super(context);
        init(context);
    }

    public SPLBPlaceOrderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SPLBPlaceOrderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates and binds the views first, because every later step uses the bound fields. It then
     * picks the action button by the logged-in user's type, wires the three adapters and all input
     * listeners, and creates the dialogs. No order data exists yet, so the listeners read
     * orderCarData only when they fire after showLayout.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(this.mContext).inflate(R.layout.layout_splb_place_order, this);
        ButterKnife.bind(this);

        UserBean.UserData userData = MySingleCase.getLoginInfo(mContext);
        // TYPE7 users get the xiadan button (pay type 3) and every other type gets jiesuan (pay
        // type 2), so exactly one of the two is visible.
        switch (TbUserType.getUserTypeByType(userData.type)) {
            case TYPE7:
                layout_splb_place_order_jiesuan.setVisibility(View.GONE);
                layout_splb_place_order_xiadan.setVisibility(View.VISIBLE);
                break;
            default:
                layout_splb_place_order_jiesuan.setVisibility(View.VISIBLE);
                layout_splb_place_order_xiadan.setVisibility(View.GONE);
                break;
        }

        placeOrderDataList = new ArrayList<>();
        placeOrderAdapter = new SPLBPlaceOrderAdapter(placeOrderDataList, layout_splb_place_order_keyboard);
        placeOrderAdapter.setHasStableIds(true);
        place_order_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        place_order_recyclerview.setAdapter(placeOrderAdapter);
        // Single-choice selection: every isChoice is cleared before the tapped item is marked, so
        // at most one item is highlighted.
        placeOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (SPLBPlaceOrderData placeOrderData : placeOrderDataList) {
                    placeOrderData.isChoice = false;
                }
                SPLBPlaceOrderData placeOrderData = placeOrderDataList.get(position);
                placeOrderData.isChoice = true;
                placeOrderAdapter.notifyDataSetChanged();
            }
        });
        // The adapter asks for a recount whenever its items change a value; the handler always
        // ends in jisuan.
        placeOrderAdapter.setOnNeedJSListener(new SPLBPlaceOrderAdapter.OnNeedJSListener() {
            @Override
            public void onNeedJS() {
                boolean isGJTouch = false;
                for (SPLBPlaceOrderData placeOrderData : placeOrderDataList) {
                    if (placeOrderData.type == 2) {
                        isGJTouch = true;
                        break;
                    }
                }
                jisuan();
            }
        });

        cdtxDialog = new CDTXDialog(mContext);
        // Confirming the warning dialog saves the line despite the order-judgment warning, using
        // the payType stored by the saveUpdate(int) call that opened it. Cancel leaves the line
        // unsaved and the panel open.
        cdtxDialog.setOnSubmit(new CDTXDialog.OnSubmit() {
            @Override
            public void onSubmit() {
                saveUpdate();
            }

            @Override
            public void onCancel() {

            }
        });

        orderCarAdditiveDepositList = new ArrayList<>();
        orderCarAdditiveDepositAdapter = new SPLBPlaceOrderAdditiveDepositAdapter(orderCarAdditiveDepositList);
        layout_splb_place_order_additive_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        orderCarAdditiveDepositAdapter.setHasStableIds(true);
        layout_splb_place_order_additive_recyclerview.setAdapter(orderCarAdditiveDepositAdapter);
        // The panel stays hidden until showLayout makes it visible.
        layout_spld_place_order_layout.setVisibility(GONE);
        // Only the pay-type view inside a row reports child clicks. For a fee row it flips payType
        // between 1 and 2; any other value is left unchanged.
        orderCarAdditiveDepositAdapter.addChildClickViewIds(R.id.item_splb_order_additive_pay_type);
        orderCarAdditiveDepositAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OrderCarBean.OrderCarBaseMultiItemEntity orderCarBaseMultiItemEntity = orderCarAdditiveDepositList.get(position);
                switch (orderCarBaseMultiItemEntity.getItemType()) {
                    case 1:
                        //附加费
                        if (view.getId() == R.id.item_splb_order_additive_pay_type) {
                            OrderCarBean.OrderCarAdditiveData orderCarAdditiveData = (OrderCarBean.OrderCarAdditiveData) orderCarBaseMultiItemEntity;
                            if (orderCarAdditiveData.payType == 1) {
                                orderCarAdditiveData.payType = 2;
                            } else if (orderCarAdditiveData.payType == 2) {
                                orderCarAdditiveData.payType = 1;
                            }
                            orderCarAdditiveDepositAdapter.notifyDataSetChanged();
                            // The flip moves the fee between paid-now and contained in jisuan.
                            // Example: buyer amount 100 and one fee of 5. With payType 1,
                            // priceGoods is 100 and the total is 105; with payType 2, priceGoods
                            // is 95 and the total is 100 (values before sswr rounding).
                            jisuan();
                        }
                        break;
                    case 2:
                        //押金
                        break;
                }
            }

        });
        orderCarAdditiveDepositAdapter.setmTouchListener(new SPLBPlaceOrderAdditiveDepositAdapter.MTouchListener() {
            @Override
            public void choice(int position) {
                for (OrderCarBean.OrderCarBaseMultiItemEntity orderCarBaseMultiItemEntity : orderCarAdditiveDepositList) {
                    orderCarBaseMultiItemEntity.isChoice = false;
                }
                OrderCarBean.OrderCarBaseMultiItemEntity orderCarBaseMultiItemEntity = orderCarAdditiveDepositList.get(position);
                orderCarBaseMultiItemEntity.isChoice = true;
                orderCarBaseMultiItemEntity.editIsStartScratch = true;
                orderCarAdditiveDepositAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onTouch(View view, int position) {
                view.requestFocus();
                OkLogger.e("选择了第：" + position + "个");
                OrderCarBean.OrderCarBaseMultiItemEntity orderCarBaseMultiItemEntity = orderCarAdditiveDepositList.get(position);
                layout_splb_place_order_met_weight.setChoiceView(false);
                layout_splb_place_order_met_jianshu.setChoiceView(false);
                layout_splb_place_order_met_price.setChoiceView(false);
                layout_splb_place_order_met_buyer.setChoiceView(false);
                layout_splb_place_order_keyboard.bindText((EditText) view, orderCarBaseMultiItemEntity.editIsStartScratch, new Keyboard.OnTextChange() {
                    @Override
                    public void onChange(String str) {
                        // Cleared on the first change, so only the first bind after a choice
                        // passes the flag as true.
                        orderCarBaseMultiItemEntity.editIsStartScratch = false;
                        //非数字输入不保存
                        try {
                            // Double.valueOf here is only a check. A string that does not parse,
                            // such as ".", throws and is not stored, while an empty string is
                            // stored as it is. jisuan runs in both cases.
                            if (!TextUtils.isEmpty(str)) {
                                Double.valueOf(str);
                            }
                            // Type 3 writes the tare price, type 2 the deposit count and type 1
                            // the fee rate. Each cast relies on the row's item type matching its
                            // class.
                            switch (orderCarBaseMultiItemEntity.getItemType()) {
                                case 3:
                                    //去皮
                                    OrderCarBean.OrderCarTareData orderCarTareData = (OrderCarBean.OrderCarTareData) orderCarBaseMultiItemEntity;
                                    orderCarTareData.tarePrice = str;
                                    break;
                                case 2:
                                    //押金
                                    OrderCarBean.OrderCarDepositData orderCarDepositData = (OrderCarBean.OrderCarDepositData) orderCarBaseMultiItemEntity;
                                    orderCarDepositData.depositNum = str;
                                    break;
                                case 1:
                                    //附加费
                                    OrderCarBean.OrderCarAdditiveData orderCarAdditiveData = (OrderCarBean.OrderCarAdditiveData) orderCarBaseMultiItemEntity;
                                    orderCarAdditiveData.priceTaxRate = str;
                                    break;
                            }
                        } catch (Exception e) {

                        }
                        jisuan();
                    }

                    @Override
                    public void onNext() {
                        nextChoice();
                    }
                });
                return false;
            }
        });

        // Chip taps go through setPrice(Double), so the tapped price replaces the current one
        // without setting priceIsEdit. A later mode switch may therefore still auto-fill over it.
        lsjgList = new ArrayList<>();
        lsjgAdapter = new SPLBPlaceOrderLSJGAdapter(lsjgList);
        LinearLayoutManager lsjgLinearLayoutManager = new LinearLayoutManager(mContext);
        lsjgLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layout_splb_place_order_lsjg_recyclerview.setLayoutManager(lsjgLinearLayoutManager);
        layout_splb_place_order_lsjg_recyclerview.setAdapter(lsjgAdapter);
        lsjgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HistoricalPriceBean.HistoricalPriceData historicalPriceData = lsjgList.get(position);
                setPrice(historicalPriceData.buyPrice);
            }
        });

        lsjgBuyerList = new ArrayList<>();
        lsjgBuyerAdapter = new SPLBPlaceOrderLSJGAdapter(lsjgBuyerList);
        LinearLayoutManager buyerLinearLayoutManager = new LinearLayoutManager(mContext);
        buyerLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layout_splb_place_order_lsjg_recyclerview_buyer.setLayoutManager(buyerLinearLayoutManager);
        layout_splb_place_order_lsjg_recyclerview_buyer.setAdapter(lsjgBuyerAdapter);
        lsjgBuyerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HistoricalPriceBean.HistoricalPriceData historicalPriceData = lsjgBuyerList.get(position);
                setPrice(historicalPriceData.buyPrice);
            }
        });

        // Touching the weight field counts as manual entry even before a key is pressed, which
        // stops scale readings from overwriting it.
        layout_splb_place_order_met_weight.setOnLayoutClickListener(new MainEditText.OnLayoutClickListener() {
            @Override
            public void click(View view) {
                enterWeightManually = true;
            }
        });
        // Each of the four main inputs follows the same pattern when chosen: clear the row
        // highlights, unhighlight the other inputs, then rebind the shared keyboard with this
        // field's own change handler.
        layout_splb_place_order_met_weight.setOnChoiceClickListener(new MainEditText.OnChoiceClickListener() {
            @Override
            public void click(EditText editText) {
                for (OrderCarBean.OrderCarBaseMultiItemEntity orderCarBaseMultiItemEntity : orderCarAdditiveDepositList) {
                    orderCarBaseMultiItemEntity.isChoice = false;
                }
                orderCarAdditiveDepositAdapter.notifyDataSetChanged();
                layout_splb_place_order_met_jianshu.setChoiceView(false);
                layout_splb_place_order_met_price.setChoiceView(false);
                layout_splb_place_order_met_buyer.setChoiceView(false);
                layout_splb_place_order_keyboard.bindText(editText, true, new Keyboard.OnTextChange() {
                    @Override
                    public void onChange(String str) {
                        enterWeightManually = true;
                        setWeight(str);
                    }

                    @Override
                    public void onNext() {
                        nextChoice();
                    }
                });
            }

            @Override
            public void clearContent() {
                // Clearing stores 0 rather than null, so the weight still counts as entered for
                // the null check in saveUpdate(int).
                orderCarData.buyWeightInput = 0d;
                jisuan();
            }
        });
        layout_splb_place_order_met_jianshu.setOnChoiceClickListener(new MainEditText.OnChoiceClickListener() {
            @Override
            public void click(EditText editText) {
                for (OrderCarBean.OrderCarBaseMultiItemEntity orderCarBaseMultiItemEntity : orderCarAdditiveDepositList) {
                    orderCarBaseMultiItemEntity.isChoice = false;
                }
                orderCarAdditiveDepositAdapter.notifyDataSetChanged();
                layout_splb_place_order_met_weight.setChoiceView(false);
                layout_splb_place_order_met_price.setChoiceView(false);
                layout_splb_place_order_met_buyer.setChoiceView(false);
                layout_splb_place_order_keyboard.bindText(editText, true, new Keyboard.OnTextChange() {
                    @Override
                    public void onChange(String str) {
                        // Every deposit row's count is overwritten with the typed piece count
                        // before setJianShu runs, so deposits follow the pieces. setJianShu's
                        // jisuan then recomputes the deposit totals.
                        if (orderCarAdditiveDepositList.size() > 0) {
                            for (OrderCarBean.OrderCarBaseMultiItemEntity orderCarBaseMultiItemEntity : orderCarAdditiveDepositList) {
                                switch (orderCarBaseMultiItemEntity.getItemType()) {
                                    case 2:
                                        //押金
                                        OrderCarBean.OrderCarDepositData orderCarDepositData = (OrderCarBean.OrderCarDepositData) orderCarBaseMultiItemEntity;
                                        orderCarDepositData.depositNum = str;
                                        break;
                                }
                            }
                        }
                        setJianShu(str);
                    }

                    @Override
                    public void onNext() {
                        nextChoice();
                    }
                });
            }

            @Override
            public void clearContent() {
                // As with weight, clearing stores 0 rather than null, so the piece count passes
                // the saveUpdate(int) check.
                orderCarData.buyWarehousingNum = 0d;
                jisuan();
            }
        });
        layout_splb_place_order_met_price.setOnChoiceClickListener(new MainEditText.OnChoiceClickListener() {
            @Override
            public void click(EditText editText) {
                for (OrderCarBean.OrderCarBaseMultiItemEntity orderCarBaseMultiItemEntity : orderCarAdditiveDepositList) {
                    orderCarBaseMultiItemEntity.isChoice = false;
                }
                orderCarAdditiveDepositAdapter.notifyDataSetChanged();
                layout_splb_place_order_met_weight.setChoiceView(false);
                layout_splb_place_order_met_jianshu.setChoiceView(false);
                layout_splb_place_order_met_buyer.setChoiceView(false);
                layout_splb_place_order_keyboard.bindText(editText, true, new Keyboard.OnTextChange() {
                    @Override
                    public void onChange(String str) {
                        // Marks the price as typed, so later mode switches do not auto-fill a
                        // history price over it.
                        priceIsEdit = true;
                        setPrice(str);
                    }

                    @Override
                    public void onNext() {
                        nextChoice();
                    }
                });
            }

            @Override
            public void clearContent() {
                // Clearing leaves a price of 0, which saveUpdate(int) accepts because only null is
                // refused.
                orderCarData.buyPrice = 0d;
                jisuan();
            }
        });
        layout_splb_place_order_met_buyer.setOnChoiceClickListener(new MainEditText.OnChoiceClickListener() {
            @Override
            public void click(EditText editText) {
                for (OrderCarBean.OrderCarBaseMultiItemEntity orderCarBaseMultiItemEntity : orderCarAdditiveDepositList) {
                    orderCarBaseMultiItemEntity.isChoice = false;
                }
                orderCarAdditiveDepositAdapter.notifyDataSetChanged();
                layout_splb_place_order_met_weight.setChoiceView(false);
                layout_splb_place_order_met_jianshu.setChoiceView(false);
                layout_splb_place_order_met_price.setChoiceView(false);
                // The buyer is picked from a list rather than typed, so the keyboard is detached
                // before the dialog opens.
                layout_splb_place_order_keyboard.bindText(null, null);
                listDialog.showDialog(7);
            }

            @Override
            public void clearContent() {
                // Clearing looks up an empty username and leaves the field text alone. The reply
                // still replaces the buyer, recomputes the amounts and reloads the buyer's
                // history.
                getByUsername("", false);
            }
        });
        // listDialog is created after the buyer listener above that uses it. That order works
        // because the listener reads the field only when clicked.
        listDialog = new ListDialog(mContext);
        listDialog.setOnItemClick(new ListDialog.OnItemClick() {
            @Override
            public void OnItemClickListener(int index, ListData listData, int type, List<ListData> pData) {
                // Picking a name asks the server for that user. The name appears in the field only
                // once the reply arrives.
                getByUsername(listData.content, true);
            }
        });

        orderCarNotesDialog = new ListDialog(mContext);
        orderCarNotesDialog.setOnItemClick(new ListDialog.OnItemClick() {
            @Override
            public void OnItemClickListener(int index, ListData listData, int type, List<ListData> pData) {
                // The notes text shows the placeholder 添加备注 when empty and otherwise the note with
                // a 备注： prefix, the same format showLayout uses.
                orderCarData.notesContent = listData.content;
                layout_splb_place_order_notes_et.setText(TextUtils.isEmpty(orderCarData.notesContent) ? "添加备注" : "备注：" + orderCarData.notesContent);
            }
        });
        additiveDialog = new AdditiveDialog(mContext);
        // After the dialog edits additiveList, the rows are rebuilt from it and the amounts are
        // recomputed.
        additiveDialog.setOnSubmitClick(new AdditiveDialog.OnSubmitClick() {
            @Override
            public void onSubmitLisener() {
                showAdditiveDepositList();
                jisuan();
            }
        });
    }

    /**
     * Stores the parsed weight. When the product has a positive warehousingWeight, it also derives
     * the piece count from the weight through MyJiSuan.chu and writes it into the pieces field;
     * otherwise the pieces stay as they were. It ends in jisuan and does nothing before
     * showLayout.
     */
    public void setWeight(String weight) {
        if (orderCarData == null) {
            return;
        }
        orderCarData.buyWeightInput = MyJiSuan.stringToDoubleNull(layout_splb_place_order_met_weight.setTextResult(weight));
        double zsl = orderCarData.buyWeightInput == null ? 0 : orderCarData.buyWeightInput;
        double jsl = orderCarData.buyWarehousingNum == null ? 0 : orderCarData.buyWarehousingNum;
        SPLBProductBean.SPLBProductData productData = orderCarData.product;
        if (productData.warehousingWeight != null && productData.warehousingWeight > 0) {
            orderCarData.buyWarehousingNum = MyJiSuan.chu(zsl, productData.warehousingWeight, 2, 4);
            layout_splb_place_order_met_jianshu.setTextResult(MyJiSuan.doubleTrans(orderCarData.buyWarehousingNum));
        }
        jisuan();
    }

    /**
     * Mirror of setWeight: stores the count and, with a positive product warehousingWeight,
     * derives the weight through MyJiSuan.cheng and shows it. Neither setter calls the other, so
     * the two fields never update each other in a loop.
     */
    public void setJianShu(String jiansu) {
        if (orderCarData == null) {
            return;
        }
        orderCarData.buyWarehousingNum = MyJiSuan.stringToDoubleNull(layout_splb_place_order_met_jianshu.setTextResult(jiansu));
        double zsl = orderCarData.buyWeightInput == null ? 0 : orderCarData.buyWeightInput;
        double jsl = orderCarData.buyWarehousingNum == null ? 0 : orderCarData.buyWarehousingNum;
        SPLBProductBean.SPLBProductData productData = orderCarData.product;
        if (productData.warehousingWeight != null && productData.warehousingWeight > 0) {
            orderCarData.buyWeightInput = MyJiSuan.cheng(jsl, productData.warehousingWeight, 2, 4);
            layout_splb_place_order_met_weight.setTextResult(MyJiSuan.doubleTrans(orderCarData.buyWeightInput));
        }
        jisuan();
    }

    /**
     * Public entry for a price string. The value parsed is the string returned by the field's
     * setTextResult, so the stored price follows what the field shows.
     */
    public void setPrice(String price) {
        if (orderCarData == null) {
            return;
        }
        orderCarData.buyPrice = MyJiSuan.stringToDoubleNull(layout_splb_place_order_met_price.setTextResult(price));
        jisuan();
    }

    /**
     * Used by history chips and auto-fill. It sets the field's default text rather than a typed
     * result. A null price empties the field and sets buyPrice to null, which saveUpdate(int) then
     * refuses. There is no null guard on orderCarData.
     */
    private void setPrice(Double price) {
        if (price == null) {
            layout_splb_place_order_met_price.setInputDefault("");
        } else {
            layout_splb_place_order_met_price.setInputDefault(MyJiSuan.doubleTrans(price));
        }
        orderCarData.buyPrice = price;
        jisuan();
    }

    /**
     * Opens the panel to edit an existing line. mIsEdit becomes true, so scale readings are
     * ignored.
     */
    public void showLayout(OrderCarBean.OrderCarData orderCarData) {
        showLayout(orderCarData, null, true);
    }

    /**
     * Opens the panel for a new entry with an optional recognition result. Scale readings apply.
     */
    public void showLayout(OrderCarBean.OrderCarData orderCarData, DistinguishObj distinguishObj) {
        showLayout(orderCarData, distinguishObj, false);
    }

    /**
     * Resets the per-session state, adopts orderCarData as the shared working object, applies the
     * config visibility, picks the selling mode and the first focused input, snapshots the data,
     * fills all fields, normalises the fee and deposit strings, builds the rows, recomputes and
     * finally loads history prices. The object is changed in place, so the caller's instance
     * reflects every later edit.
     */
    private void showLayout(OrderCarBean.OrderCarData orderCarData, DistinguishObj distinguishObj, boolean isEdit) {
        // Setting makeZeroNum to the threshold lets the scale place one automatic order in this
        // session.
        makeZeroNum = SPLBFragment.makeZeroNumWD;
        priceIsEdit = false;
        mIsEdit = isEdit;
        mDistinguishObj = distinguishObj;
        this.orderCarData = orderCarData;
        buyerUserData = orderCarData.buyerUser;
        mDefaultConfigData = MySingleCase.getLoginInfo(mContext).defaultConfig;
        orderCarAdditiveDepositAdapter.setUserAppDefaultConfigData(mDefaultConfigData);
        layout_splb_place_order_lsjg_layout.setVisibility(mDefaultConfigData.allHisPriceOpen ? VISIBLE : GONE);
        layout_splb_place_order_lsjg_buyer_layout.setVisibility(mDefaultConfigData.buyerHisPriceOpen ? VISIBLE : GONE);
        enterWeightManually = false;
        scaleFilled = false;
        // The listener sees the data before any field is filled and before the list defaults below
        // are added.
        if (showLayoutListener != null) {
            showLayoutListener.onShowLayout(this.orderCarData);
        }

        layout_splb_place_order_met_weight.setChoiceView(false);
        layout_splb_place_order_met_jianshu.setChoiceView(false);
        layout_splb_place_order_met_price.setChoiceView(false);
        layout_splb_place_order_met_buyer.setChoiceView(false);
        layout_splb_place_order_keyboard.bindText(null, null);
        layout_spld_place_order_layout.setVisibility(VISIBLE);
        layout_splb_place_order_ajm.setText("按" + this.orderCarData.buyWarehousingUnit + "卖");
        layout_splb_place_order_azlm.setText("按" + this.orderCarData.buyWeightUnit + "卖");
        boolean isTouch = false;
        if (this.orderCarData.additiveList == null) {
            this.orderCarData.additiveList = new ArrayList<>();
        }
        // In weight mode, the pieces input is focused first when the line has a non-zero
        // warehousingWeight or a per-piece fee (AdditiveType.TYPE2); otherwise weight is focused
        // first. Any buyIsWhole other than 1 is treated as piece mode, with pieces focused.
        if (this.orderCarData.buyIsWhole == 1) {
            if (this.orderCarData.warehousingWeight != null && this.orderCarData.warehousingWeight != 0) {
                layout_splb_place_order_met_jianshu.setChoiceView(true);
            } else {
                isTouch = false;
                for (OrderCarBean.OrderCarAdditiveData orderCarAdditiveData : this.orderCarData.additiveList) {
                    if (orderCarAdditiveData.additiveType == AdditiveType.TYPE2.getType()) {
                        isTouch = true;
                    }
                }
                if (isTouch) {
                    layout_splb_place_order_met_jianshu.setChoiceView(true);
                } else {
                    layout_splb_place_order_met_weight.setChoiceView(true);
                }
            }
            choiceSellerType(1);
        } else {
            layout_splb_place_order_met_jianshu.setChoiceView(true);
            choiceSellerType(2);
        }
        // The snapshot is taken here: after the list defaults and mode choice, but before the
        // buyer name is copied and before the fee and deposit strings are reformatted below.
        mOrderCarData = MySingleCase.getGson().fromJson(MySingleCase.getGson().toJson(this.orderCarData), OrderCarBean.OrderCarData.class);
        layout_splb_place_order_met_buyer.setTextResult1(buyerUserData.username);
        this.orderCarData.buyerUsername = buyerUserData.username;
        this.orderCarData.buyerUserId = buyerUserData.id;
        // Example: seller A, batch 3, specs 大 and product 苹果 with no id give 为A第3批次大苹果开单; with an
        // id the suffix is 改单.
        String title = "为" + this.orderCarData.sellerName + "第" + this.orderCarData.batchNo + "批次" + this.orderCarData.specs + this.orderCarData.productName + (this.orderCarData.id == null ? "开单" : "改单");
        layout_splb_place_order_title.setText(title);
        EventBus.getDefault().post(new SpeechContentEvent(this.orderCarData.specs + this.orderCarData.productName));
        // Weight and pieces show empty text for both null and zero. Price shows empty text only
        // for null, so a zero price is shown as 0.
        layout_splb_place_order_met_weight.setDefaultMsg(this.orderCarData.buyWeightInput != null && this.orderCarData.buyWeightInput != 0 ? this.orderCarData.buyWeightInput == 0 ? "" : MyJiSuan.doubleTrans(this.orderCarData.buyWeightInput) + "" : "", this.orderCarData.buyWeightUnit);
        layout_splb_place_order_met_jianshu.setDefaultMsg(this.orderCarData.buyWarehousingNum != null && this.orderCarData.buyWarehousingNum != 0 ? this.orderCarData.buyWarehousingNum == 0 ? "" : MyJiSuan.doubleTrans(this.orderCarData.buyWarehousingNum) + "" : "", this.orderCarData.buyWarehousingUnit);
        layout_splb_place_order_met_price.setDefaultMsg(this.orderCarData.buyPrice == null ? "" : MyJiSuan.doubleTrans(this.orderCarData.buyPrice), "元");
        layout_splb_place_order_met_buyer.setDefaultMsg(this.orderCarData.buyerUsername, "");
        layout_splb_place_order_huokuan.setText(MyJiSuan.doubleTrans(this.orderCarData.priceGoods));
        layout_splb_place_order_heji.setText(MyJiSuan.doubleTrans(this.orderCarData.priceTotal));
        layout_splb_place_order_notes_et.setText(TextUtils.isEmpty(this.orderCarData.notesContent) ? "添加备注" : "备注：" + this.orderCarData.notesContent);


        if (this.orderCarData.depositList == null) {
            this.orderCarData.depositList = new ArrayList<>();
        }
        // Fee rates and deposit prices are rewritten through doubleTrans so the row text is
        // uniform. Each string must parse as a Double here, or showLayout throws.
        for (OrderCarBean.OrderCarAdditiveData orderCarAdditiveData : this.orderCarData.additiveList) {
            orderCarAdditiveData.priceTaxRate = MyJiSuan.doubleTrans(Double.valueOf(orderCarAdditiveData.priceTaxRate));
        }
        for (OrderCarBean.OrderCarDepositData orderCarDepositData : this.orderCarData.depositList) {
            orderCarDepositData.projectPrice = MyJiSuan.doubleTrans(Double.valueOf(orderCarDepositData.projectPrice));
        }
        showAdditiveDepositList();
        jisuan();

        // History auto-fill is allowed only for a new line (no id) that opened without a non-zero
        // price and without a recognised price. Every other case loads the lists with isAuto
        // false.
        if (this.orderCarData.id == null) {
            if (mOrderCarData.buyPrice != null && orderCarData.buyPrice != 0) {
                getHistoricalPriceList(false, orderCarData);
            } else {
                if (mDistinguishObj == null) {
                    getHistoricalPriceList(true, orderCarData);
                } else {
                    if (TextUtils.isEmpty(mDistinguishObj.price)) {
                        getHistoricalPriceList(true, orderCarData);
                    } else {
                        getHistoricalPriceList(false, orderCarData);
                    }
                }
            }
        } else {
            getHistoricalPriceList(false, orderCarData);
        }
    }

    /**
     * Builds the rows from the order's lists, when the panel opens and after the additive dialog
     * changes them.
     */
    private void showAdditiveDepositList() {
        // The list is rebuilt from scratch each time: fees first, then deposits, then a tare row
        // when tarePrice is positive. nextChoice steps through the rows in this order.
        orderCarAdditiveDepositList.clear();
        orderCarAdditiveDepositList.addAll(this.orderCarData.additiveList);
        orderCarAdditiveDepositList.addAll(this.orderCarData.depositList);
        if (this.orderCarData.tarePrice > 0) {
            // Tare row arguments: label, hint, current price text, a weight-per-piece unit such as
            // 斤/件, then the stored amount, weight and weight unit.
            OrderCarBean.OrderCarTareData orderCarTareData = new OrderCarBean.OrderCarTareData("去皮", "请输入", MyJiSuan.doubleTrans(this.orderCarData.tarePrice), this.orderCarData.buyWeightUnit + "/" + this.orderCarData.buyWarehousingUnit, this.orderCarData.tareAmount, this.orderCarData.tareWeight, this.orderCarData.buyWeightUnit);
            orderCarAdditiveDepositList.add(orderCarTareData);
        }
        orderCarAdditiveDepositAdapter.setNewData(orderCarAdditiveDepositList);
        orderCarAdditiveDepositAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the panel's buttons, called with the clicked view. Every branch except buhuo and
     * cancel reads orderCarData, so those branches must follow showLayout.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            // Switches to weight mode. Pieces are focused when the line has a per-piece fee,
            // weight otherwise. The button text is spoken, buyIsWhole is set to 1 and history
            // reloads; it auto-fills only if no price has been typed.
            case R.id.layout_splb_place_order_azlm:
                for (OrderCarBean.OrderCarBaseMultiItemEntity orderCarBaseMultiItemEntity : orderCarAdditiveDepositList) {
                    orderCarBaseMultiItemEntity.isChoice = false;
                }
                orderCarAdditiveDepositAdapter.notifyDataSetChanged();
                boolean isTouch = false;
                for (OrderCarBean.OrderCarAdditiveData orderCarAdditiveData : orderCarData.additiveList) {
                    if (orderCarAdditiveData.additiveType == AdditiveType.TYPE2.getType()) {
                        isTouch = true;
                    }
                }
                if (isTouch) {
                    layout_splb_place_order_met_jianshu.setChoiceView(true);
                    layout_splb_place_order_met_weight.setChoiceView(false);
                } else {
                    layout_splb_place_order_met_jianshu.setChoiceView(false);
                    layout_splb_place_order_met_weight.setChoiceView(true);
                }
                layout_splb_place_order_met_price.setChoiceView(false);
                layout_splb_place_order_met_buyer.setChoiceView(false);
                EventBus.getDefault().post(new SpeechContentEvent(layout_splb_place_order_azlm.getText().toString()));
                choiceSellerType(1);
                orderCarData.buyIsWhole = 1;
                getHistoricalPriceList(!priceIsEdit, orderCarData);
                jisuan();
                break;
            // Switches to piece mode. buyIsWhole is set before the history request, so the request
            // carries the new mode.
            case R.id.layout_splb_place_order_ajm:
                for (OrderCarBean.OrderCarBaseMultiItemEntity orderCarBaseMultiItemEntity : orderCarAdditiveDepositList) {
                    orderCarBaseMultiItemEntity.isChoice = false;
                }
                orderCarAdditiveDepositAdapter.notifyDataSetChanged();
                layout_splb_place_order_met_jianshu.setChoiceView(true);
                layout_splb_place_order_met_weight.setChoiceView(false);
                layout_splb_place_order_met_price.setChoiceView(false);
                layout_splb_place_order_met_buyer.setChoiceView(false);
                EventBus.getDefault().post(new SpeechContentEvent(layout_splb_place_order_ajm.getText().toString()));
                choiceSellerType(2);
                orderCarData.buyIsWhole = 2;
                jisuan();
                getHistoricalPriceList(!priceIsEdit, orderCarData);
                break;
            case R.id.layout_splb_place_order_notes_import:
                orderCarNotesDialog.showDialog(9, "", orderCarData.notesContent);
                break;
            case R.id.layout_splb_place_order_buhuo:
                Toast.makeText(mContext, "暂未开放", Toast.LENGTH_SHORT).show();
                break;
            // Hides the panel without saving. orderCarData keeps any edits made so far, since the
            // object is changed in place.
            case R.id.layout_splb_place_order_cancel:
                layout_spld_place_order_layout.setVisibility(GONE);
                if (onGone != null) {
                    onGone.closeLayout();
                }
                break;
            // Pay types: guadan 1, jiesuan 2, xiadan 3. Each reaches onGoneClick unchanged.
            case R.id.layout_splb_place_order_guadan:
                saveUpdate(1);
                break;
            case R.id.layout_splb_place_order_xiadan:
                saveUpdate(3);
                break;
            case R.id.layout_splb_place_order_jiesuan:
                // A line already tied to a pending cashier order (orderSaleId set) cannot be
                // settled on its own.
                if (orderCarData.orderSaleId != null) {
                    Toast.makeText(mContext, "当前商品已关联待收银订单，不能单独进行结算", Toast.LENGTH_SHORT).show();
                } else {
                    saveUpdate(2);
                }
                break;
            case R.id.layout_splb_place_order_xgfjf:
                additiveDialog.showDialog(orderCarData.additiveList);
                break;
        }
    }

    /**
     * Recomputes every derived amount from orderCarData's price, count and weight plus the rows,
     * in this order: tare, net weight, goods amounts, fees (one fee type uses the goods amount),
     * deposits, then totals. Null inputs count as 0. Results go into orderCarData and the row
     * objects, and both on-screen totals refresh. There is no null guard, so showLayout must run
     * first.
     */
    public void jisuan() {
        // weissLoss is the unit price, buyPrice, throughout this method.
        Double weissLoss = orderCarData.buyPrice == null ? 0 : orderCarData.buyPrice;
        Double buyWarehousingNum = orderCarData.buyWarehousingNum == null ? 0 : orderCarData.buyWarehousingNum;
        Double buyWeightInput = orderCarData.buyWeightInput == null ? 0 : orderCarData.buyWeightInput;
        boolean isContainFee = false;//是否含费
        Double tarePrice = 0d;
        Double tareAmount = 0d;
        Double tareWeight = 0d;
        if (orderCarAdditiveDepositList != null && orderCarAdditiveDepositList.size() > 0) {
            for (MultiItemEntity multiItemEntity : orderCarAdditiveDepositList) {
                switch (multiItemEntity.getItemType()) {
                    // Tare weight is pieces × tare price in both cases; tare money, tare weight ×
                    // unit price, is set only in the ZLS case. Example: 10 pieces at tare price
                    // 0.5 give tareW = sswr(5.0), and at unit price 4 in ZLS, tareA = sswr(tareW ×
                    // 4). A tare price that does not parse leaves both at 0.
                    case 3:
                        OrderCarBean.OrderCarTareData tareData = (OrderCarBean.OrderCarTareData) multiItemEntity;
                        double tareA = 0;
                        double tareW = 0;
                        try {
                            tarePrice = TextUtils.isEmpty(tareData.tarePrice) ? 0d : Double.valueOf(tareData.tarePrice);
                            switch (IsWholeType.getByType(orderCarData.buyIsWhole)) {
                                case ZLS:
                                    tareW = MyJiSuan.sswr(buyWarehousingNum * tarePrice);
                                    tareA = MyJiSuan.sswr(tareW * weissLoss);
                                    break;
                                case JSS:
                                    tareW = MyJiSuan.sswr(buyWarehousingNum * tarePrice);
                                    break;
                            }
                        } catch (Exception e) {
                        }
                        tareData.tareMoney = tareA;
                        tareData.tareWeight = tareW;
                        tareAmount = MyJiSuan.jqJia(tareAmount, tareData.tareMoney);
                        tareWeight = MyJiSuan.jqJia(tareWeight, tareW);
                        break;
                }
            }
        }
        // These totals come only from the rows, so with no tare row the tare price, amount and
        // weight all become 0.
        orderCarData.tarePrice = tarePrice;
        orderCarData.tareAmount = tareAmount;
        orderCarData.tareWeight = tareWeight;
        // buyWeight comes from the input weight and tareWeight through MyJiSuan.jqJian, then is
        // clamped so it never goes below 0.
        orderCarData.buyWeight = MyJiSuan.jqJian(buyWeightInput, orderCarData.tareWeight);
        if (orderCarData.buyWeight < 0) {
            orderCarData.buyWeight = 0d;
        }
        Double sellerPriceReal = 0d;//(商品)卖家结算金额
        Double buyPriceReal = 0d;//(商品)买家结算金额
        // Weight mode prices the net weight and piece mode prices the piece count. The seller
        // amount uses the plain cheng; the buyer amount uses the overload that also takes
        // buyerUserData and CountType.TYPE1, so the two can differ by buyer. Any other mode leaves
        // both at 0.
        if (orderCarData.buyIsWhole == 1) {
            sellerPriceReal = MyJiSuan.cheng(orderCarData.buyWeight, weissLoss);
            buyPriceReal = MyJiSuan.cheng(orderCarData.buyWeight, weissLoss, buyerUserData, CountType.TYPE1.getType());
        } else if (orderCarData.buyIsWhole == 2) {
            sellerPriceReal = MyJiSuan.cheng(buyWarehousingNum, weissLoss);
            buyPriceReal = MyJiSuan.cheng(buyWarehousingNum, weissLoss, buyerUserData, CountType.TYPE1.getType());
        }

        Double priceAdditive = 0d;//附加费
        Double priceDeposit = 0d;//还押金
        Double priceAdditivePayNow = 0d;//附加费现金
        Double priceAdditiveContain = 0d;//含在货款中的附加费
        if (orderCarAdditiveDepositList != null && orderCarAdditiveDepositList.size() > 0) {
            for (MultiItemEntity multiItemEntity : orderCarAdditiveDepositList) {
                switch (multiItemEntity.getItemType()) {
                    case 1:
                        OrderCarBean.OrderCarAdditiveData orderCarAdditiveData = (OrderCarBean.OrderCarAdditiveData) multiItemEntity;
                        // TYPE4 uses buyPriceReal from above, which is why goods amounts are
                        // computed before fees.
                        switch (AdditiveType.fromTypeName(orderCarAdditiveData.additiveType)) {
                            case TYPE1:
                                //按生鲜重量算
                                orderCarAdditiveData.moneyTaxRateTotal = MyJiSuan.cheng(MyJiSuan.stringToDouble(orderCarAdditiveData.priceTaxRate), orderCarData.buyWeight, buyerUserData, CountType.TYPE2.getType());
                                break;
                            case TYPE2:
                                //按件数算
                                orderCarAdditiveData.moneyTaxRateTotal = MyJiSuan.cheng(MyJiSuan.stringToDouble(orderCarAdditiveData.priceTaxRate), buyWarehousingNum, buyerUserData, CountType.TYPE2.getType());
                                break;
                            case TYPE3:
                                //按次算
                                orderCarAdditiveData.moneyTaxRateTotal = MyJiSuan.cheng(MyJiSuan.stringToDouble(orderCarAdditiveData.priceTaxRate), 1d, buyerUserData, CountType.TYPE2.getType());
                                break;
                            case TYPE4:
                                //按总金额算
                                orderCarAdditiveData.moneyTaxRateTotal = MyJiSuan.cheng(MyJiSuan.stringToDouble(orderCarAdditiveData.priceTaxRate), buyPriceReal, buyerUserData, CountType.TYPE2.getType());
                                break;
                        }
                        // Fees with payType 1 count as paid now; payType 2 fees count as contained
                        // and set isContainFee. Both kinds are added to priceAdditive.
                        if (orderCarAdditiveData.payType == 1) {
                            priceAdditivePayNow = MyJiSuan.sswr(priceAdditivePayNow + orderCarAdditiveData.moneyTaxRateTotal);
                        } else if (orderCarAdditiveData.payType == 2) {
                            priceAdditiveContain = MyJiSuan.sswr(priceAdditiveContain + orderCarAdditiveData.moneyTaxRateTotal);
                            isContainFee = true;
                        }
                        priceAdditive = MyJiSuan.sswr(priceAdditive + orderCarAdditiveData.moneyTaxRateTotal);
                        break;
                    case 2:
                        // A deposit count that is empty or does not parse counts as 0. The row
                        // total comes from its projectPrice and that count.
                        OrderCarBean.OrderCarDepositData orderCarDepositData = (OrderCarBean.OrderCarDepositData) multiItemEntity;
                        double num = 0;
                        if (!TextUtils.isEmpty(orderCarDepositData.depositNum)) {
                            try {
                                num = Double.valueOf(orderCarDepositData.depositNum);
                            } catch (Exception e) {
                            }
                        }
                        orderCarDepositData.depositTotalMoney = MyJiSuan.cheng(MyJiSuan.stringToDouble(orderCarDepositData.projectPrice), num, 2, 4);
                        priceDeposit = MyJiSuan.sswr(priceDeposit + orderCarDepositData.depositTotalMoney);
                        break;
                }
            }
            // The rows display the amounts just written into them, so the adapter is refreshed.
            orderCarAdditiveDepositAdapter.notifyDataSetChanged();
        }

        orderCarData.isContainFee = isContainFee;
        orderCarData.priceAdditive = priceAdditive;
        orderCarData.priceDeposit = priceDeposit;
        // Contained fees come out of the goods amount on both sides. Example: buyer amount 100,
        // seller amount 98 and a contained fee of 5 give priceGoods 95, seller goods 93 and
        // priceGoodsLc 2, before sswr rounding.
        Double priceGoods = MyJiSuan.sswr(buyPriceReal - priceAdditiveContain);
        Double sellerPriceGoodsReal = MyJiSuan.sswr(sellerPriceReal - priceAdditiveContain);
        layout_splb_place_order_huokuan.setText(MyJiSuan.doubleTrans(priceGoods));
        orderCarData.priceGoods = priceGoods;
        //商品-卖家实际可结算金额(不含服务费)
        orderCarData.priceGoodsSeller = sellerPriceGoodsReal;
        //商品-利差
        orderCarData.priceGoodsLc = MyJiSuan.sswr(priceGoods - sellerPriceGoodsReal);
        //毛重（按斤卖）||件数（按件卖）
        if (orderCarData.buyIsWhole == 1) {
            //毛重-卖家结算单价
            if (orderCarData.buyWeight > 0) {
                // The seller unit price is the seller goods amount over the net weight. For
                // example, 93 over 31 gives 3. A weight of 0 yields 0 instead of dividing.
                orderCarData.buyPriceSeller = MyJiSuan.sswr(sellerPriceGoodsReal / orderCarData.buyWeight);
            } else {
                orderCarData.buyPriceSeller = 0d;
            }
        } else if (orderCarData.buyIsWhole == 2) {
            //件数-卖家结算单价
            if (buyWarehousingNum > 0) {
                // Piece mode divides by the piece count instead, with the same guard against 0.
                orderCarData.buyPriceSeller = MyJiSuan.sswr(sellerPriceGoodsReal / buyWarehousingNum);
            } else {
                orderCarData.buyPriceSeller = 0d;
            }
        }
        // The total adds goods, all fees and deposits. Example: goods 95, fees 5 and deposits 10
        // give 110 before sswr. A contained fee is thus taken out of goods and added back through
        // priceAdditive, so it leaves the total unchanged.
        Double priceTotal = 0d;
        priceTotal += orderCarData.priceGoods;
        priceTotal += orderCarData.priceAdditive;
        priceTotal += orderCarData.priceDeposit;
        priceTotal = MyJiSuan.sswr(priceTotal);
        orderCarData.priceTotal = priceTotal;
        layout_splb_place_order_heji.setText(MyJiSuan.doubleTrans(orderCarData.priceTotal));
    }

    /**
     * Time of the last accepted saveUpdate(int). Refused taps do not move it.
     */
    private long firstTime = 0;

    /**
     * Example: a tap at time t is accepted, and a tap at t+600 ms is refused. A tap at t+1100 ms
     * passes because firstTime stayed at t. An accepted call checks that the mode's quantity, a
     * price and a buyer are set, where 0 passes and only null fails, then asks the server to judge
     * the order before saving.
     */
    public void saveUpdate(int type) {
        long curTime = System.currentTimeMillis();
        if (curTime - firstTime < 1000) {
            Toast.makeText(mContext, "请勿重复点击", Toast.LENGTH_SHORT).show();
            return;
        }
        firstTime = curTime;
        // Set before validation, so even a save that is then refused stops further scale writes.
        enterWeightManually = true;
        if (orderCarData.buyIsWhole == 1) {
            if (orderCarData.buyWeightInput == null) {
                Toast.makeText(mContext, "此商品按重量出售，请输入重量", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (orderCarData.buyIsWhole == 2) {
            if (orderCarData.buyWarehousingNum == null) {
                Toast.makeText(mContext, "此商品按件出售,请输入件数", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (orderCarData.buyPrice == null) {
            Toast.makeText(mContext, "请输入单价", Toast.LENGTH_SHORT).show();
            return;
        }
        if (orderCarData.buyerUserId == null) {
            Toast.makeText(mContext, "请选择买家", Toast.LENGTH_SHORT).show();
            return;
        }
        if (orderCarAdditiveDepositList.size() > 0) {
            for (MultiItemEntity multiItemEntity : orderCarAdditiveDepositList) {
                switch (multiItemEntity.getItemType()) {
                    case 1:
                        OrderCarBean.OrderCarAdditiveData orderCarAdditiveData = (OrderCarBean.OrderCarAdditiveData) multiItemEntity;
                        double priceTaxRate = 0;
                        try {
                            priceTaxRate = Double.valueOf(orderCarAdditiveData.priceTaxRate);
                        } catch (Exception e) {

                        }
                        switch (AdditiveType.fromTypeName(orderCarAdditiveData.additiveType)) {
                            case TYPE1:
                                //按生鲜重量算
                                if (orderCarData.buyWeightInput == null && priceTaxRate > 0) {
                                }
                                break;
                            case TYPE2:
                                //按件数算
                                if (orderCarData.buyWarehousingNum == null && priceTaxRate > 0) {
                                }
                                break;
                        }
                        break;
                    case 3:
                        OrderCarBean.OrderCarTareData orderCarTareData = (OrderCarBean.OrderCarTareData) multiItemEntity;
                        try {
                            if (!TextUtils.isEmpty(orderCarTareData.tarePrice) && Double.valueOf(orderCarTareData.tarePrice) > 0) {
                                if (orderCarData.buyWarehousingNum == null) {
                                }
                            }
                        } catch (Exception e) {

                        }
                        break;
                }
            }
        }
        // Stored for the later saveUpdate(), which runs from this callback or from the warning
        // dialog.
        payType = type;
        // Order judgment: when isOk, the line is saved at once. Otherwise the warning dialog shows
        // tipsMsg, and its confirm button saves anyway.
        MyOkGo.post(MySingleCase.getGson().toJson(orderCarData), Api.ORDERCAR_ORDERJUDGMENT, true, mContext, new JsonCallback<OrderJudgmentResultBean>(mContext, true, OrderJudgmentResultBean.class) {
            @Override
            public void onJsonSuccess(OrderJudgmentResultBean bean, Response response) {
                OrderJudgmentResultBean.OrderJudgmentResultData data = bean.data;
                if (data.isOk) {
                    saveUpdate();
                } else {
                    cdtxDialog.showContent("智能错单预警提示", data.tipsMsg);
                }
            }
        });
    }

    /**
     * Posts the whole orderCarData. On success it speaks the total, shows the server message and
     * passes the returned line, marked not deleted, with payType, mIsEdit and the buyer to the
     * OnGone listener. The panel is not hidden here.
     */
    private void saveUpdate() {
        MyOkGo.post(MySingleCase.getGson().toJson(orderCarData), Api.ORDERCAR_SAVEUPDATE, true, mContext, new JsonCallback<OrderCarBean>(mContext, true, OrderCarBean.class) {
            @Override
            public void onJsonSuccess(OrderCarBean bean, Response response) {
                EventBus.getDefault().post(new SpeechContentEvent("合计：" + MyJiSuan.doubleTrans(orderCarData.priceTotal) + "元"));
                Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                if (onGone != null) {
                    bean.data.isDelete = false;
                    onGone.onGoneClick(bean.data, payType, mIsEdit, buyerUserData);
                }
            }
        });
    }

    /**
     * Looks up a TYPE6 user by name and makes it the buyer. orderBuyerCarId is cleared on the
     * returned user before being copied, so the line's orderBuyerCarId ends up null. Amounts are
     * then recomputed for the new buyer, and the buyer history reloads with auto-fill allowed.
     */
    private void getByUsername(String username, boolean isShowBuyerName) {
        HttpParams params = new HttpParams();
        params.put("userType", TbUserType.TYPE6.getType());
        params.put("username", username);
        MyOkGo.post(params, Api.USER_GETBYUSERNAME, true, mContext, new JsonCallback<UserBean>(mContext, false, UserBean.class) {
            @Override
            public void onJsonSuccess(UserBean bean, Response response) {
                buyerUserData = bean.data;
                buyerUserData.orderBuyerCarId = null;
                if (isShowBuyerName) {
                    layout_splb_place_order_met_buyer.setTextResult1(buyerUserData.username);
                }
                orderCarData.buyerUser = buyerUserData;
                orderCarData.buyerUsername = buyerUserData.username;
                orderCarData.buyerUserId = buyerUserData.id;
                orderCarData.orderBuyerCarId = buyerUserData.orderBuyerCarId;
                jisuan();
                getBuyerHistoricalPriceList(true, orderCarData);
            }
        });
    }

    /**
     * Clears and reloads the general price list for the product and the current mode, with an
     * empty buyerUserId. With isAuto and autoWriteHisPriceOpen, the newest price fills the price
     * field. onFinish then chains the buyer request with the same isAuto, so the buyer's price
     * decision comes after this one.
     */
    private void getHistoricalPriceList(boolean isAuto, OrderCarBean.OrderCarData orderCarData) {
        lsjgList.clear();
        lsjgAdapter.notifyDataSetChanged();
        HttpParams params = new HttpParams();
        // productId must be set. The list is cleared before the request, so old chips disappear
        // while loading.
        params.put("productId", orderCarData.productId.longValue());
        params.put("buyerUserId", "");
        params.put("buyIsWhole", orderCarData.buyIsWhole);
        MyOkGo.post(params, Api.PRODUCT_GETHISTORICALPRICELIST, true, mContext, new JsonCallback<HistoricalPriceBean>(mContext, false, HistoricalPriceBean.class) {
            @Override
            public void onJsonSuccess(HistoricalPriceBean bean, Response response) {
                List<HistoricalPriceBean.HistoricalPriceData> data = bean.data.historicalPriceList;
                if (data != null && data.size() > 0) {
                    lsjgList.addAll(data);
                    lsjgAdapter.notifyDataSetChanged();
                }
                HistoricalPriceBean.HistoricalPriceData newHistoricalPrice = bean.data.newHistoricalPrice;
                if (newHistoricalPrice != null && isAuto) {
                    if (mDefaultConfigData != null && mDefaultConfigData.autoWriteHisPriceOpen) {
                        setPrice(newHistoricalPrice.buyPrice);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getBuyerHistoricalPriceList(isAuto, orderCarData);
            }
        });
    }

    /**
     * Same request, this time with the buyer's id, so buyerUserId must be set. Its price decision
     * below can replace the price the general request just filled.
     */
    private void getBuyerHistoricalPriceList(boolean isAuto, OrderCarBean.OrderCarData orderCarData) {
        lsjgBuyerList.clear();
        lsjgBuyerAdapter.notifyDataSetChanged();
        HttpParams params = new HttpParams();
        params.put("productId", orderCarData.productId.longValue());
        params.put("buyerUserId", orderCarData.buyerUserId.longValue());
        params.put("buyIsWhole", orderCarData.buyIsWhole);
        MyOkGo.post(params, Api.PRODUCT_GETHISTORICALPRICELIST, true, mContext, new JsonCallback<HistoricalPriceBean>(mContext, false, HistoricalPriceBean.class) {
            @Override
            public void onJsonSuccess(HistoricalPriceBean bean, Response response) {
                List<HistoricalPriceBean.HistoricalPriceData> data = bean.data.historicalPriceList;
                if (data != null && data.size() > 0) {
                    lsjgBuyerList.addAll(data);
                    lsjgBuyerAdapter.notifyDataSetChanged();
                }
                HistoricalPriceBean.HistoricalPriceData newHistoricalPrice = bean.data.newHistoricalPrice;
                // Opened without a price (snapshot null or 0): with isAuto and the config flag,
                // use the buyer's newest price, or else the first general chip. Opened with a
                // price: with isAuto, restore that price if the mode is unchanged; otherwise use
                // the product's sale price for the new mode (priceSaleWeight for ZLS, priceSaleNum
                // for JSS) when it is non-zero.
                if (mOrderCarData.buyPrice == null || mOrderCarData.buyPrice == 0) {
                    if (newHistoricalPrice != null) {
                        if (isAuto) {
                            if (mDefaultConfigData != null && mDefaultConfigData.autoWriteHisPriceOpen) {
                                setPrice(newHistoricalPrice.buyPrice);
                            }
                        }
                    } else {
                        if (isAuto) {
                            if (mDefaultConfigData != null && mDefaultConfigData.autoWriteHisPriceOpen) {
                                if (lsjgList != null && lsjgList.size() > 0) {
                                    setPrice(lsjgList.get(0).buyPrice);
                                }
                            }
                        }
                    }
                } else {
                    if (isAuto) {
                        if (orderCarData.buyIsWhole == mOrderCarData.buyIsWhole) {
                            setPrice(mOrderCarData.buyPrice);
                        } else {
                            switch (IsWholeType.getByType(orderCarData.buyIsWhole)) {
                                case ZLS:
                                    if (orderCarData.product.priceSaleWeight != null && orderCarData.product.priceSaleWeight != 0) {
                                        setPrice(orderCarData.product.priceSaleWeight);
                                    }
                                    break;
                                case JSS:
                                    if (orderCarData.product.priceSaleNum != null && orderCarData.product.priceSaleNum != 0) {
                                        setPrice(orderCarData.product.priceSaleNum);
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows or hides the panel without touching the order data or notifying any listener.
     */
    public void setLayoutVisible(boolean visible) {
        layout_spld_place_order_layout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 蓝牙返回重量
     */
    public void setBlueToothWeight(BlueToothWeightEvent blueToothWeightEvent) {
        // Edit sessions ignore the scale entirely.
        if (mIsEdit) {
            return;
        }
        // The reading is the signed netWeight minus skinWeight. For example, symbol "-", netWeight
        // "0.50" and skinWeight "0" give -0.5, which is then passed through MyJiSuan.zhuanhuan
        // with 2 and 4.
        double wei = Double.valueOf(blueToothWeightEvent.symbol + blueToothWeightEvent.netWeight) - Double.valueOf(blueToothWeightEvent.skinWeight);
        wei = MyJiSuan.zhuanhuan(wei, 2, 4);
        // Readings apply only while a line is open, the panel is visible and no manual weight
        // entry has happened this session.
        if (orderCarData != null && layout_spld_place_order_layout.getVisibility() == VISIBLE && !enterWeightManually) {
            // The reading is converted into the line's unit. For 斤: kg ×2 and g ×2/1000, so 1.5 kg
            // gives 3 and 500 g gives 1. For 公斤: kg is kept and g is divided by 1000, so 2500 g
            // gives 2.5. Other scale units pass through unconverted, and a line in any other unit
            // ignores the reading.
            if (orderCarData.buyWeightUnit.equals("斤")) {
                if (blueToothWeightEvent.unit.equals("kg")) {
                    wei = wei * 2;
                    wei = MyJiSuan.sswr(wei);
                } else if (blueToothWeightEvent.unit.equals("g")) {
                    wei = wei * 2 / 1000;
                    wei = MyJiSuan.sswr(wei);
                }
            } else if (orderCarData.buyWeightUnit.equals("公斤")) {
                if (blueToothWeightEvent.unit.equals("kg")) {
                } else if (blueToothWeightEvent.unit.equals("g")) {
                    wei = wei / 1000;
                    wei = MyJiSuan.sswr(wei);
                }
            } else {
                return;
            }
            String final_weight = layout_splb_place_order_met_weight.getInputStr();
            // The scale fills an empty or "0" weight field and keeps updating the value it filled,
            // so a value already present at opening is kept.
            if (scaleFilled || TextUtils.isEmpty(final_weight) || final_weight.equals("0")) {
                scaleFilled = true;
                setWeight(MyJiSuan.doubleTrans(wei));
                // Automatic ordering is enabled only through SPLBFragment.mAiIdentifySfData;
                // without it the weight is only filled in.
                if (SPLBFragment.mAiIdentifySfData == null || !SPLBFragment.mAiIdentifySfData.isAutoPlaceOrder) {
                    return;
                }
                // Stability counting: a positive reading within 0.1 of weightBZZ increases the
                // count, any other positive reading becomes the new baseline with the count reset,
                // and a reading of 0 or less resets only the count. With weightBZZNumWD 3, the
                // readings 5.00 (baseline), 5.05, 4.95 and 5.02 reach 3.
                if (wei > 0) {
                    if (wei >= weightBZZ - 0.1 && wei <= weightBZZ + 0.1) {
                        weightBZZNum++;
                    } else {
                        weightBZZ = wei;
                        weightBZZNum = 0;
                    }
                    // Within this class makeZeroNum is set only to makeZeroNumWD in showLayout and
                    // to 0 here, so after one automatic order the panel must be reopened before
                    // another. saveUpdate(1) still applies its 1000 ms guard and input checks.
                    if (weightBZZNum >= SPLBFragment.weightBZZNumWD && makeZeroNum >= SPLBFragment.makeZeroNumWD) {
                        weightBZZNum = 0;
                        makeZeroNum = 0;
                        saveUpdate(1);
                    }
                } else {
                    weightBZZNum = 0;
                }
            }
        }
    }

    private double weightBZZ = 0;//当前稳定重量
    private int weightBZZNum = 0;//稳定重量的连续符合次数
    /**
     * Gate for automatic ordering, compared against SPLBFragment.makeZeroNumWD.
     */
    private int makeZeroNum = 0;
    /**
     * Reset to false on each showLayout.
     */
    private boolean scaleFilled = false;//重量由秤填入

    /**
     * Moves focus along pieces → weight → price → each row in list order → back to pieces, posting
     * a SpeechContentEvent for most steps. The buyer field is not in the cycle. When no input or
     * row is highlighted, nothing happens.
     */
    private void nextChoice() {
        if (layout_splb_place_order_met_jianshu.getIsChoice()) {
            layout_splb_place_order_met_weight.setChoiceView(true);
            EventBus.getDefault().post(new SpeechContentEvent("件数"));
        } else if (layout_splb_place_order_met_weight.getIsChoice()) {
            layout_splb_place_order_met_price.setChoiceView(true);
            EventBus.getDefault().post(new SpeechContentEvent("价格"));
        } else if (layout_splb_place_order_met_price.getIsChoice()) {
            choiceAdditiveDepositNext(0);
        } else {
            if (orderCarAdditiveDepositList != null && orderCarAdditiveDepositList.size() > 0) {
                for (int i = 0; i < orderCarAdditiveDepositList.size(); i++) {
                    if (orderCarAdditiveDepositList.get(i).isChoice) {
                        choiceAdditiveDepositNext(i + 1);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Highlights the row at the given position and speaks its projectName. A position past the
     * end, or an empty list, returns focus to the pieces input; for example, with two rows,
     * position 2 goes back to pieces.
     */
    private void choiceAdditiveDepositNext(int position) {
        if (orderCarAdditiveDepositList != null && orderCarAdditiveDepositList.size() > 0) {
            for (OrderCarBean.OrderCarBaseMultiItemEntity orderCarBaseMultiItemEntity : orderCarAdditiveDepositList) {
                orderCarBaseMultiItemEntity.isChoice = false;
            }
            if (position < orderCarAdditiveDepositList.size()) {
                OrderCarBean.OrderCarBaseMultiItemEntity orderCarBaseMultiItemEntity = orderCarAdditiveDepositList.get(position);
                orderCarBaseMultiItemEntity.isChoice = true;
                orderCarBaseMultiItemEntity.editIsStartScratch = true;
                switch (orderCarBaseMultiItemEntity.getItemType()) {
                    case 3:
                        //去皮
                        OrderCarBean.OrderCarTareData orderCarTareData = (OrderCarBean.OrderCarTareData) orderCarBaseMultiItemEntity;
                        EventBus.getDefault().post(new SpeechContentEvent(orderCarTareData.projectName));
                        break;
                    case 2:
                        //押金
                        OrderCarBean.OrderCarDepositData orderCarDepositData = (OrderCarBean.OrderCarDepositData) orderCarBaseMultiItemEntity;
                        EventBus.getDefault().post(new SpeechContentEvent(orderCarDepositData.projectName));
                        break;
                    case 1:
                        //附加费
                        OrderCarBean.OrderCarAdditiveData orderCarAdditiveData = (OrderCarBean.OrderCarAdditiveData) orderCarBaseMultiItemEntity;
                        EventBus.getDefault().post(new SpeechContentEvent(orderCarAdditiveData.projectName));
                        break;
                }
                orderCarAdditiveDepositAdapter.notifyDataSetChanged();
            } else {
                orderCarAdditiveDepositAdapter.notifyDataSetChanged();
                layout_splb_place_order_met_jianshu.setChoiceView(true);
                EventBus.getDefault().post(new SpeechContentEvent("件数"));
            }
        } else {
            layout_splb_place_order_met_jianshu.setChoiceView(true);
            EventBus.getDefault().post(new SpeechContentEvent("件数"));
        }
    }

    /**
     * Only colours the two mode buttons; callers set buyIsWhole themselves. Values other than 1
     * and 2 change nothing.
     */
    private void choiceSellerType(int buyIsWhole) {
        switch (buyIsWhole) {
            case 1:
                layout_splb_place_order_ajm.setBackgroundResource(R.color.touming);
                layout_splb_place_order_ajm.setTextColor(mContext.getResources().getColor(R.color.text_black));
                layout_splb_place_order_azlm.setBackgroundResource(R.color.base_color);
                layout_splb_place_order_azlm.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case 2:
                layout_splb_place_order_ajm.setBackgroundResource(R.color.base_color);
                layout_splb_place_order_ajm.setTextColor(mContext.getResources().getColor(R.color.white));
                layout_splb_place_order_azlm.setBackgroundResource(R.color.touming);
                layout_splb_place_order_azlm.setTextColor(mContext.getResources().getColor(R.color.text_black));
                break;
        }
    }

    public void setOnGone(OnGone onGone) {
        this.onGone = onGone;
    }

    /**
     * Optional; showLayout skips it when null.
     */
    private ShowLayoutListener showLayoutListener;

    public void setShowLayoutListener(ShowLayoutListener showLayoutListener) {
        this.showLayoutListener = showLayoutListener;
    }

    /**
     * closeLayout fires on cancel. onGoneClick fires after a successful save, with the server's
     * line, the pay type, the edit flag and the buyer.
     */
    public interface OnGone {
        void closeLayout();

        void onGoneClick(OrderCarBean.OrderCarData orderCarData, int payType, boolean isEdit, UserBean.UserData buyerUser);
    }

    /**
     * Called at the start of each showLayout with the line being opened.
     */
    public interface ShowLayoutListener {
        void onShowLayout(OrderCarBean.OrderCarData orderCarData);
    }
}
