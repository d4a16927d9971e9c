/*
 * Carries one DataBean of mixed values: the int counts fansPeople and extensionPeople, a long
 * codeTimes, an int isCode, and strings for the cash amounts, noMoney and rule. Each field is
 * stored and read back unchanged, with no checks or derived values.
 */
package com.obriza.client.bean;

public class YaosNumsBean extends BaseBean {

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
         * Ints read as 0 when unset, so an unset count looks the same as a stored zero.
         */
        private int fansPeople;
        private int extensionPeople;
        /**
         * The only long field here. Passing it through an int would lose values above
         * 2,147,483,647.
         */
        private long codeTimes;
        /**
         * The amount strings read as null when unset, and callers must parse them.
         */
        private String totalCashAmount;
        private String lastMonthAmount;
        private String cashBalance;
        private String noMoney;
        /**
         * An int with no range check, so any value is accepted and 0 is what reads back when
         * unset.
         */
        private int isCode;
        private String rule;

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public int getFansPeople() {
            return fansPeople;
        }

        public void setFansPeople(int fansPeople) {
            this.fansPeople = fansPeople;
        }

        public int getExtensionPeople() {
            return extensionPeople;
        }

        public void setExtensionPeople(int extensionPeople) {
            this.extensionPeople = extensionPeople;
        }

        public long getCodeTimes() {
            return codeTimes;
        }

        public void setCodeTimes(long codeTimes) {
            this.codeTimes = codeTimes;
        }

        public int getIsCode() {
            return isCode;
        }

        public void setIsCode(int isCode) {
            this.isCode = isCode;
        }

        public String getTotalCashAmount() {
            return totalCashAmount;
        }

        public void setTotalCashAmount(String totalCashAmount) {
            this.totalCashAmount = totalCashAmount;
        }

        public String getCashBalance() {
            return cashBalance;
        }

        public void setCashBalance(String cashBalance) {
            this.cashBalance = cashBalance;
        }

        public String getLastMonthAmount() {
            return lastMonthAmount;
        }

        public void setLastMonthAmount(String lastMonthAmount) {
            this.lastMonthAmount = lastMonthAmount;
        }

        public String getNoMoney() {
            return noMoney;
        }

        public void setNoMoney(String noMoney) {
            this.noMoney = noMoney;
        }
    }
}
