/*
 * Stand-in for Umeng push (com.umeng.message), which no registry serves: the result of the
 * device's registration.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
