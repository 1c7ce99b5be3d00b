package com.example.cmsplayer;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** Retrofit interface: each call takes the full URL it fetches. */
public interface ApiService {
    @GET
    Call<TopResponse> getTopConfig(@Url String url);

    @GET
    Call<CmsResponse> getCmsData(@Url String url);
}
