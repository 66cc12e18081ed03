/*
 * Binds each seller batch to a list row that shows its sale state, product counts, money totals
 * and a per-product table. It also wires the row's buttons to dialogs, server calls and EventBus
 * posts. The constructor creates one instance of each dialog, and every row shares them. Dialogs
 * that change data call back into the adapter, which forwards to the RefreshData hook set through
 * setRefreshData. convert fills the batch fields, reads the column configuration from shared
 * preferences, then rebuilds the table with setTableHeard followed by one setTableContent call per
 * product. Printing and sharing happen elsewhere: the row hands events to print-choice dialogs or
 * posts them on the default EventBus.
 */
package com.selvonix.yysc.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.selvonix.yysc.MyApplication;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.SellerBatchNoBean;
import com.selvonix.yysc.bean.SupplyReturnListBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.bean.ZdyzdData;
import com.selvonix.yysc.dialog.BaoSunDialog;
import com.selvonix.yysc.dialog.FanLiDialog;
import com.selvonix.yysc.dialog.JieSuanDialog;
import com.selvonix.yysc.dialog.OrderDetailDialog;
import com.selvonix.yysc.dialog.PiciPrintChoiceDialog;
import com.selvonix.yysc.dialog.PiciProductPrintChoiceDialog;
import com.selvonix.yysc.dialog.ProductKCGLDialog;
import com.selvonix.yysc.dialog.ReshelfDialog;
import com.selvonix.yysc.dialog.TipsDialog;
import com.selvonix.yysc.dialog.ZhiChuDialog;
import com.selvonix.yysc.dto.QueryBatchNoDTO;
import com.selvonix.yysc.eventbus.SellerBatchNoDataEvent;
import com.selvonix.yysc.eventbus.SellerBatchNoDataPrintEvent;
import com.selvonix.yysc.eventbus.WXShareBatchEvent;
import com.selvonix.yysc.eventbus.WXShareBatchProductEvent;
import com.selvonix.yysc.utils.AppSharePreferenceMgr;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.UIUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each row uses the item_sell_zx_pici layout. The adapter keeps no per-row state, so everything a
 * click needs is captured from the bound item when convert runs.
 */
public class MJZXPCAdapter extends BaseQuickAdapter<SellerBatchNoBean.SellerBatchNoData, BaseViewHolder> {
    /**
     * Context passed to the constructor, used for toasts and for the batch-revoke request.
     */
    private Context mContext;
    /**
     * Read once in the constructor, so a later login change is not seen here; its id is passed to
     * the expense dialog.
     */
    private UserBean.UserData loginUserInfo = null;
    private BaoSunDialog baoSunDialog;
    private OrderDetailDialog orderDetailDialog;
    private FanLiDialog fanLiDialog;
    private ZhiChuDialog zhiChuDialog;
    private JieSuanDialog jieSuanDialog;
    private ReshelfDialog reshelfDialog;
    private ProductKCGLDialog productKCGLDialog;
    private PiciPrintChoiceDialog piciPrintChoiceDialog;
    private PiciProductPrintChoiceDialog piciProductPrintChoiceDialog;
    /**
     * Query the list was loaded with. Its accountBookId goes to the expense dialog, and the whole
     * object is attached to every print and share event.
     */
    private QueryBatchNoDTO queryBatchNoDTO;
    /**
     * Owner's hook, null until setRefreshData is called. Every caller checks for null, so
     * refreshes fired before then are dropped.
     */
    private RefreshData refreshData;

