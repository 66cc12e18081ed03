/*
 * Shows a dialog that moves a set of order-cart entries onto a single product: it loads sellers
 * and products from the server, lets the user filter products by seller or by name, and, after the
 * user confirms a tapped product, posts that product id together with the entry ids. showDialog is
 * the entry point. It shows the dialog, which binds the views on first creation, stores the
 * entries and the event to post, then starts both loads. The seller, product and suggestion lists
 * are fields wrapped directly by their adapters, so each reload clears and refills them in place
 * and then notifies the adapter. Index bars beside each list scroll the list to the first row that
 * matches a tapped label.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.popupwindow.popup.XUIPopup;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.ProductSZMAdapter;
import com.selvonix.yysc.adapter.SPLBProductAdapter;
import com.selvonix.yysc.adapter.SPLBSellerAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.MJZXBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dto.PingDanDTO;
import com.selvonix.yysc.eventbus.BaseEvent;
import com.selvonix.yysc.utils.ChineseCharToEn;
import com.selvonix.yysc.utils.UIUtils;
import com.selvonix.yysc.utils.xunfei.DistinguishObj;
import com.selvonix.yysc.view.GridLayoutManagerWithScrollTop;
import com.selvonix.yysc.view.LinearLayoutManagerWithScrollTop;
import com.selvonix.yysc.view.MClearEditText;
import com.selvonix.yysc.view.NumberIndex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class PingDanDialog extends BaseDialog {
    LinearLayout splb_seller_all;
    TextView splb_seller_zssps;
    RecyclerView splb_seller_recyclerview;
    NumberIndex splb_seller_numberindex;
    LinearLayout splb_product_search_tv_layout, splb_product_search_layout;
    TextView splb_product_search_tv;
    ImageView splb_product_search_clear;
    MClearEditText splb_product_search;
    RecyclerView splb_product_recyclerview;
    NumberIndex splb_product_numberindex;
    private Context mContext;
    /**
     * Entries to re-point, supplied by showDialog; it stays null until then, and the product tap
     * handler reads it to check for duplicates and to collect ids.
     */
    private List<OrderCarBean.OrderCarData> mDPingDanList;
    //销售列表
    private List<UserBean.UserData> sellerList;//销售列表
    private SPLBSellerAdapter splbSellerAdapter;

    //==========搜索===================
    private XUIPopup productSZMPopup;//输入
    private ProductSZMAdapter productSZMAdapter;
    private List<String> productSZMList;

    //==========搜索===================
    //商品列表
    private List<SPLBProductBean.SPLBProductData> productDataList;//在售商品
    private SPLBProductAdapter splbProductAdapter;
    /**
     * Null means all sellers; getProductList then sends empty sellerId and productBatchId values
     * instead of this seller's ones.
     */
    private UserBean.UserData choiceSeller = null;
    /**
     * Event supplied by showDialog and posted on the default EventBus after a successful request.
     */
    private BaseEvent baseEvent;

    public PingDanDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before ButterKnife.bind can find views,
        // initView uses the bound views, and doBusiness attaches listeners to the adapters that
        // initView creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pingdan);
        ButterKnife.bind(this);
        initView();
        doBusiness();
        showCenter();
    }

    /**
     * Receives the clicks wired by the binder and branches on the view id.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_close://关闭
                dismiss();
                break;
            case R.id.splb_product_search_clear://清空搜索框
                // Both the display text and the edit text are emptied, so the reload queries an
                // empty product name and lists all products for the current seller filter.
                splb_product_search_tv.setText("");
                splb_product_search.setText("");
                getProductList(null);
                showSearch(false);
                break;
            case R.id.splb_product_search_bt://搜索
                // Copies the typed text to the display row; its TextWatcher then shows the clear
                // icon when the text is non-empty.
                splb_product_search_tv.setText(splb_product_search.getText().toString());
                getProductList(null);
                showSearch(false);
                break;
            case R.id.splb_product_search_tv:
                showSearch(true);
                // Posting defers the popup until this click handling has returned, which is after
                // showSearch has swapped in the edit row that the popup is anchored to.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        productSZMPopup.setAnimStyle(4);
                        productSZMPopup.setPreferredDirection(1);
                        productSZMPopup.show(splb_product_search);
                    }
                });
                break;
            case R.id.splb_seller_all://所有销售
                // Resets the filter: the "all" button gets the highlighted background, the seller
                // choice is dropped, and both lists are reloaded.
                splb_seller_all.setBackgroundResource(R.drawable.shape_base2);
                choiceSeller = null;
                getMJList();
                getProductList(null);
                break;

            default:
                break;
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        // The adapters wrap these list objects directly, so later clear, addAll and notify calls
        // on the same lists update the views.
        sellerList = new ArrayList<>();
        splbSellerAdapter = new SPLBSellerAdapter(sellerList);
        splb_seller_recyclerview.setLayoutManager(new LinearLayoutManagerWithScrollTop(mContext));
        splb_seller_recyclerview.setAdapter(splbSellerAdapter);
        splbSellerAdapter.setEmptyView(R.layout.empty_msg);


        //====================================搜索===========================================
        productSZMPopup = new XUIPopup(mContext);
        View popview = View.inflate(mContext, R.layout.popup_product_szm, null);
        productSZMList = new ArrayList<>();
        productSZMAdapter = new ProductSZMAdapter(productSZMList);
        RecyclerView szmrv = popview.findViewById(R.id.product_szm_recyclerview);
        // The suggestion characters are laid out in a 10-column grid inside the popup.
        szmrv.setLayoutManager(new GridLayoutManager(mContext, 10));
        szmrv.setAdapter(productSZMAdapter);
        productSZMPopup.setContentView(popview);

        //====================================在售商品===========================================
        productDataList = new ArrayList<>();
        splbProductAdapter = new SPLBProductAdapter(productDataList,false);
        // Products are shown in a 2-column grid.
        splb_product_recyclerview.setLayoutManager(new GridLayoutManagerWithScrollTop(mContext, 2));
        splb_product_recyclerview.setAdapter(splbProductAdapter);
        splbProductAdapter.setEmptyView(R.layout.empty_msg);
    }

    /**
     * 业务处理
     */
    private void doBusiness() {

        //============================搜索===================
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
                // The clear icon is visible only while the display text has at least one
                // character.
                splb_product_search_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        productSZMAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                productSZMPopup.dismiss();
                // Appends the tapped suggestion character to the trimmed search text, for example
                // "ab" plus "c" gives "abc", moves the cursor to the end, mirrors the result to
                // the display row and searches again.
                splb_product_search.setText(splb_product_search.getText().toString().trim() + productSZMList.get(position));
                splb_product_search.setSelection(splb_product_search.getText().toString().length());
                splb_product_search_tv.setText(splb_product_search.getText().toString());
                //搜索
                getProductList(null);
                showSearch(false);
            }
        });

        //============================搜索===================

        splbSellerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                choiceSeller(position, null);
            }
        });


        // Four of the registered child ids are handled in the switch below: top sends sort 1,
        // bottom sends 2 and revert sends 0 to the server, while cancel only hides that row's sort
        // controls locally.
        splbProductAdapter.addChildClickViewIds(R.id.item_splb_product_edit, R.id.item_splb_product_sort_top, R.id.item_splb_product_sort_bottom, R.id.item_splb_product_sort_revert, R.id.item_splb_product_sort_cancel);
        splbProductAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SPLBProductBean.SPLBProductData sd = productDataList.get(position);
                switch (view.getId()) {
                    case R.id.item_splb_product_sort_top:
                        setSort(sd, 1);
                        break;
                    case R.id.item_splb_product_sort_bottom:
                        setSort(sd, 2);
                        break;
                    case R.id.item_splb_product_sort_revert:
                        setSort(sd, 0);
                        break;
                    case R.id.item_splb_product_sort_cancel:
                        sd.isShowSort = false;
                        splbProductAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });

        splbProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SPLBProductBean.SPLBProductData splbProductData = productDataList.get(position);
                boolean iscz = false;
                int czposition = 0;
                // Finds the first entry that already points at the tapped product. The message
                // shows its 1-based position, so a match on the second entry reports position 2,
                // and no request is sent.
                for (int j = 0; j < mDPingDanList.size(); j++) {
                    OrderCarBean.OrderCarData oc = mDPingDanList.get(j);
                    if (oc.productId.equals(splbProductData.id)){
                        iscz = true;
                        czposition = j;
                        break;
                    }
                }
                if(iscz){//商品重复
                    Toast.makeText(mContext, "第"+(czposition+1)+"条订单商品与"+splbProductData.name+"重复，请重新调整", Toast.LENGTH_LONG).show();
                    return;
                }
                // The request is built only after the user confirms the tip dialog, from the
                // tapped product's id and the id of each entry in mDPingDanList.
                UIUtils.showTip(getContext(), "提示", "确定平单到商品：" + splbProductData.name + "？", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        PingDanDTO pingDanDTO = new PingDanDTO();
                        pingDanDTO.productId = splbProductData.id;
                        List<Long> orderCarIds = new ArrayList<>();
                        for (OrderCarBean.OrderCarData orderCarData : mDPingDanList) {
                            orderCarIds.add(orderCarData.id);
                        }
                        pingDanDTO.orderCarIds = orderCarIds;

                        MyOkGo.post(MySingleCase.getGson().toJson(pingDanDTO), Api.ACCOUNTBOOK_pingDan, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
                            @Override
                            public void onJsonSuccess(BaseBean baseBean, Response response) {
                                // On success the server message is shown, the stored event is
                                // posted, the dialog is dismissed and then the optional listener
                                // is told.
                                Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(baseEvent);
                                dismiss();
                                if(onListener!=null){
                                    onListener.pingDanSuccess();
                                }
                            }
                        });
                    }
                });
            }
        });

            splbProductAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // A long press turns on sort controls for that row only and consumes the
                    // event, so it does not also count as a click.
                    productDataList.get(position).isShowSort = true;
                    splbProductAdapter.notifyDataSetChanged();
                    return true;
                }
            });

    }

    public void showDialog(List<OrderCarBean.OrderCarData> pingDanList,BaseEvent baseEvent) {
        // show() must come first: on the first show the dialog is created and onCreate binds the
        // views, and splb_seller_all is used just below.
        show();
        this.baseEvent = baseEvent;
        this.mDPingDanList = pingDanList;
        splb_seller_all.setBackgroundResource(R.drawable.shape_base2);
        choiceSeller = null;
        getMJList();
        getProductList(null);
    }

    /**
     * 获取销售列表
     */
    private void getMJList() {
        // The old sellers are cleared before the request, so stale rows do not stay visible while
        // it is pending.
        sellerList.clear();
        splbSellerAdapter.notifyDataSetChanged();
        HttpParams params = new HttpParams();
        params.put("state", 7);
        MyOkGo.post(params, Api.GETUSERLIST, mContext, new JsonCallback<MJZXBean>(mContext, false, MJZXBean.class) {
            @Override
            public void onJsonSuccess(MJZXBean mjzxBean, Response response) {
                // Adds up each seller's zssps for the label, for example 3 and 5 give 8; a null or
                // empty response leaves the label at 0.
                int zssps = 0;
                List<UserBean.UserData> slist = mjzxBean.data;
                if (null != slist && slist.size() > 0) {
                    sellerList.addAll(slist);
                    splbSellerAdapter.notifyDataSetChanged();
                    for (UserBean.UserData sellerData : sellerList) {
                        zssps += sellerData.zssps;
                    }
                    // Index labels are the distinct usernameHead values in list order, for example
                    // heads A, A, B give [A, B].
                    List<String> sellerFirstList = sellerList.stream().map(s -> s.usernameHead).distinct().collect(Collectors.toList());
                    splb_seller_numberindex.setNums(sellerFirstList.toArray(new String[sellerFirstList.size()]));
                    splb_seller_numberindex.setOnNumberClickListener(new NumberIndex.OnNumberClickListener() {
                        @Override
                        public void click(String number) {
                            // Scrolls to the first seller whose head equals the tapped label.
                            if (sellerList.size() > 0) {
                                for (int i = 0; i < sellerList.size(); i++) {
                                    UserBean.UserData t = sellerList.get(i);
                                    if (t.usernameHead.equals(number)) {
                                        splb_seller_recyclerview.smoothScrollToPosition(i);
                                        break;
                                    }
                                }
                            }
                        }
                    });
                }
                splb_seller_zssps.setText("在售商品数：" + zssps);
            }
        });
    }

    /**
     * 获取商品列表
     */
    private void getProductList(DistinguishObj distinguishObj) {
        productDataList.clear();
        splbProductAdapter.notifyDataSetChanged();
        Map<String, String> productQueryMap = new HashMap<>();
        // The product name is sent untrimmed. Seller id and batch id are empty strings when no
        // seller is chosen, and otherwise the chosen seller's values converted to text.
        productQueryMap.put("productName", splb_product_search.getText().toString());
        String sellerId = choiceSeller == null ? "" : choiceSeller.id + "";
        productQueryMap.put("sellerId", sellerId);
        String productBatchId = choiceSeller == null ? "" : choiceSeller.productBatchId + "";
        productQueryMap.put("productBatchId", productBatchId);
        MyOkGo.post(MySingleCase.getGson().toJson(productQueryMap), Api.PRODUCT_LIST, true, mContext, new JsonCallback<SPLBProductBean>(mContext, false, SPLBProductBean.class) {
            @Override
            public void onJsonSuccess(SPLBProductBean productBean, Response response) {
                List<SPLBProductBean.SPLBProductData> lb = productBean.data;
                if (null != lb && lb.size() > 0) {
                    List<SPLBProductBean.SPLBProductData> topProductList = new ArrayList<>();
                    List<SPLBProductBean.SPLBProductData> midProductList = new ArrayList<>();
                    List<SPLBProductBean.SPLBProductData> bottomProductList = new ArrayList<>();

                    // Partitions by sort: 1 goes to the top group, 2 to the bottom group, and any
                    // other value to the middle group, which keeps the server's order.
                    for (SPLBProductBean.SPLBProductData sd : lb) {
                        if (sd.sort == 1) {
                            topProductList.add(sd);
                        } else if (sd.sort == 2) {
                            bottomProductList.add(sd);
                        } else {
                            midProductList.add(sd);
                        }
                    }
                    if (topProductList.size() > 0) {
                        Collections.sort(topProductList, new Comparator<SPLBProductBean.SPLBProductData>() {
                            @Override
                            public int compare(SPLBProductBean.SPLBProductData o1, SPLBProductBean.SPLBProductData o2) {
                                // Pinned products are ordered by sortDate from greatest to
                                // smallest; the bottom group below is ordered the same way.
                                return o2.sortDate.compareTo(o1.sortDate);
                            }
                        });
                    }
                    productDataList.addAll(topProductList);
                    productDataList.addAll(midProductList);
                    if (bottomProductList.size() > 0) {
                        Collections.sort(bottomProductList, new Comparator<SPLBProductBean.SPLBProductData>() {
                            @Override
                            public int compare(SPLBProductBean.SPLBProductData o1, SPLBProductBean.SPLBProductData o2) {
                                return o2.sortDate.compareTo(o1.sortDate);
                            }
                        });
                    }
                    productDataList.addAll(bottomProductList);
                    splbProductAdapter.notifyDataSetChanged();

                    //搜索词
                    productSZMList.clear();
                    List<String> szm = new ArrayList<>();
                    if (productDataList.size() > 0) {
                        for (SPLBProductBean.SPLBProductData data : productDataList) {
                            try {
                                int index = data.name.indexOf(splb_product_search.getText().toString().trim());
                                int l = index + splb_product_search.getText().toString().trim().length();
                                String a = data.name.substring(l, l + 1);
                                szm.add(a);
                            } catch (Exception e) {

                            }
                        }
                    }
                    // Keeps the first occurrence of each character in order, so suggestions c, d,
                    // c become c, d.
                    productSZMList.addAll(szm.stream().map(s -> s).distinct().collect(Collectors.toList()));
                    productSZMAdapter.notifyDataSetChanged();

                    // headChar is set on every product, but only the middle group's values become
                    // index labels.
                    for (SPLBProductBean.SPLBProductData t : productDataList) {
                        t.headChar = ChineseCharToEn.getPinYinHeadChar(t.name);
                    }
                    // Labels are "顶" if any product is pinned to the top, then the middle group's
                    // distinct head characters, then "底" if any is pinned to the bottom; for
                    // example top 2, middle heads B, C, B and bottom 1 give [顶, B, C, 底].
                    List<String> productFirstList = new ArrayList<String>();
                    if (topProductList.size() > 0) {
                        productFirstList.add("顶");
                    }
                    if (midProductList.size() > 0) {
                        productFirstList.addAll(midProductList.stream().map(s -> s.headChar).distinct().collect(Collectors.toList()));
                    }
                    if (bottomProductList.size() > 0) {
                        productFirstList.add("底");
                    }
                    splb_product_numberindex.setNums(productFirstList.toArray(new String[productFirstList.size()]));
                    splb_product_numberindex.setOnNumberClickListener(new NumberIndex.OnNumberClickListener() {
                        @Override
                        public void click(String number) {
                            if (productDataList.size() > 0) {
                                for (int i = 0; i < productDataList.size(); i++) {
                                    SPLBProductBean.SPLBProductData t = productDataList.get(i);
                                    // "顶" scrolls to the first row with sort 1, "底" to the first
                                    // with sort 2, and any other label to the first row with sort
                                    // 0 and that head character.
                                    if (number.equals("顶")) {
                                        if (t.sort == 1) {
                                            splb_product_recyclerview.smoothScrollToPosition(i);
                                            break;
                                        }
                                    } else if (number.equals("底")) {
                                        if (t.sort == 2) {
                                            splb_product_recyclerview.smoothScrollToPosition(i);
                                            break;
                                        }
                                    } else {
                                        if (t.headChar.equals(number) && t.sort == 0) {
                                            splb_product_recyclerview.smoothScrollToPosition(i);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    });

                } else {
                    // With no products the index bar is emptied and a toast reports that there are
                    // none.
                    splb_product_numberindex.setNums(new String[]{});
                    Toast.makeText(mContext, "无产品", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * @description 置顶、 0不置顶 1置顶 2置底
     */
    private void setSort(SPLBProductBean.SPLBProductData sd, int i) {
        // Sends the new sort value for one product and reloads the whole list on success, so the
        // product moves to its new group and position.
        HttpParams productParams = new HttpParams();
        productParams.put("productId", sd.id);
        productParams.put("sort", i);
        MyOkGo.post(productParams, Api.PRODUCT_setSort, mContext, new JsonCallback<BaseBean>(mContext, false, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                getProductList(null);
            }
        });
    }

    /**
     * 选择销售
     *
     * @param position
     * @param distinguishObj
     */
    private void choiceSeller(int position, DistinguishObj distinguishObj) {
        // Marks only the tapped seller as chosen, removes the highlight from the "all" button and
        // reloads products filtered by that seller; the seller list itself is not reloaded.
        splb_seller_all.setBackgroundResource(R.drawable.shape_gray5);
        for (UserBean.UserData u : sellerList) {
            u.isChoice = false;
        }
        UserBean.UserData vs = sellerList.get(position);
        vs.isChoice = true;
        choiceSeller = vs;
        splbSellerAdapter.notifyDataSetChanged();
        getProductList(distinguishObj);
    }

    /**
     * Exactly one of the two rows is visible: the read-only display row or the editable search
     * row.
     */
    private void showSearch(boolean isShow) {//true 显示搜索框
        if (isShow) {

            splb_product_search_tv_layout.setVisibility(View.GONE);
            splb_product_search_layout.setVisibility(View.VISIBLE);
        } else {
            splb_product_search_tv_layout.setVisibility(View.VISIBLE);
            splb_product_search_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for the owner of the dialog, called after a successful request and after dismiss.
     */
    public interface OnListener {
        void pingDanSuccess();
    }
    private OnListener onListener;
    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }
}
