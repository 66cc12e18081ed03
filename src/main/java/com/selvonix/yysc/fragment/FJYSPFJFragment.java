/*
 * Screen for sorting products along a store line: a seller list, a two-column product grid and a
 * detail layout that receives the picked product. Every change of line, seller, search text or
 * status filter sends one request through getDFJProductList, whose reply refills the product grid,
 * rebuilds its letter index and hands the still-selected product, or null, to fjy_spfj_layout.
 * getMJList fills the seller list and its total count for the current line. EventBus delivers
 * scale weights, which go straight to the layout, and sorting-done events, which reload the
 * products.
 */
package com.selvonix.yysc.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.FJYSPFJProductAdapter;
import com.selvonix.yysc.adapter.FJYSPFJSellerAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.MJZXBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.StoreLineListBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dialog.StoreLineDialog;
import com.selvonix.yysc.eventbus.BlueToothWeightEvent;
import com.selvonix.yysc.eventbus.FJSuccessEvent;
import com.selvonix.yysc.utils.ChineseCharToEn;
import com.selvonix.yysc.view.FJYFJLayout;
import com.selvonix.yysc.view.GridLayoutManagerWithScrollTop;
import com.selvonix.yysc.view.LinearLayoutManagerWithScrollTop;
import com.selvonix.yysc.view.NumberIndex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * doBusiness uses the adapters and storeLineDialog that initDataView creates, so it has to run
 * after initDataView.
 */
public class FJYSPFJFragment extends BaseFragment {
    /**
     * Package-private because the generated ViewBinder assigns these fields directly from the same
     * package.
     */
    TextView fjy_spfj_line_tv;
    LinearLayout fjy_spfj_seller_all;
    TextView fjy_spfj_seller_fjsps;
    RecyclerView fjy_spfj_seller_recyclerview;
    NumberIndex fjy_spfj_seller_numberindex;
    ClearEditText fjy_spfj_product_search;
    TextView fjy_spfj_qb;
    TextView fjy_spfj_dfj;
    TextView fjy_spfj_yfj;
    TextView fjy_spfj_yqh;
    RecyclerView fjy_spfj_product_recyclerview;
    NumberIndex fjy_spfj_product_numberindex;
    FJYFJLayout fjy_spfj_layout;

    private FJYSPFJSellerAdapter fjyspfjSellerAdapter;
    /**
     * This list object is handed to the adapter and is only cleared and refilled, never
     * reassigned, with notifyDataSetChanged after each change.
     */
    private List<UserBean.UserData> sellerList;

    private FJYSPFJProductAdapter fjyspfjProductAdapter;
    private List<SPLBProductBean.SPLBProductData> productDataList;

    private StoreLineDialog storeLineDialog;

    /**
     * Read by both requests and passed to the layout, so it is set in initDataView before any
     * request is sent.
     */
    private StoreLineListBean.StoreLineData choiceStoreLineData;//修改后的线路

    /**
     * Null means no seller filter; the request then sends an empty string as sellerId.
     */
    private UserBean.UserData choiceSeller = null;
    /**
     * Kept across reloads and matched again by id against each new product list.
     */
    private SPLBProductBean.SPLBProductData choiceProduct = null;

    /**
     * choiceYqh also sets 3; the value is sent as fjState and passed on to the layout.
     */
    private int fjState = 0;//分拣状态  全部:0  待分拣:1  已分拣:2

