// Stand-in for the Tenor Android SDK (not served): the Tenor v1 API calls the keyboard's GIF panel
// makes (featured categories and search), as a Retrofit interface.
package com.tenor.android.core.network;

import com.tenor.android.core.response.impl.GifsResponse;
import com.tenor.android.core.response.impl.TagsResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IApiClient {
    @GET("search")
    Call<GifsResponse> search(@QueryMap Map<String, String> serviceIds, @Query("q") String query,
                              @Query("limit") int limit, @Query("pos") String pos);

    @GET("tags")
    Call<TagsResponse> getTags(@QueryMap Map<String, String> serviceIds, @Query("type") String type);
}
