package com.obriza.client.bean;

/**
 * Response of /app/wxLogin/sendCode. data is null until set.
 */
public class SendCodeBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
