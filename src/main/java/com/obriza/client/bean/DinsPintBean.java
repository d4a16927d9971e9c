/*
 * Models one lottery-linked order record in a single DataBean: coupon details, the lottery window
 * and status, the win result, payment and invoice fields, and a list of ListUserBean participants.
 * Every field is a plain stored value: ints read 0 and references read null when never set, and
 * the participant list is stored and returned by reference. Start and end times are text, so any
 * check of whether a moment falls inside the window must parse both.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/userOrder/findOrderLotteryDetail. data is null until set.
 */
public class DinsPintBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int code with no meaning defined here; 0 if never set.
         */
        private int sourceType;
        /**
         * Participants; may be null or empty, and changes to the list passed to the setter show
         * through the getter.
         */
        private List<ListUserBean> listUser;
        private String couponDenomination;
        private String couponsName;
        private String lotteryRule;
        private int lotteryStatus;
        /**
         * An int, so it cannot hold a fractional rate, and this class does not fix its scale.
         */
        private int shareRate;
        private String endTime;
        private String startTime;
        private String scope;
        /**
         * Held separately from each ListUserBean's isWin. This class does not derive one from the
         * other, so callers must read the one they need.
         */
        private int isWin;
        /**
         * The amounts from here through payAmount are text: parse them before adding or comparing,
         * and expect null if never set.
         */
        private String winAmount;
        private String discountAmount;
        private String diamondsAmount;
        private String orderNumber;
        private String payAmount;
        private String payType;
        private String createTime;
        private String certUrl;
        /**
         * An int code; 0 if never set, the same as a real 0.
         */
        private int invoiceState;
        /**
         * Three distinct text identifiers, id, orderNumber and platformCouponsId, are stored side
         * by side, and none is derived from another here.
         */
        private String id;
        private String platformCouponsId;

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public List<ListUserBean> getListUser() {
            return listUser;
        }

        public void setListUser(List<ListUserBean> listUser) {
            this.listUser = listUser;
        }

        public String getCouponDenomination() {
            return couponDenomination;
        }

        public void setCouponDenomination(String couponDenomination) {
            this.couponDenomination = couponDenomination;
        }

        public String getCouponsName() {
            return couponsName;
        }

        public void setCouponsName(String couponsName) {
            this.couponsName = couponsName;
        }

        public String getLotteryRule() {
            return lotteryRule;
        }

        public void setLotteryRule(String lotteryRule) {
            this.lotteryRule = lotteryRule;
        }

        public int getLotteryStatus() {
            return lotteryStatus;
        }

        public void setLotteryStatus(int lotteryStatus) {
            this.lotteryStatus = lotteryStatus;
        }

        public int getShareRate() {
            return shareRate;
        }

        public void setShareRate(int shareRate) {
            this.shareRate = shareRate;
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

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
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

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        /**
         * One participant: an image path text and two int flags, each flag defaulting to 0.
         */
        public static class ListUserBean {

            private String headImg;
            /**
             * An int flag, not a boolean; any int is accepted.
             */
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
