/*
 * Runs the app's main screen: a seven-tab fragment host plus a hub for printing, sharing, scale
 * readings and printer connections. Tab clicks go through myClick to a choice method that resets
 * the selectors and calls changeTab, which shows or adds the fragment at a fixed index of
 * fragmentList. Print and share requests arrive as EventBus events. Most handlers fetch the store
 * header from the server before handing data to printLayout or the share utilities. A shared
 * Handler turns Bluetooth scale bytes into weight events that come back here, and turns printer
 * connection codes into sticky events. USB and bonding receivers open printer connections.
 * initView must fill fragmentList and create the Bluetooth objects before any tab switch or scale
 * click can work.
 */
package com.selvonix.yysc.activity;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.OkLogger;
import com.printer.sdk.PrinterInstance;
import com.printer.sdk.usb.USBPort;
import com.mitator.cameralibrary.service.SFCameraService;
import com.mitator.serversdk.api.SFAiFreshServerManager;
import com.mitator.serversdk.api.SFAiFreshServiceListener;
import com.mitator.serversdk.bean.SFResultInfo;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.AiIdentifySfBean;
import com.selvonix.yysc.bean.BuyerExpendCountBean;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.OrderPrintSQBean;
import com.selvonix.yysc.bean.OrderSaleBean;
import com.selvonix.yysc.bean.PrintRepayDetailBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.SellerBatchNoBean;
import com.selvonix.yysc.bean.StoreAndHeadInfoBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.bluetooth.BlueToothInfo;
import com.selvonix.yysc.bluetooth.BlueToothListDialog;
import com.selvonix.yysc.bluetooth.BluetoothChatService;
import com.selvonix.yysc.dialog.OrderListDialog;
import com.selvonix.yysc.dialog.OrderShareChoiceDialog;
import com.selvonix.yysc.dialog.TipsDialog;
import com.selvonix.yysc.dto.QueryBatchNoDTO;
import com.selvonix.yysc.enums.BlueToothDeviceType;
import com.selvonix.yysc.enums.TbUserType;
import com.selvonix.yysc.eventbus.AccountBookDataPrintEvent;
import com.selvonix.yysc.eventbus.BlueToothWeightEvent;
import com.selvonix.yysc.eventbus.BuyerOrderXGEvent;
import com.selvonix.yysc.eventbus.OrderDataEvent;
import com.selvonix.yysc.eventbus.OrderDataPrintEvent;
import com.selvonix.yysc.eventbus.PrintDbdkXsmxHzEvent;
import com.selvonix.yysc.eventbus.PrintDblssqhkEvent;
import com.selvonix.yysc.eventbus.PrintDbsqEvent;
import com.selvonix.yysc.eventbus.PrintOrderDataEvent;
import com.selvonix.yysc.eventbus.PrintOrderEvent;
import com.selvonix.yysc.eventbus.PrintOrderSaleEvent;
import com.selvonix.yysc.eventbus.PrintRepayDetailEvent;
import com.selvonix.yysc.eventbus.PrintSQBuyerEvent;
import com.selvonix.yysc.eventbus.ProductDetailPrintEvent;
import com.selvonix.yysc.eventbus.SPRTPrinterEvent;
import com.selvonix.yysc.eventbus.SQPrintOrderDetailEvent;
import com.selvonix.yysc.eventbus.SQPrintOrderEvent;
import com.selvonix.yysc.eventbus.SellerBatchNoDataEvent;
import com.selvonix.yysc.eventbus.SellerBatchNoDataPrintEvent;
import com.selvonix.yysc.eventbus.SpeechContentEvent;
import com.selvonix.yysc.eventbus.UserDataEvent;
import com.selvonix.yysc.eventbus.WXShareBatchEvent;
import com.selvonix.yysc.eventbus.WXShareBatchProductEvent;
import com.selvonix.yysc.eventbus.WXShareBuyerExpentCountEvent;
import com.selvonix.yysc.eventbus.WXShareOrderEvent;
import com.selvonix.yysc.fragment.BaseFragment;
import com.selvonix.yysc.fragment.BuyZXMainFragment;
import com.selvonix.yysc.fragment.GHGLFragment;
import com.selvonix.yysc.fragment.GRZXFragment;
import com.selvonix.yysc.fragment.SJZLFragment;
import com.selvonix.yysc.fragment.SJZXMainFragment;
import com.selvonix.yysc.fragment.SPLBFragment;
import com.selvonix.yysc.fragment.SellZXFragment;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.UIUtils;
import com.selvonix.yysc.utils.xunfei.SpeedXunFei;
import com.selvonix.yysc.view.PrintLayout;
import com.selvonix.yysc.view.ShareLayout;
import com.selvonix.yysc.wxapi.WeChatShareUtils;
import com.selvonix.yysc.wxapi.WeChatShareUtils1;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * These fields are not private because the generated view binder assigns them directly. They
     * stay null until that binding has run.
     */
    TextView main_title_layout;
    LinearLayout main_dzc_layout;
    TextView main_dzc_tv;
    TextView main_yysc;
    TextView main_yysc_username;
    TextView main_yysc_juese;
    LinearLayout main_order_syd_layout;
    TextView main_order_syd;
    View main_splb_select;
    View main_mjzx_select;
    View main_mjzx1_select;
    View main_ghgl_select;
    View main_sjzx_select;
    RelativeLayout main_sjzl;
    View main_sjzl_select;
    View main_grzx_select;
    /**
     * Shared renderer for every print path below. Each handler passes it the store header together
     * with its own event data.
     */
    PrintLayout printLayout;
    ShareLayout sharelayout;

    //商品列表Fragment
    private SPLBFragment splbFragment = null;
    //店主出售下级进货Fragment
    private SellZXFragment sellzxFragment = null;
    //店主买下级出售进货Fragment
    private BuyZXMainFragment buyZXMainFragment = null;
    //个户管理Fragment
    private GHGLFragment ghglFragment = null;
    //商家中心的Fragment
    private SJZXMainFragment sjzxMainFragment = null;
    //商家资料Fragment
    private SJZLFragment sjzlFragment = null;
    //个人中心Fragment
    private GRZXFragment grzxFragment = null;

    //当前正在浏览Fragment的编号
    private int currentIndex = 0;
    //当前正在浏览的Fragment
    private BaseFragment mCurrentFrgment;
    //Fragment 队列
    private List<BaseFragment> fragmentList;

    //上一单数据
    private OrderBean.OrderData orderDataSYD = null;

    //订单记录列表Dialog
    private OrderListDialog orderListDialog;

    //订单微信/朋友圈分享选择Dialog
    private OrderShareChoiceDialog orderShareChoiceDialog;

    //微信分享工具类
    private WeChatShareUtils weChatShareUtils;

    //微信分享工具类
    private WeChatShareUtils1 weChatShareUtils1;

    /**
     * Order matters here. fragmentList is filled before choiceSplb, because changeTab indexes it.
     * initBle creates blueToothListDialog and mChatService, which the scale and tare clicks use
     * later.
     */
    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        weChatShareUtils = WeChatShareUtils.getInstance(this);
        weChatShareUtils1 = WeChatShareUtils1.getInstance(this);
        orderListDialog = new OrderListDialog(this);
        orderShareChoiceDialog = new OrderShareChoiceDialog(this);
        // Voice wake-up is set up only when the stored setting enables it.
        if (MySingleCase.getSpeechWakeupXunfeiEnable(this)) {
            SpeedXunFei.initSpeedIvw(this);
        }

        // Insertion order fixes the indexes 0–6 that the choice methods pass to changeTab.
        // Reordering these adds without updating those calls would open the wrong fragment.
        fragmentList = new ArrayList<>();
        splbFragment = new SPLBFragment();
        fragmentList.add(splbFragment);
        sellzxFragment = new SellZXFragment();
        fragmentList.add(sellzxFragment);
        buyZXMainFragment = new BuyZXMainFragment();
        fragmentList.add(buyZXMainFragment);
        ghglFragment = new GHGLFragment();
        fragmentList.add(ghglFragment);
        sjzxMainFragment = new SJZXMainFragment();
        fragmentList.add(sjzxMainFragment);
        sjzlFragment = new SJZLFragment();
        fragmentList.add(sjzlFragment);
        grzxFragment = new GRZXFragment();
        fragmentList.add(grzxFragment);

        // The request is asynchronous, so orderDataSYD stays null, and the reprint click does
        // nothing, until the response arrives.
        getSYDData();

        choiceSplb();

        showUserData();

        initBle();

        // initUsb registers a receiver and also tries to connect a printer that is already plugged
        // in.
        initUsb();

        // Looks up this device's AI service settings and starts that service if the server returns
        // any.
        getByDeviceUniqueCode();
    }

    /**
     * Every click bound by the view binder ends here. The view id alone picks the action, and ids
     * without a case are ignored.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.main_splb:
                //商品列表
                choiceSplb();
                break;
            case R.id.main_mjzx:
                //买家中心
                choiceMjzx();
                break;
            case R.id.main_mjzx1:
                //卖家中心
                choiceMjzx1();
                break;
            case R.id.main_ghgl:
                //个户管理
                choiceGhgl();
                break;
            case R.id.main_sjzx:
                //商家中心
                choiceSjzx();
                break;
            case R.id.main_sjzl:
                //商家资料
                choiceSjzl();
                break;
            case R.id.main_grzx:
                //个人中心
                choiceGrzx();
                break;
            case R.id.main_order_syd_detail:
                //打开订单列表
                orderListDialog.showDialog();
                break;
            case R.id.main_order_syd:
                //打印
                if (orderDataSYD != null) {
                    PrintOrderDataEvent printOrderDataEvent = new PrintOrderDataEvent();
                    printOrderDataEvent.orderData = orderDataSYD;
                    printOrderDataEvent.printerNum = 1;
                    onMessageEvent(printOrderDataEvent);
                }
                break;
            case R.id.main_dzc_layout:
                //连接电子秤
                blueToothListDialog.showDialog(BlueToothDeviceType.TYPE1.getType());
                break;
            case R.id.main_dzc_qupi:
                //去皮
                mChatService.write("T", this);
                break;
        }
    }

    /**
     * 选择商品列表
     */
    private void choiceSplb() {
        // Each choice method follows the same steps. Clear all selectors, show this tab's selector
        // and title, and hide the scale weight row so the title shows again. Then switch to that
        // tab's fragment index.
        initSelect();
        main_splb_select.setVisibility(View.VISIBLE);
        main_title_layout.setText(getString(R.string.main_splb));
        main_title_layout.setVisibility(View.VISIBLE);
        main_dzc_layout.setVisibility(View.GONE);
        changeTab(0);
    }

    /**
     * 选择买家中心
     */
    private void choiceMjzx() {
        initSelect();
        main_mjzx_select.setVisibility(View.VISIBLE);
        main_title_layout.setText(getString(R.string.main_mjzx));
        main_title_layout.setVisibility(View.VISIBLE);
        main_dzc_layout.setVisibility(View.GONE);
        changeTab(1);
    }

    /**
     * 选择卖家中心
     */
    private void choiceMjzx1() {
        initSelect();
        main_mjzx1_select.setVisibility(View.VISIBLE);
        main_title_layout.setText(getString(R.string.main_mjzx1));
        main_title_layout.setVisibility(View.VISIBLE);
        main_dzc_layout.setVisibility(View.GONE);
        changeTab(2);
    }

    /**
     * 选择个户管理
     */
    private void choiceGhgl() {
        initSelect();
        main_ghgl_select.setVisibility(View.VISIBLE);
        main_title_layout.setText(getString(R.string.main_ghgl));
        main_title_layout.setVisibility(View.VISIBLE);
        main_dzc_layout.setVisibility(View.GONE);
        changeTab(3);
    }

    /**
     * 选择商家中心
     */
    private void choiceSjzx() {
        initSelect();
        main_sjzx_select.setVisibility(View.VISIBLE);
        main_title_layout.setText(getString(R.string.main_sjzx));
        main_title_layout.setVisibility(View.VISIBLE);
        main_dzc_layout.setVisibility(View.GONE);
        changeTab(4);
    }

    /**
     * 选择商家资料
     */
    private void choiceSjzl() {
        initSelect();
        main_sjzl_select.setVisibility(View.VISIBLE);
        main_title_layout.setText(getString(R.string.main_sjzl));
        main_title_layout.setVisibility(View.VISIBLE);
        main_dzc_layout.setVisibility(View.GONE);
        changeTab(5);
    }

    /**
     * 选择个人中心
     */
    private void choiceGrzx() {
        initSelect();
        main_grzx_select.setVisibility(View.VISIBLE);
        main_title_layout.setText(getString(R.string.main_grzx));
        main_title_layout.setVisibility(View.VISIBLE);
        main_dzc_layout.setVisibility(View.GONE);
        changeTab(6);
    }

    /**
     * 切换Fragment
     *
     * @param index 当前选择的Fragment位置
     */
    private void changeTab(int index) {
        // Switches to the fragment at the given index. When no current fragment is known yet, such
        // as on first launch or after the activity is recreated, it hides any fragment the
        // FragmentManager restored under a class-name tag so old ones do not overlap. It prefers a
        // restored instance found by tag over the fresh one in fragmentList. Example: on first
        // launch changeTab(0) finds no tag and adds splbFragment. changeTab(3) then hides it and
        // adds ghglFragment. A later changeTab(0) finds the SPLB tag and only shows it.
        this.currentIndex = index;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BaseFragment toFragment;
        if (mCurrentFrgment != null) {
            transaction.hide(mCurrentFrgment);
        } else {
            for (BaseFragment fragment : fragmentList) {
                // Tags are class names, so each fragment class can be hosted at most once. A
                // second list entry of the same class would be resolved to the first by tag.
                Fragment restored = fragmentManager.findFragmentByTag(fragment.getClass().getName());
                if (restored != null) {
                    transaction.hide(restored);
                }
            }
        }
        toFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(fragmentList.get(currentIndex).getClass().getName());
        if (toFragment == null) {
            toFragment = fragmentList.get(index);
        }
        mCurrentFrgment = toFragment;
        // A fragment already added is only shown, which keeps its state between tab switches.
        // Adding it again under the same tag would create a duplicate.
        if (!toFragment.isAdded()) {
            transaction.add(R.id.main_fragment, toFragment, toFragment.getClass().getName());
        } else {
            transaction.show(toFragment);
        }
        // commit is asynchronous. The switch takes effect when the FragmentManager runs the
        // transaction, not when this method returns.
        transaction.commit();
    }

    /**
     * Hides all seven selector indicators so the caller can show exactly one.
     */
    private void initSelect() {
        main_splb_select.setVisibility(View.GONE);
        main_mjzx_select.setVisibility(View.GONE);
        main_mjzx1_select.setVisibility(View.GONE);
        main_ghgl_select.setVisibility(View.GONE);
        main_sjzx_select.setVisibility(View.GONE);
        main_sjzl_select.setVisibility(View.GONE);
        main_grzx_select.setVisibility(View.GONE);
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (splbFragment != null) {
            transaction.hide(splbFragment);
        }
        if (sellzxFragment != null) {
            transaction.hide(sellzxFragment);
        }
        if (buyZXMainFragment != null) {
            transaction.hide(buyZXMainFragment);
        }
        if (ghglFragment != null) {
            transaction.hide(ghglFragment);
        }
        if (sjzxMainFragment != null) {
            transaction.hide(sjzxMainFragment);
        }
        if (sjzlFragment != null) {
            transaction.hide(sjzlFragment);
        }
        if (grzxFragment != null) {
            transaction.hide(grzxFragment);
        }
    }

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first back
     * press always toasts.
     */
    private long firstTime = 0;

    //800毫秒内连续按两次返回键退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long secondTime = System.currentTimeMillis();
                // Example: presses at 1000 ms and 1500 ms are 500 ms apart, which is not over 800,
                // so the screen exits. Presses at 1000 ms and 2000 ms only toast again and move
                // firstTime to 2000.
                if (secondTime - firstTime > 800) {                                         //如果两次按键时间间隔大于800毫秒，则不退出
                    Toast.makeText(MainActivity.this, "再按一次退出登录", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;//更新firstTime
                } else {                                                    //两次按键小于800毫秒时，退出
                    // The screen finishes with RESULT_OK, which gives whoever started it a result
                    // it can read.
                    setResult(RESULT_OK);
                    finish();
                }
                // Returning true consumes the back key, so the default handler never finishes the
                // screen on the first press.
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserDataEvent event) {//修改用户资料成功后调用
        // Rereads the stored login info, so the header and the main_sjzl tab visibility follow the
        // latest profile.
        showUserData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderDataEvent event) {//订单保存成功后调用
        // Reloads the last order, so the label and the reprint button reflect the order just
        // saved.
        getSYDData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BuyerOrderXGEvent event) {//修改、删除购买溯源成功后调用
        // Jumps back to the first tab after such changes.
        choiceSplb();
    }

    /**
     * Fills the header from the saved login info. The main_sjzl tab is shown only to TYPE1 users,
     * and is hidden for every other type.
     */
    private void showUserData() {
        UserBean.UserData loginInfo = MySingleCase.getLoginInfo(this);
        main_yysc.setText(loginInfo.storeName);
        main_yysc_username.setText(loginInfo.username);
        main_yysc_juese.setText(TbUserType.getStrByType(loginInfo.type));
        if (loginInfo.type == TbUserType.TYPE1.getType()) {
            main_sjzl.setVisibility(View.VISIBLE);
        } else {
            main_sjzl.setVisibility(View.GONE);
        }
    }

    @Override
    public int bindContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void doBusiness(Context context) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subscriptions are live only between onStart and onStop. Non-sticky events posted while
        // the screen is stopped never reach these handlers.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获得上一单
     */
    private void getSYDData() {
        // Fetches the last order and builds the label from the buyer name, the number of entries
        // in orderCarList and moneyActual. When data is null, the label is cleared and the reprint
        // guard stays closed.
        MyOkGo.post(null, Api.ORDER_GETSYDINFO, this, new JsonCallback<OrderBean>(this, false, OrderBean.class) {
            @Override
            public void onJsonSuccess(OrderBean orderBean, Response response) {
                orderDataSYD = orderBean.data;
                if (orderDataSYD != null) {
                    main_order_syd.setText("上一单：" + orderDataSYD.buyerUsername + "   " + orderDataSYD.orderCarList.size() + "个商品   应付" + orderDataSYD.moneyActual + "元");
                } else {
                    main_order_syd.setText("");
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BlueToothWeightEvent event) {
        // The sign character is joined to the number before parsing. Example: symbol "-" and
        // netWeight "1.25" give -1.25. With skinWeight "0", as the Handler always sends,
        // realWeight is -1.25 before rounding by MyJiSuan.zhuanhuan.
        double netWeight = Double.valueOf(event.symbol + event.netWeight);
        double skinWeight = Double.valueOf(event.skinWeight);
        double realWeight = netWeight - skinWeight;
        realWeight = MyJiSuan.zhuanhuan(realWeight, 2, 4);
        String unit = "";
        // Only "kg" and "g" get a display unit. Any other unit shows the number with no suffix.
        if (event.unit.equals("kg")) {
            unit = "公斤";
        } else if (event.unit.equals("g")) {
            unit = "克";
        }
        // The weight row replaces the title until the next tab choice hides it again.
        main_title_layout.setVisibility(View.GONE);
        main_dzc_layout.setVisibility(View.VISIBLE);
        main_dzc_tv.setText("电子称重量：" + realWeight + unit);
    }


    /*************************** 打印操作 *******************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PrintOrderEvent printOrderEvent) {
        HttpParams params = new HttpParams();
        params.put("orderId", printOrderEvent.orderId);
        // Loads the full order by id, then reuses the PrintOrderDataEvent path by calling it
        // directly, keeping the requested copy count.
        MyOkGo.get(params, Api.ORDER_getOneById, false, this, new JsonCallback<OrderBean>(this, true, OrderBean.class) {
            @Override
            public void onJsonSuccess(OrderBean orderBean, Response response) {
                PrintOrderDataEvent printOrderDataEvent = new PrintOrderDataEvent();
                printOrderDataEvent.orderData = orderBean.data;
                printOrderDataEvent.printerNum = printOrderEvent.printerNum;
                onMessageEvent(printOrderDataEvent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PrintOrderDataEvent event) {
        OrderBean.OrderData orderData = event.orderData;
        // Checks before any network call, so an order with no entries shows a toast and sends no
        // request.
        if (orderData.orderCarList == null || orderData.orderCarList.size() == 0) {
            Toast.makeText(this, "列表数据不存在，无法打印", Toast.LENGTH_SHORT).show();
            return;
        }

        MyOkGo.post(new HttpParams(), Api.GETSTOREANDHEADINFO, true, this, new JsonCallback<StoreAndHeadInfoBean>(this, true, StoreAndHeadInfoBean.class) {
            @Override
            public void onJsonSuccess(StoreAndHeadInfoBean storeAndHeadInfoBean, Response response) {
                //复制一份订单用于打印，去掉已删除的车次
                OrderBean.OrderData printOrderData = MySingleCase.getGson().fromJson(MySingleCase.getGson().toJson(orderData), OrderBean.OrderData.class);
                List<OrderCarBean.OrderCarData> printOrderCarList = new ArrayList<>();
                for (OrderCarBean.OrderCarData orderCarData : printOrderData.orderCarList) {
                    if (!orderCarData.isDelete) {
                        printOrderCarList.add(orderCarData);
                    }
                }
                printOrderData.orderCarList.clear();
                printOrderData.orderCarList.addAll(printOrderCarList);

                printLayout.printOrderData(storeAndHeadInfoBean.data, printOrderData, event.printerNum);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderDataPrintEvent event) {//修改了车次信息后打印使用
        if (event.data.orderCarList == null || event.data.orderCarList.size() == 0) {
            Toast.makeText(this, "列表数据不存在，无法打印", Toast.LENGTH_SHORT).show();
            return;
        }

        MyOkGo.post(new HttpParams(), Api.GETSTOREANDHEADINFO, true, this, new JsonCallback<StoreAndHeadInfoBean>(this, true, StoreAndHeadInfoBean.class) {
            @Override
            public void onJsonSuccess(StoreAndHeadInfoBean storeAndHeadInfoBean, Response response) {
                //复制一份对象用于打印
                OrderDataPrintEvent printEvent = MySingleCase.getGson().fromJson(MySingleCase.getGson().toJson(event), OrderDataPrintEvent.class);
                //清空车次信息中已经删除的
                List<OrderCarBean.OrderCarData> orderCarList = new ArrayList<>();
                for (OrderCarBean.OrderCarData orderCarData : printEvent.data.orderCarList) {
                    if (!orderCarData.isDelete) {
                        orderCarList.add(orderCarData);
                    }
                }
                printEvent.data.orderCarList.clear();
                printEvent.data.orderCarList.addAll(orderCarList);

                printLayout.printOrderData(storeAndHeadInfoBean.data, printEvent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SellerBatchNoDataEvent event) {
        SellerBatchNoBean.SellerBatchNoData sellerBatchNoData = event.sellerBatchNoData;
        // Prints nothing and shows a toast when the batch has no products. Otherwise it prints
        // only after the store header arrives.
        if (sellerBatchNoData.productList == null || sellerBatchNoData.productList.size() == 0) {
            Toast.makeText(this, "列表数据不存在，无法打印", Toast.LENGTH_SHORT).show();
            return;
        }

        MyOkGo.post(new HttpParams(), Api.GETSTOREANDHEADINFO, true, this, new JsonCallback<StoreAndHeadInfoBean>(this, true, StoreAndHeadInfoBean.class) {
            @Override
            public void onJsonSuccess(StoreAndHeadInfoBean storeAndHeadInfoBean, Response response) {
                printLayout.printSellerBatchNoData(storeAndHeadInfoBean.data, event);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SellerBatchNoDataPrintEvent event) {//查询打印会用到
        // Same guard as the batch print, but it sends the event to the detail layout used by the
        // query pages.
        if (event.sellerBatchNoData.productList == null || event.sellerBatchNoData.productList.size() == 0) {
            Toast.makeText(this, "列表数据不存在，无法打印", Toast.LENGTH_SHORT).show();
            return;
        }

        MyOkGo.post(new HttpParams(), Api.GETSTOREANDHEADINFO, true, this, new JsonCallback<StoreAndHeadInfoBean>(this, true, StoreAndHeadInfoBean.class) {
            @Override
            public void onJsonSuccess(StoreAndHeadInfoBean storeAndHeadInfoBean, Response response) {
                printLayout.printSellerBatchNoDataDetail(storeAndHeadInfoBean.data, event);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProductDetailPrintEvent event) {
        // Needs at least one entry in orderCarDataList before it fetches the header and prints.
        if (event.orderCarDataList == null || event.orderCarDataList.size() == 0) {
            Toast.makeText(this, "列表数据不存在，无法打印", Toast.LENGTH_SHORT).show();
            return;
        }

        MyOkGo.post(new HttpParams(), Api.GETSTOREANDHEADINFO, true, this, new JsonCallback<StoreAndHeadInfoBean>(this, true, StoreAndHeadInfoBean.class) {
            @Override
            public void onJsonSuccess(StoreAndHeadInfoBean storeAndHeadInfoBean, Response response) {
                printLayout.printProductDetail(storeAndHeadInfoBean.data, event);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountBookDataPrintEvent event) {//历史账单页面打印使用
        // Only a null accountBookData is rejected here; its contents are not checked.
        if (event.accountBookData == null) {
            Toast.makeText(this, "历史账单数据不存在，无法打印", Toast.LENGTH_SHORT).show();
            return;
        }

        MyOkGo.post(new HttpParams(), Api.GETSTOREANDHEADINFO, true, this, new JsonCallback<StoreAndHeadInfoBean>(this, true, StoreAndHeadInfoBean.class) {
            @Override
            public void onJsonSuccess(StoreAndHeadInfoBean storeAndHeadInfoBean, Response response) {
                printLayout.printAccountBookData(storeAndHeadInfoBean.data, event);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXShareOrderEvent wxShareOrderEvent) {//单个订单微信分享，制作分享数据
        HttpParams params = new HttpParams();
        params.put("orderId", wxShareOrderEvent.orderId);
        // Two chained requests: the order first, then the store header, and only then the share
        // choice dialog with both results. A failure at either step means no dialog.
        MyOkGo.get(params, Api.ORDER_getOneById, false, this, new JsonCallback<OrderBean>(this, false, OrderBean.class) {
            @Override
            public void onJsonSuccess(OrderBean orderBean, Response response) {
                MyOkGo.post(new HttpParams(), Api.GETSTOREANDHEADINFO, true, MainActivity.this, new JsonCallback<StoreAndHeadInfoBean>(MainActivity.this, false, StoreAndHeadInfoBean.class) {
                    @Override
                    public void onJsonSuccess(StoreAndHeadInfoBean storeAndHeadInfoBean, Response response) {
                        orderShareChoiceDialog.showDialog(orderBean.data, weChatShareUtils, sharelayout, printLayout, storeAndHeadInfoBean.data);
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXShareBuyerExpentCountEvent wxShareBuyerExpentCountEvent) {
        BuyerExpendCountBean.BuyerExpendCountData buyerExpendCountData = wxShareBuyerExpentCountEvent.countData;
        String title = buyerExpendCountData.buyerName + "的账单-" + buyerExpendCountData.storeName + "配送";
        String url = "";
        String jpegUrl = "";
        Bitmap thumbBmp = null;
        // expendType 1 shares with payment_state=0 and expendType 2 with payment_state=2, each
        // with its own thumbnail. Any other value leaves url empty and thumbBmp null but still
        // calls shareMiniProgram.
        if (wxShareBuyerExpentCountEvent.expendType == 1) {
            url = "pages/write/write?buyer_user_id=" + buyerExpendCountData.buyerId + "&storeId=" + buyerExpendCountData.storeId + "&payment_state=0";
            thumbBmp = sharelayout.getShareLayout1Bitmap(buyerExpendCountData);
        } else if (wxShareBuyerExpentCountEvent.expendType == 2) {
            url = "pages/write/write?buyer_user_id=" + buyerExpendCountData.buyerId + "&storeId=" + buyerExpendCountData.storeId + "&payment_state=2";
            thumbBmp = sharelayout.getShareLayout2Bitmap(buyerExpendCountData);
        }
        weChatShareUtils.shareMiniProgram(url, title, thumbBmp, jpegUrl, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXShareBatchEvent wxShareBatchEvent) {
        QueryBatchNoDTO queryBatchNoDTO = wxShareBatchEvent.queryBatchNoDTO;
        SellerBatchNoBean.SellerBatchNoData sellerBatchNoData = wxShareBatchEvent.sellerBatchNoData;
        String title = sellerBatchNoData.sellerUsername + "的第" + sellerBatchNoData.batchNo + "批次销售单";
        // Null or empty filters become empty values, so the path never contains the text "null".
        // Example: a null accountBookId yields "&accountBookId=" followed directly by
        // "&createUserId=".
        String url = "pages/share/batchSalesRecords?url=" + Api.BASE_SSL + "&batchId=" + sellerBatchNoData.id + "&accountBookId=" + (queryBatchNoDTO.accountBookId == null ? "" : queryBatchNoDTO.accountBookId) + "&createUserId=" + (queryBatchNoDTO.createUserId == null ? "" : queryBatchNoDTO.createUserId) + "&startDate=" + (TextUtils.isEmpty(queryBatchNoDTO.startDate) ? "" : queryBatchNoDTO.startDate) + "&endDate=" + (TextUtils.isEmpty(queryBatchNoDTO.endDate) ? "" : queryBatchNoDTO.endDate);
        Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_pici);
        weChatShareUtils1.shareMiniProgram(url, title, thumbBmp, "", 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXShareBatchProductEvent wxShareBatchProductEvent) {
        QueryBatchNoDTO queryBatchNoDTO = wxShareBatchProductEvent.queryBatchNoDTO;
        SellerBatchNoBean.SellerBatchNoData sellerBatchNoData = wxShareBatchProductEvent.sellerBatchNoData;
        List<SPLBProductBean.SPLBProductData> productList = sellerBatchNoData.productList;
        // sellerBatchNoDataPosition indexes productList for the title and is also sent as the
        // position parameter. It must be within the list, or the title lookup throws before
        // anything is shared.
        String title = sellerBatchNoData.sellerUsername + "第" + sellerBatchNoData.batchNo + "批次" + productList.get(wxShareBatchProductEvent.sellerBatchNoDataPosition).name + "的单品销售单";
        String url = "pages/share/prductSalesRecords?url=" + Api.BASE_SSL + "&batchId=" + sellerBatchNoData.id + "&position=" + wxShareBatchProductEvent.sellerBatchNoDataPosition + "&accountBookId=" + (queryBatchNoDTO.accountBookId == null ? "" : queryBatchNoDTO.accountBookId) + "&createUserId=" + (queryBatchNoDTO.createUserId == null ? "" : queryBatchNoDTO.createUserId) + "&startDate=" + (TextUtils.isEmpty(queryBatchNoDTO.startDate) ? "" : queryBatchNoDTO.startDate) + "&endDate=" + (TextUtils.isEmpty(queryBatchNoDTO.endDate) ? "" : queryBatchNoDTO.endDate);
        Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_product);
        weChatShareUtils1.shareMiniProgram(url, title, thumbBmp, "", 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SQPrintOrderEvent sqPrintOrderEvent) {//赊欠页面打印订单记录
        // The query DTO is sent as the JSON request body. The response's orderList decides between
        // a "no orders" toast and printing the summary.
        MyOkGo.post(MySingleCase.getGson().toJson(sqPrintOrderEvent.queryOrderDTO), Api.ORDER_getPrintSQDZD, true, this, new JsonCallback<OrderPrintSQBean>(this, true, OrderPrintSQBean.class) {
            @Override
            public void onJsonSuccess(OrderPrintSQBean orderPrintSQBean, Response response) {
                if (orderPrintSQBean.data.orderList == null || orderPrintSQBean.data.orderList.size() == 0) {
                    Toast.makeText(MainActivity.this, "无赊欠订单", Toast.LENGTH_SHORT).show();
                } else {
                    printLayout.printSQOrder(orderPrintSQBean.data, sqPrintOrderEvent);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SQPrintOrderDetailEvent sqPrintOrderDetailEvent) {//赊欠页面打印明细
        // Uses the same query and endpoint as the summary print, but hands the result to the
        // detail layout.
        MyOkGo.post(MySingleCase.getGson().toJson(sqPrintOrderDetailEvent.queryOrderDTO), Api.ORDER_getPrintSQDZD, true, this, new JsonCallback<OrderPrintSQBean>(this, true, OrderPrintSQBean.class) {
            @Override
            public void onJsonSuccess(OrderPrintSQBean orderPrintSQBean, Response response) {
                if (orderPrintSQBean.data.orderList == null || orderPrintSQBean.data.orderList.size() == 0) {
                    Toast.makeText(MainActivity.this, "无赊欠订单", Toast.LENGTH_SHORT).show();
                } else {
                    printLayout.printSQOrderDetail(orderPrintSQBean.data, sqPrintOrderDetailEvent);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PrintRepayDetailEvent event) {//还款明细打印
        HttpParams params = new HttpParams();
        params.put("repayId", event.repayId);
        // The repayment detail comes from the server by repayId. No store header is fetched for
        // this print.
        MyOkGo.post(params, Api.repay_getPrintRepayDetail, true, this, new JsonCallback<PrintRepayDetailBean>(this, true, PrintRepayDetailBean.class) {
            @Override
            public void onJsonSuccess(PrintRepayDetailBean printRepayDetailBean, Response response) {
                printLayout.printRepayDetail(printRepayDetailBean.data, event);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PrintDbdkXsmxHzEvent event) {//打印销售明细汇总
        // An empty product list is rejected before the header request is sent.
        if (event.productList == null || event.productList.size() == 0) {
            Toast.makeText(this, "无商品记录，无法打印", Toast.LENGTH_SHORT).show();
            return;
        }

        MyOkGo.post(new HttpParams(), Api.GETSTOREANDHEADINFO, true, this, new JsonCallback<StoreAndHeadInfoBean>(this, true, StoreAndHeadInfoBean.class) {
            @Override
            public void onJsonSuccess(StoreAndHeadInfoBean storeAndHeadInfoBean, Response response) {
                // Grouping and attaching entries mutate products, so the work is done on a Gson
                // copy and the event's own product objects stay unchanged.
                PrintDbdkXsmxHzEvent printEvent = MySingleCase.getGson().fromJson(MySingleCase.getGson().toJson(event), PrintDbdkXsmxHzEvent.class);
                List<OrderCarBean.OrderCarData> orderCarList = printEvent.orderCarList;
                //把产品按卖家和批次合并
                List<PrintDbdkXsmxHzEvent.XshzdData> xshzdDataList = new ArrayList<>();
                // Groups products by the pair of sellerUserId and batchNo, keeping first-seen
                // order. Example: A(s1,b1), B(s1,b1), C(s1,b2) give two groups, [A,B] and [C]. A
                // new group is created only when no match is found, so each pair appears once.
                for (SPLBProductBean.SPLBProductData product : printEvent.productList) {
                    boolean findSeller = false;
                    for (PrintDbdkXsmxHzEvent.XshzdData seller : xshzdDataList) {
                        if (seller.sellerId.equals(product.sellerUserId) && seller.batchNo.equals(product.batchNo)) {
                            findSeller = true;
                            seller.productList.add(product);
                        }
                    }
                    if (!findSeller) {
                        PrintDbdkXsmxHzEvent.XshzdData xshzdData = new PrintDbdkXsmxHzEvent.XshzdData();
                        xshzdData.sellerId = product.sellerUserId;
                        xshzdData.sellerName = product.sellerName;
                        xshzdData.batchNo = product.batchNo;
                        xshzdData.productList = new ArrayList<>();
                        xshzdData.productList.add(product);
                        xshzdDataList.add(xshzdData);
                    }
                }
                //设置车次数据到卖家商品中
                if (orderCarList != null && orderCarList.size() > 0) {
                    for (PrintDbdkXsmxHzEvent.XshzdData item : xshzdDataList) {
                        for (SPLBProductBean.SPLBProductData product : item.productList) {
                            // An existing orderCarList on the product is kept and extended, not
                            // replaced.
                            if (product.orderCarList == null) {
                                product.orderCarList = new ArrayList<>();
                            }
                            for (OrderCarBean.OrderCarData orderCar : orderCarList) {
                                if (orderCar.productId.equals(product.id)) {
                                    product.orderCarList.add(orderCar);
                                }
                            }
                        }
                    }
                }
                printEvent.xshzdDataList = xshzdDataList;
                printLayout.printDbdkXsmxHz(storeAndHeadInfoBean.data, printEvent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PrintSQBuyerEvent event) {//打印赊账买家列表
        MyOkGo.post(new HttpParams(), Api.GETSTOREANDHEADINFO, true, this, new JsonCallback<StoreAndHeadInfoBean>(this, true, StoreAndHeadInfoBean.class) {
            @Override
            public void onJsonSuccess(StoreAndHeadInfoBean storeAndHeadInfoBean, Response response) {
                printLayout.printSQBuyerList(storeAndHeadInfoBean.data, event);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PrintDbsqEvent event) {//待办授权页面打印
        MyOkGo.post(new HttpParams(), Api.GETSTOREANDHEADINFO, true, this, new JsonCallback<StoreAndHeadInfoBean>(this, true, StoreAndHeadInfoBean.class) {
            @Override
            public void onJsonSuccess(StoreAndHeadInfoBean storeAndHeadInfoBean, Response response) {
                printLayout.printDbsq(storeAndHeadInfoBean.data, event);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PrintDblssqhkEvent event) {//待办赊欠付款打印
        MyOkGo.post(new HttpParams(), Api.GETSTOREANDHEADINFO, true, this, new JsonCallback<StoreAndHeadInfoBean>(this, true, StoreAndHeadInfoBean.class) {
            @Override
            public void onJsonSuccess(StoreAndHeadInfoBean storeAndHeadInfoBean, Response response) {
                printLayout.printDblssqhk(storeAndHeadInfoBean.data, event);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PrintOrderSaleEvent event) {//打印销售单详情
        HttpParams params = new HttpParams();
        params.put("orderSaleId", event.orderSaleId);
        // Saved because inside the callback "this" is the callback object, while the nested
        // request needs the activity.
        MainActivity mContext = this;
        // The sale detail is fetched first, then the store header. Printing happens only when both
        // succeed.
        MyOkGo.post(params, Api.orderSale_getDetailInfo, true, this, new JsonCallback<OrderSaleBean>(this, true, OrderSaleBean.class) {
            @Override
            public void onJsonSuccess(OrderSaleBean orderSaleBean, Response response) {
                MyOkGo.post(new HttpParams(), Api.GETSTOREANDHEADINFO, true, mContext, new JsonCallback<StoreAndHeadInfoBean>(mContext, true, StoreAndHeadInfoBean.class) {
                    @Override
                    public void onJsonSuccess(StoreAndHeadInfoBean storeAndHeadInfoBean, Response response) {
                        printLayout.printOrderSale(storeAndHeadInfoBean.data, orderSaleBean.data);
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpeechContentEvent speechContentEvent) {//语音播放，先检查和获取RECORD_AUDIO权限
        // Speaks right away if RECORD_AUDIO is granted. Otherwise an explanation dialog comes
        // first, and the permission is requested only after the user confirms.
        if (XXPermissions.isGranted(this, Permission.RECORD_AUDIO)) {
            speakStr(speechContentEvent.speechMsg);
        } else {
            UIUtils.showTip(this, "提示", "语音播报需要音频权限，下一步将继续请求权限", "下一步", "取消", new TipsDialog.OnSubmit() {
                @Override
                public void onClick() {
                    XXPermissions.with(MainActivity.this).permission(Permission.RECORD_AUDIO).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            speakStr(speechContentEvent.speechMsg);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // A permanent denial sends the user to the app's permission settings,
                            // because asking again would not show a system prompt.
                            if (never) {
                                Toast.makeText(MainActivity.this, "被永久拒绝授权，请手动授予权限", Toast.LENGTH_SHORT).show();
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(MainActivity.this, permissions);
                            } else {
                                Toast.makeText(MainActivity.this, "获取权限失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        }
    }

    /*************************** 蓝牙相关操作 *******************************/
    // Debugging
    protected static final String TAG = "MainActivity";
    // Message types sent from the BluetoothChatService Handler
    public static final int MESSAGE_STATE_CHANGE = 1;
    /**
     * Message what codes shared with BluetoothChatService. They must match the values that service
     * sends, or mHandler will ignore its messages.
     */
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    // Key names received from the BluetoothChatService Handler
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";
    public BluetoothAdapter mBluetoothAdapter;
    /**
     * Public so other code can open the device list. It is created in initBle, so it is null until
     * initView has run.
     */
    public BlueToothListDialog blueToothListDialog;
    private BluetoothChatService mChatService;

    /**
     * Creates the Bluetooth adapter, the device list dialog and the scale connection, all
     * reporting through mHandler. The item callback picks the device's role from the type the list
     * was opened with; types other than TYPE1 and TYPE3 are ignored.
     */
    private void initBle() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        blueToothListDialog = new BlueToothListDialog(this, mBluetoothAdapter);
        mChatService = new BluetoothChatService(this, mHandler);
        blueToothListDialog.setOnItemClick(new BlueToothListDialog.OnItemClick() {
            @Override
            public void onItemClick(BlueToothInfo blueToothInfo, int type) {
                switch (BlueToothDeviceType.getByType(type)) {
                    case TYPE1:
                        // Attempt the connection to the scale
                        mChatService.connect(blueToothInfo.bluetoothDevice);
                        break;
                    case TYPE3:
                        // The device is stored before bonding starts, because boundDeviceReceiver
                        // ignores bond changes for any other device.
                        nowConnectDevice = blueToothInfo.bluetoothDevice;
                        sprtPrinter = PrinterInstance.getPrinterInstance(blueToothInfo.bluetoothDevice, mHandler);
                        if (blueToothInfo.bluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE) {
                            // 未配对时先配对，配对成功后由boundDeviceReceiver打开连接
                            IntentFilter intent = new IntentFilter();
                            intent.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                            registerReceiver(boundDeviceReceiver, intent);
                            try {
                                Method method = BluetoothDevice.class.getMethod("createBond");
                                Boolean returnValue = (Boolean) method.invoke(blueToothInfo.bluetoothDevice);
                                returnValue.booleanValue();
                            } catch (Exception e) {
                            }
                        } else {
                            // An already bonded printer is opened off the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    sprtPrinter.openConnection();
                                }
                            }).start();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so messages are
     * handled on the main thread and may touch views and show toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    // Connection states arrive in arg1. 3, 2, and 1 or 0 each show the toast
                    // written for them, and any other value shows nothing.
                    switch (msg.arg1) {
                        case 3:
                            toast("已连接蓝牙");
                            break;
                        case 2:
                            toast("正在连接中");
                            break;
                        case 1:
                        case 0:
                            toast("没有连接");
                            break;
                    }
                    break;
                case MESSAGE_READ:
                    byte[] readBuf = (byte[]) msg.obj;
                    // construct a string from the valid bytes in the buffer
                    String readMessage = null;
                    try {
                        // Only the first arg1 bytes of the buffer are valid, and they are decoded
                        // as GBK.
                        readMessage = new String(readBuf, 0, msg.arg1, "GBK");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        readMessage = "";
                    }
                    OkLogger.e("接收到：" + readMessage);
                    try {
                        BlueToothWeightEvent weightEvent = new BlueToothWeightEvent();
                        // The frame layout is fixed. Character 0 is the sign, characters 1–8 hold
                        // the weight padded with spaces, and characters 9–10 hold the unit.
                        // Example: "+  12.345kg" gives symbol "+", netWeight "12.345" and unit
                        // "kg". A frame shorter than 11 characters throws, is swallowed, and posts
                        // no event.
                        weightEvent.symbol = readMessage.substring(0, 1);
                        weightEvent.netWeight = readMessage.substring(1, 9).replaceAll(" ", "");
                        weightEvent.skinWeight = "0";
                        weightEvent.unit = readMessage.substring(9, 11);
                        // Posting through EventBus delivers the reading to this activity's weight
                        // handler on the main thread, but only while the activity is registered.
                        EventBus.getDefault().post(weightEvent);
                    } catch (Exception e) {

                    }
                    break;
                case MESSAGE_DEVICE_NAME:
                    // show the connected device's name
                    String mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                    toast("连接到：" + mConnectedDeviceName);
                    break;
                case MESSAGE_TOAST:
                    MainActivity.this.toast(msg.getData().getString(TOAST));
                    break;

                case 101:
                    // Printer connection codes 101–104 each post a sticky SPRTPrinterEvent, so a
                    // subscriber registering later still gets the latest state. Only 101 reports
                    // isConnected true and carries sprtUSBDevice and nowConnectDevice; either may
                    // be null depending on how the printer was reached.
                    SPRTPrinterEvent mEvent = new SPRTPrinterEvent();
                    mEvent.isConnected = true;
                    mEvent.mUSBDevice = sprtUSBDevice;
                    mEvent.mBluetoothDevice = nowConnectDevice;
                    EventBus.getDefault().postSticky(mEvent);
                    Toast.makeText(MainActivity.this, "思普瑞特打印机连接成功", Toast.LENGTH_SHORT).show();
                    break;

                case 102:
                    SPRTPrinterEvent sprtPrinterEvent = new SPRTPrinterEvent();
                    sprtPrinterEvent.isConnected = false;
                    EventBus.getDefault().postSticky(sprtPrinterEvent);
                    Toast.makeText(MainActivity.this, "思普瑞特打印机连接失败", Toast.LENGTH_SHORT).show();
                    break;

                case 103:
                    SPRTPrinterEvent mEvent1 = new SPRTPrinterEvent();
                    mEvent1.isConnected = false;
                    EventBus.getDefault().postSticky(mEvent1);
                    Toast.makeText(MainActivity.this, "思普瑞特打印机连接关闭", Toast.LENGTH_SHORT).show();
                    break;

                case 104:
                    SPRTPrinterEvent mEvent2 = new SPRTPrinterEvent();
                    mEvent2.isConnected = false;
                    EventBus.getDefault().postSticky(mEvent2);
                    Toast.makeText(MainActivity.this, "没有可连接的设备", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };



    /*************************** USB相关操作 *******************************/
    private BroadcastReceiver mUsbAttachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.w("fdh", "receiver action: " + action);
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                Toast.makeText(MainActivity.this, "USB设备已接入", Toast.LENGTH_SHORT).show();
                // Any attached USB device triggers a new scan, and the scan keeps only printers.
                usbAutoConnect();
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                Toast.makeText(MainActivity.this, "USB设备已拔出", Toast.LENGTH_SHORT).show();
                UsbDevice detachedDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // A detach acts only for the printer currently in use. Other devices are ignored
                // after the toast.
                if (sprtUSBDevice == null || !sprtUSBDevice.equals(detachedDevice)) {
                    return;
                }
                sprtUSBDevice = null;
                // The printer instance is closed and cleared, and a sticky disconnected event is
                // posted, so pages reading the printer state see it is gone.
                if (PrinterInstance.mPrinter != null) {
                    PrinterInstance.mPrinter.closeConnection();
                    PrinterInstance.mPrinter = null;
                }
                SPRTPrinterEvent sprtPrinterEvent = new SPRTPrinterEvent();
                sprtPrinterEvent.isConnected = false;
                EventBus.getDefault().postSticky(sprtPrinterEvent);
            }
        }
    };

    /**
     * The USB printer chosen by usbAutoConnect. It is null when none is attached or after it is
     * unplugged.
     */
    private UsbDevice sprtUSBDevice = null;
    private PrinterInstance sprtPrinter = null;

    private void initUsb() {
        IntentFilter intent = new IntentFilter();
        intent.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        intent.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        registerReceiver(mUsbAttachReceiver, intent);
        usbAutoConnect();
    }

    /**
     * Collects the attached USB devices that USBPort recognises as printers and uses the first
     * one. When no printer is found it returns quietly, without a failure event.
     */
    private void usbAutoConnect() {
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        List<UsbDevice> adapterList = new ArrayList<UsbDevice>();
        Iterator<UsbDevice> iterator = deviceList.values().iterator();
        while (iterator.hasNext()) {
            UsbDevice device = iterator.next();
            if (USBPort.isUsbPrinter(device)) {
                adapterList.add(device);
            }
        }

        if (adapterList.isEmpty()) {
            return;
        }
        sprtUSBDevice = adapterList.get(0);
        if (sprtUSBDevice == null) {
            mHandler.obtainMessage(102).sendToTarget();
            return;
        }
        sprtPrinter = PrinterInstance.getPrinterInstance(this, sprtUSBDevice, mHandler);
        String devName = sprtUSBDevice.getDeviceName();
        int vID = sprtUSBDevice.getVendorId();
        int pID = sprtUSBDevice.getProductId();
        UsbManager mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        boolean mPermissionIntent = mUsbManager.hasPermission(sprtUSBDevice);
        IntentFilter filter;

        // With permission already held, the connection opens on the calling thread. Otherwise
        // mUsbReceiver is registered, and the permission dialog's result arrives as an
        // ACTION_USB_PERMISSION broadcast.
        if (mPermissionIntent) {
            sprtPrinter.openConnection();
        } else {
            PendingIntent mPermissionIntent2 = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION), 0);
            filter = new IntentFilter(ACTION_USB_PERMISSION);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            registerReceiver(mUsbReceiver, filter);
            mUsbManager.requestPermission(sprtUSBDevice, mPermissionIntent2);
        }
    }

    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    // The receiver unregisters itself on the first permission result, so each
                    // permission request is answered once.
                    MainActivity.this.unregisterReceiver(mUsbReceiver);
                    UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // The connection opens only when permission was granted for the same device
                    // that was requested. Any other result posts code 102, which mHandler turns
                    // into a disconnected event.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) && sprtUSBDevice.equals(device)) {
                        sprtPrinter.openConnection();
                    } else {
                        mHandler.obtainMessage(102).sendToTarget();
                    }
                }
            }
        }
    };
    private static final String ACTION_USB_PERMISSION = "com.android.usb.USB_PERMISSION";

    /**
     * The Bluetooth printer chosen last from the list. It is set only in the TYPE3 branch of the
     * item callback.
     */
    private BluetoothDevice nowConnectDevice;

    private BroadcastReceiver boundDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Bond broadcasts for any device other than nowConnectDevice are ignored.
                if (nowConnectDevice == null) {
                    return;
                }
                if (!nowConnectDevice.equals(device)) {
                    return;
                }
                switch (device.getBondState()) {
                    case BluetoothDevice.BOND_BONDING:
                        Log.i("MainActivity", "蓝牙连接中......");
                        break;
                    // On BONDED the receiver unregisters itself and opens the printer connection
                    // off the main thread. It opens nothing if no printer instance was created.
                    case BluetoothDevice.BOND_BONDED:
                        Log.i("MainActivity", "蓝牙连接成功");
                        unregisterReceiver(boundDeviceReceiver);
                        if (sprtPrinter != null) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    sprtPrinter.openConnection();
                                }
                            }).start();
                        }
                        break;
                    // BOND_NONE after a bond attempt means pairing failed. The receiver is removed
                    // so later bond changes are not handled.
                    case BluetoothDevice.BOND_NONE:
                        Log.i("MainActivity", "执行顺序----4");
                        unregisterReceiver(boundDeviceReceiver);
                        Log.i("MainActivity", "蓝牙连接失败");
                        Toast.makeText(MainActivity.this, "配对失败", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Queries the server with this device's Android ID. Only success starts the AI service, and
     * both failure callbacks are empty, so failures stay silent.
     */
    private void getByDeviceUniqueCode() {
        HttpParams params = new HttpParams();
        params.put("deviceUniqueCode", MySingleCase.getAndroidId(this));
        MyOkGo.get(params, Api.aiIdentifySf_getByDeviceUniqueCode, true, this, new JsonCallback<AiIdentifySfBean>(this, false, AiIdentifySfBean.class) {
            @Override
            public void onJsonSuccess(AiIdentifySfBean aiIdentifySfBean, Response response) {
                initSFAiFreshServer(aiIdentifySfBean.data, false);
            }

            @Override
            public void onJsonFail(AiIdentifySfBean aiIdentifySfBean, Response response) {
            }

            @Override
            public void onFail(String s) {
            }
        });
    }

    /**
     * Null data means no configuration for this device, so nothing starts. The listener is set
     * before connectToService, so onServiceConnect can apply appAuth once the service is bound.
     * The activation page opens only when the flag is true, and the one call here passes false.
     */
    private void initSFAiFreshServer(AiIdentifySfBean.AiIdentifySfData aiIdentifySfData, boolean isStartActivateActivity) {
        if (aiIdentifySfData == null) {
            return;
        }
        SFAiFreshServerManager sfAiFreshServerManager = SFAiFreshServerManager.getInstance(this);
        sfAiFreshServerManager.setAiFreshServiceListener(new SFAiFreshServiceListener() {
            @Override
            public void onServiceConnect() {
                toast("AI识别服务连接成功");
                //连接成功后设置AppAuth
                SFResultInfo result = sfAiFreshServerManager.setAppAuth(aiIdentifySfData.appAuth);
                // A non-zero code marks failure, and its message is shown to the user.
                if (result.code != 0) {
                    toast("设置AppAuth失败:" + result.message);
                }
            }

            @Override
            public void onServiceStop() {
                toast("AI服务停止");
            }
        });
        //连接Server端
        if (!sfAiFreshServerManager.connectToService()) {
            toast("AI识别服务连接失败");
        }
        //启动一个Activity，在该Activity里显示激活页面
        if (isStartActivateActivity) {
            SFResultInfo startActResult = sfAiFreshServerManager.startActivateActivity(aiIdentifySfData.activationCode);
            if (startActResult.code != 0) {
                toast("启动激活页失败:" + startActResult.message);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
        if (mChatService != null) {
            mChatService.stop();
        }
        unregisterReceiver(mUsbAttachReceiver);
        Intent service = new Intent(this, SFCameraService.class);
        stopService(service);
    }

}
