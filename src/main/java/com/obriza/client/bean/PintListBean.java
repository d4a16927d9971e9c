/*
 * Holds one page of records as a three-level tree: the outer bean keeps a DataBean, which keeps a
 * PageBean, which keeps a list of RecordsBean. Every accessor stores or returns the reference it
 * is given, with no copy and no check. A caller therefore reaches a record through
 * getData().getPage().getRecords() and must test each step for null, since any level may be unset.
 * Records keep amounts and times as Strings, exactly as set, and status and flag values as ints.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/userOrder/findUserLotteryList. data is null until set.
 */
public class PintListBean extends BaseBean {

    /**
     * Reading getData().getPage() on a fresh bean throws NullPointerException, so this level is
     * the first one to check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Middle level of the tree; the page reference is its only state.
     */
    public static class DataBean {

        private PageBean page;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public static class PageBean {

            /**
             * The getter returns the same list object that was set, so adding or removing entries
             * through getRecords() changes what this bean holds. An unset list is null rather than
             * empty, so iterate only after a null check.
             */
            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            /**
             * One entry of the page. String fields default to null and int fields to 0 until set,
             * so a record built without setIsWin reports getIsWin() == 0, the same as one set to
             * 0.
             */
            public static class RecordsBean {

                private String couponsName;
                /**
                 * Times are plain Strings and are never parsed here, so their format is whatever
                 * the setter received. Comparing two of them as Strings orders them by characters,
                 * not by time.
                 */
                private String createTime;
                /**
                 * payAmount, winAmount, discountAmount and diamondsAmount are Strings, so any
                 * arithmetic must parse them first, e.g. new BigDecimal("12.50"). A null value
                 * makes that parse throw NullPointerException, and a non-numeric one throws
                 * NumberFormatException.
                 */
                private String payAmount;
                private int lotteryStatus;
                private String endTime;
                private String startTime;
                private int isWin;
                private String winAmount;
                private String discountAmount;
                private String diamondsAmount;
                /**
                 * couponsDenominationDigit is an int while the amounts beside it are Strings.
                 * Nothing here derives one from the other, so they stay as independently set.
                 */
                private int couponsDenominationDigit;
                private int sourceType;
                /**
                 * id and platformCouponsId are Strings, so compare them with equals rather than
                 * ==.
                 */
                private String id;
                private String platformCouponsId;

                public String getCouponsName() {
                    return couponsName;
                }

                public void setCouponsName(String couponsName) {
                    this.couponsName = couponsName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getPayAmount() {
                    return payAmount;
                }

                public void setPayAmount(String payAmount) {
                    this.payAmount = payAmount;
                }

                public int getLotteryStatus() {
                    return lotteryStatus;
                }

                public void setLotteryStatus(int lotteryStatus) {
                    this.lotteryStatus = lotteryStatus;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public int getIsWin() {
                    return isWin;
                }

                public void setIsWin(int isWin) {
                    this.isWin = isWin;
                }

                public String getWinAmount() {
                    return winAmount;
                }

                public void setWinAmount(String winAmount) {
                    this.winAmount = winAmount;
                }

                public String getDiscountAmount() {
                    return discountAmount;
                }

                public void setDiscountAmount(String discountAmount) {
                    this.discountAmount = discountAmount;
                }

                public String getDiamondsAmount() {
                    return diamondsAmount;
                }

                public void setDiamondsAmount(String diamondsAmount) {
                    this.diamondsAmount = diamondsAmount;
                }

                public int getCouponsDenominationDigit() {
                    return couponsDenominationDigit;
                }

                public void setCouponsDenominationDigit(int couponsDenominationDigit) {
                    this.couponsDenominationDigit = couponsDenominationDigit;
                }

                public int getSourceType() {
                    return sourceType;
                }

                public void setSourceType(int sourceType) {
                    this.sourceType = sourceType;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getPlatformCouponsId() {
                    return platformCouponsId;
                }

                public void setPlatformCouponsId(String platformCouponsId) {
                    this.platformCouponsId = platformCouponsId;
                }
            }
        }
    }
}
