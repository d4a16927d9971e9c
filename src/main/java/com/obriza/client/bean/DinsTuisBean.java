/*
 * Unlike the other wrappers, data here is the list itself, so callers iterate getData() without an
 * inner holder. Each entry has an id, a name, an amount and a selection flag.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/userset/setCouponDetail. data is null until set.
 */
public class DinsTuisBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Amount held as text; arithmetic needs a parse first.
         */
        private String payAmount;
        /**
         * Starts false. The accessors are isSelect() and setSelect(), so JavaBeans introspection
         * names this property select, while the field itself is named isSelect.
         */
        private boolean isSelect;
        private String id;
        private String name;

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
