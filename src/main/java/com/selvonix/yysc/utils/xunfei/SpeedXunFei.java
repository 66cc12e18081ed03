/*
 * Sets up three static speech engines (dictation, synthesis and wake-up) through the speech SDK's
 * factory methods and stores them in public static fields for the rest of the app. Each init
 * method creates its engine only when the field is still null, then reapplies its whole parameter
 * set, so calling it again refreshes the settings without building a new object. The engine-type
 * and voice fields pick which branch runs and which bundled asset files are loaded. The public
 * fields stay null until the matching init method has run, so callers must run it first.
 */
package com.selvonix.yysc.utils.xunfei;

import android.content.Context;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.VoiceWakeuper;
import com.iflytek.cloud.util.ResourceUtil;
import com.lzy.okgo.utils.OkLogger;
import com.selvonix.yysc.MyApplication;

public class SpeedXunFei {


    //语音识别对象
    public static SpeechRecognizer mIat;
    //语音合成对象
    public static SpeechSynthesizer mTts;
    //语音唤醒对象
    public static VoiceWakeuper mIvw;
    // 云端/本地选择
    private static String mEngineTypeIat = "cloud";
    /**
     * With these values dictation takes the cloud branch and synthesis takes the local branch, so
     * only the TTS asset path helper is reached at present.
     */
    private static String mEngineTypeTts = "local";

    //唤醒词
    public static String wakeupStr = "wakeup";
    // 云端发音人
    private static String voicerCloud = "xiaoyan";

    private static String voicerLocal = "xiaoyan";
    private static String voicerXtts = "xiaoyan";


    //初始化
    private static InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            // A code of zero means success; any other value is only logged, and the recognizer
            // object is kept anyway.
            if (code != 0) {
                OkLogger.e("初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            } else {
                OkLogger.e("语音听写对象初始化成功！");
            }
        }
    };
    /**
     * 合成初始化监听器
     */
    private static InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != 0) {
                OkLogger.e("初始化失败,错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            } else {
                // 初始化成功，之后可以调用startSpeaking方法
                OkLogger.e("语音合成对象初始化成功！");
            }
        }
    };

    /**
     * 初始化语音识别
     */
    public static void initSpeedIat(Context context) {
        // Reuses an existing recognizer; later calls only overwrite its parameters.
        if (mIat == null) {
            mIat = SpeechRecognizer.createRecognizer(context, mInitListener);
        }
        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineTypeIat);
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");


        // Skipped while the engine type is cloud, because the offline resource path is only needed
        // for local recognition.
        if (mEngineTypeIat.equals("local")) {
            // 设置语音识别引擎
            mIat.setParameter("asr_res_path", getIatResourcePath(context));
        }

        mIat.setParameter("nunum", "1");
        // 设置语音前端点:静音超时时间，
        mIat.setParameter("vad_bos", "4000");
        // Back end-point setting, paired with the front end-point timeout set just above.
        mIat.setParameter("vad_eos", "1000");
    }

    /**
     * 初始化语音合成
     */
    public static void initSpeedTts(Context context) {
        if (mTts == null) {
            mTts = SpeechSynthesizer.createSynthesizer(context, mTtsInitListener);
        }
        // 清空参数
        mTts.setParameter("params", null);

        // Any value other than cloud or local falls through to the pure xtts branch.
        if (mEngineTypeTts.equals("cloud")) {//在线语音合成
            mTts.setParameter("engine_type", "cloud");
            // 设置在线合成发音人
            mTts.setParameter("voice_name", voicerCloud);

        } else if (mEngineTypeTts.equals("local")) {
            // 设置使用本地引擎
            mTts.setParameter("engine_type", "local");
            // 设置本地合成发音人资源路径
            mTts.setParameter("tts_res_path", getTtsResourcePath(context));
            mTts.setParameter("voice_name", voicerLocal);

        } else {//离线语音合成（极速版）
            // 设置使用极速合成引擎
            mTts.setParameter("engine_type", "purextts");
            // 设置本地合成发音人资源路径
            mTts.setParameter("tts_res_path", getTtsResourcePath(context));
            // 设置合成发音人
            mTts.setParameter("voice_name", voicerXtts);
        }

        //设置合成语速
        mTts.setParameter("speed", "80");
    }

    /**
     * 初始化语音唤醒
     */
    public static void initSpeedIvw(Context context) {
        if (mIvw == null) {
            // No init listener is passed, so wake-up init results are never logged, unlike the
            // other two engines.
            mIvw = VoiceWakeuper.createWakeuper(context, null);
        }
        //清空参数
        mIvw.setParameter("params", null);
        //唤醒门限值，根据资源携带的唤醒词个数按照“id:门限;id:门限”的格式传入
        mIvw.setParameter("ivw_threshold", "0:2000");
        //设置唤醒模式
        mIvw.setParameter("sst", wakeupStr);
        //设置持续进行唤醒
        mIvw.setParameter("keep_alive", "1");
        //设置闭环优化网络模式(0为离线验证方案1为在线智能方案2在线强识别提醒方案)
        mIvw.setParameter("ivw_net_mode", "0");
        //设置唤醒资源路径
        String resPath = ResourceUtil.generateResourcePath(context, ResourceUtil.RESOURCE_TYPE.assets, "ivw/" + MyApplication.XUNFEI_APPID + ".jet");
        mIvw.setParameter("ivw_res_path", resPath);
        //唤醒录音存储路径
        mIvw.setParameter("ivw_audio_path", context.getExternalFilesDir("msc").getAbsolutePath() + "/ivw.wav");
        //设置音频保存格式为wav
        mIvw.setParameter("audio_format", "wav");
        //通知录音数据回调设置，"1"表示开启，"0"表示关闭
        mIvw.setParameter("notify_record_data", "1");
    }

    // 本地合成资源路径
    private static String getTtsResourcePath(Context context) {
        // Builds a shared resource path and a voice resource path joined by a semicolon. With
        // local and xiaoyan this gives the asset paths for tts/common.jet and tts/xiaoyan.jet.
        StringBuffer tempBuffer = new StringBuffer();
        // 合成通用资源
        String ttsStr = "xtts";
        // Only purextts reads the xtts folder; cloud and local both use tts.
        if (!mEngineTypeTts.equals("purextts")) {
            ttsStr = "tts";
        }
        tempBuffer.append(ResourceUtil.generateResourcePath(context, ResourceUtil.RESOURCE_TYPE.assets, ttsStr + "/common.jet"));
        tempBuffer.append(";");
        // 发音人资源
        if (mEngineTypeTts.equals("purextts")) {
            tempBuffer.append(ResourceUtil.generateResourcePath(context, ResourceUtil.RESOURCE_TYPE.assets, ttsStr + "/" + voicerXtts + ".jet"));
        } else {
            tempBuffer.append(ResourceUtil.generateResourcePath(context, ResourceUtil.RESOURCE_TYPE.assets, ttsStr + "/" + voicerLocal + ".jet"));
        }
        return tempBuffer.toString();
    }

    //离线语音识别资源加载
    private static String getIatResourcePath(Context context) {
        // Joins the shared recognition resource and the 16k resource with a semicolon, the same
        // format used for the synthesis resources.
        StringBuffer tempBuffer = new StringBuffer();
        tempBuffer.append(ResourceUtil.generateResourcePath(context, ResourceUtil.RESOURCE_TYPE.assets, "iat/common.jet"));
        tempBuffer.append(";");
        tempBuffer.append(ResourceUtil.generateResourcePath(context, ResourceUtil.RESOURCE_TYPE.assets, "iat/sms_16k.jet"));
        return tempBuffer.toString();
    }
}
