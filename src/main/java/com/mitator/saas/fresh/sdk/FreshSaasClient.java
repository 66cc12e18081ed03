/*
 * Wraps a remote licensing and update service for an Android device behind a process-wide client,
 * turning each HTTP call into either a plain result or a BusinessException. The public operations
 * share one OkHttpClient and one cached bearer token. Each authenticated method first refreshes
 * that token through getToken when it is missing or expired, then builds a Retrofit call and runs
 * it synchronously, mostly through executeCall, which checks both the HTTP status and the code
 * inside the GeneralResponse envelope. File downloads reuse the same OkHttpClient and stream bytes
 * to disk while reporting progress to an optional FreshDownloadListener.
 */
package com.mitator.saas.fresh.sdk;

import android.os.NetworkOnMainThreadException;
import android.util.Log;

import com.mitator.saas.fresh.config.FreshSaasClientConfig;
import com.mitator.saas.fresh.domain.ProductVersion;
import com.mitator.saas.fresh.domain.commodity.CommodityReq;
import com.mitator.saas.fresh.domain.commodity.CommodityResp;
import com.mitator.saas.fresh.domain.modelupdate.LatestVersionDTO;
import com.mitator.saas.fresh.domain.modelupdate.ModelVersionVO;
import com.mitator.saas.fresh.domain.modelupdate.UpgModelradeRecordVO;
import com.mitator.saas.fresh.exception.BusinessException;
import com.mitator.saas.fresh.exception.ExceptionCode;
import com.mitator.saas.fresh.response.GeneralResponse;
import com.mitator.saas.fresh.utils.HttpsUtils;
import com.mitator.saas.fresh.utils.LogUtils;
import com.mitator.saas.fresh.vm.AndroidDeviceVM;
import com.mitator.saas.fresh.vm.AppUpdateVM;
import com.mitator.saas.fresh.vm.AppUpdatedRecordVM;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * All network methods here call execute() synchronously, so they block the calling thread; on
 * Android's main thread the platform raises NetworkOnMainThreadException, which executeCall and
 * getToken map to NETWORK_ON_MAIN_ERROR.
 */
public class FreshSaasClient {
    /**
     * Sent as the grant type when getToken exchanges the Basic app credentials for a bearer token.
     */
    public static final String GRANT_TYPE = "client_credentials";
    public static final String BASIC = "Basic ";
    public static final String BEARER = "Bearer ";
    /**
     * Only deactivate returns CODE_SUCCESS; failures from it are thrown as BusinessException
     * rather than returned as a code.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILED = 1;

    /**
     * Guards creation of sInstance so concurrent first calls to getInstance(config) build a single
     * client.
     */
    private static final Object lock = new Object();
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static FreshSaasClient sInstance;

    /**
     * Only the first config passed in is used; later calls return the existing client and ignore
     * their argument.
     */
    public static FreshSaasClient getInstance(final FreshSaasClientConfig freshSaasClientConfig) {
        synchronized (lock) {
            if (sInstance == null) {
                sInstance = new FreshSaasClient(freshSaasClientConfig);
            }
        }
        return sInstance;
    }

