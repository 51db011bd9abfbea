/*
 * Stand-in for the key server's client library (com.sy.lib_secretkey): the callback it answers on.
 */
package com.sy.lib_secretkey;

public interface BaseCallBackListener<T> {
    void onHandlerStart();

    void onSuccess(T data);

    void onFailed(String error);
}
