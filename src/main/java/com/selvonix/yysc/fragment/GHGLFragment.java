/*
 * Drives a screen for managing suppliers and the supply records belonging to them. One side holds
 * a supplier list with an initial-letter index; the other holds a filtered, paged record list and
 * a totals panel. Loading suppliers clears the chosen supplier and starts a pull refresh. The
 * refresh handler copies every filter widget into the shared queryDTO and then fires both the
 * totals request and page one. Load-more reuses queryDTO unchanged, keeping the last refresh's
 * filters and only advancing the page. Selection flags live on the record objects and are mirrored
 * by isChoiceAll, and the bulk payment action sends the selected ids and then refreshes.
 */
package com.selvonix.yysc.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.selvonix.yysc.adapter.SupplierAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.MJZXBean;
import com.selvonix.yysc.bean.SupplierBean;
import com.selvonix.yysc.bean.SupplierListBean;
import com.selvonix.yysc.bean.SupplierSupplyListBean;
import com.selvonix.yysc.bean.SupplierSupplySumBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dialog.SupplierEditDialog;
import com.selvonix.yysc.dialog.TipsDialog;
import com.selvonix.yysc.dto.QuerySupplierSupplyDTO;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.UIUtils;
import com.selvonix.yysc.view.LinearLayoutManagerWithScrollTop;
import com.selvonix.yysc.view.MClearEditText;
import com.selvonix.yysc.view.NumberIndex;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * doBusiness attaches listeners to the adapters, dialog and query object that initDataView
 * creates, so initDataView must run first.
 */
public class GHGLFragment extends BaseFragment {

    //操作员下拉框
    private MaterialSpinnerAdapter dkygAdapter;
    /**
     * Backs the operator spinner. Index 0 is always the "全部" entry, which is re-added on every
     * reload, and real users follow it.
     */
    private List<UserBean.UserData> czyList;

    //供货商
    @Bind(R.id.ghgl_ghs_all)
    TextView ghgl_ghs_all;
    @Bind(R.id.ghgl_ghs_delete)
    TextView ghgl_ghs_delete;
    @Bind(R.id.ghgl_ghs_recyclerview)
    RecyclerView ghgl_ghs_recyclerview;
    //首字母选择器
    @Bind(R.id.ghgl_ghs_numberindex)
    NumberIndex ghgl_ghs_numberindex;

    //合计总数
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
    /**
     * Select-all icon. Its image is set from isChoiceAll wherever that flag changes.
     */
    @Bind(R.id.ghgl_ghjl_choice_all)
    ImageView ghgl_ghjl_choice_all;
    //供货记录列表
    @Bind(R.id.ghgl_ghjl_refreshlayout)
    SmartRefreshLayout ghgl_ghjl_refreshlayout;
    @Bind(R.id.ghgl_ghjl_recyclerview)
    RecyclerView ghgl_ghjl_recyclerview;
    //查询条件
    @Bind(R.id.ghgl_ghjl_productname_et)
    MClearEditText ghgl_ghjl_productname_et;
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

    //供货商
    private List<SupplierBean.SupplierData> supplierList;
    private SupplierAdapter supplierAdapter;
    private SupplierEditDialog supplierEditDialog;
    /**
     * Supplier whose records are listed; null means no supplier filter is sent. getGHSList resets
     * it to null on every supplier load.
     */
    private SupplierBean.SupplierData choiceSupplier = null;

    //是否全选
    private boolean isChoiceAll = false;

    //供货记录
    private List<SupplierSupplyListBean.SupplierSupplyData> supplierSupplyList;
    private GHGLAdapter ghglAdapter;
    /**
     * Shared by the totals and page requests, which both serialize it whole. onRefresh rewrites
     * the filters and sets page to 1, while getListPage advances page after each non-empty
     * response.
     */
    private QuerySupplierSupplyDTO queryDTO = null;//供货记录查询

    /**
     * Three options shared by the payment, cancel and sell-out spinners: null for any, then true,
     * then false. Their positions 0 to 2 are relied on by setSelectedIndex below.
     */
    private List<BooleanItem> paiXuItemList;

