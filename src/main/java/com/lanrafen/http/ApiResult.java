/*
 * The envelope of every answer of the app's server: code 0 means success, msg tells why not, and
 * data carries the payload.
 */
package com.lanrafen.http;

public class ApiResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
