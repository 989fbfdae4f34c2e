/*
 * Watches every HTTP response for an expired login and forces a new sign-in. intercept passes the
 * request on unchanged. It then treats either an HTTP 401 status or a JSON body whose "code" field
 * is 401 as expired, and both cases call goLogin. goLogin blanks the tokens of App.sLastLoginUser,
 * saves that user through AppRepository and opens LoginActivity. The response is returned as
 * received, so callers still get the original result to handle.
 */
package com.lanlelin.wtch.module.retrofit;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.room.User;
import com.lanlelin.wtch.mvvm.AppRepository;
import com.lanlelin.wtch.ui.login.LoginActivity;
import com.lanlelin.wtch.util.SystemUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResultInterceptor implements Interceptor {
    
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        
        if (response.code() == 401) {
            goLogin();
        } else {
            try {
                Charset UTF8 = Charset.forName("UTF-8");
                // peekBody reads a copy of the body, so the returned response can still be
                // consumed by the converter; Long.MAX_VALUE sets no practical cap on the copy.
                ResponseBody body = response.peekBody(Long.MAX_VALUE);
                InputStreamReader isr = new InputStreamReader(body.byteStream(), UTF8);
                BufferedReader br = new BufferedReader(isr);
                StringBuilder sb = new StringBuilder();
                String str = br.readLine();
                // Lines are joined with no separator, which JSON parsing does not need.
                do {
                    sb = sb.append(str);
                    str = br.readLine();
                } while (str != null);
                JSONObject json = JSON.parseObject(sb.toString());
                if (json.getIntValue("code") == 401) {
                    goLogin();
                }
            } catch (Exception e) {
                // Bodies that are not JSON objects, such as XML or plain text, land here, and the
                // response passes through untouched.
                e.printStackTrace();
            }
        }
        return response;
    }
    
    private void goLogin() {
        // The cleared user is both kept in App.sLastLoginUser and written to the database, so the
        // blank tokens hold in memory and after a restart.
        User user = App.sLastLoginUser;
        user.setToken("");
        user.setTokenExpireTime(0);
        user.setRefreshTokenExpireTime(0);
        user.setRefreshToken("");
        App.sLastLoginUser = user;
        AppRepository.insertUser(user);
        // Skipped when LoginActivity is already on top, so several rejected requests arriving
        // together open one login screen.
        if (!(SystemUtils.getTopActivity() instanceof LoginActivity)) {
            Intent intent = new Intent();
            // The activity is started from the Application context, which has no task, so
            // FLAG_ACTIVITY_NEW_TASK is required.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(MyApplication.getInstance(), LoginActivity.class);
            MyApplication.getInstance().startActivity(intent);
        }
    }
}
