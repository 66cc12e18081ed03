/*
 * Runs the sorting screen: it shows the logged-in user, keeps one page fragment at a time in the
 * fjy_fragment container, and manages a Bluetooth scale and two kinds of label printer. Scale
 * bytes reach mHandler from BluetoothChatService, are parsed into a BlueToothWeightEvent and
 * posted on EventBus, and this activity's own subscriber subtracts the tare and shows the result.
 * USB printers are searched for at start and on each attach broadcast; PrinterInstance reports
 * back through the same mHandler, while PrinterJiaBo reports through callbacks. A
 * FJYBiaoQianPrintEvent fetches label data from the server and prints it with printerJiaBo.
 */
package com.selvonix.yysc.activity;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.utils.CallbackListener;
import com.gprinter.utils.ConnMethod;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.OkLogger;
import com.printer.sdk.PrinterInstance;
import com.printer.sdk.usb.USBPort;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.PrintJiaBoLabelBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.bluetooth.BlueToothListDialog;
import com.selvonix.yysc.bluetooth.BluetoothChatService;
import com.selvonix.yysc.enums.BlueToothDeviceType;
import com.selvonix.yysc.enums.TbUserType;
import com.selvonix.yysc.eventbus.BlueToothWeightEvent;
import com.selvonix.yysc.eventbus.FJYBiaoQianPrintEvent;
import com.selvonix.yysc.eventbus.JiaBoPrintBluetoothConnectEvent;
import com.selvonix.yysc.eventbus.JiaBoPrintConnectEvent;
import com.selvonix.yysc.eventbus.SPRTPrinterEvent;
import com.selvonix.yysc.fragment.FJYGRZXFragment;
import com.selvonix.yysc.fragment.FJYMJFJFragment;
import com.selvonix.yysc.fragment.FJYSPFJFragment;
import com.selvonix.yysc.fragment.FJYXLFJFragment;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.jiabo.PrinterJiaBo;
import com.selvonix.yysc.view.FJYPrintLayout;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分拣员主界面
 */

public class FJYActivity extends BaseActivity {

    /**
     * These fields have package access so the generated FJYActivity$$ViewBinder can assign and
     * clear them. They are null before bind runs and after unbind.
     */
    TextView fjy_yysc;
    TextView fjy_yysc_username;
    TextView fjy_yysc_juese;
    TextView fjy_title_layout;
    RelativeLayout fjy_dzc_layout;
    TextView fjy_dzc_tv;
    EditText fjy_dzc_pizhong_et;
    TextView fjy_dzc_pizhong_unit;
    View fjy_spfj_select;
    View fjy_mjfj_select;
    View fjy_xlfj_select;
    View fjy_grzx_select;
    FJYPrintLayout fjy_printlayout;

    /**
     * Each page selection creates a new instance. These fields keep only the latest one so that
     * hideFragment can remove it in the next transaction.
     */
    private FJYSPFJFragment fjyspfjFragment;
    private FJYMJFJFragment fjymjfjFragment;
    private FJYXLFJFragment fjyxlfjFragment;
    private FJYGRZXFragment fjygrzxFragment;

    /**
     * Holds the time in ms of the last Back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast.
     */
    private long firstTime = 0;

    // Message types sent from the BluetoothChatService Handler
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;

    // Key names received from the BluetoothChatService Handler
    public static final String DEVICE_NAME = "device_name";
    /**
     * DEVICE_NAME and TOAST are the Bundle keys read in the MESSAGE_DEVICE_NAME and MESSAGE_TOAST
     * cases of mHandler.
     */
    public static final String TOAST = "toast";

    /**
     * Both the dialog and mChatService are created in initBle. myClick uses them for the scale
     * area and the tare button, so initBle must have run before those clicks.
     */
    public BlueToothListDialog blueToothListDialog;
    public BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Receives mHandler in initBle and reports connection state, device name, toasts and received
     * bytes through it.
     */
    private BluetoothChatService mChatService;

