/*
 * Shows a camera preview with a movable crop frame, connects to the AI recognition service and
 * initializes its algorithm, then recognizes the cropped image when the user taps the recognize
 * view. When auto-identify is requested, recognition also runs once, a second after the first
 * preview frame. The first match, or null when nothing matched, is sent to the listener and the
 * dialog closes. Failures only show toasts and leave the dialog open. Callers must use showDialog
 * so that the data is set before show() creates the views.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.mitator.cameralibrary.bean.SFCameraCropPoint;
import com.mitator.cameralibrary.camera.listener.SFCameraViewListener;
import com.mitator.cameralibrary.camera.listener.SFCameraViewPreviewListener;
import com.mitator.cameralibrary.camera.view.SFCameraPointCropView;
import com.mitator.cameralibrary.camera.view.SFCameraServicePreviewView;
import com.mitator.cameralibrary.config.SFCameraMethods;
import com.mitator.serversdk.api.SFAiFreshInitListener;
import com.mitator.serversdk.api.SFAiFreshServerManager;
import com.mitator.serversdk.api.SFAiFreshServiceListener;
import com.mitator.serversdk.bean.SFAiFreshParam;
import com.mitator.serversdk.bean.SFCropPoints;
import com.mitator.serversdk.bean.SFMatchResult;
import com.mitator.serversdk.bean.SFPointF;
import com.mitator.serversdk.bean.SFProductInfo;
import com.mitator.serversdk.bean.SFResultInfo;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.AiIdentifySfBean;

import java.util.ArrayList;

/**
 * ai识别
 */
public class AiIdentifySfDialog extends BaseDialog {

    /**
     * This is read in onCreate for the app auth value, so it must be set before the dialog is
     * first shown.
     */
    private AiIdentifySfBean.AiIdentifySfData mAiIdentifySfData = null;//设置的数据

