/*
 * Shows the stock records of one product batch in a dialog, with filter controls, ten summary
 * totals, a paged and selectable list, and a bulk "mark as paid" action. showDialog sets the
 * product and starts a pull-to-refresh. The refresh handler copies the current filters into one
 * shared query object and fires two requests: one fills the totals and one fills the list.
 * Load-more reuses that query with the page number that the list request advanced. Row selection
 * lives in each record's isChoice flag and in isChoiceAll; the select-all, per-row, paging and
 * payment code all read or write these.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinnerAdapter;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.GHGLAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.MJZXBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.SellerBatchNoBean;
import com.selvonix.yysc.bean.SupplierSupplyListBean;
import com.selvonix.yysc.bean.SupplierSupplySumBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dto.QuerySupplierSupplyDTO;
import com.selvonix.yysc.fragment.GHGLFragment;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.view.MClearEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductKCGLDialog extends BaseDialog {
    @Bind(R.id.dialog_title)
    TextView dialog_title;
    @Bind(R.id.ghgl_ghjl_rkzs)
    TextView ghgl_ghjl_rkzs;
    @Bind(R.id.ghgl_ghjl_rkhk)
    TextView ghgl_ghjl_rkhk;
    @Bind(R.id.ghgl_ghjl_yszs)
    TextView ghgl_ghjl_yszs;
    @Bind(R.id.ghgl_ghjl_yshk)
    TextView ghgl_ghjl_yshk;
    @Bind(R.id.ghgl_ghjl_qbyk)
    TextView ghgl_ghjl_qbyk;
    @Bind(R.id.ghgl_ghjl_thzs)
    TextView ghgl_ghjl_thzs;
    @Bind(R.id.ghgl_ghjl_thhk)
    TextView ghgl_ghjl_thhk;
    @Bind(R.id.ghgl_ghjl_syzs)
    TextView ghgl_ghjl_syzs;
    @Bind(R.id.ghgl_ghjl_syhk)
    TextView ghgl_ghjl_syhk;
    @Bind(R.id.ghgl_ghjl_wfhk)
    TextView ghgl_ghjl_wfhk;
    @Bind(R.id.ghgl_ghjl_choice_all)
    ImageView ghgl_ghjl_choice_all;
    @Bind(R.id.ghgl_ghjl_refreshlayout)
    SmartRefreshLayout ghgl_ghjl_refreshlayout;
    @Bind(R.id.ghgl_ghjl_recyclerview)
    RecyclerView ghgl_ghjl_recyclerview;
    @Bind(R.id.ghgl_ghjl_ghs_et)
    MClearEditText ghgl_ghjl_ghs_et;
    @Bind(R.id.ghgl_ghjl_czy)
    MaterialSpinner ghgl_ghjl_czy;
    @Bind(R.id.ghgl_ghjl_rkstarttime)
    TextView ghgl_ghjl_rkstarttime;
    @Bind(R.id.ghgl_ghjl_rkstarttime_clear)
    ImageView ghgl_ghjl_rkstarttime_clear;
    @Bind(R.id.ghgl_ghjl_rkendtime)
    TextView ghgl_ghjl_rkendtime;
    @Bind(R.id.ghgl_ghjl_rkendtime_clear)
    ImageView ghgl_ghjl_rkendtime_clear;
    @Bind(R.id.ghgl_ghjl_sffk)
    MaterialSpinner ghgl_ghjl_sffk;
    @Bind(R.id.ghgl_ghjl_sfzf)
    MaterialSpinner ghgl_ghjl_sfzf;
    @Bind(R.id.ghgl_ghjl_sfsw)
    MaterialSpinner ghgl_ghjl_sfsw;

    /**
     * Kept from the constructor and used for adapters, pickers, toasts and requests, while
     * getContext() is used only in setIsPayment.
     */
    private Context mContext;
    /**
     * Mirrors the header checkbox: true only when the user toggled it on or a row tap left every
     * loaded row chosen. Rows loaded later copy this value.
     */
    private boolean isChoiceAll = false;
    /**
     * The same list object is handed to ghglAdapter, and every change here is followed by
     * notifyDataSetChanged so the rows stay in step.
     */
    private List<SupplierSupplyListBean.SupplierSupplyData> supplierSupplyList;
    private GHGLAdapter ghglAdapter;
    /**
     * Rebuilt in showDialog with only the product id, then filled with filters on each refresh.
     * The page field is the cursor for load-more.
     */
    private QuerySupplierSupplyDTO queryDTO = null;
    private MaterialSpinnerAdapter dkygAdapter;
    /**
     * The first entry is always the "全部" placeholder, with the fetched users after it, so spinner
     * positions map one-to-one onto this list.
     */
    private List<UserBean.UserData> czyList;
    /**
     * Stays null until the user picks an operator entry, and then holds whichever entry was
     * picked, the placeholder included.
     */
    private UserBean.UserData czyChoice = null;
    /**
     * One list is shared by three spinners. Index 0 carries a null flag, index 1 true and index 2
     * false.
     */
    private List<GHGLFragment.BooleanItem> paiXuItemList;
    private TimePickerView startTimePickerView;
    private TimePickerView endTimePickerView;
    private ProductKCGLRKDialog productKCGLRKDialog;
    /**
     * Set by showDialog and passed to the stock-in dialog, so the stock-in button works on the
     * product that was last shown.
     */
    private SPLBProductBean.SPLBProductData mProductData;

    /**
     * The MyDialog1 style is fixed here. Views are not available until onCreate has bound them.
     */
    public ProductKCGLDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    /**
     * Runs on the first show(), so every view field is null before then. It builds all listeners
     * and adapters once; later showDialog calls only reset the query and reload.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_kcgl);
        ButterKnife.bind(this);

        // After the child dialog reports a change, it triggers a full refresh. The passed record
        // is ignored, and the refresh reloads both the list and the totals.
        productKCGLRKDialog = new ProductKCGLRKDialog(mContext);
        productKCGLRKDialog.setOnDialogListener(new ProductKCGLRKDialog.OnDialogListener() {
            @Override
            public void refreshData(SupplierSupplyListBean.SupplierSupplyData supplierSupplyData) {
                ghgl_ghjl_refreshlayout.autoRefresh();
            }
        });

        czyList = new ArrayList<>();
        czyList.add(new UserBean.UserData("全部"));
        dkygAdapter = new MaterialSpinnerAdapter<UserBean.UserData>(mContext, czyList);
        ghgl_ghjl_czy.setAdapter(dkygAdapter);
        // Indexes czyList by the spinner position, which depends on the spinner showing czyList in
        // the same order.
        ghgl_ghjl_czy.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                czyChoice = czyList.get(position);
            }
        });

        paiXuItemList = new ArrayList<>();
        paiXuItemList.add(new GHGLFragment.BooleanItem(null, "全部"));
        paiXuItemList.add(new GHGLFragment.BooleanItem(true, "是"));
        paiXuItemList.add(new GHGLFragment.BooleanItem(false, "否"));
        ghgl_ghjl_sffk.setItems(paiXuItemList);
        ghgl_ghjl_sfzf.setItems(paiXuItemList);
        ghgl_ghjl_sfsw.setItems(paiXuItemList);
        // Index 2 is the false entry, so the cancel filter starts at false and the other two start
        // at index 0, whose flag is null.
        ghgl_ghjl_sfzf.setSelectedIndex(2);

        // Only year, month and day columns are shown, and the chosen date is written as a day
        // string. Showing the clear icon here is what lets the user reset the field later.
        startTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                ghgl_ghjl_rkstarttime_clear.setVisibility(View.VISIBLE);
                ghgl_ghjl_rkstarttime.setText(DateTimeAndroidUtil.dateToString(date, DateTimeAndroidUtil.DatePattern.ONLY_DAY));
            }
        }).setType(true, true, true, false, false, false)//分别控制年月日时分秒,是否显示
                .setContentTextSize(30).setSubCalSize(30).setTitleSize(30)
                .setLabel("年", "月", "日", "时", "分", "秒")//设置单位文字
                .build();

        endTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                ghgl_ghjl_rkendtime_clear.setVisibility(View.VISIBLE);
                ghgl_ghjl_rkendtime.setText(DateTimeAndroidUtil.dateToString(date, DateTimeAndroidUtil.DatePattern.ONLY_DAY));
            }
        }).setType(true, true, true, false, false, false)//分别控制年月日时分秒,是否显示
                .setContentTextSize(30).setSubCalSize(30).setTitleSize(30)
                .setLabel("年", "月", "日", "时", "分", "秒")//设置单位文字
                .build();

        // The list must exist before the adapter is created because the adapter is given this
        // exact list.
        supplierSupplyList = new ArrayList<>();
        ghglAdapter = new GHGLAdapter((ArrayList<SupplierSupplyListBean.SupplierSupplyData>) supplierSupplyList, mContext);
        ghgl_ghjl_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        ghgl_ghjl_recyclerview.setAdapter(ghglAdapter);
        ghglAdapter.setEmptyView(R.layout.empty_msg);
        queryDTO = new QuerySupplierSupplyDTO();

        // Only taps on the item_ghgl_choice view inside a row reach the child-click listener
        // below.
        ghglAdapter.addChildClickViewIds(R.id.item_ghgl_choice);
        ghglAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SupplierSupplyListBean.SupplierSupplyData supplierSupplyData = supplierSupplyList.get(position);
                if (view.getId() == R.id.item_ghgl_choice) {
                    supplierSupplyData.isChoice = !supplierSupplyData.isChoice;
                    // After toggling one row it rescans all loaded rows: for example, three rows
                    // with two chosen become three chosen, which sets the header on. Unchoosing
                    // any row turns it off.
                    boolean isAllChoice = true;
                    for (SupplierSupplyListBean.SupplierSupplyData supplier : supplierSupplyList) {
                        if (!supplier.isChoice) {
                            isAllChoice = false;
                            break;
                        }
                    }
                    isChoiceAll = isAllChoice;
                    ghgl_ghjl_choice_all.setImageResource(isChoiceAll ? R.mipmap.choice_yes : R.mipmap.choice_no);
                    ghglAdapter.notifyDataSetChanged();
                }
            }
        });

        // Lets the adapter ask for a reload, which goes through the same refresh path as a manual
        // pull.
        ghglAdapter.setOnRefreshData(new GHGLAdapter.OnRefreshData() {
            @Override
            public void refresh() {
                ghgl_ghjl_refreshlayout.autoRefresh();
            }
        });

        ghgl_ghjl_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging so the list request replaces the list instead of appending to it.
                queryDTO.page = 1;
                queryDTO.supplierName = ghgl_ghjl_ghs_et.getText().toString().trim();
                queryDTO.supplyStartTime = ghgl_ghjl_rkstarttime.getText().toString().trim();
                // An empty end field stays empty. A picked day D becomes "D 23:59:59", so records
                // from the whole of the end day are included. The start day is sent without a time
                // part.
                queryDTO.supplyEndTime = TextUtils.isEmpty(ghgl_ghjl_rkendtime.getText().toString().trim()) ? "" : ghgl_ghjl_rkendtime.getText().toString().trim() + " 23:59:59";
                // The "全部" entry carries a null flag, so choosing it sends null for that filter.
                // The other entries send true or false.
                GHGLFragment.BooleanItem booleanItem1 = (GHGLFragment.BooleanItem) ghgl_ghjl_sffk.getSelectedItem();
                queryDTO.isPayment = booleanItem1.isOk;
                GHGLFragment.BooleanItem booleanItem2 = (GHGLFragment.BooleanItem) ghgl_ghjl_sfzf.getSelectedItem();
                queryDTO.isCancel = booleanItem2.isOk;
                GHGLFragment.BooleanItem booleanItem3 = (GHGLFragment.BooleanItem) ghgl_ghjl_sfsw.getSelectedItem();
                queryDTO.isSellOut = booleanItem3.isOk;
                queryDTO.createUserId = (czyChoice == null) ? null : czyChoice.id;
                // Both requests serialize queryDTO when they are called, so they carry the same
                // filters and page 1.
                getListSum();
                getListPage();
            }
        });

        showCenter();
    }

    /**
     * Each tap is dispatched by view id. The id list here matches the nine listeners set in the
     * ViewBinder.
     */
    @OnClick({R.id.ghgl_ghjl_choice_all, R.id.ghgl_ghjl_xzrk, R.id.ghgl_ghjl_search, R.id.dialog_qbyfk, R.id.dialog_close,
            R.id.ghgl_ghjl_rkstarttime, R.id.ghgl_ghjl_rkstarttime_clear, R.id.ghgl_ghjl_rkendtime, R.id.ghgl_ghjl_rkendtime_clear})
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.ghgl_ghjl_choice_all:
                // Flips the header state and forces every loaded row to match it, so choosing all
                // and then unchoosing all leaves no row chosen.
                isChoiceAll = !isChoiceAll;
                ghgl_ghjl_choice_all.setImageResource(isChoiceAll ? R.mipmap.choice_yes : R.mipmap.choice_no);
                for (SupplierSupplyListBean.SupplierSupplyData supplier : supplierSupplyList) {
                    supplier.isChoice = isChoiceAll;
                }
                ghglAdapter.notifyDataSetChanged();
                break;
            case R.id.ghgl_ghjl_xzrk:
                // Passes the product from the last showDialog call, which is null if showDialog
                // has not run yet.
                productKCGLRKDialog.showDialog(mProductData);
                break;
            case R.id.ghgl_ghjl_rkstarttime:
                startTimePickerView.show();
                break;
            case R.id.ghgl_ghjl_rkstarttime_clear:
                // Clearing empties the text that the next refresh copies into the query, so that
                // bound is sent as an empty string.
                ghgl_ghjl_rkstarttime.setText("");
                ghgl_ghjl_rkstarttime_clear.setVisibility(View.GONE);
                break;
            case R.id.ghgl_ghjl_rkendtime:
                endTimePickerView.show();
                break;
            case R.id.ghgl_ghjl_rkendtime_clear:
                ghgl_ghjl_rkendtime.setText("");
                ghgl_ghjl_rkendtime_clear.setVisibility(View.GONE);
                break;
            case R.id.ghgl_ghjl_search:
                // Search does not query directly. It starts the refresh animation, and the refresh
                // listener reads the filters and fetches.
                ghgl_ghjl_refreshlayout.autoRefresh();
                break;
            case R.id.dialog_qbyfk:
                // Only ever marks the chosen records as paid; this dialog has no path that passes
                // false.
                setIsPayment(true);
                break;
            case R.id.dialog_close:
                dismiss();
                break;
        }
    }

    /**
     * Collects the ids of chosen rows, sends them in one request, and on success updates the rows
     * locally before reloading.
     */
    private void setIsPayment(boolean isPayment) {
        List<String> idList = new ArrayList<>();
        for (SupplierSupplyListBean.SupplierSupplyData supplyData : supplierSupplyList) {
            if (supplyData.isChoice) {
                idList.add(supplyData.id + "");
            }
        }
        // With chosen ids 12 and 15 this builds "12,15". The join happens before the empty check,
        // but it is only sent when at least one row is chosen.
        String ids = String.join(",", idList);
        // With no row chosen it shows a toast and returns before any request is made.
        if (idList.size() == 0) {
            Toast.makeText(mContext, "请选择要操作的供货记录", Toast.LENGTH_SHORT).show();
            return;
        }
        HttpParams params = new HttpParams();
        params.put("ids", ids);
        params.put("isPayment", isPayment);
        MyOkGo.post(params, Api.supplierSupply_setIsPayment, true, getContext(),
                new JsonCallback<BaseBean>(getContext(), true, BaseBean.class) {
                    @Override
                    public void onJsonSuccess(BaseBean baseBean, Response response) {
                        // Updates the rows that are still chosen when the response arrives, then
                        // shows the change at once before the reload replaces the list.
                        for (SupplierSupplyListBean.SupplierSupplyData supplierSupplyData : supplierSupplyList) {
                            if (supplierSupplyData.isChoice) {
                                supplierSupplyData.isPayment = isPayment;
                            }
                        }
                        ghglAdapter.notifyDataSetChanged();
                        ghgl_ghjl_refreshlayout.autoRefresh();
                    }
                });

    }

    /**
     * Posts the same query JSON as the list request to the sum endpoint and fills the ten summary
     * labels. Count labels show "number/weight" and amount labels end in 元.
     */
    private void getListSum() {
        MyOkGo.post(MySingleCase.getGson().toJson(queryDTO), Api.supplierSupply_listSum, true, mContext,
                new JsonCallback<SupplierSupplySumBean>(mContext, false, SupplierSupplySumBean.class) {
                    @Override
                    public void onJsonSuccess(SupplierSupplySumBean supplierSupplySumBean, Response response) {
                        SupplierSupplySumBean.SupplierSupplySumData data = supplierSupplySumBean.data;
                        ghgl_ghjl_rkzs.setText("入库总数：" + MyJiSuan.doubleTrans(data.supplyNumSum) + "/" + MyJiSuan.doubleTrans(data.supplyWeightSum));
                        ghgl_ghjl_rkhk.setText("入库货款：" + MyJiSuan.doubleTrans(data.supplyCostAmountSum) + "元");
                        ghgl_ghjl_yszs.setText("已售总数：" + MyJiSuan.doubleTrans(data.sellNumSum) + "/" + MyJiSuan.doubleTrans(data.sellWeightSum));
                        ghgl_ghjl_yshk.setText("已售货款：" + MyJiSuan.doubleTrans(data.sellAmountSellerSum) + "元");
                        ghgl_ghjl_qbyk.setText("全部盈亏：" + MyJiSuan.doubleTrans(data.profitLossAmountSum) + "元");
                        ghgl_ghjl_thzs.setText("退货总数：" + MyJiSuan.doubleTrans(data.returnNumSum) + "/" + MyJiSuan.doubleTrans(data.returnWeightSum));
                        ghgl_ghjl_thhk.setText("退货货款：" + MyJiSuan.doubleTrans(data.returnCostAmountSum) + "元");
                        ghgl_ghjl_syzs.setText("剩余总数：" + MyJiSuan.doubleTrans(data.residueNumSum) + "/" + MyJiSuan.doubleTrans(data.residueWeightSum));
                        ghgl_ghjl_syhk.setText("剩余货款：" + MyJiSuan.doubleTrans(data.residueAmountSum) + "元");
                        ghgl_ghjl_wfhk.setText("未付货款：" + MyJiSuan.doubleTrans(data.unpaidAmountSum) + "元");
                    }
                });
    }

    /**
     * Calls show() first because the view fields are bound in onCreate, which the first show()
     * triggers. Later calls reuse the same views.
     */
    public void showDialog(SellerBatchNoBean.SellerBatchNoData mBatchNoData, SPLBProductBean.SPLBProductData mProductData) {
        show();

        this.mProductData = mProductData;
        String priceUnitDes;
        // Picks the unit for the title: isWhole 1 uses weightUnit, 2 uses warehousingUnit, and any
        // other value leaves the unit blank.
        if (mProductData.isWhole == 1) {
            priceUnitDes = mProductData.weightUnit;
        } else if (mProductData.isWhole == 2) {
            priceUnitDes = mProductData.warehousingUnit;
        } else {
            priceUnitDes = "";
        }
        String dialogTitle = mBatchNoData.sellerUsername + "第" + mProductData.batchNo + "批次 按" + priceUnitDes + "售 " + mProductData.name + " 库存管理";
        dialog_title.setText(dialogTitle);

        // A fresh query drops the page and filter values left by the previous product. The refresh
        // below refills the filters from the on-screen controls.
        queryDTO = new QuerySupplierSupplyDTO();
        queryDTO.productId = mProductData.id;

        ghgl_ghjl_refreshlayout.autoRefresh();

        // Reloads the operator list each time the dialog is shown. The spinner selection state
        // held in czyChoice is left untouched.
        getAllCzyList();
    }

    /**
     * Fetches one page with the current query. On a non-empty result it advances queryDTO.page, so
     * the next load-more asks for the following page.
     */
    private void getListPage() {
        String json = MySingleCase.getGson().toJson(queryDTO);
        MyOkGo.post(json, Api.supplierSupply_listPage, true, mContext,
                new JsonCallback<SupplierSupplyListBean>(mContext, false, SupplierSupplyListBean.class) {
                    @Override
                    public void onJsonSuccess(SupplierSupplyListBean supplierSupplyListBean, Response response) {
                        List<SupplierSupplyListBean.SupplierSupplyData> data = supplierSupplyListBean.data;
                        if (data != null && data.size() > 0) {
                            // Page 1 means a refresh, so old rows are dropped before the new ones
                            // are added. Later pages append.
                            if (queryDTO.page == 1) {
                                supplierSupplyList.clear();
                            }
                            // New rows take the header's state, so with select-all on, rows from
                            // page 2 arrive already chosen.
                            for (SupplierSupplyListBean.SupplierSupplyData datum : data) {
                                datum.isChoice = isChoiceAll;
                            }
                            supplierSupplyList.addAll(data);
                            ghglAdapter.notifyDataSetChanged();
                            queryDTO.page++;
                        } else {
                            // An empty page 1 clears the list so the empty view shows. An empty
                            // later page leaves the rows and shows a "no more data" toast; the
                            // page number is not advanced.
                            if (queryDTO.page == 1) {
                                supplierSupplyList.clear();
                                ghglAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(mContext, "没有数据了", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ghgl_ghjl_refreshlayout.finishRefresh();
                        ghgl_ghjl_refreshlayout.finishLoadMore();
                    }
                });
    }

    private void getAllCzyList() {
        // Resets to the placeholder before fetching, so repeated showDialog calls do not duplicate
        // users.
        czyList.clear();
        czyList.add(new UserBean.UserData("全部"));
        HttpParams params = new HttpParams();
        params.put("state", 8);
        MyOkGo.post(params, Api.GETUSERLIST, mContext, new JsonCallback<MJZXBean>(mContext, false, MJZXBean.class) {
            @Override
            public void onJsonSuccess(MJZXBean mjzxBean, Response response) {
                List<UserBean.UserData> data = mjzxBean.data;
                if (data != null && data.size() > 0) {
                    // The fetched users are appended after the placeholder, keeping index 0 as the
                    // "all" entry.
                    czyList.addAll(data);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Notifies in onFinish, so the spinner also shows the placeholder-only list when
                // the request fails.
                dkygAdapter.notifyDataSetChanged();
            }
        });
    }
}
