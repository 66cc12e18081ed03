/*
 * Declares the SaaS server's HTTP endpoints as a Retrofit interface. Each method returns a Call
 * that the caller must still run, and its relative path is resolved against the client's base URL.
 * Every method takes the Authorization header value from its caller instead of building it. Only
 * the token call returns a raw body; every other call returns a GeneralResponse envelope, whose
 * code the caller compares with ExceptionCode.SUCCESS before it uses the data.
 */
package com.mitator.saas.fresh.sdk;

import com.mitator.saas.fresh.domain.ProductVersion;
import com.mitator.saas.fresh.domain.commodity.CommodityReq;
import com.mitator.saas.fresh.domain.commodity.CommodityResp;
import com.mitator.saas.fresh.domain.modelupdate.LatestVersionDTO;
import com.mitator.saas.fresh.domain.modelupdate.UpgModelradeRecordVO;
import com.mitator.saas.fresh.response.GeneralResponse;
import com.mitator.saas.fresh.vm.AndroidDeviceVM;
import com.mitator.saas.fresh.vm.AppUpdatedRecordVM;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The SaaS server's HTTP API. The token call takes Basic auth; every other call a Bearer token.
 */
interface FreshSaasService {

    /**
     * grant_type is sent as a form-encoded field. The answer is kept as a raw ResponseBody and is
     * not parsed into a GeneralResponse, so the caller reads the token out of it.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<ResponseBody> token(@Field("grant_type") String grantType, @Header("Authorization") String authorization);

    /**
     * activate, deactivate and check each post the device as the request body; only activate
     * returns data, a String.
     */
    @POST("api/android-devices/activate")
    Call<GeneralResponse<String>> activate(@Body AndroidDeviceVM device, @Header("Authorization") String authorization);

    @POST("api/android-devices/deactivate")
    Call<GeneralResponse<Void>> deactivate(@Body AndroidDeviceVM device, @Header("Authorization") String authorization);

    @POST("api/android-devices/check")
    Call<GeneralResponse<Void>> check(@Body AndroidDeviceVM device, @Header("Authorization") String authorization);

    /**
     * All five values are added to the URL as query parameters by name; Retrofit leaves out any
     * parameter whose value is null.
     */
    @GET("api/app-versions/latest")
    Call<GeneralResponse<ProductVersion>> getLatestVersion(@Query("majorVersion") Integer majorVersion,
                                                           @Query("minorVersion") Integer minorVersion,
                                                           @Query("buildNumber") Integer buildNumber,
                                                           @Query("deviceNo") String deviceNo,
                                                           @Query("productNo") String productNo,
                                                           @Header("Authorization") String authorization);

    /**
     * The id is put into the path, so an id of 42 gives api/app-versions/42/download-url.
     */
    @GET("api/app-versions/{id}/download-url")
    Call<GeneralResponse<String>> getDownloadProgramUrl(@Path("id") Long programId, @Header("Authorization") String authorization);

    @POST("api/app-update-records")
    Call<GeneralResponse<Void>> createUpdateHistory(@Body AppUpdatedRecordVM record, @Header("Authorization") String authorization);

    @GET("api/model-versions/latest")
    Call<GeneralResponse<LatestVersionDTO>> getLatestModelVersion(@Query("deviceNo") String deviceNo,
                                                                  @Query("version") String version,
                                                                  @Query("platform") String platform,
                                                                  @Header("Authorization") String authorization);

    @POST("api/model-upgrade-records")
    Call<GeneralResponse<Void>> addModelUpgradeRecord(@Body UpgModelradeRecordVO record, @Header("Authorization") String authorization);

    /**
     * The whole list goes in a single request body, so one call uploads every product, and an
     * empty list is still sent.
     */
    @POST("api/commodities")
    Call<GeneralResponse<Void>> uploadProduct(@Body List<CommodityReq> list, @Header("Authorization") String authorization);

    /**
     * account is a query parameter, so its value appears in the request URL.
     */
    @GET("api/mqtt/password")
    Call<GeneralResponse<String>> getMQTTPassword(@Query("account") String account, @Header("Authorization") String authorization);

    /**
     * maxUpdateTime is a primitive long, so it is always sent, even when it is 0.
     */
    @GET("api/commodities")
    Call<GeneralResponse<List<CommodityResp>>> fetchProduct(@Query("deviceNo") String deviceNo,
                                                            @Query("maxUpdateTime") long maxUpdateTime,
                                                            @Header("Authorization") String authorization);

    /**
     * selling is an int, and sellTime is a string that the caller formats. Both are sent as query
     * parameters, even though this call is a PUT.
     */
    @PUT("api/commodities/selling")
    Call<GeneralResponse<Void>> setProductSelling(@Query("deviceNo") String deviceNo,
                                                  @Query("productNo") String productNo,
                                                  @Query("sellTime") String sellTimeUtc,
                                                  @Query("selling") int selling,
                                                  @Header("Authorization") String authorization);
}
