/*
 * Generic answer envelope with code, msg and a typed data payload. isOk accepts only 200, so every
 * other server code and every client-made code counts as a failure.
 */
package com.ixlefen.base.entity;

/**
 * The envelope of every API answer: {"code":200,"msg":...,"data":...}. Codes the client makes
 * itself: 10000 no HTTP response, 10086 no network, 10010 empty or unreadable body.
 */
public class ApiEntity<T> extends BaseEntity {

    private int code;
    private String msg;
    private T data;

    public ApiEntity() {
    }

    public ApiEntity(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public boolean isOk() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    /**
     * The message that callers show to the user.
     */
    @Override
    public String toString() {
        // A client-made failure with no msg, such as code 10086, gives a fixed failure text ending
        // in (10086).
        return msg == null ? "网络请求失败(" + code + ")" : msg;
    }

}
