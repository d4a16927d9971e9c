/*
 * Holds one record of order, payment, coupon and draw details under a single data field, plus a
 * nested list of per-entry items. Every member is a plain getter/setter pair: setters store the
 * argument as given and getters return the stored value, so nothing is validated, parsed or copied
 * on the way through. A caller fills a DataBean and its ListItemBean entries, attaches it with
 * setData, and later reads it back field by field. No call order is enforced, and getData returns
 * null until setData has run.
 */
package com.obriza.client.bean;

import java.util.List;

public class DinsTaosBean extends BaseBean {

    /**
     * Null until setData is called, so a chained read such as getData().getOrderNo() throws a
     * NullPointerException unless the caller checks it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * shopCouponsId : 附加券id
         * couponDenomination : 满xxx可用
         * winAmount : 中奖抽红包奖金
         * discountAmount : 存在限时折扣价，折扣金额
         * isWin : 0 未中奖;1 中奖
         * buyCount : 抽奖次数
         * shopLogo : 卷商家头像
         */

        private String levelImg;
        /**
         * Int flags such as this one default to 0 when never set, so a missing value and an
         * explicit 0 look the same to any reader.
         */
        private int isDiamonds;
        private int invoiceState;
        private String id;
        private String orderNo;
        /**
         * Times are stored as plain strings with no format enforced here, so sorting or comparing
         * them depends entirely on the format the caller supplies.
         */
        private String payTime;
        /**
         * Money values such as payAmount, deductibleAmount and discountPrice are kept as text, so
         * arithmetic needs parsing first, and Double.parseDouble or new BigDecimal throws on null
         * or non-numeric text.
         */
        private String payAmount;
        private String deductibleAmount;
        private String shopName;
        private String setCouponsName;
        private String setCouponsImg;
        private String setDenomination;
        private String setContent;
        private String setCode;
        private String discountPrice;
        private String shopId;
        /**
         * sum is held as an int while buyCount is held as a String, so comparing or combining the
         * two needs buyCount parsed first.
         */
        private int sum;
        private String shopCouponsId;
        private String couponDenomination;
        private String winAmount;
        private String discountAmount;
        /**
         * Because an unset int reads as 0, a record whose isWin was never set cannot be told apart
         * from one explicitly given the code 0 described above.
         */
        private int isWin;
        private int type;
        /**
         * This couponsStatus belongs to the record as a whole, and each ListItemBean carries its
         * own couponsStatus; nothing here keeps the two in step.
         */
        private int couponsStatus;
        private int sourceType;
        private String startTime;
        private String endTime;
        /**
         * couponsCash and couponsDiscount are independent text fields, and this class never
         * chooses between them or checks that only one is filled.
         */
        private String couponsCash;
        private String couponsDiscount;
        private String buyCount;
        private String shopLogo;
        private int levelNumber;
        private String createTime;
        /**
         * May be null or empty, so code that iterates it must handle both cases.
         */
        private List<ListItemBean> listItem;

        public String getLevelImg() {
            return levelImg;
        }

        public void setLevelImg(String levelImg) {
            this.levelImg = levelImg;
        }

        public int getIsDiamonds() {
            return isDiamonds;
        }

        public void setIsDiamonds(int isDiamonds) {
            this.isDiamonds = isDiamonds;
        }

        public int getInvoiceState() {
            return invoiceState;
        }

        public void setInvoiceState(int invoiceState) {
            this.invoiceState = invoiceState;
        }

        /**
         * This id is the record's own; each ListItemBean has a separate id field, and the two are
         * set independently.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getDeductibleAmount() {
            return deductibleAmount;
        }

        public void setDeductibleAmount(String deductibleAmount) {
            this.deductibleAmount = deductibleAmount;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getSetCouponsName() {
            return setCouponsName;
        }

        public void setSetCouponsName(String setCouponsName) {
            this.setCouponsName = setCouponsName;
        }

        public String getSetCouponsImg() {
            return setCouponsImg;
        }

        public void setSetCouponsImg(String setCouponsImg) {
            this.setCouponsImg = setCouponsImg;
        }

        public String getSetDenomination() {
            return setDenomination;
        }

        public void setSetDenomination(String setDenomination) {
            this.setDenomination = setDenomination;
        }

        public String getSetContent() {
            return setContent;
        }

        public void setSetContent(String setContent) {
            this.setContent = setContent;
        }

        public String getSetCode() {
            return setCode;
        }

        public void setSetCode(String setCode) {
            this.setCode = setCode;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public String getShopCouponsId() {
            return shopCouponsId;
        }

        public void setShopCouponsId(String shopCouponsId) {
            this.shopCouponsId = shopCouponsId;
        }

        public String getCouponDenomination() {
            return couponDenomination;
        }

        public void setCouponDenomination(String couponDenomination) {
            this.couponDenomination = couponDenomination;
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

        public int getIsWin() {
            return isWin;
        }

        public void setIsWin(int isWin) {
            this.isWin = isWin;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCouponsStatus() {
            return couponsStatus;
        }

        public void setCouponsStatus(int couponsStatus) {
            this.couponsStatus = couponsStatus;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCouponsCash() {
            return couponsCash;
        }

        public void setCouponsCash(String couponsCash) {
            this.couponsCash = couponsCash;
        }

        public String getCouponsDiscount() {
            return couponsDiscount;
        }

        public void setCouponsDiscount(String couponsDiscount) {
            this.couponsDiscount = couponsDiscount;
        }

        public String getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public int getLevelNumber() {
            return levelNumber;
        }

        public void setLevelNumber(int levelNumber) {
            this.levelNumber = levelNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<ListItemBean> getListItem() {
            return listItem;
        }

        /**
         * Keeps the caller's list object itself rather than a copy, so later changes to that list
         * by the caller show up through getListItem, and edits to the returned list change this
         * bean.
         */
        public void setListItem(List<ListItemBean> listItem) {
            this.listItem = listItem;
        }

        /**
         * One entry of listItem, holding its own id, status and number, separate from the
         * enclosing record's fields of the same names; like the outer class it only stores and
         * returns values.
         */
        public static class ListItemBean {

            private String id;
            /**
             * Defaults to 0 when never set, the same as the other int fields.
             */
            private int couponsStatus;
            /**
             * Held as text, so leading zeros and any non-digit characters are kept exactly as
             * given.
             */
            private String setCouponNumber;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getCouponsStatus() {
                return couponsStatus;
            }

            public void setCouponsStatus(int couponsStatus) {
                this.couponsStatus = couponsStatus;
            }

            public String getSetCouponNumber() {
                return setCouponNumber;
            }

            public void setSetCouponNumber(String setCouponNumber) {
                this.setCouponNumber = setCouponNumber;
            }
        }
    }
}
