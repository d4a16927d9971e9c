/*
 * Holds one page of cash-out records from /app/personCenter/getUserCashList: data wraps a records
 * list of RecordsBean entries, each with card details, an amount, a number, a time, a memo and an
 * int auditStatus. A caller walks getData().getRecords(), null-checking both, and reads the fields
 * of each row. Only auditStatus is numeric; every other field, including cashAmount, is a string
 * that stays null until set.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/personCenter/getUserCashList. data is null until set.
 */
public class YuesXianBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One record. The getters return stored values without formatting, so any masking of
         * cardNo or formatting of createTime happens in the caller.
         */
        public static class RecordsBean {

            private String cardNo;
            private String bankLogo;
            private String totalBank;
            private String cardType;
            /**
             * Held as text, so a value keeps whatever decimal form was set; a sum needs parsing
             * and null handling.
             */
            private String cashAmount;
            private String cashNo;
            private String createTime;
            private String memo;
            /**
             * A primitive int, so an unset value reads 0 and cannot be told apart from a 0 that
             * was sent. The bean assigns no meaning to its values.
             */
            private int auditStatus;

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getBankLogo() {
                return bankLogo;
            }

            public void setBankLogo(String bankLogo) {
                this.bankLogo = bankLogo;
            }

            public String getTotalBank() {
                return totalBank;
            }

            public void setTotalBank(String totalBank) {
                this.totalBank = totalBank;
            }

            public String getCardType() {
                return cardType;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public String getCashAmount() {
                return cashAmount;
            }

            public void setCashAmount(String cashAmount) {
                this.cashAmount = cashAmount;
            }

            public String getCashNo() {
                return cashNo;
            }

            public void setCashNo(String cashNo) {
                this.cashNo = cashNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }
        }
    }
}
