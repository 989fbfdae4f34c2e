/*
 * Single-method callback interface that receives an untyped Object result.
 */
package com.lanlelin.wtch.mvvm;

public interface BaseCallBack {
    void callBack(Object object);
}
