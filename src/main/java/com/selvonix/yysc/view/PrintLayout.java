/*
 * Sends business records to several printer paths. printFeiE posts text to FeiEPrinterUtil.URL,
 * SprtPrinterUtil and printBitmapSPRT drive the static PrinterInstance.mPrinter, and PrinterUtils
 * prints bitmaps. When printXtdyEnable is set, an ACTION_VIEW intent also opens a web page. Each
 * public method resolves a copy count, sends text, fills one of fourteen bound template views with
 * setData, then captures that view as a bitmap on mHandler. Whole-order printing feeds mHandler
 * messages from a worker thread. The templates are reused, so a capture must run before the next
 * setData on the same view.
 */
package com.selvonix.yysc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.printer.sdk.PrinterConstants;
import com.printer.sdk.PrinterInstance;
import com.printer.sdk.utils.Utils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.OrderBean.OrderData;
import com.selvonix.yysc.bean.OrderPrintSQBean.OrderPrintSQData;
import com.selvonix.yysc.bean.OrderSaleBean.OrderSaleData;
import com.selvonix.yysc.bean.PrintRepayDetailBean;
import com.selvonix.yysc.bean.QueryOrderCarListData;
import com.selvonix.yysc.bean.RepayData.RepayOrderData;
import com.selvonix.yysc.bean.SellerBatchNoBean.SellerBatchNoData;
import com.selvonix.yysc.bean.StoreAndHeadInfoBean.StoreAndHeadInfoData;
import com.selvonix.yysc.bean.StringBean;
import com.selvonix.yysc.bean.UserAppConfigBean.UserAppConfigData;
import com.selvonix.yysc.bean.UserAppConfigBean.UserAppConfigFeieData;
import com.selvonix.yysc.bean.UserBean.UserData;
import com.selvonix.yysc.dto.QueryBatchNoDTO;
import com.selvonix.yysc.enums.PrinterType;
import com.selvonix.yysc.enums.TypefaceType;
import com.selvonix.yysc.eventbus.AccountBookDataPrintEvent;
import com.selvonix.yysc.eventbus.OrderDataPrintEvent;
import com.selvonix.yysc.eventbus.PrintDbdkXsmxHzEvent;
import com.selvonix.yysc.eventbus.PrintDblssqhkEvent;
import com.selvonix.yysc.eventbus.PrintDbsqEvent;
import com.selvonix.yysc.eventbus.PrintRepayDetailEvent;
import com.selvonix.yysc.eventbus.PrintSQBuyerEvent;
import com.selvonix.yysc.eventbus.ProductDetailPrintEvent;
import com.selvonix.yysc.eventbus.SQPrintOrderDetailEvent;
import com.selvonix.yysc.eventbus.SQPrintOrderEvent;
import com.selvonix.yysc.eventbus.SellerBatchNoDataEvent;
import com.selvonix.yysc.eventbus.SellerBatchNoDataPrintEvent;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.TypefaceUtil;
import com.selvonix.yysc.utils.feieprint.BaseFeiEPrintResult;
import com.selvonix.yysc.utils.feieprint.FeiEPrinterUtil;
import com.selvonix.yysc.utils.mishangprint.PrinterUtils;
import com.selvonix.yysc.utils.sprtprint.SprtPrinterUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * @Description: 打印用窗口
 */
public class PrintLayout extends RelativeLayout {

    /**
     * Context from the constructor. It is used for toasts, the loading dialog, network callbacks
     * and startActivity for the web-print pages.
     */
    private Context mContext;
    /**
     * Built once in init. Only the worker path of the whole-order printOrderData shows it, around
     * its queued messages.
     */
    private Dialog loadingDialog;

    /**
     * Created in init on the thread that builds the view, so handleMessage and every posted
     * runnable run on that thread. The worker thread in printOrderData reaches the templates only
     * through this handler.
     */
    private Handler mHandler = null;
    /**
     * Holds the template chosen by the latest handler message. It is reset to null at the start of
     * each message, so a message that matches no case cannot reuse the previous template.
     */
    private ScrollView mScrollView = null;//打印窗口

    /**
     * Bundle keys shared by the messages built in printOrderData and by handleMessage. A key that
     * was never put reads back as 0 from getInt and as null from getSerializable.
     */
    private static final String PRINTTYPE = "printType";
    private static final String TYPE = "type";
    private static final String ORDERDATA = "orderData";
    private static final String ORDERDATAPRINTEVENT = "orderDataPrintEvent";
    private static final String PRINTERNUM = "printerNum";
    private static final String STOREANDHEADINFODATA = "storeAndHeadInfoData";

    /**
     * These fields are filled in init by ButterKnife.bind, so none of them can be used before the
     * constructor returns.
     */
    @Bind(R.id.printlayout_img)
    ImageView printlayout_img;//打印窗口的图标
    /**
     * Whole-order template used when printType maps to TYPE1. Its setData returns the ScrollView
     * that gets captured.
     */
    @Bind(R.id.printlayout3)
    public PrintLayout3 printlayout3;
    /**
     * Whole-order template used when printType maps to TYPE2, filled the same way as printlayout3.
     */
    @Bind(R.id.printlayout4)
    public PrintLayout4 printlayout4;
    /**
     * Each template from here on is filled by exactly one print method below. That method passes
     * it straight to printBitmapShangMi as the ScrollView to capture.
     */
    @Bind(R.id.printlayout5)
    PrintLayout5 printlayout5;//对账单汇总
    @Bind(R.id.printlayout6)
    PrintLayout6 printlayout6;//对账单明细
    @Bind(R.id.printlayout7)
    PrintLayout7 printlayout7;//商品明细单
    @Bind(R.id.printlayout8)
    PrintLayout8 printlayout8;//账本数据
    @Bind(R.id.printlayout9)
    PrintLayout9 printlayout9;//赊欠明细单
    @Bind(R.id.printlayout10)
    PrintLayout10 printlayout10;//赊欠单
    @Bind(R.id.printlayout11)
    PrintLayout11 printlayout11;//还欠记录
    @Bind(R.id.printlayout12)
    PrintLayout12 printlayout12;//赊购明细汇总单
    @Bind(R.id.printlayout13)
    PrintLayout13 printlayout13;//赊欠单
    @Bind(R.id.printlayout14)
    PrintLayout14 printlayout14;//赊单
    @Bind(R.id.printlayout15)
    PrintLayout15 printlayout15;//销售单
    @Bind(R.id.printlayout16)
    PrintLayout16 printlayout16;//已还记录

    /**
     * Every constructor ends in init, so a view built from code or from XML sets up its templates
     * and mHandler the same way.
     */
    public PrintLayout(Context context) {
        super(context);
        init(context);
    }

