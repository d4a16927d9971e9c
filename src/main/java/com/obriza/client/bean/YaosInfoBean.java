/*
 * Holds a list of promotion rebate records: the outer bean carries a DataBean whose records list
 * is held directly, without the from or page wrapper other beans use. Each accessor only stores or
 * returns its field, so data and records are null until set and need checks in that order.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/consumptionRebate/getPromotionRebateList. data is null until set.
 */
public class YaosInfoBean extends BaseBean {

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

        public static class RecordsBean {

            /**
             * All five values, including rebateAmount and rebateBalance, are strings, so a caller
             * computing with them must parse them first. Nothing here checks that the balance
             * follows from the amounts.
             */
            private String headImg;
            private String userPhone;
            private String createTime;
            private String rebateAmount;
            private String rebateBalance;

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getRebateAmount() {
                return rebateAmount;
            }

            public void setRebateAmount(String rebateAmount) {
                this.rebateAmount = rebateAmount;
            }

            public String getRebateBalance() {
                return rebateBalance;
            }

            public void setRebateBalance(String rebateBalance) {
                this.rebateBalance = rebateBalance;
            }
        }
    }
}
