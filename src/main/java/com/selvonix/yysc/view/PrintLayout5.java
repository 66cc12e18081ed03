/*
 * Builds a printable summary sheet for one seller batch inside a ScrollView. The constructors
 * inflate print_layout5, bind its views and attach adapters to six recycler views, each backed by
 * a list this class owns and refills in place. setData reads the head-info bean and the batch
 * event, writes the text fields, filters the batch's products into the main list and merges
 * additive and deposit charges by project name. It then rebuilds the huizong, jiesuan, kdmx, flmx
 * and zcmx lists and notifies each adapter. Section visibility depends on the event's isPrintMX
 * and isPrintFjfYj flags and on whether batch money amounts are above zero.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.PrintBatch2Adapter;
import com.selvonix.yysc.adapter.PrintBatch3Adapter;
import com.selvonix.yysc.adapter.PrintLayout5Adapter;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.SellerBatchNoBean;
import com.selvonix.yysc.bean.StoreAndHeadInfoBean;
import com.selvonix.yysc.bean.StoreBean;
import com.selvonix.yysc.bean.TbProductBatchZcBean;
import com.selvonix.yysc.bean.UserAppConfigBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.eventbus.SellerBatchNoDataEvent;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.QrCodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 批次打印布局
 */
public class PrintLayout5 extends ScrollView {
    /**
     * The view fields must stay non-private because PrintLayout5$$ViewBinder in this package
     * assigns them directly. All of them are null until init has run ButterKnife.bind.
     */
    TextView print_layout5_pay_state;

    TextView print_layout5_address;

    TextView print_layout5_title;

    TextView print_layout5_sjd;

    TextView print_layout5_seller;

    TextView print_layout5_pici;

    TextView print_layout5_tongji;

    /**
     * Holds the filtered product rows from mList, laid out in a single vertical column.
     */
    MaxRecyclerView print_layout5_recyclerview;


    /**
     * Shown only when the event's isPrintMX is false, and then print_layout5_jiesuan_layout is
     * hidden; the reverse holds when it is true.
     */
    LinearLayout print_layout5_huizong_layout;
    MaxRecyclerView print_layout5_huizong_recyclerView;

    LinearLayout print_layout5_jiesuan_layout;
    MaxRecyclerView print_layout5_jiesuan_recyclerView;

    /**
     * Each of the kdmx, flmx and zcmx wrappers is shown only when its batch total (moneyKd,
     * moneyFl or moneyZzc) is above zero.
     */
    LinearLayout print_layout5_kdmx_layout;
    MaxRecyclerView print_layout5_kdmx_recyclerview;
    LinearLayout print_layout5_flmx_layout;
    MaxRecyclerView print_layout5_flmx_recyclerview;

    LinearLayout print_layout5_zcmx_layout;
    MaxRecyclerView print_layout5_zcmx_recyclerview;


    TextView print_layout5_total;
    TextView print_layout5_czy;
    TextView print_layout5_print_time;
    TextView print_layout5_bzqzqy;
    ImageView print_layout5_erweima;
    TextView print_layout5_hint;


    /**
     * Stored in init and used only to build the two GridLayoutManagers.
     */
    private Context mContext;

    private PrintLayout5Adapter mAdapter;
    /**
     * setData refills this list in place and then notifies mAdapter, so the list object handed to
     * the adapter in init is never replaced; the same holds for the five string lists below.
     */
    private List<SPLBProductBean.SPLBProductData> mList;

    /**
     * Both PrintBatch3Adapter lists are shown in two-column grids, so the position of each string
     * decides which column it lands in.
     */
    private PrintBatch3Adapter huizongAdapter;
    private List<String> huizongList;
    private PrintBatch3Adapter jiesuanAdapter;
    private List<String> jiesuanList;

    /**
     * These three lists are single-column, one line per entry, and each ends with a total line
     * that setData always appends.
     */
    private PrintBatch2Adapter kdmxAdapter;
    private List<String> kdmxList;
    private PrintBatch2Adapter flmxAdapter;
    private List<String> flmxList;
    private PrintBatch2Adapter zcmxAdapter;
    private List<String> zcmxList;


    /**
     * Every constructor calls init after super, so the views and adapters exist before any setData
     * call.
     */
    public PrintLayout5(Context context) {
        super(context);
        init(context);
    }

