package com.obriza.client.bean;

/**
 * 类描述：所有接口返回的基类。code is the server's result code: 200 means success on the app/...
 * endpoints and 1 on the old /user, /Market, /shop, /c2c and /DHCTrade ones; 501 and 508 mean the
 * login has expired. msg is the server's message, shown to the user as it is; it is null when
 * the reply carries none.
 */
public class BaseBean {

    private int code;       // 返回码
    private String msg;     // 提示信息

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
