/*
 * Models one order's full detail as nested plain objects. The outer holder keeps a single
 * DataBean, which holds the order-wide amounts, times and state, one AddressBean of delivery
 * contact fields and a list of ListItemSkuBean lines. No method computes, converts or checks
 * anything: each setter stores exactly what it is given, and each getter returns that same
 * reference, so a list read back is the live list, not a copy. Money and time values are kept as
 * text, so callers that add, compare or format them must parse them first.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/goodspool/order/details. data is null until set.
 */
public class DinsInfoBean extends BaseBean {

    /**
     * Every nested read goes through this one field, so code that reaches into the address or the
     * lines must check getData() for null first; the fields inherited from BaseBean are not
     * touched here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The reference fields here (the list, the address, every amount and time) default to null.
     * orderState is a primitive int and defaults to 0, so an absent state and a state of 0 look
     * the same.
     */
    public static class DataBean {

        /**
         * May be null or empty, and callers must handle both. The setter keeps the caller's list
         * object, so adding to that list later also changes what getListItemSku returns.
         */
        private List<ListItemSkuBean> listItemSku;
        private AddressBean address;
        private String thirdOrder;
        private String createTime;
        /**
         * The amounts from here through orderAmount are separate strings such as "12.50". Nothing
         * here derives orderAmount from the sku amount, freight and discounts, or checks that they
         * agree, so a displayed total is only as consistent as the values that were set.
         */
        private String orderSkuAmount;
        private String freight;
        private String orderSkuVipAmount;
        private String orderCouponAmount;
        private String orderGoodsDiscountAmount;
        private String orderCouponCashAmount;
        private String orderCouponDiscountAmount;
        private String orderAmount;
        private String payName;
        private String payTime;
        /**
         * Its values carry no meaning inside this class, and no constant or check limits the range
         * of ints it accepts.
         */
        private int orderState;
        private String cancelTime;
        private String supplierId;
        private String orderId;

        public List<ListItemSkuBean> getListItemSku() {
            return listItemSku;
        }

        public void setListItemSku(List<ListItemSkuBean> listItemSku) {
            this.listItemSku = listItemSku;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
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

        public String getOrderSkuVipAmount() {
            return orderSkuVipAmount;
        }

        public void setOrderSkuVipAmount(String orderSkuVipAmount) {
            this.orderSkuVipAmount = orderSkuVipAmount;
        }

        public String getOrderCouponAmount() {
            return orderCouponAmount;
        }

        public void setOrderCouponAmount(String orderCouponAmount) {
            this.orderCouponAmount = orderCouponAmount;
        }

        public String getOrderGoodsDiscountAmount() {
            return orderGoodsDiscountAmount;
        }

        public void setOrderGoodsDiscountAmount(String orderGoodsDiscountAmount) {
            this.orderGoodsDiscountAmount = orderGoodsDiscountAmount;
        }

        public String getOrderCouponCashAmount() {
            return orderCouponCashAmount;
        }

        public void setOrderCouponCashAmount(String orderCouponCashAmount) {
            this.orderCouponCashAmount = orderCouponCashAmount;
        }

        public String getOrderCouponDiscountAmount() {
            return orderCouponDiscountAmount;
        }

        public void setOrderCouponDiscountAmount(String orderCouponDiscountAmount) {
            this.orderCouponDiscountAmount = orderCouponDiscountAmount;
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

        /**
         * Returns 0 both for a state set to 0 and for a state never set.
         */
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

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * Keeps address1, address2 and a separate address string side by side. Nothing joins them
         * or keeps them in step, so code that shows a full address must pick or combine these
         * fields itself.
         */
        public static class AddressBean {

            private String address1;
            private String address2;
            private String name;
            private String mobile;
            private String address;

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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * One order line. The is-prefixed fields are ints, not booleans, so they default to 0 and
         * accept any int; the prices, num and ratio are text and default to null.
         */
        public static class ListItemSkuBean {

            private String imagePath;
            private String name;
            /**
             * Quantity as text. Summing quantities across lines means parsing each value, and a
             * null or non-numeric value fails at that parse, not here.
             */
            private String num;
            private int isVip;
            private String skuVipPrice;
            private int isUserVip;
            private String skuPrice;
            private int isDiamonds;
            /**
             * Text like the prices, so this class does not fix its scale.
             */
            private String diamondRebateRatio;

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public int getIsVip() {
                return isVip;
            }

            public void setIsVip(int isVip) {
                this.isVip = isVip;
            }

            public String getSkuVipPrice() {
                return skuVipPrice;
            }

            public void setSkuVipPrice(String skuVipPrice) {
                this.skuVipPrice = skuVipPrice;
            }

            public int getIsUserVip() {
                return isUserVip;
            }

            public void setIsUserVip(int isUserVip) {
                this.isUserVip = isUserVip;
            }

            public String getSkuPrice() {
                return skuPrice;
            }

            public void setSkuPrice(String skuPrice) {
                this.skuPrice = skuPrice;
            }

            public int getIsDiamonds() {
                return isDiamonds;
            }

            public void setIsDiamonds(int isDiamonds) {
                this.isDiamonds = isDiamonds;
            }

            public String getDiamondRebateRatio() {
                return diamondRebateRatio;
            }

            public void setDiamondRebateRatio(String diamondRebateRatio) {
                this.diamondRebateRatio = diamondRebateRatio;
            }
        }
    }
}
