/*
 * Carries one order's details in two layers. DataBean holds the goods, location names, payment
 * type and invoice state, and its own data field, an AddrBean, holds the recipient, shipping,
 * amount and order identifiers. Reading an order number therefore takes
 * getData().getData().getOrderNo(), and each step can yield null because every reference field
 * starts null. Only invoiceState is numeric; every other value, including the amount and creation
 * time, is kept as a string.
 */
package com.obriza.client.bean;

/**
 * Response of /app/homePage/equityOrder. data is null until set.
 */
public class DinsTuanBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Named data like the outer field, so the outer and inner getData() return different
         * types; a null here means none of the recipient, shipping or order fields can be read.
         */
        private AddrBean data;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String img;
        private String goodsName;
        private String payType;
        /**
         * Defaults to 0 when never set, so 0 cannot be told apart from an absent value.
         */
        private int invoiceState;

        public AddrBean getData() {
            return data;
        }

        public void setData(AddrBean data) {
            this.data = data;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public int getInvoiceState() {
            return invoiceState;
        }

        public void setInvoiceState(int invoiceState) {
            this.invoiceState = invoiceState;
        }

        /**
         * Recipient, shipping and order identifiers for the enclosing DataBean; each is a string,
         * and no format is checked when one is set.
         */
        public static class AddrBean {

            private String address;
            private String name;
            private String phone;
            private String expressNumber;
            private String expressName;
            /**
             * Kept as text, so any sum or comparison needs a parse that fails on empty or
             * non-numeric values; for example, Double.parseDouble("") throws
             * NumberFormatException.
             */
            private String orderAmount;
            private String orderNo;
            /**
             * Stored as given with no parsing; sorting records by this string follows time order
             * only if every value shares one fixed-width format.
             */
            private String createTime;
            private String id;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getExpressNumber() {
                return expressNumber;
            }

            public void setExpressNumber(String expressNumber) {
                this.expressNumber = expressNumber;
            }

            public String getExpressName() {
                return expressName;
            }

            public void setExpressName(String expressName) {
                this.expressName = expressName;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
