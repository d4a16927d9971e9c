/*
 * Models an order for payment in three levels. DataBean holds order-wide amounts, a name, a coin
 * value, a state and one AddressBean, plus a list of ListItemBean groups; each group holds its own
 * amounts and a list of ListItemSkuBean lines. Coupon amounts appear both on the order and on each
 * group, and nothing here sums the groups into order totals or checks that the levels agree. Every
 * member is a plain stored value: lists come back as the same object passed to their setter, and
 * primitives read 0 when never set.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/goodspool/order/details, /app/goodspool/order/state. data is null until set.
 */
public class DinsPaysBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Order-level coupon amount as text. Each ListItemBean has its own orderCouponAmount, and
         * no code here adds the group values into this one.
         */
        private String orderCouponAmount;
        /**
         * Groups of lines; may be null or empty, and is shared with whoever passed it to the
         * setter.
         */
        private List<ListItemBean> listItem;
        private AddressBean address;
        private String orderAmount;
        private String orderCouponCashAmount;
        private String orderCouponDiscountAmount;
        private String orderGoodsDiscountAmount;
        private String couponDiscountAmount;
        /**
         * The only amount held as a double rather than text. It reads 0.0 when never set, and it
         * cannot be compared with the textual orderCouponCashAmount without first parsing that
         * string.
         */
        private double couponCashAmount;
        private String orderId;
        private String goodName;
        /**
         * Text, so it must be parsed before any arithmetic.
         */
        private String goodCoin;
        /**
         * Defaults to 0 if unset, the same as a real state of 0.
         */
        private int orderState;

        public String getOrderCouponAmount() {
            return orderCouponAmount;
        }

        public void setOrderCouponAmount(String orderCouponAmount) {
            this.orderCouponAmount = orderCouponAmount;
        }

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

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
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

        public String getOrderGoodsDiscountAmount() {
            return orderGoodsDiscountAmount;
        }

        public void setOrderGoodsDiscountAmount(String orderGoodsDiscountAmount) {
            this.orderGoodsDiscountAmount = orderGoodsDiscountAmount;
        }

        public String getCouponDiscountAmount() {
            return couponDiscountAmount;
        }

        public void setCouponDiscountAmount(String couponDiscountAmount) {
            this.couponDiscountAmount = couponDiscountAmount;
        }

        public double getCouponCashAmount() {
            return couponCashAmount;
        }

        public void setCouponCashAmount(double couponCashAmount) {
            this.couponCashAmount = couponCashAmount;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getGoodCoin() {
            return goodCoin;
        }

        public void setGoodCoin(String goodCoin) {
            this.goodCoin = goodCoin;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        /**
         * Holds only four contact fields. Unlike the AddressBean in DinsInfoBean, it has no
         * combined address field, so code shared between the two must not expect one.
         */
        public static class AddressBean {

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
         * One group of lines with its own subtotal, freight, coupon and VIP discount, all as text.
         * These values are stored as given and are not derived from the sku lines below, so they
         * can differ from any sum of those lines.
         */
        public static class ListItemBean {

            private String orderCouponAmount;
            /**
             * Lines in this group; may be null or empty.
             */
            private List<ListItemSkuBean> listItemSku;
            private String orderSkuAmount;
            private String freight;
            /**
             * Group-level VIP discount as text; DataBean has no order-level counterpart.
             */
            private String orderVipDiscountAmount;

            public String getOrderCouponAmount() {
                return orderCouponAmount;
            }

            public void setOrderCouponAmount(String orderCouponAmount) {
                this.orderCouponAmount = orderCouponAmount;
            }

            public List<ListItemSkuBean> getListItemSku() {
                return listItemSku;
            }

            public void setListItemSku(List<ListItemSkuBean> listItemSku) {
                this.listItemSku = listItemSku;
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

            public String getOrderVipDiscountAmount() {
                return orderVipDiscountAmount;
            }

            public void setOrderVipDiscountAmount(String orderVipDiscountAmount) {
                this.orderVipDiscountAmount = orderVipDiscountAmount;
            }

            /**
             * Carries four price texts side by side: skuPrice, platformPrice, skuVipPrice and
             * discountPrice. This class does not choose which one applies to a line, so totals and
             * displays must pick one themselves. Int flags default to 0 and text fields to null.
             */
            public static class ListItemSkuBean {

                private String imagePath;
                /**
                 * An int flag, not a boolean; no range check limits it.
                 */
                private int isFreeShipping;
                private String name;
                private String skuPrice;
                private String platformPrice;
                private String num;
                /**
                 * Identifier kept as text. Like userShopGoodsId below, it is passed through
                 * unchanged and never validated here.
                 */
                private String adminUserId;
                private int isVip;
                private String skuVipPrice;
                private String userShopGoodsId;
                private int isUserVip;
                /**
                 * diamondsRate and diamondRebateRatio are held on the same line as separate texts,
                 * and nothing here relates one to the other or to isDiamonds.
                 */
                private String diamondsRate;
                private String diamondRebateRatio;
                private int isDiamonds;
                /**
                 * Text price, null if never set.
                 */
                private String discountPrice;

                public String getImagePath() {
                    return imagePath;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }

                public int getIsFreeShipping() {
                    return isFreeShipping;
                }

                public void setIsFreeShipping(int isFreeShipping) {
                    this.isFreeShipping = isFreeShipping;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getSkuPrice() {
                    return skuPrice;
                }

                public void setSkuPrice(String skuPrice) {
                    this.skuPrice = skuPrice;
                }

                public String getPlatformPrice() {
                    return platformPrice;
                }

                public void setPlatformPrice(String platformPrice) {
                    this.platformPrice = platformPrice;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getAdminUserId() {
                    return adminUserId;
                }

                public void setAdminUserId(String adminUserId) {
                    this.adminUserId = adminUserId;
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

                public String getUserShopGoodsId() {
                    return userShopGoodsId;
                }

                public void setUserShopGoodsId(String userShopGoodsId) {
                    this.userShopGoodsId = userShopGoodsId;
                }

                public int getIsUserVip() {
                    return isUserVip;
                }

                public void setIsUserVip(int isUserVip) {
                    this.isUserVip = isUserVip;
                }

                public String getDiamondsRate() {
                    return diamondsRate;
                }

                public void setDiamondsRate(String diamondsRate) {
                    this.diamondsRate = diamondsRate;
                }

                public String getDiamondRebateRatio() {
                    return diamondRebateRatio;
                }

                public void setDiamondRebateRatio(String diamondRebateRatio) {
                    this.diamondRebateRatio = diamondRebateRatio;
                }

                public int getIsDiamonds() {
                    return isDiamonds;
                }

                public void setIsDiamonds(int isDiamonds) {
                    this.isDiamonds = isDiamonds;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }
            }
        }
    }
}
