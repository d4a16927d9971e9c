package com.obriza.client.bean;

/**
 * Response of /DHCTrade/uptrade, /Market/upTrade. data is null until set.
 */
public class MarkBuysBean extends BaseBean {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
