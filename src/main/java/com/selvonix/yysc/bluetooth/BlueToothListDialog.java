/*
 * Lists bonded and newly found Bluetooth devices in a full-screen dialog, labels each with remarks
 * from the user's saved entries, and hands the chosen device and the current deviceType to an
 * OnItemClick listener. The constructor starts loading the saved entries. showDialog rebuilds the
 * list from bonded devices, merges remarks and starts discovery, while addBlueToothInfo adds or
 * updates devices found later. A remark edit in the adapter leads to a reload of the saved
 * entries.
 */
package com.selvonix.yysc.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.UserBluetoothListBean;
import com.selvonix.yysc.dialog.BaseDialog;
import com.selvonix.yysc.enums.BlueToothDeviceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BlueToothListDialog extends BaseDialog {
    private Context mContext;
    RecyclerView dialog_bluetooth_list_recyclerview;

    private List<BlueToothInfo> mList;
    private BlueToothListAdapter mAdapter;

    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Stays TYPE1 until showDialog stores the type passed by its caller.
     */
    private int deviceType = BlueToothDeviceType.TYPE1.getType();
    private OnItemClick onItemClick;
    /**
     * Refilled in place on each successful load, so the reference held here never changes.
     */
    private List<UserBluetoothListBean.UserBluetoothData> userBluetoothDataList;

    public BlueToothListDialog(Context context, BluetoothAdapter bluetoothAdapter) {
        super(context, R.style.MyDialog1);
        mContext = context;
        mBluetoothAdapter = bluetoothAdapter;
        userBluetoothDataList = new ArrayList<>();
        // The load is asynchronous, so showDialog may run before it returns; rows shown then get
        // no remarks until addBlueToothInfo re-matches them.
        getUserBluetoothList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bluetooth_list);
        // Must follow setContentView so the RecyclerView can be found.
        ButterKnife.bind(this);
        // mList and mAdapter exist only after onCreate; Dialog.show() runs onCreate on first
        // display, which is why showDialog calls show() before touching mList.
        mList = new ArrayList<>();
        mAdapter = new BlueToothListAdapter(mList);
        dialog_bluetooth_list_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_bluetooth_list_recyclerview.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.dialog_bluetooth_list_item_click);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.dialog_bluetooth_list_item_click) {
                    // Stops the scan, closes the dialog, then passes the tapped info and the
                    // current deviceType to the listener.
                    mBluetoothAdapter.cancelDiscovery();
                    BlueToothInfo toothInfo = mList.get(position);
                    dismiss();
                    if (onItemClick != null) {
                        onItemClick.onItemClick(toothInfo, deviceType);
                    }
                }
            }
        });
        mAdapter.setOnRefreshData(new BlueToothListAdapter.OnRefreshData() {
            @Override
            public void refreshData() {
                getUserBluetoothList();
            }
        });

        // The window is made to fill the screen, and the decor padding is removed.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);

    }

    public void showDialog(int deviceType) {
        show();
        this.deviceType = deviceType;
        // The list is rebuilt each time, so devices found in an earlier scan are dropped.
        mList.clear();
        Set<BluetoothDevice> bondedDevices = mBluetoothAdapter.getBondedDevices();
        if (bondedDevices.size() > 0) {
            for (BluetoothDevice device : bondedDevices) {
                BlueToothInfo info = new BlueToothInfo();
                info.bluetoothDevice = device;
                info.action = BluetoothDevice.ACTION_FOUND;
                mList.add(info);
            }
        }

        if (mList.size() > 0) {
            for (BlueToothInfo info : mList) {
                if (userBluetoothDataList.size() > 0) {
                    // The first saved entry that matches wins; for example, a saved entry with
                    // name A and address X matches a device named A at X but not one named B at X.
                    for (UserBluetoothListBean.UserBluetoothData userBluetoothData : userBluetoothDataList) {
                        // A saved entry matches a device with the same name and address; a saved
                        // entry without a name matches a device that has none.
                        if (TextUtils.equals(userBluetoothData.name, info.bluetoothDevice.getName())
                                && TextUtils.equals(userBluetoothData.address, info.bluetoothDevice.getAddress())
                        ) {
                            info.userBluetoothData = userBluetoothData;
                            info.remarks = userBluetoothData.remarks;
                            break;
                        }
                    }
                }
            }
        }

        mAdapter.notifyDataSetChanged();

        // A running scan is cancelled first so startDiscovery begins a fresh one.
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        mBluetoothAdapter.startDiscovery();
    }

    /**
     * Two infos count as the same device when their addresses are equal: an existing entry only
     * takes the new action, and an unknown device is appended.
     */
    public void addBlueToothInfo(BlueToothInfo info) {
        boolean isExists = false;
        if (mList.size() > 0) {
            for (BlueToothInfo temInfo : mList) {
                // Every entry, and the new info, must carry a non-null bluetoothDevice, since its
                // address is read directly.
                if (temInfo.bluetoothDevice.getAddress().equals(info.bluetoothDevice.getAddress())) {
                    isExists = true;
                    temInfo.action = info.action;
                }
            }
        }
        if (!isExists) {
            mList.add(info);
        }

        // All entries are re-matched, not only the new one, so rows shown before the saved entries
        // loaded get their remarks now; an entry with no match keeps its earlier remarks.
        if (mList.size() > 0) {
            for (BlueToothInfo temInfo : mList) {
                if (userBluetoothDataList.size() > 0) {
                    for (UserBluetoothListBean.UserBluetoothData userBluetoothData : userBluetoothDataList) {
                        if (TextUtils.equals(userBluetoothData.name, temInfo.bluetoothDevice.getName())
                                && TextUtils.equals(userBluetoothData.address, temInfo.bluetoothDevice.getAddress())
                        ) {
                            temInfo.userBluetoothData = userBluetoothData;
                            temInfo.remarks = userBluetoothData.remarks;
                            break;
                        }
                    }
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    public interface OnItemClick {
        void onItemClick(BlueToothInfo info, int deviceType);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Called through the view binder for the close view; any other id is ignored.
     */
    public void myClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_bluetooth_list_close) {
            dismiss();
        }
    }

    /**
     * Clears the saved entries only on success, so a failed request keeps the old ones, and a null
     * or empty response leaves them empty; rows already shown are not re-matched here.
     */
    private void getUserBluetoothList() {
        MyOkGo.get(null, Api.userBluetooth_getList, mContext, new JsonCallback<UserBluetoothListBean>(mContext, false, UserBluetoothListBean.class) {
            @Override
            public void onJsonSuccess(UserBluetoothListBean userBluetoothBean, Response response) {
                userBluetoothDataList.clear();
                List<UserBluetoothListBean.UserBluetoothData> userBluetoothDataList_temp = userBluetoothBean.data;
                if (userBluetoothDataList_temp != null && userBluetoothDataList_temp.size() > 0) {
                    userBluetoothDataList.addAll(userBluetoothDataList_temp);
                }
            }
        });
    }

}
