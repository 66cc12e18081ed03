/*
 * Shows and edits the user's print settings in a centered dialog. showDialog opens it, writes the
 * connection state from an SPRTPrinterEvent into the status labels, and starts two requests: one
 * loads the user's app config into the checkboxes, spinners and text fields, and the other loads
 * the user's feie printer list into the RecyclerView. The loaded config object is kept in
 * mUserAppConfigData and edited in place on save. feieList is fetched again after each bind,
 * enable toggle or unbind, so the list follows the server. All views are bound in onCreate, so
 * show() has to run before anything writes to them; updateSPRTInfo and setQrCode check for this
 * themselves.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.PrinterSettingFeieAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.UserAppConfigBean;
import com.selvonix.yysc.bean.UserAppConfigFeieBean;
import com.selvonix.yysc.bean.UserAppConfigFeieListBean;
import com.selvonix.yysc.enums.PrinterNum;
import com.selvonix.yysc.eventbus.QrCodeEvent;
import com.selvonix.yysc.eventbus.SPRTPrinterEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印机设置：思普瑞特打印机连接状态、连接蓝牙打印机，用户的打印配置（userAppConfig），以及绑定、启停、解绑飞鹅云打印机。
 */
public class PrinterSettingDialog extends BaseDialog {

    /**
     * View fields are assigned by ButterKnife.bind in onCreate and stay null until the dialog is
     * first shown, which is why the public update methods test them before use.
     */
    TextView dialog_printer_setting_sprt_state;
    TextView dialog_printer_setting_sprt_device;
    CheckBox dialog_printer_setting_sprt_enable;
    CheckBox dialog_printer_setting_shangmi_enable;
    CheckBox dialog_printer_setting_xtdy_enable;
    CheckBox dialog_printer_setting_fddy_enable;
    /**
     * Both spinners list PrinterNum.values() in declaration order, so a selected position is also
     * an enum ordinal; loading and saving depend on that match.
     */
    Spinner dialog_printer_setting_num_dzd;
    Spinner dialog_printer_setting_num_sz;
    EditText dialog_printer_setting_hint;
    EditText dialog_printer_setting_qrcode;
    EditText dialog_printer_setting_feie_user;
    EditText dialog_printer_setting_feie_sn;
    EditText dialog_printer_setting_feie_ukey;
    EditText dialog_printer_setting_feie_key;
    RecyclerView dialog_printer_setting_feie_recyclerview;

    private Context mContext;
    private OnViewClickListener onViewClickListener;
    /**
     * Config as last returned by the server; it is null until a load succeeds, and save refuses to
     * run while it is null.
     */
    private UserAppConfigBean.UserAppConfigData mUserAppConfigData = null;
    /**
     * Backing data for feieAdapter. It is only cleared and refilled in place, never reassigned,
     * and the child-click handler indexes it by adapter position.
     */
    private List<UserAppConfigBean.UserAppConfigFeieData> feieList = new ArrayList<>();
    private PrinterSettingFeieAdapter feieAdapter;

