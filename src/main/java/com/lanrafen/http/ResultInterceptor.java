package com.lanrafen.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lanrafen.data.UserData;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Looks at the code of every ApiResult. Code 401 on a request that carried a login token means
 * the server no longer knows that token, so the user is logged out here; the response still goes
 * on to its caller unchanged.
 */
public class ResultInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (chain.request().header("token") == null || !UserData.isLogin()) {
            return response;
        }
        try {
            JsonElement result = JsonParser.parseString(response.peekBody(64 * 1024).string());
            if (result.isJsonObject() && result.getAsJsonObject().has("code")
                    && result.getAsJsonObject().get("code").getAsInt() == 401) {
                UserData.loginOut();
            }
        } catch (RuntimeException e) {
            // not an ApiResult (a file download or another body): nothing to look at
        }
        return response;
    }
}
