/*
 * Stand-in for Umeng push (com.umeng.message), which no registry serves.
 */
package com.umeng.message;

public class UTrack {

    /** the result of an alias call */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
