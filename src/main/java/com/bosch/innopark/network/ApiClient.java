/*
 * Builds the OkHttp clients and Retrofit objects the app uses to reach its backend, all starting
 * from a shared base of 60-second timeouts. getApi and getApiWithoutAuth each build a new service;
 * its client adds headers and retries rejected requests through a TokenAuthenticator that
 * refreshes the token through that same service. getRetrofit returns a Retrofit on a bare client,
 * and getPicassoDownloader reuses one cached client for images. serverUrl lets a system property
 * send every absolute URL to another server, and the interceptors and authenticator also pass
 * their fixed URLs through it.
 */
package com.bosch.innopark.network;

import com.bosch.innopark.constants.Constants;
import com.bosch.innopark.utility.LogUtils;
import com.jakewharton.picasso.OkHttp3Downloader;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Log tag for the debug lines that print the base URL.
     */
    private static final String TAG = "f";
    /**
     * System property naming a server to use instead of the app's own hosts, for example
     * http://127.0.0.1:8080/ for a server on this machine.
     */
    public static final String SERVER_PROPERTY = "innopark.server";
    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static ApiClient instance;
    /**
     * Client for image downloads, built by the first getPicassoDownloader call and shared by every
     * downloader it returns afterwards.
     */
    private OkHttpClient downloaderClient;

    /**
     * Private, so instances come only from getInstance.
     */
    private ApiClient() {
    }

    /**
     * Each call builds a new client and service. The authenticator has to exist before Retrofit
     * can build the service it refreshes through, so it gets an empty holder that is filled after
     * create. attachAccessToken decides whether HeaderInterceptor adds the stored access token.
     */
    private ApiService buildApi(final boolean attachAccessToken) {
        final ServiceHolder apiHolder = new ServiceHolder();

        // Application interceptors run in the order they are added: HeaderInterceptor sets the
        // headers first, then SlowInternetInterceptor checks the network before the request goes
        // out.
        OkHttpClient.Builder builder = newClientBuilder()
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .authenticator(new TokenAuthenticator(apiHolder))
                .addInterceptor(new HeaderInterceptor(attachAccessToken))
                .addInterceptor(new SlowInternetInterceptor());

        builder = builder
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);

        // When the Constants flag is set, this logger is added after HeaderInterceptor, so the
        // logged requests include the headers it added.
        if (Constants.DEFAULT_FALSE) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }

        // The base URL goes through serverUrl so the property can redirect it. The ApiService
        // methods take absolute @Url arguments, which Retrofit uses instead of this base.
        final String baseUrl = serverUrl("https://api.service.example/");
        LogUtils.debug(TAG, "getClient: URL " + baseUrl);

        // Gson converts both the request bodies and the replies.
        final ApiService api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build().create(ApiService.class);

        // The authenticator refreshes tokens through the service it is attached to
        apiHolder.setService(api);

        return api;
    }


    /**
     * Maps an absolute URL the code names onto the server set by the innopark.server property,
     * keeping its path and query: with http://127.0.0.1:8080/ set,
     * "https://api.parking.example/booking-service/api/v1/booking/checkIn" becomes
     * "http://127.0.0.1:8080/booking-service/api/v1/booking/checkIn". Without the property, a
     * relative URL, or a URL already on that server, the URL comes back unchanged. Works on the
     * text only, so format placeholders such as %s survive.
     */
    public static String serverUrl(String url) {
        // The property is read on every call, so setting it later affects URLs mapped from then
        // on, while services already built keep their base URL.
        final String server = System.getProperty(SERVER_PROPERTY);
        if (url == null || server == null || server.trim().isEmpty()) {
            return url;
        }
        final String base = server.trim().endsWith("/") ? server.trim() : server.trim() + "/";
        final int schemeEnd = url.indexOf("://");
        // A relative URL has no "://" and comes back as it is; a URL that already starts with the
        // base is also returned as it is, so mapping twice gives the same result.
        if (schemeEnd < 0 || url.startsWith(base)) {
            return url;
        }
        // The host ends at the first '/', '?' or '#' after the scheme; what follows is kept.
        int hostEnd = schemeEnd + 3;
        while (hostEnd < url.length() && "/?#".indexOf(url.charAt(hostEnd)) < 0) {
            hostEnd++;
        }
        if (hostEnd < url.length() && url.charAt(hostEnd) == '/') {
            hostEnd++;
        }
        return base + url.substring(hostEnd);
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }

    /**
     * Every client starts from a new OkHttpClient with 60-second connect, read and write timeouts,
     * plus body logging when the flag is set. Any exception is rethrown unchecked, so callers need
     * no try block.
     */
    private OkHttpClient.Builder newClientBuilder() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            builder = builder
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS);
            if (Constants.DEFAULT_FALSE) {
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(loggingInterceptor);
            }
            return builder;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Client with only the base setup: no authenticator, no header interceptor and no slow-network
     * interceptor.
     */
    private OkHttpClient buildClient() {
        try {
            return newClientBuilder().build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Service whose requests carry the stored access token and which refreshes that token when the
     * server rejects a request.
     */
    public ApiService getApi() {
        return buildApi(true);
    }

    /**
     * Service that still adds the realm header and still has the token authenticator, but whose
     * interceptor adds no access token.
     */
    public ApiService getApiWithoutAuth() {
        return buildApi(false);
    }

    /**
     * Builds a new bare client on each call, so requests through this Retrofit get no added
     * headers, no slow-network check and no token refresh.
     */
    public Retrofit getRetrofit() {
        OkHttpClient client = buildClient();
        final String baseUrl = serverUrl("https://api.service.example/");
        LogUtils.debug(TAG, "getClient: URL " + baseUrl);
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * The client is built once and cached, but each call returns a new OkHttp3Downloader wrapping
     * it. It adds the access token through HeaderInterceptor but has no authenticator, so image
     * requests never trigger a token refresh.
     */
    public OkHttp3Downloader getPicassoDownloader() {
        if (downloaderClient == null) {
            OkHttpClient.Builder builder = newClientBuilder()
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .addInterceptor(new HeaderInterceptor(true));
            builder = builder
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS);

            downloaderClient = builder.build();
        }

        return new OkHttp3Downloader(downloaderClient);
    }
}
