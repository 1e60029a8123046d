/*
 * RoboSpice Retrofit/Gson service that registers only the CMS API interface and uses the same base
 * URL and full logging as the client service.
 */
package mobiledev.g1userapp.domain.robospice;

import com.octo.android.robospice.retrofit.RetrofitGsonSpiceService;

import mobiledev.g1userapp.data.retrofit.RetrofitApiCMS;

import retrofit.RestAdapter;

public class RoboSpiceServiceCMS extends RetrofitGsonSpiceService {
    /**
     * Same property and default as the client service, fixed when the class loads.
     */
    private static final String BASE_URL = System.getProperty("g1userapp.server", "http://api.example/");

    @Override
    public void onCreate() {
        super.onCreate();
        addRetrofitInterface(RetrofitApiCMS.class);
    }

    @Override
    protected String getServerUrl() {
        return BASE_URL;
    }

    @Override
    protected RestAdapter.Builder createRestAdapterBuilder() {
        RestAdapter.Builder builder = super.createRestAdapterBuilder();
        builder.setLogLevel(RestAdapter.LogLevel.FULL);
        return builder;
    }
}
