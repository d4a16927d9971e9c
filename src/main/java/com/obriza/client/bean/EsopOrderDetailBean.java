/*
 * Models one order's detail reply: data pairs a delivery block (two address lines, a name and a
 * mobile) with an order block of amounts, times, payment name, state and id. The two blocks are
 * set separately, so either may be null while the other is present, and callers must check each.
 * Every field is only stored and returned; no amount is computed from another, and no time is
 * parsed.
 */
package com.obriza.client.bean;

/**
 * Response of /app/esop/order/details. data is null until set.
 */
public class EsopOrderDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its getters return the nested blocks as stored, without copies, so changes made through them
     * show in this object.
     */
    public static class DataBean {

        /**
         * Independent of order; a reply without delivery data leaves this null even when order is
         * set.
         */
        private DeliveryBean delivery;
        private OrderBean order;

        public DeliveryBean getDelivery() {
            return delivery;
        }

        public void setDelivery(DeliveryBean delivery) {
            this.delivery = delivery;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public static class DeliveryBean {

            /**
             * Two separate address lines; this class never joins them, so a display that needs the
             * full address must combine address1 and address2 itself.
             */
            private String address1;
            private String address2;
            private String name;
            private String mobile;

            public String getAddress1() {
                return address1;
            }

            public void setAddress1(String address1) {
                this.address1 = address1;
            }

            public String getAddress2() {
                return address2;
            }

            public void setAddress2(String address2) {
                this.address2 = address2;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        /**
         * Uses the same names and types as EsopOrderBean.DataBean.RecordsBean for the shared
         * fields (imagePaths, names, prices, numSum, thirdOrder, orderSkuAmount, orderState, id),
         * then adds freight, coupon and cash amounts, total amount, payment name and create, pay
         * and cancel times.
         */
        public static class OrderBean {

            /**
             * Every amount field here is a String; none is derived from the others in this class,
             * so any total or check must parse them first.
             */
            private String orderSkuAmount;
            private String freight;
            private String prices;
            private String imagePaths;
            private String names;
            private String numSum;
            private String thirdOrder;
            private String createTime;
            /**
             * Kept as two separate Strings; nothing here relates them to orderAmount.
             */
            private String orderCouponHwjAmount;
            private String orderCouponCashAmount;
            private String orderAmount;
            private String payName;
            /**
             * Like cancelTime, a raw String that stays null when never set; no parsing or ordering
             * of times happens here.
             */
            private String payTime;
            /**
             * An int reading 0 when never set, so absent and 0 look the same.
             */
            private int orderState;
            private String cancelTime;
            /**
             * An int, matching the id type of EsopOrderBean's records.
             */
            private int id;

            public String getOrderSkuAmount() {
                return orderSkuAmount;
            }

            public void setOrderSkuAmount(String orderSkuAmount) {
                this.orderSkuAmount = orderSkuAmount;
            }

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public String getPrices() {
                return prices;
            }

            public void setPrices(String prices) {
                this.prices = prices;
            }

            public String getImagePaths() {
                return imagePaths;
            }

            public void setImagePaths(String imagePaths) {
                this.imagePaths = imagePaths;
            }

            public String getNames() {
                return names;
            }

            public void setNames(String names) {
                this.names = names;
            }

            public String getNumSum() {
                return numSum;
            }

            public void setNumSum(String numSum) {
                this.numSum = numSum;
            }

            public String getThirdOrder() {
                return thirdOrder;
            }

            public void setThirdOrder(String thirdOrder) {
                this.thirdOrder = thirdOrder;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getOrderCouponHwjAmount() {
                return orderCouponHwjAmount;
            }

            public void setOrderCouponHwjAmount(String orderCouponHwjAmount) {
                this.orderCouponHwjAmount = orderCouponHwjAmount;
            }

            public String getOrderCouponCashAmount() {
                return orderCouponCashAmount;
            }

            public void setOrderCouponCashAmount(String orderCouponCashAmount) {
                this.orderCouponCashAmount = orderCouponCashAmount;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getPayName() {
                return payName;
            }

            public void setPayName(String payName) {
                this.payName = payName;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public int getOrderState() {
                return orderState;
            }

            public void setOrderState(int orderState) {
                this.orderState = orderState;
            }

            public String getCancelTime() {
                return cancelTime;
            }

            public void setCancelTime(String cancelTime) {
                this.cancelTime = cancelTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