    @Override
    public int bindContentView() {
        return R.layout.fragment_fjy_spfj;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initDataView(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; both onMessageEvent methods below receive events on
        // the main thread.
        EventBus.getDefault().register(this);
        sellerList = new ArrayList<>();
        fjyspfjSellerAdapter = new FJYSPFJSellerAdapter(sellerList);
        fjy_spfj_seller_recyclerview.setLayoutManager(new LinearLayoutManagerWithScrollTop(getActivity()));
        fjy_spfj_seller_recyclerview.setAdapter(fjyspfjSellerAdapter);
        fjyspfjSellerAdapter.setEmptyView(R.layout.empty_msg);

        productDataList = new ArrayList<>();
        fjyspfjProductAdapter = new FJYSPFJProductAdapter(productDataList);
        fjy_spfj_product_recyclerview.setLayoutManager(new GridLayoutManagerWithScrollTop(getActivity(), 2));
        fjy_spfj_product_recyclerview.setAdapter(fjyspfjProductAdapter);
        fjyspfjProductAdapter.setEmptyView(R.layout.empty_msg);

        // The starting line comes from the dialog, and its name is shown before any request is
        // made.
        storeLineDialog = new StoreLineDialog(getActivity());
        choiceStoreLineData = storeLineDialog.getQbStoreLineData();
        fjy_spfj_line_tv.setText(choiceStoreLineData.lineName);
        storeLineDialog.setOnItemClick(new StoreLineDialog.OnItemClick() {
            @Override
            public void OnItemClickListener(StoreLineListBean.StoreLineData beanData,int pos, List<StoreLineListBean.StoreLineData> dataList) {
                // A new line resets everything under it: sellers are reloaded, the seller filter
                // goes back to all, and products are reloaded for the new line.
                choiceStoreLineData = beanData;
                fjy_spfj_line_tv.setText(choiceStoreLineData.lineName);
                getMJList();
                choiceSeller = null;
                fjy_spfj_seller_all.setBackgroundResource(R.drawable.shape_base2);
                getDFJProductList();
            }
        });
    }

    @Override
    public void doBusiness() {
        // Every edit, including clearing the box, reloads the product list with the current text
        // as productName.
        fjy_spfj_product_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getDFJProductList();
            }
        });

        fjyspfjSellerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The all button is greyed out once one seller is picked, and the loop keeps
                // exactly one seller marked.
                fjy_spfj_seller_all.setBackgroundResource(R.drawable.shape_gray5);
                for(UserBean.UserData seller : sellerList){
                    seller.isChoice = false;
                }
                choiceSeller = sellerList.get(position);
                choiceSeller.isChoice = true;
                fjyspfjSellerAdapter.notifyDataSetChanged();
                getDFJProductList();
            }
        });

        fjyspfjProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single selection: all flags are cleared before the tapped product is marked.
                for(SPLBProductBean.SPLBProductData bean : productDataList){
                    bean.isChoice = false;
                }
                choiceProduct = productDataList.get(position);
                choiceProduct.isChoice = true;
                fjyspfjProductAdapter.notifyDataSetChanged();
                // The layout always gets the current status filter and line along with the
                // product.
                fjy_spfj_layout.setOrderCarList(choiceProduct,fjState,choiceStoreLineData);
            }
        });

        // Startup loads sellers, then choiceDfj highlights that filter and loads products with
        // fjState 1.
        getMJList();
        choiceDfj();
    }

    /**
     * Receives every click wired up by the ViewBinder; ids without a case do nothing.
     */
    public void myClick(View view){
        switch (view.getId()){
            case R.id.fjy_spfj_line_layout:
                storeLineDialog.showDialog();
                break;
            // Same reset as a line change, but for the line already chosen.
            case R.id.fjy_spfj_seller_all:
                getMJList();
                choiceSeller = null;
                fjy_spfj_seller_all.setBackgroundResource(R.drawable.shape_base2);
                getDFJProductList();
                break;
            case R.id.fjy_spfj_qb:
                choiceQb();
                break;
            case R.id.fjy_spfj_dfj:
                choiceDfj();
                break;
            case R.id.fjy_spfj_yfj:
                choiceYfj();
                break;
            case R.id.fjy_spfj_yqh:
                choiceYqh();
                break;
        }
    }

    /**
     * 获取待分拣线路商品列表
     */
    private void getDFJProductList(){
        // Sent as a JSON body; for example, after startup with no seller and an empty search,
        // productName and sellerId are empty strings and fjState is 1.
        Map<String,Object> map = new HashMap<>();
        map.put("productName", fjy_spfj_product_search.getText().toString());
        map.put("sellerId",choiceSeller==null? "" : choiceSeller.id);
        map.put("fjState",fjState);
        map.put("storeLineId",choiceStoreLineData.id);
        String json = MySingleCase.getGson().toJson(map);
        MyOkGo.post(json, Api.PRODUCT_GETDFJPRODUCTLIST, true, getActivity(), new JsonCallback<SPLBProductBean>(getActivity(),true, SPLBProductBean.class) {
            @Override
            public void onJsonSuccess(SPLBProductBean bean, Response response) {
                // Old items are removed even when the reply is empty, so the grid shows the empty
                // view.
                productDataList.clear();
                if(bean.data!=null && bean.data.size()>0){
                    productDataList.addAll(bean.data);

                    //获取拼音首字母
                    for(SPLBProductBean.SPLBProductData beanData : productDataList){
                        // Product initials are worked out on the device from the name, while
                        // seller initials come with the server data.
                        beanData.headChar = ChineseCharToEn.getPinYinHeadChar(beanData.name);
                    }
                    //取不重复的首字母
                    List<String> headCharList = productDataList.stream().map(product->product.headChar).distinct().collect(Collectors.toList());
                    //首字母索引
                    fjy_spfj_product_numberindex.setNums(headCharList.toArray(new String[headCharList.size()]));
                    // Set again on each load so the lookup runs against the current list; it
                    // scrolls to the first product with that initial.
                    fjy_spfj_product_numberindex.setOnNumberClickListener(new NumberIndex.OnNumberClickListener() {
                        @Override
                        public void click(String mch) {
                            if(productDataList.size()>0){
                                for(int i=0;i<productDataList.size();i++){
                                    if(productDataList.get(i).headChar.equals(mch)){
                                        fjy_spfj_product_recyclerview.smoothScrollToPosition(i);
                                        break;
                                    }
                                }
                            }
                        }
                    });
                }else{
                    //清空首字母索引
                    fjy_spfj_product_numberindex.setNums(new String[0]);
                }

                //刷新列表
                fjyspfjProductAdapter.notifyDataSetChanged();

                //自动选中到选中的分拣商品
                if(choiceProduct!=null){
                    // The loop swaps choiceProduct for the matching object from the new list, so
                    // the layout sees fresh data; with no break, the last match wins if ids
                    // repeat.
                    if(productDataList.size() > 0){
                        boolean hasSelect = false;
                        for(SPLBProductBean.SPLBProductData product : productDataList){
                            if(product.id.equals(choiceProduct.id)){
                                choiceProduct = product;
                                choiceProduct.isChoice = true;
                                hasSelect = true;
                            }
                        }

                        if(hasSelect){
                            fjy_spfj_layout.setOrderCarList(choiceProduct,fjState,choiceStoreLineData);
                        }else{
                            // The chosen product is gone from this result, so the selection is
                            // dropped and the layout gets null.
                            choiceProduct = null;
                            fjy_spfj_layout.setOrderCarList(choiceProduct,fjState,choiceStoreLineData);
                        }
                    }else{
                        choiceProduct = null;
                        fjy_spfj_layout.setOrderCarList(choiceProduct,fjState,choiceStoreLineData);
                    }
                }else{
                    choiceProduct = null;
                    fjy_spfj_layout.setOrderCarList(choiceProduct,fjState,choiceStoreLineData);
                }
            }
        });
    }

    /**
     * 获取待分拣卖家列表
     */
    private void getMJList(){
        HttpParams params = new HttpParams();
        // storeLineId is left out of the request entirely when the line has no id.
        if(choiceStoreLineData.id != null){
            params.put("storeLineId",choiceStoreLineData.id.longValue());
        }
        MyOkGo.post(params, Api.storeLine_getWaitSellerList, getActivity(), new JsonCallback<MJZXBean>(getActivity(),true,MJZXBean.class) {
            @Override
            public void onJsonSuccess(MJZXBean beans, Response response) {
                sellerList.clear();
                if(beans.data!=null && beans.data.size()>0){
                    sellerList.addAll(beans.data);
                    // Sums fjsps over all sellers for the header; sellers with 3 and 5 show 8.
                    int spsSize = 0;
                    for(UserBean.UserData seller : sellerList){
                        spsSize += seller.fjsps;
                    }

                    //取不重复的首字母
                    List<String> headCharList = sellerList.stream().map(seller->seller.usernameHead).distinct().collect(Collectors.toList());
                    //首字母索引
                    fjy_spfj_seller_numberindex.setNums(headCharList.toArray(new String[headCharList.size()]));
                    fjy_spfj_seller_numberindex.setOnNumberClickListener(new NumberIndex.OnNumberClickListener() {
                        @Override
                        public void click(String mch) {
                            if(sellerList.size()>0){
                                for(int i=0;i<sellerList.size();i++){
                                    if(sellerList.get(i).usernameHead.equals(mch)){
                                        fjy_spfj_seller_recyclerview.smoothScrollToPosition(i);
                                        break;
                                    }
                                }
                            }
                        }
                    });

                    fjy_spfj_seller_fjsps.setText("分拣商品数："+ spsSize);
                }else{
                    //清空首字母索引
                    fjy_spfj_seller_numberindex.setNums(new String[0]);
                    fjy_spfj_seller_fjsps.setText("分拣商品数："+ 0);
                }
                fjyspfjSellerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 分拣完成后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FJSuccessEvent event) {
        // Only the products are reloaded; the seller list and its total stay as they were.
        getDFJProductList();
    }

    /**
     * 切换分拣状态筛选
     */
    private void choiceQb(){
        // Each filter method resets all four colours, highlights its own button, sets fjState and
        // reloads the products.
        initChoice();
        fjy_spfj_qb.setTextColor(getResources().getColor(R.color.bg_1));
        fjState = 0;
        getDFJProductList();
    }
    private void choiceDfj(){
        initChoice();
        fjy_spfj_dfj.setTextColor(getResources().getColor(R.color.bg_1));
        fjState = 1;
        getDFJProductList();
    }
    private void choiceYfj(){
        initChoice();
        fjy_spfj_yfj.setTextColor(getResources().getColor(R.color.bg_1));
        fjState = 2;
        getDFJProductList();
    }
    private void choiceYqh(){
        initChoice();
        fjy_spfj_yqh.setTextColor(getResources().getColor(R.color.bg_1));
        fjState = 3;
        getDFJProductList();
    }
    /**
     * Greys all four filter buttons so that only the one highlighted next stands out.
     */
    private void initChoice(){
        fjy_spfj_qb.setTextColor(getResources().getColor(R.color.text_gray));
        fjy_spfj_dfj.setTextColor(getResources().getColor(R.color.text_gray));
        fjy_spfj_yfj.setTextColor(getResources().getColor(R.color.text_gray));
        fjy_spfj_yqh.setTextColor(getResources().getColor(R.color.text_gray));
    }

    /**
     * 监听蓝牙称重数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BlueToothWeightEvent beanData) {
        // Weights go straight to the detail layout, whatever product is currently selected.
        fjy_spfj_layout.setBlueToothWeightEvent(beanData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep calling this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
