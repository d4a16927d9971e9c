/*
 * Holds the list from /app/personCenter/bankCardList as a List of DataBean, one per entry, each a
 * flat set of string fields. data stays null until set. getData returns the stored list itself, so
 * a caller that adds or removes items changes the bean's content. Code that shows the entries
 * should handle a null list as well as an empty one to avoid a NullPointerException.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/personCenter/bankCardList. data is null until set.
 */
public class YuesBansBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry. Every field is a String, including cardNumber, cityNo and userType, so none of
     * them is parsed or validated here and any of them can be null.
     */
    public static class DataBean {

        private String name;
        /**
         * Returned exactly as stored; any masking for display has to happen in the caller.
         */
        private String cardNumber;
        private String bankName;
        private String branchNm;
        private String area;
        private String bankId;
        private String cityNo;
        private String userType;
        private String bankLogo;
        private String cardType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBranchNm() {
            return branchNm;
        }

        public void setBranchNm(String branchNm) {
            this.branchNm = branchNm;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getCityNo() {
            return cityNo;
        }

        public void setCityNo(String cityNo) {
            this.cityNo = cityNo;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getBankLogo() {
            return bankLogo;
        }

        public void setBankLogo(String bankLogo) {
            this.bankLogo = bankLogo;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }
    }
}
