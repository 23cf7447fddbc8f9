/*
 * Declares the single GET request that returns the ad control configuration.
 */
package com.privotra.photoeditor.remover.remote.ads;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface APIAdmobInterface {

    @GET
    public Single<DataAdmobControlResponse> getAdmobControl(@Url String url);
}
