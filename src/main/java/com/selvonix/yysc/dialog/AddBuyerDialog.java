/*
 * Shows a full-screen form for creating or editing a buyer record, saves it to the server and
 * reports the result to a listener. The caller opens it with showDialog, which calls show(); on
 * first use show() runs onCreate to bind the views. showDialog then loads a UserBean.UserData into
 * the fields, using a fresh one filled from the login defaults when given null. On submit, myClick
 * copies the fields back into that same object and posts it as JSON, while delete and restore
 * first ask for confirmation and then post a form. Each request dismisses the dialog and calls
 * OnEventListener only on success.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinnerAdapter;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.ListData;
import com.selvonix.yysc.bean.UserAppDefaultConfigBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.enums.CountMode;
import com.selvonix.yysc.enums.TbUserType;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.UIUtils;
import com.selvonix.yysc.view.MClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddBuyerDialog extends BaseDialog {

    public AddBuyerDialog(Context context) {
        // R.style.MyDialog1 is passed up as the theme. The views are not bound yet, so no view
        // field may be touched until onCreate runs.
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks the ids up in it.
        // initView must come after bind because it uses the spinner fields.
        setContentView(R.layout.dialog_addbuyer);
        ButterKnife.bind(this);
        initView();
        // A width and height of -1 equal LayoutParams.MATCH_PARENT, and the decor padding is
        // zeroed, so the layout fills the whole window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = -1;
        lp.height = -1;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
    }

    private Context mContext;
    /**
     * Holds the record being shown. Submit writes the edited values into this same object, so an
     * edited caller object is changed before the post is sent, whatever its outcome.
     */
    private UserBean.UserData mjzxData = null;
    TextView dialog_addbuyer_title;
    EditText dialog_addbuyer_uasername;
    EditText dialog_addbuyer_mobile;
    EditText dialog_addbuyer_address;
    MaterialSpinner dialog_addbuyer_count_hk;
    MaterialSpinner dialog_addbuyer_count_fjf;
    MaterialSpinner dialog_addbuyer_count_zj;
    EditText dialog_addbuyer_fjfd_high;
    EditText dialog_addbuyer_fjfd_low;
    EditText dialog_addbuyer_line;
    MClearEditText dialog_addbuyer_zdsq;
    TextView dialog_addbuyer_delete;
    TextView dialog_addbuyer_restore;

    /**
     * Holds TYPE1 to TYPE4 in that order. All three spinners use this one list as their items, and
     * showDialog searches it to map a stored type back to an item.
     */
    private List<CountMode> countModeList = new ArrayList<>();

    /**
     * Called from onCreate, which a Dialog runs once per instance, so the list receives its four
     * modes once.
     */
    private void initView() {
        countModeList.add(CountMode.TYPE1);
        countModeList.add(CountMode.TYPE2);
        countModeList.add(CountMode.TYPE3);
        countModeList.add(CountMode.TYPE4);
        dialog_addbuyer_count_hk.setAdapter(new MaterialSpinnerAdapter<>(mContext, countModeList));
        dialog_addbuyer_count_fjf.setAdapter(new MaterialSpinnerAdapter<>(mContext, countModeList));
        dialog_addbuyer_count_zj.setAdapter(new MaterialSpinnerAdapter<>(mContext, countModeList));
        listDialog = new ListDialog(mContext);
        // Picking an entry in the list dialog puts its content text into the line field, which
        // submit later reads as storeLineName.
        listDialog.setOnItemClick(new ListDialog.OnItemClick() {
            @Override
            public void OnItemClickListener(int position, ListData listData, int type, List<ListData> listDataList) {
                dialog_addbuyer_line.setText(listData.content);
            }
        });
    }

    private ListDialog listDialog;
    /**
     * show() comes first because the fields are bound in onCreate, which the first show()
     * triggers. Touching them before that would hit null fields.
     */
    public void showDialog(UserBean.UserData userData) {
        show();
        // Both action buttons are hidden on every call, so a reused dialog does not keep the
        // previous record's button. An existing record then shows restore if isDelete is set,
        // otherwise delete; a new record shows neither.
        dialog_addbuyer_delete.setVisibility(View.INVISIBLE);
        dialog_addbuyer_restore.setVisibility(View.INVISIBLE);
        if (userData == null) {
            dialog_addbuyer_title.setText("新增买家");
            // A new record takes its three count modes and buyerMaxCredit from the logged-in
            // user's defaultConfig. Its other fields keep whatever the UserData constructor gives
            // them.
            userData = new UserBean.UserData();
            UserAppDefaultConfigBean.UserAppDefaultConfigData defaultConfig = MySingleCase.getLoginInfo(mContext).defaultConfig;
            userData.countHk = defaultConfig.addBuyerCountHkDef;
            userData.countFjf = defaultConfig.addBuyerCountFjfDef;
            userData.countZj = defaultConfig.addBuyerCountZjDef;
            userData.buyerMaxCredit = defaultConfig.buyerMaxCreditDef;
        } else {
            dialog_addbuyer_title.setText("编辑买家");
            if (userData.isDelete) {
                dialog_addbuyer_restore.setVisibility(View.VISIBLE);
            } else {
                dialog_addbuyer_delete.setVisibility(View.VISIBLE);
            }
        }
        mjzxData = userData;
        dialog_addbuyer_uasername.setText(mjzxData.username == null ? "" : mjzxData.username);
        dialog_addbuyer_mobile.setText(mjzxData.mobile == null ? "" : mjzxData.mobile);
        dialog_addbuyer_address.setText(mjzxData.address == null ? "" : mjzxData.address);
        // Each spinner is set to the mode whose getType() equals the stored value. If none
        // matches, setSelectedItem is not called and that spinner keeps its current item, which on
        // a reused dialog is the previous record's choice.
        for (CountMode mode : countModeList) {
            if (mode.getType() == mjzxData.countHk) {
                dialog_addbuyer_count_hk.setSelectedItem(mode);
            }
            if (mode.getType() == mjzxData.countFjf) {
                dialog_addbuyer_count_fjf.setSelectedItem(mode);
            }
            if (mode.getType() == mjzxData.countZj) {
                dialog_addbuyer_count_zj.setSelectedItem(mode);
            }
        }
        dialog_addbuyer_fjfd_high.setText(mjzxData.fjfdHigh == null ? "" : mjzxData.fjfdHigh + "");
        dialog_addbuyer_fjfd_low.setText(mjzxData.fjfdLow == null ? "" : mjzxData.fjfdLow + "");
        // No null guard is needed here, because TextView.setText treats null as empty text.
        dialog_addbuyer_line.setText(mjzxData.storeLineName);
        // A null credit shows an empty field, and submit maps an empty field back to null, so a
        // null credit stays null across an edit that leaves the field blank.
        dialog_addbuyer_zdsq.setText(mjzxData.buyerMaxCredit == null ? "" : MyJiSuan.doubleTrans(mjzxData.buyerMaxCredit));
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_addbuyer_cancel:
                dismiss();
                break;
            case R.id.dialog_addbuyer_line_inport:
                // Opens the list dialog with the argument 8. The chosen entry comes back through
                // the item listener set in initView.
                listDialog.showDialog(8);
                break;
            case R.id.dialog_addbuyer_submit:
                // The emptiness check uses the untrimmed text, so a name of only spaces passes
                // here and is stored as an empty string after trim().
                if (TextUtils.isEmpty(dialog_addbuyer_uasername.getText().toString())) {
                    Toast.makeText(mContext, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                mjzxData.username = dialog_addbuyer_uasername.getText().toString().trim();
                mjzxData.mobile = dialog_addbuyer_mobile.getText().toString().trim();
                mjzxData.address = dialog_addbuyer_address.getText().toString().trim();
                // These casts rely on the spinners holding only CountMode items from
                // countModeList.
                mjzxData.countHk = ((CountMode) dialog_addbuyer_count_hk.getSelectedItem()).getType();
                mjzxData.countFjf = ((CountMode) dialog_addbuyer_count_fjf.getSelectedItem()).getType();
                mjzxData.countZj = ((CountMode) dialog_addbuyer_count_zj.getSelectedItem()).getType();
                // An empty high or low field leaves the old value in place, and text that
                // Double.valueOf cannot parse is ignored the same way. For example, a buyer with
                // fjfdHigh 1.5 whose field is cleared still posts 1.5.
                if (!TextUtils.isEmpty(dialog_addbuyer_fjfd_high.getText().toString().trim())) {
                    try {
                        mjzxData.fjfdHigh = Double.valueOf(dialog_addbuyer_fjfd_high.getText().toString().trim());
                    } catch (Exception e) {
                    }
                }
                if (!TextUtils.isEmpty(dialog_addbuyer_fjfd_low.getText().toString().trim())) {
                    try {
                        mjzxData.fjfdLow = Double.valueOf(dialog_addbuyer_fjfd_low.getText().toString().trim());
                    } catch (Exception e) {
                    }
                }
                mjzxData.storeLineName = dialog_addbuyer_line.getText().toString().trim();
                // Unlike the two fields above, an empty credit field sets buyerMaxCredit to null.
                // Text that cannot be parsed leaves the previous value.
                try {
                    String zdsq = dialog_addbuyer_zdsq.getText().toString().trim();
                    if (TextUtils.isEmpty(zdsq)) {
                        mjzxData.buyerMaxCredit = null;
                    } else {
                        mjzxData.buyerMaxCredit = Double.valueOf(zdsq);
                    }
                } catch (Exception e) {
                }
                // The record reaches the server only when the name check passes, and the dialog
                // stays open until the post succeeds.
                saveUpdateUser(mjzxData);
                break;
            case R.id.dialog_addbuyer_delete:
                // Delete and restore run only after the user confirms in the tip dialog. Both act
                // on mjzxData, the record loaded by the last showDialog call.
                UIUtils.showTip(getContext(), "提示", "移除后会不显示该买家数据，新增此货主名称即可找回", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        deleteOrRestoreUser(mjzxData, true);
                    }
                });
                break;
            case R.id.dialog_addbuyer_restore:
                UIUtils.showTip(getContext(), "提示", "是否恢复该买家", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        deleteOrRestoreUser(mjzxData, false);
                    }
                });
                break;
        }
    }

    /**
     * Builds the request from the record, turns the map into JSON with the shared Gson instance
     * and posts it to Api.SAVEUPDATEUSER, with type fixed to TbUserType.TYPE6. The trim() calls
     * need mobile, username and address to be non-null; submit ensures this by setting all three
     * from the text fields first.
     */
    private void saveUpdateUser(UserBean.UserData userData) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", userData.id);
        map.put("mobile", userData.mobile.trim());
        map.put("username", userData.username.trim());
        map.put("address", userData.address.trim());
        map.put("countHk", userData.countHk);
        map.put("countFjf", userData.countFjf);
        map.put("countZj", userData.countZj);
        map.put("fjfdHigh", userData.fjfdHigh);
        map.put("fjfdLow", userData.fjfdLow);
        map.put("storeLineName", userData.storeLineName);
        map.put("buyerMaxCredit", userData.buyerMaxCredit);
        map.put("type", TbUserType.TYPE6.getType());
        MyOkGo.post(MySingleCase.getGson().toJson(map), Api.SAVEUPDATEUSER, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                // Shows the server's msg, closes the dialog and passes the listener the same
                // object that was sent.
                Toast.makeText(AddBuyerDialog.this.mContext, baseBean.msg, Toast.LENGTH_SHORT).show();
                AddBuyerDialog.this.dismiss();
                if (onEventListener != null) onEventListener.saveOrUpdateSuccessListener(userData);
            }
        });
    }

    /**
     * One endpoint serves both actions: isDelete is true for delete and false for restore. The id
     * travels as a form field, not JSON. The local isDelete flag on userData is not changed here,
     * so the listener receives the object as it was before the call.
     */
    private void deleteOrRestoreUser(UserBean.UserData userData, boolean isDelete) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", userData.id);
        httpParams.put("isDelete", isDelete);
        MyOkGo.post(httpParams, Api.DELETEUSER, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                Toast.makeText(AddBuyerDialog.this.mContext, baseBean.msg, Toast.LENGTH_SHORT).show();
                AddBuyerDialog.this.dismiss();
                if (onEventListener != null) onEventListener.deleteOrRestoreSuccessListener(userData);
            }
        });
    }

    /**
     * The listener is optional. When it is unset, a successful request still shows the message and
     * dismisses the dialog, but no one is notified.
     */
    private OnEventListener onEventListener;
    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }
    /**
     * Both callbacks fire only from a successful server reply, never on a failed name check or on
     * cancel.
     */
    public interface OnEventListener {
        void saveOrUpdateSuccessListener(UserBean.UserData userData);
        void deleteOrRestoreSuccessListener(UserBean.UserData userData);
    }

}
