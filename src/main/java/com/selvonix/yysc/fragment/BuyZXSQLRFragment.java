/*
 * Records a debt entry for a buyer on credit. The user picks a buyer through a list dialog, may
 * pick a date and time, types an amount and a note, and may attach one photo. Choosing a list item
 * fetches that user by username and keeps it in userDataChoice. Choosing a photo first asks for
 * storage and camera permission, then opens a single-choice picker with request code 188;
 * onActivityResult uploads the file and keeps the returned URL in fjtpImgUrl. submit checks the
 * inputs, builds an OrderData and posts it as JSON. On success it clears the form and posts an
 * OrderDataEvent; on failure it posts a SpeechContentEvent and shows a tip dialog.
 */
package com.selvonix.yysc.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.ListData;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.StringBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dialog.ListDialog;
import com.selvonix.yysc.enums.PaymentMode;
import com.selvonix.yysc.enums.PaymentState;
import com.selvonix.yysc.enums.TbUserType;
import com.selvonix.yysc.eventbus.OrderDataEvent;
import com.selvonix.yysc.eventbus.SpeechContentEvent;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;
import com.selvonix.yysc.utils.GlideUtils;
import com.selvonix.yysc.utils.UIUtils;
import com.selvonix.yysc.utils.Utils;
import com.selvonix.yysc.view.MClearEditText;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BuyZXSQLRFragment extends BaseFragment {

    /**
     * These fields are package-visible so the ViewBinder can assign them, and they are null again
     * after unbind.
     */
    TextView buyzx_sqlr_buyer_tv;
    TextView buyzx_sqlr_sqsj_tv;
    MClearEditText buyzx_sqlr_sqje_et;
    MClearEditText buyzx_sqlr_beizhu_et;
    ImageView buyzx_sqlr_buyer_fjtp;

    private ListDialog listDialog;
    private TimePickerView sqsjTimePickerView;
    //赊欠买家
    private UserBean.UserData userDataChoice = null;
    //附件图片地址
    private String fjtpImgUrl = "";

    @Override
    public void initData() {

    }

    @Override
    public void initDataView(Bundle savedInstanceState) {
        // The list dialog and the time picker are both built here, so doBusiness and myClick rely
        // on this method having run first. The picker's six true flags turn on year through
        // second, matching the six labels.
        listDialog = new ListDialog(getActivity());
        //时间选择控件
        sqsjTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                // The date is shown as text, and submit later sends that same text as createDate
                // without parsing it again.
                String xzsj = DateTimeAndroidUtil.dateToString(date, DateTimeAndroidUtil.DatePattern.ALL_TIME);
                buyzx_sqlr_sqsj_tv.setText(xzsj);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setContentTextSize(30)
                .setSubCalSize(30)
                .setTitleSize(30)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
    }

    @Override
    public void doBusiness() {
        // Choosing an entry sends a second request instead of using the list item directly.
        // listData.content goes out as the username with the TYPE6 user type, and only the
        // UserData that comes back becomes the chosen buyer. userDataChoice changes only on
        // success, so a failed lookup keeps whatever buyer was chosen before.
        listDialog.setOnItemClick(new ListDialog.OnItemClick() {
            @Override
            public void OnItemClickListener(int type, ListData listData, int position, List<ListData> datas) {
                HttpParams params = new HttpParams();
                params.put("userType", TbUserType.TYPE6.getType());
                params.put("username", listData.content);
                MyOkGo.post(params, Api.USER_GETBYUSERNAME, true, getActivity(), new JsonCallback<UserBean>(getActivity(), false, UserBean.class) {
                    @Override
                    public void onJsonSuccess(UserBean userBean, Response response) {
                        UserBean.UserData userData = userBean.data;
                        userDataChoice = userData;
                        buyzx_sqlr_buyer_tv.setText(userDataChoice.username);
                    }
                });
            }
        });

    }

    /**
     * Dispatches on the view id. The five cases are exactly the ids the ViewBinder makes
     * clickable, and any other id does nothing.
     */
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.buyzx_sqlr_buyer_fjtp:
                fjtpClick();
                break;
            case R.id.buyzx_sqlr_buyer_import:
                // The entry picked from the dialog comes back through the OnItemClick listener set
                // in doBusiness.
                listDialog.showDialog(7);
                break;
            case R.id.buyzx_sqlr_sqsj_tv:
                sqsjTimePickerView.show();
                break;
            case R.id.buyzx_sqlr_submit:
                //提交数据
                submit();
                break;
            case R.id.buyzx_sqlr_reset:
                //清空
                resetViewData();
                break;
        }
    }

    //清空视图
    private void resetViewData() {
        // Clearing userDataChoice and fjtpImgUrl, and not only the views, makes submit reject the
        // next entry until a buyer is chosen again. It also keeps an earlier photo URL from being
        // sent with a new entry.
        userDataChoice = null;
        buyzx_sqlr_buyer_tv.setText("");
        buyzx_sqlr_sqsj_tv.setText("");
        buyzx_sqlr_sqje_et.setText("");
        buyzx_sqlr_beizhu_et.setText("");
        fjtpImgUrl = "";
        buyzx_sqlr_buyer_fjtp.setImageResource(R.mipmap.img_bg);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. Only request code 188, the one intentPicChoice uses, leads
        // to an upload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    uploadImg(selectList);
                    break;
            }
        }
    }

    public void uploadImg(List<LocalMedia> selectList) {
        // Only the first item is used, which fits maxSelectNum(1); the list must hold at least one
        // item. The compressed path is uploaded, not the original file.
        LocalMedia localMedia = selectList.get(0);
        File file = new File(localMedia.getCompressPath());
        HttpParams params = new HttpParams();
        params.put("file", file);
        MyOkGo.post(params, Api.COMMON_UPLOADFILE, false, getActivity(), new JsonCallback<StringBean>(getActivity(), true, StringBean.class) {
            @Override
            public void onJsonSuccess(StringBean stringBean, Response response) {
                // fjtpImgUrl is set only when the upload succeeds, so a failed upload keeps any
                // earlier URL and thumbnail.
                fjtpImgUrl = stringBean.data;
                GlideUtils.loadImageViewSaveC2(getActivity(), fjtpImgUrl, buyzx_sqlr_buyer_fjtp, R.mipmap.img_bg);

            }
        });
    }

    private void fjtpClick() {
        //申请多个权限
        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        intentPicChoice();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            Toast.makeText(getActivity(), "被永久拒绝授权，请手动授予权限", Toast.LENGTH_SHORT).show();
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        } else {
                            Toast.makeText(getActivity(), "获取权限失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Opens a single-selection picker with request code 188, which onActivityResult matches before
     * it uploads the result.
     */
    private void intentPicChoice() {
        //单选
        Utils.getPictureSelector(this).maxSelectNum(1)
                .selectionMode(1)
                .forResult(188);
    }

    private void submit() {
        //验证模块
        if (userDataChoice == null) {
            toast("请选择赊欠买家");
            return;
        }
        // Empty text and text that is not a number are both rejected here.
        if (TextUtils.isEmpty(buyzx_sqlr_sqje_et.getText().toString())) {
            toast("请输入赊欠金额");
            return;
        }
        // For example, "12.5" parses to 12.5 and "1e3" to 1000.0, while "abc" throws and shows the
        // same prompt as empty input. No range check follows, so 0 or -5 is accepted as it is.
        double money;
        try {
            money = Double.valueOf(buyzx_sqlr_sqje_et.getText().toString());
        } catch (NumberFormatException e) {
            toast("请输入赊欠金额");
            return;
        }

        // The amount is written to both moneyReceivable and moneyActual. The payment state is the
        // on-account value and the payment mode is QITA.
        OrderBean.OrderData orderData = new OrderBean.OrderData();

        //表示已挂账
        orderData.paymentState = PaymentState.SHEZHANG.getType();
        orderData.isBtsqlr = true;
        orderData.moneyReceivable = money;
        orderData.paymentMode = PaymentMode.QITA.getType();
        //赊欠买家
        orderData.buyerUserId = userDataChoice.id;

        // createDate is set only when a time was picked. Otherwise this code leaves it as it is.
        if (!TextUtils.isEmpty(buyzx_sqlr_sqsj_tv.getText().toString())) {
            orderData.createDate = buyzx_sqlr_sqsj_tv.getText().toString();
        }

        //moneyActual:实际收款金额和moneyReceivable：相等
        orderData.moneyActual = money;

        // The note is always sent, even when empty, while the time and image are added only when
        // present.
        orderData.payNotes = buyzx_sqlr_beizhu_et.getText().toString();
        if (!TextUtils.isEmpty(fjtpImgUrl)) {
            orderData.btsqlrImgUrl = fjtpImgUrl;
        }

        // The whole OrderData is turned into JSON with the shared Gson instance and posted as the
        // request body.
        String orderDataJson = MySingleCase.getGson().toJson(orderData);
        MyOkGo.post(orderDataJson, Api.ORDER_SAVEORDER, true, getActivity(), new JsonCallback<OrderBean>(getActivity(), true, OrderBean.class) {
            @Override
            public void onJsonSuccess(OrderBean orderBean, Response response) {
                // The form is reset before the toast and the event, so it is ready for a new
                // entry. The OrderDataEvent is posted with no fields set here.
                resetViewData();
                Toast.makeText(getContext(), orderBean.msg, Toast.LENGTH_SHORT).show();

                OrderDataEvent orderDataEvent = new OrderDataEvent();
                EventBus.getDefault().post(orderDataEvent);

            }

            @Override
            public void onJsonFail(OrderBean orderBean, Response response) {
                // The server's message is posted as a SpeechContentEvent and also shown in a tip
                // dialog. The form is left filled so the user can correct it and submit again.
                SpeechContentEvent speechContentEvent = new SpeechContentEvent(orderBean.msg);
                EventBus.getDefault().post(speechContentEvent);

                UIUtils.showTip2(getActivity(), "提示", orderBean.msg, null);

            }
        });

    }


    @Override
    public int bindContentView() {
        return R.layout.fragment_buyzx_sqlr;
    }
}
