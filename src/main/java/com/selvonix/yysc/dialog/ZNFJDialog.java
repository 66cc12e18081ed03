/*
 * Shows a dialog for label print settings. It holds a grid of label entries the user toggles and
 * saves as a batch, a print size picked by radio button, a spacing from 0 to 5 picked in a
 * spinner, and status texts for the USB and lanya connections. showDialog shows the window, which
 * binds the views in onCreate, and then starts two separate requests for the label list and the
 * user's app config. Size and spacing changes are posted straight away as small partial config
 * objects, while label toggles stay local until save. The isUpdate flag stops values set while
 * applying a loaded config from being posted back.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinnerAdapter;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.ZnfjLabelAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.FjyLabelPrintSetListBean;
import com.selvonix.yysc.bean.UserAppConfigBean;
import com.selvonix.yysc.eventbus.JiaBoPrintBluetoothConnectEvent;
import com.selvonix.yysc.eventbus.JiaBoPrintConnectEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能分拣弹窗
 */
public class ZNFJDialog extends BaseDialog {

    TextView dialog_znfj_label_lanya_state;
    TextView dialog_znfj_label_usb_state;
    RadioGroup dialog_znfj_label_dygs_radiogroup;
    RadioButton dialog_znfj_label_dygs_1;
    RadioButton dialog_znfj_label_dygs_2;
    RadioButton dialog_znfj_label_dygs_3;
    MaterialSpinner dialog_znfj_label_space;
    RecyclerView dialog_znfj_label_recyclerview;

    /**
     * 是否初始化成功，防止第一次初始化数据对更改动作造成影响
     */
    private boolean isUpdate = false;

    /**
     * 蓝牙连接弹窗
     */
    private OnShowBlueToothDialog onShowBlueToothDialog;
    /**
     * The dialog owns this list and hands it to the adapter. It is refilled in place and its items
     * are toggled directly, and updateList serialises this same list.
     */
    private List<FjyLabelPrintSetListBean.FjyLabelPrintSetData> mList;
    private ZnfjLabelAdapter mAdapter;
    private List<String> spaceStrList = new ArrayList<>();

    private UserAppConfigBean.UserAppConfigData mUserAppConfigData = null;
    private Context mContext;

    public ZNFJDialog(Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_znfj);
        ButterKnife.bind(this);
        showCenter();

        // Starting from an empty object lets the radio and spinner listeners read id before any
        // config has loaded. Their posts are dropped anyway until isUpdate turns true.
        mUserAppConfigData = new UserAppConfigBean.UserAppConfigData();

