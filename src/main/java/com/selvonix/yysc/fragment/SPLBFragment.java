/*
 * Runs the sales order-entry screen. It shows a seller list and a product grid, plus a two-page
 * order pager whose first page is SPLBOrderFragment and second is SPLBOrderSaleFragment. A choice
 * can come from a tap, a voice command, a test phrase or AI image recognition, and each one flows
 * the same way: seller, then a product list request, then a product detail request, then an
 * OrderCarData shown in splb_place_order_layout. The lists sellerList, productDataList and
 * productSZMList are cleared and refilled in network callbacks, while click listeners read them by
 * position. Voice input cycles through wake-word listening, speech synthesis and dictation on
 * static engines held by SpeedXunFei. EventBus events from the scale and the websocket feed into
 * the same refresh paths.
 */
package com.selvonix.yysc.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.WakeuperListener;
import com.iflytek.cloud.WakeuperResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.OkLogger;
import com.mitator.serversdk.api.SFAiFreshServerManager;
import com.mitator.serversdk.bean.SFMatchResult;
import com.mitator.serversdk.bean.SFProductInfo;
import com.mitator.serversdk.bean.SFResultInfo;
import com.xuexiang.xui.widget.popupwindow.popup.XUIPopup;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.BaseFragmentPagerAdapter;
import com.selvonix.yysc.adapter.ProductSZMAdapter;
import com.selvonix.yysc.adapter.SPLBProductAdapter;
import com.selvonix.yysc.adapter.SPLBSellerAdapter;
import com.selvonix.yysc.adapter.TestSpeechAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.AiIdentifySfBean;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.MJZXBean;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.OrderSaleBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.SPLBProductBean1;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.bean.VoiceConversionListBean;
import com.selvonix.yysc.dialog.AiIdentifySfDialog;
import com.selvonix.yysc.dialog.OrderDialog;
import com.selvonix.yysc.dialog.TipsDialog;
import com.selvonix.yysc.enums.IsWholeType;
import com.selvonix.yysc.enums.TbUserType;
import com.selvonix.yysc.eventbus.AiIdentifySfDataEvent;
import com.selvonix.yysc.eventbus.BlueToothWeightEvent;
import com.selvonix.yysc.eventbus.BuyerOrderXGEvent;
import com.selvonix.yysc.eventbus.OrderDataEvent;
import com.selvonix.yysc.eventbus.OrderShouYingEvent;
import com.selvonix.yysc.eventbus.ReshelfEvent;
import com.selvonix.yysc.eventbus.SpeechContentEvent;
import com.selvonix.yysc.eventbus.UpdateOrderEvent;
import com.selvonix.yysc.utils.ChineseCharToEn;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.UIUtils;
import com.selvonix.yysc.utils.xunfei.DistinguishObj;
import com.selvonix.yysc.utils.xunfei.JsonParser;
import com.selvonix.yysc.utils.xunfei.KeyWordObj;
import com.selvonix.yysc.utils.xunfei.SpeedXunFei;
import com.selvonix.yysc.view.GridLayoutManagerWithScrollTop;
import com.selvonix.yysc.view.LinearLayoutManagerWithScrollTop;
import com.selvonix.yysc.view.MClearEditText;
import com.selvonix.yysc.view.NumberIndex;
import com.selvonix.yysc.view.SPLBPlaceOrderLayout;
import com.selvonix.yysc.view.SPLBProductLayout;
import com.selvonix.yysc.websocket.BehaviorStrEnum;
import com.selvonix.yysc.websocket.parsingdata.CashierSalerOrderSaleSuccessResponsData;
import com.selvonix.yysc.websocket.parsingdata.SalerPlaceOrderSuccessResponsData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.Bind;
import butterknife.OnClick;

/**
 * 商品录入--销售录单
 */
public class SPLBFragment extends BaseFragment {

    /**
     * Static, so every instance of this fragment shares it. It stays null until
     * getAiIdentifySfData succeeds or an AiIdentifySfDataEvent arrives. While it is null,
     * showAiIdentifySfDialog only shows a toast, and the scale handler skips automatic triggering.
     */
    public static AiIdentifySfBean.AiIdentifySfData mAiIdentifySfData;       //SF服务商的key等信息
    /**
     * Read by the scale handler as a minimum count of zero-or-negative readings since the last
     * trigger. With the default of 1, at least one empty-scale reading must come between two
     * automatic dialogs.
     */
    public static int makeZeroNumWD = 1;      //至少归零多少次后才允许触发AI识别
    /**
     * Read by the scale handler as the number of in-band readings needed after a reference
     * reading. With 5, six positive readings in a row are needed: one to set the reference and
     * five within 0.1 of it.
     */
    public static int weightBZZNumWD = 5;      //重量连续稳定多少次后触发AI识别

    @Bind(R.id.splb_seller_all)
    LinearLayout splb_seller_all;
    @Bind(R.id.splb_seller_recyclerview)
    RecyclerView splb_seller_recyclerview;
    @Bind(R.id.splb_seller_numberindex)
    NumberIndex splb_seller_numberindex;
    @Bind(R.id.splb_product_search)
    MClearEditText splb_product_search;
    @Bind(R.id.splb_product_search_tv_layout)
    LinearLayout splb_product_search_tv_layout;
    @Bind(R.id.splb_product_search_tv)
    TextView splb_product_search_tv;
    @Bind(R.id.splb_product_recyclerview)
    RecyclerView splb_product_recyclerview;
    @Bind(R.id.splb_product_numberindex)
    NumberIndex splb_product_numberindex;
    @Bind(R.id.splb_order_viewpager)
    ViewPager splb_order_viewpager;
    @Bind(R.id.splb_place_order_layout)
    SPLBPlaceOrderLayout splb_place_order_layout;
    @Bind(R.id.splb_product_layout)
    SPLBProductLayout splb_product_layout;
    @Bind(R.id.splb_seller_zssps)
    TextView splb_seller_zssps;
    @Bind(R.id.splb_product_search_layout)
    LinearLayout splb_product_search_layout;
    @Bind(R.id.splb_product_search_clear)
    ImageView splb_product_search_clear;
    @Bind(R.id.splb_aisbxx)
    TextView splb_aisbxx;
    @Bind(R.id.test_speech_recyclerview)
    RecyclerView test_speech_recyclerview;

    /**
     * Holds the two order pages in pager order, so index 1 is splbOrderSaleFragment. The websocket
     * handler relies on this when it calls setCurrentItem(1).
     */
    private List<BaseFragment> fragmentList;
    private BaseFragmentPagerAdapter baseFragmentPagerAdapter;
    /**
     * Backing list of splbSellerAdapter. It is cleared and refilled in place by getMJList, and
     * indexed by position in the seller click listener and in choiceSeller.
     */
    private List<UserBean.UserData> sellerList;
    private SPLBSellerAdapter splbSellerAdapter;
    /**
     * A null value means all sellers. getProductList then sends empty strings for sellerId and
     * productBatchId. It is set only by choiceSeller(int, DistinguishObj) and reset by initGetData
     * and by AI identification.
     */
    private UserBean.UserData choiceSeller = null;
    private ProductSZMAdapter productSZMAdapter;
    /**
     * Holds the next-letter hints shown in the search popup. getProductList rebuilds it from the
     * current product names and search text.
     */
    private List<String> productSZMList;
    private XUIPopup productSZMPopup;
    /**
     * Backing list of splbProductAdapter. The same object is handed to splbOrderFragment in
     * initDataView, so it is always cleared and refilled in place and never reassigned. Each
     * item's state field marks selection: 0 is none, 1 is being edited, and 2 is chosen for an
     * order.
     */
    private List<SPLBProductBean.SPLBProductData> productDataList;
    private SPLBProductAdapter splbProductAdapter;
    private SPLBOrderFragment splbOrderFragment;
    private SPLBOrderSaleFragment splbOrderSaleFragment;
    private OrderDialog orderDialog;
    /**
     * True from a long press on splb_seller_all until the finger lifts. While it is true,
     * continuedListener restarts itself after each end of speech and holds back its results.
     */
    private boolean isRecord = false;
    /**
     * Collects the dictation fragments produced while isRecord is true. It is cleared when a long
     * press starts and after the joined text is handed to handlerSpeakContent.
     */
    private String splicingSpeechContent = "";
    private TestSpeechAdapter testSpeechAdapter;
    private List<String> testSpeechList;
    /**
     * Armed by the splb_aisbxx button and consumed by the next product tap. That tap then offers
     * to send the chosen product to SFAiFreshServerManager as feedback.
     */
    private boolean isAiStudy = false;

    private AiIdentifySfDialog mAiIdentifySfDialog = null;                    //AI识别的Dialog

