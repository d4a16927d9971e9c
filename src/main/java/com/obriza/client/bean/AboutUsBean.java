package com.obriza.client.bean;

/**
 * Response of /app/personCenter/getSysParam. data is null until set.
 */
public class AboutUsBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
