/*
 * Wraps profile values in DataBean. These include identity and contact strings, coupon and box
 * totals, order-count strings such as noPayOrderNum and cancelOrderNum, fans and attention counts,
 * and two int flags, isFistLogin and isUserVip. Each field has one getter/setter pair that stores
 * and returns the value as given, with no checks or computed fields. Most counts are strings that
 * callers must parse, while the two flags are ints that read as 0 until set.
 */
package com.obriza.client.bean;

/**
 * 类描述：用户信息bean
 */
public class UserInfoBean extends BaseBean {

    /**
     * Null until setData is called, so readers check it before use.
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
         * Kept as a String, so ids with leading zeros or with letters pass through unchanged.
         */
        private String userId;
        /**
         * recommendUserCode and recommendCode are independent fields, and nothing here links one
         * to the other.
         */
        private String recommendUserCode;
        private String recommendCode;
        private String ptNickName;
        /**
         * Stored as the given text with no format check.
         */
        private String phone;
        private String sex;
        private String headImg;
        /**
         * The coupon and box totals are strings that read as null, not zero, when unset, so
         * parsing must handle null.
         */
        private String shopCouponTotal;
        private String setCouponTotal;
        private String cashCouponTotal;
        private String boxTotal;
        /**
         * Four order counts, each set separately. No total of them is kept or derived here.
         */
        private String noPayOrderNum;
        private String deliverOrderNum;
        private String finishOrderNum;
        private String cancelOrderNum;
        private String readMessage;
        private String fans;
        private String attention;
        private String integral;
        /**
         * Both int flags read as 0 when unset, so an unset flag and a stored 0 look the same. The
         * name isFistLogin is used as it stands in its accessors.
         */
        private int isFistLogin;
        private int isUserVip;
        private String shopNum;
        /**
         * A string like the other counts, set only through setCartSum and not derived from any
         * order field.
         */
        private String cartSum;

        public String getCartSum() {
            return cartSum;
        }

        public void setCartSum(String cartSum) {
            this.cartSum = cartSum;
        }

        public int getIsUserVip() {
            return isUserVip;
        }

        public void setIsUserVip(int isUserVip) {
            this.isUserVip = isUserVip;
        }

        public int getIsFistLogin() {
            return isFistLogin;
        }

        public void setIsFistLogin(int isFistLogin) {
            this.isFistLogin = isFistLogin;
        }

        public String getShopNum() {
            return shopNum;
        }

        public void setShopNum(String shopNum) {
            this.shopNum = shopNum;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getPtNickName() {
            return ptNickName;
        }

        public void setPtNickName(String ptNickName) {
            this.ptNickName = ptNickName;
        }

        public String getRecommendCode() {
            return recommendCode;
        }

        public void setRecommendCode(String recommendCode) {
            this.recommendCode = recommendCode;
        }

        public String getRecommendUserCode() {
            return recommendUserCode;
        }

        public void setRecommendUserCode(String recommendUserCode) {
            this.recommendUserCode = recommendUserCode;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCashCouponTotal() {
            return cashCouponTotal;
        }

        public void setCashCouponTotal(String cashCouponTotal) {
            this.cashCouponTotal = cashCouponTotal;
        }

        public String getShopCouponTotal() {
            return shopCouponTotal;
        }

        public void setShopCouponTotal(String shopCouponTotal) {
            this.shopCouponTotal = shopCouponTotal;
        }

        public String getSetCouponTotal() {
            return setCouponTotal;
        }

        public void setSetCouponTotal(String setCouponTotal) {
            this.setCouponTotal = setCouponTotal;
        }

        public String getBoxTotal() {
            return boxTotal;
        }

        public void setBoxTotal(String boxTotal) {
            this.boxTotal = boxTotal;
        }

        public String getNoPayOrderNum() {
            return noPayOrderNum;
        }

        public void setNoPayOrderNum(String noPayOrderNum) {
            this.noPayOrderNum = noPayOrderNum;
        }

        public String getDeliverOrderNum() {
            return deliverOrderNum;
        }

        public void setDeliverOrderNum(String deliverOrderNum) {
            this.deliverOrderNum = deliverOrderNum;
        }

        public String getFinishOrderNum() {
            return finishOrderNum;
        }

        public void setFinishOrderNum(String finishOrderNum) {
            this.finishOrderNum = finishOrderNum;
        }

        public String getCancelOrderNum() {
            return cancelOrderNum;
        }

        public void setCancelOrderNum(String cancelOrderNum) {
            this.cancelOrderNum = cancelOrderNum;
        }

        public String getReadMessage() {
            return readMessage;
        }

        public void setReadMessage(String readMessage) {
            this.readMessage = readMessage;
        }
    }
}
