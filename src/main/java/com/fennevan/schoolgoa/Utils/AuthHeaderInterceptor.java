/*
 * Adds headers to every outgoing OkHttp request: the stored login token as Authorization when one
 * exists and the request has none, plus fixed platform, app version and app id headers.
 */
package com.fennevan.schoolgoa.Utils;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {

    /**
     * Intercepts the incoming call.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        Request.Builder request = chain.request().newBuilder();

        // An Authorization header the caller already set wins, so a per-request token is not
        // overwritten.
        if (!TextUtils.isEmpty(AppDataManager.getInstance().data.userLoginData.getToken()) && TextUtils.isEmpty(chain.request().headers().get("Authorization"))){
            request.header("Authorization", "" + AppDataManager.getInstance().data.userLoginData.getToken());
        }
        request.addHeader("platform", "android");
        request.addHeader("version_name", "2.0.18");
        request.addHeader("version_code", "38");
        request.addHeader("app_id", "com.fennevan.manovikas");
        response = chain.proceed(request.build());
        return response;
    }
}
