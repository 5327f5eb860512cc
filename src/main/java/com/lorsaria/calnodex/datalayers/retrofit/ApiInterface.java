/*
 * Retrofit declaration for a GET to /app/getAds that sends the app key as a query parameter and
 * yields an AdDataResponse.
 */
package com.lorsaria.calnodex.datalayers.retrofit;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.common.module.model.AdDataResponse;

import retrofit2.Call;

public interface ApiInterface {
    @GET("/app/getAds")
    Call<AdDataResponse> getServerAdsUsingAppKey(@Query("appKey") String appKey);
}
