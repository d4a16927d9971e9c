/*
 * Models one cooperation order detail as a DataBean of 41 fields (29 strings, 11 ints and one
 * list), plus one ListUserBean per listUser entry, each carrying a head image and two int flags.
 * Callers reach everything through getData() and then the flat getters or the list. No accessor
 * parses, checks or derives a value, so prices, times and states arrive exactly as set.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/userOrder/findOrderCooperationDetail. data is null until set.
 */
public class DinsChouBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored by reference, so the list given to setListUser is the same object getListUser
         * returns. It may be null or empty, and a loop over it must handle both.
         */
        private List<ListUserBean> listUser;
        private String shopLogo;
        private String shopName;
        /**
         * levelNumber and levelImg are separate fields with no link kept between them, so changing
         * one does not update the other.
         */
        private int levelNumber;
        private String levelImg;
        private String activityImg;
        private String activityName;
        /**
         * An int, not a boolean, so a caller must compare the value against a number. Because
         * getIsDiamonds keeps the "is" prefix, JavaBeans introspection names this property
         * isDiamonds.
         */
        private int isDiamonds;
        /**
         * shareRate is an int, so a fractional rate cannot be held. A value set as 5 reads back as
         * 5, with no scaling here.
         */
        private int shareRate;
        private int joinType;
        /**
         * shopPrice, directPrice and jdPrice are strings that nothing here compares. To find the
         * lowest, a caller must parse each one, and new BigDecimal on a null value throws
         * NullPointerException.
         */
        private String shopPrice;
        private String directPrice;
        private String jdPrice;
        private String lotteryRule;
        /**
         * couponsStatus and joinStatus are ints that read 0 when never set, so an unset value
         * looks the same as an explicit 0.
         */
        private int couponsStatus;
        private int joinStatus;
        /**
         * endTime and startTime are strings, so nothing here checks that the start comes before
         * the end. Comparing them needs parsing by the caller.
         */
        private String endTime;
        private String startTime;
        /**
         * logisticsStatus and logisticsType are independent ints, and setting one never changes
         * the other.
         */
        private int logisticsStatus;
        private int logisticsType;
        private String receivingTime;
        private int averageType;
        /**
         * diamondsAmount, discountAmount and cashAmount are kept as separate strings, and no sum
         * is stored or computed. A total must be worked out by the caller, for example by parsing
         * "3.50" and "1.50" to get 5.00.
         */
        private String diamondsAmount;
        private String discountAmount;
        private String cashAmount;
        /**
         * joinCount is an int held separately from listUser, so nothing here keeps it equal to the
         * list's size. A bean with joinCount 3 may carry a list of any length.
         */
        private int joinCount;
        private String createTime;
        private String orderNumber;
        /**
         * activityPrice, the three coupon amounts and joinPrice are strings, and no relation among
         * them is enforced, so joinPrice is never computed from the others here.
         */
        private String activityPrice;
        private String cashCouponAmount;
        private String discountCouponAmount;
        private String shopCouponAmount;
        private String joinPrice;
        /**
         * payType is a string, unlike the int states above, so it must be compared with equals.
         */
        private String payType;
        private String certUrl;
        private int invoiceState;
        /**
         * shopId, cooperationId and id are strings, so identifiers keep any leading zeros and must
         * be compared with equals, not ==.
         */
        private String shopId;
        private String cooperationId;
        /**
         * expressName and expressNumber stay null until set. A caller showing shipping details
         * must check both, since either may be set without the other.
         */
        private String expressName;
        private String expressNumber;
        private String id;

        public List<ListUserBean> getListUser() {
            return listUser;
        }

        public void setListUser(List<ListUserBean> listUser) {
            this.listUser = listUser;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getLevelNumber() {
            return levelNumber;
        }

        public void setLevelNumber(int levelNumber) {
            this.levelNumber = levelNumber;
        }

        public String getLevelImg() {
            return levelImg;
        }

        public void setLevelImg(String levelImg) {
            this.levelImg = levelImg;
        }

        public String getActivityImg() {
            return activityImg;
        }

        public void setActivityImg(String activityImg) {
            this.activityImg = activityImg;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public int getIsDiamonds() {
            return isDiamonds;
        }

        public void setIsDiamonds(int isDiamonds) {
            this.isDiamonds = isDiamonds;
        }

        public int getShareRate() {
            return shareRate;
        }

        public void setShareRate(int shareRate) {
            this.shareRate = shareRate;
        }

        public int getJoinType() {
            return joinType;
        }

        public void setJoinType(int joinType) {
            this.joinType = joinType;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public String getDirectPrice() {
            return directPrice;
        }

        public void setDirectPrice(String directPrice) {
            this.directPrice = directPrice;
        }

        public String getJdPrice() {
            return jdPrice;
        }

        public void setJdPrice(String jdPrice) {
            this.jdPrice = jdPrice;
        }

        public String getLotteryRule() {
            return lotteryRule;
        }

        public void setLotteryRule(String lotteryRule) {
            this.lotteryRule = lotteryRule;
        }

        public int getCouponsStatus() {
            return couponsStatus;
        }

        public void setCouponsStatus(int couponsStatus) {
            this.couponsStatus = couponsStatus;
        }

        public int getJoinStatus() {
            return joinStatus;
        }

        public void setJoinStatus(int joinStatus) {
            this.joinStatus = joinStatus;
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

        public int getLogisticsStatus() {
            return logisticsStatus;
        }

        public void setLogisticsStatus(int logisticsStatus) {
            this.logisticsStatus = logisticsStatus;
        }

        public int getLogisticsType() {
            return logisticsType;
        }

        public void setLogisticsType(int logisticsType) {
            this.logisticsType = logisticsType;
        }

        public String getReceivingTime() {
            return receivingTime;
        }

        public void setReceivingTime(String receivingTime) {
            this.receivingTime = receivingTime;
        }

        public int getAverageType() {
            return averageType;
        }

        public void setAverageType(int averageType) {
            this.averageType = averageType;
        }

        public String getDiamondsAmount() {
            return diamondsAmount;
        }

        public void setDiamondsAmount(String diamondsAmount) {
            this.diamondsAmount = diamondsAmount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(String cashAmount) {
            this.cashAmount = cashAmount;
        }

        public int getJoinCount() {
            return joinCount;
        }

        public void setJoinCount(int joinCount) {
            this.joinCount = joinCount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public String getCashCouponAmount() {
            return cashCouponAmount;
        }

        public void setCashCouponAmount(String cashCouponAmount) {
            this.cashCouponAmount = cashCouponAmount;
        }

        public String getDiscountCouponAmount() {
            return discountCouponAmount;
        }

        public void setDiscountCouponAmount(String discountCouponAmount) {
            this.discountCouponAmount = discountCouponAmount;
        }

        public String getShopCouponAmount() {
            return shopCouponAmount;
        }

        public void setShopCouponAmount(String shopCouponAmount) {
            this.shopCouponAmount = shopCouponAmount;
        }

        public String getJoinPrice() {
            return joinPrice;
        }

        public void setJoinPrice(String joinPrice) {
            this.joinPrice = joinPrice;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getCertUrl() {
            return certUrl;
        }

        public void setCertUrl(String certUrl) {
            this.certUrl = certUrl;
        }

        public int getInvoiceState() {
            return invoiceState;
        }

        public void setInvoiceState(int invoiceState) {
            this.invoiceState = invoiceState;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getCooperationId() {
            return cooperationId;
        }

        public void setCooperationId(String cooperationId) {
            this.cooperationId = cooperationId;
        }

        public String getExpressName() {
            return expressName;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public String getExpressNumber() {
            return expressNumber;
        }

        public void setExpressNumber(String expressNumber) {
            this.expressNumber = expressNumber;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * A static nested class for one listUser entry. Its two int flags, isOneself and isWin,
         * read 0 when unset. Their getters keep the "is" prefix, so introspection sees properties
         * named isOneself and isWin rather than oneself and win.
         */
        public static class ListUserBean {

            /**
             * A string reference that may be null, so image-loading code must handle an absent
             * value.
             */
            private String headImg;
            private int isOneself;
            private int isWin;

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public int getIsOneself() {
                return isOneself;
            }

            public void setIsOneself(int isOneself) {
                this.isOneself = isOneself;
            }

            public int getIsWin() {
                return isWin;
            }

            public void setIsWin(int isWin) {
                this.isWin = isWin;
            }
        }
    }
}
