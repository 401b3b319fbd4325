/*
 * Lazily builds one shared Retrofit client for the app's API. Double-checked locking on the
 * volatile field makes sure concurrent first callers create only one instance. Every request
 * passes through a logging interceptor and then an interceptor that adds a bearer token from the
 * app's shared-preference helper and fails the call when there is no network. Both interceptors
 * capture the Application given on the first call, and later arguments are ignored; it must be a
 * LynxApplication because the token lookup casts it.
 */
package com.ralbemex.lynx.api;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.ralbemex.lynx.application.LynxApplication;
import com.ralbemex.lynx.util.ConnectivityHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiService {
    /**
     * A private constructor leaves static access as the only way to use the class.
     */
    private ApiService(){}

    /**
     * volatile makes other threads see a fully built instance once the double-checked lock has
     * assigned it.
     */
    private static volatile Retrofit retrofit;

    static String LOG_TAG="ApiService";

    public static Retrofit getInstance( Application application){


        // The outer check skips locking once the client exists, and the inner check stops a second
        // build when two threads pass the outer check together.
        if (retrofit ==null){
            synchronized (ApiService.class){
                if (retrofit==null){

                    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> Log.d("logger=>",message));
                    // Only a debuggable build writes headers and full request and response bodies
                    // to Log.d; a release build logs nothing.
                    httpLoggingInterceptor.setLevel((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                            ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
                    Interceptor interceptor = new Interceptor() {

                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // The token is read on every request, so a token saved after login
                            // applies to later calls without rebuilding the client.
                            String token = ((LynxApplication)application).getSharedPreferenceHelper().getAuthToken();
                            Log.d(" auth token",token == null || token.isEmpty() ? "absent" : "present");
                            // An empty token sends the request unchanged; with token "abc" the
                            // request carries "Authorization: Bearer abc", and header() replaces
                            // any earlier Authorization value.
                            Request workingRequest = token.isEmpty() ? chain.request(): chain.request().newBuilder()
                                    .header("Authorization", "Bearer " + token)
                                    .build();

                            Response response = null;
                               if (ConnectivityHelper.isConnectedToNetwork(application)){
                                   response = chain.proceed(workingRequest);
                               } else {
                                   // An IOException reaches the call's onFailure as a network error.
                                   throw new IOException("No network connection");
                               }
                            response.code();

                            return response;
                        }
                    };

                    // Interceptors run in the order added, so the logging interceptor is
                    // outermost: it logs the request before the Authorization header is added, and
                    // it also sees the no-network IOException; both timeouts are 60 seconds.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .addInterceptor(httpLoggingInterceptor)
                            .readTimeout(60L, TimeUnit.SECONDS)
                            .connectTimeout(60L, TimeUnit.SECONDS)
                            .addInterceptor(interceptor)
                            .build();





                                // Retrofit resolves relative endpoint paths against this base URL,
                                // which must end in "/", so "login" becomes
                                // ".../KVMS/index.php/login".
                                retrofit =  new Retrofit.Builder()
                                    .baseUrl("https://api.example/KVMS/index.php/")
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .client(client)
                                    .build();
                }
            }
        }
        return retrofit;
    }







}
