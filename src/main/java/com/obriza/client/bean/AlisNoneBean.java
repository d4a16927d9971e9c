/*
 * Wraps a reply whose data is a single boolean, which is false until set.
 */
package com.obriza.client.bean;

/**
 * Response of /app/openShop/userShopGoods/isShopWindow/{goodId2}.
 */
public class AlisNoneBean extends BaseBean {

    private boolean data;

    public boolean getData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
