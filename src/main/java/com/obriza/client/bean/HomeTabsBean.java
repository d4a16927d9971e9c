/*
 * Holds a response whose payload is a plain list of DataBean entries, each pairing a display name
 * with an id kept as String. The list is stored and returned by reference, with no copying or
 * validation.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/homePage/hotList. data is null until set.
 */
public class HomeTabsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String typeName;
        private String shopTypeId;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getShopTypeId() {
            return shopTypeId;
        }

        public void setShopTypeId(String shopTypeId) {
            this.shopTypeId = shopTypeId;
        }
    }
}
