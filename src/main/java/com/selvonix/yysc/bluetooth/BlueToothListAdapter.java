/*
 * Shows each BlueToothInfo as a row with the device name, address, a connected state read from the
 * device, and an editable remarks field. Every edit writes the text back into the info and posts a
 * name, address and remarks record to the server. On success, the OnRefreshData listener, which
 * the owning dialog sets, is told to refresh.
 */
package com.selvonix.yysc.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.UserBluetoothListBean;

import java.lang.reflect.Method;
import java.util.List;

public class BlueToothListAdapter extends BaseQuickAdapter<BlueToothInfo, BaseViewHolder> {
    public BlueToothListAdapter(List<BlueToothInfo> data) {
        super(R.layout.dialog_bluetooth_list_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BlueToothInfo info) {
        BluetoothDevice bluetoothDevice = info.bluetoothDevice;
        // getName can return null, in which case the row shows the label followed by "null".
        holder.setText(R.id.dialog_bluetooth_list_item_name, "蓝牙名称：" + bluetoothDevice.getName());
        holder.setText(R.id.dialog_bluetooth_list_item_address, "蓝牙地址：" + bluetoothDevice.getAddress());
        boolean isLianjie = false;
        try {
            // isConnected is hidden API, so it is called through reflection
            Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected", (Class[]) null);
            isConnectedMethod.setAccessible(true);
            isLianjie = (boolean) isConnectedMethod.invoke(bluetoothDevice, (Object[]) null);
        } catch (Exception e) {
            // Any reflection failure, such as the method being absent, is treated as not
            // connected.
            e.printStackTrace();
            isLianjie = false;
        }
        // The connected state picks both the state label and the button's text and style; the
        // button's click itself is handled by the dialog's child click listener.
        if (isLianjie) {
            holder.setText(R.id.dialog_bluetooth_list_item_state, "已连接");
            holder.setText(R.id.dialog_bluetooth_list_item_click, "断开");
            holder.setBackgroundResource(R.id.dialog_bluetooth_list_item_click, R.drawable.shape_red1_5_press);
        } else {
            holder.setText(R.id.dialog_bluetooth_list_item_state, "未连接");
            holder.setText(R.id.dialog_bluetooth_list_item_click, "连接");
            holder.setBackgroundResource(R.id.dialog_bluetooth_list_item_click, R.drawable.shape_blue2);
        }

        EditText editText = holder.getView(R.id.dialog_bluetooth_remark_et);
        // Rows are recycled, so the watcher from the previous binding is kept in the tag and
        // removed first; otherwise an old watcher would keep writing edits into another item's
        // info.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // The text is set before the new watcher is attached, so filling the field does not itself
        // send an update.
        editText.setText(info.remarks);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change sends one request; typing five characters posts five records.
                info.remarks = editable.toString();
                updateUserBluetoothData(info);
            }
        };
        editText.addTextChangedListener(textWatcher);
        // Keeps the watcher so the next binding of this view can remove it.
        editText.setTag(textWatcher);

    }

    /**
     * Builds a new record with only name, address and remarks set and no id, then sends it as
     * JSON.
     */
    private void updateUserBluetoothData(BlueToothInfo info) {
        UserBluetoothListBean.UserBluetoothData userBluetoothData = new UserBluetoothListBean.UserBluetoothData();
        userBluetoothData.name = info.bluetoothDevice.getName();
        userBluetoothData.address = info.bluetoothDevice.getAddress();
        userBluetoothData.remarks = info.remarks;
        // The refresh listener is called only on success and only if it is set; a failed request
        // triggers no reload.
        MyOkGo.post(MySingleCase.getGson().toJson(userBluetoothData), Api.userBluetooth_updateEntity, true, getContext(), new JsonCallback<BaseBean>(getContext(), false, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean bean, Response response) {
                if (onRefreshData != null) {
                    onRefreshData.refreshData();
                }
            }
        });
    }

    /**
     * Set by BlueToothListDialog to reload its saved entries; while null, updates are not followed
     * by a refresh.
     */
    private OnRefreshData onRefreshData;

    public void setOnRefreshData(OnRefreshData onRefreshData) {
        this.onRefreshData = onRefreshData;
    }

    public interface OnRefreshData {
        void refreshData();
    }
}