    public PrintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PrintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The generated binder attaches this to printlayout_img. A tap hides the icon, and nothing in
     * this class makes it visible again.
     */
    @OnClick({R.id.printlayout_img})
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.printlayout_img:
                printlayout_img.setVisibility(GONE);
                break;
        }
    }

    /**
     * Order matters here. The layout must be inflated into this view before ButterKnife.bind,
     * because bind looks the template views up among the inflated children and fails if one is
     * absent.
     */
    private void init(Context context) {
        mContext = context;
        loadingDialog = WidgetUtils.getLoadingDialog(mContext, "打印中");
        //加载布局
        LayoutInflater.from(context).inflate(R.layout.print_layout, this);
        //绑定这个类的View和触发事件
        ButterKnife.bind(this);

        // Receives one message per printed unit from the printOrderData worker. Each message fills
        // a template and schedules its capture, so the messages must be spaced far enough apart
        // for that capture to run first.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // printType is the raw config value. type 1 means the whole order; type 2 means a
                // single item slip described by the OrderDataPrintEvent.
                int printType = msg.getData().getInt(PRINTTYPE);
                StoreAndHeadInfoData storeAndHeadInfoData = (StoreAndHeadInfoData) msg.getData().getSerializable(STOREANDHEADINFODATA);
                // The whole OrderData travels in every message, item messages included.
                OrderData orderData = (OrderData) msg.getData().getSerializable(ORDERDATA);
                int type = msg.getData().getInt(TYPE);
                int printerNum = msg.getData().getInt(PRINTERNUM);

                mScrollView = null;
                if (type == 1) {
                    // A printType that fromTypeName maps to neither TYPE1 nor TYPE2 leaves
                    // mScrollView null.
                    switch (PrinterType.fromTypeName(printType)) {
                        case TYPE1:
                            mScrollView = printlayout3.setData(orderData, storeAndHeadInfoData);
                            break;
                        case TYPE2:
                            mScrollView = printlayout4.setData(orderData, storeAndHeadInfoData);
                            break;
                    }
                } else if (type == 2) {
                    // The event carries the order plus orderCarDataPosition, the index of the one
                    // item this slip shows.
                    OrderDataPrintEvent orderDataPrintEvent = (OrderDataPrintEvent) msg.getData().getSerializable(ORDERDATAPRINTEVENT);
                    switch (PrinterType.fromTypeName(printType)) {
                        case TYPE1:
                            mScrollView = printlayout3.setData(orderDataPrintEvent, storeAndHeadInfoData);
                            break;
                        case TYPE2:
                            mScrollView = printlayout4.setData(orderDataPrintEvent, storeAndHeadInfoData);
                            break;
                    }
                }
                // A message with no chosen template ends here, with no toast.
                if (mScrollView == null) return;
                // With printType 1 the bitmap goes to both bitmap printers. With any other type
                // only the PrinterUtils path gets it, because for printType 2 printFeiESprtOrder
                // has already sent text to the PrinterInstance printer.
                if (printType == 1) {
                    printBitmapShangMiAndSprt(storeAndHeadInfoData.userAppConfigEntity, printerNum, mScrollView);
                } else {
                    printBitmapShangMi(storeAndHeadInfoData.userAppConfigEntity, printerNum, mScrollView);
                }
            }
        };
    }

    /**
     * 根据打印机默认设置获取打印数量
     *
     * @param data
     * @param config
     * @return
     */
    private int getPrinterNum(OrderData data, UserAppConfigData config) {
        // A nullified order takes printNumDzd whatever its payment state. Otherwise paymentState
        // 1, 2 or 3 selects printNumSz, printNumYfk or printNumHk, and any other state returns 0,
        // which callers treat as nothing to print. Example: not nullified, paymentState 3 and
        // printNumHk 2 gives 2.
        int printerNum = 0;
        if (data.isNullify) {//作废单
            printerNum = config.printNumDzd;
        } else {//正常
            switch (data.paymentState) {//支付状态
                case 1://已收
                    printerNum = config.printNumSz;
                    break;
                case 2://已赊
                    printerNum = config.printNumYfk;
                    break;
                case 3://赊款还款
                    printerNum = config.printNumHk;
                    break;
            }
        }
        return printerNum;
    }

    /**
     * 打印供应的订单
     *
     * @param data
     */
    public void printOrderData(final StoreAndHeadInfoData storeAndHeadInfoData, final OrderData data, int printerNum) {
        // A caller-supplied printerNum of 0 means the count comes from getPrinterNum. The
        // web-print request below does not depend on that count, so it is made even when nothing
        // else prints.
        final UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;
        if (userAppConfigEntity.printXtdyEnable) {//判断是否开启蜂鸟小云打印
            HttpParams params = new HttpParams();
            // data.id must be non-null here. The server's answer, together with printXtdyNumSxd as
            // the copy count, forms the query string of the page opened on success.
            params.put("id", data.id.longValue());
            MyOkGo.post(params, Api.ORDER_GETDISID, true, mContext, new JsonCallback<StringBean>(mContext, false, StringBean.class) {
                @Override
                public void onJsonSuccess(StringBean bean, Response response) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(Api.URL_SONGXIAODAN + "?disId=" + bean.data + "&url=" + Api.URL_SONGXIAODAN_GETDATA+"&printNum="+userAppConfigEntity.printXtdyNumSxd));
                    mContext.startActivity(intent);
                }
            });
        }
        if (printerNum == 0) {
            printerNum = getPrinterNum(data, userAppConfigEntity);
        }
        // A count of zero or less skips every printer path below.
        if (printerNum > 0) {
            //飞鹅打印
            printFeiESprtOrder(printerNum, storeAndHeadInfoData, data);

            //商米、思普瑞特打印
            if (userAppConfigEntity.printShangmiEnable || userAppConfigEntity.printSprtEnable) {//是否开启了商米打印或者事思普瑞特打印机
                // Text for the remote endpoint and the PrinterInstance printer has already been
                // sent synchronously above. The bitmap path runs on a worker thread, and only when
                // one of the two bitmap printers is enabled, because it sleeps between messages.
                final int finalPrintCount = printerNum;
                // This thread only posts to mHandler and sleeps. Showing the dialog, filling
                // templates and capturing all run on mHandler's thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Posted before any message, so the handler's queue shows the dialog
                        // first.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.getWindow().setGravity(Gravity.CENTER);
                                loadingDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                                loadingDialog.show();
                            }
                        });
                        // Split printing (printFddyEnable) first sends printerNum minus one
                        // whole-order messages, each for a single copy. It then sends one item
                        // message per orderCarList entry. Example: printerNum 3 with 4 items gives
                        // 2 whole-order slips followed by 4 item slips.
                        if (finalPrintCount > 1) {//当张数大于一张
                            if (userAppConfigEntity.printFddyEnable) {//判断是否分单打印
                                for (int i = 0; i < finalPrintCount - 1; i++) {
                                    Message message = new Message();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable(STOREANDHEADINFODATA, storeAndHeadInfoData);
                                    bundle.putSerializable(ORDERDATA, data);
                                    bundle.putInt(PRINTTYPE, userAppConfigEntity.printType);
                                    bundle.putInt(PRINTERNUM, 1);
                                    bundle.putInt(TYPE, 1);
                                    message.setData(bundle);
                                    mHandler.sendMessage(message);
                                    // The wait grows by 100 ms per item, because the loop below
                                    // adds 100 once for each entry: 4 items give 2400 ms. The
                                    // pause lets the capture posted for this message run before
                                    // the next message refills printlayout3 or printlayout4.
                                    long sleepTime = 2000;
                                    if (data.orderCarList.size() > 0) {
                                        for (int i1 = 0; i1 < data.orderCarList.size(); i1++) {
                                            sleepTime = sleepTime + 100;
                                        }
                                    }
                                    try {
                                        Thread.sleep(sleepTime);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Item slips wait a flat 2000 ms each, whatever the size of the
                                // order.
                                for (int i = 0; i < data.orderCarList.size(); i++) {
                                    OrderDataPrintEvent orderDataPrintEvent = new OrderDataPrintEvent();
                                    orderDataPrintEvent.data = data;
                                    orderDataPrintEvent.orderCarDataPosition = i;
                                    Message message = new Message();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable(STOREANDHEADINFODATA, storeAndHeadInfoData);
                                    bundle.putSerializable(ORDERDATA, data);
                                    bundle.putInt(PRINTTYPE, userAppConfigEntity.printType);
                                    bundle.putSerializable(ORDERDATAPRINTEVENT, orderDataPrintEvent);
                                    bundle.putInt(PRINTERNUM, 1);
                                    bundle.putInt(TYPE, 2);
                                    message.setData(bundle);
                                    mHandler.sendMessage(message);
                                    try {
                                        Thread.sleep(2000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // Without split printing, one message carries the full count, and
                                // the capture prints that many copies of one bitmap.
                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(STOREANDHEADINFODATA, storeAndHeadInfoData);
                                bundle.putSerializable(ORDERDATA, data);
                                bundle.putInt(PRINTTYPE, userAppConfigEntity.printType);
                                bundle.putInt(PRINTERNUM, finalPrintCount);
                                bundle.putInt(TYPE, 1);
                                message.setData(bundle);
                                mHandler.sendMessage(message);
                            }
                        } else {
                            // A count of 1 is sent as a single whole-order message, the same way
                            // as unsplit printing.
                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(STOREANDHEADINFODATA, storeAndHeadInfoData);
                            bundle.putSerializable(ORDERDATA, data);
                            bundle.putInt(PRINTTYPE, userAppConfigEntity.printType);
                            bundle.putInt(PRINTERNUM, finalPrintCount);
                            bundle.putInt(TYPE, 1);
                            message.setData(bundle);
                            mHandler.sendMessage(message);
                        }
                        // Queued after the last message, so the handler reaches this dismissal
                        // only once it has worked through the messages sent above.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                            }
                        });
                    }
                }).start();
            }
        }
    }

    /**
     * 打印供应的订单明细
     *
     * @param data
     */
    public void printOrderData(StoreAndHeadInfoData data, OrderDataPrintEvent orderDataPrintEvent) {
        // Single-item reprint. The event's printerNum is used unless it is 0, in which case the
        // count comes from the order inside the event. Text goes out first through
        // printFeiESprtOrderDetail; then the matching template is filled and captured for the
        // PrinterUtils path only. A printType matching neither case prints no bitmap.
        UserAppConfigData config = data.userAppConfigEntity;
        int printerCount = orderDataPrintEvent.printerNum;
        if (printerCount == 0) printerCount = getPrinterNum(orderDataPrintEvent.data, config);
        if (printerCount > 0) {
            printFeiESprtOrderDetail(printerCount, data, orderDataPrintEvent);
            switch (PrinterType.fromTypeName(config.printType)) {
                case TYPE1://热敏窗口打印
                    //展示打印窗口
                    printlayout3.setData(orderDataPrintEvent, data);
                    //打印
                    printBitmapShangMi(config, printerCount, printlayout3);
                    break;
                case TYPE2://58mm打印
                    //展示打印窗口
                    printlayout4.setData(orderDataPrintEvent, data);
                    //打印
                    printBitmapShangMi(config, printerCount, printlayout4);
                    break;
            }
        }
    }

    /**
     * 打印供应的订单明细
     *
     * @param printerCount
     * @param data
     * @param orderDataPrintEvent
     */
    private void printFeiESprtOrderDetail(int printerCount, StoreAndHeadInfoData data, OrderDataPrintEvent orderDataPrintEvent) {
        //飞鹅打印
        printFeiE(printerCount, FeiEPrinterUtil.getFeiEPrintStr(data, orderDataPrintEvent), data.userAppConfigEntity);
        //思普瑞特打印
        if (data.userAppConfigEntity.printSprtEnable) {//是否开启了思普瑞特打印机
            // PrinterInstance.mPrinter is a static connection shared by every method here. null
            // means not connected, so a toast is shown and no copies print. Each copy is a
            // separate printOrder call with the same event.
            PrinterInstance mPrinter = PrinterInstance.mPrinter;
            if (mPrinter == null) {
                Toast.makeText(mContext, "思普瑞特打印机未连接", Toast.LENGTH_SHORT).show();
            } else {
                for (int i = 0; i < printerCount; i++) {
                    //打印
                    SprtPrinterUtil.printOrder(data, orderDataPrintEvent);
                }
            }
        }
    }

    /**
     * 打印供应的订单
     *
     * @param data
     */
    private void printFeiESprtOrder(int printerNum, StoreAndHeadInfoData data, OrderData orderData) {
        // PrinterInstance text output happens only for printType 2; with printType 1 that printer
        // gets a bitmap from the handler instead. Split printing mirrors the worker in
        // printOrderData: printerNum minus one whole orders, then one slip per orderCarList item.
        if (data.userAppConfigEntity.printType == 2) {//58mm打印
            //思普瑞特打印
            if (data.userAppConfigEntity.printSprtEnable) {//是否开启了思普瑞特打印机
                PrinterInstance mPrinter = PrinterInstance.mPrinter;
                if (mPrinter == null) {
                    Toast.makeText(mContext, "思普瑞特打印机未连接", Toast.LENGTH_SHORT).show();
                } else {
                    if (printerNum > 1) {//当张数大于一张
                        if (data.userAppConfigEntity.printFddyEnable) {//判断是否分单打印
                            for (int i = 0; i < printerNum - 1; i++) {
                                SprtPrinterUtil.printOrder(data, orderData);
                            }
                            for (int i = 0; i < orderData.orderCarList.size(); i++) {
                                OrderDataPrintEvent orderDataPrintEvent = new OrderDataPrintEvent();
                                orderDataPrintEvent.data = orderData;
                                orderDataPrintEvent.orderCarDataPosition = i;
                                SprtPrinterUtil.printOrder(data, orderDataPrintEvent);
                            }
                        } else {
                            for (int i = 0; i < printerNum; i++) {
                                SprtPrinterUtil.printOrder(data, orderData);
                            }
                        }
                    } else {
                        for (int i = 0; i < printerNum; i++) {
                            SprtPrinterUtil.printOrder(data, orderData);
                        }
                    }
                }
            }
        }
        //飞鹅打印
        if (printerNum > 1) {//当张数大于一张
            // The remote endpoint is used for every printType. With split printing, the whole
            // order goes as one request with times set to printerNum minus one, then each item
            // goes as its own request with times 1. Example: printerNum 3 with 2 items makes three
            // printFeiE calls, for 2, 1 and 1 copies.
            if (data.userAppConfigEntity.printFddyEnable) {//判断是否分单打印
                printFeiE(printerNum - 1, FeiEPrinterUtil.getFeiEPrintStr(data, orderData), data.userAppConfigEntity);
                for (int i = 0; i < orderData.orderCarList.size(); i++) {
                    OrderDataPrintEvent orderDataPrintEvent = new OrderDataPrintEvent();
                    orderDataPrintEvent.data = orderData;
                    orderDataPrintEvent.orderCarDataPosition = i;
                    printFeiE(1, FeiEPrinterUtil.getFeiEPrintStr(data, orderDataPrintEvent), data.userAppConfigEntity);
                }
            } else {
                printFeiE(printerNum, FeiEPrinterUtil.getFeiEPrintStr(data, orderData), data.userAppConfigEntity);
            }
        } else {
            // A single copy passes through unchanged; printFeiE sends the count as the times
            // value.
            printFeiE(printerNum, FeiEPrinterUtil.getFeiEPrintStr(data, orderData), data.userAppConfigEntity);
        }
    }

    //==========================================对账单start===================================================

    /**
     * 商品批号数据打印
     */
    public void printSellerBatchNoData(StoreAndHeadInfoData data, final SellerBatchNoDataEvent sellerBatchNoDataEvent) {
        // This method sets the pattern for the report printers below. First comes an optional
        // web-print page, then a copy count taken from the event, or from printNumDzd when the
        // event has 0. A positive count sends the remote text, then the PrinterInstance text once
        // per copy, and finally captures a filled template for the PrinterUtils path. A count of
        // zero or less shows a toast instead.
        final UserAppConfigData userAppConfigEntity = data.userAppConfigEntity;
        if (userAppConfigEntity.printXtdyEnable) {//判断是否开启蜂鸟小云打印
            HttpParams params = new HttpParams();
            // The record id must be non-null. The callback opens the page only on success, and the
            // printing below does not wait for it.
            params.put("id", sellerBatchNoDataEvent.sellerBatchNoData.id.longValue());
            MyOkGo.post(params, Api.PRODUCTBATCH_GETDISID, true, mContext, new JsonCallback<StringBean>(mContext, false, StringBean.class) {
                @Override
                public void onJsonSuccess(StringBean bean, Response response) {
                    QueryBatchNoDTO queryBatchNoDTO = sellerBatchNoDataEvent.queryBatchNoDTO;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Values from queryBatchNoDTO that are null or empty become empty strings, so
                    // the page always receives every parameter name.
                    intent.setData(Uri.parse(Api.URL_PICIHUIZONGDAN + "?disId=" + bean.data + "&url=" + Api.URL_PICIHUIZONGDAN_GETDATA +
                            "&title=" + sellerBatchNoDataEvent.title + "&accountBookId=" + (queryBatchNoDTO.accountBookId == null ? "" : queryBatchNoDTO.accountBookId) +
                            "&createUserId=" + (queryBatchNoDTO.createUserId == null ? "" : queryBatchNoDTO.createUserId) + "&startDate=" + (TextUtils.isEmpty(queryBatchNoDTO.startDate) ? "" : queryBatchNoDTO.startDate) +
                            "&endDate=" + (!TextUtils.isEmpty(queryBatchNoDTO.endDate) ? queryBatchNoDTO.endDate : "")
                    ));
                    mContext.startActivity(intent);
                }
            });
        }
        int printerCount = sellerBatchNoDataEvent.printerNum;
        if (printerCount == 0) printerCount = userAppConfigEntity.printNumDzd;
        if (printerCount > 0) {
            printFeiE(printerCount, FeiEPrinterUtil.getSellerBatchNoData(data, sellerBatchNoDataEvent), data.userAppConfigEntity);
            //思普瑞特打印
            if (userAppConfigEntity.printSprtEnable) {
                PrinterInstance mPrinter = PrinterInstance.mPrinter;
                if (mPrinter == null) {
                    Toast.makeText(mContext, "思普瑞特打印机未连接", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < printerCount; i++) {
                        //打印
                        SprtPrinterUtil.printSellerBatchNoData(data, sellerBatchNoDataEvent);
                    }
                }
            }
            // setData must come before printBitmapShangMi, because the capture it posts draws
            // whatever printlayout5 holds when that capture runs.
            printlayout5.setData(data, sellerBatchNoDataEvent);
            printBitmapShangMi(userAppConfigEntity, printerCount, printlayout5);
        } else {
            Toast.makeText(mContext, "打印对账单张数未配置", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 商品批号数据明细打印
     *
     * @param data
     */
    public void printSellerBatchNoDataDetail(StoreAndHeadInfoData data, final SellerBatchNoDataPrintEvent sellerBatchNoDataPrintEvent) {
        final UserAppConfigData userAppConfigEntity = data.userAppConfigEntity;
        // Same flow as printSellerBatchNoData. The page additionally gets billingUserId and the
        // row position from the event, and printlayout6 is the template.
        final SellerBatchNoData sellerBatchNoData = sellerBatchNoDataPrintEvent.sellerBatchNoData;
        if (userAppConfigEntity.printXtdyEnable) {//判断是否开启蜂鸟小云打印
            HttpParams params = new HttpParams();
            params.put("id", sellerBatchNoData.id.longValue());
            MyOkGo.post(params, Api.PRODUCTBATCH_GETDISID, true, mContext, new JsonCallback<StringBean>(mContext, false, StringBean.class) {
                @Override
                public void onJsonSuccess(StringBean bean, Response response) {
                    QueryBatchNoDTO queryBatchNoDTO = sellerBatchNoDataPrintEvent.queryBatchNoDTO;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(Api.URL_SPHZD + "?disId=" + bean.data + "&url=" + Api.URL_SPHZD_GETDATA +"&billingUserId="+userAppConfigEntity.id+
                            "&position=" + sellerBatchNoDataPrintEvent.sellerBatchNoDataPosition + "&accountBookId=" + (queryBatchNoDTO.accountBookId == null ? "" : queryBatchNoDTO.accountBookId) +
                            "&createUserId=" + (queryBatchNoDTO.createUserId == null ? "" : queryBatchNoDTO.createUserId) + "&startDate=" + (TextUtils.isEmpty(queryBatchNoDTO.startDate) ? "" : queryBatchNoDTO.startDate) +
                            "&endDate=" + (!TextUtils.isEmpty(queryBatchNoDTO.endDate) ? queryBatchNoDTO.endDate : "")
                    ));
                    mContext.startActivity(intent);
                }
            });
        }
        int printerCount = sellerBatchNoDataPrintEvent.printerNum;
        if (printerCount == 0) printerCount = userAppConfigEntity.printNumDzd;
        if (printerCount > 0) {
            printFeiE(printerCount, FeiEPrinterUtil.getSellerBatchNoDataDetail(data, sellerBatchNoDataPrintEvent), data.userAppConfigEntity);
            //思普瑞特打印
            if (userAppConfigEntity.printSprtEnable) {
                PrinterInstance mPrinter = PrinterInstance.mPrinter;
                if (mPrinter == null) {
                    Toast.makeText(mContext, "思普瑞特打印机未连接", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < printerCount; i++) {
                        //打印
                        SprtPrinterUtil.printSellerBatchNoDataDetail(data, sellerBatchNoDataPrintEvent);
                    }
                }
            }
            printlayout6.setData(data, sellerBatchNoDataPrintEvent);
            printBitmapShangMi(userAppConfigEntity, printerCount, printlayout6);
        } else {
            Toast.makeText(mContext, "打印对账单张数未配置", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 商品销售明细单打印
     *
     * @param data
     */
    public void printProductDetail(StoreAndHeadInfoData data, final ProductDetailPrintEvent productDetailPrintEvent) {
        // Here the page opens at once without a server round trip, since productId is already in
        // the event. The rest follows the batch-number flow, with printlayout7 as the template.
        final UserAppConfigData userAppConfigEntity = data.userAppConfigEntity;
        if (userAppConfigEntity.printXtdyEnable) {//判断是否开启蜂鸟小云打印
            QueryOrderCarListData queryOrderCarListData = productDetailPrintEvent.queryOrderCarListData;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(Api.URL_SPXSMXD + "?productId=" + queryOrderCarListData.productId + "&url=" + Api.URL_SPXSMXD_GETDATA +"&billingUserId="+userAppConfigEntity.id+
                    "&accountBookId=" + (queryOrderCarListData.accountBookId == null ? "" : queryOrderCarListData.accountBookId) +
                    "&createUserId=" + (queryOrderCarListData.createUserId == null ? "" : queryOrderCarListData.createUserId) + "&startDate=" + (TextUtils.isEmpty(queryOrderCarListData.startDate) ? "" : queryOrderCarListData.startDate) +
                    "&endDate=" + (!TextUtils.isEmpty(queryOrderCarListData.endDate) ? queryOrderCarListData.endDate : "")
            ));
            mContext.startActivity(intent);
        }
        int printerCount = productDetailPrintEvent.printerNum;
        if (printerCount == 0) printerCount = userAppConfigEntity.printNumDzd;
        if (printerCount > 0) {
            printFeiE(printerCount, FeiEPrinterUtil.getProductDetail(data, productDetailPrintEvent), data.userAppConfigEntity);
            //思普瑞特打印
            if (userAppConfigEntity.printSprtEnable) {
                PrinterInstance mPrinter = PrinterInstance.mPrinter;
                if (mPrinter == null) {
                    Toast.makeText(mContext, "思普瑞特打印机未连接", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < printerCount; i++) {
                        //打印
                        SprtPrinterUtil.printProductDetail(data, productDetailPrintEvent);
                    }
                }
            }
            printlayout7.setData(data, productDetailPrintEvent);
            printBitmapShangMi(userAppConfigEntity, printerCount, printlayout7);
        } else {
            Toast.makeText(mContext, "打印对账单张数未配置", Toast.LENGTH_SHORT).show();
        }
    }
    //==========================================对账单end===================================================

    /**
     * 账本数据打印
     *
     * @param data
     */
    public void printAccountBookData(StoreAndHeadInfoData data, AccountBookDataPrintEvent accountBookDataPrintEvent) {
        // No web-print step for this document. A zero count falls back to printNumDzd, and
        // printlayout8 is captured.
        UserAppConfigData config = data.userAppConfigEntity;
        int printerCount = accountBookDataPrintEvent.printerNum;
        if (printerCount == 0) printerCount = config.printNumDzd;
        if (printerCount > 0) {
            printFeiE(printerCount, FeiEPrinterUtil.getPrintAccountBookData(data, accountBookDataPrintEvent), data.userAppConfigEntity);
            //思普瑞特打印
            if (config.printSprtEnable) {
                PrinterInstance mPrinter = PrinterInstance.mPrinter;
                if (mPrinter == null) {
                    Toast.makeText(mContext, "思普瑞特打印机未连接", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < printerCount; i++) {
                        //打印
                        SprtPrinterUtil.printPrintAccountBookData(data, accountBookDataPrintEvent);
                    }
                }
            }
            printlayout8.setData(data, accountBookDataPrintEvent);
            printBitmapShangMi(config, printerCount, printlayout8);
        } else {
            Toast.makeText(mContext, "打印对账单张数未配置", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打印赊欠单
     *
     * @param data
     */
    public void printSQOrder(OrderPrintSQData data, SQPrintOrderEvent event) {
        // The data object carries its own StoreAndHeadInfoData, and a zero event count falls back
        // to printNumSz. Otherwise this follows the report flow, capturing printlayout10.
        StoreAndHeadInfoData storeAndHeadInfoData = data.storeAndHeadInfoData;
        UserAppConfigData config = storeAndHeadInfoData.userAppConfigEntity;
        int printerCount = event.printerNum;
        if (printerCount == 0) printerCount = config.printNumSz;
        if (printerCount > 0) {
            printFeiE(printerCount, FeiEPrinterUtil.getPrintSQOrder(data), storeAndHeadInfoData.userAppConfigEntity);
            //思普瑞特打印
            if (config.printSprtEnable) {
                PrinterInstance mPrinter = PrinterInstance.mPrinter;
                if (mPrinter == null) {
                    Toast.makeText(mContext, "思普瑞特打印机未连接", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < printerCount; i++) {
                        //打印
                        SprtPrinterUtil.printSQOrder(data);
                    }
                }
            }
            printlayout10.setData(data);
            printBitmapShangMi(config, printerCount, printlayout10);
        } else {
            Toast.makeText(mContext, "打印对账单张数未配置", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打印赊欠明细单
     *
     * @param data
     */
    public void printSQOrderDetail(OrderPrintSQData data, SQPrintOrderDetailEvent event) {
        // Same as printSQOrder but with the detail text builders, capturing printlayout9.
        StoreAndHeadInfoData storeAndHeadInfoData = data.storeAndHeadInfoData;
        UserAppConfigData config = storeAndHeadInfoData.userAppConfigEntity;
        int printerCount = event.printerNum;
        if (printerCount == 0) printerCount = config.printNumSz;
        if (printerCount > 0) {
            printFeiE(printerCount, FeiEPrinterUtil.getPrintSQOrderDetail(data), storeAndHeadInfoData.userAppConfigEntity);
            //思普瑞特打印
            if (config.printSprtEnable) {
                PrinterInstance mPrinter = PrinterInstance.mPrinter;
                if (mPrinter == null) {
                    Toast.makeText(mContext, "思普瑞特打印机未连接", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < printerCount; i++) {
                        //打印
                        SprtPrinterUtil.printSQOrderDetail(data);
                    }
                }
            }
            printlayout9.setData(data);
            printBitmapShangMi(config, printerCount, printlayout9);
        } else {
            Toast.makeText(mContext, "打印对账单张数未配置", Toast.LENGTH_SHORT).show();
        }
    }

    //==========================还款记录==========================start
    public void printRepayDetail(PrintRepayDetailBean.PrintRepayDetailData data, PrintRepayDetailEvent event) {
        // A zero count falls back to printNumDzd, and printlayout11 is captured.
        StoreAndHeadInfoData storeAndHeadInfoData = data.storeAndHeadInfoData;
        UserAppConfigData config = storeAndHeadInfoData.userAppConfigEntity;
        int printerCount = event.printerNum;
        if (printerCount == 0) printerCount = config.printNumDzd;
        if (printerCount > 0) {
            printFeiE(printerCount, FeiEPrinterUtil.getPrintRepayDetail(data), storeAndHeadInfoData.userAppConfigEntity);
            //思普瑞特打印
            if (config.printSprtEnable) {
                PrinterInstance mPrinter = PrinterInstance.mPrinter;
                if (mPrinter == null) {
                    Toast.makeText(mContext, "思普瑞特打印机未连接", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < printerCount; i++) {
                        //打印
                        SprtPrinterUtil.printRepayDetail(data);
                    }
                }
            }
            printlayout11.setData(data);
            printBitmapShangMi(config, printerCount, printlayout11);
        } else {
            Toast.makeText(mContext, "打印对账单张数未配置", Toast.LENGTH_SHORT).show();
        }
    }
    //==========================还款记录==========================end

    //==========================赊购明细汇总==========================start
    public void printDbdkXsmxHz(StoreAndHeadInfoData data, PrintDbdkXsmxHzEvent event) {
        // A zero count falls back to printNumDzd, and printlayout12 is captured.
        UserAppConfigData config = data.userAppConfigEntity;
        int printerCount = event.printerNum;
        if (printerCount == 0) printerCount = config.printNumDzd;
        if (printerCount > 0) {
            printFeiE(printerCount, FeiEPrinterUtil.getPrintDbdkXsmxHz(data, event), data.userAppConfigEntity);
            //思普瑞特打印
            if (config.printSprtEnable) {
                PrinterInstance mPrinter = PrinterInstance.mPrinter;
                if (mPrinter == null) {
                    Toast.makeText(mContext, "思普瑞特打印机未连接", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < printerCount; i++) {
                        //打印
                        SprtPrinterUtil.printDbdkXsmxHz(data, event);
                    }
                }
            }
            printlayout12.setData(data, event);
            printBitmapShangMi(config, printerCount, printlayout12);
        } else {
            Toast.makeText(mContext, "打印对账单张数未配置", Toast.LENGTH_SHORT).show();
        }
    }
    //==========================赊购明细汇总==========================end

    //==========================打印赊欠单==========================start
    public void printSQBuyerList(StoreAndHeadInfoData data, PrintSQBuyerEvent event) {
        // A zero count falls back to printNumSz, and printlayout13 is captured. The toast for an
        // unconfigured count differs from the one in the report methods.
        UserAppConfigData config = data.userAppConfigEntity;
        int printerCount = event.printerNum;
        if (printerCount == 0) printerCount = config.printNumSz;
        if (printerCount > 0) {
            printFeiE(printerCount, FeiEPrinterUtil.getPrintSQBuyerList(data, event), data.userAppConfigEntity);
            //思普瑞特打印
            if (config.printSprtEnable) {
                PrinterInstance mPrinter = PrinterInstance.mPrinter;
                if (mPrinter == null) {
                    Toast.makeText(mContext, "思普瑞特打印机未连接", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < printerCount; i++) {
                        //打印
                        SprtPrinterUtil.printSQBuyerList(data, event);
                    }
                }
            }
            printlayout13.setData(data, event);
            printBitmapShangMi(config, printerCount, printlayout13);
        } else {
            Toast.makeText(mContext, "打印赊欠张数未配置", Toast.LENGTH_SHORT).show();
        }
    }
    //==========================打印赊欠单==========================end

    //==========================销售单==========================start
    public void printOrderSale(StoreAndHeadInfoData data, OrderSaleData orderSaleData) {
        UserAppConfigData config = data.userAppConfigEntity;
        // Always exactly one copy: no configured count is read and there is no zero check, so
        // every enabled path prints once.
        int printerCount = 1;
        printFeiE(printerCount, FeiEPrinterUtil.getPrintOrderSale(data, orderSaleData), data.userAppConfigEntity);
        //思普瑞特打印
        if (config.printSprtEnable) {
            PrinterInstance mPrinter = PrinterInstance.mPrinter;
            if (mPrinter == null) {
                Toast.makeText(mContext, "思普瑞特打印机未连接", Toast.LENGTH_SHORT).show();
            } else {
                for (int i = 0; i < printerCount; i++) {
                    //打印
                    SprtPrinterUtil.printOrderSale(data, orderSaleData);
                }
            }
        }
        printlayout15.setData(data, orderSaleData);
        printBitmapShangMi(config, printerCount, printlayout15);
    }
    //==========================销售单==========================end

    //==========================打印赊单==========================start
    public void printDbsq(StoreAndHeadInfoData data, PrintDbsqEvent event) {
        UserAppConfigData config = data.userAppConfigEntity;
        int printerCount = event.printerNum;
        // A zero count falls back to printNumSz. Before printing, orders are grouped per buyer, so
        // the text and the template list one line per buyer.
        if (printerCount == 0) printerCount = config.printNumSz;
        if (printerCount > 0) {
            //汇总用户数据
            List<UserData> userList = new ArrayList<>();
            // Buyers are matched on the long value of their ids, so separate Long objects holding
            // the same number still merge. Example: orders from buyers 7, 9 and 7 give two
            // entries, buyer 7 with orderSQNumSum 2 and buyer 9 with 1. Each order's amount comes
            // from MyJiSuan.jqJian applied to moneyActual and repayAlreadyMoney, and is folded
            // into the buyer's sum with jqJia.
            for (OrderData orderData : event.orderList) {
                boolean b = false;
                // Each buyer enters userList once, so at most one entry matches, and the flag
                // decides whether a new entry is created.
                for (UserData userData : userList) {
                    if (userData.id.longValue() == orderData.buyerUserId.longValue()) {
                        b = true;
                        userData.orderSQNumSum += 1;
                        userData.orderSQMoneyActualSum = MyJiSuan.jqJia(userData.orderSQMoneyActualSum, MyJiSuan.jqJian(orderData.moneyActual, orderData.repayAlreadyMoney));
                    }
                }
                if (!b) {
                    UserData userData = new UserData();
                    userData.id = orderData.buyerUserId;
                    userData.username = orderData.buyerUsername;
                    userData.orderSQNumSum = 1L;
                    userData.orderSQMoneyActualSum = MyJiSuan.jqJian(orderData.moneyActual, orderData.repayAlreadyMoney);
                    userList.add(userData);
                }
            }
            // The grouped list, in order of each buyer's first appearance, replaces
            // event.userList. The text builders and printlayout14 read it afterwards.
            event.userList = userList;
            printFeiE(printerCount, FeiEPrinterUtil.getPrintDbsq(data, event), data.userAppConfigEntity);
            //思普瑞特打印
            if (config.printSprtEnable) {
                PrinterInstance mPrinter = PrinterInstance.mPrinter;
                if (mPrinter == null) {
                    Toast.makeText(mContext, "思普瑞特打印机未连接", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < printerCount; i++) {
                        //打印
                        SprtPrinterUtil.printDbsq(data, event);
                    }
                }
            }
            printlayout14.setData(data, event);
            printBitmapShangMi(config, printerCount, printlayout14);
        } else {
            Toast.makeText(mContext, "打印赊欠张数未配置", Toast.LENGTH_SHORT).show();
        }
    }
    //==========================打印赊单==========================end

    //==========================打印已还记录==========================start
    public void printDblssqhk(StoreAndHeadInfoData data, PrintDblssqhkEvent event) {
        UserAppConfigData config = data.userAppConfigEntity;
        int printerCount = event.printerNum;
        if (printerCount == 0) printerCount = config.printNumSz;
        if (printerCount > 0) {
            //汇总用户数据
            List<UserData> userList = new ArrayList<>();
            // Same grouping as printDbsq, keyed on orderBuyerUserId. Repayments are counted in
            // orderLssqhkNumSum, and repayRealityMoney is folded in with jqJia; a buyer's first
            // repayment seeds the sum directly.
            for (RepayOrderData repayOrderData : event.repayOrderList) {
                boolean b = false;
                for (UserData userData : userList) {
                    if (userData.id.longValue() == repayOrderData.orderBuyerUserId.longValue()) {
                        b = true;
                        userData.orderLssqhkNumSum += 1;
                        userData.orderLssqhkMoneyActualSum = MyJiSuan.jqJia(userData.orderLssqhkMoneyActualSum, repayOrderData.repayRealityMoney);
                    }
                }
                if (!b) {
                    UserData userData = new UserData();
                    userData.id = repayOrderData.orderBuyerUserId;
                    userData.username = repayOrderData.orderBuyerUserName;
                    userData.orderLssqhkNumSum = 1L;
                    userData.orderLssqhkMoneyActualSum = repayOrderData.repayRealityMoney;
                    userList.add(userData);
                }
            }
            // Replaced before the remote text, the PrinterInstance text and printlayout16 read it.
            event.userList = userList;
            printFeiE(printerCount, FeiEPrinterUtil.getPrintDblssqhk(data, event), data.userAppConfigEntity);
            //思普瑞特打印
            if (config.printSprtEnable) {
                PrinterInstance mPrinter = PrinterInstance.mPrinter;
                if (mPrinter == null) {
                    Toast.makeText(mContext, "思普瑞特打印机未连接", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < printerCount; i++) {
                        //打印
                        SprtPrinterUtil.printDblssqhk(data, event);
                    }
                }
            }
            printlayout16.setData(data, event);
            printBitmapShangMi(config, printerCount, printlayout16);
        } else {
            Toast.makeText(mContext, "打印赊欠张数未配置", Toast.LENGTH_SHORT).show();
        }
    }

    //==========================打印已还记录==========================end

    /**
     * 商米打印
     */
    private void printBitmapShangMi(final UserAppConfigData userAppConfigEntity, final int printerCount, final ScrollView scrollView) {
        // Posted with a 1 ms delay, so the capture runs in a later message on mHandler's thread,
        // after the caller's setData has returned. The bitmap then goes only to the PrinterUtils
        // path, and only when printShangmiEnable is set.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = getBitmapByView(userAppConfigEntity, scrollView);
                if (bitmap == null) {
                    Toast.makeText(mContext, "获取打印内容失败", Toast.LENGTH_SHORT).show();
                } else {
                    if (userAppConfigEntity.printShangmiEnable) {//是否开启了商米打印
                        printBitmapShangMi(mContext, printerCount, bitmap);
                    }
                }
            }
        }, 1);
    }

    /**
     * 商米打印机和思普瑞特打印机一起打印
     *
     * @param userAppConfigEntity
     * @param printerNum
     * @param scrollView
     */
    private void printBitmapShangMiAndSprt(final UserAppConfigData userAppConfigEntity, final int printerNum, final ScrollView scrollView) {
        // Called only from handleMessage when printType is 1. One captured bitmap is printed
        // printerNum times on each enabled bitmap printer.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = getBitmapByView(userAppConfigEntity, scrollView);
                if (bitmap != null) {
                    if (userAppConfigEntity.printShangmiEnable) {//是否开启了商米打印
                        printBitmapShangMi(mContext, printerNum, bitmap);
                    }
                    if (userAppConfigEntity.printSprtEnable) {
                        printBitmapSPRT(mContext, printerNum, bitmap);
                    }
                } else {
                    Toast.makeText(mContext, "获取打印内容失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, 1);
    }

    /**
     * 商米打印
     *
     * @param context
     * @param printNum    打印张数
     * @param printBitmap
     */
    private void printBitmapShangMi(Context context, int printNum, Bitmap printBitmap) {
        // printerBefore gates the whole job: when it returns false, no copy prints and a toast is
        // shown. Each copy is a separate printerBitmap call with the same bitmap.
        if (PrinterUtils.printerBefore(context)) {
            for (int i = 0; i < printNum; i++) {
                PrinterUtils.printerBitmap(printBitmap);
            }
        } else {
            Toast.makeText(context, "商米打印机未连接", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 思普瑞特打印
     *
     * @param context
     * @param printNum    打印张数
     * @param printBitmap
     */
    private void printBitmapSPRT(Context context, int printNum, Bitmap printBitmap) {
        // No connection means a toast and no copies.
        PrinterInstance mPrinter = PrinterInstance.mPrinter;
        if (mPrinter == null) {
            Toast.makeText(context, "思普瑞特打印机未连接", Toast.LENGTH_SHORT).show();
        } else {
            // paperWidth is a static field of the printer library, so this value stays for every
            // later user of PrinterConstants. A bitmap wider than 576 pixels is scaled before
            // printing, while narrower ones print as captured. Each copy prints the image and then
            // cuts the paper.
            PrinterConstants.paperWidth = 576;//设置纸张宽度为576
            if (printBitmap.getWidth() > PrinterConstants.paperWidth) {
                //缩放图片 为了适配纸张的大小
                printBitmap = Utils.zoomImage(printBitmap, PrinterConstants.paperWidth, 0);
            }
            for (int i = 0; i < printNum; i++) {
                mPrinter.printImage(printBitmap, PrinterConstants.PAlign.NONE, 0, false);
                mPrinter.cutPaper(65, 50);
            }
        }
    }

    /**
     * 获取打印窗口的Bitmap并设置是否显示
     *
     * @param data       商户配置
     * @param scrollView 打印窗口
     * @return
     */
    public Bitmap getBitmapByView(UserAppConfigData data, ScrollView scrollView) {
        // A null config skips the font change and captures with whatever fonts the template
        // already has. The font is applied before measuring, so the measured size reflects it.
        if (data != null) {
            Typeface typeface;
            // Config values that getByType maps to neither Typeface1 nor Typeface2 fall through to
            // the default font. Typeface2 loads a font file from the app's assets.
            switch (TypefaceType.getByType(data.printTypeface)) {
                case Typeface1:
                    typeface = Typeface.DEFAULT;
                    break;
                case Typeface2:
                    typeface = TypefaceUtil.createTypeface(mContext, "fonts/FZFSJW.ttf");
                    break;
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }
            TypefaceUtil.replaceFont(scrollView, typeface);
        }
        // UNSPECIFIED in both directions lets the view take the full size its content asks for
        // rather than the screen's. A long slip is therefore drawn whole instead of being cut at
        // the visible area.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        scrollView.measure(w, h);
        int height = scrollView.getMeasuredHeight();
        int width = scrollView.getMeasuredWidth();

        // layout gives the view its measured bounds, so getWidth and getHeight below match them
        // and draw paints all the content from the origin. RGB_565 uses 2 bytes per pixel: a 576
        // by 2000 template needs 2,304,000 bytes.
        scrollView.layout(0, 0, width, height);
        Bitmap bmp = Bitmap.createBitmap(scrollView.getWidth(), scrollView.getHeight(),
                Bitmap.Config.RGB_565);
        // Tags the bitmap with the screen density, the density at which the view's dimensions were
        // resolved.
        bmp.setDensity(mContext.getResources().getDisplayMetrics().densityDpi);
        Canvas canvas = new Canvas(bmp);
        scrollView.draw(canvas);
        // The template is made visible only when Api.showPrintLayout is set; otherwise its
        // visibility stays as it was.
        if (Api.showPrintLayout) scrollView.setVisibility(VISIBLE);
        return bmp;
    }

    /**
     * 飞鹅打印
     *
     * @param printerNum 打印张数
     * @param content    打印内容
     * @param config     用户打印配置
     */
    private void printFeiE(final int printerNum, final String content, final UserAppConfigData config) {
        // A null or empty feieList means no remote printer, and the method returns silently. Every
        // other entry is checked on its own. Disabled entries are skipped quietly, and entries
        // missing the user, key or device number raise a toast and are skipped. Each remaining
        // entry gets one request. Example: three entries, one disabled and one without a key, give
        // one request and one toast.
        if (config.feieList == null || config.feieList.size() == 0) {
            return;
        }
        for (UserAppConfigFeieData feie : config.feieList) {
            if (!feie.isEnable){
                continue;
            }
            if (TextUtils.isEmpty(feie.feieUser)) {
                Toast.makeText(mContext, "飞鹅账号未配置", Toast.LENGTH_SHORT).show();
                continue;
            }
            if (TextUtils.isEmpty(feie.feieUkey)) {
                Toast.makeText(mContext, "飞鹅UKEY未配置", Toast.LENGTH_SHORT).show();
                continue;
            }
            if (TextUtils.isEmpty(feie.feieSn)) {
                Toast.makeText(mContext, "飞鹅设备编号未配置", Toast.LENGTH_SHORT).show();
                continue;
            }
            // Seconds since the epoch, so 1234567890123 ms becomes "1234567890". The signature and
            // the request both use this one value, so they always agree.
            String stime = String.valueOf(System.currentTimeMillis() / 1000);
            // The signature is the SHA-1 digest of user, key and stime joined in that order,
            // written as 40 lowercase hex characters.
            String sig = new String(Hex.encodeHex(DigestUtils.sha1(feie.feieUser + feie.feieUkey + stime)));//SHA1算签名
            HttpParams params = new HttpParams();
            params.put("user", feie.feieUser);//飞鹅账号
            params.put("stime", stime);//timestamp，当前时间戳，即从1970年1月1日0点0 分0 秒到现在的秒数
            params.put("sig", sig);//signature，签名，通过sha1(USER+UKEY+STIME)生成
            params.put("apiname", "Open_printMsg");//apiname，API接口名称
            params.put("sn", feie.feieSn);//sn，飞鹅云打印机编号
            params.put("content", content);//content，打印内容
            // All copies go in this one request through times, rather than one request per copy.
            params.put("times", printerNum);//times 打印联数
            MyOkGo.post(params, FeiEPrinterUtil.URL, false, mContext, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    // A body that fails to parse to an object leaves bean null, and the print
                    // is then reported as failed.
                    BaseFeiEPrintResult bean = null;
                    try {
                        bean = MySingleCase.getGson().fromJson(body, BaseFeiEPrintResult.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (bean == null) {
                        Toast.makeText(mContext, "飞鹅打印失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // ret 0 counts as success; any other value shows the msg text returned by the
                    // server.
                    if (bean.ret == 0) {//成功
                        Toast.makeText(mContext, "飞鹅打印成功", Toast.LENGTH_SHORT).show();
                    } else {//提交数据失败
                        Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                // Transport failures are left to the base callback, and no toast is shown from
                // here.
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        }
    }
}
