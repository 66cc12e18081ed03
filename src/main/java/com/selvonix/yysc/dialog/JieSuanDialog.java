/*
 * Shows a full-screen settlement dialog for one product batch. showDialog fetches the batch
 * figures from the server, fills the amount labels and reveals at most one action button,
 * depending on the batch state. Submit posts the figures back marked as settled. The qbsw button
 * first asks for confirmation through a TipsDialog and then posts the batch id, after which submit
 * becomes available. The RefreshData listener, if set, is notified after each successful post, and
 * show() must run before any bound view is touched because it triggers onCreate.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.SellerBatchNoBean;
import com.selvonix.yysc.bean.SellerBatchNoDataBean;
import com.selvonix.yysc.utils.MyJiSuan;

/*
 * 结算提示
 * */
public class JieSuanDialog extends BaseDialog {
    /**
     * Context handed to the TipsDialog, to every toast and to every request.
     */
    private Context mContext;

    @Bind(R.id.dialog_jiesuan_title)
    TextView dialog_jiesuan_title;
    @Bind(R.id.dialog_jiesuan_zhk)
    TextView dialog_jiesuan_zhk;
    @Bind(R.id.dialog_jiesuan_zzc)
    TextView dialog_jiesuan_zzc;
    @Bind(R.id.dialog_jiesuan_sy)
    TextView dialog_jiesuan_sy;
    @Bind(R.id.dialog_jiesuan_fl)
    TextView dialog_jiesuan_fl;
    @Bind(R.id.dialog_jiesuan_kd)
    TextView dialog_jiesuan_kd;
    @Bind(R.id.dialog_jiesuan_yj)
    TextView dialog_jiesuan_yj;
    @Bind(R.id.dialog_jiesuan_click_layout)
    LinearLayout dialog_jiesuan_click_layout;
    @Bind(R.id.dialog_jiesuan_submit)
    TextView dialog_jiesuan_submit;
    @Bind(R.id.dialog_jiesuan_qbsw)
    TextView dialog_jiesuan_qbsw;
    private TipsDialog tipsDialog;

