package com.dtk.lib_base.entity;

/**
 * The envelope of every backend answer; status 0 means success.
 */
public class BaseResult<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
