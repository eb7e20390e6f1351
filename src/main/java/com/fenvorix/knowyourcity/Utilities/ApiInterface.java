/*
 * Declares the Retrofit service for the backend. Interface constants build one shared
 * OkHttpClient, a lenient Gson and a Retrofit rooted at Constants.apiUrl. Callers create a proxy
 * with retrofit.create(ApiInterface.class) and enqueue the Call it returns. Every method returns a
 * raw JsonObject, so callers parse fields such as status and message themselves. Apart from three
 * parameterless GETs and one multipart upload, each endpoint is a form-encoded POST that takes the
 * token in the APIKEY header and its form fields from a map.
 */
package com.fenvorix.knowyourcity.Utilities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiInterface {
    /**
     * Fields in an interface are implicitly public static final, so this client, the Gson and the
     * Retrofit below are each created once and shared by all proxies. Only the connect timeout is
     * raised, to 60 seconds; read and write timeouts keep OkHttp's defaults.
     */
    OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .build();
    /**
     * Lenient parsing lets Gson accept loosely formed JSON bodies instead of failing the
     * conversion.
     */
    Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    /**
     * Each relative path below resolves against apiUrl, which is siteUrl + "Api/". For example,
     * login posts to siteUrl + "Api/login". Retrofit requires this base to end in "/", which
     * apiUrl does.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(Constants.apiUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();


    @GET("fetchAllStatesJson")
    Call<JsonObject> state();

    @FormUrlEncoded
    @POST("getCitiesByStateJson")
    Call<JsonObject> stateCity(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);

    @GET("fetchAllCitiesJson")
    Call<JsonObject> GetAllCity();

    @FormUrlEncoded
    @POST("getAllBusinessCategories")
    Call<JsonObject> allCat(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("getBannerInCity")
    Call<JsonObject> getBannerImage(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);


    @GET("getBusinessCities")
    Call<JsonObject> GetAllBusinessCity();



    @FormUrlEncoded
    @POST("getBusinessSubCategories")
    Call<JsonObject> allSubCat(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);



    @FormUrlEncoded
    @POST("getBusinessUnderCategory")
    Call<JsonObject> getBusinessUnderCategory(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);




    @FormUrlEncoded
    @POST("createAccount")
    Call<JsonObject> createAccount(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);



    @FormUrlEncoded
    @POST("verifyOTP")
    Call<JsonObject> verifyOTPApi(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);



    @FormUrlEncoded
    @POST("resendOTP")
    Call<JsonObject> resendOTP(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);



    @FormUrlEncoded
    @POST("checkMobileAndSendOtp")
    Call<JsonObject> checkMobileAndSendOtp(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("login")
    Call<JsonObject> login(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("resetPassword")
    Call<JsonObject> resetPassword(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);






    @FormUrlEncoded
    @POST("update-mobile-number")
    Call<JsonObject> updateMobileNumber(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);




    @FormUrlEncoded
    @POST("updateSurgicalDealingStatus")
    Call<JsonObject> getbaginfoApi(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);






    @FormUrlEncoded
    @POST("getAllBusinessList")
    Call<JsonObject> getAllBusinessList(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);




    @FormUrlEncoded
    @POST("searchKeywords")
    Call<JsonObject> searchKeywords(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);



    @FormUrlEncoded
    @POST("getBusinessDetails")
    Call<JsonObject> getBusinessDetails(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);



    @FormUrlEncoded
    @POST("enquiryForm")
    Call<JsonObject> contactUs(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);



    @FormUrlEncoded
    @POST("getPrivacyPolicy")
    Call<JsonObject> getPrivacyPolicy(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);



    @FormUrlEncoded
    @POST("getTermsConditions")
    Call<JsonObject> getTermsConditions(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);



    @FormUrlEncoded
    @POST("getFacilities")
    Call<JsonObject> getFacilities(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);




    @FormUrlEncoded
    @POST("getBusinessLeadsData")
    Call<JsonObject> getBusinessLeadsData(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);




    @FormUrlEncoded
    @POST("referAppUser")
    Call<JsonObject> shareApp(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);




    @FormUrlEncoded
    @POST("updateUserProfile")
    Call<JsonObject> updateUserProfile(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);



    @FormUrlEncoded
    @POST("clearDeviceToken")
    Call<JsonObject> LogOutApi(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);



    @Multipart
    @POST("uploadBusinessInfoImage")
    Call<JsonObject> upload_image(@Header(Constants.TOKEN_KEY) String token,@Part("photoId") RequestBody photoId, @Part("userId") RequestBody userId, @Part MultipartBody.Part file);


    @FormUrlEncoded
    @POST("addBusinessLead")
    Call<JsonObject> addLead(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);



    @FormUrlEncoded
    @POST("getUserBusinessDetails")
    Call<JsonObject> getBusinessProfileDetails(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);






    @FormUrlEncoded
    @POST("addFacilities")
    Call<JsonObject> addFacilities(@Header(Constants.TOKEN_KEY) String token,@FieldMap Map<String, String> map);




    @FormUrlEncoded
    @POST("listBusiness")
    Call<JsonObject> updateBusinessProfile(@Header(Constants.TOKEN_KEY) String token, @FieldMap Map<String, String> map);
}
