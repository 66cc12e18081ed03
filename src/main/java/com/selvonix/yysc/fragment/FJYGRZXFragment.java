/*
 * Shows the logged-in user's profile page inside FJYActivity and routes each of its rows to an
 * action: editing the name, mobile or password, logging out, or opening device dialogs. A profile
 * edit flows from a dialog callback into updateMyInfo, which posts the changed fields and, on
 * success, writes the full local record back through MySingleCase, redraws the page and posts
 * UserDataEvent. The Bluetooth rows depend on the host activity's mBluetoothAdapter and
 * blueToothListDialog; when the adapter is off they ask the system to enable it and resume in
 * onActivityResult. A broadcast receiver registered in initDataView feeds device broadcasts into
 * that list dialog, and onDestroy removes it together with the EventBus subscription.
 */
package com.selvonix.yysc.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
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


import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.OkLogger;
import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.FJYActivity;
import com.selvonix.yysc.activity.LoginActivity;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.bluetooth.BlueToothInfo;
import com.selvonix.yysc.dialog.EditBindPhoneDialog;
import com.selvonix.yysc.dialog.EditUsernameDialog;
import com.selvonix.yysc.dialog.MRZPZFJYDialog;
import com.selvonix.yysc.dialog.ResetPasswordDialog;
import com.selvonix.yysc.dialog.TipsDialog;
import com.selvonix.yysc.dialog.ZNFJDialog;
import com.selvonix.yysc.enums.BlueToothDeviceType;
import com.selvonix.yysc.enums.TbUserType;
import com.selvonix.yysc.eventbus.BlueToothConnectEvent;
import com.selvonix.yysc.eventbus.JiaBoPrintBluetoothConnectEvent;
import com.selvonix.yysc.eventbus.JiaBoPrintConnectEvent;
import com.selvonix.yysc.eventbus.UserDataEvent;
import com.selvonix.yysc.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("MissingPermission")
public class FJYGRZXFragment extends BaseFragment {

    /**
     * Cached copy of the stored login record, refreshed by showUserData each time the page is
     * shown and handed to the name and mobile dialogs.
     */
    private UserBean.UserData userData = null;

    /**
     * Assigned by FJYGRZXFragment$$ViewBinder, which is why these fields are package-private
     * rather than private.
     */
    TextView grzx_username;
    TextView grzx_juese;
    TextView grzx_mobile;
    TextView grzx_versionname;

    /**
     * Both dialogs are built once in initDataView and reused on every click, so they keep state
     * between openings.
     */
    private MRZPZFJYDialog mrzpzfjyDialog;
    private ZNFJDialog znfjDialog;

