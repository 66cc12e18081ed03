/*
 * Binds seller batch settlement rows: each row shows the batch label, its settled or sale state
 * and its money totals, and nests a list of the batch's products. The six dialogs are built once
 * in the constructor and shared by all rows; each button click shows one of them for that row's
 * item. Dialog refresh callbacks and the undo-settlement request all forward to the listener given
 * to setRefreshData, so a refresh only happens after that setter has been called. The print
 * buttons post EventBus events instead of printing here. The chosen account book and user are read
 * when the expense button is clicked, not when the row is bound.
 */
package com.selvonix.yysc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.SellerBatchNoBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dialog.BaoSunDialog;
import com.selvonix.yysc.dialog.FanLiDialog;
import com.selvonix.yysc.dialog.JieSuanDialog;
import com.selvonix.yysc.dialog.OrderDetailDialog;
import com.selvonix.yysc.dialog.ReshelfDialog;
import com.selvonix.yysc.dialog.TipsDialog;
import com.selvonix.yysc.dialog.ZhiChuDialog;
import com.selvonix.yysc.dto.QueryBatchNoDTO;
import com.selvonix.yysc.eventbus.SellerBatchNoDataEvent;
import com.selvonix.yysc.eventbus.SellerBatchNoDataPrintEvent;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.UIUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SJZXHKJSAdapter extends BaseQuickAdapter<SellerBatchNoBean.SellerBatchNoData, BaseViewHolder> {

  /**
   * Used to build the dialogs, show toasts and pass to the undo-settlement request.
   */
  private Context mContext;
  /**
   * Read when the expense button is clicked; while it is null the dialog gets account book id -1.
   */
  private AccountBookListBean.AccountBookData mAccountBookDataChoice;
  private UserBean.UserData mChoiceUserInfo;
  private boolean mIsHis = true;

  /**
   * Shared by every row: each click calls showDialog with that row's own item rather than making a
   * new dialog.
   */
  private BaoSunDialog baoSunDialog;
  private OrderDetailDialog orderDetailDialog;
  private FanLiDialog fanLiDialog;
  private ZhiChuDialog zhiChuDialog;
  private JieSuanDialog jieSuanDialog;
  private ReshelfDialog reshelfDialog;

  public void setmAccountBookDataChoice(AccountBookListBean
      .AccountBookData mAccountBookDataChoice) {
    this.mAccountBookDataChoice = mAccountBookDataChoice;
  }

  public void setmChoiceUserInfo(UserBean.UserData mChoiceUserInfo) {
    this.mChoiceUserInfo = mChoiceUserInfo;
  }

  public void setIsHis(boolean mIsHis) {
    this.mIsHis = mIsHis;
  }

  public SJZXHKJSAdapter(List<SellerBatchNoBean.SellerBatchNoData> data,
      final Context context) {
    super(R.layout.item_sjzx_hkjs, data);
    this.mContext = context;
    baoSunDialog = new BaoSunDialog(context);
    orderDetailDialog = new OrderDetailDialog(context);
    fanLiDialog = new FanLiDialog(mContext);
    // The callback reads refreshData when it fires, so a listener set after construction is still
    // reached; with none set the refresh is skipped.
    fanLiDialog.setRefreshData(new FanLiDialog.RefreshData() {
      @Override
      public void onRefresh() {
        if (refreshData != null) {
          refreshData.onRefresh();
        }
      }
    });
    zhiChuDialog = new ZhiChuDialog(mContext);
    zhiChuDialog.setRefreshData(new ZhiChuDialog.RefreshData() {
      @Override
      public void onRefresh() {
        if (refreshData != null) {
          refreshData.onRefresh();
        }
      }
    });
    jieSuanDialog = new JieSuanDialog(mContext);
    jieSuanDialog.setRefreshData(new JieSuanDialog.RefreshData() {
      @Override
      public void onRefresh() {
        if (refreshData != null) {
          refreshData.onRefresh();
        }
      }

      @Override
      public void onJiesuan(SellerBatchNoBean.SellerBatchNoData sellerBatchNoData) {

      }
    });
    reshelfDialog = new ReshelfDialog(mContext);
  }

  /**
   * Settled batches show "已结算", relabel the rebate button as a details button, hide the settle
   * button and show the undo button; unsettled batches do the reverse and show their sale state
   * instead.
   */
  @Override
  protected void convert(BaseViewHolder helper, SellerBatchNoBean.SellerBatchNoData item) {
    // Builds the row title from the seller name and batch number, e.g. seller "X" with batchNo 3
    // gives "X第3批次".
    helper.setText(R.id.item_sjzx_hkjs_mjhpc,
        item.sellerUsername + "第" + item.batchNo + "批次");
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

      // A null saleState shows an error label in red, 1 shows on sale in green, 2 shows sold out
      // in red; any other value sets no state text or color.
      if (item.saleState == null) {
        helper.setText(R.id.item_sell_zx_pici_state, "售卖状态错误");
        helper.setTextColorRes(R.id.item_sell_zx_pici_state, R.color.red_1);
      } else {
        if (item.saleState == 1) {
          helper.setText(R.id.item_sell_zx_pici_state, "在售");
          helper.setTextColorRes(R.id.item_sell_zx_pici_state, R.color.green_1);
        } else if (item.saleState == 2) {
          helper.setText(R.id.item_sell_zx_pici_state, "售完");
          helper.setTextColorRes(R.id.item_sell_zx_pici_state, R.color.red_1);
        }
      }
    }
    helper.setText(R.id.item_sell_zx_pici_zhk,
        "总货款：" + MyJiSuan.doubleTrans(item.moneyZhk) + "元");
    helper.setText(R.id.item_sell_zx_pici_zzc,
        "总支出：" + MyJiSuan.doubleTrans(item.moneyZzc) + "元");
    helper.setText(R.id.item_sell_zx_pici_fl, "返利：" + MyJiSuan.doubleTrans(item.moneyFl) + "元");
    helper.setText(R.id.item_sell_zx_pici_kd, "扣点：" + MyJiSuan.doubleTrans(item.moneyKd) + "元");
    helper.setText(R.id.item_sell_zx_pici_yj, "可结：" + MyJiSuan.doubleTrans(item.moneyYj) + "元");
    helper.setText(R.id.item_sell_zx_pici_creatUser, item.createUsername);
    helper.setText(R.id.item_sell_zx_pici_creattime, item.createDate);
    // Listeners are set again on every bind so that each click captures the item now bound to this
    // recycled view.
    helper.getView(R.id.item_sell_zx_pici_fanli).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fanLiDialog.showDialog(item);
      }
    });
    helper.getView(R.id.item_sell_zx_pici_zhichu).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Passes -1 as the account book id when no account book is chosen; the user id is passed
        // as null when no user is chosen.
        Long account_book_id = mAccountBookDataChoice != null ? mAccountBookDataChoice.id : null;
        if (account_book_id == null) {
          account_book_id = -1L;
        }
        zhiChuDialog.showDialog(item, mChoiceUserInfo != null ? mChoiceUserInfo.id : null,
            account_book_id);
      }
    });
    helper.getView(R.id.item_sell_zx_pici_jiesuan).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        jieSuanDialog.showDialog(item);
      }
    });
    helper.getView(R.id.item_sell_zx_pici_chexiao).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A batch that already has an accountBookId has been handed over, so undo stops here with
        // a toast and sends no request.
        if (item.accountBookId != null) {
          Toast.makeText(mContext, "该批次已交帐，不能再操作", Toast.LENGTH_SHORT).show();
          return;
        }
        // Only after the user confirms does it POST the batch id as productBatchId; on success it
        // shows the server's msg and asks the listener to refresh.
        UIUtils.showTip(mContext, "提示", "确认撤销该批次结算吗？", new TipsDialog.OnSubmit() {
          @Override
          public void onClick() {
            HttpParams params = new HttpParams();
            params.put("productBatchId", item.id, new boolean[0]);
            MyOkGo.post(params, Api.PRODUCTBATCH_CHEXIAO, true, mContext,
                new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
                  @Override
                  public void onJsonSuccess(BaseBean body, Response response) {
                    Toast.makeText(mContext, body.msg, Toast.LENGTH_SHORT).show();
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
      public void onClick(View v) {
        // Posts a print event for the whole batch with a fresh empty QueryBatchNoDTO, isPrintMX
        // false and one copy; a registered subscriber does the printing.
        SellerBatchNoDataEvent event = new SellerBatchNoDataEvent();
        event.sellerBatchNoData = item;
        event.queryBatchNoDTO = new QueryBatchNoDTO();
        event.title = "货款结算单";
        event.isPrintMX = false;
        event.printerNum = 1;
        EventBus.getDefault().post(event);
      }
    });
    helper.getView(R.id.item_sell_zx_pici_shangjia).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        reshelfDialog.showDialog(item);
      }
    });


    // A new detail adapter is built on every bind over this item's productList, so the nested list
    // always shows the bound batch.
    RecyclerView recyclerView = helper.getView(R.id.item_sjzx_hkjs_recyclerview);
    final SJZXHKJSDetailAdapter sjzxhkjsDetailAdapter = new SJZXHKJSDetailAdapter(item.productList);

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(sjzxhkjsDetailAdapter);

    sjzxhkjsDetailAdapter
        .addChildClickViewIds(R.id.item_sjzx_hkjs_detail_baosun_layout, R.id.item_sjzx_hkjs_detail_mingxi,
            R.id.item_sjzx_hkjs_detail_print);
    sjzxhkjsDetailAdapter
        .setOnItemChildClickListener(new OnItemChildClickListener() {
          @Override
          public void onItemChildClick(
              BaseQuickAdapter<?, ?> adapter,
              View view, int position) {
            // Position indexes item.productList directly, which is the same list the detail
            // adapter was given, so the two stay in step.
            SPLBProductBean.SPLBProductData splbProductData = item.productList.get(position);
            int id = view.getId();
            if (id == R.id.item_sjzx_hkjs_detail_baosun_layout) {
              baoSunDialog.showDialog(item,splbProductData);
            } else if (id == R.id.item_sjzx_hkjs_detail_mingxi) {
              orderDetailDialog.showDialog(splbProductData, item,new QueryBatchNoDTO());
            } else if (id == R.id.item_sjzx_hkjs_detail_print) {
              // Per-product print event: it carries the batch and the product's position within
              // productList, with one copy and isPrintFjfYj false.
              SellerBatchNoDataPrintEvent event = new SellerBatchNoDataPrintEvent();
              event.sellerBatchNoData = item;
              event.sellerBatchNoDataPosition = position;
              event.queryBatchNoDTO = new QueryBatchNoDTO();
              event.printerNum = 1;
              event.isPrintFjfYj = false;
              EventBus.getDefault().post(event);
            }
          }
        });
  }

  /**
   * Sets the single listener that the dialogs and the undo-settlement request call after they
   * change data; calling it again replaces the earlier one.
   */
  public void setRefreshData(
      RefreshData refreshData) {
    this.refreshData = refreshData;
  }

  private RefreshData refreshData;

  public interface RefreshData {

    void onRefresh();
  }
}
