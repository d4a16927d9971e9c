/*
 * Models a response whose DataBean holds a list of ListItemBean entries and one AddressBean with
 * address and mobile strings. Each entry has a delivery order id, a company, an imgUrl, a num and
 * a boolean selection flag. Accessors only read or assign fields, and both the list and the
 * address are kept by reference.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/goodspool/order/delivery. data is null until set.
 */
public class DinsHeadBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Either field may be null when not set. The returned list is the stored object, so
         * toggling an entry's flag through it changes this bean.
         */
        private List<ListItemBean> listItem;
        private AddressBean address;

        public List<ListItemBean> getListItem() {
            return listItem;
        }

        public void setListItem(List<ListItemBean> listItem) {
            this.listItem = listItem;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public static class AddressBean {

            private String address;
            private String mobile;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        public static class ListItemBean {

            private String deliveryOrderId;
            private String deliveryOrderCompany;
            private String imgUrl;
            private String num;
            /**
             * A boolean that defaults to false, so every entry starts unselected unless
             * setSelect(true) is called.
             */
            private boolean isSelect;

            public String getDeliveryOrderId() {
                return deliveryOrderId;
            }

            public void setDeliveryOrderId(String deliveryOrderId) {
                this.deliveryOrderId = deliveryOrderId;
            }

            public String getDeliveryOrderCompany() {
                return deliveryOrderCompany;
            }

            public void setDeliveryOrderCompany(String deliveryOrderCompany) {
                this.deliveryOrderCompany = deliveryOrderCompany;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            /**
             * Following the JavaBeans boolean pattern, isSelect() and setSelect() define a
             * property named select, while the field itself is named isSelect. Code that binds by
             * field name and code that uses the accessors therefore see different names.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