    public JieSuanDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jiesuan);
        ButterKnife.bind(this);

        // Confirming this TipsDialog is the only path to setQbsw, so a qbsw click by itself sends
        // nothing.
        tipsDialog = new TipsDialog(mContext);
        tipsDialog.setOnSubmit(new TipsDialog.OnSubmit() {
            @Override
            public void onClick() {
                setQbsw();
            }
        });

        // Sizing is applied after setContentView has created the window content; with zero decor
        // padding, the layout itself must supply any visible margin.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //左右间距，占满父容器
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //可根据需求进行设置高度
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        //设置内容区域全屏幕，即边距从最外层开始算
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

        getWindow().setGravity(Gravity.CENTER);
    }

    @OnClick({R.id.dialog_jiesuan_submit, R.id.dialog_jiesuan_qbsw, R.id.dialog_jiesuan_cancel})
    public void myClick(View view) {
        // Reached through the binder's debounced listeners; any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.dialog_jiesuan_submit:
                jieSuan();
                break;
            case R.id.dialog_jiesuan_qbsw:
                tipsDialog.showContent("提示", "是否设置全部售完", "确认", "取消");
                break;
            case R.id.dialog_jiesuan_cancel:
                dismiss();
                break;
        }
    }

    public void showDialog(SellerBatchNoBean.SellerBatchNoData data) {
        // show() comes first because on the first call it runs onCreate, which binds the button
        // fields; hiding them before that would dereference null.
        show();
        // The caller's object is kept unchanged here, and it is what onJiesuan later receives, not
        // the fetched copy.
        mSellerBatchNoData = data;
        // Both buttons start hidden on every showing, so a button left visible from a previous
        // batch is not active before the fetch decides.
        dialog_jiesuan_submit.setVisibility(View.GONE);
        dialog_jiesuan_qbsw.setVisibility(View.GONE);
        getJieSuanInfo(data);
    }

    private void getJieSuanInfo(SellerBatchNoBean.SellerBatchNoData data) {
        HttpParams params = new HttpParams();
        // data.id must be non-null, since longValue() on a null id throws before any request is
        // sent.
        params.put("productBatchId", data.id.longValue());
        MyOkGo.post(params, Api.PRODUCTBATCH_GETJIESUANINFO, true, mContext, new JsonCallback<SellerBatchNoDataBean>(mContext, true, SellerBatchNoDataBean.class) {
            @Override
            public void onJsonSuccess(SellerBatchNoDataBean sellerBatchNoDataBean, Response response) {
                SellerBatchNoBean.SellerBatchNoData data2 = sellerBatchNoDataBean.data;
                // The fetched object's saleState is overwritten with the caller's value, so the
                // button choice below depends on the data passed to showDialog.
                data2.saleState = data.saleState;
                sellerBatchNoData = data2;

                dialog_jiesuan_title.setText("为 " + sellerBatchNoData.sellerUsername + " 第 " + sellerBatchNoData.batchNo + " 批次全部货物结算");
                dialog_jiesuan_zhk.setText("总货款：" + MyJiSuan.doubleTrans(sellerBatchNoData.moneyZhk) + "元");
                dialog_jiesuan_zzc.setText("总支出：" + MyJiSuan.doubleTrans(sellerBatchNoData.moneyZzc) + "元");
                // The remaining amount is computed locally by MyJiSuan.jqJian from moneyZhk and
                // moneyZzc instead of being read from the response.
                dialog_jiesuan_sy.setText("剩余：" + MyJiSuan.doubleTrans(MyJiSuan.jqJian(sellerBatchNoData.moneyZhk, sellerBatchNoData.moneyZzc)) + "元");
                dialog_jiesuan_fl.setText("返利：" + MyJiSuan.doubleTrans(sellerBatchNoData.moneyFl) + "元");
                dialog_jiesuan_kd.setText("扣点：" + MyJiSuan.doubleTrans(sellerBatchNoData.moneyKd) + "元");
                dialog_jiesuan_yj.setText("应结：" + MyJiSuan.doubleTrans(sellerBatchNoData.moneyYj) + "元");

                // A batch with an accountBookId gets no button. saleState 1 gets only qbsw, and
                // saleState 2 not yet settled gets only submit. saleState 2 already settled, null
                // or any other value gets none. Example: saleState 2 with isSettlement false shows
                // submit.
                if (sellerBatchNoData.accountBookId != null) {
                    Toast.makeText(mContext, "该批次已交帐，不能再操作", Toast.LENGTH_SHORT).show();
                } else {
                    if (sellerBatchNoData.saleState == null) {
                        Toast.makeText(mContext, "售卖状态错误，不能进行 结算 操作", Toast.LENGTH_SHORT).show();
                    } else if (sellerBatchNoData.saleState == 1) {
                        Toast.makeText(mContext, "该批次在售中阶段，不能进行 结算 操作", Toast.LENGTH_SHORT).show();
                        dialog_jiesuan_qbsw.setVisibility(View.VISIBLE);
                    } else if (sellerBatchNoData.saleState == 2) {
                        if (sellerBatchNoData.isSettlement) {
                            Toast.makeText(mContext, "该批次已结算，不能进行 结算 操作", Toast.LENGTH_SHORT).show();
                        } else {
                            dialog_jiesuan_submit.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    private void jieSuan() {
        //  结算
        SellerBatchNoBean.SellerBatchNoData data = new SellerBatchNoBean.SellerBatchNoData();
        data.id = sellerBatchNoData.id;
        data.isSettlement = true;
        data.moneyZhk = sellerBatchNoData.moneyZhk;
        data.moneyZhklc = sellerBatchNoData.moneyZhklc;
        data.moneyZzc = sellerBatchNoData.moneyZzc;
        data.moneyFl = sellerBatchNoData.moneyFl;
        data.moneyKd = sellerBatchNoData.moneyKd;
        data.moneyYj = sellerBatchNoData.moneyYj;

        // Serialized with the shared Gson and posted as a raw JSON body, unlike the two
        // form-parameter requests in this class.
        String dataStr = MySingleCase.getGson().toJson(data);
        MyOkGo.post(dataStr, Api.PRODUCTBATCH_JIESUAN, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();
                // Both callbacks fire only on success and only when a listener is registered; the
                // dialog then closes, so submit cannot be pressed again in this showing.
                if (refreshData != null) {
                    refreshData.onRefresh();
                    refreshData.onJiesuan(mSellerBatchNoData);
                }
                dismiss();
            }
        });
    }

    private SellerBatchNoBean.SellerBatchNoData mSellerBatchNoData;

    private void setQbsw() {
        // 设置全部售完
        HttpParams params = new HttpParams();
        // sellerBatchNoData is set by getJieSuanInfo, and qbsw only becomes visible there, so the
        // fetch has succeeded before this can run.
        params.put("id", sellerBatchNoData.id.longValue());

        MyOkGo.post(params, Api.PRODUCTBATCH_SETQBSW, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();
                dialog_jiesuan_submit.setVisibility(View.GONE);
                dialog_jiesuan_qbsw.setVisibility(View.GONE);

                // The local copy moves to saleState 2, not settled, which is the state in which
                // getJieSuanInfo shows submit, without refetching; only onRefresh is called here,
                // not onJiesuan.
                sellerBatchNoData.saleState = 2;
                sellerBatchNoData.isSettlement = false;
                dialog_jiesuan_submit.setVisibility(View.VISIBLE);
                if (refreshData != null) {
                    refreshData.onRefresh();
                }
            }
        });
    }

    private SellerBatchNoBean.SellerBatchNoData sellerBatchNoData;

    /**
     * Callbacks to the dialog's owner: onRefresh after either successful post, and onJiesuan after
     * settlement only, with the object given to showDialog.
     */
    public interface RefreshData {
        void onRefresh();

        void onJiesuan(SellerBatchNoBean.SellerBatchNoData mSellerBatchNoData);
    }

    private RefreshData refreshData;

    /**
     * May be left unset or set to null, because every callback site checks for null first.
     */
    public void setRefreshData(RefreshData refreshData) {
        this.refreshData = refreshData;
    }
}
