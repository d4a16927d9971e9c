/*
 * Models a reply whose data is one flat object, not a list: an address, a mobile, a delivery
 * company and a delivery order id, all Strings. Each accessor stores or returns one field with no
 * checks.
 */
package com.obriza.client.bean;

/**
 * Response of /app/esop/order/delivery. data is null until set.
 */
public class EsopOrderLogisticsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Address is one String here, unlike the two address lines of EsopOrderDetailBean's
         * delivery block.
         */
        private String address;
        private String mobile;
        private String deliveryOrderCompany;
        /**
         * Kept as a String and never parsed here.
         */
        private String deliveryOrderId;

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

        public String getDeliveryOrderCompany() {
            return deliveryOrderCompany;
        }

        public void setDeliveryOrderCompany(String deliveryOrderCompany) {
            this.deliveryOrderCompany = deliveryOrderCompany;
        }

        public String getDeliveryOrderId() {
            return deliveryOrderId;
        }

        public void setDeliveryOrderId(String deliveryOrderId) {
            this.deliveryOrderId = deliveryOrderId;
        }
    }
}