    /**
     * Reads sInstance without taking the lock and throws if the configuring overload has not run
     * yet.
     */
    public static FreshSaasClient getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("FreshSaasClient.getInstance(FreshSaasClientConfig) should be called first.");
        }
        return sInstance;
    }

    private final FreshSaasClientConfig freshSaasClientConfig;
    private OkHttpClient okHttpClient;
    private FreshSaasService freshSaasService;
    /**
     * Shared by every authenticated method and replaced in place whenever it is null or
     * isExpired() reports true.
     */
    private Token appToken = null;
    /**
     * Kept in a field so stopDeActive, called from another thread, can cancel the blocking call in
     * deactivate.
     */
    private Call<GeneralResponse<Void>> deactivateCall;
    private Call<GeneralResponse<Void>> checkCall;
    /**
     * Optional; when null, writeResponseBodyToDisk rethrows write errors instead of reporting
     * them.
     */
    private FreshDownloadListener freshDownloadListener;

    /**
     * Calling this constructor directly does not set sInstance, so getInstance() still throws
     * afterwards.
     */
    public FreshSaasClient(final FreshSaasClientConfig freshSaasClientConfig) {
        this.freshSaasClientConfig = freshSaasClientConfig;

        Retrofit retrofit;
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(freshSaasClientConfig.getServerUrl());
        builder.addConverterFactory(GsonConverterFactory.create());
        // getOkHttpClient also stores the client in the okHttpClient field, which the download
        // methods need; it must run before any download.
        builder.client(getOkHttpClient(freshSaasClientConfig));
        retrofit = builder.build();

        freshSaasService = retrofit.create(FreshSaasService.class);
    }

    /**
     * Applies the single configured timeout value, in seconds, to connect, write and read alike.
     */
    private OkHttpClient getOkHttpClient(final FreshSaasClientConfig freshSaasClientConfig) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(freshSaasClientConfig.getConnectTimeOutInSeconds(), TimeUnit.SECONDS)
                .writeTimeout(freshSaasClientConfig.getConnectTimeOutInSeconds(), TimeUnit.SECONDS)
                .readTimeout(freshSaasClientConfig.getConnectTimeOutInSeconds(), TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        // The TLS socket factory and trust manager come from HttpsUtils, so this client trusts
        // whatever that helper's trust manager accepts.
        HttpsUtils.SSLParams sslSocketFactory = HttpsUtils.getSslSocketFactory();
        builder.sslSocketFactory(sslSocketFactory.sSLSocketFactory, sslSocketFactory.trustManager);
        okHttpClient = builder.build();
        return okHttpClient;
    }

    public FreshDownloadListener getFreshDownloadListener() {
        return freshDownloadListener;
    }

    public void setFreshDownloadListener(FreshDownloadListener freshDownloadListener) {
        this.freshDownloadListener = freshDownloadListener;
    }

    /**
     * 激活授权
     */
    public String activate(AndroidDeviceVM androidDevice) {
        // The same refresh step opens every authenticated method: with no token, or one whose
        // expiry time has passed, a new one is fetched with the configured app credentials before
        // the request is built.
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        LogUtils.print("fresh saas acvate");
        // Returns the data field of the response envelope, or throws via executeCall.
        return executeCall(freshSaasService.activate(androidDevice, BEARER + appToken.getAccess_token()));
    }

    /**
     * 取消认证
     *
     * @return code 0:成功
     */
    public int deactivate(AndroidDeviceVM androidDevice) {
        // Unlike the other methods, this one runs the call inline so it can be stored in
        // deactivateCall and cancelled; a cancelled call fails inside execute and surfaces as
        // SYSTEM_ERROR_CLIENT.
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        LogUtils.print("fresh saas de act");
        deactivateCall = freshSaasService.deactivate(androidDevice,
                BEARER + appToken.getAccess_token());
        try {
            Response<GeneralResponse<Void>> execute = deactivateCall.execute();
            int responseCode = execute.raw().code();
            if (responseCode < 200 || responseCode > 299) {
                LogUtils.print("fresh saas de fail2:" + execute.raw());
                throw BusinessException.create(ExceptionCode.THIRDPART_SYSTEM_ERROR, execute.raw().message()
                        + "(" + responseCode + ")");
            }
            // A 2xx reply whose body is null fails here with an exception, which the generic catch
            // below turns into SYSTEM_ERROR_CLIENT.
            if (!execute.body().getCode().equals(ExceptionCode.SUCCESS.getCode())) {
                LogUtils.print("fresh saas de fail1:" + execute.body());
                throw BusinessException.create(ExceptionCode.fromCode(execute.body().getCode()),
                        execute.body().getMessage());
            }
            LogUtils.print("fresh saas de success");
            return CODE_SUCCESS;
        } catch (BusinessException b) {
            LogUtils.print("fresh saas de fail3:" + b.getMessage());
            throw b;
        } catch (Exception e) {
            LogUtils.print("deactivate exception:" + Log.getStackTraceString(e));
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT, e.getMessage());
        }
    }

    /**
     * 取消取消认证
     */
    public void stopDeActive() {
        // Has no effect if deactivate has not been called; cancelling an already finished call
        // changes nothing.
        if (deactivateCall != null) {
            deactivateCall.cancel();
        }
    }

    /**
     * 检查授权
     *
     * @return ExceptionCode.SUCCESS:成功
     */
    public ExceptionCode checkLicenseError(AndroidDeviceVM androidDevice) {
        // Non-2xx HTTP replies still throw, but the body code is never turned into an exception
        // here.
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        checkCall = freshSaasService.check(androidDevice, BEARER + appToken.getAccess_token());

        try {
            Response<GeneralResponse<Void>> execute = checkCall.execute();
            int responseCode = execute.raw().code();
            if (responseCode < 200 || responseCode > 299) {
                LogUtils.print("fresh saas ck code:" + responseCode + ", msg:" + execute.raw().message());
                throw BusinessException.create(ExceptionCode.THIRDPART_SYSTEM_ERROR, execute.raw().message()
                        + "(" + responseCode + ")");
            }
            // Only two body codes are told apart; any other body code, including one other than
            // SUCCESS, yields ExceptionCode.SUCCESS.
            ExceptionCode exceptionCode = ExceptionCode.SUCCESS;
            if (ExceptionCode.LICENSE_DEACTIVATION.getCode().equals(execute.body().getCode())) {
                exceptionCode = ExceptionCode.LICENSE_DEACTIVATION;
            } else if (ExceptionCode.LICENSE_ITEM_APP_KEY_ERROR.getCode().equals(execute.body().getCode())) {
                exceptionCode = ExceptionCode.LICENSE_ITEM_APP_KEY_ERROR;
            }
            LogUtils.print("fresh saas ck result:" + exceptionCode + ", msg:" + execute.body());
            return exceptionCode;
        } catch (BusinessException e) {
            throw e;
        } catch (Exception e) {
            LogUtils.print("ck exception msg:" + Log.getStackTraceString(e));
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT, e.getMessage());
        }
    }

    /**
     * 取消检查
     */
    public void stopCheck() {
        if (checkCall != null) {
            checkCall.cancel();
        }
    }

    /**
     * Passes the version as three separate parts (major, minor, build) plus device and product
     * numbers as request parameters.
     */
    public ProductVersion getLatestVersion(AppUpdateVM vm) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        LogUtils.print("fresh saas get last v");
        return executeCall(freshSaasService.getLatestVersion(vm.getMajorVersion(),
                vm.getMinorVersion(), vm.getBuildNumber() , vm.getDeviceNo(), vm.getProductNo(),
                BEARER + appToken.getAccess_token()));
    }

    /**
     * Two steps: first asks the service for a download URL for the program id, then fetches that
     * URL with the shared client and writes it to saveToFilePath.
     */
    public void downloadProgram(Long programId, String saveToFilePath) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        LogUtils.print("fresh saas down program");
        // Failures here happen outside the try below, so they keep the code executeCall gave them.
        String url = executeCall(freshSaasService.getDownloadProgramUrl(programId, BEARER + appToken.getAccess_token()));
        // The Connection: close header asks the server not to keep the connection open after this
        // one download.
        Request request = new Request.Builder().url(url).addHeader("Connection", "close").build();
        try {
            okhttp3.Response response = okHttpClient.newCall(request).execute();
            // The BusinessException thrown for a non-2xx reply is itself caught by the catch below
            // and rethrown as SYSTEM_ERROR_CLIENT carrying this message.
            if (!response.isSuccessful()) {
                response.close();
                throw BusinessException.create(ExceptionCode.THIRDPART_SYSTEM_ERROR, response.message()
                        + "(" + response.code() + ")");
            }
            writeResponseBodyToDisk(response.body(), saveToFilePath);
        } catch (Exception e) {
            LogUtils.print("downloadProgram exception:" + Log.getStackTraceString(e));
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT, e.getMessage());
        }
    }

    public void createUpdateHistory(AppUpdatedRecordVM record, String deviceNo) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        // Mutates the caller's record: the old version's device number is overwritten before it is
        // sent.
        record.getOldVersion().setDeviceNo(deviceNo);
        executeCall(freshSaasService.createUpdateHistory(record, BEARER + appToken.getAccess_token()));
    }

    /**
     * Logs the whole ModelVersionVO via its toString before sending device number, version and
     * platform as parameters.
     */
    public LatestVersionDTO getLatestModelVersion(ModelVersionVO modelVersion) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        LogUtils.print("fresh saas get latest model enter:" + modelVersion);
        return executeCall(freshSaasService.getLatestModelVersion(modelVersion.getDeviceNo(),
                modelVersion.getVersion(), modelVersion.getPlatform(), BEARER + appToken.getAccess_token()));
    }

    public void createUpdateModelHistory(UpgModelradeRecordVO record) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        executeCall(freshSaasService.addModelUpgradeRecord(record, BEARER + appToken.getAccess_token()));
    }

    /**
     * Sends the whole list in one request; the result data is discarded and only errors are
     * reported.
     */
    public void uploadProduct(List<CommodityReq> list) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        LogUtils.print("fresh saas upload product");
        executeCall(freshSaasService.uploadProduct(list, BEARER + appToken.getAccess_token()));
    }

    public String getMQTTPassword(String account) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        LogUtils.print("fresh saas get mq pwd");
        return executeCall(freshSaasService.getMQTTPassword(account, BEARER + appToken.getAccess_token()));
    }

    /**
     * maxUpdateTime is passed through unchanged, so the server decides which products count as
     * newer.
     */
    public List<CommodityResp> fetchProduct(String deviceNo, long maxUpdateTime) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        LogUtils.print("fresh saas fetch product");
        return executeCall(freshSaasService.fetchProduct(deviceNo, maxUpdateTime, BEARER + appToken.getAccess_token()));
    }

    public void setProductSelling(String deviceNo, String productNo, Long sellTime, boolean selling) {
        if (appToken == null || appToken.isExpired()) {
            appToken = getToken(freshSaasClientConfig.getAppAuth());
        }
        // The unboxed sellTime is formatted as a UTC ISO-8601 string before sending.
        String sellTimeStr = timeStampToUtc(sellTime);
        LogUtils.print("fresh saas set product selling:" + productNo + ", sel:" + selling);
        // The boolean is sent as an integer flag: 1 when selling, 0 otherwise.
        executeCall(freshSaasService.setProductSelling(deviceNo, productNo, sellTimeStr,
                selling ? 1 : 0, BEARER + appToken.getAccess_token()));
    }

    /**
     * Example: 0 formats as 1970-01-01T00:00:00.000Z, and 1500 as 1970-01-01T00:00:01.500Z,
     * whatever the device's time zone.
     */
    public static String timeStampToUtc(long timeStamp) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        f.setTimeZone(timeZone);
        return f.format(new Date(timeStamp));
    }

    /**
     * Same as the second half of downloadProgram but for any URL and without a bearer token or
     * token refresh.
     */
    public void downloadServerFile(String url, String saveToFilePath) {
        Request request = new Request.Builder().url(url).addHeader("Connection", "close").build();
        try {
            okhttp3.Response response = okHttpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw BusinessException.create(ExceptionCode.THIRDPART_SYSTEM_ERROR, response.message()
                        + "(" + response.code() + ")");
            }
            writeResponseBodyToDisk(response.body(), saveToFilePath);
        } catch (Exception e) {
            LogUtils.print("downloadServerFile exception:" + Log.getStackTraceString(e));
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT, e.getMessage());
        }
    }

    /**
     * Central result handling for enveloped calls: the HTTP status must be 2xx and the envelope
     * code must equal SUCCESS, otherwise a BusinessException is thrown; on success the envelope's
     * data is returned, which may be null for Void calls.
     */
    private <T> T executeCall(Call<GeneralResponse<T>> call) {
        try {
            Response<GeneralResponse<T>> execute = call.execute();
            int responseCode = execute.raw().code();
            // Example: a 404 reply becomes THIRDPART_SYSTEM_ERROR with a message such as "Not
            // Found(404)".
            if (responseCode < 200 || responseCode > 299) {
                LogUtils.print("fresh saas exec fail2:" + execute.raw());
                throw BusinessException.create(ExceptionCode.THIRDPART_SYSTEM_ERROR, execute.raw().message()
                        + "(" + responseCode + ")");
            }
            // The envelope code is mapped back to an ExceptionCode with fromCode, so the caller
            // sees the server's reason and message.
            if (!execute.body().getCode().equals(ExceptionCode.SUCCESS.getCode())) {
                LogUtils.print("fresh saas exec fail1:" + execute.body());
                throw BusinessException.create(ExceptionCode.fromCode(execute.body().getCode()),
                        execute.body().getMessage());
            }
            LogUtils.print("fresh saas exec success");
            return execute.body().getData();
        } catch (BusinessException b) {
            LogUtils.print("fresh saas exec fail busi exception:" + b);
            throw b;
        } catch (UnknownHostException u) {
            LogUtils.print("fresh saas exec unknown host:" + u.getMessage());
            throw BusinessException.create(ExceptionCode.NETWORK_ERROR);
        } catch (NetworkOnMainThreadException e) {
            LogUtils.print("fresh saas getToken network on main exception:" + e.getMessage());
            throw BusinessException.create(ExceptionCode.NETWORK_ON_MAIN_ERROR);
        } catch (Exception e) {
            LogUtils.print("executeCall exception:" + Log.getStackTraceString(e));
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT, e.getMessage());
        }
    }

    /**
     * Exchanges app credentials for a bearer token through the token endpoint and sets its expiry
     * time; every authenticated method calls this through the refresh step.
     */
    public Token getToken(final String appAuth) {
        // Example: "abc" is sent as "Basic abc", while "Basic abc" is sent unchanged.
        final String authAuth = appAuth.startsWith(BASIC) ? appAuth : BASIC + appAuth;
        Call<ResponseBody> tokenCall = freshSaasService.token(GRANT_TYPE, authAuth);
        Response<ResponseBody> tokenResponse = null;
        try {
            tokenResponse = tokenCall.execute();
            // Any status other than exactly 200, even another 2xx, is treated as bad credentials.
            if (tokenResponse.code() != 200) {
                String msg = tokenResponse.message() + "(" + tokenResponse.code() + ")";
                LogUtils.print("fresh saas getToken fail, msg:" + msg);
                throw BusinessException.create(ExceptionCode.INVALID_PASSWORD_ERROR, msg);
            }
            // The body is converted by hand with Gson because the token reply is not wrapped in
            // GeneralResponse.
            GsonConverterFactory converterFactory = GsonConverterFactory.create();
            Converter<ResponseBody, Token> converter =
                    (Converter<ResponseBody, Token>) converterFactory.responseBodyConverter(Token.class, null, null);
            Token token = converter.convert(tokenResponse.body());
            // Must run after conversion so expiredTime is derived from the received expires_in;
            // until then isExpired compares against the stored default.
            token.initExpiredTime();
            LogUtils.print("fresh saas token success");
            return token;
        } catch (BusinessException b) {
            LogUtils.print("fresh saas getToken fail busi exception:" + b);
            throw b;
        } catch (UnknownHostException u) {
            LogUtils.print("fresh saas getToken unknown host:" + u.getMessage());
            throw BusinessException.create(ExceptionCode.NETWORK_ERROR);
        } catch (NetworkOnMainThreadException e) {
            LogUtils.print("fresh saas getToken network on main exception:" + e.getMessage());
            throw BusinessException.create(ExceptionCode.NETWORK_ON_MAIN_ERROR);
        } catch (Exception e) {
            // A non-null response here means the request succeeded but conversion failed, so the
            // raw response text is used as the message.
            if (tokenResponse != null) {
                LogUtils.print("getToken exception execute:" + Log.getStackTraceString(e)
                        + ", execute:" + tokenResponse.raw());
                throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT, tokenResponse.raw().toString());
            } else {
                LogUtils.print("getToken exception else:" + Log.getStackTraceString(e));
                throw BusinessException.create(ExceptionCode.SYSTEM_ERROR_CLIENT, e.getMessage());
            }
        }
    }


    /**
     * writes the response body to the given file, reporting progress to the download listener
     *
     * @param body         file
     * @param saveToFilePath
     */
    private void writeResponseBodyToDisk(ResponseBody body, String saveToFilePath) throws Exception {
        // Called before the file is opened, so a listener can get onDownloadStart followed
        // directly by onDownloadException.
        if (freshDownloadListener != null) {
            freshDownloadListener.onDownloadStart();
        }
        File futureStudioIconFile = new File(saveToFilePath);
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            // Copies in chunks of at most 4096 bytes, so memory use stays fixed whatever the file
            // size.
            byte[] fileReader = new byte[4096];

            // OkHttp reports -1 when the length is unknown, and that value is passed on as the
            // progress total.
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(futureStudioIconFile);

            // Example: a 10000-byte body read in full chunks reports progress 4096, 8192 and then
            // 10000, each with a total of 10000.
            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);

                fileSizeDownloaded += read;

                if (freshDownloadListener != null) {
                    freshDownloadListener.onDownloadProgress(fileSizeDownloaded, fileSize);
                }
            }

            // Success is reported only after all bytes are written and flushed.
            outputStream.flush();
            if (freshDownloadListener != null) {
                freshDownloadListener.onDownloadSuccess();
            }
        } catch (Exception e) {
            LogUtils.print("fresh saas writeResponseBodyToDisk exception:" + e.getMessage());
            // With a listener set, the error is handed to it and swallowed, so the caller returns
            // normally even though the file may be incomplete.
            if (freshDownloadListener != null) {
                freshDownloadListener.onDownloadException(e);
            } else {
                throw e;
            }
        } finally {
            // Both streams are closed whether or not the copy failed; an error from close itself
            // propagates to the caller.
            if (inputStream != null) {
                inputStream.close();
            }

            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    /**
     * Holds a bearer token and its local expiry time; filled from the token endpoint's JSON by
     * Gson in getToken.
     */
    public static class Token implements Serializable {
        private String access_token;
        private String token_type = "Bearer";
        private long expires_in;
        /**
         * Compared against the current time in milliseconds by isExpired; initExpiredTime
         * overwrites it after conversion.
         */
        private long expiredTime = System.currentTimeMillis();

        public Token(String access_token, long expires_in) {
            this.access_token = access_token;
            this.expires_in = expires_in;
        }

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getToken_type() {
            return token_type;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }

        public long getExpires_in() {
            return expires_in;
        }

        public void setExpires_in(long expires_in) {
            this.expires_in = expires_in;
        }

        /**
         * True once the current time in milliseconds is past expiredTime.
         */
        public Boolean isExpired() {
            return expiredTime < System.currentTimeMillis();
        }

        /**
         * Adds expires_in, less 60000, to the current millisecond time; example: expires_in 120000
         * gives an expiry 60000 ms from now, and expires_in under 60000 makes the token count as
         * expired at once.
         */
        public void initExpiredTime() {
            this.expiredTime = System.currentTimeMillis() + (expires_in - 60 * 1000);
        }

        @Override
        public String toString() {
            // Prints only the token text, not its type or expiry.
            return "access='" + access_token;
        }
    }

    /**
     * Callbacks run on the thread that called the download method, in the order start, zero or
     * more progress calls, then either success or exception.
     */
    public interface FreshDownloadListener {
        /**
         *调用onDownloadProgress、onDownloadSuccess、onDownloadException 之前回调
         */
        void onDownloadStart();

        /**
         * 当前下载完成量/文件总字节量 ,可以求一个百分比
         *
         * @param currenBytes   当前下载成功量
         * @param contentLength 文件总字节量
         */
        void onDownloadProgress(long currenBytes, long contentLength);

        /**
         * 下载成功调用
         *
         */
        void onDownloadSuccess();

        /**
         * 下载异常，例如文件找不到，网络问题
         *
         * @param exception exception
         */
        void onDownloadException(Exception exception);
    }
}
