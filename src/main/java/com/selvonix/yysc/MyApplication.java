/*
 * Sets up the application process once, at startup. onCreate stores the Application in a static
 * context and points the HTTP and WebSocket layers at a server taken from system properties. It
 * then configures the UI library, the OkGo HTTP client and the default pull-to-refresh views, and
 * seeds default column-visibility lists into shared preferences. Finally it binds the printer
 * helper and starts the iFlytek speech engine only when the stored is_first_open flag is false.
 * Every step runs before any activity is created, so later screens find these globals already
 * configured.
 */
package com.selvonix.yysc;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.iflytek.cloud.SpeechUtility;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.XUI;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.ZdyzdData;
import com.selvonix.yysc.utils.AppSharePreferenceMgr;
import com.selvonix.yysc.utils.mishangprint.SunmiPrintHelper;
import com.selvonix.yysc.utils.xunfei.SpeedXunFei;
import com.selvonix.yysc.websocket.WebSocketManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApplication extends Application
{
    /**
     * Concatenated after "appid=" to form the parameter string passed to
     * SpeechUtility.createUtility.
     */
    public static String XUNFEI_APPID = "YOUR_XUNFEI_APPID";
    /**
     * Shared-preference keys under which the seeding methods below store their JSON column lists;
     * whatever reads the lists back must use the same keys.
     */
    public static String SP_SELLER_DDMX = "sp_seller_ddmx0";
    public static String ZDYZD_DBXSMX = "zdyzd_dbxsmx";
    public static String SP_SELLERZYDZD = "sp_seller_zdyzd";


    /**
     * Assigned first thing in onCreate, so code reached from the init steps below can already read
     * it; it holds the Application, not an Activity.
     */
    public static  Context mContext;

    @Override
    public void onCreate()
    {
        super.onCreate();
        mContext = this;
        // Runs right after mContext is set and before every other step, so the endpoints are fixed
        // before anything later can issue a request.
        initEnvType();

        initXUI();
        initOkGo();
        initRefresh();
        initData();

        initShangMiPrint();

        // The default true means that on a fresh install, with no stored flag, speech is not
        // initialised here.
        boolean isFirstOpen = (boolean) AppSharePreferenceMgr.get(this,"is_first_open",true);
        if (!isFirstOpen) {
            initXunFei();
        }
    }

    private void initEnvType(){
        // The system properties yysc.server and yysc.ws.server (host:port) point the app at another backend.
        String server = System.getProperty("yysc.server", Api.IP_PORT_PROD);
        Api.setRequestUrl(server);
        WebSocketManager.setWsServerUrl(System.getProperty("yysc.ws.server", server));
    }



    public void initXunFei() {
        SpeechUtility.createUtility(this, "appid=" + XUNFEI_APPID);
        SpeedXunFei.initSpeedIat(this);
        SpeedXunFei.initSpeedTts(this);
    }

    private void initXUI() {
        XUI.init(this); //初始化UI框架
    }

    //初始化网络框架
    private void initOkGo() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);

        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        //通过OkHttpClient.Builder配置client
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //添加拦截器
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Attached only when the ApplicationInfo debuggable flag is set, read at run time, so
            // non-debuggable installs never log request and response bodies.
            builder.addInterceptor(loggingInterceptor);
        }
        //设置所有超时时间
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        // Each of read, write and connect waits up to 60000 ms, that is 60 s, before failing.
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);

        // The builder must be fully configured before build(); OkGo keeps the built client, and a
        // retry count of 0 means a failed request is reported once rather than repeated.
        OkGo.getInstance()
                .init(this)
                .setOkHttpClient(builder.build())
                .setRetryCount(0);
    }



    //初始化刷新框架
    private void initRefresh() {
        // These creators are static defaults applied to every SmartRefreshLayout created
        // afterwards, which is why this runs in onCreate before any layout is inflated.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setHeaderHeight(50f);

            return new MaterialHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            // setDrawableSize returns the footer itself, so the chained result is the view the
            // layout receives.
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    //默认存储数据
    private void initData() {
        //销售端的自定义字段名和需要显示的字段
        initSellerZDYZDData();
        //销售端订单明细项目和需要显示的字段  --订单0
        initSellerDDMXData();
        // Three independent seedings; their order does not matter, since each reads and writes
        // only its own key.
        initZdyzdDbxsmx();
    }

    //销售端的自定义字段名和需要显示的字段
    private void initSellerZDYZDData(){
        String sellerZyd = (String) AppSharePreferenceMgr.get(this, SP_SELLERZYDZD, "");
        // TextUtils.isEmpty covers both a missing value and an empty string, so defaults are
        // written only once. A list saved later under this key survives restarts, and editing the
        // defaults here has no effect on installs that already stored one.
        if(TextUtils.isEmpty(sellerZyd)) {
            List<ZdyzdData> zdyzdDatas = new ArrayList<>();
            ZdyzdData zdyzdData;

            zdyzdData = new ZdyzdData(1, "序号", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(2, "品名", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(3, "规格", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(4, "销售方式", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(5, "状态", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(6, "已售", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(7, "剩余", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(8, "售价", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(9, "均价", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(10, "货款", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(11, "货款零差", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(12, "附加费用", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(13, "合计", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(14, "报损", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(15, "明细", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(16, "创建时间", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(17, "打印", true);
            zdyzdDatas.add(zdyzdData);

            // Stored as a JSON array of 17 entries with ids 1 to 17 in list order, every one
            // initially visible.
            AppSharePreferenceMgr.put(this, SP_SELLERZYDZD, MySingleCase.getGson().toJson(zdyzdDatas));
        }
    }


    private void initSellerDDMXData(){
        String sellerDDMX = (String) AppSharePreferenceMgr.get(this, SP_SELLER_DDMX, "");
        if(TextUtils.isEmpty(sellerDDMX)) {
            List<ZdyzdData> zdyzdDatas = new ArrayList<>();
            ZdyzdData zdyzdData;

            zdyzdData = new ZdyzdData(1, "我的单号", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(2, "商品单号", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(3, "买家单号", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(4, "买家名称", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(5, "商品名称", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(6, "重量", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(7, "件数", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(8, "价格", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(9, "附加费", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(10, "货款", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(11, "货款零差", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(12, "合计", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(13, "状态", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(14, "下单时间", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(15, "付款时间", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(16, "操作人", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(17, "操作", true);
            zdyzdDatas.add(zdyzdData);

            AppSharePreferenceMgr.put(this, SP_SELLER_DDMX, MySingleCase.getGson().toJson(zdyzdDatas));
        }
    }

    private void initZdyzdDbxsmx() {
        String sellerDBXS = (String) AppSharePreferenceMgr.get(this, ZDYZD_DBXSMX, "");
        // Same guard as the other seeders: existing JSON under ZDYZD_DBXSMX is left untouched.
        if(TextUtils.isEmpty(sellerDBXS)) {
            List<ZdyzdData> zdyzdDatas = new ArrayList<>();
            ZdyzdData zdyzdData;

            zdyzdData = new ZdyzdData(1, "我的单号", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(2, "商品单号", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(3, "买家单号", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(4, "买家名称", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(5, "商品名称", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(6, "重量", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(7, "件数", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(8, "价格", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(9, "附加费", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(10, "货款", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(11, "货款零差", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(12, "合计", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(13, "状态", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(14, "下单时间", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(15, "付款时间", true);
            zdyzdDatas.add(zdyzdData);

            zdyzdData = new ZdyzdData(16, "操作人", true);
            zdyzdDatas.add(zdyzdData);

            // The only difference from the list under SP_SELLER_DDMX is that entry 17 is 备注
            // (remark) here and 操作 (action) there; the first 16 entries match.
            zdyzdData = new ZdyzdData(17, "备注", true);
            zdyzdDatas.add(zdyzdData);

            AppSharePreferenceMgr.put(this, ZDYZD_DBXSMX, MySingleCase.getGson().toJson(zdyzdDatas));
        }
    }

    /**初始化商米打印*/
    private void initShangMiPrint(){
        // getInstance returns a shared helper, and the Application context passed here is not tied
        // to any one screen's lifecycle.
        SunmiPrintHelper.getInstance().initSunmiPrinterService(this);
    }

}
