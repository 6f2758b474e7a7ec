package com.fenredor.junmeigongyuan.bean;

/**
 * Every server reply: {ret, msg, data}. ret 1 is success.
 */
public class BaseEntity<T> {

    private int ret;
    private String msg;
    private T data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
