/*
 * Groups constants: the service's external-storage root, preference keys, broadcast names for
 * feature-extraction progress, and numeric result codes. The nested classes only group values;
 * none of them hold state.
 */
package com.mitator.serversdk.api.config;

import android.os.Environment;

import java.io.Serializable;

public class SFServerConstant implements Serializable {

    /**
     * This is the same path as ServiceLogUtils.DIR_OUTER_ROOT, built separately, so changing one
     * leaves the other as it is.
     */
    public final static String DIR_OUTER_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.sf_service/";

    /**
     * Preference keys; any code reading or writing these entries must use the same constants for
     * the keys to match.
     */
    public static class SP implements Serializable {
        public final static String INTENT_LICENSENO = "sp_licenseno";
        public final static String INTENT_STORENO = "sp_storeno";
    }

    /**
     * Intent action strings and extra keys for broadcasts about feature extraction; a receiver
     * filters on the action and reads the extras named beside it.
     */
    public static class ModelUpgradeBroadcast implements Serializable {

        public static final String BROADCAST_ACTION_START_EXTRACT = "com.mitator.action.StartExtract";

        /**
         * Progress broadcasts carry two extras, the current and the total value, under these keys.
         */
        public static final String BROADCAST_ACTION_PROCESS_EXTRACT = "com.mitator.action.ProcessFeature";
        public static final String BROADCAST_EXTRA_PROCESS_EXTRACT_CURRENT = "ProcessFeatureCurrent";
        public static final String BROADCAST_EXTRA_PROCESS_EXTRACT_TOTAL = "ProcessFeatureTotal";

        /**
         * An exception broadcast carries its message under the extra key below.
         */
        public static final String BROADCAST_ACTION_EXCEPTION_EXTRACT = "com.mitator.action.ExceptionExtract";
        public static final String BROADCAST_EXTRA_EXCEPTION_EXTRACT_MESSAGE = "ExceptionExtractMessage";

        public static final String BROADCAST_ACTION_FINISH_EXTRACT = "com.mitator.action.FinishFeature";


    }

    /**
     * Zero means success and every error is negative: -900x codes cover the remote service link,
     * -60xx general SDK failures, -620x activation, and -610x unknown or ignored operations.
     */
    public static class ResultCode implements Serializable {

        /**
         * 方法成功
         */
        public final static int SF_Fun_Success = 0;

        /**
         * 远程服务端 断开链接
         */
        public final static int SF_Err_SERVICE_DISCONNECT = -9001;

        /**
         * 远程服务调用异常 SecurityException
         */
        public final static int SF_Err_SERVICE_PERMISSION_DENIED = -9002;

        /**
         * 远程服务调用异常 RemoteException
         */
        public final static int SF_Err_SERVICE_REMOTE_EXCEPTION = -9003;

        /**
         * sdk初始化失败
         */
        public final static int SF_Err_INIT_FAILED = -6001;

        /**
         * sdk未初始化
         */
        public final static int SF_Err_UN_INIT = -6002;

        /**
         * 无效参数
         */
        public final static int SF_Err_INVALID_PARAMETER = -6003;

        /**
         * 读取存储文件路径失败
         */
        public final static int SF_Err_INVALID_READ_DIR = -6004;

        /**
         * 生鲜算法库 返回错误码
         */
        public final static int SF_Err_SF_CHECK_FAILED = -6005;

        /**
         * 无效图像
         */
        public final static int SF_Err_INVALID_IMAGE = -6006;

        /**
         * 空图
         */
        public final static int SF_Err_NULL_IMAGE = -6007;

        /**
         * 方法执行失败
         */
        public final static int SF_Err_FUNCTION_FAILED = -6008;

        /**
         * 方法执行异常
         */
        public final static int SF_Err_FUNCTION_EXCEPTION = -6009;

        /**
         * 无效特征
         */
        public final static int SF_Err_INVALID_FEATURE_SIZE = -6010;

        /**
         * SDK激活失败，激活服务返回其他错误码
         */
        public final static int SF_Err_ACTIVE_FAILED = -6201;

        /**
         * 设备信息无效 激活失败
         */
        public final static int SF_Err_ACTIVE_INVALID_DEVICE = -6202;

        /**
         * 未知错误
         */
        public final static int SF_Err_UNKNOWN = -6101;

        /**
         * 忽略的操作
         */
        public final static int SF_Err_IGNORE_OPERATION = -6102;
    }
}
