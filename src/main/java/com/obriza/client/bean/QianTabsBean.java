/*
 * Holds a list of DataBean entries, each with a couponName and a person String. Unlike most beans
 * here, data is the list itself, so entries are read with getData().get(i) after a null check.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/sysPlatformCoupons/findType. data is null until set.
 */
public class QianTabsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String couponName;
        private String person;

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }
    }
}
