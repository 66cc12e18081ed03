/*
 * Wraps a bound Android service that runs image recognition and product-feature work, so an app
 * can call it as one process-wide object. Each public call first checks the binder field
 * `algoService`. If it is unset, the call marks the connection for reconnect, starts a new bind
 * and returns at once with code -9001 or null. If it is set, the call forwards to the remote
 * interface and turns a `RemoteException` into code -9003. Results that arrive later (init, upload
 * and service start/stop) come back through binder stubs, which pass them to the app listener
 * stored last. On a reconnect, `onServiceConnected` re-inits the service with default parameters
 * and `onInitFinish` puts back the saved crop points.
 */
package com.mitator.serversdk.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.mitator.serversdk.bean.SFActiveInfo;
import com.mitator.serversdk.bean.SFAiFreshParam;
import com.mitator.serversdk.bean.SFAppInfo;
import com.mitator.serversdk.bean.SFCropPoints;
import com.mitator.serversdk.bean.SFMatchResult;
import com.mitator.serversdk.bean.SFProductInfo;
import com.mitator.serversdk.bean.SFResultInfo;
import com.mitator.serversdk.service.IAlgoInitListener;
import com.mitator.serversdk.service.IAlgoServiceInterface;
import com.mitator.serversdk.service.IAlgoServiceListener;
import com.mitator.serversdk.service.IUploadFileListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Most calls that change service state are `synchronized` on this instance, but several getters
 * and setters (`setParam`, `setCropPoints`, `setAppInfo`, `getErrorMessage` and others) are not,
 * so they can run at the same time as a synchronized call.
 */
public class SFAiFreshServerManager {

    /**
     * One connection object is used for every bind and unbind, so its `reconnect` flag is state
     * shared by all the methods below and by the init callback.
     */
    private final AlgoServiceConnection serviceConnection = new AlgoServiceConnection();