    public MJZXPCAdapter(List<SellerBatchNoBean.SellerBatchNoData> data, QueryBatchNoDTO queryBatchNoDTO, Context context) {
        super(R.layout.item_sell_zx_pici, data);
        mContext = context;
        loginUserInfo = MySingleCase.getLoginInfo(context);
        baoSunDialog = new BaoSunDialog(context);
        orderDetailDialog = new OrderDetailDialog(context);
        fanLiDialog = new FanLiDialog(context);
        // Dialogs that change batch data report back through this chain so the owner can refresh.
        // The expense and settlement dialogs use the same pattern.
        fanLiDialog.setRefreshData(new FanLiDialog.RefreshData() {
            @Override
            public void onRefresh() {
                if (refreshData != null) {
                    refreshData.onRefresh();
                }
            }
        });
        zhiChuDialog = new ZhiChuDialog(context);
        zhiChuDialog.setRefreshData(new ZhiChuDialog.RefreshData() {
            @Override
            public void onRefresh() {
                if (refreshData != null) {
                    refreshData.onRefresh();
                }
            }
        });
        jieSuanDialog = new JieSuanDialog(context);
        jieSuanDialog.setRefreshData(new JieSuanDialog.RefreshData() {
            @Override
            public void onRefresh() {
                if (refreshData != null) {
                    refreshData.onRefresh();
                }
            }

            @Override
            public void onJiesuan(SellerBatchNoBean.SellerBatchNoData data) {

                // The flag is set on the item object itself, so it is already true when the event
                // below reaches the print dialog, and the row shows "已结算" once it is rebound.
                data.isSettlement = true;

                SellerBatchNoDataEvent event = new SellerBatchNoDataEvent();
                event.sellerBatchNoData = data;
                event.queryBatchNoDTO = queryBatchNoDTO;
                event.title = "批次结算单";
                event.isPrintMX = true;
                // piciPrintChoiceDialog is assigned further down the constructor. This works
                // because the field is read when the callback runs, after construction. Unlike the
                // print button, this path does not set printerNum.
                piciPrintChoiceDialog.showDialog(event);
            }
        });
        reshelfDialog = new ReshelfDialog(context);
        productKCGLDialog = new ProductKCGLDialog(context);

        piciPrintChoiceDialog = new PiciPrintChoiceDialog(context);
        // The chosen options come back as the same event object, which is posted on the default
        // EventBus for a subscriber to print.
        piciPrintChoiceDialog.setPiciPrintChoiceListener(new PiciPrintChoiceDialog.PiciPrintChoiceListener() {
            @Override
            public void piciPrintChoice(SellerBatchNoDataEvent event) {
                EventBus.getDefault().post(event);
            }
        });

        piciProductPrintChoiceDialog = new PiciProductPrintChoiceDialog(context);
        piciProductPrintChoiceDialog.setPiciPrintChoiceListener(new PiciProductPrintChoiceDialog.PiciPrintChoiceListener() {
            @Override
            public void piciPrintChoice(SellerBatchNoDataPrintEvent event) {
                EventBus.getDefault().post(event);
            }
        });

        // The anonymous callbacks above read the constructor parameter, not this field; both refer
        // to the same object.
        this.queryBatchNoDTO = queryBatchNoDTO;
    }

