// Stand-in for AndroidQuick's ApiException (not served here): a failed request as a code and a message to show the user.
package com.androidwind.androidquick.module.exception;

import com.alibaba.fastjson.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

public class ApiException extends Exception {

    /** Any failure not listed below. */
    public static final int UNKNOWN = 1000;
    /** The reply could not be parsed. */
    public static final int PARSE_ERROR = 1001;
    /** The network could not be reached, or reading from it failed. */
    public static final int NETWORK_ERROR = 1002;
    /** Connecting to the server failed or timed out. */
    public static final int TIMEOUT_ERROR = 1003;
    /** The server answered with a non-2xx HTTP status. */
    public static final int HTTP_ERROR = 1004;
    /** A programming error on the client side. */
    public static final int RUNTIME_ERROR = 1005;

    private final int code;

    private String msg;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", msg=" + msg + ", cause=" + getCause() + "}";
    }

    /**
     * Turns whatever an Rx chain failed with into an ApiException carrying a message fit for the
     * user. An ApiException is passed through as it is.
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        ApiException ex;
        if (e instanceof HttpException) {
            ex = new ApiException(e, HTTP_ERROR);
            ex.setMsg(httpMessage(((HttpException) e).code()));
        } else if (e instanceof JSONException || e instanceof ParseException) {
            ex = new ApiException(e, PARSE_ERROR);
            ex.setMsg("解析错误");
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            ex = new ApiException(e, TIMEOUT_ERROR);
            ex.setMsg("连接服务器超时，请检查网络");
        } else if (e instanceof UnknownHostException || e instanceof IOException) {
            ex = new ApiException(e, NETWORK_ERROR);
            ex.setMsg("网络连接异常，请检查网络");
        } else if (e instanceof RuntimeException) {
            ex = new ApiException(e, RUNTIME_ERROR);
            ex.setMsg("运行时错误");
        } else {
            ex = new ApiException(e, UNKNOWN);
            ex.setMsg("未知错误");
        }
        return ex;
    }

    /**
     * 401 keeps the wording LoginRepository compares against ("当前请求需要用户验证").
     */
    private static String httpMessage(int status) {
        switch (status) {
            case 400:
                return "请求参数有误";
            case 401:
                return "当前请求需要用户验证";
            case 403:
                return "服务器拒绝执行请求";
            case 404:
                return "请求的资源不存在";
            case 405:
                return "请求方法不被允许";
            case 408:
                return "请求超时";
            case 500:
                return "服务器内部错误";
            case 502:
                return "网关错误";
            case 503:
                return "服务器暂时不可用";
            case 504:
                return "网关超时";
            default:
                return "网络错误(" + status + ")";
        }
    }
}
