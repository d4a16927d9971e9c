/*
 * Holds a payload in DataBean made of text and int fields, and both the outer class and DataBean
 * implement Serializable so an instance can be written with Java serialization. Each accessor only
 * stores or returns its own field; amounts stay text and flags stay ints, with nothing computed
 * from them. Unset text reads as null and unset ints read as 0.
 */
package com.obriza.client.bean;

import java.io.Serializable;

/**
 * For default Java serialization every non-transient field must also be serializable; the nested
 * DataBean implements Serializable too, without which writing a non-null data field throws
 * NotSerializableException.
 */
public class QianPaysBean extends BaseBean implements Serializable {

    /**
     * Null until setData; a null field serializes as null without error.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * With no serialVersionUID declared, the runtime derives one from the class structure, so
     * adding, removing or retyping fields changes that id and earlier serialized forms no longer
     * read back.
     */
    public static class DataBean implements Serializable{

        /**
         * amount, discountAmount, cashAmount and diamondsAmount are independent text fields; no
         * sum or difference among them is computed, so "10" less "2" must be parsed by the caller.
         */
        private String amount;
        private String discountAmount;
        private String orderId;
        private String goodAddr;
        private String goodCode;
        private String goodLogo;
        private String goodName;
        private String goodCoin;
        private String cashAmount;
        private String diamondsAmount;
        /**
         * isLottery and isWin are ints, not booleans; any int is stored, and this class attaches
         * no meaning to particular values.
         */
        private int isLottery;
        private int isWin;
        /**
         * Identifier fields are text and may be null when not set; none of them is checked against
         * another.
         */
        private String userLotteryId;
        private String userShopCouponsId;
        private int isDiamonds;
        private String goodType;
        /**
         * A plain int with no bounds; it reads 0 when never set.
         */
        private int averageType;

        public int getAverageType() {
            return averageType;
        }

        public void setAverageType(int averageType) {
            this.averageType = averageType;
        }

        public int getIsDiamonds() {
            return isDiamonds;
        }

        public void setIsDiamonds(int isDiamonds) {
            this.isDiamonds = isDiamonds;
        }


        public String getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(String cashAmount) {
            this.cashAmount = cashAmount;
        }
        public String getDiamondsAmount() {
            return diamondsAmount;
        }

        public void setDiamondsAmount(String diamondsAmount) {
            this.diamondsAmount = diamondsAmount;
        }

        public int getIsLottery() {
            return isLottery;
        }

        public void setIsLottery(int isLottery) {
            this.isLottery = isLottery;
        }
        public int getIsWin() {
            return isWin;
        }

        public void setIsWin(int isWin) {
            this.isWin = isWin;
        }
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getUserLotteryId() {
            return userLotteryId;
        }

        public void setUserLotteryId(String userLotteryId) {
            this.userLotteryId = userLotteryId;
        }
        public String getUserShopCouponsId() {
            return userShopCouponsId;
        }

        public void setUserShopCouponsId(String userShopCouponsId) {
            this.userShopCouponsId = userShopCouponsId;
        }
        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getGoodAddr() {
            return goodAddr;
        }

        public void setGoodAddr(String goodAddr) {
            this.goodAddr = goodAddr;
        }

        public String getGoodType() {
            return goodType;
        }

        public void setGoodType(String goodType) {
            this.goodType = goodType;
        }
        public String getGoodCode() {
            return goodCode;
        }

        public void setGoodCode(String goodCode) {
            this.goodCode = goodCode;
        }
        public String getGoodLogo() {
            return goodLogo;
        }

        public void setGoodLogo(String goodLogo) {
            this.goodLogo = goodLogo;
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
    }
}