    /**
     * Called for every bound row, including recycled views, so every text, visibility and click
     * listener is set again here. Listeners capture the current item, so a recycled view never
     * acts on an earlier batch.
     */
    @Override
    protected void convert(BaseViewHolder helper, SellerBatchNoBean.SellerBatchNoData item) {
        helper.setText(R.id.item_sell_zx_pici_pici, "批次：" + item.batchNo);

        // Example: numOnSale 3 and numSoldOut 2 give "共计5个商品". An unsettled batch appends "   3个在售
        // 2个售完"; a settled one keeps only the total.
        String tongjiStr = "共计" + (item.numOnSale + item.numSoldOut) + "个商品";
        // A settled batch hides the settle button, shows the revoke button and relabels the rebate
        // button as a detail view. An unsettled batch does the reverse.
        if (item.isSettlement) {
            helper.setText(R.id.item_sell_zx_pici_state, "已结算");
            helper.setTextColorRes(R.id.item_sell_zx_pici_state, R.color.yellow_1);
            helper.setText(R.id.item_sell_zx_pici_fanli, "返利明细");
            helper.setGone(R.id.item_sell_zx_pici_jiesuan, true);
            helper.setGone(R.id.item_sell_zx_pici_chexiao, false);
        } else {
            helper.setText(R.id.item_sell_zx_pici_fanli, "返利");
            helper.setGone(R.id.item_sell_zx_pici_jiesuan, false);
            helper.setGone(R.id.item_sell_zx_pici_chexiao, true);

            tongjiStr = tongjiStr + "   " + item.numOnSale + "个在售   " + item.numSoldOut + "个售完";
            // saleState is a boxed Integer, so null is checked first to avoid an unboxing
            // exception in the comparisons below. 1 shows as on sale in green and 2 as sold out in
            // red.
            if (item.saleState == null) {
                helper.setText(R.id.item_sell_zx_pici_state, "售卖状态错误");
                helper.setTextColorRes(R.id.item_sell_zx_pici_state, R.color.red_1);
            } else if (item.saleState == 1) {
                helper.setText(R.id.item_sell_zx_pici_state, "在售");
                helper.setTextColorRes(R.id.item_sell_zx_pici_state, R.color.green_1);
            } else if (item.saleState == 2) {
                helper.setText(R.id.item_sell_zx_pici_state, "售完");
                helper.setTextColorRes(R.id.item_sell_zx_pici_state, R.color.red_1);
            }
        }

        double yiShouJianShu = 0, yiShouZhongLiang = 0;
        List<SPLBProductBean.SPLBProductData> productDataList = item.productList;
        // A batch whose productList is null counts as having nothing sold.
        if (productDataList != null) {
            for (SPLBProductBean.SPLBProductData productDate : productDataList) {
                // Sold pieces and sold weight are summed over all products through MyJiSuan.jqJia
                // rather than plain addition.
                yiShouJianShu = MyJiSuan.jqJia(yiShouJianShu, productDate.buyWarehousingNumZ);
                yiShouZhongLiang = MyJiSuan.jqJia(yiShouZhongLiang, productDate.buyWeightZ);
            }
        }
        helper.setText(R.id.item_sell_zx_pici_productnum, tongjiStr
                + "   已售件数：" + MyJiSuan.doubleTrans(yiShouJianShu)
                + "   已售重量：" + MyJiSuan.doubleTrans(yiShouZhongLiang));

        // The five money totals come straight from the batch bean; nothing is computed here.
        helper.setText(R.id.item_sell_zx_pici_zhk, "总货款：" + MyJiSuan.doubleTrans(item.moneyZhk) + "元");
        helper.setText(R.id.item_sell_zx_pici_zzc, "总支出：" + MyJiSuan.doubleTrans(item.moneyZzc) + "元");
        helper.setText(R.id.item_sell_zx_pici_fl, "返利：" + MyJiSuan.doubleTrans(item.moneyFl) + "元");
        helper.setText(R.id.item_sell_zx_pici_kd, "扣点：" + MyJiSuan.doubleTrans(item.moneyKd) + "元");
        helper.setText(R.id.item_sell_zx_pici_yj, "可结：" + MyJiSuan.doubleTrans(item.moneyYj) + "元");
        helper.setText(R.id.item_sell_zx_pici_creatUser, item.createUsername);
        helper.setText(R.id.item_sell_zx_pici_creattime, item.createDate);

        helper.getView(R.id.item_sell_zx_pici_fanli).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fanLiDialog.showDialog(item);
            }
        });
        helper.getView(R.id.item_sell_zx_pici_zhichu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the batch together with the logged-in user's id and the query's
                // account-book id.
                zhiChuDialog.showDialog(item, loginUserInfo.id, queryBatchNoDTO.accountBookId);
            }
        });
        helper.getView(R.id.item_sell_zx_pici_jiesuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jieSuanDialog.showDialog(item);
            }
        });
        helper.getView(R.id.item_sell_zx_pici_chexiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A batch that already has an accountBookId is refused locally, before any
                // confirmation or request.
                if (item.accountBookId != null) {
                    Toast.makeText(mContext, "该批次已交帐，不能再操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The batch id is posted to the revoke endpoint only after the user confirms. On
                // success the server's message is toasted and the owner is asked to refresh.
                UIUtils.showTip(mContext, "提示", "确认撤销该批次结算吗？", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        HttpParams params = new HttpParams();
                        params.put("productBatchId", item.id);
                        MyOkGo.post(params, Api.PRODUCTBATCH_CHEXIAO, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
                            @Override
                            public void onJsonSuccess(BaseBean res, Response response) {
                                Toast.makeText(mContext, res.msg, Toast.LENGTH_SHORT).show();
                                if (refreshData != null) {
                                    refreshData.onRefresh();
                                }
                            }
                        });
                    }
                });
            }
        });
        helper.getView(R.id.item_sell_zx_pici_dayin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SellerBatchNoDataEvent event = new SellerBatchNoDataEvent();
                // A settled batch prints a settlement sheet with detail (isPrintMX true); an
                // unsettled one prints a summary sheet without it. Both set printerNum to 1, and
                // the event goes through the choice dialog before it is posted.
                if (item.isSettlement) {
                    event.sellerBatchNoData = item;
                    event.queryBatchNoDTO = queryBatchNoDTO;
                    event.title = "批次结算单";
                    event.isPrintMX = true;
                    event.printerNum = 1;
                } else {
                    event.sellerBatchNoData = item;
                    event.queryBatchNoDTO = queryBatchNoDTO;
                    event.title = "批次汇总单";
                    event.isPrintMX = false;
                    event.printerNum = 1;
                }
                piciPrintChoiceDialog.showDialog(event);
            }
        });
        helper.getView(R.id.item_sell_zx_pici_shangjia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reshelfDialog.showDialog(item);
            }
        });
        helper.getView(R.id.item_sell_zx_pici_fenxiang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing uses no dialog: the event is posted on the default EventBus at once.
                WXShareBatchEvent event = new WXShareBatchEvent();
                event.sellerBatchNoData = item;
                event.queryBatchNoDTO = queryBatchNoDTO;
                EventBus.getDefault().post(event);
            }
        });

        // The column configuration is a JSON list in shared preferences, parsed on every bind, so
        // a changed setting applies at the next bind. The header and content builders read entries
        // 0 to 16 by position, so the stored list needs at least 17 entries in that order.
        String zdyzdJson = (String) AppSharePreferenceMgr.get(getContext(), MyApplication.SP_SELLERZYDZD, "");
        List<ZdyzdData> zdyzdDataList = MySingleCase.getGson().fromJson(zdyzdJson, new TypeToken<List<ZdyzdData>>() {
        }.getType());

        TableLayout productListTableLayout = helper.getView(R.id.item_sell_zx_pici_tablelayout);
        // Clearing is needed because the row view is recycled. Without it, the previous header and
        // product rows would stay and the new ones would pile up below them.
        productListTableLayout.removeAllViews();
        // The two flags cover the whole batch, so the header and every product row show or hide
        // the additive and deposit columns together and the columns stay aligned.
        boolean isHasAdditive = false;
        boolean isHasDeposit = false;
        List<SPLBProductBean.SPLBProductData> productDataList2 = item.productList;
        if (productDataList2 != null) {
            for (SPLBProductBean.SPLBProductData productData : productDataList2) {
                if (productData.buyAdditiveZList != null && productData.buyAdditiveZList.size() > 0) {
                    isHasAdditive = true;
                }

                if (productData.buyDepositZList != null && productData.buyDepositZList.size() > 0) {
                    isHasDeposit = true;
                }
            }
        }
        // The header must go in before any content row, because setTableContent appends each row
        // at the end of the table.
        setTableHeard(productListTableLayout, zdyzdDataList, isHasAdditive, isHasDeposit);
        if (productDataList2 != null && productDataList2.size() > 0) {
            for (int i = 0; i < productDataList2.size(); i++) {
                SPLBProductBean.SPLBProductData productData = productDataList2.get(i);
                // position is written onto the product bean so the serial number and the print and
                // share events can name the product by its index in item.productList.
                productData.position = i;
                setTableContent(item, productListTableLayout, productData, zdyzdDataList, isHasAdditive, isHasDeposit);
            }
        }
    }

    /**
     * Builds the header row and hides each column whose configuration entry is not chosen. Index
     * order: 0 xuhao, 1 pinming, 2 guige, 3 xsfs, 4 zhuangtai, 5 yishou, 6 shengyu, 7 shoujia, 8
     * junjia, 9 huokuan, 10 hklc, 11 fjfy, 12 heji, 13 baosun, 14 mingxi, 15 cjsj, 16 print.
     * setTableContent must keep the same mapping.
     */
    private void setTableHeard(TableLayout productListTableLayout, List<ZdyzdData> zdyzdDataList, boolean isHasAdditive, boolean isHasDeposit) {
        // With a non-null root, View.inflate attaches the layout to the table and returns the
        // table itself. The findViewById calls below therefore search the whole table, which works
        // because the table was just cleared and holds only this header.
        View headerView = View.inflate(getContext(), R.layout.item_sell_zx_pici_product_head, productListTableLayout);
        TextView xh = headerView.findViewById(R.id.item_sell_zx_pici_product_xuhao);
        xh.setVisibility(zdyzdDataList.get(0).isChoice ? View.VISIBLE : View.GONE);
        TextView pm = headerView.findViewById(R.id.item_sell_zx_pici_product_pinming);
        pm.setVisibility(zdyzdDataList.get(1).isChoice ? View.VISIBLE : View.GONE);
        TextView gg = headerView.findViewById(R.id.item_sell_zx_pici_product_guige);
        gg.setVisibility(zdyzdDataList.get(2).isChoice ? View.VISIBLE : View.GONE);
        TextView xsfs = headerView.findViewById(R.id.item_sell_zx_pici_product_xsfs);
        xsfs.setVisibility(zdyzdDataList.get(3).isChoice ? View.VISIBLE : View.GONE);
        TextView zt = headerView.findViewById(R.id.item_sell_zx_pici_product_zhuangtai);
        zt.setVisibility(zdyzdDataList.get(4).isChoice ? View.VISIBLE : View.GONE);
        TextView ys = headerView.findViewById(R.id.item_sell_zx_pici_product_yishou);
        ys.setVisibility(zdyzdDataList.get(5).isChoice ? View.VISIBLE : View.GONE);
        TextView sy = headerView.findViewById(R.id.item_sell_zx_pici_product_shengyu);
        sy.setVisibility(zdyzdDataList.get(6).isChoice ? View.VISIBLE : View.GONE);
        TextView sj = headerView.findViewById(R.id.item_sell_zx_pici_product_shoujia);
        sj.setVisibility(zdyzdDataList.get(7).isChoice ? View.VISIBLE : View.GONE);
        TextView jj = headerView.findViewById(R.id.item_sell_zx_pici_product_junjia);
        jj.setVisibility(zdyzdDataList.get(8).isChoice ? View.VISIBLE : View.GONE);
        TextView hk = headerView.findViewById(R.id.item_sell_zx_pici_product_huokuan);
        hk.setVisibility(zdyzdDataList.get(9).isChoice ? View.VISIBLE : View.GONE);
        TextView hk2 = headerView.findViewById(R.id.item_sell_zx_pici_product_hklc);
        hk2.setVisibility(zdyzdDataList.get(10).isChoice ? View.VISIBLE : View.GONE);
        TextView fjfy = headerView.findViewById(R.id.item_sell_zx_pici_product_fjfy);
        // The additive column needs both a product with additives and entry 11 chosen.
        if (isHasAdditive) {
            fjfy.setVisibility(zdyzdDataList.get(11).isChoice ? View.VISIBLE : View.GONE);
        } else {
            fjfy.setVisibility(View.GONE);
        }
        TextView yjfy = headerView.findViewById(R.id.item_sell_zx_pici_product_yjfy);
        // The deposit column ignores the configuration: it shows whenever any product in the batch
        // has deposits.
        if (isHasDeposit) {
            yjfy.setVisibility(View.VISIBLE);
        } else {
            yjfy.setVisibility(View.GONE);
        }

        TextView hjfy = headerView.findViewById(R.id.item_sell_zx_pici_product_heji);
        hjfy.setVisibility(zdyzdDataList.get(12).isChoice ? View.VISIBLE : View.GONE);
        TextView bs = headerView.findViewById(R.id.item_sell_zx_pici_product_baosun);
        bs.setVisibility(zdyzdDataList.get(13).isChoice ? View.VISIBLE : View.GONE);
        TextView mx = headerView.findViewById(R.id.item_sell_zx_pici_product_mingxi);
        mx.setVisibility(zdyzdDataList.get(14).isChoice ? View.VISIBLE : View.GONE);
        TextView cjsj = headerView.findViewById(R.id.item_sell_zx_pici_product_cjsj);
        cjsj.setVisibility(zdyzdDataList.get(15).isChoice ? View.VISIBLE : View.GONE);
        TextView print = headerView.findViewById(R.id.item_sell_zx_pici_product_print);
        print.setVisibility(zdyzdDataList.get(16).isChoice ? View.VISIBLE : View.GONE);
    }

    /**
     * Inflates one product row with the same index-to-column mapping as setTableHeard, fills every
     * cell, wires its buttons and appends the row to the table. The row is inflated without a
     * parent, so only the addView at the end attaches it.
     */
    private void setTableContent(SellerBatchNoBean.SellerBatchNoData data, TableLayout productListTableLayout,
                                 SPLBProductBean.SPLBProductData productData, List<ZdyzdData> zdyzdDataList, boolean isHasAdditive, boolean isHasDeposit) {
        View contentView = View.inflate(getContext(), R.layout.item_sell_zx_pici_product_content, null);
        TextView xh = contentView.findViewById(R.id.item_sell_zx_pici_product_xuhao);
        xh.setVisibility(zdyzdDataList.get(0).isChoice ? View.VISIBLE : View.GONE);
        TextView pm = contentView.findViewById(R.id.item_sell_zx_pici_product_pinming);
        pm.setVisibility(zdyzdDataList.get(1).isChoice ? View.VISIBLE : View.GONE);
        TextView gg = contentView.findViewById(R.id.item_sell_zx_pici_product_guige);
        gg.setVisibility(zdyzdDataList.get(2).isChoice ? View.VISIBLE : View.GONE);
        TextView xsfs = contentView.findViewById(R.id.item_sell_zx_pici_product_xsfs);
        xsfs.setVisibility(zdyzdDataList.get(3).isChoice ? View.VISIBLE : View.GONE);
        SwitchButton zt = contentView.findViewById(R.id.item_sell_zx_pici_product_zhuangtai);
        zt.setVisibility(zdyzdDataList.get(4).isChoice ? View.VISIBLE : View.GONE);
        TextView ys = contentView.findViewById(R.id.item_sell_zx_pici_product_yishou);
        ys.setVisibility(zdyzdDataList.get(5).isChoice ? View.VISIBLE : View.GONE);
        TextView sy = contentView.findViewById(R.id.item_sell_zx_pici_product_shengyu);
        sy.setVisibility(zdyzdDataList.get(6).isChoice ? View.VISIBLE : View.GONE);
        TextView sj = contentView.findViewById(R.id.item_sell_zx_pici_product_shoujia);
        sj.setVisibility(zdyzdDataList.get(7).isChoice ? View.VISIBLE : View.GONE);
        TextView jj = contentView.findViewById(R.id.item_sell_zx_pici_product_junjia);
        jj.setVisibility(zdyzdDataList.get(8).isChoice ? View.VISIBLE : View.GONE);
        TextView hk = contentView.findViewById(R.id.item_sell_zx_pici_product_huokuan);
        hk.setVisibility(zdyzdDataList.get(9).isChoice ? View.VISIBLE : View.GONE);
        TextView hk2 = contentView.findViewById(R.id.item_sell_zx_pici_product_hklc);
        hk2.setVisibility(zdyzdDataList.get(10).isChoice ? View.VISIBLE : View.GONE);
        TextView fjfy = contentView.findViewById(R.id.item_sell_zx_pici_product_fjfy);
        if (isHasAdditive) {
            fjfy.setVisibility(zdyzdDataList.get(11).isChoice ? View.VISIBLE : View.GONE);
        } else {
            fjfy.setVisibility(View.GONE);
        }
        TextView yjfy = contentView.findViewById(R.id.item_sell_zx_pici_product_yjfy);
        if (isHasDeposit) {
            yjfy.setVisibility(View.VISIBLE);
        } else {
            yjfy.setVisibility(View.GONE);
        }
        TextView hjfy = contentView.findViewById(R.id.item_sell_zx_pici_product_heji);
        hjfy.setVisibility(zdyzdDataList.get(12).isChoice ? View.VISIBLE : View.GONE);
        LinearLayout bsLayout = contentView.findViewById(R.id.item_sell_zx_pici_product_baosun_layout);
        bsLayout.setVisibility(zdyzdDataList.get(13).isChoice ? View.VISIBLE : View.GONE);
        TextView bs = contentView.findViewById(R.id.item_sell_zx_pici_product_baosun_tv);
        TextView kcgl = contentView.findViewById(R.id.item_sell_zx_pici_product_kcgl);
        TextView mx = contentView.findViewById(R.id.item_sell_zx_pici_product_mingxi);
        mx.setVisibility(zdyzdDataList.get(14).isChoice ? View.VISIBLE : View.GONE);
        TextView cjsj = contentView.findViewById(R.id.item_sell_zx_pici_product_cjsj);
        cjsj.setVisibility(zdyzdDataList.get(15).isChoice ? View.VISIBLE : View.GONE);
        ImageButton print = contentView.findViewById(R.id.item_sell_zx_pici_product_print);
        print.setVisibility(zdyzdDataList.get(16).isChoice ? View.VISIBLE : View.GONE);
        TextView fenxiang = contentView.findViewById(R.id.item_sell_zx_pici_product_fenxiang);

        // The serial number is 1-based: position 0 shows as "1".
        xh.setText((productData.position + 1) + "");
        pm.setText(productData.name);
        gg.setText(productData.specs);
        // isWhole 1 shows as sold by weight; any other value shows as sold by piece.
        xsfs.setText(productData.isWhole == 1 ? "按重量" : "按件数");
        initSaleState2(data, productData, zt);
        ys.setText(MyJiSuan.doubleTrans(productData.buyWarehousingNumZ) + productData.warehousingUnit + "\r\n" + MyJiSuan.doubleTrans(productData.buyWeightZ) + productData.weightUnit);
        // The price unit follows the same choice. With isWhole 1 the cell reads "min~max元/" plus
        // weightUnit; otherwise it uses warehousingUnit.
        sj.setText(MyJiSuan.doubleTrans(productData.buyPriceSellerMin) + "~" + MyJiSuan.doubleTrans(productData.buyPriceSellerMax) + "元/" + (productData.isWhole == 1 ? productData.weightUnit : productData.warehousingUnit));
        // Goods money comes from buyPriceGoodsZ and buyPriceGoodsLcZ through MyJiSuan.jian. The
        // average prices below divide this amount by sold pieces and by sold weight.
        Double huokuan = MyJiSuan.jian(productData.buyPriceGoodsZ, productData.buyPriceGoodsLcZ, 2, 4);
        Double junjia1 = 0.0;
        // Each average is computed only when its divisor is positive. With nothing sold, the cell
        // shows the 0.0 default instead of dividing by zero.
        if (productData.buyWarehousingNumZ > 0) {
            junjia1 = MyJiSuan.chu(huokuan, productData.buyWarehousingNumZ, 2, 4);
        }
        Double junjia2 = 0.0;
        if (productData.buyWeightZ > 0) {
            junjia2 = MyJiSuan.chu(huokuan, productData.buyWeightZ, 2, 4);
        }
        jj.setText(MyJiSuan.doubleTrans(junjia1) + "元/" + productData.warehousingUnit + " " + MyJiSuan.doubleTrans(junjia2) + "元/" + productData.weightUnit);
        hk.setText(MyJiSuan.doubleTrans(huokuan) + "元");
        hk2.setText(MyJiSuan.doubleTrans(productData.buyPriceGoodsLcZ) + "元");

        List<OrderCarBean.OrderCarAdditiveData> buyAdditiveZList = productData.buyAdditiveZList;
        String fjfyStr = "";
        // Entries are joined with \r\n, with no separator before the first. Two items give
        // "name1:<amount>元\r\nname2:<amount>元"; a null or empty list leaves the cell empty.
        if (buyAdditiveZList != null && buyAdditiveZList.size() > 0) {
            for (int i = 0; i < buyAdditiveZList.size(); i++) {
                OrderCarBean.OrderCarAdditiveData additive = buyAdditiveZList.get(i);
                if (i != 0) {
                    fjfyStr += "\r\n";
                }
                fjfyStr += additive.projectName + ":" + MyJiSuan.doubleTrans(additive.moneyTaxRateTotalZ) + "元";
            }
        }
        fjfy.setText(fjfyStr);
        List<OrderCarBean.OrderCarDepositData> buyDepositZList = productData.buyDepositZList;
        String yjfyStr = "";
        // Deposits are joined the same way, using each entry's depositTotalMoneyZ.
        if (buyDepositZList != null && buyDepositZList.size() > 0) {
            for (int i = 0; i < buyDepositZList.size(); i++) {
                OrderCarBean.OrderCarDepositData deposit = buyDepositZList.get(i);
                if (i != 0) {
                    yjfyStr += "\r\n";
                }
                yjfyStr += deposit.projectName + ":" + MyJiSuan.doubleTrans(deposit.depositTotalMoneyZ) + "元";
            }
        }
        yjfy.setText(yjfyStr);
        hjfy.setText(MyJiSuan.doubleTrans(productData.buyPriceTotalZ) + "元");
        List<SupplyReturnListBean.SupplyReturnData> bsDetailsList = productData.supplyFrmlossList;
        Double bsSupplierNum = 0.0, bsWeightNum = 0.0;
        // Loss records are summed with plain addition, and each partial sum is passed through
        // MyJiSuan.sswr. With no records the cell gets an empty string.
        if (bsDetailsList != null && bsDetailsList.size() > 0) {
            for (SupplyReturnListBean.SupplyReturnData bsDetail : bsDetailsList) {
                bsSupplierNum = MyJiSuan.sswr(bsSupplierNum + bsDetail.returnNum);
                bsWeightNum = MyJiSuan.sswr(bsWeightNum + bsDetail.returnWeight);
            }
            bs.setText(MyJiSuan.doubleTrans(bsSupplierNum) + productData.warehousingUnit + " " + MyJiSuan.doubleTrans(bsWeightNum) + productData.weightUnit);
        } else {
            bs.setText("");
        }
        // Remaining stock is stock-in minus sold. For example, warehousingNum 10 and
        // buyWarehousingNumZ 4 give 6 before MyJiSuan.sswr and formatting; weight is done the same
        // way.
        Double shengyujianshu = MyJiSuan.sswr(productData.warehousingNum - productData.buyWarehousingNumZ);
        Double shengyuzhongliang = MyJiSuan.sswr(productData.weight - productData.buyWeightZ);
        sy.setText(MyJiSuan.doubleTrans(shengyujianshu) + productData.warehousingUnit + "\r\n" + MyJiSuan.doubleTrans(shengyuzhongliang) + productData.weightUnit);
        kcgl.setText("库存管理>>");
        kcgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productKCGLDialog.showDialog(data, productData);
            }
        });
        mx.setText("查看明细>>");
        mx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderDetailDialog.showDialog(productData, data, queryBatchNoDTO);
            }
        });
        cjsj.setText(productData.createDate);

        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event carries the whole batch plus the product's position rather than the
                // product itself, so the receiver has to find the product by that index.
                SellerBatchNoDataPrintEvent event = new SellerBatchNoDataPrintEvent();
                event.sellerBatchNoData = data;
                event.sellerBatchNoDataPosition = productData.position;
                event.queryBatchNoDTO = queryBatchNoDTO;
                event.printerNum = 1;

                piciProductPrintChoiceDialog.showDialog(event);
            }
        });

        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WXShareBatchProductEvent event = new WXShareBatchProductEvent();
                event.sellerBatchNoData = data;
                event.sellerBatchNoDataPosition = productData.position;
                event.queryBatchNoDTO = queryBatchNoDTO;
                EventBus.getDefault().post(event);
            }
        });

        // Appended after the header and the rows before it, so the table order follows
        // item.productList.
        productListTableLayout.addView(contentView);

    }

    /**
     * A text-cell state control that opens a two-item popup: item 0 sets state 1 and item 1 sets
     * state 2 through setSaleState. Unlike initSaleState2, it checks the settled and booked locks
     * on each click and shows a toast, rather than disabling the control.
     */
    private void initSaleState(SellerBatchNoBean.SellerBatchNoData data, SPLBProductBean.SPLBProductData productData, TextView zt) {
        //在售、售完
        zt.setText(productData.saleState == 1 ? "在售" : "售完");
        View inflate = View.inflate(getContext(), R.layout.work_time_list, null);
        ListView lvGroupList = inflate.findViewById(R.id.work_list);
        List<String> saleStateList = Arrays.asList("在售", "售完");
        lvGroupList.setDividerHeight(0);
        lvGroupList.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.item_list_text, R.id.label, saleStateList));
        //处理弹出框宽高
        int dimensionPixelSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 230, getContext().getResources().getDisplayMetrics());
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The popup is 230dp wide, converted to pixels for this screen, and as tall as its
        // content.
        final PopupWindow popupWindow = new PopupWindow(inflate, dimensionPixelSize, h);
        popupWindow.setOutsideTouchable(true);
        lvGroupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before the request is sent; any position other than 0 or 1 only
                // closes it.
                popupWindow.dismiss();
                if (position == 0) {
                    setSaleState(productData, 1, zt);
                } else if (position == 1) {
                    setSaleState(productData, 2, zt);
                }
            }
        });


        zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.isSettlement) {
                    Toast.makeText(mContext, "该批次已结算，不能再操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (data.accountBookId != null) {
                    Toast.makeText(mContext, "该批次已交帐，不能再操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                //显示弹出框
                popupWindow.showAsDropDown(zt);
            }
        });
    }

    /**
     * Animation is turned off so the switch shows its state at once. The state is set before any
     * listener is attached, so binding the row does not itself send a server request.
     */
    private void initSaleState2(SellerBatchNoBean.SellerBatchNoData data, SPLBProductBean.SPLBProductData productData, SwitchButton zt) {
        zt.setAnimationDuration(0);
        zt.setChecked(productData.saleState == 1);
        // Only a batch that is neither booked nor settled gets a listener; otherwise the switch is
        // disabled. Checking maps to state 1 and unchecking to state 2.
        if (data.accountBookId == null && !data.isSettlement) {
            zt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        setSaleState(productData, 1, zt);
                    } else {
                        setSaleState(productData, 2, zt);
                    }
                }
            });
        } else {
            zt.setEnabled(false);
        }
    }

    /**
     * Sends the product id and the new state as a GET to the set-state endpoint. Neither
     * productData nor the passed view is changed here; on success, calling the owner's refresh
     * hook is the only follow-up.
     */
    private void setSaleState(SPLBProductBean.SPLBProductData productData, Integer saleState, TextView zt) {
        Long id = productData.id;
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("saleState", saleState);
        MyOkGo.get(params, Api.PRODUCT_SETSALESTATE, getContext(), new JsonCallback<BaseBean>(getContext(), true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean res, Response response) {
                if (refreshData != null) {
                    refreshData.onRefresh();
                }
            }
        });
    }

    /**
     * Set this before rows can be clicked; callbacks that fire while the hook is null do nothing.
     */
    public void setRefreshData(RefreshData refreshData) {
        this.refreshData = refreshData;
    }

    /**
     * The single hook the adapter and its dialogs call to tell the owner that batch data changed.
     */
    public interface RefreshData {
        void onRefresh();
    }
}