        mList = new ArrayList<>();
        mAdapter = new ZnfjLabelAdapter(mList);
        dialog_znfj_label_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        dialog_znfj_label_recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap flips isChoice on the tapped entry only and redraws the whole grid.
                // Nothing is sent until save is pressed.
                mList.get(position).isChoice = !mList.get(position).isChoice;
                mAdapter.notifyDataSetChanged();
            }
        });

        dialog_znfj_label_dygs_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only id and printJiaboSize are set on this fresh object, so the posted JSON
                // carries the chosen size with the config id rather than the whole loaded config.
                // mUserAppConfigData itself is left unchanged.
                UserAppConfigBean.UserAppConfigData updeteBean = new UserAppConfigBean.UserAppConfigData();
                updeteBean.id = mUserAppConfigData.id;

                switch (checkedId) {
                    case R.id.dialog_znfj_label_dygs_1:
                        updeteBean.printJiaboSize = 1;
                        updateUserAppConfig(updeteBean);
                        break;
                    case R.id.dialog_znfj_label_dygs_2:
                        updeteBean.printJiaboSize = 2;
                        updateUserAppConfig(updeteBean);
                        break;
                    case R.id.dialog_znfj_label_dygs_3:
                        updeteBean.printJiaboSize = 3;
                        updateUserAppConfig(updeteBean);
                        break;
                }
            }
        });

        // These are the six spacing choices as strings, and the spinner position indexes this
        // list. For example, position 3 gives "3", which is posted as printJiaboSpace 3.
        spaceStrList.add("0");
        spaceStrList.add("1");
        spaceStrList.add("2");
        spaceStrList.add("3");
        spaceStrList.add("4");
        spaceStrList.add("5");
        dialog_znfj_label_space.setAdapter(new MaterialSpinnerAdapter(mContext, spaceStrList));
        dialog_znfj_label_space.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                UserAppConfigBean.UserAppConfigData updeteBean = new UserAppConfigBean.UserAppConfigData();
                updeteBean.id = mUserAppConfigData.id;
                updeteBean.printJiaboSpace = Integer.valueOf(spaceStrList.get(position));
                updateUserAppConfig(updeteBean);
            }
        });
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.dialog_znfj_label_lanya_layout:
                // The lanya layout only asks the owner, through OnShowBlueToothDialog, to open its
                // dialog. If no callback is set, the tap does nothing.
                if (onShowBlueToothDialog != null) {
                    onShowBlueToothDialog.showDialog();
                }
                break;
            case R.id.dialog_znfj_label_save:
                updateList();
                break;
        }
    }

    /**
     * 获取列表
     */
    private void getListByUserId() {
        MyOkGo.<FjyLabelPrintSetListBean>get(null, Api.FJYLABELPRINTSET_GETLISTBYUSERID, true, mContext,
                new JsonCallback<FjyLabelPrintSetListBean>(mContext, true, FjyLabelPrintSetListBean.class) {
                    @Override
                    public void onJsonSuccess(FjyLabelPrintSetListBean dataBean, Response<FjyLabelPrintSetListBean> response) {
                        // Clearing before adding makes each load replace the previous entries. A
                        // null data field leaves the grid empty.
                        mList.clear();
                        List<FjyLabelPrintSetListBean.FjyLabelPrintSetData> list = dataBean.data;
                        if (null != list) {
                            mList.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
        );
    }

    /**
     * 更新标签列表
     */
    private void updateList() {
        // With no entries there is nothing to save, so no request is sent and the dialog stays
        // open.
        if (mList.size() == 0) {
            return;
        }
        // The whole list is sent, chosen and unchosen entries alike, each with its current
        // isChoice flag. On success the server message is shown and the dialog closes.
        String json = MySingleCase.getGson().toJson(mList);

        MyOkGo.<BaseBean>post(json, Api.FJYLABELPRINTSET_UPDATELIST, true, mContext,
                new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
                    @Override
                    public void onJsonSuccess(BaseBean dataBean, Response<BaseBean> response) {
                        Toast.makeText(mContext, dataBean.msg, Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }
        );
    }

    /**
     * 获取用户APP配置
     */
    private void getUserAppConfig() {
        MyOkGo.<UserAppConfigBean>post(null, Api.USERAPPCONFIG_GETBYUSERINFO, mContext,
                new JsonCallback<UserAppConfigBean>(mContext, false, UserAppConfigBean.class) {
                    @Override
                    public void onJsonSuccess(UserAppConfigBean dataBean, Response<UserAppConfigBean> response) {
                        // isUpdate is lowered before the radio button and spinner are set from the
                        // loaded values. Any listener call this triggers reaches
                        // updateUserAppConfig and returns without posting.
                        isUpdate = false;

                        mUserAppConfigData = dataBean.data;

                        switch (mUserAppConfigData.printJiaboSize) {
                            case 1:
                                dialog_znfj_label_dygs_1.setChecked(true);
                                break;
                            case 2:
                                dialog_znfj_label_dygs_2.setChecked(true);
                                break;
                            case 3:
                                dialog_znfj_label_dygs_3.setChecked(true);
                                break;
                        }

                        // The stored integer is turned into text and matched against the six
                        // entries. For example, printJiaboSpace 2 becomes "2" and selects the
                        // third item. A value outside 0 to 5 matches none, and the spinner keeps
                        // its current item.
                        for (String strItem : spaceStrList) {
                            String userAppConfigStr = mUserAppConfigData.printJiaboSpace + "";
                            if (strItem.equals(userAppConfigStr)){
                                dialog_znfj_label_space.setSelectedItem(strItem);
                            }
                        }

                        // isUpdate is raised only here, after a successful load, and is lowered
                        // again only at the start of the next load. Before the first load
                        // succeeds, user changes to size or spacing are not saved.
                        isUpdate = true;
                    }
                }
        );
    }

    /**
     * 更新用户APP配置
     */
    private void updateUserAppConfig(UserAppConfigBean.UserAppConfigData updeteBean) {
        if (!isUpdate) {
            return;
        }

        String json = MySingleCase.getGson().toJson(updeteBean);

        // Each change is posted on its own. The answer only shows the server message, and the
        // dialog stays open for more changes.
        MyOkGo.<BaseBean>post(json, Api.USERAPPCONFIG_UPDATE, true, mContext,
                new JsonCallback<BaseBean>(mContext, false, BaseBean.class) {
                    @Override
                    public void onJsonSuccess(BaseBean dataBean, Response<BaseBean> response) {
                        Toast.makeText(mContext, dataBean.msg, Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * show() runs first so that onCreate has bound the views and created mList and the adapter.
     * Only then is the USB text set and the two requests started; their answers may arrive in
     * either order.
     */
    public void showDialog(JiaBoPrintConnectEvent event) {
        show();
        updateJiaBoInfo(event);
        getListByUserId();
        getUserAppConfig();
    }

    public void updateJiaBoInfo(JiaBoPrintConnectEvent event) {
        // Both null checks matter. The view is null until the dialog is first shown and bound, so
        // an event that arrives earlier is ignored, not stored.
        if (dialog_znfj_label_usb_state != null && event != null) {
            dialog_znfj_label_usb_state.setText(event.message);

        }
    }

    /**
     * Sets the lanya status to the device name. showDialog does not call this overload, so the
     * text changes only when the owner passes such an event.
     */
    public void updateJiaBoInfo(JiaBoPrintBluetoothConnectEvent event) {
        if (dialog_znfj_label_lanya_state != null && event != null) {
            dialog_znfj_label_lanya_state.setText(event.bluetoothName);

        }
    }

    public interface OnShowBlueToothDialog {
        void showDialog();
    }

    public void setOnShowBlueToothDialog(OnShowBlueToothDialog onShowBlueToothDialog) {
        this.onShowBlueToothDialog = onShowBlueToothDialog;
    }
}