    //蓝牙及打印机连接消息处理
    private Handler mHandler = new Handler() {

        // The no-argument Handler takes the Looper of the thread that builds the activity, so
        // these cases may show toasts and read views directly.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    //蓝牙连接状态
                    switch (msg.arg1) {
                        // arg1 carries the connection state. 3 and 2 give the connected and
                        // connecting toasts, 1 and 0 the not-connected toast, and any other value
                        // shows nothing.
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
                case MESSAGE_WRITE:
                    break;
                case MESSAGE_READ:
                    // obj is the raw buffer and arg1 the count of valid bytes, so only that prefix
                    // is decoded as GBK. If decoding fails, strBuf stays empty, the substring
                    // calls below throw, and no event is posted.
                    final byte[] readbuff = (byte[]) msg.obj;
                    String strBuf = "";
                    try {
                        strBuf = new String(readbuff, 0, msg.arg1, "GBK");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String charSequence = strBuf;
                    OkLogger.e("接收到：" + charSequence);
                    try {
                        BlueToothWeightEvent blueToothWeightEvent = new BlueToothWeightEvent();
                        // The reply is read as a fixed-width frame: char 0 is the sign, chars 1 to
                        // 8 are the weight with spaces removed, and chars 9 to 10 are the unit.
                        // For example "+  12.345kg" gives symbol "+", netWeight "12.345" and unit
                        // "kg". A reply shorter than 11 characters throws and is dropped by the
                        // outer catch.
                        blueToothWeightEvent.symbol = charSequence.substring(0, 1);
                        blueToothWeightEvent.netWeight = charSequence.substring(1, 9).replaceAll(" ", "");
                        blueToothWeightEvent.skinWeight = "0";
                        blueToothWeightEvent.unit = charSequence.substring(9, 11);
                        try {
                            // The tare is read from the input field each time a reading arrives.
                            // An empty or non-numeric entry keeps "0", and a valid entry such as
                            // 0.5 becomes "0.5".
                            blueToothWeightEvent.skinWeight = Double.valueOf(fjy_dzc_pizhong_et.getText().toString()) + "";
                        } catch (Exception e) {

                        }
                        // The arithmetic and display are left to the BlueToothWeightEvent
                        // subscriber, which only receives the event while the activity is
                        // registered between onStart and onStop.
                        EventBus.getDefault().post(blueToothWeightEvent);
                    } catch (Exception e) {
                    }
                    break;
                case MESSAGE_DEVICE_NAME:
                    String mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                    toast("连接到：" + mConnectedDeviceName);
                    break;
                case MESSAGE_TOAST:
                    toast(msg.getData().getString(TOAST));
                    break;

                //思普瑞特打印机连接状态
                case 101:
                    // The 101 to 104 codes come from the PrinterInstance built in usbAutoConnect
                    // with mHandler. Each post is sticky, so a subscriber that registers later
                    // still gets the latest state. Only 101 marks the printer as connected and
                    // carries mUSBDevice.
                    SPRTPrinterEvent sprtPrinterEvent1 = new SPRTPrinterEvent();
                    sprtPrinterEvent1.isConnected = true;
                    sprtPrinterEvent1.mUSBDevice = mUSBDevice;
                    EventBus.getDefault().postSticky(sprtPrinterEvent1);
                    Toast.makeText(FJYActivity.this,"思普瑞特打印机连接成功",Toast.LENGTH_SHORT).show();
                    break;
                case 102:
                    SPRTPrinterEvent sprtPrinterEvent2 = new SPRTPrinterEvent();
                    sprtPrinterEvent2.isConnected = false;
                    EventBus.getDefault().postSticky(sprtPrinterEvent2);
                    Toast.makeText(FJYActivity.this,"思普瑞特打印机连接失败",Toast.LENGTH_SHORT).show();
                    break;
                case 103:
                    SPRTPrinterEvent sprtPrinterEvent3 = new SPRTPrinterEvent();
                    sprtPrinterEvent3.isConnected = false;
                    EventBus.getDefault().postSticky(sprtPrinterEvent3);
                    Toast.makeText(FJYActivity.this,"思普瑞特打印机连接关闭",Toast.LENGTH_SHORT).show();
                    break;
                case 104:
                    SPRTPrinterEvent sprtPrinterEvent4 = new SPRTPrinterEvent();
                    sprtPrinterEvent4.isConnected = false;
                    EventBus.getDefault().postSticky(sprtPrinterEvent4);
                    Toast.makeText(FJYActivity.this,"没有可连接的设备",Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int bindContentView() {
        return R.layout.activity_fjy;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        //初始化
        showUserData();//显示用户信息
        // initBle must run before any scale or tare click. initUsb registers mUsbAttachReceiver,
        // which onDestroy unregisters.
        initBle();//初始化蓝牙连接
        initUsb();//初始化USB连接
    }

    @Override
    public void doBusiness(Context mContext) {
        // Opens the first page by default so the fragment container is filled once the screen
        // starts.
        choiceSpfj();
    }

    /**
     * This is the single click target for every view the binder wires. The xlfj button only shows
     * a toast and switches no page.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.fjy_spfj:
                choiceSpfj();
                break;
            case R.id.fjy_mjfj:
                choiceMjfj();
                break;
            case R.id.fjy_xlfj:
                Toast.makeText(this,"开发中",Toast.LENGTH_SHORT).show();
                break;
            case R.id.fjy_grzx:
                choiceGrzx();
                break;
            case R.id.fjy_dzc_layout:
                // Opens the device list for the scale type. The item callback set in initBle sends
                // a TYPE1 pick to mChatService.connect.
                blueToothListDialog.showDialog(BlueToothDeviceType.TYPE1.getType());
                break;
            case R.id.fjy_dzc_qupi:
                //去皮
                mChatService.write("T", this);
                break;
        }
    }


    //显示蓝牙秤传回来的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BlueToothWeightEvent event) {
        // The sign and digits are joined before parsing. For example, "-" plus "1.25" gives -1.25,
        // and a tare of 0.5 gives a net of -1.75. The net is rounded half-up to 2 decimals and is
        // the value the label displays.
        double all = Double.valueOf(event.symbol + event.netWeight);
        double pizhong = Double.valueOf(event.skinWeight);
        double jingzhong = all - pizhong;
        // Rounding happens after the subtraction. For example 3.456 minus 0.5 is 2.956, which is
        // shown as 2.96.
        double jingzhongGong = MyJiSuan.zhuanhuan(jingzhong, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        String unit = "";
        // Units other than "kg" or "g" leave unit empty, so the readout shows the number alone.
        if (event.unit.equals("kg")) {//千克
            unit = "公斤";
        } else if (event.unit.equals("g")) {//克
            unit = "克";
        }
        // The scale readout replaces the page title. Any choice method hides it again and restores
        // the title.
        fjy_title_layout.setVisibility(View.GONE);
        fjy_dzc_layout.setVisibility(View.VISIBLE);
        fjy_dzc_tv.setText("电子称重量：" + jingzhongGong + unit);
        fjy_dzc_pizhong_unit.setText(unit);
    }

    //显示用户数据
    private void showUserData() {
        // Relies on login info already being stored. The role text comes from mapping
        // userData.type through TbUserType.
        UserBean.UserData userData = MySingleCase.getLoginInfo(this);
        fjy_yysc.setText(userData.storeName);
        fjy_yysc_username.setText(userData.username);
        fjy_yysc_juese.setText(TbUserType.getStrByType(userData.type));
    }

    //选择spfj页面
    private void choiceSpfj() {
        // Clearing every indicator first leaves only this page's indicator visible after the call.
        initSelect();
        fjy_spfj_select.setVisibility(View.VISIBLE);
        fjy_title_layout.setText(getString(R.string.fjy_spfj));
        fjy_title_layout.setVisibility(View.VISIBLE);
        fjy_dzc_layout.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The old page is removed in the same transaction that adds the new one, so after the
        // commit the container holds only the new page.
        hideFragment(transaction);
        // A new instance on each selection means that returning to a page rebuilds it from
        // scratch.
        fjyspfjFragment = new FJYSPFJFragment();
        transaction.add(R.id.fjy_fragment, fjyspfjFragment);
        transaction.commit();
    }

    //选择mjfj页面
    private void choiceMjfj() {
        initSelect();
        fjy_mjfj_select.setVisibility(View.VISIBLE);
        fjy_title_layout.setText(getString(R.string.fjy_mjfj));
        fjy_title_layout.setVisibility(View.VISIBLE);
        fjy_dzc_layout.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Same order as in choiceSpfj: the old page is removed, then the new one is added, all in
        // one commit.
        hideFragment(transaction);
        fjymjfjFragment = new FJYMJFJFragment();
        transaction.add(R.id.fjy_fragment, fjymjfjFragment);
        transaction.commit();
    }

    //选择xlfj页面
    private void choiceXlfj() {
        initSelect();
        fjy_xlfj_select.setVisibility(View.VISIBLE);
        fjy_title_layout.setText(getString(R.string.fjy_xlfj));
        fjy_title_layout.setVisibility(View.VISIBLE);
        fjy_dzc_layout.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        fjyxlfjFragment = new FJYXLFJFragment();
        transaction.add(R.id.fjy_fragment, fjyxlfjFragment);
        transaction.commit();
    }

    //选择个人中心页面
    private void choiceGrzx() {
        initSelect();
        fjy_grzx_select.setVisibility(View.VISIBLE);
        fjy_title_layout.setText(getString(R.string.fjy_grzx));
        fjy_title_layout.setVisibility(View.VISIBLE);
        fjy_dzc_layout.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        // As with the other pages, the field is overwritten so the next hideFragment call can find
        // and remove this instance.
        fjygrzxFragment = new FJYGRZXFragment();
        transaction.add(R.id.fjy_fragment, fjygrzxFragment);
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        // A page restored with the activity is held by no field, so it is removed by its container.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fjy_fragment) {
                transaction.remove(restored);
            }
        }
        // Each field removes the page last added for its kind by the choice methods, so it covers
        // pages created during this activity's life.
        if (fjyspfjFragment != null) {
            transaction.remove(fjyspfjFragment);
        }
        if (fjymjfjFragment != null) {
            transaction.remove(fjymjfjFragment);
        }
        if (fjyxlfjFragment != null) {
            transaction.remove(fjyxlfjFragment);
        }
        if (fjygrzxFragment != null) {
            transaction.remove(fjygrzxFragment);
        }
    }

    //取消选中所有
    private void initSelect() {
        fjy_spfj_select.setVisibility(View.GONE);
        fjy_mjfj_select.setVisibility(View.GONE);
        fjy_xlfj_select.setVisibility(View.GONE);
        fjy_grzx_select.setVisibility(View.GONE);
    }

    //双击back退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long nowTime = System.currentTimeMillis();
                // Two Back presses within 800 ms finish the activity with RESULT_OK, and a slower
                // second press restarts the window with a new toast. For example, presses at 1000
                // and 1500 exit, while presses at 1000 and 1900 do not.
                if (nowTime - firstTime > 800) {
                    Toast.makeText(FJYActivity.this, "再按一次退出登录", Toast.LENGTH_SHORT).show();
                    firstTime = nowTime;
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
                // Returning true consumes Back, so the default handling never finishes the
                // activity on the first press.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //蓝牙初始化
    private void initBle() {
        // getDefaultAdapter returns null on a device without Bluetooth, which is why onDestroy
        // checks the adapter before using it.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        blueToothListDialog = new BlueToothListDialog(FJYActivity.this, mBluetoothAdapter);
        mChatService = new BluetoothChatService(FJYActivity.this, mHandler);
        // The dialog reports the chosen device together with the type it was opened for. TYPE1
        // goes to the scale service, TYPE2 goes to the Bluetooth label-printer path, and other
        // types do nothing.
        blueToothListDialog.setOnItemClick((clickBlueToothInfo, type) -> {
            BlueToothDeviceType deviceType = BlueToothDeviceType.getByType(type);
            switch (deviceType) {
                case TYPE1://选择的蓝牙秤
                    mChatService.connect(clickBlueToothInfo.bluetoothDevice);
                    break;
                case TYPE2://选择的佳博标签打印机
                    bluetoothConnectJiaBo(clickBlueToothInfo.bluetoothDevice);
                    break;
            }
        });
    }

    //usb初始化
    private void initUsb() {
        // Attach and detach broadcasts trigger reconnects, and usbAutoConnect also runs once now
        // for a printer that is already plugged in.
        IntentFilter usbDeviceStateFilter = new IntentFilter();
        usbDeviceStateFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        usbDeviceStateFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        registerReceiver(mUsbAttachReceiver, usbDeviceStateFilter);
        usbAutoConnect();
    }

    //usb拔插监听
    private BroadcastReceiver mUsbAttachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.w("fdh", "receiver action: " + action);
            // Both printer searches run on every attach, whichever device was plugged in.
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {//USB插进来
                Toast.makeText(FJYActivity.this, "USB设备已接入", Toast.LENGTH_SHORT).show();
                //usb连接
                usbAutoConnect();
                usbAutoConnectJiaBo();
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {// USB拔出去
                Toast.makeText(FJYActivity.this, "USB设备已拔出", Toast.LENGTH_SHORT).show();
                UsbDevice detachedDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // Detaches of any other device are ignored. Only removing the device chosen by
                // usbAutoConnect closes PrinterInstance.mPrinter and posts a sticky disconnected
                // event.
                if (mUSBDevice == null || !mUSBDevice.equals(detachedDevice)) {
                    return;
                }
                mUSBDevice = null;
                //关闭打印机连接
                if (PrinterInstance.mPrinter!=null){
                    PrinterInstance.mPrinter.closeConnection();
                    PrinterInstance.mPrinter = null;
                }
                SPRTPrinterEvent sprtPrinterEvent1 = new SPRTPrinterEvent();
                sprtPrinterEvent1.isConnected = false;
                EventBus.getDefault().postSticky(sprtPrinterEvent1);
            }
        }
    };

    /**
     * 思普瑞特打印机连接
     */

    //打印机申请权限标志
    private static final String ACTION_USB_PERMISSION = "com.android.usb.USB_PERMISSION";
    /**
     * Holds the printer chosen by usbAutoConnect, which is compared against detach and permission
     * broadcasts and carried by the 101 event. myPrinter is the connection built for it.
     */
    private UsbDevice mUSBDevice = null;
    private PrinterInstance myPrinter = null;
    /**
     * Takes the first attached device that USBPort recognises as a printer; with none, it returns
     * and leaves earlier state unchanged. HashMap iteration order is unspecified, so with two
     * printers either may be chosen.
     */
    private void usbAutoConnect() {
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        List<UsbDevice> printerList = new ArrayList<>();
        for (UsbDevice device :
                deviceList.values()) {
            if (USBPort.isUsbPrinter(device)) {
                printerList.add(device);
            }
        }
        if (printerList.isEmpty()) {
            return;
        }
        mUSBDevice = printerList.get(0);
        if (mUSBDevice == null) {

            mHandler.obtainMessage(102).sendToTarget();
            return;
        }
        // The instance reports its connection results to mHandler, which is where codes 101 to 104
        // are handled.
        myPrinter = PrinterInstance.getPrinterInstance(this, mUSBDevice, mHandler);
        mUSBDevice.getDeviceName();
        mUSBDevice.getVendorId();
        mUSBDevice.getProductId();
        UsbManager usbman = (UsbManager) this.getSystemService(USB_SERVICE);

        //如果没权限去获取权限
        if (!usbman.hasPermission(mUSBDevice)) {
            PendingIntent mPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION), 0);
            IntentFilter mFilter = new IntentFilter(ACTION_USB_PERMISSION);
            mFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            mFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            registerReceiver(mUsbReceiver, mFilter);
            usbman.requestPermission(mUSBDevice, mPermissionIntent);
        } else {
            myPrinter.openConnection();
        }
    }

    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    // The receiver unregisters itself on the first permission result, so each
                    // request pairs with one registration.
                    FJYActivity.this.unregisterReceiver(mUsbReceiver);
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // The connection opens only if permission was granted for the same device
                    // chosen earlier. Otherwise code 102 is sent, and mHandler reports failure and
                    // posts a disconnected event.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                            && mUSBDevice.equals(usbDevice)) {
                        myPrinter.openConnection();
                    } else {
                        mHandler.obtainMessage(102).sendToTarget();
                    }
                }
            }
        }
    };


    /**
     * 佳博打印机连接
     */

    private UsbDevice mUSBDeviceJiaBo = null;
    private PrinterJiaBo printerJiaBo = null;

    /**
     * Picks attached devices whose vendor and product id pair is in a fixed list and connects the
     * first match over USB with TSC commands. With no match it shows a toast and returns without
     * changing printerJiaBo.
     */
    private void usbAutoConnectJiaBo() {
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        List<UsbDevice> printerList = new ArrayList<>();
        for (UsbDevice device :
                deviceList.values()) {
            int pid = device.getProductId();
            int vid = device.getVendorId();
            if ((vid == 34918 && pid == 256) || (vid == 1137 && pid == 85)
                    || (vid == 6790 && pid == 30084)
                    || (vid == 26728 && pid == 256)
                    || ((vid == 26728 && pid == 512)
                    || ((vid == 26728 && pid == 256))
                    || ((vid == 26728 && pid == 768)
                    || ((vid == 26728 && pid == 1024))
                    || ((vid == 26728 && pid == 1280))
                    || ((vid == 26728 && pid == 1536)))
            )){
                printerList.add(device);
            }
        }
        if (printerList.isEmpty()) {
            Toast.makeText(this,"佳博标签打印机未连接!",Toast.LENGTH_SHORT).show();
            return;
        }

        mUSBDeviceJiaBo = printerList.get(0);
        PrinterDevices devices = new PrinterDevices.Build()
                .setContext(this)//设置上下文
                .setConnMethod(ConnMethod.USB)//设置连接类型
                .setUsbDevice(mUSBDeviceJiaBo)//ConnMethod为USB连接方式时，设置获取的usb设备
                .setCommand(com.gprinter.utils.Command.TSC)//打印机指令
                .setCallbackListener(new CallbackListener() {//设置回调接口
                    //连接中
                    @Override
                    public void onConnecting() {
                        // These callbacks post non-sticky JiaBoPrintConnectEvent messages, so only
                        // subscribers registered at that moment see the status text.
                        JiaBoPrintConnectEvent jiaBoPrintConnectEvent = new JiaBoPrintConnectEvent();
                        jiaBoPrintConnectEvent.message = "连接中";
                        EventBus.getDefault().post(jiaBoPrintConnectEvent);
                    }
                    //查询打印机状态
                    @Override
                    public void onCheckCommand() {
                        JiaBoPrintConnectEvent jiaBoPrintConnectEvent = new JiaBoPrintConnectEvent();
                        jiaBoPrintConnectEvent.message = "查询中";
                        EventBus.getDefault().post(jiaBoPrintConnectEvent);
                    }
                    //连接成功
                    @Override
                    public void onSuccess(PrinterDevices printerDevices) {
                        toast("佳博标签打印机usb连接成功！");
                        JiaBoPrintConnectEvent jiaBoPrintConnectEvent = new JiaBoPrintConnectEvent();
                        jiaBoPrintConnectEvent.message = "已连接";
                        EventBus.getDefault().post(jiaBoPrintConnectEvent);
                    }
                    //连接失败
                    @Override
                    public void onFailure() {
                        toast("佳博标签打印机连接连接失败！");
                        JiaBoPrintConnectEvent jiaBoPrintConnectEvent = new JiaBoPrintConnectEvent();
                        jiaBoPrintConnectEvent.message = "连接失败";
                        EventBus.getDefault().post(jiaBoPrintConnectEvent);
                    }
                    //打印机连接断开
                    @Override
                    public void onDisconnect() {
                        JiaBoPrintConnectEvent jiaBoPrintConnectEvent = new JiaBoPrintConnectEvent();
                        jiaBoPrintConnectEvent.message = "已断开";
                        EventBus.getDefault().post(jiaBoPrintConnectEvent);
                    }
                    //接受到打印机的返回指令
                    @Override
                    public void onReceive(byte[] data) {
                    }
                }).build();

        // printerJiaBo is set by a USB attach or a Bluetooth connect, and it is what the label print uses.
        printerJiaBo = PrinterJiaBo.getInstance();
        PrinterJiaBo.connect(devices); // 连接打印机

    }

    //蓝牙连接
    public void bluetoothConnectJiaBo(BluetoothDevice device) {

        // Uses the same TSC setup as the USB path, addressed by the device's MAC. Only success and
        // disconnect are reported, as a JiaBoPrintBluetoothConnectEvent whose name is empty on
        // disconnect.
        PrinterDevices devices = new PrinterDevices.Build()
                .setContext(this)
                .setConnMethod(ConnMethod.BLUETOOTH)
                .setMacAddress(device.getAddress())
                .setCommand(com.gprinter.utils.Command.TSC)
                .setCallbackListener(new CallbackListener() {
                    @Override
                    public void onConnecting() {

                    }
                    @Override
                    public void onCheckCommand() {

                    }
                    @Override
                    public void onSuccess(PrinterDevices printerDevices) {
                        toast("佳博标签打印机蓝牙连接成功！");
                        JiaBoPrintBluetoothConnectEvent jiaBoPrintBluetoothConnectEvent = new JiaBoPrintBluetoothConnectEvent();
                        jiaBoPrintBluetoothConnectEvent.bluetoothName = device.getName();
                        EventBus.getDefault().post(jiaBoPrintBluetoothConnectEvent);
                    }
                    @Override
                    public void onFailure() {

                    }
                    @Override
                    public void onDisconnect() {
                        JiaBoPrintBluetoothConnectEvent jiaBoPrintBluetoothConnectEvent = new JiaBoPrintBluetoothConnectEvent();
                        jiaBoPrintBluetoothConnectEvent.bluetoothName = "";
                        EventBus.getDefault().post(jiaBoPrintBluetoothConnectEvent);
                    }
                    @Override
                    public void onReceive(byte[] data) {
                    }
                }).build();
        printerJiaBo = PrinterJiaBo.getInstance();
        PrinterJiaBo.connect(devices); // 连接打印机
    }

    //分拣页面请求打印标签
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FJYBiaoQianPrintEvent fjyBiaoQianPrintEvent){
        // Sends the selected order car IDs as JSON. The returned label data is printed through
        // printerJiaBo, which is null until a JiaBo printer has been connected by USB or Bluetooth.
        MyOkGo.post(MySingleCase.getGson().toJson(fjyBiaoQianPrintEvent.orderCarIds), Api.ORDERCARFJ_GETPRINTBYORDERCARID, true, this, new JsonCallback<PrintJiaBoLabelBean>(this, true, PrintJiaBoLabelBean.class) {
            @Override
            public void onJsonSuccess(PrintJiaBoLabelBean printJiaBoLabelBean, Response response) {
                //调用打印
                fjy_printlayout.printBiaoQian(printerJiaBo,printJiaBoLabelBean.data);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops Bluetooth discovery and the scale service, then removes the attach receiver that
        // initUsb registered once.
        super.onDestroy();
        // Make sure we're not doing discovery anymore
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
        if (mChatService != null) {
            mChatService.stop();
        }
        this.unregisterReceiver(mUsbAttachReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means scale readings and print
        // requests posted while the activity is stopped never reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