    @Override
    public int bindContentView() {
        return R.layout.fragment_fjy_grzx;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDataView(Bundle savedInstanceState) {
        grzx_versionname.setText("当前版本：1.0.86");
        // The dialogs are created before EventBus registration because the sticky subscribers
        // below call znfjDialog.updateJiaBoInfo, and a sticky event that was already posted can be
        // delivered during register itself.
        znfjDialog = new ZNFJDialog(getActivity());
        mrzpzfjyDialog = new MRZPZFJYDialog(getActivity());
        EventBus.getDefault().register(this);
        handler = new Handler();
        IntentFilter filter = new IntentFilter();
//设置广播的Action
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        //寻找蓝牙设备
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // The receiver is registered on the host activity, so it has to be unregistered from that
        // same activity, as onDestroy does.
        getActivity().registerReceiver(mFindBlueToothReceiver, filter);
    }

    @Override
    public void doBusiness() {
        // Called from inside ZNFJDialog; it opens the TYPE2 device list or asks to enable
        // Bluetooth, then on SDK 30 and above also requests the connect and scan permissions under
        // code 4.
        znfjDialog.setOnShowBlueToothDialog(new ZNFJDialog.OnShowBlueToothDialog() {
            @Override
            public void showDialog() {
                connectBlueBoothDyj();
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    requestPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT
                            , Manifest.permission.BLUETOOTH_SCAN,}, REQUEST_ENABLE_BT4);
                }
            }
        });
    }

    @Override
    protected void onShow() {
        // Runs each time the page becomes visible, so the profile text picks up changes made
        // elsewhere to the stored login data.
        super.onShow();
        showUserData();
    }

    /**
     * Reads the login record fresh from MySingleCase instead of reusing userData, and the role
     * label is derived from userData.type through TbUserType.
     */
    private void showUserData() {
        userData = MySingleCase.getLoginInfo(getActivity());
        grzx_username.setText(userData.username);
        grzx_juese.setText(TbUserType.getStrByType(userData.type));
        grzx_mobile.setText(userData.mobile);
    }

    /**
     * Target of every listener set in the ViewBinder; each bound id has its own case, except the
     * last two, which share a placeholder toast.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.grzx_username_layout:
                showUsernameDialog();
                break;
            case R.id.grzx_mobile_layout:
                showMobileDialog();
                break;
            case R.id.grzx_resetpassword_layout:
                showPasswordDialog();
                break;
            case R.id.grzx_logout_layout:
                logout();
                break;
            case R.id.grzx_dzc_layout:
                //连接电子秤蓝牙
                connectBlueBoothDzc();
                // The enable-or-list step runs first, and the permission request under code 2
                // follows it on SDK 30 and above.
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    requestPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT
                            , Manifest.permission.BLUETOOTH_SCAN,}, REQUEST_ENABLE_BT2);
                }
                break;
            case R.id.grzx_mrzpz_layout:
                //设置默认的凭证
                mrzpzfjyDialog.showDialog();
                break;
            case R.id.grzx_znfj_layout:
                //智能分价
                znfjDialog.showDialog(jiaBoPrintConnectEvent);
                break;
            case R.id.grzx_aisw_layout:
            case R.id.grzx_mmjh_layout:
                Toast.makeText(mActivity, "开发中，敬请期待", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void logout() {
        // Nothing is cleared unless the user confirms in the tip dialog; only then is the stored
        // login removed, LoginActivity started and the host activity finished.
        UIUtils.showTip(getContext(), "提示", "确认将退出登录并进入登录页面", new TipsDialog.OnSubmit() {
            @Override
            public void onClick() {
                //去登录
                MySingleCase.removeLoginData(getActivity());
                Intent intent = new Intent(getContext(), LoginActivity.class);
                getContext().startActivity(intent);
                ((Activity) getContext()).finish();
            }
        });
    }

    private void showUsernameDialog() {
        EditUsernameDialog editUsernameDialog = new EditUsernameDialog(getActivity());
        editUsernameDialog.showDialog(userData);
        editUsernameDialog.setOnEventListener(new EditUsernameDialog.OnEventListener() {
            @Override
            public void saveOrUpdate(String username) {
                //保存用户信息
                UserBean.UserData saveUserData = MySingleCase.getLoginInfo(getActivity());
                saveUserData.username = username;

                UserBean.UserData sendUserData = new UserBean.UserData();
                sendUserData.username = username;

                updateMyInfo(sendUserData, editUsernameDialog, saveUserData);
            }
        });
    }

    private void showMobileDialog() {
        EditBindPhoneDialog editBindPhoneDialog = new EditBindPhoneDialog(getActivity());
        editBindPhoneDialog.showDialog(userData);
        editBindPhoneDialog.setOnEventListener(new EditBindPhoneDialog.OnEventListener() {
            @Override
            public void saveOrUpdate(String mobile) {
                //保存用户信息
                UserBean.UserData saveUserData = MySingleCase.getLoginInfo(getActivity());
                saveUserData.mobile = mobile;

                UserBean.UserData sendUserData = new UserBean.UserData();
                sendUserData.mobile = mobile;

                updateMyInfo(sendUserData, editBindPhoneDialog, saveUserData);
            }
        });
    }

    private void showPasswordDialog() {
        ResetPasswordDialog resetPasswordDialog = new ResetPasswordDialog(getActivity());
        resetPasswordDialog.showDialog();
        resetPasswordDialog.setOnEventListener(new ResetPasswordDialog.OnEventListener() {
            @Override
            public void saveOrUpdate(String oldPwd, String plNewsword) {
                //保存用户信息
                UserBean.UserData saveUserData = MySingleCase.getLoginInfo(getActivity());
                // The stored copy takes the new password, while the request carries the old and
                // the new password as separate fields.
                saveUserData.password = plNewsword;

                UserBean.UserData sendUserData = new UserBean.UserData();
                sendUserData.oldPassword = oldPwd;
                sendUserData.newPassword = plNewsword;

                updateMyInfo(sendUserData, resetPasswordDialog, saveUserData);
            }
        });
    }

    /**
     * Stored data changes only inside onJsonSuccess, so a failed request leaves the stored record
     * and the page as they were, and the dialog is dismissed only on success. Each of the three
     * edit dialogs is passed in as a Dialog for that dismiss call.
     */
    private void updateMyInfo(UserBean.UserData sendUserData, Dialog mDialog, UserBean.UserData saveUserData) {
        MyOkGo.post(MySingleCase.getGson().toJson(sendUserData), Api.USER_UPDATEMYINFO, true, getActivity(), new JsonCallback<BaseBean>(getActivity(), true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response<BaseBean> response) {
                toast(baseBean.msg);
                mDialog.dismiss();
                //保存用户信息
                MySingleCase.setLoginData(getActivity(), MySingleCase.getGson().toJson(saveUserData));
                //刷新个人信息
                showUserData();
                //通知用户信息已更新
                EventBus.getDefault().post(new UserDataEvent());
            }
        });
    }

    /**
     * 连接电子秤蓝牙
     */
    private void connectBlueBoothDzc() {
        // Three outcomes: no adapter gives a toast; a disabled adapter launches the system enable
        // prompt under code 1; an enabled one opens the TYPE1 device list unless that dialog is
        // already showing. Any exception, such as one from a host that is not FJYActivity, is
        // printed and otherwise ignored.
        try {
            if (((FJYActivity) getActivity()).mBluetoothAdapter == null) {
                Toast.makeText(getActivity(), "当前设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            } else {
                if (!((FJYActivity) getActivity()).mBluetoothAdapter.isEnabled()) {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, REQUEST_ENABLE_BT1);//请求开启蓝牙
                } else {
                    //蓝牙已开启
                    if (!((FJYActivity) getActivity()).blueToothListDialog.isShowing()) {
                        ((FJYActivity) getActivity()).blueToothListDialog.showDialog(BlueToothDeviceType.TYPE1.getType());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 连接打印机蓝牙
     */
    private void connectBlueBoothDyj() {
        // Mirrors connectBlueBoothDzc with code 3 and the TYPE2 list, except that exceptions here
        // are dropped without being printed.
        try {
            if (((FJYActivity) getActivity()).mBluetoothAdapter == null) {
                Toast.makeText(getActivity(), "当前设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            } else {
                if (!((FJYActivity) getActivity()).mBluetoothAdapter.isEnabled()) {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, REQUEST_ENABLE_BT3);//请求开启蓝牙
                } else {
                    if (!((FJYActivity) getActivity()).blueToothListDialog.isShowing()) {
                        ((FJYActivity) getActivity()).blueToothListDialog.showDialog(BlueToothDeviceType.TYPE2.getType());
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on, so declining the enable prompt does nothing. Codes 1 and 3
        // come from the enable prompts and open the matching list directly. Codes 2 and 4, which
        // the permission requests also use, rerun the full connect helper, and that helper checks
        // the adapter again first.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ENABLE_BT1:
                    ((FJYActivity) getActivity()).blueToothListDialog.showDialog(BlueToothDeviceType.TYPE1.getType());
                    break;
                case REQUEST_ENABLE_BT2:
                    connectBlueBoothDzc();
                    break;
                case REQUEST_ENABLE_BT3:
                    ((FJYActivity) getActivity()).blueToothListDialog.showDialog(BlueToothDeviceType.TYPE2.getType());
                    break;
                case REQUEST_ENABLE_BT4:
                    connectBlueBoothDyj();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BlueToothConnectEvent event) {

    }

    private JiaBoPrintConnectEvent jiaBoPrintConnectEvent;

    /**
     * Sticky, so the latest printer event posted before registration still arrives. It is stored
     * for the next click on the grzx_znfj row and is also pushed into the dialog at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(JiaBoPrintConnectEvent event) {
        jiaBoPrintConnectEvent = event;
        znfjDialog.updateJiaBoInfo(event);
    }

    /**
     * Updates the dialog but, unlike the overload above, does not keep the event, so myClick never
     * passes an event of this type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(JiaBoPrintBluetoothConnectEvent event) {
        znfjDialog.updateJiaBoInfo(event);
    }

    //广播接收蓝牙变动
    private final BroadcastReceiver mFindBlueToothReceiver = new BroadcastReceiver() {
        // One receiver serves every filtered action, so the list dialog gets found devices and
        // connection changes alike, each tagged with its action. Discovery-finished broadcasts
        // carry no device and stop at the null check.
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            //获取广播Action
            String action = intent.getAction();
            //获取蓝牙实体类对象
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null) {
                OkLogger.e("-------------蓝牙信息：" + device.getName() + "------" + device.getAddress());
                // Devices without a name are logged but never added to the list.
                if (!TextUtils.isEmpty(device.getName())) {
                    BlueToothInfo blueToothInfo = new BlueToothInfo();
                    blueToothInfo.bluetoothDevice = device;
                    blueToothInfo.action = action;
                    ((FJYActivity) getActivity()).blueToothListDialog.addBlueToothInfo(blueToothInfo);
                }
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                } else if (BluetoothDevice.ACTION_CLASS_CHANGED.equals(action)) {
                } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {//扫描结束的Action
                }
            }
        }
    };

    /**
     * Request codes shared by the enable prompts (1 and 3) and the permission requests (2 and 4);
     * onActivityResult tells them apart only by value.
     */
    public static final int REQUEST_ENABLE_BT1 = 1;
    public static final int REQUEST_ENABLE_BT2 = 2;
    public static final int REQUEST_ENABLE_BT3 = 3;
    public static final int REQUEST_ENABLE_BT4 = 4;

    /**
     * Created in initDataView; onDestroy clears any callbacks still pending on it.
     */
    private Handler handler;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in initDataView; getActivity() has to still be attached
        // here for the receiver to be removed.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        getActivity().unregisterReceiver(mFindBlueToothReceiver);
    }
}
