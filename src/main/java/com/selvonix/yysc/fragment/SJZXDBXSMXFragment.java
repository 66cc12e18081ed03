/*
 * A fragment that shows, for one account book, a drill-down from sellers to products to orders,
 * plus a statistics grid computed over the ticked orders. initDataView reads the arguments and
 * builds four lists with their adapters, and doBusiness wires item clicks and starts the chain
 * with getDbdkSellerList. Each request's success callback resets the narrower selection and calls
 * the next step (sellers, then products, then orders, then setDbkdOrderListTJ), so choiceSeller
 * and choiceProduct, kept as fields, filter every later request. Column visibility comes from
 * stored settings applied in initZydzd, the print buttons post PrintDbdkXsmxHzEvent on EventBus,
 * and a PingDanEvent reloads everything from the seller level.
 */
package com.selvonix.yysc.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.MyApplication;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.ChoiceProductAdapter;
import com.selvonix.yysc.adapter.SJZXDBXSMXOrderAdapter;
import com.selvonix.yysc.adapter.SJZXDBXSMXSellerAdapter;
import com.selvonix.yysc.adapter.SJZXDBXSMXTJAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.MJZXBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.OrderCarListBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.bean.ZdyzdData;
import com.selvonix.yysc.dialog.OrderDetailInfoDialog;
import com.selvonix.yysc.dialog.PingDanDialog;
import com.selvonix.yysc.dialog.ZdyzdDialog;
import com.selvonix.yysc.eventbus.PingDanEvent;
import com.selvonix.yysc.eventbus.PrintDbdkXsmxHzEvent;
import com.selvonix.yysc.utils.AppSharePreferenceMgr;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.view.LinearLayoutManagerWithScrollTop;
import com.selvonix.yysc.view.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SJZXDBXSMXFragment extends BaseFragment {

    /**
     * Fields without an access modifier are package-private so the binder in the same package can
     * assign them in bind and null them in unbind.
     */
    LinearLayout dbxsmx_qbys;
    RecyclerView dbxsmx_qbys_recyclerview;
    TextView dbxsmx_yssp_all;
    RecyclerView dbxsmx_yssp_recyclerview;
    RecyclerView dbxsmx_ddmx_recyclerview;
    RecyclerView dbxsmx_tj_recyclerview;
    TextView dbxsmx_tj_pingdan;

    SyncHorizontalScrollView dbxsmx_title_hscrollview;
    SyncHorizontalScrollView dbxsmx_list_hscrollview;


    TextView dbxsmx_title_choice_all;

    TextView dbxsmx_title_wddh;
    TextView dbxsmx_title_spdh;
    TextView dbxsmx_title_mjdh;
    TextView dbxsmx_title_mjmc;
    TextView dbxsmx_title_spmc;
    TextView dbxsmx_title_zl;
    TextView dbxsmx_title_js;
    TextView dbxsmx_title_jg;
    TextView dbxsmx_title_fjf;
    TextView dbxsmx_title_yjf;
    TextView dbxsmx_title_hk;
    TextView dbxsmx_title_hklc;
    TextView dbxsmx_title_hj;
    TextView dbxsmx_title_zt;
    TextView dbxsmx_title_xdsj;
    TextView dbxsmx_title_fksj;
    TextView dbxsmx_title_czr;
    TextView dbxsmx_title_bz;

    private PingDanDialog pingDanDialog;

    /**
     * Argument keys: callers are expected to put type as an int, accountBookData as a Serializable
     * and createUserId as a String under these keys.
     */
    public static String typeStr = "type";
    public static String accountBookDataStr = "accountBookData";
    public static String createUserIdStr = "createUserId";

    private int type = 0;
    private AccountBookListBean.AccountBookData accountBookData;
    /**
     * Null means the createUserId parameter is left out of every request.
     */
    private Long createUserId = null;
    private SJZXDBXSMXOrderAdapter sjzxdbxsmxOrderAdapter;
    private ChoiceProductAdapter choiceProductAdapter;
    private List<ZdyzdData> zdyzdDataList;
    private ZdyzdDialog zdyzdDialog;
    private List<OrderCarBean.OrderCarData> orderCarList;


    /**
     * Null means no seller filter; it is set by tapping a seller and reset to null each time the
     * seller list reloads.
     */
    private UserBean.UserData choiceSeller = null;
    private List<UserBean.UserData> sellerList;
    private SJZXDBXSMXSellerAdapter sjzxdbxsmxSellerAdapter;
    private SJZXDBXSMXTJAdapter sjzxdbxsmxtjAdapter;
    private List<String> tjList;
    private List<SPLBProductBean.SPLBProductData> productList;
    /**
     * Null means no product filter; it is set by tapping a product and reset to null each time the
     * product list reloads.
     */
    private SPLBProductBean.SPLBProductData choiceProduct;

    @Override
    public int bindContentView() {
        return R.layout.fragment_sjzx_dbxsmx;
    }


    @Override
    public void initDataView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // getArguments() must be non-null, and accountBookData must be present, because every
        // request reads accountBookData.id without checking accountBookData itself.
        type = getArguments().getInt(typeStr);
        accountBookData = (AccountBookListBean.AccountBookData) getArguments().getSerializable(accountBookDataStr);
        String createUserIdStrTemp = getArguments().getString(createUserIdStr);
        // An empty or missing string gives null; otherwise Long.valueOf parses it, for example
        // "42" becomes 42L, and text that is not a number throws NumberFormatException.
        createUserId = TextUtils.isEmpty(createUserIdStrTemp) ? null : Long.valueOf(createUserIdStrTemp);

        zdyzdDialog = new ZdyzdDialog(getActivity());
        // The title and list scroll views are registered with each other, one call for each
        // direction.
        dbxsmx_title_hscrollview.setScrollView(dbxsmx_list_hscrollview);
        dbxsmx_list_hscrollview.setScrollView(dbxsmx_title_hscrollview);

        sellerList = new ArrayList<>();
        sjzxdbxsmxSellerAdapter = new SJZXDBXSMXSellerAdapter(sellerList);
        dbxsmx_qbys_recyclerview.setLayoutManager(new LinearLayoutManagerWithScrollTop(getActivity()));
        dbxsmx_qbys_recyclerview.setAdapter(sjzxdbxsmxSellerAdapter);
        sjzxdbxsmxSellerAdapter.setEmptyView(R.layout.empty_msg);

        productList = new ArrayList<>();
        choiceProductAdapter = new ChoiceProductAdapter(productList);
        // Products are shown as a single horizontal strip rather than a vertical list.
        dbxsmx_yssp_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        dbxsmx_yssp_recyclerview.setAdapter(choiceProductAdapter);

        orderCarList = new ArrayList<>();
        // After the order detail dialog reports an update or a voided order, the order list
        // reloads with the current seller and product filters. That reload re-ticks every order
        // and recomputes the statistics.
        sjzxdbxsmxOrderAdapter = new SJZXDBXSMXOrderAdapter(orderCarList, getActivity(), new OrderDetailInfoDialog.OnDialogClickListener() {
            @Override
            public void updateOrderSuccess() {
                getDbkdOrderList();
            }

            @Override
            public void setIsNullifySuccess() {
                getDbkdOrderList();
            }
        });
        dbxsmx_ddmx_recyclerview.setLayoutManager(new LinearLayoutManagerWithScrollTop(getActivity()));
        dbxsmx_ddmx_recyclerview.setAdapter(sjzxdbxsmxOrderAdapter);

        tjList = new ArrayList<>();
        sjzxdbxsmxtjAdapter = new SJZXDBXSMXTJAdapter(tjList);
        // Statistics strings are laid out five to a row.
        dbxsmx_tj_recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        dbxsmx_tj_recyclerview.setAdapter(sjzxdbxsmxtjAdapter);
        sjzxdbxsmxtjAdapter.setEmptyView(R.layout.empty_msg);

        String zdyzdStr = (String) AppSharePreferenceMgr.get(getContext(), MyApplication.ZDYZD_DBXSMX, "");
        // The stored column settings are parsed, then a "平单" entry with id 18 is appended. This
        // makes it index 17, which initZydzd reads for the pingdan button and the select-all
        // title. If nothing is stored, fromJson returns null and the list starts empty.
        zdyzdDataList = MySingleCase.getGson().fromJson(zdyzdStr, new TypeToken<List<ZdyzdData>>() {
        }.getType());
        if (zdyzdDataList == null) {
            zdyzdDataList = new ArrayList<>();
        }
        zdyzdDataList.add(new ZdyzdData(18, "平单", false));

        pingDanDialog = new PingDanDialog(getActivity());
    }

    @Override
    public void doBusiness() {
        // The child id must be registered before taps on it reach setOnItemChildClickListener;
        // other views inside a row do not trigger this listener.
        sjzxdbxsmxOrderAdapter.addChildClickViewIds(R.id.dbxsmx_order_choice);
        sjzxdbxsmxOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.dbxsmx_order_choice) {
                    // Flips one order's tick and then recomputes the statistics, so the totals
                    // always follow the current ticks.
                    orderCarList.get(position).isChoicePl = !orderCarList.get(position).isChoicePl;
                    sjzxdbxsmxOrderAdapter.notifyDataSetChanged();
                    setDbkdOrderListTJ();
                }
            }
        });

        zdyzdDialog.setOnInitZDYZD(new ZdyzdDialog.OnInitZDYZD() {
            @Override
            public void onClick() {
                // When the column settings dialog calls back, the headers are re-applied and the
                // order rows are redrawn so that rows and headers match.
                initZydzd();
                sjzxdbxsmxOrderAdapter.notifyDataSetChanged();
            }
        });

        sjzxdbxsmxSellerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Tapping a seller dims the all-sellers button, leaves only this seller marked,
                // and reloads products filtered by it; that reload also clears choiceProduct and
                // reloads orders.
                dbxsmx_qbys.setBackgroundResource(R.drawable.shape_gray5);
                for (UserBean.UserData userData : sellerList) {
                    userData.isChoice = false;
                }
                choiceSeller = sellerList.get(position);
                choiceSeller.isChoice = true;
                sjzxdbxsmxSellerAdapter.notifyDataSetChanged();
                getDbkdProductList();
            }
        });

        choiceProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Tapping a product dims the all-products button, leaves only this product marked,
                // and reloads orders for it, keeping any seller filter.
                dbxsmx_yssp_all.setTextColor(getActivity().getResources().getColor(R.color.text_gray));
                for (SPLBProductBean.SPLBProductData productData : productList) {
                    productData.isChoice = false;
                }
                choiceProduct = productList.get(position);
                choiceProduct.isChoice = true;
                choiceProductAdapter.notifyDataSetChanged();
                getDbkdOrderList();
            }
        });

        // initZydzd runs before the first request, so the headers are set before any rows arrive.
        initZydzd();
        getDbdkSellerList();
    }


    /**
     * Receives every click that the binder routes here, and the view id decides the action.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dbxsmx_zdyzd:
                zdyzdDialog.showDialog(MyApplication.ZDYZD_DBXSMX, zdyzdDataList);
                break;
            case R.id.dbxsmx_dyhz:
                PrintDbdkXsmxHzEvent dbxsmxHzEvent = new PrintDbdkXsmxHzEvent();
                dbxsmxHzEvent.accountBookData = accountBookData;
                // A selected product narrows the summary print to that one product; otherwise the
                // fragment's own productList instance is handed over as it is.
                if (choiceProduct != null) {
                    dbxsmxHzEvent.productList = new ArrayList<>();
                    dbxsmxHzEvent.productList.add(choiceProduct);
                } else {
                    dbxsmxHzEvent.productList = productList;
                }
                // productList is created in initDataView and never replaced, so in practice only
                // the empty case stops the print.
                if (dbxsmxHzEvent.productList == null || dbxsmxHzEvent.productList.size() == 0) {
                    Toast.makeText(getActivity(), "无商品记录，无法打印", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both print actions request exactly one printer copy through printerNum.
                dbxsmxHzEvent.printerNum = 1;
                EventBus.getDefault().post(dbxsmxHzEvent);
                break;
            case R.id.dbxsmx_dymx:
                PrintDbdkXsmxHzEvent dbxsmxMxEvent = new PrintDbdkXsmxHzEvent();
                dbxsmxMxEvent.accountBookData = accountBookData;
                if (choiceProduct != null) {
                    dbxsmxMxEvent.productList = new ArrayList<>();
                    dbxsmxMxEvent.productList.add(choiceProduct);
                } else {
                    dbxsmxMxEvent.productList = productList;
                }
                // The detail print also carries the current orders. Products are checked first,
                // then orders, and either list being empty shows its own toast and posts nothing.
                dbxsmxMxEvent.orderCarList = orderCarList;
                if (dbxsmxMxEvent.productList == null || dbxsmxMxEvent.productList.size() == 0) {
                    Toast.makeText(getActivity(), "无商品记录，无法打印", Toast.LENGTH_SHORT).show();
                    return;
                } else if (dbxsmxMxEvent.orderCarList == null || dbxsmxMxEvent.orderCarList.size() == 0) {
                    Toast.makeText(getActivity(), "无订单记录，无法打印", Toast.LENGTH_SHORT).show();
                    return;
                }
                dbxsmxMxEvent.printerNum = 1;
                EventBus.getDefault().post(dbxsmxMxEvent);
                break;
            case R.id.dbxsmx_title_choice_all:
                // Select-all toggle: if every order is already ticked, all become unticked;
                // otherwise all become ticked. For example, with three orders and two ticked,
                // isAllChoice is false, so all three end up ticked. An empty list does nothing.
                if (orderCarList.size() > 0) {
                    boolean isAllChoice = true;
                    for (OrderCarBean.OrderCarData orderCarData : orderCarList) {
                        if (!orderCarData.isChoicePl) {
                            isAllChoice = false;
                        }
                    }
                    for (OrderCarBean.OrderCarData orderCarData : orderCarList) {
                        orderCarData.isChoicePl = !isAllChoice;
                    }
                    sjzxdbxsmxOrderAdapter.notifyDataSetChanged();
                    setDbkdOrderListTJ();
                }
                break;
            case R.id.dbxsmx_qbys:
                // Reloading sellers clears choiceSeller on success, so products and orders then
                // reload without a seller filter.
                getDbdkSellerList();
                break;
            case R.id.dbxsmx_yssp_all:
                // Reloading products clears choiceProduct on success while keeping choiceSeller,
                // so orders reload for the current seller only.
                getDbkdProductList();
                break;
            case R.id.dbxsmx_tj_pingdan:
                pingDan();
                break;
            default:
                break;
        }
    }

    /**
     * 平单
     */
    private void pingDan() {
        // Collects the ticked orders in list order. If none are ticked, a toast is shown and no
        // dialog opens.
        List<OrderCarBean.OrderCarData> pingdanList = new ArrayList<>();
        for (OrderCarBean.OrderCarData orderCarData : orderCarList) {
            if (orderCarData.isChoicePl) {
                pingdanList.add(orderCarData);
            }
        }
        if (pingdanList.size() == 0) {
            Toast.makeText(mActivity, "请选择要平单的数据", Toast.LENGTH_SHORT).show();
            return;
        }

        pingDanDialog.showDialog(pingdanList, new PingDanEvent());
    }


    /**
     * 获取记账相关卖家列表
     */
    private void getDbdkSellerList() {
        // accountBookId and createUserId are added only when non-null; the same rule applies in
        // the two loaders below.
        HttpParams params = new HttpParams();
        params.put("type", type);
        if (accountBookData.id != null) {
            params.put("accountBookId", accountBookData.id);
        }
        if (createUserId != null) {
            params.put("createUserId", createUserId);
        }

        MyOkGo.post(params, Api.ACCOUNTBOOK_getDbdkSellerList, getActivity(), new JsonCallback<MJZXBean>(getActivity(), false, MJZXBean.class) {
            @Override
            public void onJsonSuccess(MJZXBean model, Response response) {
                // The all-sellers button is highlighted again and choiceSeller is reset, because
                // the new list may not contain the old selection. Null data leaves the list empty,
                // and products then load with no seller filter.
                dbxsmx_qbys.setBackgroundResource(R.drawable.shape_base2);
                choiceSeller = null;
                List<UserBean.UserData> mjzxLbList = model.data;
                sellerList.clear();
                if (mjzxLbList != null) {
                    sellerList.addAll(mjzxLbList);
                }
                sjzxdbxsmxSellerAdapter.notifyDataSetChanged();
                getDbkdProductList();
            }
        });
    }


    private void getDbkdProductList() {
        HttpParams params = new HttpParams();
        params.put("type", type);
        if (accountBookData.id != null) {
            params.put("accountBookId", accountBookData.id);
        }
        if (createUserId != null) {
            params.put("createUserId", createUserId);
        }
        // A seller filter sends both the seller id and that seller's productBatchId.
        if (choiceSeller != null) {
            params.put("sellerId", choiceSeller.id);
            params.put("productBatchId", choiceSeller.productBatchId);
        }
        MyOkGo.post(params, Api.ACCOUNTBOOK_getDbkdProductList, getActivity(), new JsonCallback<SPLBProductBean>(getActivity(), false, SPLBProductBean.class) {
            @Override
            public void onJsonSuccess(SPLBProductBean model, Response response) {
                // The all-products button is highlighted and choiceProduct is reset before the
                // list is refilled, so the following order request carries no productId.
                dbxsmx_yssp_all.setTextColor(getActivity().getResources().getColor(R.color.base_color));
                choiceProduct = null;
                productList.clear();
                if (model.data != null) {
                    productList.addAll(model.data);
                }
                choiceProductAdapter.notifyDataSetChanged();
                getDbkdOrderList();
            }
        });
    }


    private void getDbkdOrderList() {
        HttpParams params = new HttpParams();
        params.put("type", type);
        if (accountBookData.id != null) {
            params.put("accountBookId", accountBookData.id);
        }
        if (createUserId != null) {
            params.put("createUserId", createUserId);
        }
        if (choiceSeller != null) {
            params.put("sellerId", choiceSeller.id);
            params.put("productBatchId", choiceSeller.productBatchId);
        }
        // productId is added only when a product is chosen, independent of the seller filter.
        if (choiceProduct != null) {
            params.put("productId", choiceProduct.id);
        }
        MyOkGo.post(params, Api.ACCOUNTBOOK_getDbkdOrderList, getActivity(), new JsonCallback<OrderCarListBean>(getActivity(), false, OrderCarListBean.class) {
            @Override
            public void onJsonSuccess(OrderCarListBean model, Response response) {
                orderCarList.clear();
                if (model.data != null) {
                    orderCarList.addAll(model.data);
                }
                // Every freshly loaded order starts ticked, with isShowChoicePl set to false, so
                // the first statistics cover all of the returned orders.
                for (OrderCarBean.OrderCarData orderCarData : orderCarList) {
                    orderCarData.isChoicePl = true;
                    orderCarData.isShowChoicePl = false;
                }
                sjzxdbxsmxOrderAdapter.notifyDataSetChanged();
                setDbkdOrderListTJ();
            }
        });
    }


    /**
     * 设置统计
     */
    private void setDbkdOrderListTJ() {
        // Sums are taken over ticked orders only. qzbs keeps the distinct buyerUserId values, so
        // its size is the buyer count; a null id counts as one entry.
        Set<Long> qzbs = new HashSet<>();
        int bs = 0;
        double js = 0;
        double jjzj = 0;
        double kgjzj = 0;
        double jzj = 0;
        double zszj = 0;
        double zl = 0;
        double lc = 0;
        List<OrderCarAdditiveSum> additiveSumList = new ArrayList<>();
        List<OrderCarAdditiveSum> depositSumList = new ArrayList<>();
        for (OrderCarBean.OrderCarData orderCarData : orderCarList) {
            if (orderCarData.isChoicePl) {
                bs++;
                // MyJiSuan.jqJia is the adder used for every running total in this loop.
                js = MyJiSuan.jqJia(js, orderCarData.buyWarehousingNum);
                jzj = MyJiSuan.jqJia(jzj, orderCarData.priceGoodsSeller);
                // zszj adds seller goods price only for orders with positive weight, and kgjzj
                // only for orders with a positive piece count, so each average divides a price
                // over the same orders that contribute to its divisor. Example: order A has 2
                // pieces, weight 0 and price 100; order B has 0 pieces, weight 5 and price 50.
                // Then kgjzj is 100 over js 2, and zszj is 50 over zl 5.
                if (orderCarData.buyWeight > 0) {
                    zszj = MyJiSuan.jqJia(zszj, orderCarData.priceGoodsSeller);
                }
                if (orderCarData.buyWarehousingNum > 0) {
                    kgjzj = MyJiSuan.jqJia(kgjzj, orderCarData.priceGoodsSeller);
                }
                jjzj = MyJiSuan.jqJia(jjzj, orderCarData.priceTotal);
                qzbs.add(orderCarData.buyerUserId);
                zl = MyJiSuan.jqJia(zl, orderCarData.buyWeight);
                lc = MyJiSuan.jqJia(lc, orderCarData.priceGoodsLc);


                // Additive items are grouped by projectName: the first occurrence creates an entry
                // with count 1 and its money, and each later match adds 1 and its money. Each
                // item's projectName must be non-null because equals is called on it.
                if (orderCarData.additiveList != null) {
                    for (OrderCarBean.OrderCarAdditiveData additiveData : orderCarData.additiveList) {
                        boolean isExist = false;
                        for (OrderCarAdditiveSum additiveSum : additiveSumList) {
                            if (additiveData.projectName.equals(additiveSum.projectName)) {
                                additiveSum.numSum += 1;
                                additiveSum.moneySum = MyJiSuan.jqJia(additiveSum.moneySum, additiveData.moneyTaxRateTotal);
                                isExist = true;
                            }
                        }
                        if (!isExist) {
                            OrderCarAdditiveSum additiveSum = new OrderCarAdditiveSum();
                            additiveSum.projectName = additiveData.projectName;
                            additiveSum.numSum = 1;
                            additiveSum.moneySum = additiveData.moneyTaxRateTotal;
                            additiveSumList.add(additiveSum);
                        }
                    }
                }


                // Deposits are grouped the same way but into a separate list, so an additive and a
                // deposit that share a name still produce two lines.
                if (orderCarData.depositList != null) {
                    for (OrderCarBean.OrderCarDepositData depositData : orderCarData.depositList) {
                        boolean isExist = false;
                        for (OrderCarAdditiveSum depositSum : depositSumList) {
                            if (depositData.projectName.equals(depositSum.projectName)) {
                                depositSum.numSum += 1;
                                depositSum.moneySum = MyJiSuan.jqJia(depositSum.moneySum, depositData.depositTotalMoney);
                                isExist = true;
                            }
                        }
                        if (!isExist) {
                            OrderCarAdditiveSum depositSum = new OrderCarAdditiveSum();
                            depositSum.projectName = depositData.projectName;
                            depositSum.numSum = 1;
                            depositSum.moneySum = depositData.depositTotalMoney;
                            depositSumList.add(depositSum);
                        }
                    }
                }
            }
        }


        double jjjj = 0;
        // Each average is computed only when its divisor is above zero and otherwise stays 0, and
        // the quotient passes through MyJiSuan.sswr. With the example above, the results are 100/2
        // and 50/5.
        if (js > 0) {
            jjjj = MyJiSuan.sswr(kgjzj / js);
        }
        double zsjj = 0;
        if (zl > 0) {
            zsjj = MyJiSuan.sswr(zszj / zl);
        }

        // The list is rebuilt with nine fixed summary lines first, then one line per additive
        // project and one per deposit project, each in order of first appearance and showing its
        // money total and count.
        tjList.clear();
        tjList.add("总笔数：" + bs);
        tjList.add("件数：" + MyJiSuan.doubleTrans(js));
        tjList.add("件数均价：" + MyJiSuan.doubleTrans(jjjj));
        tjList.add("货款：" + MyJiSuan.doubleTrans(jzj));
        tjList.add("合计：" + MyJiSuan.doubleTrans(jjzj));
        tjList.add("买家数：" + qzbs.size());
        tjList.add("重量：" + MyJiSuan.doubleTrans(zl));
        tjList.add("重量均价：" + MyJiSuan.doubleTrans(zsjj));
        tjList.add("零差：" + MyJiSuan.doubleTrans(lc));

        for (OrderCarAdditiveSum additiveSum : additiveSumList) {
            tjList.add(additiveSum.projectName + "：" + MyJiSuan.doubleTrans(additiveSum.moneySum) + "元" + "(" + additiveSum.numSum + "笔)");
        }
        for (OrderCarAdditiveSum depositSum : depositSumList) {
            tjList.add(depositSum.projectName + "：" + MyJiSuan.doubleTrans(depositSum.moneySum) + "元" + "(" + depositSum.numSum + "笔)");
        }
        sjzxdbxsmxtjAdapter.notifyDataSetChanged();
    }

    /**
     * 平单后刷新卖家列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PingDanEvent pingDanEvent) {
        // Delivered on the main thread because it leads to view updates. It reloads from the
        // seller level, which resets both selections and re-ticks all orders.
        getDbdkSellerList();
    }

    /**
     * Running total for one project name: numSum counts the items and moneySum adds up their
     * amounts.
     */
    private class OrderCarAdditiveSum {
        public String projectName;
        public int numSum;
        public double moneySum;
    }


    @Override
    public void initData() {

    }


    /**
     * 根据自定义字段显示隐藏
     */
    private void initZydzd() {
        // Indexes 0 to 16 map to the title columns in the fixed order below, and index 17 is the
        // appended entry. If the list is shorter, the exception is caught at the first missing
        // index, and every header after it, plus setZdyzd, is skipped.
        try {
            dbxsmx_title_wddh.setVisibility(zdyzdDataList.get(0).isChoice ? View.VISIBLE : View.GONE);
            dbxsmx_title_spdh.setVisibility(zdyzdDataList.get(1).isChoice ? View.VISIBLE : View.GONE);
            dbxsmx_title_mjdh.setVisibility(zdyzdDataList.get(2).isChoice ? View.VISIBLE : View.GONE);
            dbxsmx_title_mjmc.setVisibility(zdyzdDataList.get(3).isChoice ? View.VISIBLE : View.GONE);
            dbxsmx_title_spmc.setVisibility(zdyzdDataList.get(4).isChoice ? View.VISIBLE : View.GONE);
            dbxsmx_title_zl.setVisibility(zdyzdDataList.get(5).isChoice ? View.VISIBLE : View.GONE);
            dbxsmx_title_js.setVisibility(zdyzdDataList.get(6).isChoice ? View.VISIBLE : View.GONE);
            dbxsmx_title_jg.setVisibility(zdyzdDataList.get(7).isChoice ? View.VISIBLE : View.GONE);
            dbxsmx_title_fjf.setVisibility(zdyzdDataList.get(8).isChoice ? View.VISIBLE : View.GONE);
            dbxsmx_title_hk.setVisibility(zdyzdDataList.get(9).isChoice ? View.VISIBLE : View.GONE);
            dbxsmx_title_hklc.setVisibility(zdyzdDataList.get(10).isChoice ? View.VISIBLE : View.GONE);
            dbxsmx_title_hj.setVisibility(zdyzdDataList.get(11).isChoice ? View.VISIBLE : View.GONE);
            dbxsmx_title_zt.setVisibility(zdyzdDataList.get(12).isChoice ? View.VISIBLE : View.GONE);
            dbxsmx_title_xdsj.setVisibility(zdyzdDataList.get(13).isChoice ? View.VISIBLE : View.GONE);
            dbxsmx_title_fksj.setVisibility(zdyzdDataList.get(14).isChoice ? View.VISIBLE : View.GONE);
            dbxsmx_title_czr.setVisibility(zdyzdDataList.get(15).isChoice ? View.VISIBLE : View.GONE);
            dbxsmx_title_bz.setVisibility(zdyzdDataList.get(16).isChoice ? View.VISIBLE : View.GONE);
            if (zdyzdDataList.get(17).isChoice) {
                dbxsmx_tj_pingdan.setVisibility(View.VISIBLE);
                dbxsmx_title_choice_all.setVisibility(View.VISIBLE);
            } else {
                dbxsmx_tj_pingdan.setVisibility(View.GONE);
                dbxsmx_title_choice_all.setVisibility(View.GONE);
            }
            // The same settings list is passed to the order adapter so that rows are drawn with
            // the current column choices.
            sjzxdbxsmxOrderAdapter.setZdyzd(zdyzdDataList);
        } catch (Exception e) {

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initDataView, so the bus stops delivering PingDanEvent
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