    public PrinterSettingDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_printer_setting);
        ButterKnife.bind(this);
        showCenter();

        List<String> numStrList = new ArrayList<>();
        // One label per PrinterNum constant, in values() order; numPosition and
        // updateUserAppConfig use the same order to convert between positions and stored counts.
        for (PrinterNum printerNum : PrinterNum.values()) {
            numStrList.add(printerNum.getMsg());
        }
        dialog_printer_setting_num_dzd.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, numStrList));
        dialog_printer_setting_num_sz.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, numStrList));

        feieAdapter = new PrinterSettingFeieAdapter(feieList);
        dialog_printer_setting_feie_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_printer_setting_feie_recyclerview.setAdapter(feieAdapter);
        // Only these two child ids reach onItemChildClick; other views in a row are not routed to
        // this listener.
        feieAdapter.addChildClickViewIds(R.id.item_printer_setting_feie_enable, R.id.item_printer_setting_feie_unbind);
        feieAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                UserAppConfigBean.UserAppConfigFeieData feie = feieList.get(position);
                switch (view.getId()) {
                    case R.id.item_printer_setting_feie_enable:
                        // A null isEnable counts as disabled, so null becomes true and true
                        // becomes false. The new value is written into the list item before the
                        // request, and updateFeie reloads the list afterwards in either case.
                        feie.isEnable = !Boolean.TRUE.equals(feie.isEnable);
                        updateFeie(feie);
                        break;
                    case R.id.item_printer_setting_feie_unbind:
                        unBindFeie(feie);
                        break;
                }
            }
        });
    }

    /**
     * Handles the dialog's own buttons. The Bluetooth button is handed to the host through
     * onViewClickListener and does nothing if no listener was set.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_printer_setting_close:
                dismiss();
                break;
            case R.id.dialog_printer_setting_lanya:
                if (onViewClickListener != null) {
                    onViewClickListener.showBluetoothConnectDialog();
                }
                break;
            case R.id.dialog_printer_setting_save:
                updateUserAppConfig();
                break;
            case R.id.dialog_printer_setting_feie_bind:
                bindFeie();
                break;
        }
    }

    /**
     * event may be null while no printer state has been posted yet.
     */
    public void showDialog(SPRTPrinterEvent event, Fragment host) {
        // show() comes first so that onCreate has bound the views before updateSPRTInfo writes
        // them. The config and feie requests then run independently, and each fills its views
        // whenever its response arrives.
        show();
        updateSPRTInfo(event);
        getUserAppConfig();
        getFeieList();
    }

    /**
     * Called from the host's sticky subscriber, possibly before the dialog was ever shown, so
     * unbound views are skipped.
     */
    public void updateSPRTInfo(SPRTPrinterEvent event) {
        // Before onCreate the views are null and the event is dropped; showDialog passes an event
        // again once the dialog has been shown.
        if (dialog_printer_setting_sprt_state == null) return;
        if (event == null || !event.isConnected) {
            dialog_printer_setting_sprt_state.setText("未连接");
            dialog_printer_setting_sprt_device.setText("");
            return;
        }
        dialog_printer_setting_sprt_state.setText("已连接");
        // USB is checked first, so an event that carries both devices shows the USB name. With
        // neither device, the state reads connected and the device line stays empty.
        String device = "";
        if (event.mUSBDevice != null) {
            device = "USB：" + event.mUSBDevice.getDeviceName();
        } else if (event.mBluetoothDevice != null) {
            // BluetoothDevice.getName can throw SecurityException when the app lacks the Bluetooth
            // connect permission on newer Android versions; the address is shown instead.
            try {
                device = "蓝牙：" + event.mBluetoothDevice.getName();
            } catch (SecurityException e) {
                device = "蓝牙：" + event.mBluetoothDevice.getAddress();
            }
        }
        dialog_printer_setting_sprt_device.setText(device);
    }

    /**
     * 扫码得到的内容填入小票二维码，保存后生效
     */
    public void setQrCode(QrCodeEvent event) {
        // Ignored before the views are bound, and also when the event or its content is null.
        if (dialog_printer_setting_qrcode != null && event != null && event.qrCodeContent != null) {
            dialog_printer_setting_qrcode.setText(event.qrCodeContent);
        }
    }

    private void getUserAppConfig() {
        // Posts with no body. On success the whole data object is kept so that updateUserAppConfig
        // can send it back with the edited fields.
        MyOkGo.post(null, Api.USERAPPCONFIG_GETBYUSERINFO, mContext,
                new JsonCallback<UserAppConfigBean>(mContext, false, UserAppConfigBean.class) {
                    @Override
                    public void onJsonSuccess(UserAppConfigBean dataBean, Response<UserAppConfigBean> response) {
                        mUserAppConfigData = dataBean.data;
                        // A response without data leaves mUserAppConfigData null, so saving stays
                        // refused and the views keep whatever they showed before.
                        if (mUserAppConfigData == null) return;
                        // Boolean.TRUE.equals treats a null flag as unchecked.
                        dialog_printer_setting_sprt_enable.setChecked(Boolean.TRUE.equals(mUserAppConfigData.printSprtEnable));
                        dialog_printer_setting_shangmi_enable.setChecked(Boolean.TRUE.equals(mUserAppConfigData.printShangmiEnable));
                        dialog_printer_setting_xtdy_enable.setChecked(Boolean.TRUE.equals(mUserAppConfigData.printXtdyEnable));
                        dialog_printer_setting_fddy_enable.setChecked(Boolean.TRUE.equals(mUserAppConfigData.printFddyEnable));
                        dialog_printer_setting_num_dzd.setSelection(numPosition(mUserAppConfigData.printNumDzd));
                        dialog_printer_setting_num_sz.setSelection(numPosition(mUserAppConfigData.printNumSz));
                        dialog_printer_setting_hint.setText(mUserAppConfigData.printHint);
                        dialog_printer_setting_qrcode.setText(mUserAppConfigData.printQrCode);
                    }
                }
        );
    }

    /**
     * Maps a stored count to its spinner position. Null is looked up as 0, PrinterNum.fromTypeName
     * picks the constant, and that constant's ordinal is the position. This is the reverse of
     * values()[position].getNum(), which is used when saving.
     */
    private static int numPosition(Integer num) {
        return PrinterNum.fromTypeName(num == null ? 0 : num).ordinal();
    }

    /**
     * The whole fetched config is posted back, so settings not shown here keep their values.
     */
    private void updateUserAppConfig() {
        // Without a loaded config there is no object to merge the edits into, so the save stops
        // with a toast.
        if (mUserAppConfigData == null) {
            Toast.makeText(mContext, "打印配置未加载", Toast.LENGTH_SHORT).show();
            return;
        }
        // Edits are written into the fetched object itself before the request. After a failed
        // request the object still holds them, and the dialog stays open for another try.
        mUserAppConfigData.printSprtEnable = dialog_printer_setting_sprt_enable.isChecked();
        mUserAppConfigData.printShangmiEnable = dialog_printer_setting_shangmi_enable.isChecked();
        mUserAppConfigData.printXtdyEnable = dialog_printer_setting_xtdy_enable.isChecked();
        mUserAppConfigData.printFddyEnable = dialog_printer_setting_fddy_enable.isChecked();
        // The spinner position indexes PrinterNum.values() directly, matching how the adapter was
        // built in onCreate.
        mUserAppConfigData.printNumDzd = PrinterNum.values()[dialog_printer_setting_num_dzd.getSelectedItemPosition()].getNum();
        mUserAppConfigData.printNumSz = PrinterNum.values()[dialog_printer_setting_num_sz.getSelectedItemPosition()].getNum();
        mUserAppConfigData.printHint = dialog_printer_setting_hint.getText().toString().trim();
        mUserAppConfigData.printQrCode = dialog_printer_setting_qrcode.getText().toString().trim();

        String json = MySingleCase.getGson().toJson(mUserAppConfigData);
        MyOkGo.post(json, Api.USERAPPCONFIG_UPDATE, true, mContext,
                new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
                    @Override
                    public void onJsonSuccess(BaseBean dataBean, Response<BaseBean> response) {
                        // The dialog closes only here, after the server has accepted the update.
                        Toast.makeText(mContext, dataBean.msg, Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }
        );
    }

    private void getFeieList() {
        MyOkGo.post(null, Api.USERAPPCONFIGFEIE_GETLISTBYUSERID, mContext,
                new JsonCallback<UserAppConfigFeieListBean>(mContext, false, UserAppConfigFeieListBean.class) {
                    @Override
                    public void onJsonSuccess(UserAppConfigFeieListBean dataBean, Response<UserAppConfigFeieListBean> response) {
                        // Clearing first means that a null data field yields an empty list instead
                        // of keeping stale entries; the adapter is notified once, after the
                        // refill.
                        feieList.clear();
                        if (dataBean.data != null) {
                            feieList.addAll(dataBean.data);
                        }
                        feieAdapter.notifyDataSetChanged();
                    }
                }
        );
    }

    /**
     * 用飞鹅账号、SN、UKEY和key绑定一台飞鹅打印机
     */
    private void bindFeie() {
        // A new entry built only from the four trimmed inputs; no other field of it is set here.
        UserAppConfigBean.UserAppConfigFeieData feie = new UserAppConfigBean.UserAppConfigFeieData();
        feie.feieUser = dialog_printer_setting_feie_user.getText().toString().trim();
        feie.feieSn = dialog_printer_setting_feie_sn.getText().toString().trim();
        feie.feieUkey = dialog_printer_setting_feie_ukey.getText().toString().trim();
        feie.feieKey = dialog_printer_setting_feie_key.getText().toString().trim();
        MyOkGo.post(MySingleCase.getGson().toJson(feie), Api.USERAPPCONFIGFEIE_BINDDEVICE, true, mContext,
                new JsonCallback<UserAppConfigFeieBean>(mContext, true, UserAppConfigFeieBean.class) {
                    @Override
                    public void onJsonSuccess(UserAppConfigFeieBean dataBean, Response<UserAppConfigFeieBean> response) {
                        Toast.makeText(mContext, dataBean.msg, Toast.LENGTH_SHORT).show();
                        // The inputs are cleared only on success, so after a failed bind they
                        // remain for correction and resending.
                        dialog_printer_setting_feie_user.setText("");
                        dialog_printer_setting_feie_sn.setText("");
                        dialog_printer_setting_feie_ukey.setText("");
                        dialog_printer_setting_feie_key.setText("");
                        getFeieList();
                    }
                }
        );
    }

    /**
     * 启用或停用：提交已切换的isEnable，列表以服务器返回为准
     */
    private void updateFeie(UserAppConfigBean.UserAppConfigFeieData feie) {
        // The whole entry, including its toggled isEnable, is sent as JSON.
        MyOkGo.post(MySingleCase.getGson().toJson(feie), Api.USERAPPCONFIGFEIE_UPDATEINFO, true, mContext,
                new JsonCallback<UserAppConfigFeieBean>(mContext, true, UserAppConfigFeieBean.class) {
                    @Override
                    public void onJsonSuccess(UserAppConfigFeieBean dataBean, Response<UserAppConfigFeieBean> response) {
                        Toast.makeText(mContext, dataBean.msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after either success or failure, so the list is
                        // reloaded both ways and a rejected toggle is replaced by the server's
                        // state.
                        super.onFinish();
                        getFeieList();
                    }
                }
        );
    }

    private void unBindFeie(UserAppConfigBean.UserAppConfigFeieData feie) {
        HttpParams params = new HttpParams();
        // The entry's id is sent as an HttpParams value instead of a JSON body. feie.id must be
        // non-null, because longValue is called on it.
        params.put("id", feie.id.longValue());
        MyOkGo.post(params, Api.USERAPPCONFIGFEIE_UNBINDDEVICE, mContext,
                new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
                    @Override
                    public void onJsonSuccess(BaseBean dataBean, Response<BaseBean> response) {
                        Toast.makeText(mContext, dataBean.msg, Toast.LENGTH_SHORT).show();
                        // The unbound entry leaves the list only when this reload returns after
                        // the server has confirmed.
                        getFeieList();
                    }
                }
        );
    }

    /**
     * Implemented by the host to open a Bluetooth connect dialog; this dialog only forwards the
     * button press.
     */
    public interface OnViewClickListener {
        void showBluetoothConnectDialog();
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
}
