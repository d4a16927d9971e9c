/*
 * Holds the single result of /api/BankCard/checkBankCard in one DataBean whose fields are all
 * strings. A caller reads getData() and then the field it needs. data and every field inside it
 * stay null until set, so each read needs a null check before use. Numeric-looking values such as
 * binLen, and flags such as isValid, are kept as text, so any comparison or arithmetic must parse
 * them first and handle a parse failure.
 */
package com.obriza.client.bean;

/**
 * Response of /api/BankCard/checkBankCard. data is null until set.
 */
public class YuesBankBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record of card details. No field depends on another, and no setter checks or trims its
     * input, so each getter returns exactly the string that was set.
     */
    public static class DataBean {

        private String bankLogo;
        private String bankName;
        private String cardType;
        private String abbr;
        private String bankCode;
        private String bankId;
        private String bankPhone;
        private String bankUrl;
        /**
         * Stored as a string rather than an int, so comparing it with a length needs parsing, and
         * the caller must handle a null or non-numeric value.
         */
        private String binLen;
        private String cardBin;
        private String cardName;
        /**
         * Held as an unparsed string; no date type or format is applied here.
         */
        private String createTime;
        private String id;
        /**
         * Kept as text, not as a boolean, so a check against it must compare strings, and null
         * means the field was never set.
         */
        private String isValid;
        private String phone;

        public String getBankLogo() {
            return bankLogo;
        }

        public void setBankLogo(String bankLogo) {
            this.bankLogo = bankLogo;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getAbbr() {
            return abbr;
        }

        public void setAbbr(String abbr) {
            this.abbr = abbr;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getBankPhone() {
            return bankPhone;
        }

        public void setBankPhone(String bankPhone) {
            this.bankPhone = bankPhone;
        }

        public String getBankUrl() {
            return bankUrl;
        }

        public void setBankUrl(String bankUrl) {
            this.bankUrl = bankUrl;
        }

        public String getBinLen() {
            return binLen;
        }

        public void setBinLen(String binLen) {
            this.binLen = binLen;
        }

        public String getCardBin() {
            return cardBin;
        }

        public void setCardBin(String cardBin) {
            this.cardBin = cardBin;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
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

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
