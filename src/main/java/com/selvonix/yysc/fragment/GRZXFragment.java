/*
 * Runs the personal centre screen. Each time it is shown it fills in the username, role and mobile
 * from the stored login info. Its single myClick handler opens the matching dialog, starts the
 * Bluetooth scale or printer pairing flow through the host MainActivity's adapter and device list
 * dialog, or fetches activation data first. initDataView must run before doBusiness and any click,
 * because it builds the dialogs they use and registers the EventBus subscriber and the Bluetooth
 * receiver that onDestroy later removes. Printer and QR code state arrive as sticky events for the
 * printer dialog. A successful store info save posts UserDataEvent, which refreshes the shown user
 * data.
 */
package com.selvonix.yysc.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;


import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.OkLogger;
import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.MainActivity;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.AiIdentifySfBean;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.bluetooth.BlueToothInfo;
import com.selvonix.yysc.dialog.ActivationSfDialog;
import com.selvonix.yysc.dialog.GRZXSettingDialog;
import com.selvonix.yysc.dialog.MRZPZDialog;
import com.selvonix.yysc.dialog.PrinterSettingDialog;
import com.selvonix.yysc.dialog.StafflistDialog;
import com.selvonix.yysc.dialog.StoreInfoDialog;
import com.selvonix.yysc.dialog.YYSBYHDialog;
import com.selvonix.yysc.dialog.ZNCDYJTSDialog;
import com.selvonix.yysc.enums.BlueToothDeviceType;
import com.selvonix.yysc.enums.TbUserType;
import com.selvonix.yysc.eventbus.BlueToothConnectEvent;
import com.selvonix.yysc.eventbus.QrCodeEvent;
import com.selvonix.yysc.eventbus.SPRTPrinterEvent;
import com.selvonix.yysc.eventbus.UserDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GRZXFragment extends BaseFragment {

    /**
     * Request codes. Codes 1 and 3 go to startActivityForResult from the scale and printer flows,
     * codes 2 and 4 go to requestPermissions, and onActivityResult switches on all four.
     */
    public static final int REQUEST_ENABLE_BT1 = 1;
    public static final int REQUEST_ENABLE_BT2 = 2;
    public static final int REQUEST_ENABLE_BT3 = 3;
    public static final int REQUEST_ENABLE_BT4 = 4;

    /**
     * Assigned by the view binder's bind and set to null by its unbind, so they may only be
     * touched between those two calls.
     */
    TextView grzx_username;
    TextView grzx_juese;
    TextView grzx_mobile;
    TextView grzx_versionname;

    /**
     * Replaced with the stored login info on every showUserData call; showStoreNameDialog hands it
     * to the store dialog, so it is null until showUserData has run once.
     */
    private UserBean.UserData userData = null;

    private StafflistDialog stafflistDialog;
    private PrinterSettingDialog printerSettingDialog;
    private ZNCDYJTSDialog zncdyjtsDialog;
    private MRZPZDialog mrzpzDialog;
    /**
     * Unlike the other dialogs, this one is created on the first voice recognition click and then
     * reused.
     */
    private YYSBYHDialog yysbyhDialog;
    private ActivationSfDialog activationSfDialog;
    private GRZXSettingDialog grzxSettingDialog;
    /**
     * Created in initDataView; onDestroy removes every pending callback and message posted to it.
     */
    private Handler handler;
    /**
     * Last printer status from the sticky SPRTPrinterEvent, null until one is delivered, and
     * passed to the printer dialog every time it opens.
     */
    private SPRTPrinterEvent sprtPrinterEvent;

    @Override
    public int bindContentView() {
        return R.layout.fragment_grzx;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDataView(Bundle savedInstanceState) {
        grzx_versionname.setText("当前版本：1.0.86");

        // Each dialog here is built once with the host activity and reused on every click, while
        // StoreInfoDialog is built anew per click.
        stafflistDialog = new StafflistDialog(getActivity());
        printerSettingDialog = new PrinterSettingDialog(getActivity());
        zncdyjtsDialog = new ZNCDYJTSDialog(getActivity());
        mrzpzDialog = new MRZPZDialog(getActivity());
        activationSfDialog = new ActivationSfDialog(getActivity());
        grzxSettingDialog = new GRZXSettingDialog(getActivity());
        //注册EventBus; the sticky printer event is delivered here, so printerSettingDialog exists
        EventBus.getDefault().register(this);
        handler = new Handler();
        //注册蓝牙接收广播
        IntentFilter intentFilter = new IntentFilter();
        //连接广播系列
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        //蓝牙搜索广播
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // The receiver is registered on the activity, not the fragment, so onDestroy must
        // unregister this same instance through getActivity().
        getActivity().registerReceiver(mFindBlueToothReceiver, intentFilter);

    }


    @Override
    public void doBusiness() {
        // Runs when the printer settings dialog calls showBluetoothConnectDialog on this listener;
        // it needs printerSettingDialog from initDataView.
        printerSettingDialog.setOnViewClickListener(new PrinterSettingDialog.OnViewClickListener() {
            @Override
            public void showBluetoothConnectDialog() {
                connectBlueBoothDyj();
                // On API level 30 and above it also asks for the connect, scan and base Bluetooth
                // permissions under code 4. Below that level, the pairing attempt is the only
                // step.
                if (Build.VERSION.SDK_INT >= 30){
                    requestPermissions(new String[]{
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_SCAN
                            , Manifest.permission.BLUETOOTH
                    }, REQUEST_ENABLE_BT4);
                }

            }
        });
    }


    @Override
    protected void onShow() {
        // Calling showUserData on every show makes edits to the stored login info, such as a saved
        // store name, appear on the next visit.
        super.onShow();
        showUserData();
    }


    //页面赋值
    private void showUserData() {
        // Reads the stored login info again rather than reusing the field, and TbUserType maps
        // userData.type to the role text.
        userData = MySingleCase.getLoginInfo(getActivity());
        this.grzx_username.setText(userData.username);
        this.grzx_juese.setText(TbUserType.getStrByType(userData.type));
        this.grzx_mobile.setText(userData.mobile);
    }

    public void myClick(View view) {
        // One handler for all ten bound click targets, chosen by the clicked view's id; an id with
        // no case does nothing.
        switch (view.getId()) {
            case R.id.grzx_store_layout:
                showStoreNameDialog();
                break;
            case R.id.grzx_stafflist_layout://员工名录
                stafflistDialog.showDialog();
                break;
            case R.id.grzx_dyj_layout://打印机设置
                printerSettingDialog.showDialog(sprtPrinterEvent,this);
                break;
            case R.id.grzx_dzc_layout: //电子秤连接
                // Scale pairing uses device type TYPE1 and enable request code 1. On API level 30
                // and above it also requests the connect and scan permissions under code 2.
                connectBlueBoothDzc();
                if (Build.VERSION.SDK_INT >= 30){
                    requestPermissions(new String[]{
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_SCAN}, REQUEST_ENABLE_BT2);
                }
                break;
            case R.id.grzx_zncdyjts_layout://智能磅打印及提示
                zncdyjtsDialog.showDialog();
                break;
            case R.id.grzx_yysbyh_layout://语音识别用户
                if (yysbyhDialog == null) {
                    yysbyhDialog = new YYSBYHDialog(getActivity());
                }
                yysbyhDialog.showDialog();
                break;
            case R.id.grzx_mrzpz_layout://每日指派员工
                mrzpzDialog.showDialog();
                break;
            case R.id.grzx_aisw_layout://激活授权
                // Looks up activation data by this device's Android id. The activation dialog
                // opens on each of the three outcomes: with the returned data on a JSON success,
                // and with null on a request failure or an unsuccessful JSON reply.
                HttpParams texParams = new HttpParams();
                texParams.put("deviceUniqueCode", MySingleCase.getAndroidId(getActivity()));
                MyOkGo.get(texParams, Api.aiIdentifySf_getByDeviceUniqueCode, true, getActivity(), new JsonCallback<AiIdentifySfBean>(getActivity(), false, AiIdentifySfBean.class) {
                    @Override
                    public void onFail(String msg) {
                        activationSfDialog.showDialog(null);
                    }

                    @Override
                    public void onJsonSuccess(AiIdentifySfBean baseBean, Response response) {
                        activationSfDialog.showDialog(baseBean.data);
                    }

                    @Override
                    public void onJsonFail(AiIdentifySfBean baseBean, Response response) {
                        activationSfDialog.showDialog(null);
                    }
                });

                break;
            case R.id.grzx_mmjh_layout://密码激活
                Toast.makeText(mActivity, "开发中，敬请期待", Toast.LENGTH_SHORT).show();


                break;
            case R.id.grzx_setting://设置
                grzxSettingDialog.showDialog();
                break;

        }
    }




    /**
     * 连接电子磅
     */
    private void connectBlueBoothDzc() {
        // Three cases. With a null adapter the device has no Bluetooth, so only a toast is shown.
        // A disabled adapter starts the system enable prompt, whose result returns with code 1.
        // Otherwise the device list dialog opens for TYPE1. Any exception, including a failed cast
        // when the host is not MainActivity, is printed and dropped.
        try {
            if (((MainActivity)getActivity()).mBluetoothAdapter == null) {
                Toast.makeText(getActivity(), "当前设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            } else {
                if (!((MainActivity)getActivity()).mBluetoothAdapter.isEnabled()) {
                    //请求打开蓝牙
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT1);
                } else {
                    // The isShowing check stops a repeated click from reopening a list that is
                    // already visible.
                    if (!((MainActivity)getActivity()).blueToothListDialog.isShowing()) {
                        ((MainActivity)getActivity()).blueToothListDialog.showDialog(BlueToothDeviceType.TYPE1.getType());
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 连接打印机
     */
    private void connectBlueBoothDyj() {
        // Same three cases as the scale flow, but for device type TYPE3 and enable request code 3;
        // a caught exception produces no output.
        try {
            if (((MainActivity)getActivity()).mBluetoothAdapter == null) {
                Toast.makeText(getActivity(), "当前设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            } else {
                if (!((MainActivity)getActivity()).mBluetoothAdapter.isEnabled()) {
                    //请求打开蓝牙
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT3);
                } else {
                    //如果打开状态，则进行蓝牙搜索
                    if (!((MainActivity)getActivity()).blueToothListDialog.isShowing()) {
                        ((MainActivity)getActivity()).blueToothListDialog.showDialog(BlueToothDeviceType.TYPE3.getType());
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 设置门店名
     */
    private void showStoreNameDialog() {
        // A fresh dialog is created on each click and prefilled with the cached userData.
        StoreInfoDialog storeInfoDialog = new StoreInfoDialog(getActivity());
        storeInfoDialog.showDialog(userData);
        storeInfoDialog.setOnEventListener(new StoreInfoDialog.OnEventListener() {
            @Override
            public void saveOrUpdate(String name, String adress) {
                // Two objects are built. saveUserData is the full stored login info with the new
                // store name and address, kept for local storage. updateUserData carries only
                // those two fields and is what gets sent to the server.
                UserBean.UserData saveUserData = MySingleCase.getLoginInfo(getActivity());
                saveUserData.storeName = name;
                saveUserData.address = adress;
                UserBean.UserData updateUserData = new UserBean.UserData();
                updateUserData.storeName = name;
                updateUserData.address = adress;
                updateMyInfo(updateUserData, storeInfoDialog, saveUserData);
            }
        });
    }

    //更新我的信息
    private void updateMyInfo(UserBean.UserData updateUserData, final Dialog mDialog, final UserBean.UserData saveUserData) {
        // Posts updateUserData as JSON. Only onJsonSuccess is overridden here: it shows the server
        // message, dismisses the dialog, stores saveUserData as the login info and posts
        // UserDataEvent, whose handler calls showUserData. The stored login info therefore changes
        // only on success.
        MyOkGo.post(MySingleCase.getGson().toJson(updateUserData), Api.USER_UPDATEMYINFO, true, getActivity(), new JsonCallback<BaseBean>(getActivity(), true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                toast(baseBean.msg);
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                MySingleCase.setLoginData(getActivity(), MySingleCase.getGson().toJson(saveUserData));
                EventBus.getDefault().post(new UserDataEvent());
            }
        });
    }


    /**
     * 监听蓝牙开关结果的返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so declining the prompt changes nothing. Codes 1 and 3 open
        // the device list directly for the scale or printer type, while codes 2 and 4 rerun the
        // full connect flow, which checks the adapter again.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ENABLE_BT1:
                    //蓝牙处于打开状态，进行蓝牙搜索
                    ((MainActivity)getActivity()).blueToothListDialog.showDialog(BlueToothDeviceType.TYPE1.getType());
                    break;
                case REQUEST_ENABLE_BT2:
                    connectBlueBoothDzc();
                    break;
                case REQUEST_ENABLE_BT3:
                    //蓝牙处于打开状态，进行蓝牙搜索
                    ((MainActivity)getActivity()).blueToothListDialog.showDialog(BlueToothDeviceType.TYPE3.getType());
                    break;
                case REQUEST_ENABLE_BT4:
                    connectBlueBoothDyj();
                    break;

            }
        }
    }


    /**
     * 查找蓝牙广播及连接状态变化广播
     */
    private final BroadcastReceiver mFindBlueToothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Any broadcast carrying a device with a non-empty name is wrapped with its action and
            // handed to the host's device list dialog, whether the device was found, connected or
            // disconnected. A device without a name is only logged, and ACTION_DISCOVERY_FINISHED
            // carries no device extra, so the null check skips it.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null) {
                OkLogger.e("-------------蓝牙信息：" +device.getName() + "------" + device.getAddress());

                if(!TextUtils.isEmpty(device.getName())){
                    BlueToothInfo blueToothInfo = new BlueToothInfo();
                    blueToothInfo.bluetoothDevice = device;
                    blueToothInfo.action = action;
                    ((MainActivity)getActivity()).blueToothListDialog.addBlueToothInfo(blueToothInfo);
                }

                if (BluetoothDevice.ACTION_FOUND.equals(action)) {//找到设备

                } else if (BluetoothDevice.ACTION_CLASS_CHANGED.equals(action)) {//设备类型发生改变

                } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {//设备连接上

                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {//设备断开连接

                } else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {//设备断开请求

                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {//搜索结束

                }
            }

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BlueToothConnectEvent blueToothConnectEvent) {

    }

    /**
     * 修改打印机连接状态
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SPRTPrinterEvent sprtPrinterEvent) {
        // Sticky, so the latest status is delivered as soon as register runs in initDataView. The
        // cached copy lets the printer dialog start from it when it opens.
        this.sprtPrinterEvent = sprtPrinterEvent;
        printerSettingDialog.updateSPRTInfo(sprtPrinterEvent);
    }


    /**
     * 更新用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserDataEvent userDataEvent) {
        showUserData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QrCodeEvent qrCodeEvent) {
        // Also sticky, so a QR code posted before this fragment registered still reaches the
        // printer dialog.
        printerSettingDialog.setQrCode(qrCodeEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the two registrations made in initDataView; the receiver has to be unregistered
        // on the same activity it was registered on.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        getActivity().unregisterReceiver(mFindBlueToothReceiver);
    }
}