    /**
     * The weight against which later readings are compared within ±0.1. It is replaced by any
     * positive reading outside that band.
     */
    private double weightBZZ = 0.00;               //用于判断重量是否稳定的参考重量
    /**
     * The count of consecutive in-band positive readings since the reference was set. It is reset
     * to 0 by a reference change, a non-positive reading, a trigger, or the dialog being open.
     */
    private int weightBZZNum = 0;                  //重量连续稳定的次数
    /**
     * The count of non-positive readings since the last trigger or since the dialog was last seen
     * open.
     */
    private int makeZeroNum = 0;                   //清零的次数

    @Override
    public int bindContentView() {
        // The layout inflated here supplies every view bound with @Bind above.
        return R.layout.fragment_splb;
    }

    @Override
    public void initDataView(Bundle savedInstanceState) {
        // Registration comes first so the @Subscribe handlers can receive events from the start.
        // The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // This request is asynchronous, so mAiIdentifySfData can still be null when the first
        // scale events arrive; the handler treats that as not activated.
        getAiIdentifySfData();

        // The dialog is created here, before doBusiness attaches its listeners. The scale handler
        // also checks it for null and for isShowing.
        mAiIdentifySfDialog = new AiIdentifySfDialog(getActivity());

        fragmentList = new ArrayList<>();

        splbOrderFragment = new SPLBOrderFragment();
        fragmentList.add(splbOrderFragment);
        splbOrderSaleFragment = new SPLBOrderSaleFragment();
        fragmentList.add(splbOrderSaleFragment);

        baseFragmentPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        splb_order_viewpager.setAdapter(baseFragmentPagerAdapter);
        // The offscreen limit equals the page count, so with two pages both fragments stay
        // attached. The listener calls into either page therefore find it alive.
        splb_order_viewpager.setOffscreenPageLimit(fragmentList.size());

        sellerList = new ArrayList<>();
        splbSellerAdapter = new SPLBSellerAdapter(sellerList);
        splb_seller_recyclerview.setLayoutManager(new LinearLayoutManagerWithScrollTop(getActivity()));
        splb_seller_recyclerview.setAdapter(splbSellerAdapter);
        splbSellerAdapter.setEmptyView(R.layout.empty_msg);

        productSZMPopup = new XUIPopup(getActivity());
        View view = View.inflate(getActivity(), R.layout.popup_product_szm, null);
        productSZMList = new ArrayList<>();
        productSZMAdapter = new ProductSZMAdapter(productSZMList);
        RecyclerView popup_recyclerview = view.findViewById(R.id.product_szm_recyclerview);
        // Shows the hint letters ten per row.
        popup_recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 10));
        popup_recyclerview.setAdapter(productSZMAdapter);
        productSZMPopup.setContentView(view);

        productDataList = new ArrayList<>();
        splbProductAdapter = new SPLBProductAdapter(productDataList);
        splb_product_recyclerview.setLayoutManager(new GridLayoutManagerWithScrollTop(getActivity(), 2));
        splb_product_recyclerview.setAdapter(splbProductAdapter);
        splbProductAdapter.setEmptyView(R.layout.empty_msg);

        // Shares the product list object with the order page. Any later clear or addAll here is
        // what splbOrderFragment holds as well.
        splbOrderFragment.setProductDataList(productDataList);

        //测试语音识别的list
        testSpeechList = new ArrayList<>();
        // Fixed phrases shown in test_speech_recyclerview. Tapping one runs the same routing as a
        // recognized voice command, without the server keyword conversion.
        testSpeechList.add("选择测第13批次1测试重量41件数2价格3.6");
        testSpeechList.add("重量1");
        testSpeechList.add("选择李四");
        testSpeechList.add("选择李四第22批次冬瓜");
        testSpeechList.add("选择李四第22批次冬瓜重量101件数2价格3.6");
        testSpeechList.add("选择李四第22批次冬瓜重量102件数3");
        testSpeechList.add("选择李四第22批次冬瓜重量103价格3.7");
        testSpeechList.add("选择李四第22批次冬瓜重量104");
        testSpeechList.add("选择李四第22批次冬瓜件数4价格3.8");
        testSpeechList.add("选择李四第22批次冬瓜件数5");
        testSpeechList.add("选择李四的冬瓜重量200件数12价格13.6");
        testSpeechList.add("选择李四的冬瓜重量201件数13");
        testSpeechList.add("选择李四的冬瓜重量202价格13.7");
        testSpeechList.add("选择李四的冬瓜重量203");
        testSpeechList.add("选择李四的冬瓜件数14价格13.8");
        testSpeechList.add("选择李四的冬瓜件数15");
        testSpeechList.add("第11批次韭菜");
        testSpeechList.add("第14批次茄子重量20件数21价格2.6");
        testSpeechList.add("第11批次韭菜重量21件数22价格2.7");
        testSpeechList.add("第11批次韭菜重量22件数23");
        testSpeechList.add("第11批次韭菜重量23价格2.8");
        testSpeechList.add("第11批次韭菜重量24");
        testSpeechList.add("第11批次韭菜件数24价格2.9");
        testSpeechList.add("第11批次韭菜件数25");
        testSpeechList.add("韭菜");
        testSpeechList.add("茄子");
        testSpeechList.add("茄子重量30件数3价格3.1");
        testSpeechList.add("茄子重量32件数4");
        testSpeechList.add("土豆重量100价格3.0");
        testSpeechList.add("茄子件数5价格3.3");
        testSpeechList.add("茄子件数6");
        testSpeechList.add("茄子价格3.4");
        testSpeechList.add("重量101件数1价格1.1");
        testSpeechList.add("重量102件数2");
        testSpeechList.add("重量103价格1.3");
        testSpeechList.add("重量104");
        testSpeechList.add("件数3价格1.4");
        testSpeechList.add("件数4");
        testSpeechList.add("价格1.5");
        testSpeechAdapter = new TestSpeechAdapter(testSpeechList);
        test_speech_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        test_speech_recyclerview.setAdapter(testSpeechAdapter);
        testSpeechAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each phrase is parsed into a DistinguishObj and then routed by priority. A
                // seller name goes through choiceSeller, which reloads products and then matches
                // the product name. Failing that, a product name goes through choiceProduct.
                // Otherwise only the weight, count and price are written into the open order
                // layout.
                DistinguishObj distinguishObj = KeyWordObj.hzToAlbsz(KeyWordObj.strToObj(testSpeechList.get(position)));
                if (!TextUtils.isEmpty(distinguishObj.sellerName)) {
                    choiceSeller(distinguishObj);
                } else if (!TextUtils.isEmpty(distinguishObj.productName)) {
                    choiceProduct(distinguishObj);
                } else {
                    setSplbPlaceOrderLayoutWeightNumberPrice(distinguishObj);
                }
            }
        });

        orderDialog = new OrderDialog(getActivity());
        orderDialog.setOnPayLisener(new OrderDialog.OnPayLisener() {
            @Override
            public void onPaySuccess() {
                if (productDataList != null && productDataList.size() > 0) {
                    for (SPLBProductBean.SPLBProductData productData : productDataList) {
                        productData.state = 0;
                    }
                    splbProductAdapter.notifyDataSetChanged();
                }
                splb_place_order_layout.setLayoutVisible(false);
                splbOrderFragment.releaseBuyerAndOrderList();
                getProductList(null);
                splbOrderSaleFragment.refreshData(null);
            }
        });
        orderDialog.setOnDeleteOrderListener(new OrderDialog.OnDeleteOrderListener() {
            @Override
            public void onDeleteOrder(List<String> orderCar) {
                // Sends one delete request per cart id. Each success reloads the buyer and order
                // list separately, so deleting three ids can cause up to three reloads. A failed
                // delete causes none.
                for (String orderCarId : orderCar) {
                    HttpParams params = new HttpParams();
                    params.put("orderCarId", orderCarId);
                    MyOkGo.post(params, Api.ORDERCAR_DELETE, getActivity(), new JsonCallback<BaseBean>(getActivity(), false, BaseBean.class) {
                        @Override
                        public void onJsonSuccess(BaseBean baseBean, Response<BaseBean> response) {
                            splbOrderFragment.releaseBuyerAndOrderList();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void doBusiness() {
        mAiIdentifySfDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        mAiIdentifySfDialog.setOnDialogListener(new AiIdentifySfDialog.OnDialogListener() {
            @Override
            public void onIdentify(SFMatchResult sfMatchResult) {
                // The study button appears after any identification attempt, matched or not.
                // Tapping it arms isAiStudy for the next product tap.
                splb_aisbxx.setVisibility(View.VISIBLE);
                if (sfMatchResult != null) {
                    // The match result's code is sent as the product id in a PRODUCT_DETAIL
                    // request.
                    String productId = sfMatchResult.code;
                    HttpParams params = new HttpParams();
                    params.put("id", productId);
                    MyOkGo.post(params, Api.PRODUCT_DETAIL, getActivity(),
                            new JsonCallback<SPLBProductBean1>(getActivity(), false, SPLBProductBean1.class) {
                                @Override
                                public void onJsonSuccess(SPLBProductBean1 model, Response<SPLBProductBean1> response) {
                                    if (model.data != null) {

                                        // Both the display text and the editable field receive the
                                        // name, because getProductList filters by the editable
                                        // field's text.
                                        splb_product_search_tv.setText(model.data.name);
                                        splb_product_search.setText(model.data.name);

                                        //切换商品后，同步刷新商家列表，并把商家选择全部（清空商家选择）
                                        splb_seller_all.setBackgroundResource(R.drawable.shape_base2);
                                        // The seller choice is cleared before the reloads, so the
                                        // product request is filtered by name across all sellers.
                                        choiceSeller = null;

                                        //获取卖家列表，获取商品列表
                                        getMJList();
                                        // Passing 0 as defChoicePosition makes the first product
                                        // returned get selected automatically, which then requests
                                        // its details for an order.
                                        getProductList(null, 0);
                                        showSearch(false);
                                    } else {
                                        // The detail call succeeded but returned no product. The
                                        // search is reset and the unfiltered list reloaded, the
                                        // same as when the dialog returned no match.
                                        toast("未能识别出商品");
                                        splb_product_search_tv.setText("");
                                        splb_product_search.setText("");
                                        getProductList(null);
                                        showSearch(false);
                                    }
                                }
                            });
                } else {
                    toast("未能识别出商品");
                    splb_product_search_tv.setText("");
                    splb_product_search.setText("");
                    getProductList(null);
                    showSearch(false);
                }
            }
        });

        //清除搜索框
        splb_product_search.setOnListener(new MClearEditText.OnListener() {
            @Override
            public void onClear() {
                splb_product_search_tv.setText("");
                getProductList(null);
                showSearch(false);
            }
        });
        splb_product_search_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The external clear icon is visible only while the display label has text.
                if (s.length() > 0) {
                    splb_product_search_clear.setVisibility(View.VISIBLE);
                } else {
                    splb_product_search_clear.setVisibility(View.GONE);
                }
            }
        });

        //点击辅助搜索商品的首字母
        productSZMAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Appends the tapped hint letter to the trimmed search text, moves the cursor to
                // the end, copies the text to the label and reloads. For example, "土" plus the
                // hint "豆" becomes a search for "土豆".
                productSZMPopup.dismiss();
                splb_product_search.setText(splb_product_search.getText().toString().trim() + productSZMList.get(position));
                splb_product_search.setSelection(splb_product_search.getText().toString().length());
                splb_product_search_tv.setText(splb_product_search.getText().toString());
                getProductList(null);
                showSearch(false);
            }
        });

        //点击菜单栏结算开单子按钮，结算开单子
        splbOrderFragment.setOnJieSuanListener(new SPLBOrderFragment.OnJieSuanListener() {
            @Override
            public void onJieSuan(OrderBean.OrderData orderData, boolean isDan) {
                orderDialog.showDialog(orderData, isDan);
            }

            @Override
            public void onXiaDanSuccess() {
                // After the first page places an order, the second page reloads its
                // awaiting-cashier list.
                splbOrderSaleFragment.getWaitCashierList();
            }
        });
        //点击菜单栏结算开单子按钮，显示下单界面按钮
        splbOrderFragment.setOnShowPlaceOrderLayout(new SPLBOrderFragment.OnShowPlaceOrderLayout() {
            @Override
            public void onShow(OrderCarBean.OrderCarData orderCarData) {
                splb_place_order_layout.showLayout(orderCarData);
            }
        });
        //点击待售中按钮，选择其中的一个单据后，显示下单界面按钮
        splbOrderSaleFragment.setOnShowPlaceOrderLayout(new SPLBOrderSaleFragment.OnShowPlaceOrderLayout() {
            @Override
            public void onShow(OrderCarBean.OrderCarData orderCarData) {
                splb_place_order_layout.showLayout(orderCarData);
            }

            @Override
            public void onCancelSuccess() {
                splbOrderFragment.releaseBuyerAndOrderList();
            }
        });
        //下单
        splb_place_order_layout.setOnGone(new SPLBPlaceOrderLayout.OnGone() {
            @Override
            public void onGoneClick(OrderCarBean.OrderCarData orderCarData, int dataFrom, boolean isDan, UserBean.UserData buyerUser) {
                switch (dataFrom) {
                    case 1:
                        buyerUser.orderBuyerCarId = orderCarData.id;
                        splbOrderFragment.releaseBuyerAndOrderList(buyerUser);  //待开单界面，当界面加载完成后，指定显示哪个买家
                        if (productDataList != null && productDataList.size() > 0) {
                            for (SPLBProductBean.SPLBProductData productData : productDataList) {
                                productData.state = 0;
                            }
                            splbProductAdapter.notifyDataSetChanged();
                        }
                        splb_place_order_layout.setLayoutVisible(false);
                        break;
                    case 2:               //销售待售中 给买家结算
                        // Builds a settlement request for a single cart: one cart id, the cart's
                        // buyer, its price total as the receivable amount, and its deposit with
                        // depositState set to 1.
                        OrderBean.OrderData orderData = new OrderBean.OrderData();
                        orderData.orderCarIds = new ArrayList<>();
                        orderData.orderCarIds.add(orderCarData.id + "");
                        orderData.buyerUserId = orderCarData.buyerUserId;
                        orderData.moneyReceivable = orderCarData.priceTotal;
                        orderData.depositState = 1;
                        orderData.depositMoney = orderCarData.priceDeposit;
                        // When isDan is false, the first page's buyer list is reloaded around this
                        // buyer before jiesuan is called with true.
                        if (isDan) {                      //如果是单独给一个用户下的单子，则不清空list集合
                            splbOrderFragment.jiesuan(orderData, false);
                        } else {
                            splbOrderFragment.releaseBuyerAndOrderList(buyerUser);  //待开单界面，当界面加载完成后，指定显示哪个买家
                            splbOrderFragment.jiesuan(orderData, true);
                        }
                        break;
                    case 3:               //销售待售中 下订单
                        if (productDataList != null && productDataList.size() > 0) {
                            for (SPLBProductBean.SPLBProductData productData : productDataList) {
                                productData.state = 0;
                            }
                            splbProductAdapter.notifyDataSetChanged();
                        }
                        splb_place_order_layout.setLayoutVisible(false);
                        splbOrderFragment.xiaDan(orderCarData, buyerUser);
                        break;
                    default:
                }
                //如果订单id不为空，则说明是编辑订单，此时也要刷新‘待售中’中的数据
                if (orderCarData.orderSaleId != null) {
                    OrderSaleBean.OrderSaleData orderSaleData = new OrderSaleBean.OrderSaleData();
                    orderSaleData.id = orderCarData.orderSaleId;
                    splbOrderSaleFragment.refreshData(orderSaleData);
                }
            }

            @Override
            public void closeLayout() {
                if (productDataList != null && productDataList.size() > 0) {
                    for (SPLBProductBean.SPLBProductData productData : productDataList) {
                        productData.state = 0;
                    }
                    splbProductAdapter.notifyDataSetChanged();
                }
            }
        });

        //点添加商品，刷新Layout里页面动作
        splb_product_layout.setOnGone(new SPLBProductLayout.OnGone() {
            @Override
            public void onGoneClick(boolean isRefresh) {
                if (productDataList != null && productDataList.size() > 0) {
                    for (SPLBProductBean.SPLBProductData productData : productDataList) {
                        productData.state = 0;
                    }
                    splbProductAdapter.notifyDataSetChanged();
                }

                if (isRefresh) {
                    getProductList(null);
                }
            }
        });
        //选择用户 刷新此用户下的所有商品
        splbSellerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A null DistinguishObj marks this as a tap. choiceSeller then announces the
                // seller through SpeechContentEvent, and no product is auto-matched after the
                // reload.
                choiceSeller(position, null);
            }
        });
        //点击item里的图标
        splbProductAdapter.addChildClickViewIds(R.id.item_splb_product_edit, R.id.item_splb_product_sort_top,
                R.id.item_splb_product_sort_bottom, R.id.item_splb_product_sort_revert, R.id.item_splb_product_sort_cancel);
        splbProductAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes productDataList directly, which holds only while the
                // adapter shows this same list in the same order.
                SPLBProductBean.SPLBProductData productData = productDataList.get(position);
                switch (view.getId()) {
                    case R.id.item_splb_product_edit:
                        // Edit mode hides the order layout, sets this product's state to 1 and all
                        // others to 0, then loads its details into splb_product_layout.
                        splb_place_order_layout.setLayoutVisible(false);
                        for (SPLBProductBean.SPLBProductData data : productDataList) {
                            data.state = 0;
                        }
                        productData.state = 1;
                        splbProductAdapter.notifyDataSetChanged();
                        getProductDetail(productData.id);
                        break;
                    case R.id.item_splb_product_sort_top:
                        // The sort codes match the grouping in getProductList: 1 puts the product
                        // in the top group, 2 in the bottom group, and 0 returns it to the middle.
                        // Each success reloads the whole list.
                        setSort(productData, 1);
                        break;
                    case R.id.item_splb_product_sort_bottom:
                        setSort(productData, 2);
                        break;
                    case R.id.item_splb_product_sort_revert:
                        setSort(productData, 0);
                        break;
                    case R.id.item_splb_product_sort_cancel:
                        // Hides the sort buttons that a long press revealed for this item, without
                        // any server call.
                        productData.isShowSort = false;
                        splbProductAdapter.notifyDataSetChanged();
                        break;
                    default:
                }
            }
        });
        //选择商品
        splbProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Stops any running dictation before the tap takes over. choiceProduct then
                // restarts wake-word listening.
                if (SpeedXunFei.mIat != null) {
                    SpeedXunFei.mIat.stopListening();
                }
                choiceProduct(position, null);

                // The flag is cleared before the prompt appears, so a cancelled prompt still uses
                // up the study request.
                if (isAiStudy) {
                    isAiStudy = false;
                    UIUtils.showTip(getActivity(), "提示", "是否进行AI识别学习？", "学习", "取消",
                            new TipsDialog.OnSubmit() {
                                @Override
                                public void onClick() {
                                    //将用户的操作传给AI
                                    SPLBProductBean.SPLBProductData productData = productDataList.get(position);
                                    SFProductInfo info = new SFProductInfo();
                                    info.setCode(productData.id + "");
                                    info.setName(productData.name);
                                    // Only the code and name identify the product in the feedback.
                                    // Price, weight and amount are sent as 0.0.
                                    info.setPrice(0.0);
                                    info.setWeight(0.0);
                                    info.setAmount(0.0);
                                    if (SFAiFreshServerManager.getInstance(getActivity()) != null) {
                                        SFResultInfo sfRresultInfo = SFAiFreshServerManager.getInstance(getActivity()).feedback(info);
                                        // A result code of 0 is treated as success. Any other code
                                        // is shown together with the SDK message.
                                        if (sfRresultInfo.code == 0) {
                                            Toast.makeText(getActivity(), "AI识别学习成功", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getActivity(), "AI识别学习失败：" + sfRresultInfo.code + "-" +
                                                    sfRresultInfo.message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });
                }
            }
        });
        //长按商品，显示排序操作
        splbProductAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // isShowSort is cleared per item by the cancel icon, or by any list reload that
                // replaces the items.
                productDataList.get(position).isShowSort = true;
                splbProductAdapter.notifyDataSetChanged();
                // Returning true consumes the event, so the item click does not also fire.
                return true;
            }
        });

        splb_place_order_layout.setShowLayoutListener(new SPLBPlaceOrderLayout.ShowLayoutListener() {
            @Override
            public void onShowLayout(OrderCarBean.OrderCarData orderCarData) {
            }
        });

        //长按语音识别的逻辑
        splb_seller_all.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isRecord = true;
                splicingSpeechContent = "";
                toast("你好！请说");
                if (SpeedXunFei.mIvw != null) {
                    SpeedXunFei.mIvw.stopListening();
                }
                continuedListener();
                return true;
            }
        });
        splb_seller_all.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (isRecord) {
                            isRecord = false;
                        }
                        break;
                }
                return false;
            }
        });

        // The first seller and product load happens here, after all the list listeners are
        // attached.
        initGetData();
    }

    /**
     * 初始化数据：清空商家选择，刷新商家列表和商品列表
     */
    private void initGetData() {
        //刷新商家列表，并把商家选择全部（清空商家选择）
        splb_seller_all.setBackgroundResource(R.drawable.shape_base2);
        choiceSeller = null;

        getMJList();
        getProductList(null);
    }

    @OnClick({R.id.splb_product_shibie, R.id.splb_seller_all, R.id.splb_product_search_tv, R.id.splb_product_search_clear, R.id.splb_product_search_bt, R.id.splb_product_add, R.id.splb_aisbxx})
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.splb_product_shibie:
                showAiIdentifySfDialog();
                break;
            case R.id.splb_seller_all:
                initGetData();
                break;
            case R.id.splb_product_search_tv:
                showSearch(true);
                // Posting defers showing the popup until after the current message, which comes
                // after showSearch(true) has made the search field visible. The popup uses that
                // field as its anchor.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        productSZMPopup.setAnimStyle(4);
                        productSZMPopup.setPreferredDirection(1);
                        productSZMPopup.show(splb_product_search);
                    }
                });
                break;
            case R.id.splb_product_search_clear:
                splb_product_search_tv.setText("");
                splb_product_search.setText("");
                getProductList(null);
                showSearch(false);
                break;
            case R.id.splb_product_search_bt:
                splb_product_search_tv.setText(splb_product_search.getText().toString());
                getProductList(null);
                showSearch(false);
                break;
            case R.id.splb_product_add:
                splb_place_order_layout.setLayoutVisible(false);
                // A null product opens the product layout for adding a new product. This fragment
                // is passed along with it; onActivityResult later hands the picked images back to
                // that layout.
                splb_product_layout.showLayout(null, this);
                break;
            case R.id.splb_aisbxx:
                splb_aisbxx.setVisibility(View.GONE);
                // Arms study mode, hides the button, and clears the search so the full list is
                // shown for the user to pick the correct product.
                isAiStudy = true;
                splb_product_search_tv.setText("");
                splb_product_search.setText("");
                getProductList(null);
                showSearch(false);
                break;
            default:
        }
    }

    /**
     * 申请权限后显示AI识别商品的Dialog
     */
    private void showAiIdentifySfDialog() {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The all flag is not read. The dialog opens whenever onGranted runs and
                        // client data exists.
                        if (mAiIdentifySfData == null) {
                            Toast.makeText(mActivity, "AI识别未激活，请到先到个人中心中激活AI识别功能", Toast.LENGTH_SHORT).show();
                        } else {
                            mAiIdentifySfDialog.showDialog(mAiIdentifySfData);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On permanent denial the user is sent to the app's permission settings.
                        // Otherwise a short failure toast is shown.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        } else {
                            toast("获取权限失败");
                        }
                    }
                });
    }

    /**
     * 获取卖家列表
     */
    private void getMJList() {
        HttpParams params = new HttpParams();
        params.put("state", 7);
        MyOkGo.post(params, Api.GETUSERLIST, getActivity(), new JsonCallback<MJZXBean>(getActivity(), false, MJZXBean.class) {
            @Override
            public void onJsonSuccess(MJZXBean model, Response<MJZXBean> response) {
                int nowZssps = 0;
                sellerList.clear();
                List<UserBean.UserData> userDataList = model.data;
                if (userDataList != null && userDataList.size() > 0) {
                    sellerList.addAll(userDataList);

                    for (UserBean.UserData userBean : sellerList) {
                        // Adds up each seller's zssps field to get the on-sale count in the
                        // header.
                        nowZssps += userBean.zssps;
                    }

                    // distinct() on this ordered stream keeps each letter at its first appearance.
                    // For example, heads A, A, B give an index of A, B, and tapping B scrolls to
                    // position 2, the first seller whose head is B.
                    List<String> szmList = sellerList.stream().map(x -> x.usernameHead).distinct().collect(Collectors.toList());
                    splb_seller_numberindex.setNums(szmList.toArray(new String[szmList.size()]));
                    splb_seller_numberindex.setOnNumberClickListener(new NumberIndex.OnNumberClickListener() {
                        @Override
                        public void click(String number) {
                            if (sellerList.size() > 0) {
                                for (int i = 0; i < sellerList.size(); i++) {
                                    UserBean.UserData seller = sellerList.get(i);
                                    if (seller.usernameHead.equals(number)) {
                                        splb_seller_recyclerview.smoothScrollToPosition(i);
                                        break;
                                    }
                                }
                            }
                        }
                    });
                }
                splb_seller_zssps.setText("在售商品数：" + nowZssps);
                splbSellerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取商品列表
     */
    private void getProductList(DistinguishObj distinguishObj) {
        getProductList(distinguishObj, null);
    }

    /**
     * 获取商品列表
     */
    private void getProductList(DistinguishObj distinguishObj, Integer defChoicePosition) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("productName", splb_product_search.getText().toString());
        requestMap.put("sellerId", choiceSeller == null ? "" : choiceSeller.id);
        requestMap.put("productBatchId", choiceSeller == null ? "" : choiceSeller.productBatchId);
        String json = MySingleCase.getGson().toJson(requestMap);
        MyOkGo.post(json, Api.PRODUCT_LIST, true, getActivity(),
                new JsonCallback<SPLBProductBean>(getActivity(), false, SPLBProductBean.class) {
                    @Override
                    public void onJsonSuccess(SPLBProductBean model, Response<SPLBProductBean> response) {
                        productDataList.clear();
                        List<SPLBProductBean.SPLBProductData> productDataList1 = model.data;
                        if (productDataList1 != null && productDataList1.size() > 0) {

                            //把商品list过滤，分为list-shang(包含所有置顶)、list-zhong(包含所有)、list-xia(包含所有)
                            List<SPLBProductBean.SPLBProductData> listShang = new ArrayList<>();
                            List<SPLBProductBean.SPLBProductData> listZhong = new ArrayList<>();
                            List<SPLBProductBean.SPLBProductData> listXia = new ArrayList<>();
                            // Items are grouped by sort: 1 goes to the top, 2 to the bottom, and
                            // anything else to the middle. For sorts 0, 1, 2, 1 the order becomes
                            // both sort-1 items, then the 0, then the 2.
                            for (SPLBProductBean.SPLBProductData data : productDataList1) {
                                if (data.sort == 1) {
                                    listShang.add(data);
                                } else if (data.sort == 2) {
                                    listXia.add(data);
                                } else {
                                    listZhong.add(data);
                                }
                            }
                            if (listShang.size() > 0) {
                                Collections.sort(listShang, new Comparator<SPLBProductBean.SPLBProductData>() {
                                    @Override
                                    public int compare(SPLBProductBean.SPLBProductData item1, SPLBProductBean.SPLBProductData item2) {
                                        // Compares in reverse, so the most recent sortDate comes
                                        // first within the top group. The middle group keeps the
                                        // server's order.
                                        return item2.sortDate.compareTo(item1.sortDate);
                                    }
                                });
                            }
                            productDataList.addAll(listShang);
                            productDataList.addAll(listZhong);
                            if (listXia.size() > 0) {
                                Collections.sort(listXia, new Comparator<SPLBProductBean.SPLBProductData>() {
                                    @Override
                                    public int compare(SPLBProductBean.SPLBProductData item1, SPLBProductBean.SPLBProductData item2) {
                                        return item2.sortDate.compareTo(item1.sortDate);
                                    }
                                });
                            }
                            productDataList.addAll(listXia);
                            splbProductAdapter.notifyDataSetChanged();

                            productSZMList.clear();
                            List<String> productSZMList1 = new ArrayList<>();
                            if (productDataList.size() > 0) {
                                for (SPLBProductBean.SPLBProductData productData : productDataList) {
                                    try {
                                        // The hint letter is the character after the first place
                                        // the search text appears in the name. With the search "土"
                                        // and the name "土豆", index = 0 + 1, giving "豆". With an
                                        // empty search, index is 0 and the first character is
                                        // used. If the name ends with the search text, substring
                                        // throws and that item is skipped.
                                        int index = productData.name.indexOf(splb_product_search.getText().toString().trim()) + splb_product_search.getText().toString().trim().length();
                                        productSZMList1.add(productData.name.substring(index, index + 1));
                                    } catch (Exception e) {
                                    }
                                }
                            }
                            productSZMList.addAll(productSZMList1.stream().map(x -> x).distinct().collect(Collectors.toList()));
                            productSZMAdapter.notifyDataSetChanged();

                            for (SPLBProductBean.SPLBProductData productData : productDataList) {
                                // The pinyin initials of each name drive the middle part of the
                                // index bar and the scrolling for each letter.
                                productData.headChar = ChineseCharToEn.getPinYinHeadChar(productData.name);
                            }
                            // The index shows "顶" if any top items exist, then the distinct
                            // initials of the middle items, then "底" if any bottom items exist.
                            List<String> szmList = new ArrayList<>();
                            if (listShang.size() > 0) {
                                szmList.add("顶");
                            }
                            if (listZhong.size() > 0) {
                                szmList.addAll(listZhong.stream().map(x -> x.headChar).distinct().collect(Collectors.toList()));
                            }
                            if (listXia.size() > 0) {
                                szmList.add("底");
                            }
                            splb_product_numberindex.setNums(szmList.toArray(new String[szmList.size()]));
                            splb_product_numberindex.setOnNumberClickListener(new NumberIndex.OnNumberClickListener() {
                                @Override
                                public void click(String number) {
                                    if (productDataList.size() > 0) {
                                        for (int i = 0; i < productDataList.size(); i++) {
                                            SPLBProductBean.SPLBProductData productData = productDataList.get(i);
                                            // "顶" and "底" scroll to the first top or bottom item.
                                            // A letter matches only middle items (sort 0), so a
                                            // top item with the same initial is passed over.
                                            if (number.equals("顶")) {
                                                if (productData.sort == 1) {
                                                    splb_product_recyclerview.smoothScrollToPosition(i);
                                                    break;
                                                }
                                            } else if (number.equals("底")) {
                                                if (productData.sort == 2) {
                                                    splb_product_recyclerview.smoothScrollToPosition(i);
                                                    break;
                                                }
                                            } else if (productData.headChar.equals(number) && productData.sort == 0) {
                                                splb_product_recyclerview.smoothScrollToPosition(i);
                                                break;
                                            }
                                        }
                                    }
                                }
                            });

                            // With a null or product-less distinguishObj this call does nothing.
                            // After a voice seller choice, it resolves the spoken product within
                            // the newly loaded list.
                            choiceProduct(distinguishObj);
                        } else {
                            // The index is emptied only in this branch. The hint letters keep
                            // their previous values.
                            splb_product_numberindex.setNums(new String[0]);
                            splbProductAdapter.notifyDataSetChanged();
                            toast("无产品");
                        }

                        // The position is applied after any voice match and only when the reloaded
                        // list is long enough, so 0 with an empty result is skipped.
                        if (defChoicePosition != null && productDataList.size() > defChoicePosition) {
                            choiceProduct(defChoicePosition, null);
                        }
                    }
                });
    }

    /**
     * 获取商品详细
     */
    private void getProductDetail(Long produceId) {
        HttpParams params = new HttpParams();
        params.put("id", produceId);
        MyOkGo.post(params, Api.PRODUCT_DETAIL, getActivity(),
                new JsonCallback<SPLBProductBean1>(getActivity(), true, SPLBProductBean1.class) {
                    @Override
                    public void onJsonSuccess(SPLBProductBean1 model, Response<SPLBProductBean1> response) {
                        splb_product_layout.showLayout(model.data, SPLBFragment.this);
                    }
                });
    }

    /**
     * 获取商品详细
     */
    private void getOrderDetail(Long produceId, DistinguishObj distinguishObj) {
        HttpParams params = new HttpParams();
        params.put("id", produceId);
        MyOkGo.post(params, Api.PRODUCT_DETAIL, getActivity(),
                new JsonCallback<SPLBProductBean1>(getActivity(), true, SPLBProductBean1.class) {
                    @Override
                    public void onJsonSuccess(SPLBProductBean1 model, Response<SPLBProductBean1> response) {
                        SPLBProductBean.SPLBProductData productData = model.data;
                        if (splbOrderFragment.choiceUserData != null) {
                            OrderCarBean.OrderCarData orderCarData = new OrderCarBean.OrderCarData();
                            orderCarData.product = productData;
                            orderCarData.productName = productData.name;
                            orderCarData.productId = productData.id;
                            orderCarData.buyWeightUnit = productData.weightUnit;
                            orderCarData.buyWarehousingUnit = productData.warehousingUnit;
                            orderCarData.buyIsWhole = productData.isWhole;
                            //IsWholeType.BL重量 IsWholeType.ZLS按重量销售 IsWholeType.JSS按件销售 不分的
                            switch (IsWholeType.getByType(orderCarData.buyIsWhole)) {
                                case JSS:
                                    orderCarData.buyPrice = productData.priceSaleNum;
                                    break;
                                case ZLS:
                                    orderCarData.buyPrice = productData.priceSaleWeight;
                                    break;
                                default:
                            }
                            // A price of exactly 0.00 is cleared to null, so the order layout gets
                            // no price instead of a zero price.
                            if (orderCarData.buyPrice != null && orderCarData.buyPrice == 0.00) {
                                orderCarData.buyPrice = null;
                            }
                            orderCarData.tarePrice = productData.tarePrice;
                            // The tare amount starts at zero for a new cart line, whatever the
                            // product's tarePrice.
                            orderCarData.tareAmount = 0.00;
                            orderCarData.warehousingWeight = productData.warehousingWeight;
                            orderCarData.buyerUser = splbOrderFragment.choiceUserData;
                            orderCarData.orderBuyerCarId = splbOrderFragment.choiceUserData.orderBuyerCarId;
                            orderCarData.sellerName = productData.sellerName;
                            orderCarData.batchNo = productData.batchNo;
                            orderCarData.specs = productData.specs;
                            List<SPLBProductBean.SPLBProductAdditiveData> additiveList = productData.additiveList;
                            // Additive and deposit entries are copied field by field into their
                            // order-cart types. When the product has none, the cart lists stay
                            // unset instead of empty.
                            if (additiveList != null && additiveList.size() > 0) {
                                orderCarData.additiveList = new ArrayList<>();
                                for (SPLBProductBean.SPLBProductAdditiveData productAdditiveData : additiveList) {
                                    OrderCarBean.OrderCarAdditiveData orderCarAdditiveData = new OrderCarBean.OrderCarAdditiveData();
                                    orderCarAdditiveData.productAdditiveId = productAdditiveData.id;
                                    orderCarAdditiveData.projectName = productAdditiveData.projectName;
                                    orderCarAdditiveData.priceTaxRate = productAdditiveData.priceTaxRate;
                                    orderCarAdditiveData.additiveType = productAdditiveData.additiveType;
                                    orderCarAdditiveData.payType = productAdditiveData.payType;
                                    orderCarData.additiveList.add(orderCarAdditiveData);
                                }
                            }
                            List<SPLBProductBean.SPLBProductDepositData> depositList = productData.depositList;
                            if (depositList != null && depositList.size() > 0) {
                                orderCarData.depositList = new ArrayList<>();
                                for (SPLBProductBean.SPLBProductDepositData productDepositData : depositList) {
                                    OrderCarBean.OrderCarDepositData orderCarDepositData = new OrderCarBean.OrderCarDepositData();
                                    orderCarDepositData.productDepositId = productDepositData.id;
                                    orderCarDepositData.projectName = productDepositData.projectName;
                                    orderCarDepositData.projectPrice = productDepositData.projectPrice;
                                    orderCarDepositData.projectUnit = productDepositData.projectUnit;
                                    orderCarData.depositList.add(orderCarDepositData);
                                }
                            }
                            // The layout is shown first and then filled, so spoken weight, count
                            // or price are written into the layout for this cart.
                            splb_place_order_layout.showLayout(orderCarData, distinguishObj);
                            setSplbPlaceOrderLayoutWeightNumberPrice(distinguishObj);
                        } else {
                            getByUsername("", productData, distinguishObj);
                        }
                    }
                });
    }


    /**
     * 设置SplbPlaceOrderLayout中的重量、件数、价格
     */
    private void setSplbPlaceOrderLayoutWeightNumberPrice(DistinguishObj distinguishObj) {
        if (distinguishObj != null) {
            if (!TextUtils.isEmpty(distinguishObj.weight)) {
                splb_place_order_layout.enterWeightManually = true;
                String weight = splb_place_order_layout.layout_splb_place_order_met_weight.addInputStr(distinguishObj.weight);
                splb_place_order_layout.setWeight(weight);
                splb_place_order_layout.layout_splb_place_order_met_weight.setChoiceView(false);
                splb_place_order_layout.layout_splb_place_order_met_jianshu.setChoiceView(false);
                splb_place_order_layout.layout_splb_place_order_met_price.setChoiceView(true);
                splb_place_order_layout.layout_splb_place_order_met_buyer.setChoiceView(false);
            }
            if (!TextUtils.isEmpty(distinguishObj.number)) {
                splb_place_order_layout.setJianShu(distinguishObj.number);
                splb_place_order_layout.layout_splb_place_order_met_weight.setChoiceView(false);
                splb_place_order_layout.layout_splb_place_order_met_jianshu.setChoiceView(false);
                splb_place_order_layout.layout_splb_place_order_met_price.setChoiceView(true);
                splb_place_order_layout.layout_splb_place_order_met_buyer.setChoiceView(false);
            }
            if (!TextUtils.isEmpty(distinguishObj.price)) {
                splb_place_order_layout.setPrice(distinguishObj.price);
            }

        }
    }

    /**
     * 商品排序：置顶、置底、恢复
     */
    private void setSort(SPLBProductBean.SPLBProductData productData, int sort) {
        // The product id and the sort code go in one request; a success reloads the list so the
        // product moves between groups.
        HttpParams params = new HttpParams();
        params.put("productId", productData.id);
        params.put("sort", sort);
        MyOkGo.post(params, Api.PRODUCT_setSort, getActivity(),
                new JsonCallback<BaseBean>(getActivity(), true, BaseBean.class) {
                    @Override
                    public void onJsonSuccess(BaseBean model, Response<BaseBean> response) {
                        getProductList(null);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:   //选择图片
                    // The picked media list is read from the result Intent and passed to the
                    // product layout. Other request codes and non-OK results are ignored.
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    splb_product_layout.setLocalMediaList(localMediaList);
                    break;
                default:
            }
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        listenWakeuper();
    }

    // 语音合成播报内容，播报完成后开始听写
    private void speakContent(String content) {
        if (SpeedXunFei.mIat != null) {
            SpeedXunFei.mIat.stopListening();
        }
        if (SpeedXunFei.mTts != null) {
            SpeedXunFei.mTts.startSpeaking(content, new SynthesizerListener() {
                @Override
                public void onSpeakBegin() {
                }

                @Override
                public void onSpeakPaused() {
                }

                @Override
                public void onSpeakResumed() {
                }

                @Override
                public void onBufferProgress(int i, int i1, int i2, String s) {
                }

                @Override
                public void onSpeakProgress(int i, int i1, int i2) {
                }

                @Override
                public void onCompleted(SpeechError speechError) {
                    OkLogger.e("语音播放完成");
                    listenSpeakContent();
                }

                @Override
                public void onEvent(int i, int i1, int i2, Bundle bundle) {
                }
            });
        }
    }

    /**
     * Starts one dictation session for press-and-hold input, and restarts it at each end of speech
     * while isRecord holds. Results are appended to splicingSpeechContent. The first result that
     * arrives after the finger lifts sends the whole joined text to handlerSpeakContent and clears
     * the buffer.
     */
    private void continuedListener() {
        if (SpeedXunFei.mIat != null) {
            SpeedXunFei.mIat.startListening(new RecognizerListener() {
                @Override
                public void onVolumeChanged(int i, byte[] bytes) {
                }

                @Override
                public void onBeginOfSpeech() {
                }

                @Override
                public void onEndOfSpeech() {
                    if (isRecord) {
                        continuedListener();
                    }
                }

                @Override
                public void onResult(RecognizerResult recognizerResult, boolean b) {
                    String str = JsonParser.parseIatResult(recognizerResult.getResultString());
                    OkLogger.e("持续语音识别内容：" + str);
                    splicingSpeechContent += str;
                    if (!isRecord) {
                        handlerSpeakContent(splicingSpeechContent);
                        splicingSpeechContent = "";
                    }
                }

                @Override
                public void onError(SpeechError speechError) {
                }

                @Override
                public void onEvent(int i, int i1, int i2, Bundle bundle) {
                }
            });
        }
    }

    // 语音听写
    private void listenSpeakContent() {
        if (SpeedXunFei.mIvw != null) {
            SpeedXunFei.mIvw.stopListening();
        }

        if (SpeedXunFei.mIat != null) {
            SpeedXunFei.mIat.startListening(new RecognizerListener() {
                @Override
                public void onVolumeChanged(int i, byte[] bytes) {
                }

                @Override
                public void onBeginOfSpeech() {
                }

                @Override
                public void onEndOfSpeech() {
                }

                @Override
                public void onResult(RecognizerResult recognizerResult, boolean b) {
                    String str = JsonParser.parseIatResult(recognizerResult.getResultString());
                    handlerSpeakContent(str);
                }

                @Override
                public void onError(SpeechError speechError) {
                }

                @Override
                public void onEvent(int i, int i1, int i2, Bundle bundle) {
                }
            });
        }
    }

    /**
     * Removes the listed Chinese and ASCII punctuation, so "茄子，件数5。" becomes "茄子件数5". Empty text
     * goes straight back to wake-word listening. Otherwise the keyword conversion table is fetched
     * on each call. The text is rewritten with it and parsed, routed as seller, product or field
     * values, and wake listening resumes.
     */
    private void handlerSpeakContent(String preChangeContent) {
        OkLogger.e("语音识别内容：" + preChangeContent);
        String finalSpeakContent = preChangeContent.replaceAll("[，,。?？!！]", "");
        if (TextUtils.isEmpty(finalSpeakContent)) {
            listenWakeuper();
        } else {
            Toast.makeText(getActivity(), finalSpeakContent, Toast.LENGTH_LONG).show();
            // The try covers only issuing the request. The code in onJsonSuccess runs later,
            // outside this catch.
            try {
                MyOkGo.post(null, Api.VOICECONVERSION_LISTANDDEFAULT, getActivity(), new JsonCallback<VoiceConversionListBean>(getActivity(), false, VoiceConversionListBean.class) {
                    @Override
                    public void onJsonSuccess(VoiceConversionListBean model, Response<VoiceConversionListBean> response) {
                        DistinguishObj distinguishObj = KeyWordObj.strToObj(KeyWordObj.replaceGJZ(model.data, finalSpeakContent));
                        distinguishObj = KeyWordObj.conversionData(model.data, distinguishObj);
                        if (!TextUtils.isEmpty(distinguishObj.sellerName)) {
                            choiceSeller(distinguishObj);
                        } else if (!TextUtils.isEmpty(distinguishObj.productName)) {
                            choiceProduct(distinguishObj);
                        } else {
                            setSplbPlaceOrderLayoutWeightNumberPrice(distinguishObj);
                        }
                        listenWakeuper();
                    }
                });
            } catch (Exception e) {
                speakContent("内容出错，请重说");
            }
        }
    }

    /**
     * Stops dictation and starts the wake-word engine. A result whose sst field equals
     * SpeedXunFei.wakeupStr speaks a prompt, and speakContent then starts dictation. A result that
     * cannot be parsed as JSON is printed and ignored.
     */
    private void listenWakeuper() {
        if (SpeedXunFei.mIat != null) {
            SpeedXunFei.mIat.stopListening();
        }
        if (SpeedXunFei.mIvw != null) {
            SpeedXunFei.mIvw.startListening(new WakeuperListener() {
                @Override
                public void onVolumeChanged(int i) {
                }

                @Override
                public void onBeginOfSpeech() {
                }

                @Override
                public void onEvent(int i, int i1, int i2, Bundle bundle) {
                }

                @Override
                public void onError(SpeechError speechError) {
                }

                @Override
                public void onResult(WakeuperResult result) {
                    try {
                        String text = result.getResultString();
                        OkLogger.e("语音唤醒结果：" + text);
                        JSONObject object;
                        object = new JSONObject(text);
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("【RAW】 " + text);
                        buffer.append("\n");
                        buffer.append("【操作类型】" + object.optString("sst"));
                        buffer.append("\n");
                        buffer.append("【唤醒词id】" + object.optString("id"));
                        buffer.append("\n");
                        buffer.append("【得分】" + object.optString("score"));
                        buffer.append("\n");
                        buffer.append("【前端点】" + object.optString("bos"));
                        buffer.append("\n");
                        buffer.append("【尾端点】" + object.optString("eos"));
                        if (SpeedXunFei.wakeupStr.equals(object.optString("sst"))) {
                            OkLogger.e("语音唤醒成功");
                            speakContent("你好，请说");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            OkLogger.e("---------------------隐藏");
            if (SpeedXunFei.mTts != null) {
                SpeedXunFei.mTts.stopSpeaking();
            }
            if (SpeedXunFei.mIat != null) {
                SpeedXunFei.mIat.stopListening();
            }
            if (SpeedXunFei.mIvw != null) {
                SpeedXunFei.mIvw.stopListening();
            }

        } else {
            OkLogger.e("---------------------显示");
        }
    }

    /**
     * Finds the first seller whose username equals the spoken name, and also the batch number when
     * one was spoken. A match scrolls to it and selects it. No match speaks a retry prompt, which
     * then opens dictation. An empty seller list does nothing.
     */
    private void choiceSeller(DistinguishObj distinguishObj) {
        if (distinguishObj != null && !TextUtils.isEmpty(distinguishObj.sellerName)) {
            if (sellerList != null && sellerList.size() > 0) {
                int choiceSellerInt = -1;
                for (int i = 0; i < sellerList.size(); i++) {
                    UserBean.UserData seller = sellerList.get(i);
                    if (TextUtils.isEmpty(distinguishObj.batchNo)) {
                        if (seller.username.equals(distinguishObj.sellerName)) {
                            choiceSellerInt = i;
                            break;
                        }
                    } else {
                        if (seller.username.equals(distinguishObj.sellerName) && seller.batchNo.equals(distinguishObj.batchNo)) {
                            choiceSellerInt = i;
                            break;
                        }
                    }
                }
                if (choiceSellerInt != -1) {
                    splb_seller_recyclerview.scrollToPosition(choiceSellerInt);
                    choiceSeller(choiceSellerInt, distinguishObj);
                } else {
                    speakContent("未能识别" + distinguishObj.sellerName + "，请再说一次");
                }
            }
        }
    }

    /**
     * The all-sellers background is greyed and only this seller is marked chosen. The
     * SpeechContentEvent is posted only for taps, where distinguishObj is null. The product reload
     * receives distinguishObj so a spoken product name is matched in the new list.
     */
    private void choiceSeller(int position, DistinguishObj distinguishObj) {
        //刷新商家列表
        splb_seller_all.setBackgroundResource(R.drawable.shape_gray5);
        for (UserBean.UserData userData : sellerList) {
            userData.isChoice = false;
        }
        UserBean.UserData userData = sellerList.get(position);
        if (distinguishObj == null) {
            EventBus.getDefault().post(new SpeechContentEvent(userData.username + "第" + userData.batchNo + "批次"));
        }
        userData.isChoice = true;
        choiceSeller = userData;
        splbSellerAdapter.notifyDataSetChanged();
        getProductList(distinguishObj);
    }

    /**
     * Finds the first product whose name matches, and also the seller name when one was spoken. A
     * match scrolls to it and selects it. No match speaks a retry prompt. An empty product list
     * does nothing.
     */
    private void choiceProduct(DistinguishObj distinguishObj) {
        if (distinguishObj != null && !TextUtils.isEmpty(distinguishObj.productName)) {
            if (productDataList != null && productDataList.size() > 0) {
                int choiceProductInt = -1;
                for (int i = 0; i < productDataList.size(); i++) {
                    SPLBProductBean.SPLBProductData productData = productDataList.get(i);
                    if (TextUtils.isEmpty(distinguishObj.sellerName)) {
                        if (productData.name.equals(distinguishObj.productName)) {
                            choiceProductInt = i;
                            break;
                        }
                    } else {
                        if (productData.name.equals(distinguishObj.productName) && productData.sellerName.equals(distinguishObj.sellerName)) {
                            choiceProductInt = i;
                            break;
                        }
                    }
                }
                if (choiceProductInt != -1) {
                    splb_product_recyclerview.scrollToPosition(choiceProductInt);
                    choiceProduct(choiceProductInt, distinguishObj);
                } else {
                    speakContent("未能识别" + distinguishObj.productName + "，请再说一次");
                }
            }
        }
    }

    /**
     * Returns voice input to wake-word listening, hides the product editor, marks only this
     * product with state 2, and loads its details into a new order cart line.
     */
    private void choiceProduct(int position, DistinguishObj distinguishObj) {
        listenWakeuper();   //语音识别已经结束了
        splb_product_layout.setLayoutVisible(false);
        for (SPLBProductBean.SPLBProductData data : productDataList) {
            data.state = 0;
        }
        SPLBProductBean.SPLBProductData product = productDataList.get(position);
        product.state = 2;
        splbProductAdapter.notifyDataSetChanged();
        getOrderDetail(product.id, distinguishObj);
    }

    /**
     * Asks for a user of type TYPE6 by username; getOrderDetail passes an empty name. The returned
     * user becomes the cart's buyer. Unlike getOrderDetail, no orderBuyerCarId is set.
     */
    private void getByUsername(String username, SPLBProductBean.SPLBProductData productData, DistinguishObj distinguishObj) {
        HttpParams params = new HttpParams();
        params.put("userType", TbUserType.TYPE6.getType());
        params.put("username", username);
        MyOkGo.post(params, Api.USER_GETBYUSERNAME, true, getActivity(), new JsonCallback<UserBean>(getActivity(), true, UserBean.class) {
            @Override
            public void onJsonSuccess(UserBean model, Response<UserBean> response) {
                UserBean.UserData userData = model.data;
                OrderCarBean.OrderCarData orderCarData = new OrderCarBean.OrderCarData();
                orderCarData.product = productData;
                orderCarData.productName = productData.name;
                orderCarData.productId = productData.id;
                orderCarData.buyWeightUnit = productData.weightUnit;
                orderCarData.buyWarehousingUnit = productData.warehousingUnit;
                orderCarData.buyIsWhole = productData.isWhole;
                //IsWholeType.BL重量 IsWholeType.ZLS按重量销售 IsWholeType.JSS按件销售 不分的
                switch (IsWholeType.getByType(orderCarData.buyIsWhole)) {
                    case JSS:
                        orderCarData.buyPrice = productData.priceSaleNum;
                        break;
                    case ZLS:
                        orderCarData.buyPrice = productData.priceSaleWeight;
                        break;
                    default:
                }
                if (orderCarData.buyPrice != null && orderCarData.buyPrice == 0.00) {
                    orderCarData.buyPrice = null;
                }
                orderCarData.tarePrice = productData.tarePrice;
                orderCarData.tareAmount = 0.00;
                orderCarData.warehousingWeight = productData.warehousingWeight;
                orderCarData.buyerUser = userData;
                orderCarData.sellerName = productData.sellerName;
                orderCarData.batchNo = productData.batchNo;
                orderCarData.specs = productData.specs;
                List<SPLBProductBean.SPLBProductAdditiveData> additiveList = productData.additiveList;
                if (additiveList != null && additiveList.size() > 0) {
                    orderCarData.additiveList = new ArrayList<>();
                    for (SPLBProductBean.SPLBProductAdditiveData productAdditiveData : additiveList) {
                        OrderCarBean.OrderCarAdditiveData orderCarAdditiveData = new OrderCarBean.OrderCarAdditiveData();
                        orderCarAdditiveData.productAdditiveId = productAdditiveData.id;
                        orderCarAdditiveData.projectName = productAdditiveData.projectName;
                        orderCarAdditiveData.priceTaxRate = productAdditiveData.priceTaxRate;
                        orderCarAdditiveData.additiveType = productAdditiveData.additiveType;
                        orderCarAdditiveData.payType = productAdditiveData.payType;
                        orderCarData.additiveList.add(orderCarAdditiveData);
                    }
                }
                List<SPLBProductBean.SPLBProductDepositData> depositList = productData.depositList;
                if (depositList != null && depositList.size() > 0) {
                    orderCarData.depositList = new ArrayList<>();
                    for (SPLBProductBean.SPLBProductDepositData productDepositData : depositList) {
                        OrderCarBean.OrderCarDepositData orderCarDepositData = new OrderCarBean.OrderCarDepositData();
                        orderCarDepositData.productDepositId = productDepositData.id;
                        orderCarDepositData.projectName = productDepositData.projectName;
                        orderCarDepositData.projectPrice = productDepositData.projectPrice;
                        orderCarDepositData.projectUnit = productDepositData.projectUnit;
                        orderCarData.depositList.add(orderCarDepositData);
                    }
                }
                splb_place_order_layout.showLayout(orderCarData, distinguishObj);
                setSplbPlaceOrderLayoutWeightNumberPrice(distinguishObj);
            }
        });
    }

    /**
     * 蓝牙称重数据，重量稳定时自动弹出AI识别
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BlueToothWeightEvent blueToothWeightEvent) {
        splb_place_order_layout.setBlueToothWeight(blueToothWeightEvent);

        double zhuanhuan = MyJiSuan.zhuanhuan(
                Double.valueOf(blueToothWeightEvent.symbol + blueToothWeightEvent.netWeight) -
                        Double.valueOf(blueToothWeightEvent.skinWeight), 2, 4);
        if (mAiIdentifySfDialog == null || mAiIdentifySfData == null) {          //如果未激活AI识别，不进行触发
        } else if (mAiIdentifySfDialog.isShowing()) {
            // While the dialog is open, both counters stay at zero, so after it closes the scale
            // must read zero again before the next trigger.
            weightBZZNum = 0;
            makeZeroNum = 0;
            //如果AI识别正在触发，不进行触发
        } else {
            if (zhuanhuan > 0) {
                // The band is fixed on the reference and not on the last reading. With defaults: 0
                // makes makeZeroNum 1; 2.00 sets the reference; 2.05, 1.95, 2.02, 2.08 and 2.00
                // raise weightBZZNum to 5, which triggers. A 2.15 in between would become the new
                // reference and reset the count to 0.
                if (zhuanhuan <= weightBZZ + 0.1 && zhuanhuan >= weightBZZ - 0.1) {
                    weightBZZNum++;
                } else {
                    weightBZZ = zhuanhuan;
                    weightBZZNum = 0;
                }
                if (weightBZZNum >= weightBZZNumWD && makeZeroNum >= makeZeroNumWD) {
                    weightBZZNum = 0;
                    makeZeroNum = 0;

                    // Both counters are reset before the permission request, so readings that
                    // arrive while it is pending start counting again from zero.
                    showAiIdentifySfDialog();
                }
            } else {
                weightBZZNum = 0;
                makeZeroNum++;
            }
        }
    }

    /**
     * 下单、修改订单、删除订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateOrderEvent updateOrderEvent) {
        if (updateOrderEvent.buyerData != null) {
            splbOrderFragment.releaseBuyerAndOrderList(updateOrderEvent.buyerData);
        } else {
            splbOrderFragment.releaseBuyerAndOrderList();
        }
    }

    /**
     * 买家修改订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BuyerOrderXGEvent buyerOrderXGEvent) {
        splbOrderFragment.releaseBuyerAndOrderList(buyerOrderXGEvent.buyerData);
    }

    /**
     * 修改商品
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReshelfEvent event) {
        splb_product_layout.setLayoutVisible(false);
        initGetData();      //刷新商品界面
    }

    /**
     * 结算开单面板 显示订单的详细信息面板
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderShouYingEvent orderShouYingEvent) {
        orderDialog.showDialog(orderShouYingEvent.orderData, orderShouYingEvent.isCanDelete);
    }

    /**
     * websocket收到服务器‘在售界面下单成功通知’
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SalerPlaceOrderSuccessResponsData data) {
        String wsTipsContent = "";
        switch (BehaviorStrEnum.getByStr(data.behaviorStr)) {
            case salerPlaceOrderSuccessRespons:       //下单成功
                wsTipsContent = "您已收到一条待收银的订单";
                splb_order_viewpager.setCurrentItem(1);
                OrderSaleBean.OrderSaleData orderSaleData = new OrderSaleBean.OrderSaleData();
                orderSaleData.id = data.orderSaleId;
                splbOrderSaleFragment.refreshData(orderSaleData);
                break;
            case salerOrderEditSuccessRespons:        //编辑订单成功
                wsTipsContent = "您有一条待收银的订单信息已更新";
                OrderSaleBean.OrderSaleData orderSaleData1 = new OrderSaleBean.OrderSaleData();
                orderSaleData1.id = data.orderSaleId;
                splbOrderSaleFragment.refreshData(orderSaleData1);
                break;
            case salerOrderDeleteSuccessRespons:      //删除订单成功
                wsTipsContent = "您有一条待收银的订单已作废";
                OrderSaleBean.OrderSaleData orderSaleData2 = new OrderSaleBean.OrderSaleData();
                orderSaleData2.id = data.orderSaleId;
                splbOrderSaleFragment.refreshData(orderSaleData2);
                splbOrderFragment.releaseBuyerAndOrderList();
                break;
            default:
        }
        if (!TextUtils.isEmpty(wsTipsContent)) {
            EventBus.getDefault().post(new SpeechContentEvent(wsTipsContent));
        }
    }

    /**
     * websocket收到服务器‘出纳出售的订单收银成功的通知’
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CashierSalerOrderSaleSuccessResponsData data) {
        EventBus.getDefault().post(new SpeechContentEvent("您有一条待收银的订单被收银成功"));
        EventBus.getDefault().post(new OrderDataEvent());
        splbOrderSaleFragment.getWaitCashierList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initDataView, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示搜索或隐藏搜索
     */
    private void showSearch(boolean isShow) {
        if (isShow) {
            splb_product_search_tv_layout.setVisibility(View.GONE);
            splb_product_search_layout.setVisibility(View.VISIBLE);
        } else {
            splb_product_search_tv_layout.setVisibility(View.VISIBLE);
            splb_product_search_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 当前设备的最新的AI识别的客户端信息
     */
    private void getAiIdentifySfData() {
        HttpParams params = new HttpParams();
        params.put("deviceUniqueCode", MySingleCase.getAndroidId(getActivity()));
        MyOkGo.get(params, Api.aiIdentifySf_getByDeviceUniqueCode, true, getActivity(), new JsonCallback<AiIdentifySfBean>(getActivity(), false, AiIdentifySfBean.class) {
            @Override
            public void onJsonSuccess(AiIdentifySfBean model, Response<AiIdentifySfBean> response) {
                mAiIdentifySfData = model.data;
            }

            @Override
            public void onJsonFail(AiIdentifySfBean model, Response<AiIdentifySfBean> response) {
            }

            @Override
            public void onFail(String message) {
            }
        });
    }

    /**
     * 更新AI识别的客户端信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AiIdentifySfDataEvent event) {
        // Replaces the shared client data. A null value in the event turns automatic and manual
        // identification off again.
        mAiIdentifySfData = event.aiIdentifySfData;
    }
}