    public PrintLayout5(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrintLayout5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters here. The layout must be inflated before ButterKnife.bind can find its ids,
     * and binding must finish before the recycler views are configured.
     */
    private void init(Context context) {
        this.mContext = context;
        // With this view as root, the inflated layout root is added as a child. A ScrollView
        // accepts only one direct child, so the layout must have a single root.
        LayoutInflater.from(context).inflate(R.layout.print_layout5, this);
        ButterKnife.bind(this);

        //不显示滚动条
        setVerticalScrollBarEnabled(false);

        //批次整批商品列表
        mList = new ArrayList<>();
        mAdapter = new PrintLayout5Adapter(mList);
        print_layout5_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        print_layout5_recyclerview.setAdapter(mAdapter);

        //汇总数据列表
        huizongList = new ArrayList<>();
        huizongAdapter = new PrintBatch3Adapter(huizongList);
        // A span of 2 fills cells left to right in pairs; for example, four entries make two rows
        // of two.
        print_layout5_huizong_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        print_layout5_huizong_recyclerView.setAdapter(huizongAdapter);

        jiesuanList = new ArrayList<>();
        jiesuanAdapter = new PrintBatch3Adapter(jiesuanList);
        print_layout5_jiesuan_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        print_layout5_jiesuan_recyclerView.setAdapter(jiesuanAdapter);

        // The three detail lists use plain vertical LinearLayoutManagers.
        kdmxList = new ArrayList<>();
        kdmxAdapter = new PrintBatch2Adapter(kdmxList);
        print_layout5_kdmx_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        print_layout5_kdmx_recyclerview.setAdapter(kdmxAdapter);
        flmxList = new ArrayList<>();
        flmxAdapter = new PrintBatch2Adapter(flmxList);
        print_layout5_flmx_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        print_layout5_flmx_recyclerview.setAdapter(flmxAdapter);
        zcmxList = new ArrayList<>();
        zcmxAdapter = new PrintBatch2Adapter(zcmxList);
        print_layout5_zcmx_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        print_layout5_zcmx_recyclerview.setAdapter(zcmxAdapter);

        // Tapping the title hides the whole sheet with INVISIBLE, which keeps its space in the
        // parent layout, unlike GONE.
        print_layout5_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * headInfoEntity's userAppConfigEntity, storeEntity and userLoginEntity, plus dataEvent's
     * sellerBatchNoData, queryBatchNoDTO and the batch's productList, are all dereferenced without
     * checks, so each must be non-null. Every list is cleared before refilling, so repeated calls
     * replace earlier output rather than adding to it.
     */
    public void setData(StoreAndHeadInfoBean.StoreAndHeadInfoData headInfoEntity, SellerBatchNoDataEvent dataEvent) {
        SellerBatchNoBean.SellerBatchNoData batchData = dataEvent.sellerBatchNoData;
        UserBean.UserData userData = headInfoEntity.userEntity;
        StoreBean.StoreData storeData = headInfoEntity.storeEntity;
        UserBean.UserData userLoginEntity = headInfoEntity.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = headInfoEntity.userAppConfigEntity;

        //生成二维码
        if (TextUtils.isEmpty(userAppConfigEntity.printQrCode)){
            print_layout5_erweima.setVisibility(GONE);
        }else {
            print_layout5_erweima.setVisibility(VISIBLE);
            Bitmap qrCodeBitmap = QrCodeUtil.getQrCodeBitmap(userAppConfigEntity.printQrCode, null);
            print_layout5_erweima.setImageBitmap(qrCodeBitmap);
        }

        //订单提示
        if (TextUtils.isEmpty(userAppConfigEntity.printHint)) {
        }

        //是否显示地址
        if (userAppConfigEntity.isShowDzdh) {
        }

        if (userAppConfigEntity.isShowCzydh) {
        }

        // The adapter receives the config and the event before the notifyDataSetChanged further
        // down, so the rows render with both in place.
        mAdapter.setUserAppConfigData(userAppConfigEntity);
        mAdapter.setSellerBatchNoDataEvent(dataEvent);

        //订单提示
        print_layout5_hint.setText(userAppConfigEntity.printHint);
        // TextUtils.isEmpty treats null and an empty string alike, so the hint line disappears in
        // either case.
        print_layout5_hint.setVisibility(TextUtils.isEmpty(userAppConfigEntity.printHint) ? GONE : VISIBLE);

        //售卖状态
        String sellOutStatus = "在售";
        // Only saleState 2 gives 售完. Value 1, and any other value such as 0 or 3, keeps the
        // default 在售.
        int saleState = batchData.saleState;
        if (saleState == 1) {
            sellOutStatus = "在售";
        } else if (saleState == 2) {
            sellOutStatus = "售完";
        }
        print_layout5_pay_state.setText(sellOutStatus);

        //地址
        String address = storeData.printReceiptTitle;
        print_layout5_address.setText(address);
        // The address row is hidden when printReceiptTitle is null or empty.
        print_layout5_address.setVisibility(TextUtils.isEmpty(address) ? GONE : VISIBLE);

        //店铺名称
        String title = storeData.name + "-" + dataEvent.title;
        // Joins the store name and the event title with a hyphen; for example, name A and title B
        // give A-B.
        print_layout5_title.setText(title);

        //时间段
        String sjd = "";
        // A null accountBookData leaves sjd empty, so only the 时间段 prefix is printed. Otherwise a
        // null id gives 全部, id -1 runs from startDate to the current time, and any other id runs
        // from startDate to endDate. Missing dates become empty strings on their side of 至.
        AccountBookListBean.AccountBookData accountBookData = dataEvent.queryBatchNoDTO.accountBookData;
        if (accountBookData != null) {
            if (accountBookData.id == null) {
                //全部
                sjd = "全部";
            } else if (accountBookData.id == -1) {
                //自定义
                String startTime = TextUtils.isEmpty(accountBookData.startDate) ? "" : accountBookData.startDate;
                String endTime = DateTimeAndroidUtil.getNowTime();
                sjd = startTime + " 至 " + endTime;
            } else {
                String startTime = TextUtils.isEmpty(accountBookData.startDate) ? "" : accountBookData.startDate;
                String endTime = TextUtils.isEmpty(accountBookData.endDate) ? "" : accountBookData.endDate;
                sjd = startTime + " 至 " + endTime;
            }
        }
        print_layout5_sjd.setText("时间段：" + sjd);

        //卖家名称
        print_layout5_seller.setText("货主："+(userAppConfigEntity.isShowSeller?batchData.sellerUsername:""));

        //商品批号
        print_layout5_pici.setText("批次：" + batchData.batchNo);

        mList.clear();

        // Keeps only products with a positive buyWarehousingNumZ or a positive buyWeightZ. For
        // example, 0 and 2.5 is kept, while 0 and 0 is dropped.
        for (SPLBProductBean.SPLBProductData productData : batchData.productList) {
            if (productData.buyWarehousingNumZ > 0 || productData.buyWeightZ > 0) {
                //过滤已订货
                mList.add(productData);
            }
        }

        // Merges additive and deposit charges across the kept products by projectName, in order of
        // first appearance. A first occurrence is copied into a new object, so later sums through
        // MyJiSuan.jqJia change only these copies and not the batch's own entries. For example,
        // fee X of 3 on one product and fee X of 2 on another become a single X entry built from
        // both.
        List<OrderCarBean.OrderCarAdditiveData> jcList = new ArrayList<>();
        List<OrderCarBean.OrderCarDepositData> ffList = new ArrayList<>();
        for (SPLBProductBean.SPLBProductData item : mList) {
            List<OrderCarBean.OrderCarAdditiveData> buyAdditiveZList = item.buyAdditiveZList;
            if (buyAdditiveZList != null && buyAdditiveZList.size() > 0) {
                for (OrderCarBean.OrderCarAdditiveData additiveData : buyAdditiveZList) {
                    boolean bo = false;
                    for (OrderCarBean.OrderCarAdditiveData xx : jcList) {
                        // Entries in jcList are unique by name, because one is added only when no
                        // match is found, so at most one match updates here. Each stored
                        // projectName must be non-null for equals to be called on it.
                        if (xx.projectName.equals(additiveData.projectName)) {
                            bo = true;
                            xx.moneyTaxRateTotalZ = MyJiSuan.jqJia(xx.moneyTaxRateTotalZ, additiveData.moneyTaxRateTotalZ);
                        }
                    }
                    if (!bo) {
                        OrderCarBean.OrderCarAdditiveData data = new OrderCarBean.OrderCarAdditiveData();
                        data.projectName = additiveData.projectName;
                        data.moneyTaxRateTotalZ = additiveData.moneyTaxRateTotalZ;
                        jcList.add(data);
                    }
                }
            }

            // Deposits are merged the same way as additives, keyed by projectName and accumulating
            // depositTotalMoneyZ.
            List<OrderCarBean.OrderCarDepositData> buyDepositZList = item.buyDepositZList;
            if (buyDepositZList != null && buyDepositZList.size() > 0) {
                for (OrderCarBean.OrderCarDepositData depositData : buyDepositZList) {
                    boolean bo = false;
                    for (OrderCarBean.OrderCarDepositData xx : ffList) {
                        if (xx.projectName.equals(depositData.projectName)) {
                            bo = true;
                            xx.depositTotalMoneyZ = MyJiSuan.jqJia(xx.depositTotalMoneyZ, depositData.depositTotalMoneyZ);
                        }
                    }
                    if (!bo) {
                        OrderCarBean.OrderCarDepositData data = new OrderCarBean.OrderCarDepositData();
                        data.projectName = depositData.projectName;
                        data.depositTotalMoneyZ = depositData.depositTotalMoneyZ;
                        ffList.add(data);
                    }
                }
            }
        }

        // The count comes from the batch counters, not from mList. For example, numOnSale 3 and
        // numSoldOut 2 print 共计5个商品, and the non-isPrintMX branch adds 3个在售 and 2个售完.
        if (dataEvent.isPrintMX) {
            print_layout5_pay_state.setVisibility(GONE);
            int sum = batchData.numOnSale + batchData.numSoldOut;
            //商品数量
            print_layout5_tongji.setText("共计" + sum + "个商品");
        } else {
            print_layout5_pay_state.setVisibility(VISIBLE);
            int sum = batchData.numOnSale + batchData.numSoldOut;
            //商品数量
            print_layout5_tongji.setText("共计" + sum + "个商品   " + batchData.numOnSale + "个在售   " + batchData.numSoldOut + "个售完");
        }
        // Called only after mList has been refilled and the adapter's config and event are set.
        mAdapter.notifyDataSetChanged();


        //汇总布局
        if (dataEvent.isPrintMX) {
            print_layout5_huizong_layout.setVisibility(GONE);
            print_layout5_jiesuan_layout.setVisibility(VISIBLE);
        } else {
            print_layout5_huizong_layout.setVisibility(VISIBLE);
            print_layout5_jiesuan_layout.setVisibility(GONE);
        }

        //统计总件数和总数量
        double thjZs = 0, thsZs = 0;
        // Totals cover only the filtered mList, so products dropped above add nothing.
        for (SPLBProductBean.SPLBProductData item : mList) {
            thjZs = MyJiSuan.jqJia(thjZs, item.buyWarehousingNumZ);
            thsZs = MyJiSuan.jqJia(thsZs, item.buyWeightZ);
        }

        // The blank strings hold a grid cell so the next entry keeps its column. For example, with
        // moneyFl 0 the first row is 总货款 and a blank, and 总支出 starts the second row on the left.
        huizongList.clear();
        huizongList.add("总货款：" + MyJiSuan.doubleTrans(batchData.moneyZhk) + "元");
        if (batchData.moneyFl > 0) {
            huizongList.add("返利：" + MyJiSuan.doubleTrans(batchData.moneyFl) + "元");
        } else {
            huizongList.add("");
        }
        huizongList.add("总支出：" + MyJiSuan.doubleTrans(batchData.moneyZzc) + "元");
        if (batchData.moneyKd > 0) {
            huizongList.add("扣点：" + MyJiSuan.doubleTrans(batchData.moneyKd) + "元");
        } else {
            huizongList.add("");
        }

        //是否显示费用明细
        if (dataEvent.isPrintFjfYj) {
            // Fee lines sit between the money rows and the totals. An odd number of fee lines
            // shifts 总件数 into the right-hand column.
            for (OrderCarBean.OrderCarAdditiveData jcData : jcList) {
                String content = jcData.projectName + "：" + MyJiSuan.doubleTrans(jcData.moneyTaxRateTotalZ) + "元";
                huizongList.add(content);
            }
            for (OrderCarBean.OrderCarDepositData ffData : ffList) {
                String content = ffData.projectName + "：" + MyJiSuan.doubleTrans(ffData.depositTotalMoneyZ) + "元";
                huizongList.add(content);
            }
        }

        huizongList.add("总件数：" + MyJiSuan.doubleTrans(thjZs));
        huizongList.add("总数量：" + MyJiSuan.doubleTrans(thsZs));
        huizongAdapter.notifyDataSetChanged();


        // Builds the jiesuan list in a different order: totals first, then fees when isPrintFjfYj
        // is set, then 总货款 padded by a blank cell.
        jiesuanList.clear();
        jiesuanList.add("总件数：" + MyJiSuan.doubleTrans(thjZs));
        jiesuanList.add("总数量：" + MyJiSuan.doubleTrans(thsZs));
        if (dataEvent.isPrintFjfYj) {
            for (OrderCarBean.OrderCarAdditiveData jcData : jcList) {
                String content = jcData.projectName + "：" + MyJiSuan.doubleTrans(jcData.moneyTaxRateTotalZ) + "元";
                jiesuanList.add(content);
            }
            for (OrderCarBean.OrderCarDepositData ffData : ffList) {
                String content = ffData.projectName + "：" + MyJiSuan.doubleTrans(ffData.depositTotalMoneyZ) + "元";
                jiesuanList.add(content);
            }
        }

        jiesuanList.add("总货款：" + MyJiSuan.doubleTrans(batchData.moneyZhk) + "元");
        jiesuanList.add("");
        jiesuanAdapter.notifyDataSetChanged();

        kdmxList.clear();
        flmxList.clear();
        zcmxList.clear();
        // Walks the full productList rather than mList, so deduction and rebate lines also appear
        // for products that the quantity filter dropped. Null amounts are skipped before the
        // comparison.
        for (SPLBProductBean.SPLBProductData productData : batchData.productList) {
            if (productData.kdMoneyTaxRateTotal != null && productData.kdMoneyTaxRateTotal > 0) {
                kdmxList.add(productData.name + "扣点：" + MyJiSuan.doubleTrans(productData.kdMoneyTaxRateTotal) + "元");
            }
            if (productData.flMoneyTaxRateTotal != null && productData.flMoneyTaxRateTotal > 0) {
                flmxList.add(productData.name + "返利：" + MyJiSuan.doubleTrans(productData.flMoneyTaxRateTotal) + "元");
            }
        }
        // The total line is always added, but the section's visibility follows batchData.moneyKd
        // alone and not how many product lines were found.
        kdmxList.add("总扣点：" + MyJiSuan.doubleTrans(batchData.moneyKd) + "元");
        kdmxAdapter.notifyDataSetChanged();
        if (batchData.moneyKd > 0){
            print_layout5_kdmx_layout.setVisibility(VISIBLE);
        }else {
            print_layout5_kdmx_layout.setVisibility(GONE);
        }

        flmxList.add("总返利：" + MyJiSuan.doubleTrans(batchData.moneyFl) + "元");
        flmxAdapter.notifyDataSetChanged();
        if (batchData.moneyFl > 0){
            print_layout5_flmx_layout.setVisibility(VISIBLE);
        }else {
            print_layout5_flmx_layout.setVisibility(GONE);
        }


        // A null or empty zcList leaves only the 合计 line, and that line is shown only when
        // moneyZzc is above zero.
        if (batchData.zcList != null && batchData.zcList.size() > 0) {
            for (TbProductBatchZcBean.TbProductBatchZcData itemData : batchData.zcList) {
                String content = itemData.purpose + "：" + MyJiSuan.doubleTrans(itemData.money) + "元";
                zcmxList.add(content);
            }
        }
        zcmxList.add("合计：" + MyJiSuan.doubleTrans(batchData.moneyZzc) + "元");
        zcmxAdapter.notifyDataSetChanged();
        if (batchData.moneyZzc > 0){
            print_layout5_zcmx_layout.setVisibility(VISIBLE);
        }else {
            print_layout5_zcmx_layout.setVisibility(GONE);
        }


        //应结
        print_layout5_total.setText("应结：" + MyJiSuan.doubleTrans(batchData.moneyYj) + "元");

        //操作员
        print_layout5_czy.setText("操作员：" + userLoginEntity.username);

        // Stamped with the current time on each setData call, not with any time from the batch.
        print_layout5_print_time.setText("打印时间：" + DateTimeAndroidUtil.getNowTime());

        // Writes only the label; the space after it is left for a handwritten signature on the
        // printed sheet.
        print_layout5_bzqzqy.setText("签字区域：");
    }
}
