/*
 * Holds one page of coupon records: the outer bean carries a DataBean with two money strings and a
 * PageBean, which pairs the RecordsBean list with a total count. Accessors only store and return
 * values, so references are null and ints are 0 until set. data and then page need null checks
 * before records are read.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/userCouponBag/findCashCouponList, /app/userCouponBag/findDiscountCouponList,
 * /app/userCouponBag/findShopCouponsTradeList. data is null until set.
 */
public class XianListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The only bean here whose list sits in a holder named page rather than from, and the only
         * one that carries a total.
         */
        private PageBean page;
        private String setMoney;
        private String getMoney;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public String getSetMoney() {
            return setMoney;
        }

        public void setSetMoney(String setMoney) {
            this.setMoney = setMoney;
        }

        public String getGetMoney() {
            return getMoney;
        }

        public void setGetMoney(String getMoney) {
            this.getMoney = getMoney;
        }

        public static class PageBean {

            private List<RecordsBean> records;
            /**
             * Set independently of records, so it need not equal records.size(). It can report
             * more items than the current page holds, for example total 25 with 10 records, and it
             * reads 0 when unset.
             */
            private int total;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public static class RecordsBean {

                private String shopName;
                private String createTime;
                /**
                 * couponStatus is an int that defaults to 0, so an unset status cannot be told
                 * apart from a status of 0. The amount beside it is text.
                 */
                private int couponStatus;
                private String amount;

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public int getCouponStatus() {
                    return couponStatus;
                }

                public void setCouponStatus(int couponStatus) {
                    this.couponStatus = couponStatus;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }
            }
        }
    }
}
