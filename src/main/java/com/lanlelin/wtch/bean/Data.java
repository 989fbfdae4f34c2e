package com.lanlelin.wtch.bean;

/**
 * Result carried by every LiveData: one of loading, success or error, with the payload on success
 * and the server's code and message on error. actionType tells apart several kinds of action that
 * share one LiveData (for example 1 = comment, 2 = like); it is 0 when the caller gives none.
 */
public class Data<T> {

    private static final int STATUS_LOADING = 0;
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_ERROR = 2;

    private final int status;

    public T data;

    public String msg;

    public int code;

    public int actionType;

    private Data(int status, int actionType, T data, int code, String msg) {
        this.status = status;
        this.actionType = actionType;
        this.data = data;
        this.code = code;
        this.msg = msg;
    }

    public static <T> Data<T> loading() {
        return new Data<>(STATUS_LOADING, 0, null, 0, null);
    }

    public static <T> Data<T> success(T data) {
        return success(0, data);
    }

    public static <T> Data<T> success(int actionType, T data) {
        return new Data<>(STATUS_SUCCESS, actionType, data, 0, null);
    }

    public static <T> Data<T> error(int code, String msg) {
        return error(0, code, msg);
    }

    public static <T> Data<T> error(int actionType, int code, String msg) {
        return new Data<>(STATUS_ERROR, actionType, null, code, msg);
    }

    public boolean showLoading() {
        return status == STATUS_LOADING;
    }

    public boolean showSuccess() {
        return status == STATUS_SUCCESS;
    }

    public boolean showError() {
        return status == STATUS_ERROR;
    }
}
