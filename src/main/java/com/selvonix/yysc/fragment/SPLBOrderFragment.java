/*
 * Runs an order screen with a horizontal strip of buyers who have pending carts and, below it, the
 * selected buyer's cart items with a totals bar. The selected buyer in choiceUserData drives
 * everything: releaseBuyerAndOrderList reloads the buyers and selects one again, releaseOrderList
 * then loads that buyer's items with all of them ticked, and jisuan recomputes the count and money
 * shown. Actions on items and carts (delete, restore, edit, xiaDan, jiesuan, cunDan, ggmj) post to
 * the server and then refresh, or hand results out through OnJieSuanListener and
 * OnShowPlaceOrderLayout. Long-pressing a buyer switches the strip into a print mode driven by a
 * banner. initDataView needs the bound view fields, so it must run after binding.
 */
package com.selvonix.yysc.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.OkLogger;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.ZoomOutPageTransformer;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.BannerPrintAdapter;
import com.selvonix.yysc.adapter.OrderCarToBePaidUserAdapter;
import com.selvonix.yysc.adapter.SPLBOrderCarAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.ListData;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.OrderBuyerCarBean;
import com.selvonix.yysc.bean.OrderBuyerCarListBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.OrderCarListBean;
import com.selvonix.yysc.bean.OrderCarToBePaidUserBean;
import com.selvonix.yysc.bean.OrderSaleBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.StoreAndHeadInfoBean;
import com.selvonix.yysc.bean.UserAppConfigBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dialog.ListDialog;
import com.selvonix.yysc.dialog.OrderBuyerCarQudanDialog;
import com.selvonix.yysc.dialog.OrderWBLDialog;
import com.selvonix.yysc.dialog.TipsDialog;
import com.selvonix.yysc.enums.CountType;
import com.selvonix.yysc.enums.TbUserType;
import com.selvonix.yysc.eventbus.PrintOrderSaleEvent;
import com.selvonix.yysc.eventbus.SpeechContentEvent;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.UIUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SPLBOrderFragment extends BaseFragment {
    @Override
    public int bindContentView() {
        return R.layout.layout_splb_order;
    }

    /**
     * initData and doBusiness are left empty; all setup happens in initDataView.
     */
    @Override
    public void initData() {
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void initDataView(Bundle savedInstanceState) {
        // Every dialog, request and toast below uses mContext, so it is assigned first.
        this.mContext = getActivity();
        // The login user is read once here; its type later decides which bottom bar is shown.
        loginUserData = MySingleCase.getLoginInfo(mContext);

        orderWBLDialog = new OrderWBLDialog(mContext);
        orderBuyerCarQuDanDialog = new OrderBuyerCarQudanDialog(mContext);
        orderBuyerCarQuDanDialog.setOnDialogClickListener(new OrderBuyerCarQudanDialog.OnDialogClickListener() {
            @Override
            public void quDanSuccess(OrderBuyerCarListBean.OrderBuyerCarData orderBuyerCar) {
                //取单成功，选中该用户
                UserBean.UserData userData = new UserBean.UserData();
                userData.id = orderBuyerCar.buyerUserId;
                userData.orderBuyerCarId = orderBuyerCar.id;
                releaseBuyerAndOrderList(userData);
            }
        });

        // The order of these labels matters: the banner click handler below switches on positions
        // 0, 1 and 2 of this list.
        bannerPrintList = new ArrayList<>();
        bannerPrintList.add("取消");
        bannerPrintList.add("打印分拣单");
        bannerPrintList.add("打印采购单");

        bannerPrintAdapter = new BannerPrintAdapter(bannerPrintList);

        // The banner opens on the entry at index 2, the same entry the long-press handler moves to
        // with setCurrentItem(2).
        splb_order_banner_print.setStartPosition(2);
        splb_order_banner_print.setAdapter(bannerPrintAdapter);
        splb_order_banner_print.setPageTransformer(new ZoomOutPageTransformer());
        bannerPrintAdapter.setOnBannerListener(new OnBannerListener<String>() {
            @Override
            public void OnBannerClick(String data, int position) {
                switch (position) {
                    // Position 0 leaves print mode: it hides the banner, shows the ggmj button
                    // again and hides every buyer's print checkbox.
                    case 0:
                        splb_order_banner_print.setVisibility(View.GONE);
                        splb_order_user_ggmj.setVisibility(View.VISIBLE);
                        if (orderCarToBePaidUserDataList != null && orderCarToBePaidUserDataList.size() > 0) {
                            for (UserBean.UserData item : orderCarToBePaidUserDataList) {
                                item.isShowPrintChoice = false;
                            }
                            orderCarToBePaidUserAdapter.notifyDataSetChanged();
                        }
                        break;

                    case 1:
                        // Position 1 collects the ids of buyers ticked with isPrintChoice; it does
                        // nothing if the buyer list is empty.
                        if (orderCarToBePaidUserDataList != null && orderCarToBePaidUserDataList.size() > 0) {
                            List<String> buyerUserIdList = new ArrayList<>();
                            for (UserBean.UserData data1 : orderCarToBePaidUserDataList) {
                                if (data1.isPrintChoice) {
                                    buyerUserIdList.add("" + data1.id);
                                }
                            }
                            // If no buyer is ticked, the code returns before leaving print mode,
                            // so the user can still tick buyers.
                            if (buyerUserIdList.size() == 0) {
                                Toast.makeText(mContext, "请至少一位买家", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            OkLogger.e("打印分拣单：" + String.join(",", buyerUserIdList));
                            final List<String> buyerUserIdList2 = buyerUserIdList;

                            // The browser opens only when this store info request succeeds; the
                            // URL is built from Api constants, the ticked ids and the login id,
                            // and not from the response.
                            MyOkGo.post(new HttpParams(), Api.GETSTOREANDHEADINFO, true, mContext, new JsonCallback<StoreAndHeadInfoBean>(mContext, true, StoreAndHeadInfoBean.class) {
                                @Override
                                public void onJsonSuccess(StoreAndHeadInfoBean storeAndHeadInfoBean, Response response) {
                                    UserAppConfigBean.UserAppConfigData entity = storeAndHeadInfoBean.data.userAppConfigEntity;
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    StringBuilder str = new StringBuilder();
                                    // Example: with buyers 12 and 15 ticked and login id 3, the
                                    // URL is
                                    // URL_FENJIANDAN?buyerUserIds=12,15&url=URL_FENJIANDAN_GETDATA&createUserId=3,
                                    // with values appended as raw text.
                                    str.append(Api.URL_FENJIANDAN).append("?");
                                    str.append("buyerUserIds=");
                                    str.append(String.join(",", buyerUserIdList2));
                                    str.append("&");
                                    str.append("url=");
                                    str.append(Api.URL_FENJIANDAN_GETDATA);
                                    str.append("&");
                                    str.append("createUserId=");
                                    str.append(MySingleCase.getLoginInfo(mContext).id);
                                    String url = str.toString();
                                    // An ACTION_VIEW intent with this URI hands the page to
                                    // whatever app handles the link.
                                    intent.setData(Uri.parse(url));
                                    mContext.startActivity(intent);
                                }
                            });

                            // Print mode is left right after the request is sent, without waiting
                            // for the response.
                            splb_order_banner_print.setVisibility(View.GONE);
                            splb_order_user_ggmj.setVisibility(View.VISIBLE);
                            if (orderCarToBePaidUserDataList != null && orderCarToBePaidUserDataList.size() > 0) {
                                for (UserBean.UserData item : orderCarToBePaidUserDataList) {
                                    item.isShowPrintChoice = false;
                                }
                                orderCarToBePaidUserAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    case 2:
                        // Position 2 only needs a non-empty buyer list; it ignores which buyers
                        // are ticked and sends only createUserId and the data url.
                        if (orderCarToBePaidUserDataList != null && orderCarToBePaidUserDataList.size() > 0) {
                            MyOkGo.post(new HttpParams(), Api.GETSTOREANDHEADINFO, true, mContext, new JsonCallback<StoreAndHeadInfoBean>(mContext, true, StoreAndHeadInfoBean.class) {
                                @Override
                                public void onJsonSuccess(StoreAndHeadInfoBean storeAndHeadInfoBean, Response response) {
                                    UserAppConfigBean.UserAppConfigData entity = storeAndHeadInfoBean.data.userAppConfigEntity;
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    StringBuilder str = new StringBuilder();
                                    str.append(Api.URL_CAIGOUDAN).append("?");
                                    str.append("createUserId=");
                                    str.append(MySingleCase.getLoginInfo(mContext).id);
                                    str.append("&");
                                    str.append("url=");
                                    str.append(Api.URL_CAIGOUDAN_GETDATA);
                                    String url = str.toString();
                                    intent.setData(Uri.parse(url));
                                    mContext.startActivity(intent);
                                }
                            });

                            splb_order_banner_print.setVisibility(View.GONE);
                            splb_order_user_ggmj.setVisibility(View.VISIBLE);
                            if (orderCarToBePaidUserDataList != null && orderCarToBePaidUserDataList.size() > 0) {
                                for (UserBean.UserData item : orderCarToBePaidUserDataList) {
                                    item.isShowPrintChoice = false;
                                }
                                orderCarToBePaidUserAdapter.notifyDataSetChanged();
                            }
                        }
                        break;

                }
            }
        });

        // The picked entry's content becomes the new buyer name, applied to the item ids that
        // showGGMJDialog stored in orderStrList.
        listDialog = new ListDialog(mContext);
        listDialog.setOnItemClick(new ListDialog.OnItemClick() {
            @Override
            public void OnItemClickListener(int position, ListData item, int postionInfo, List<ListData> list) {
                //确认
                ggmj(item.content, orderStrList);
            }
        });

        //订单用户列表
        orderCarToBePaidUserDataList = new ArrayList<>();
        // The adapter keeps this same list instance; later code clears and refills it and never
        // replaces it, which keeps the adapter in step.
        orderCarToBePaidUserAdapter = new OrderCarToBePaidUserAdapter(orderCarToBePaidUserDataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        splb_order_user_recyclerview.setLayoutManager(linearLayoutManager);
        splb_order_user_recyclerview.setAdapter(orderCarToBePaidUserAdapter);

        orderCarToBePaidUserAdapter.addChildClickViewIds(R.id.item_order_car_to_be_paid_user_choice, R.id.item_order_car_to_be_paid_user_delete);
        orderCarToBePaidUserAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes orderCarToBePaidUserDataList directly, the same list the
                // adapter shows.
                UserBean.UserData userData = orderCarToBePaidUserDataList.get(position);
                switch (view.getId()) {
                    case R.id.item_order_car_to_be_paid_user_delete:
                        UIUtils.showTip(mContext, "提示", "是否删除买家：" + userData.username + "的购物车", new TipsDialog.OnSubmit() {
                            @Override
                            public void onClick() {
                                HttpParams httpParams = new HttpParams();
                                // Calling longValue() means this buyer entry needs a non-null
                                // orderBuyerCarId.
                                httpParams.put("orderBuyerCarId", userData.orderBuyerCarId.longValue());
                                MyOkGo.post(httpParams, Api.ORDERBUYERRCAR_deleteById, mContext, new JsonCallback<OrderCarToBePaidUserBean>(mContext, false, OrderCarToBePaidUserBean.class) {
                                    @Override
                                    public void onJsonSuccess(OrderCarToBePaidUserBean orderCarToBePaidUserBean, Response response) {
                                        // The reload keeps the current selection if it still
                                        // matches a remaining entry; otherwise
                                        // releaseBuyerAndOrderList clears it and the item list
                                        // empties.
                                        releaseBuyerAndOrderList(choiceUserData);
                                    }
                                });
                            }
                        });
                        break;

                    case R.id.item_order_car_to_be_paid_user_choice:
                        // This toggles the buyer's print tick, which print case 1 reads; the
                        // checkbox is only shown in print mode.
                        userData.isPrintChoice = !userData.isPrintChoice;
                        orderCarToBePaidUserAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        orderCarToBePaidUserAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                clickItemPosition(position);
            }
        });
        // A long press enters print mode: the banner replaces the ggmj button, and every buyer
        // shows an unticked print checkbox.
        orderCarToBePaidUserAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                splb_order_banner_print.setVisibility(View.VISIBLE);
                splb_order_user_ggmj.setVisibility(View.GONE);
                for (UserBean.UserData item : orderCarToBePaidUserDataList) {
                    item.isShowPrintChoice = true;
                    item.isPrintChoice = false;
                }
                orderCarToBePaidUserAdapter.notifyDataSetChanged();

                splb_order_banner_print.setCurrentItem(2);

                // Returning true marks the long press as handled.
                return true;
            }
        });

        //刷新单用户列表和订单列表
        releaseBuyerAndOrderList();

        //订单列表
        orderDataList = new ArrayList<>();
        orderAdapter = new SPLBOrderCarAdapter(orderDataList);
        splb_order_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        splb_order_recyclerview.setAdapter(orderAdapter);
        // This view shows when the buyer has no items; one action opens OrderWBLDialog with the
        // products from setProductDataList, the other opens the cart pick-up dialog.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.empty_msg_plxd, null);
        dialogView.findViewById(R.id.empty_msg_plxd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderWBLDialog.showDialog(mProductDataList);
            }
        });
        dialogView.findViewById(R.id.empty_msg_qudan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderBuyerCarQuDanDialog.showDialog();
            }
        });
        orderAdapter.setEmptyView(dialogView);

        //查看用户类型
        switch (TbUserType.getUserTypeByType(loginUserData.type)) {
            case TYPE7:
                splb_order_xiadan_layout.setVisibility(View.VISIBLE);
                splb_order_jiesuan_layout.setVisibility(View.GONE);
                break;
            default:
                splb_order_xiadan_layout.setVisibility(View.GONE);
                splb_order_jiesuan_layout.setVisibility(View.VISIBLE);
                break;
        }

        orderAdapter.addChildClickViewIds(R.id.item_splb_order_top_layout, R.id.item_splb_order_choice, R.id.item_splb_order_edit, R.id.item_splb_order_delete, R.id.item_splb_order_reduction);
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes orderDataList, the list the adapter shows.
                OrderCarBean.OrderCarData orderCarData = orderDataList.get(position);
                switch (view.getId()) {
                    case R.id.item_splb_order_delete:
                        deleteOrderCar(position);
                        break;

                    case R.id.item_splb_order_reduction:
                        reductionOrderCar(position);
                        break;

                    case R.id.item_splb_order_top_layout:
                    case R.id.item_splb_order_choice:
                        // Tapping the row top or its checkbox flips the tick, and jisuan then
                        // updates the totals.
                        orderCarData.isChoice = !orderCarData.isChoice;
                        adapter.notifyDataSetChanged();
                        jisuan();
                        break;

                    case R.id.item_splb_order_edit:
                        // Editing fetches the item again from the server before handing it on.
                        getInfo(position);
                        break;
                }
            }
        });
    }

    public void setProductDataList(List<SPLBProductBean.SPLBProductData> productDataList) {
        mProductDataList = productDataList;
    }

    /**
     * Called by the view binder for every bound button, and dispatched by view id.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.splb_order_refresh:
                // The selection is cleared first, so the reload matches no buyer and the item list
                // and totals reset to empty.
                choiceUserData = null;
                releaseBuyerAndOrderList();
                break;

            case R.id.splb_order_choice_all:
                // Select-all toggles: if every item is ticked, all are unticked, otherwise all are
                // ticked. Example: with 2 of 3 ticked, one press ticks all 3 and the next unticks
                // all 3.
                if (orderDataList.size() > 0) {
                    boolean isChoiceAll = true;
                    for (OrderCarBean.OrderCarData item : orderDataList) {
                        if (item.isChoice == false) {
                            isChoiceAll = false;
                        }
                    }
                    for (OrderCarBean.OrderCarData item : orderDataList) {
                        item.isChoice = !isChoiceAll;
                    }
                    orderAdapter.notifyDataSetChanged();
                }
                // jisuan runs even with no items, so the bar is reset to zero.
                jisuan();
                break;

            case R.id.splb_order_jiesuan:
                jiesuan();
                break;

            case R.id.splb_order_xiadan_more:
                // The xiadan_more button only shows or hides the extra menu; its jiesuan entry
                // hides the menu before settling.
                if (splb_order_xiadan_more_layout.getVisibility() == View.VISIBLE) {
                    splb_order_xiadan_more_layout.setVisibility(View.GONE);
                } else {
                    splb_order_xiadan_more_layout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.splb_order_xiadan:
                xiaDan();
                break;

            case R.id.splb_order_cundan:
                cunDan();
                break;

            case R.id.splb_order_xiadan_more_jiesuan:
                splb_order_xiadan_more_layout.setVisibility(View.GONE);
                jiesuan();
                break;

            case R.id.splb_order_user_ggmj:
                showGGMJDialog();
                break;

        }
    }

    /**
     * 点击了买家的哪个位置 显示对应位置的订单列表
     */
    private void clickItemPosition(int position) {
        // Only one buyer is selected at a time: all flags are cleared, then the tapped one is
        // marked and stored as choiceUserData.
        for (UserBean.UserData data : orderCarToBePaidUserDataList) {
            data.isChoice = false;
        }
        UserBean.UserData data = orderCarToBePaidUserDataList.get(position);
        data.isChoice = true;
        choiceUserData = data;

        orderCarToBePaidUserAdapter.notifyDataSetChanged();

        releaseOrderList();
    }

    /**
     * 刷新缓存购物车用户列表和对应的订单列表
     */
    public void releaseBuyerAndOrderList() {
        // Passing null keeps whatever choiceUserData currently holds.
        releaseBuyerAndOrderList(null);
    }

    public void releaseBuyerAndOrderList(UserBean.UserData buyerData) {
        // A non-null argument replaces the selection; it may be a partial UserData carrying only
        // ids, as the cart pick-up callback builds.
        if (buyerData != null) {
            choiceUserData = buyerData;
        }

        MyOkGo.post(null, Api.ORDERBUYERRCAR_getList, mContext, new JsonCallback<OrderCarToBePaidUserBean>(mContext, false, OrderCarToBePaidUserBean.class) {
            @Override
            public void onJsonSuccess(OrderCarToBePaidUserBean orderCarToBePaidUserBean, Response response) {
                // The list is emptied even when the response holds no buyers, which leaves the
                // strip empty.
                orderCarToBePaidUserDataList.clear();
                List<UserBean.UserData> data = orderCarToBePaidUserBean.data;
                if (data != null && data.size() > 0) {
                    orderCarToBePaidUserDataList.addAll(data);
                }

                boolean isFind = false;
                // The selection is found again by cart id first, then by buyer id. Both are
                // compared through String.valueOf, so Long values compare by value and not by
                // reference.
                if (orderCarToBePaidUserDataList.size() > 0 && choiceUserData != null) {
                    if (choiceUserData.orderBuyerCarId != null) {
                        for (UserBean.UserData item : orderCarToBePaidUserDataList) {
                            if (String.valueOf(item.orderBuyerCarId).equals(String.valueOf(choiceUserData.orderBuyerCarId))) {
                                //选中
                                item.isChoice = true;
                                // The stored selection is swapped for the list's own object, so
                                // later changes to the row and to choiceUserData affect the same
                                // entry.
                                choiceUserData = item;
                                isFind = true;
                                break;
                            }
                        }
                    }

                    if (!isFind) {
                        for (UserBean.UserData item : orderCarToBePaidUserDataList) {
                            if (String.valueOf(item.id).equals(String.valueOf(choiceUserData.id))) {
                                //选中
                                item.isChoice = true;
                                choiceUserData = item;
                                isFind = true;
                                break;
                            }
                        }
                    }
                }

                // If nothing matched, the selection is dropped, and releaseOrderList then empties
                // the item list.
                if (!isFind) {
                    choiceUserData = null;
                }

                orderCarToBePaidUserAdapter.notifyDataSetChanged();

                // Items load only after the buyer list has settled, so they are fetched for the
                // updated selection.
                releaseOrderList();
            }
        });
    }

    /**
     * 刷新订单列表
     */
    private void releaseOrderList() {
        // With no buyer selected, no request is sent; the list is emptied and the totals are
        // reset.
        if (choiceUserData == null) {
            orderDataList.clear();
            orderAdapter.notifyDataSetChanged();

            jisuan();
        } else {
            HttpParams httpParams = new HttpParams();
            // Both the buyer id and the cart id must be non-null, since longValue() is called on
            // each.
            httpParams.put("buyerUserId", choiceUserData.id.longValue());
            httpParams.put("orderBuyerCarId", choiceUserData.orderBuyerCarId.longValue());
            MyOkGo.post(httpParams, Api.ORDERCAR_TOBEPAIDLISTBYUSERID, mContext, new JsonCallback<OrderCarListBean>(mContext, false, OrderCarListBean.class) {
                @Override
                public void onJsonSuccess(OrderCarListBean ordersListBean, Response response) {
                    orderDataList.clear();
                    List<OrderCarBean.OrderCarData> data = ordersListBean.data;
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            // position is a 1-based serial; three items get 1, 2 and 3.
                            data.get(i).position = i + 1;
                            // Because every item starts ticked, jisuan, xiaDan, jiesuan, cunDan
                            // and ggmj all act on the full list until the user unticks something.
                            data.get(i).isChoice = true;//默认全选
                        }
                        orderDataList.addAll(data);
                    }
                    orderAdapter.notifyDataSetChanged();

                    jisuan();
                }
            });
        }
    }

    /**
     * 删除购物车商品
     */
    private void deleteOrderCar(int position) {
        // The item is read before the confirm dialog opens, so the request uses this item even if
        // the list is refreshed meanwhile.
        OrderCarBean.OrderCarData data = orderDataList.get(position);
        UIUtils.showTip(mContext, "提示", "确认删除该商品？", new TipsDialog.OnSubmit() {
            @Override
            public void onClick() {
                HttpParams httpParams = new HttpParams();
                httpParams.put("orderCarId", data.id.longValue());
                // Deleting and restoring (reductionOrderCar) use the same endpoint and differ only
                // in isDelete being true or false.
                httpParams.put("isDelete", true);
                MyOkGo.post(httpParams, Api.ORDERCAR_DELETE, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
                    @Override
                    public void onJsonSuccess(BaseBean baseBean, Response response) {
                        // Both lists are reloaded, because the change may also affect the buyer
                        // strip.
                        releaseBuyerAndOrderList();
                    }
                });
            }
        });
    }

    /**
     * 恢复购物车商品
     */
    private void reductionOrderCar(int position) {
        OrderCarBean.OrderCarData data = orderDataList.get(position);
        UIUtils.showTip(mContext, "提示", "确认恢复该商品？", new TipsDialog.OnSubmit() {
            @Override
            public void onClick() {
                HttpParams httpParams = new HttpParams();
                httpParams.put("orderCarId", data.id.longValue());
                httpParams.put("isDelete", false);
                MyOkGo.post(httpParams, Api.ORDERCAR_DELETE, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
                    @Override
                    public void onJsonSuccess(BaseBean baseBean, Response response) {
                        releaseBuyerAndOrderList();
                    }
                });
            }
        });
    }

    /**
     * 编辑订单购物车
     */
    private void getInfo(int position) {
        OrderCarBean.OrderCarData data = orderDataList.get(position);
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderCarId", data.id.longValue());
        MyOkGo.post(httpParams, Api.ORDERCAR_GETINFO, mContext, new JsonCallback<OrderCarBean>(mContext, true, OrderCarBean.class) {
            @Override
            public void onJsonSuccess(OrderCarBean ordersCarBean, Response response) {
                // The freshly fetched item goes to the edit callback, and nothing happens if no
                // callback has been set.
                OrderCarBean.OrderCarData data = ordersCarBean.data;
                if (onShowPlaceOrderLayout != null) {
                    onShowPlaceOrderLayout.onShow(data);
                }
            }
        });

    }

    /**
     * 底部计算栏
     */
    private void jisuan() {
        // The count and the money cover only items that are ticked and not deleted. Example: three
        // ticked items, one of them deleted, give a count of 2, and only those two priceTotal
        // values go through MyJiSuan.jqJia.
        double moneyReceivable = 0;
        int choiceNum = 0;

        if (orderDataList.size() > 0) {
            for (OrderCarBean.OrderCarData item : orderDataList) {
                if (item.isChoice && !item.isDelete) {
                    choiceNum++;
                    moneyReceivable = MyJiSuan.jqJia(moneyReceivable, item.priceTotal);
                }
            }
        }
        splb_order_choice_num.setText("共勾选" + choiceNum + "件商品");
        // The raw sum then goes through MyJiSuan.jia with the selected buyer and CountType.TYPE3.
        // xiaDan and jiesuan apply the same step, so the shown figure and the submitted figure are
        // computed alike.
        moneyReceivable = MyJiSuan.jia(moneyReceivable, 0.0, choiceUserData, CountType.TYPE3.getType());
        splb_order_choice_money.setText(MyJiSuan.doubleTrans(moneyReceivable) + "元");
    }

    /**
     * 下单(已勾选的)
     */
    private void xiaDan() {
        // Every ticked item's id is submitted, deleted ones included; the deleted ones are only
        // left out of the money in the list overload.
        List<OrderCarBean.OrderCarData> needList = new ArrayList<>();
        for (OrderCarBean.OrderCarData item : orderDataList) {
            if (item.isChoice) {
                needList.add(item);
            }
        }

        if (needList.size() == 0) {
            Toast.makeText(mContext, "请选择购买商品", Toast.LENGTH_SHORT).show();
            return;
        }

        // The order is placed for the buyer currently selected.
        xiaDan(needList, choiceUserData);
    }

    /**
     * A public entry point for a single item; it wraps the item in a list and reuses the list
     * overload.
     */
    public void xiaDan(OrderCarBean.OrderCarData item, UserBean.UserData choiceUserData) {
        List<OrderCarBean.OrderCarData> list = new ArrayList<>();
        list.add(item);
        xiaDan(list, choiceUserData);
    }

    private void xiaDan(List<OrderCarBean.OrderCarData> needList, UserBean.UserData choiceBuyerData) {
        OrderSaleBean.OrderSaleData data = new OrderSaleBean.OrderSaleData();
        data.orderCarIdList = new ArrayList<>();
        double moneyTotal = 0.0;

        for (OrderCarBean.OrderCarData item : needList) {
            data.orderCarIdList.add(item.id);
            // buyerUserId is overwritten on each pass, so the order carries the last item's buyer.
            data.buyerUserId = item.buyerUserId;
            if (!item.isDelete) {
                moneyTotal = MyJiSuan.jqJia(moneyTotal, item.priceTotal);
            }
        }
        moneyTotal = MyJiSuan.jia(moneyTotal, 0.0, choiceBuyerData, CountType.TYPE3.getType());
        data.moneyTotal = moneyTotal;

        // The total is announced before the request is sent, so it is spoken whether or not the
        // order succeeds.
        EventBus.getDefault().post(new SpeechContentEvent("总计：" + MyJiSuan.doubleTrans(moneyTotal)));
        MyOkGo.post(MySingleCase.getGson().toJson(data), Api.orderSale_placeOrder, true, mContext, new JsonCallback<OrderSaleBean>(mContext, true, OrderSaleBean.class) {
            @Override
            public void onJsonSuccess(OrderSaleBean orderSaleBean, Response response) {
                PrintOrderSaleEvent event = new PrintOrderSaleEvent();
                // After success, a print event with the new sale id is posted, the buyer passed in
                // is selected again on reload, and the listener is told.
                event.orderSaleId = orderSaleBean.data.id;
                EventBus.getDefault().post(event);

                releaseBuyerAndOrderList(choiceBuyerData);
                if (onJieSuanListener != null) {
                    onJieSuanListener.onXiaDanSuccess();
                }
            }
        });

    }

    /**
     * 存档
     */
    private void cunDan() {
        // Sends the ticked item ids as a JSON array and then reloads both lists.
        List<Long> needList = new ArrayList<>();
        if (orderDataList.size() > 0) {
            for (OrderCarBean.OrderCarData item : orderDataList) {
                if (item.isChoice) {
                    needList.add(item.id);
                }
            }
        }
        if (needList.size() == 0) {
            Toast.makeText(mContext, "请选择需要存档的商品", Toast.LENGTH_SHORT).show();
            return;
        }

        MyOkGo.post(MySingleCase.getGson().toJson(needList), Api.ORDERBUYERRCAR_storageOrderBuyerCar, true, mContext, new JsonCallback<OrderBuyerCarBean>(mContext, true, OrderBuyerCarBean.class) {
            @Override
            public void onJsonSuccess(OrderBuyerCarBean orderBuyerCarBean, Response response) {
                releaseBuyerAndOrderList();
            }
        });
    }

    /**
     * Filled by showGGMJDialog and read by the list dialog's callback, so it holds the ticked ids
     * from the moment the dialog opened.
     */
    private List<String> orderStrList = new ArrayList<>();//更改买家时勾选的订单id

    /**
     * 结算
     */
    private void jiesuan() {
        OrderBean.OrderData data = new OrderBean.OrderData();
        data.orderCarIds = new ArrayList<>();
        double moneyReceivable = 0;//应收金额
        double depositMoney = 0;//押金

        if (orderDataList.size() > 0) {
            for (OrderCarBean.OrderCarData item : orderDataList) {
                if (item.isChoice) {
                    data.orderCarIds.add("" + item.id);
                    // Like xiaDan, the order takes the last ticked item's buyer.
                    data.buyerUserId = item.buyerUserId;
                    if (!item.isDelete) {
                        moneyReceivable = MyJiSuan.jqJia(moneyReceivable, item.priceTotal);
                        // Deposits add up alongside priceTotal, but they skip the MyJiSuan.jia
                        // step that moneyReceivable goes through.
                        depositMoney = MyJiSuan.jqJia(depositMoney, item.priceDeposit);
                    }
                }
            }
        }

        if (data.orderCarIds.size() == 0) {
            Toast.makeText(mContext, "请选择购买商品", Toast.LENGTH_SHORT).show();
            return;
        }

        moneyReceivable = MyJiSuan.jia(moneyReceivable, 0.0, choiceUserData, CountType.TYPE3.getType());
        data.moneyReceivable = moneyReceivable;
        // Every order built here has depositState set to 1.
        data.depositState = 1;
        data.depositMoney = depositMoney;
        // This path always passes false for isCanDelete; outside callers of the public overload
        // choose it themselves.
        jiesuan(data, false);

        // The speech uses the text now shown in the money field, jisuan's last result with its
        // unit suffix, not moneyReceivable, and it is sent right after the request, not after
        // success.
        EventBus.getDefault().post(new SpeechContentEvent("总计：" + splb_order_choice_money.getText().toString()));
    }

    public void jiesuan(OrderBean.OrderData data, final boolean isCanDelete) {
        // On success the server's order data and the flag go to onJieSuanListener; nothing happens
        // if no listener is set.
        MyOkGo.post(MySingleCase.getGson().toJson(data), Api.ORDER_CREATEORDER, true, mContext, new JsonCallback<OrderBean>(mContext, true, OrderBean.class) {
            @Override
            public void onJsonSuccess(OrderBean orderBean, Response response) {
                if (onJieSuanListener != null) {
                    onJieSuanListener.onJieSuan(orderBean.data, isCanDelete);
                }
            }
        });
    }

    private OnJieSuanListener onJieSuanListener;

    public void setOnJieSuanListener(OnJieSuanListener onJieSuanListener) {
        this.onJieSuanListener = onJieSuanListener;
    }

    /**
     * Set by the host; onJieSuan receives created orders from jiesuan, and onXiaDanSuccess fires
     * after xiaDan succeeds.
     */
    public interface OnJieSuanListener {
        void onJieSuan(OrderBean.OrderData data, boolean isCanDelete);

        void onXiaDanSuccess();
    }

    public OnShowPlaceOrderLayout onShowPlaceOrderLayout;

    public void setOnShowPlaceOrderLayout(OnShowPlaceOrderLayout onShowPlaceOrderLayout) {
        this.onShowPlaceOrderLayout = onShowPlaceOrderLayout;
    }

    public interface OnShowPlaceOrderLayout {
        void onShow(OrderCarBean.OrderCarData data);
    }

    private void showGGMJDialog() {
        // Returns early with a toast when there are no items or when none is ticked, so ggmj never
        // runs with an empty id list.
        if (orderDataList == null || orderDataList.size() == 0) {
            Toast.makeText(mContext, "没有订单", Toast.LENGTH_SHORT).show();
            return;
        }
        orderStrList.clear();

        for (OrderCarBean.OrderCarData item : orderDataList) {
            if (item.isChoice) {
                orderStrList.add("" + item.id);
            }
        }
        if (orderStrList.size() == 0) {
            Toast.makeText(mContext, "请选择要更改买家的订单", Toast.LENGTH_SHORT).show();
            return;
        }

        // Opens the picker; picking an entry calls ggmj through the callback set in initDataView.
        listDialog.showDialog(7);
    }

    private void ggmj(String buyerName, List<String> orderStrList) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("buyerName", buyerName);
        // Ids are joined with commas: items 5 and 9 are sent as "5,9".
        httpParams.put("orderCarIds", String.join(",", orderStrList));
        MyOkGo.post(httpParams, Api.ORDERCAR_GGMJ, mContext, new JsonCallback<UserBean>(mContext, true, UserBean.class) {
            @Override
            public void onJsonSuccess(UserBean userBean, Response response) {
                // The server returns the target buyer, so the reload selects it and shows the
                // moved items under it.
                releaseBuyerAndOrderList(userBean.data);
            }
        });
    }

    /**
     * Supplied from outside through setProductDataList and only read when the empty view's action
     * opens OrderWBLDialog.
     */
    private List<SPLBProductBean.SPLBProductData> mProductDataList;
    private List<UserBean.UserData> orderCarToBePaidUserDataList;


    /**
     * Package-private so the generated view binder can assign them; they are null until binding
     * and again after unbind.
     */
    TextView splb_order_user_ggmj;
    RecyclerView splb_order_user_recyclerview;
    Banner splb_order_banner_print;
    RecyclerView splb_order_recyclerview;
    TextView splb_order_choice_num;
    TextView splb_order_choice_money;
    LinearLayout splb_order_xiadan_layout;
    LinearLayout splb_order_jiesuan_layout;
    LinearLayout splb_order_xiadan_more_layout;
    private List<OrderCarBean.OrderCarData> orderDataList;
    private SPLBOrderCarAdapter orderAdapter;
    private UserBean.UserData loginUserData;
    private OrderWBLDialog orderWBLDialog;
    private Context mContext;
    private BannerPrintAdapter bannerPrintAdapter;
    private List<String> bannerPrintList;
    /**
     * The selected buyer; null means none is selected, and then the item list and totals stay
     * empty.
     */
    public UserBean.UserData choiceUserData = null;
    private OrderCarToBePaidUserAdapter orderCarToBePaidUserAdapter;
    private OrderBuyerCarQudanDialog orderBuyerCarQuDanDialog;
    private ListDialog listDialog;
}