    //标题
    TextView dialog_title;
    SFCameraServicePreviewView am_sv_camera;
    SFCameraPointCropView am_civ_view;
    private Context mContext;
    //算法初始化
    private SFAiFreshServerManager sfAiFreshServerManager;
    /**
     * This is a one-shot flag: it is set by showDialog and cleared by the first preview frame that
     * sees it.
     */
    private boolean isAutoIdentify = false;//是否是自动识别
    /**
     * 构造函数
     */
    public AiIdentifySfDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext=context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ai_identify_sf);
        ButterKnife.bind(this);
        showCenter();

        //相机
        am_civ_view.attachSharedPreferenceKey("camera_service_view");
        // The crop frame stays locked until onOpenSuccess enables it and is locked again by
        // onCloseSuccess.
        am_civ_view.setEnable(false); // 等相机打开成功之后再启用
        am_sv_camera.setAppAuth(mAiIdentifySfData.appAuth);//自己申请的appID
        am_sv_camera.attachCameraCropView(am_civ_view);
        //相机状态监听器
        am_sv_camera.setCameraStatusListener(new SFCameraViewListener() {
            @Override
            public void onOpenSuccess() {
                am_civ_view.setEnable(true);
                updateTips("相机打开成功");
            }

            @Override
            public void onCloseSuccess() {
                am_civ_view.setEnable(false);
                updateTips("相机关闭成功");
            }

            @Override
            public void onOpenFailed(String reason) {
                updateTips("相机打开失败:" + reason);
            }

            @Override
            public void onCameraError(String reason) {
                updateTips("相机出错:" + reason);
            }

            @Override
            public void onCropRectError(String reason) {
                updateTips("检测框出错:" + reason);
            }

            @Override
            public void onCropRectUpdate(Rect rect) {
                Log.i("sf_test", "检测框更新:" + SFCameraMethods.convertToAlgoRect(rect));
            }

            // The four corners of the on-screen crop frame are copied into the server SDK's point
            // type, so each recognition uses the region the user last set.
            @Override
            public void onCropRectUpdate(SFCameraCropPoint cropPoint) {
                Log.i("sf_test", "检测框更新-Point:" + cropPoint);

                //设置点
                SFCropPoints sfCropPoints = new SFCropPoints();
                sfCropPoints.leftTopPoint = new SFPointF(cropPoint.leftTopPoint.x,cropPoint.leftTopPoint.y);
                sfCropPoints.leftBottomPoint = new SFPointF(cropPoint.leftBottomPoint.x,cropPoint.leftBottomPoint.y);
                sfCropPoints.rightTopPoint = new SFPointF(cropPoint.rightTopPoint.x,cropPoint.rightTopPoint.y);
                sfCropPoints.rightBottomPoint = new SFPointF(cropPoint.rightBottomPoint.x,cropPoint.rightBottomPoint.y);
                sfAiFreshServerManager.setCropPoints(sfCropPoints);
            }
        });
        //相机出错后允许内部自动重启
        am_sv_camera.setRestartOnError(true, -1);

        //相机预览监听器
        am_sv_camera.setCameraPreviewListener(new SFCameraViewPreviewListener() {
            @Override
            public void onPreviewStart(int frameWidth, int frameHeight) {

            }

            @Override
            public void onCameraPreview(Bitmap bitmap) {
                // Clearing the flag before scheduling means later frames schedule nothing, so
                // auto-identify runs at most once per flag setting. The Handler posts to the
                // looper of the thread delivering this callback.
                if(isAutoIdentify) {
                    isAutoIdentify=false;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shiBie();
                        }
                    }, 1000);//1秒后识别
                }
            }
        });

        //算法初始化管理类
        sfAiFreshServerManager = SFAiFreshServerManager.getInstance(mContext);
        sfAiFreshServerManager.setAiFreshServiceListener(new SFAiFreshServiceListener() {
            @Override
            public void onServiceConnect() {
                updateTips("AI服务已连接，开始初始化算法");
                initAlgo();
            }

            @Override
            public void onServiceStop() {
                updateTips("AI服务停止");
            }
        });
        // If the connect call reports success, the algorithm is initialized at once.
        // onServiceConnect above also calls initAlgo when the service connects.
        if (!sfAiFreshServerManager.connectToService()) {
            updateTips("AI服务连接失败");
        } else {
            initAlgo();
        }
    }


    /**
     * This is reached through the click listeners installed by the view binder; views with other
     * ids are ignored.
     */
    public void myClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.dialog_close:
               dismiss();
                break;
            case R.id.dialog_ai_identify_sf_shibie:
                shiBie();
                break;
        }
    }

    /**
     * 显示设置界面
     */
    public void showDialog(AiIdentifySfBean.AiIdentifySfData mAiIdentifySfData) {
        // The data is assigned before show() because onCreate, which runs on the first show, reads
        // appAuth from it.
        this.mAiIdentifySfData=mAiIdentifySfData;
        show();
        if(this.mAiIdentifySfData.isAutoIdentify){
            isAutoIdentify=true;
        }else{
            isAutoIdentify=false;
        }
    }
    /**
     * 识别
     */
    private void shiBie(){
        // generateAlgoImage supplies the image, and recognize fills resultList and returns a
        // status. A non-zero code shows a failure toast and keeps the dialog open. Code 0 with an
        // empty list reports null, otherwise it reports element 0; both cases then dismiss. Any
        // exception only shows a retry toast.
        try {
            Bitmap bitmap = am_sv_camera.generateAlgoImage();
            ArrayList<SFMatchResult> resultList = new ArrayList<>();
            long sss = System.currentTimeMillis();
            //算法识别
            SFResultInfo resultInfo = sfAiFreshServerManager.recognize(bitmap, 1, resultList);
            long uuu = System.currentTimeMillis();
            if (resultInfo.code != 0) {
                updateTips("识别", resultInfo.code, resultInfo.message);
            } else {
                if (resultList.size() == 0) {
                    if(onDialogListener!=null)
                        onDialogListener.onIdentify(null);
                    dismiss();
                } else {
                    SFMatchResult sfMatchResult=resultList.get(0);
                    if(onDialogListener!=null)
                        onDialogListener.onIdentify(sfMatchResult);
                    dismiss();
                }
            }
        }catch(Exception e){
            updateTips("识别异常，请重新识别");
        }
    }
    //init 初始化算法
    private void initAlgo() {
        //初始化算法参数
        SFAiFreshParam sfAiFreshParam = new SFAiFreshParam();
        sfAiFreshParam.compareThreshold = 0.05f;
        sfAiFreshParam.baseThreshold = 0.20f;
        // init returns an immediate status, toasted at the end of this method, and reports
        // completion later through onInitFinish. After completion, the base library is matched
        // with an empty product list.
        SFResultInfo resultInfo = sfAiFreshServerManager.init(sfAiFreshParam, new SFAiFreshInitListener() {
            @Override
            public void onInitFinish(int code, String message) {
                updateTips("算法初始化", code, message);
                //初始化完成后更新基础库，参数可以为空
                ArrayList<SFProductInfo> productInfoList = new ArrayList<>();
                SFResultInfo newInfo = sfAiFreshServerManager.matchProductNameWithBasicModel(productInfoList);
                updateTips("基础库匹配", newInfo.code, newInfo.message);
            }
        });
        updateTips("算法初始化调用", resultInfo.code, resultInfo.message);
    }

    private void updateTips(String tips) {
        Toast.makeText(mContext,tips,Toast.LENGTH_SHORT).show();
    }

    /**
     * Code 0 counts as success. For example, prefix "识别" with code 3 and message "x" shows
     * "识别失败：3，x".
     */
    private void updateTips(String prefix, int code, String message) {
        if (code == 0) {
            Toast.makeText(mContext,prefix + "成功",Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext,prefix + "失败：" + code + "，" + message,Toast.LENGTH_SHORT).show();
        }
    }

    //设置监听
    public interface OnDialogListener {
        void onIdentify(SFMatchResult sfMatchResult);//商品
    }

    /**
     * The listener is optional. When it is null, recognition results are dropped, but the dialog
     * still dismisses after a successful recognize call.
     */
    private OnDialogListener onDialogListener;

    public void setOnDialogListener(OnDialogListener onDialogListener){
        this.onDialogListener=onDialogListener;
    }
}