    // 入库开始日期选择器
    private TimePickerView startTimePickerView;
    // 入库结束日期选择器
    private TimePickerView endTimePickerView;

    /**
     * Operator picked in the spinner. It stays null until the spinner reports a selection, and
     * while it is null no createUserId is sent.
     */
    private UserBean.UserData czyChoice = null;//创建用户

    @Override
    public int bindContentView() {
        return R.layout.fragment_ghgl;
    }

    /**
     * Builds adapters, pickers and the query object but makes no request; loading starts in
     * doBusiness.
     */
    @Override
    public void initDataView(Bundle savedInstanceState) {
        supplierEditDialog = new SupplierEditDialog(getActivity());

        czyList = new ArrayList<>();
        czyList.add(new UserBean.UserData("全部"));
        dkygAdapter = new MaterialSpinnerAdapter<>(getActivity(), czyList);
        ghgl_ghjl_czy.setAdapter(dkygAdapter);
        ghgl_ghjl_czy.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Indexes czyList by spinner position, so the spinner's items and czyList must
                // stay in the same order.
                czyChoice = czyList.get(position);
            }
        });

        paiXuItemList = new ArrayList<>();
        paiXuItemList.add(new BooleanItem(null, "全部"));
        paiXuItemList.add(new BooleanItem(true, "是"));
        paiXuItemList.add(new BooleanItem(false, "否"));
        ghgl_ghjl_sffk.setItems(paiXuItemList);
        ghgl_ghjl_sfzf.setItems(paiXuItemList);
        ghgl_ghjl_sfsw.setItems(paiXuItemList);
        // Index 2 is the "否" item, so the cancel filter starts at false and the first refresh
        // sends isCancel false rather than null.
        ghgl_ghjl_sfzf.setSelectedIndex(2);

        // Day-only picker: the type array enables year, month and day only. A pick writes the day
        // text and reveals the clear icon.
        startTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date scheduledInStorageDate, View v) {
                ghgl_ghjl_rkstarttime_clear.setVisibility(View.VISIBLE);
                ghgl_ghjl_rkstarttime.setText(DateTimeAndroidUtil.dateToString(scheduledInStorageDate, DateTimeAndroidUtil.DatePattern.ONLY_DAY));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(30)
                .setSubCalSize(30)
                .setTitleSize(30)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();

        // Same day-only picker for the end date. Its text gets an end-of-day time added later,
        // when onRefresh builds the query.
        endTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date scheduledInStorageDate, View v) {
                ghgl_ghjl_rkendtime_clear.setVisibility(View.VISIBLE);
                ghgl_ghjl_rkendtime.setText(DateTimeAndroidUtil.dateToString(scheduledInStorageDate, DateTimeAndroidUtil.DatePattern.ONLY_DAY));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(30)
                .setSubCalSize(30)
                .setTitleSize(30)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();

        supplierList = new ArrayList<>();
        supplierAdapter = new SupplierAdapter(supplierList);
        ghgl_ghs_recyclerview.setLayoutManager(new LinearLayoutManagerWithScrollTop(getActivity()));
        ghgl_ghs_recyclerview.setAdapter(supplierAdapter);
        // Shows the empty-message layout whenever supplierList has no rows.
        supplierAdapter.setEmptyView(R.layout.empty_msg);


        supplierSupplyList = new ArrayList<>();
        ghglAdapter = new GHGLAdapter(supplierSupplyList, getActivity());
        ghgl_ghjl_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        ghgl_ghjl_recyclerview.setAdapter(ghglAdapter);
        ghglAdapter.setEmptyView(R.layout.empty_msg);

        queryDTO = new QuerySupplierSupplyDTO();
        // Pages start at 1; getListPage treats page 1 as "replace the list" and later pages as
        // "append".
        queryDTO.page = 1;
    }

    @Override
    public void doBusiness() {
        ghglAdapter.addChildClickViewIds(R.id.item_ghgl_choice);
        ghglAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Toggles the tapped record, then rescans all records to recompute the select-all
                // state.
                SupplierSupplyListBean.SupplierSupplyData supplierSupplyData = supplierSupplyList.get(position);
                int viewId = view.getId();
                if (viewId == R.id.item_ghgl_choice) {
                    supplierSupplyData.isChoice = !supplierSupplyData.isChoice;
                    // Stays true only if no record is unchecked. For example, with four rows of
                    // which three are checked, the scan hits the unchecked row, stops, and
                    // select-all becomes false.
                    boolean boo = true;
                    for (SupplierSupplyListBean.SupplierSupplyData data : supplierSupplyList) {
                        if (!data.isChoice) {
                            boo = false;
                            break;
                        }
                    }
                    isChoiceAll = boo;
                    ghgl_ghjl_choice_all.setImageResource(isChoiceAll ? R.mipmap.choice_yes : R.mipmap.choice_no);
                    ghglAdapter.notifyDataSetChanged();
                    return;
                }
            }
        });
        ghglAdapter.setOnRefreshData(new GHGLAdapter.OnRefreshData() {
            @Override
            public void refresh() {
                // autoRefresh runs the onRefresh handler below, so a refresh requested by the
                // adapter re-reads every filter.
                ghgl_ghjl_refreshlayout.autoRefresh();
            }
        });
        ghgl_ghjl_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page is reset before the filters are read, so a refresh always replaces the list
                // rather than appending to it.
                queryDTO.page = 1;
                if (choiceSupplier != null) queryDTO.supplierId = choiceSupplier.id;
                else queryDTO.supplierId = null;
                // An empty product field is sent as an empty string, not null.
                queryDTO.productName = ghgl_ghjl_productname_et.getText().toString().trim();

                queryDTO.supplyStartTime = ghgl_ghjl_rkstarttime.getText().toString().trim();
                // An empty end date is sent as "". A picked day "D" becomes "D 23:59:59", so
                // records from the whole end day are inside the range. The start date is sent as
                // the bare day.
                queryDTO.supplyEndTime = TextUtils.isEmpty(ghgl_ghjl_rkendtime.getText().toString().trim()) ? "" : ghgl_ghjl_rkendtime.getText().toString().trim() + " 23:59:59";
                // The casts hold because all three spinners are filled only with BooleanItem.
                // Choosing "全部" sends null for that filter.
                BooleanItem isPaymentItem = (BooleanItem) ghgl_ghjl_sffk.getSelectedItem();
                queryDTO.isPayment = isPaymentItem.isOk;
                BooleanItem isCancelItem = (BooleanItem) ghgl_ghjl_sfzf.getSelectedItem();
                queryDTO.isCancel = isCancelItem.isOk;
                BooleanItem isSellOutItem = (BooleanItem) ghgl_ghjl_sfsw.getSelectedItem();
                queryDTO.isSellOut = isSellOutItem.isOk;
                queryDTO.createUserId = czyChoice != null ? czyChoice.id : null;

                // Both requests serialize queryDTO as it stands after the lines above, so their
                // filters match.
                getListSum();
                getListPage();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Neither reads the widgets nor resets page: edits made since the last refresh are
                // ignored until the next refresh.
                getListPage();
            }
        });

        supplierAdapter.addChildClickViewIds(R.id.item_edit, R.id.item_delete, R.id.item_restore);
        supplierAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Edit opens the dialog on this supplier. Delete and restore each ask for
                // confirmation first, then call deleteSupplier with isDelete true or false.
                SupplierBean.SupplierData supplierData = supplierList.get(position);
                int viewId = view.getId();
                if (viewId == R.id.item_edit) {
                    supplierEditDialog.showDialog(supplierData);
                } else if (viewId == R.id.item_delete) {
                    UIUtils.showTip(getActivity(), "提示", "是否移除供应商：" + supplierData.name + "？", new TipsDialog.OnSubmit() {
                        @Override
                        public void onClick() {
                            deleteSupplier(supplierData, true);
                        }
                    });
                } else if (viewId == R.id.item_restore) {
                    UIUtils.showTip(getActivity(), "提示", "是否恢复供应商：" + supplierData.name + "？", new TipsDialog.OnSubmit() {
                        @Override
                        public void onClick() {
                            deleteSupplier(supplierData, false);
                        }
                    });
                }

            }
        });
        supplierAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single selection: every flag is cleared before the tapped supplier is marked.
                for (SupplierBean.SupplierData supplierData : supplierList) {
                    supplierData.isChoice = false;
                }
                choiceSupplier = supplierList.get(position);
                choiceSupplier.isChoice = true;
                supplierAdapter.notifyDataSetChanged();

                // The refresh picks up choiceSupplier.id as the new supplier filter.
                ghgl_ghjl_refreshlayout.autoRefresh();
            }
        });
        supplierEditDialog.setOnEventListener(new SupplierEditDialog.OnSubmitListener() {
            @Override
            public void submitSuccess(SupplierBean.SupplierData supplierData) {
                // After any successful save, the list reloads on the active-supplier tab, which
                // also clears the selected supplier.
                getGHSAll();
            }
        });

        // The first load of suppliers; through getGHSList it also triggers the first record
        // refresh.
        getGHSAll();
    }

    /**
     * Single handler for every clickable view bound in the binder, which dispatches on the view
     * id.
     */
    @OnClick({R.id.ghgl_ghs_all, R.id.ghgl_ghs_delete, R.id.ghgl_ghs_add, R.id.ghgl_ghjl_search,
            R.id.ghgl_ghjl_choice_all, R.id.ghgl_ghjl_rkstarttime, R.id.ghgl_ghjl_rkstarttime_clear,
            R.id.ghgl_ghjl_rkendtime, R.id.ghgl_ghjl_rkendtime_clear, R.id.dialog_qbyfk})
    public void myClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ghgl_ghs_all) {
            getGHSAll();
        } else if (viewId == R.id.ghgl_ghs_delete) {
            getGHSDelete();
        } else if (viewId == R.id.ghgl_ghs_add) {
            supplierEditDialog.showDialog(null);
        } else if (viewId == R.id.ghgl_ghjl_search) {
            // Search does not query directly; it goes through the refresh so the filters are
            // re-read and page resets to 1.
            ghgl_ghjl_refreshlayout.autoRefresh();
        } else if (viewId == R.id.ghgl_ghjl_choice_all) {
            // The toggle applies to the records loaded so far; rows loaded later take the same
            // flag in getListPage.
            isChoiceAll = !isChoiceAll;
            ghgl_ghjl_choice_all.setImageResource(isChoiceAll ? R.mipmap.choice_yes : R.mipmap.choice_no);
            for (SupplierSupplyListBean.SupplierSupplyData data : supplierSupplyList) {
                data.isChoice = isChoiceAll;
            }
            ghglAdapter.notifyDataSetChanged();
        } else if (viewId == R.id.ghgl_ghjl_rkstarttime) {
            startTimePickerView.show();
        } else if (viewId == R.id.ghgl_ghjl_rkstarttime_clear) {
            // Clearing only empties the text. The next refresh then sends an empty start time; no
            // refresh starts here.
            ghgl_ghjl_rkstarttime.setText("");
            ghgl_ghjl_rkstarttime_clear.setVisibility(View.GONE);
        } else if (viewId == R.id.ghgl_ghjl_rkendtime) {
            endTimePickerView.show();
        } else if (viewId == R.id.ghgl_ghjl_rkendtime_clear) {
            ghgl_ghjl_rkendtime.setText("");
            ghgl_ghjl_rkendtime_clear.setVisibility(View.GONE);
        } else if (viewId == R.id.dialog_qbyfk) {
            // This is the only caller of setIsPayment, and it always marks the selection as paid.
            setIsPayment(true);
        }
    }

    /**
     * Sends the ids of every checked record with the requested payment flag. On success it mirrors
     * the flag locally and then reloads.
     */
    private void setIsPayment(boolean boo) {
        List<String> idList = new ArrayList<>();
        for (SupplierSupplyListBean.SupplierSupplyData data : supplierSupplyList) {
            if (data.isChoice) {
                idList.add(data.id + "");
            }
        }
        // With nothing checked it shows a toast and sends no request.
        if (idList.size() == 0) {
            Toast.makeText(getActivity(), "请选择要操作的供货记录", Toast.LENGTH_SHORT).show();
            return;
        }

        // For example, checked records with ids 3 and 7 produce "3,7".
        String ids = String.join(",", idList);
        HttpParams params = new HttpParams();
        params.put("ids", ids);
        params.put("isPayment", boo);

        MyOkGo.post(params, Api.supplierSupply_setIsPayment, true, getContext(), new JsonCallback<BaseBean>(getContext(), true, BaseBean.class) {

            @Override
            public void onJsonSuccess(BaseBean bean, Response response) {
                // The local update shows the change at once; the refresh that follows replaces the
                // list with server data anyway.
                for (SupplierSupplyListBean.SupplierSupplyData data : supplierSupplyList) {
                    if (data.isChoice) {
                        data.isPayment = boo;
                    }
                }
                ghglAdapter.notifyDataSetChanged();
                ghgl_ghjl_refreshlayout.autoRefresh();
            }
        });
    }

    /**
     * Posts the current query as JSON and fills the ten summary labels from the returned sums.
     */
    private void getListSum() {
        MyOkGo.post(MySingleCase.getGson().toJson(queryDTO), Api.supplierSupply_listSum, true, getActivity(),
                new JsonCallback<SupplierSupplySumBean>(getActivity(), false, SupplierSupplySumBean.class) {
                    @Override
                    public void onJsonSuccess(SupplierSupplySumBean bean, Response response) {
                        SupplierSupplySumBean.SupplierSupplySumData data = bean.data;
                        // Counts are shown as quantity/weight and money as an amount followed by
                        // 元; every number passes through MyJiSuan.doubleTrans.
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
     * Fetches the page named by queryDTO.page. For example, a non-empty page 1 replaces the list
     * and sets page to 2, so the next load-more asks for page 2. If page 2 comes back empty, a
     * toast appears and page stays at 2.
     */
    private void getListPage() {
        MyOkGo.post(MySingleCase.getGson().toJson(queryDTO), Api.supplierSupply_listPage, true, getActivity(),
                new JsonCallback<SupplierSupplyListBean>(getActivity(), false, SupplierSupplyListBean.class) {
                    @Override
                    public void onJsonSuccess(SupplierSupplyListBean bean, Response response) {
                        List<SupplierSupplyListBean.SupplierSupplyData> dataList = bean.data;
                        if (dataList != null && dataList.size() > 0) {
                            // Only the first page clears old rows, so later pages are appended
                            // below.
                            if (queryDTO.page == 1) {
                                supplierSupplyList.clear();
                            }
                            for (SupplierSupplyListBean.SupplierSupplyData data : dataList) {
                                // New rows inherit the select-all state so the icon and the rows
                                // stay consistent.
                                data.isChoice = isChoiceAll;
                            }
                            supplierSupplyList.addAll(dataList);
                            ghglAdapter.notifyDataSetChanged();
                            queryDTO.page++;
                        } else {
                            // An empty first page still clears the list, so stale rows from an
                            // earlier filter disappear.
                            if (queryDTO.page == 1) {
                                supplierSupplyList.clear();
                                ghglAdapter.notifyDataSetChanged();
                            } else
                                Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();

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

    /**
     * Highlights the active tab and loads the suppliers that are not removed (isDelete false).
     */
    private void getGHSAll() {
        ghgl_ghs_all.setTextColor(getResources().getColor(R.color.base_color));
        ghgl_ghs_delete.setTextColor(getResources().getColor(R.color.text_gray));
        getGHSList(false);
    }

    /**
     * Highlights the removed tab and loads only removed suppliers.
     */
    private void getGHSDelete() {
        ghgl_ghs_all.setTextColor(getResources().getColor(R.color.text_gray));
        ghgl_ghs_delete.setTextColor(getResources().getColor(R.color.base_color));
        getGHSList(true);
    }

    private void getGHSList(Boolean isDelete) {
        HttpParams params = new HttpParams();
        params.put("isDelete", isDelete);

        MyOkGo.post(params, Api.supplier_list, getActivity(),
                new JsonCallback<SupplierListBean>(getActivity(), false, SupplierListBean.class) {
                    @Override
                    public void onJsonSuccess(SupplierListBean bean, Response response) {
                        List<SupplierBean.SupplierData> supplierDataList = bean.data;
                        // The list is cleared before the null check, so an empty or missing
                        // response leaves no rows.
                        supplierList.clear();
                        if (supplierDataList != null && supplierDataList.size() > 0) {
                            supplierList.addAll(supplierDataList);
                            // Keeps each distinct nameHead in list order. For example, suppliers
                            // headed A, A, B give the index A, B.
                            List<String> headList = supplierList.stream().map(supplierData -> {
                                return supplierData.nameHead;
                            }).distinct().collect(Collectors.toList());
                            ghgl_ghs_numberindex.setNums(headList.toArray(new String[headList.size()]));

                            // The listener is replaced on each load. A tap scrolls to the first
                            // supplier whose head matches and does nothing if none matches.
                            ghgl_ghs_numberindex.setOnNumberClickListener(new NumberIndex.OnNumberClickListener() {
                                @Override
                                public void click(String number) {
                                    if (!supplierList.isEmpty()) {
                                        for (int i = 0; i < supplierList.size(); i++) {
                                            if (supplierList.get(i).nameHead.equals(number)) {
                                                ghgl_ghs_recyclerview.smoothScrollToPosition(i);
                                                break;
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            ghgl_ghs_numberindex.setNums(new String[0]);
                        }

                        supplierAdapter.notifyDataSetChanged();
                    }
                }
        );

        // This runs right after the request is posted, not when it returns, so the record refresh
        // starts at once with no supplier filter.
        choiceSupplier = null;
        ghgl_ghjl_refreshlayout.autoRefresh();
    }

    /**
     * isDelete true removes the supplier and false restores it. On success the server's message is
     * shown and the active tab reloads, even when the change was a restore made on the removed
     * tab.
     */
    private void deleteSupplier(SupplierBean.SupplierData supplierData, boolean isDelete) {
        HttpParams params = new HttpParams();
        params.put("id", supplierData.id);
        params.put("isDelete", isDelete);

        MyOkGo.post(params, Api.supplier_delete, getActivity(),
                new JsonCallback<BaseBean>(getActivity(), true, BaseBean.class) {
                    @Override
                    public void onJsonSuccess(BaseBean bean, Response response) {
                        toast(bean.msg);
                        getGHSAll();
                    }
                }
        );
    }

    /**
     * Rebuilds the operator choices: the placeholder is restored at once, and users are appended
     * when the response arrives.
     */
    private void getAllCzyList() {
        czyList.clear();
        czyList.add(new UserBean.UserData("全部"));

        HttpParams params = new HttpParams();
        params.put("state", 8);

        MyOkGo.post(params, Api.GETUSERLIST, getActivity(), new JsonCallback<MJZXBean>(getActivity(), false, MJZXBean.class) {

            @Override
            public void onJsonSuccess(MJZXBean bean, Response response) {
                List<UserBean.UserData> userDataList = bean.data;
                if (userDataList != null && userDataList.size() > 0) {
                    czyList.addAll(userDataList);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The spinner is notified only when the request ends, so it sees the placeholder
                // and any added users together.
                dkygAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 触发刷新机制
     */
    @Override
    protected void onShow() {
        // Operators are reloaded each time the screen is shown, not once in initDataView.
        super.onShow();

        getAllCzyList();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Spinner item pairing a tri-state filter value with its label. A null isOk means the filter
     * is not applied.
     */
    public static class BooleanItem {
        public Boolean isOk;
        public String content;

        public BooleanItem(Boolean b, String content) {
            super();
            this.isOk = b;
            this.content = content;
        }

        @Override
        public String toString() {
            // Returns the label, so the item's string form is the text shown for it.
            return this.content;
        }
    }
}