    /**
     * Only the application context is kept, so the process-wide singleton does not hold on to
     * whatever Activity or Service first asked for it.
     */
    private SFAiFreshServerManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Creation happens under the static lock, so only one instance is ever built; the context
     * passed on later calls is ignored.
     */
    public static SFAiFreshServerManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new SFAiFreshServerManager(context);
            }
        }
        return instance;
    }

    /**
     * 激活设备
     * @param info 激活信息
     * @return 激活结果
     */
    public synchronized SFResultInfo activeDevice(SFActiveInfo info) {
        // When the binder is unset, the method sets `reconnect`, starts a bind and returns -9001
        // without waiting. The caller must call again once the service is up, for example after
        // `onServiceConnect`, and the later `onServiceConnected` will re-init the algorithm
        // because the flag is set.
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr set crop service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }
        // The connection check comes first, so a null or invalid `info` still gets -9001 while the
        // service is down and -6003 only once it is connected.
        if (info == null || info.isInvalid()) {
            return new SFResultInfo(-6003, "激活参数无效");
        }
        try {
            // The service's own result is handed back as is; only a binder failure is rewritten
            // below.
            return algoService.activeDevice(info);
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr activate dev exception:" + e.getMessage());
            // A failed binder call becomes code -9003 carrying the exception's message, which may
            // be null.
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 检查授权文件是否有效
     * @return 检查结果
     */
    public synchronized SFResultInfo checkLicense() {
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr check lis service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }
        try {
            return algoService.checkLicense();
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr check lis exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * This is not synchronized, and `onServiceConnected` also calls it to decide whether to open
     * the permission screen when it gets code -9002.
     */
    public SFResultInfo checkServiceAppPermissions() {
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr check service app permission, service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }
        try {
            return algoService.checkServiceAppPermissions();
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr check service app permission exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 清除所有商品特征库
     * @return 清除结果
     */
    public synchronized SFResultInfo clearAllProductFeature() {
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr clearAllProductFeature service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }
        try {
            return algoService.clearAllProductFeature();
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr clearAllProductFeature exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 清除算法模型
     * @return 清除结果
     */
    public SFResultInfo clearModelData() {
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr clr model service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }
        try {
            return algoService.clearModelData();
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr clr model exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 清除指定商品的特征值
     * @param productCode 商品代码
     * @return 清除结果
     */
    public synchronized SFResultInfo clearProductFeature(String productCode) {
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr clearProductFeature service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }
        // `TextUtils.isEmpty` rejects both null and the empty string, and the service is not
        // called in either case.
        if (TextUtils.isEmpty(productCode)) {
            ServiceLogUtils.print("sf ai fresh sv mgr clearProductFeature invalid param");
            return new SFResultInfo(-6003, "商品Code为空");
        }
        try {
            return algoService.clearProductFeature(productCode);
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr clearProductFeature exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 连接AI识别服务
     * @return true则成功绑定，否则将启动权限设置页面
     */
    public synchronized boolean connectToService() {
        // Binds by explicit component plus action. With `BIND_AUTO_CREATE` the service is created
        // if needed, and the binder arrives later in `AlgoServiceConnection.onServiceConnected`,
        // not in this call.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.mitator.serversdk.app", "com.mitator.serversdk.service.SFAlgoService"));
        intent.setAction("com.mitator.server.sdk.algoservice");
        // Each call asks for a new bind through the same connection object. The return value only
        // says whether the bind could be started, not that the service is connected yet.
        boolean bindServiceSuc = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        if (!bindServiceSuc) {
            // A refused bind opens the permission screen in the service app; the result of that
            // launch is not checked here.
            startRequestPermissionActivity();
        }
        return bindServiceSuc;
    }

    /**
     * 登出设备
     * @return 是否成功登出
     */
    public synchronized SFResultInfo deactivateDevice() {
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr set crop service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }
        try {
            return algoService.deactivateDevice();
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr deact dev exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * Does nothing while unbound. Any exception, remote or from `unbindService`, is logged and
     * swallowed.
     */
    public synchronized void disconnectService() {
        try {
            if (algoService != null) {
                // Unregisters the listener before unbinding, so the service holds no callback into
                // a client it is no longer bound to.
                algoService.unregisterAlgoServiceListener(algoServiceListener);
                context.getApplicationContext().unbindService(serviceConnection);
                // This is reached only if both calls above succeed; otherwise the field keeps the
                // old binder and `isServiceConnected` still reports true.
                algoService = null;
            }
        } catch (Exception e) {
            ServiceLogUtils.print("sf ai fresh server manager disconnect sv exception:" + e.getMessage());
        }
    }

    /**
     * 单个商品进行反馈
     * @param productInfo 商品信息
     * @return 是否反馈成功
     */
    public synchronized SFResultInfo feedback(SFProductInfo productInfo) {
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr feedback service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }
        if (productInfo == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr feedback invalid param");
            return new SFResultInfo(-6003, "反馈商品信息为空");
        }
        try {
            return algoService.feedback(productInfo);
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr feedback exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 获取当前授权号
     * @return 当前设置的授权号
     */
    public String getAuthLicenseNo() {
        // These getters return null both when disconnected and when the binder call fails, so a
        // null result can't tell the caller which of the two happened.
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr get auth license service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return null;
        }
        try {
            return algoService.getAuthLicenseNo();
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr get auth license exception:" + e.getMessage());
        }
        return null;
    }

    /**
     * 获取当前门店
     * @return 当前设置的门店
     */
    public String getAuthStoreNo() {
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr get auth store service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return null;
        }
        try {
            return algoService.getAuthStoreNo();
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr get auth store exception:" + e.getMessage());
        }
        return null;
    }

    /**
     * 获取标定信息
     * @return 标定信息（可能为null）
     */
    public SFCropPoints getCropPoints() {
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr get crop service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return null;
        }
        try {
            // Reads the crop points saved on the service side; `onInitFinish` reads the same value
            // to apply it again after a reconnect.
            return algoService.getSavedCropPoints();
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr get crop exception:" + e.getMessage());
            return null;
        }
    }

    /**
     * 获取设备code
     * @return 设备code（可能为null）
     */
    public String getDeviceId() {
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr get devid service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return null;
        }
        try {
            return algoService.getDeviceId();
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr get devid exception:" + e.getMessage());
            return null;
        }
    }

    /**
     * 获取AI秤重服务的错误码对应的错误描述信息
     * @param errorCode AI秤重服务的错误码
     * @return 错误描述信息，若服务未连接则返回断开提示，获取信息异常则返回空字符串
     */
    public String getErrorMessage(int errorCode) {
        // Codes 0, -9001, -9002 and -9003 are resolved locally without the service. This is what
        // lets `createResult(0)` build its message even though the call never leaves the process.
        if(errorCode== 0) {
            return context.getString(R.string.sf_sdk_error_msg_success);
        } else if(errorCode== -9001) {
            return "AI称重服务未连接";
        } else if(errorCode== -9002) {
            return "服务APP权限检查失败";
        } else if(errorCode== -9003) {
            return "调用服务异常";
        }

        // For any other code a binder is needed. When disconnected it returns a fixed
        // disconnection text and starts a reconnect, so even a lookup of an error message can
        // trigger a bind.
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr get ermsg service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return "AI称重服务已断开";
        }
        try {
            return algoService.getErrorMessage(errorCode);
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr get ermsg exception:" + e.getMessage());
        }
        // Reached only after a `RemoteException`, which gives an empty string rather than null.
        return "";
    }

    /**
     * 获取算法参数
     * @return 算法参数
     */
    public SFAiFreshParam getParam() {
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr get param service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return null;
        }
        try {
            return algoService.getParam();
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr get param exception:" + e.getMessage());
            return null;
        }
    }

    public String getVersion(){
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr get ver service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return null;
        }
        try {
            // Puts the fixed prefix in front of whatever version the service reports; null comes
            // back on disconnect or binder failure.
            return "12.0.201-" + algoService.getVersion();
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr get ver exception:" + e.getMessage());
            return null;
        }
    }

    /**
     * 初始化算法
     * @param freshParam 初始化参数，不能为空
     * @param initListener 初始化监听器
     * @return 初始化结果
     */
    public synchronized SFResultInfo init(SFAiFreshParam freshParam, SFAiFreshInitListener initListener) {
        // The listener is stored before any check, so even a call that returns -9001 leaves it in
        // place. The automatic re-init on connect then reports to it through `algoInitListener`.
        this.initListener = initListener;
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr set app auth service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }
        if (freshParam == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr set app auth invalid param");
            return new SFResultInfo(-6003, "freshParam is null");
        }
        try {
            // Init runs asynchronously. Its outcome arrives in `algoInitListener.onInitFinish`,
            // which forwards it to `initListener`. The last argument is false here and true in the
            // reconnect path of `onServiceConnected`.
            algoService.init(freshParam, algoInitListener, false);
            // Code 0 only means the request reached the service, not that init succeeded.
            return createResult(0);
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr init exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * Reports only whether a binder is currently held; it does not ping the service.
     */
    public boolean isServiceConnected() {
        return algoService != null;
    }

    public synchronized SFResultInfo matchProductNameWithBasicModel(List<SFProductInfo> basicProducts) {
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr set app info service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }
        if (basicProducts == null || basicProducts.isEmpty()) {
            ServiceLogUtils.print("sf ai fresh sv mgr set app info invalid param");
            return new SFResultInfo(-6003, "基础商品参数为空");
        }
        try {
            // Copies the list into an array for the binder call, keeping list order.
            SFProductInfo[] products = basicProducts.toArray((basicProducts.toArray(new SFProductInfo[]{})));
            return algoService.matchProductNameWithBasicModel(products);
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr set app info exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    public synchronized SFResultInfo reInitAlgo(SFAiFreshInitListener initListener) {
        // As in `init`, the listener is replaced before the connection check, and the real result
        // comes later through `algoInitListener`.
        this.initListener = initListener;
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr reInitAlgo disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }
        try {
            algoService.reInitAlgo(algoInitListener);
            return createResult(0);
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr reInitAlgo exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 算法识别，请在子线程调用该方法
     * @param bitmap 待识别图片
     * @param matchNumber 识别结果匹配个数
     * @param matchResult 识别结果存放列表
     * @return 识别结果
     */
    public synchronized SFResultInfo recognize(Bitmap bitmap, int matchNumber, ArrayList<SFMatchResult> matchResult) {
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr recognize service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }
        // A recycled bitmap is refused here because its pixel data is gone and it could not be
        // sent across the binder.
        if (bitmap == null || bitmap.isRecycled()) {
            ServiceLogUtils.print("sf ai fresh sv mgr recog invalid bitmap");
            return new SFResultInfo(-6006, context.getString(R.string.sf_sdk_error_msg_image_empty));
        }
        // `matchNumber` sizes the result array below, so it must be at least 1; a null output list
        // is rejected rather than failing later in `add`.
        if (matchNumber < 1 || matchResult == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr recog invalid param");
            return new SFResultInfo(-6003, "识别参数有误");
        }
        try {
            // An array of exactly `matchNumber` slots is handed to the service to fill.
            SFMatchResult[] tmpMatch = new SFMatchResult[matchNumber];
            SFResultInfo result = algoService.recognize(bitmap, matchNumber, tmpMatch);
            // Results are copied only on code 0; on any other code `matchResult` is left
            // untouched.
            if (result.code == 0) {
                //把tmpMatch中非空的结果加入到matchResult中，再排序
                for (int i = 0; i < matchNumber; i++) {
                    // Empty slots are skipped. For example, with `matchNumber` 5 and three slots
                    // filled, only those three are added.
                    if (tmpMatch[i] != null) {
                        matchResult.add(tmpMatch[i]);
                    }
                }
                // The list is appended to, not cleared, so entries the caller already had are
                // sorted together with the new ones by `SFMatchResult`'s natural ordering.
                Collections.sort(matchResult);
            }
            return result;
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr recog exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    public synchronized SFResultInfo release() {
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr release disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }
        try {
            return algoService.release();
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr release exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * This is not synchronized. Passing null is allowed, and later connect or stop callbacks are
     * then only logged.
     */
    public void setAiFreshServiceListener(SFAiFreshServiceListener serviceListener) {
        this.serviceListener = serviceListener;
    }

    public synchronized SFResultInfo setAppAuth(String appAuth) {
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr set app auth service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }
        if (TextUtils.isEmpty(appAuth)) {
            ServiceLogUtils.print("sf ai fresh sv mgr set app auth invalid param");
            return new SFResultInfo(-6003, "AppAuth is empty");
        }
        try {
            return algoService.setAppAuth(appAuth);
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr set app auth exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    public SFResultInfo setAppInfo(SFAppInfo info) {
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr set app info service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }
        if (info == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr set app info invalid param");
            return new SFResultInfo(-6003, "参数为空");
        }
        try {
            // The service's reply is not used. Code 0 is returned whenever the binder call
            // finishes without a `RemoteException`.
            algoService.setAppInfo(info);
            return createResult(0);
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr set app info exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 设置标定点坐标信息
     * @param cropPoints 标定点坐标信息
     * @return 设置结果
     */
    public SFResultInfo setCropPoints(SFCropPoints cropPoints) {
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr set crop service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }
        // Only null is rejected here; what counts as valid coordinates is left to the service.
        if (cropPoints == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr set crop invalid param");
            return new SFResultInfo(-6003, "标定参数为空");
        }
        try {
            return algoService.setCropPoints(cropPoints);
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr set crop exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 设置是否是测试评估版
     * @param isTrial 评估版标志
     * @return 设置结果
     */
    public SFResultInfo setIsTrial(boolean isTrial) {
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr setIsTrial service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }
        try {
            return algoService.setIsTrial(isTrial);
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr setIsTrial exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 设置算法参数
     * @param freshParam 算法参数
     * @return 设置结果
     */
    public SFResultInfo setParam(SFAiFreshParam freshParam) {
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr set param service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }
        if (freshParam == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr set param invalid param");
            return new SFResultInfo(-6003, "算法参数为空");
        }
        try {
            return algoService.setParam(freshParam);
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr set param exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 启动激活页面
     * @return 跳转结果
     */
    public synchronized SFResultInfo startActivateActivity(String licenseNo) {
        // This needs no binder and works while disconnected, because it only starts an Activity in
        // the service app.
        try {
            ServiceLogUtils.print("sf ai fresh sv start active view");
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.mitator.serversdk.app", "com.mitator.mealrecognition.mvp.activity.AuthActivity"));
            intent.setAction("com.mitator.server.sdk.auth");
            // The stored context is the application context, and starting an Activity from a
            // non-Activity context needs `FLAG_ACTIVITY_NEW_TASK`.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The store number extra is always sent empty, and the license number is passed as
            // given, including null.
            intent.putExtra("sp_storeno", "");
            intent.putExtra("sp_licenseno", licenseNo);
            context.startActivity(intent);
            return createResult(0);
        } catch (Exception e) {
            ServiceLogUtils.print("sf ai fresh server manager start auth activity exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 启动权限设置页面
     * @return 跳转结果
     */
    public synchronized SFResultInfo startRequestPermissionActivity() {
        // This is also called from `connectToService` when a bind is refused and from
        // `onServiceConnected` on code -9002. A failed launch, such as a missing Activity, is
        // logged and returned as -9003.
        try {
            ServiceLogUtils.print("sf ai fresh sv start permission view");
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.mitator.serversdk.app", "com.mitator.mealrecognition.mvp.activity.RequestPermissionActivity"));
            intent.setAction("com.mitator.server.sdk.permission");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return createResult(0);
        } catch (Exception e) {
            ServiceLogUtils.print("sf ai fresh server manager start permission activity exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 启动设置页面
     * @return 跳转结果
     */
    public synchronized SFResultInfo startSettingsActivity() {
        // Works the same way as the other Activity launchers: it needs no binder, adds the
        // new-task flag and returns -9003 if the launch throws.
        try {
            ServiceLogUtils.print("sf ai fresh sv start settings view");
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.mitator.serversdk.app", "com.mitator.mealrecognition.mvp.activity.SettingsActivity2"));
            intent.setAction("com.mitator.server.sdk.settings");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return createResult(0);
        } catch (Exception e) {
            ServiceLogUtils.print("sf ai fresh server manager start settings activity exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 上传文件
     * @param localFilePath 待上传的本地文件全路径
     * @param remoteFileName 上传到云端的文件名
     * @param uploadListener 上传结果监听器
     * @return 调用结果，上传结果通过监听器返回
     */
    public synchronized SFResultInfo uploadFile(String localFilePath, String remoteFileName, SFAiFreshUploadListener uploadListener) {
        // Only one upload listener is kept, and it is replaced before the checks. If a second
        // upload starts before the first one finishes, both results go to the newer listener.
        this.uploadListener = uploadListener;
        if (algoService == null) {
            ServiceLogUtils.print("sf ai fresh sv mgr upload file service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }
        // Both paths must be non-empty; neither one is checked on disk here.
        if (TextUtils.isEmpty(localFilePath) || TextUtils.isEmpty(remoteFileName)) {
            ServiceLogUtils.print("sf ai fresh sv mgr upload file invalid param");
            return new SFResultInfo(-6003, "上传文件参数为空");
        }
        try {
            // The call returns as soon as the request is handed over, and the outcome arrives in
            // `uploadFileListener.onUploadFinish`.
            algoService.uploadFile(localFilePath, remoteFileName, uploadFileListener);
            return createResult(0);
        } catch (RemoteException e) {
            ServiceLogUtils.print("sf ai fresh sv mgr upload file exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * The app-side listeners are plain fields written without a lock, and the binder stubs below
     * read them when callbacks arrive.
     */
    private SFAiFreshServiceListener serviceListener;
    private SFAiFreshInitListener initListener;
    private SFAiFreshUploadListener uploadListener;
    /**
     * This is null whenever the service is unbound. It is set in `onServiceConnected` and cleared
     * in `onServiceDisconnected` or `disconnectService`.
     */
    private IAlgoServiceInterface algoService;

    /**
     * Builds a result with the code and the text from `getErrorMessage`. The shown code only
     * passes 0, which is resolved locally and needs no binder.
     */
    private SFResultInfo createResult(int errCode) {
        SFResultInfo res = new SFResultInfo();
        res.code = errCode;
        res.message = getErrorMessage(errCode);
        return res;
    }

    private Context context;
    /**
     * This is read outside the lock in `getInstance` once set; it is never reset, so the instance
     * lives as long as the process.
     */
    private static SFAiFreshServerManager instance;
    private static final Object lock = new Object();

    /**
     * This binder stub is passed to the service as the upload callback and forwards each result to
     * the current `uploadListener`.
     */
    private final IUploadFileListener uploadFileListener = new IUploadFileListener.Stub() {
        @Override
        public void onUploadFinish(int errCode, String message) {
            // The listener is read when the callback arrives, so it is whichever one the latest
            // `uploadFile` call stored.
            if (uploadListener != null) {
                uploadListener.onUploadFinish(errCode, message);
            } else {
                ServiceLogUtils.print("sf ai fresh upload file listener is null, code:" + errCode + ", msg:" + message);
            }
        }
    };
    /**
     * This is registered with the service on every connect. It is also called directly, not across
     * the binder, from `onServiceConnected` and `onServiceDisconnected` to notify the app.
     */
    private final IAlgoServiceListener algoServiceListener = new IAlgoServiceListener.Stub() {
        @Override
        public void onServiceConnect() {
            if (serviceListener != null) {
                serviceListener.onServiceConnect();
            } else {
                ServiceLogUtils.print("sf ai fresh service con listener is null");
            }
        }

        @Override
        public void onServiceStop() throws RemoteException {
            if (serviceListener != null) {
                serviceListener.onServiceStop();
            } else {
                ServiceLogUtils.print("sf ai fresh service con listener is null");
            }
        }
    };
    /**
     * The service calls this with the init result from `init`, `reInitAlgo` and the automatic
     * re-init on reconnect.
     */
    private final IAlgoInitListener algoInitListener = new IAlgoInitListener.Stub() {
        @Override
        public void onInitFinish(int errCode, String message) throws RemoteException {
            // After a reconnect the flag is cleared first, so the crop points are put back only
            // once per reconnect. Then the points saved in the service are read and set again.
            if (serviceConnection.reconnect) {
                //服务重连后再设置一遍保存的标定坐标
                serviceConnection.reconnect = false;
                SFCropPoints cropPoints = algoService.getSavedCropPoints();
                // When nothing is saved, nothing is pushed back.
                if (cropPoints != null) {
                    algoService.setCropPoints(cropPoints);
                }
            }
            // The result is forwarded to the last listener stored by `init` or `reInitAlgo`, or
            // only logged if none was set.
            if (initListener != null) {
                initListener.onInitFinish(errCode, message);
            } else {
                ServiceLogUtils.print("sf ai fresh algo init listener is null, code:" + errCode + ", msg:" + message);
            }
        }
    };

    /**
     * Receives the bind callbacks on the main thread and is the only place that sets the binder
     * field from a live connection.
     */
    private class AlgoServiceConnection implements ServiceConnection{

        /**
         * This is set by any public call that finds the binder unset. It makes the next connect
         * re-init the algorithm and the next `onInitFinish` put back the crop points.
         */
        public boolean reconnect = false;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ServiceLogUtils.print("sf ai fresh sv mgr on connect, recon:" + reconnect);
            // The binder is stored before the calls below, so the methods they trigger see the
            // service as connected.
            algoService = IAlgoServiceInterface.Stub.asInterface(service);
            try {
                algoService.registerAlgoServiceListener(algoServiceListener);
                // Invokes the local stub directly, so the app's `onServiceConnect` runs here on
                // the main thread.
                algoServiceListener.onServiceConnect();
                if (reconnect) {
                    // On reconnect the algorithm is re-inited with a default `SFAiFreshParam`, not
                    // the parameters given to an earlier `init`, and with true as the last
                    // argument.
                    algoService.init(new SFAiFreshParam(), algoInitListener, true);
                }
            } catch (RemoteException e) {
                ServiceLogUtils.print("sf ai fresh sv connect exception:" + e.getMessage());
            }
            try {
                // This runs even if registration above failed. On code -9002 the permission screen
                // is opened, and any failure here is only logged.
                if (checkServiceAppPermissions().code == -9002) {
                    startRequestPermissionActivity();
                }
            } catch (Exception e) {
                ServiceLogUtils.print("sf ai fresh sv connect start request permission exception:" + e.getMessage());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            ServiceLogUtils.print("sf ai fresh sv mgr on disconnect");
            // The binder is cleared without setting `reconnect`, so a rebind starts only when a
            // later public call finds the field null.
            algoService = null;
            try {
                // Calls the local stub directly, so the app's `onServiceStop` is told about the
                // loss on the main thread.
                algoServiceListener.onServiceStop();
            } catch (RemoteException e) {
                ServiceLogUtils.print("sf ai fresh sv disconnect exception:" + e.getMessage());
            }
        }
    }

}
