/*
 * Holds rebate records for the user's shop: the outer bean carries a DataBean with a total rebate
 * string and a FromBean that wraps the list of RecordsBean entries. Getters and setters only move
 * references, so any level is null until set, and data, from and records must each be checked
 * before an entry is read. Each entry keeps all its values, including counts, amounts and a time,
 * as strings.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/openShop/userShop/rebate/search. data is null until set.
 */
public class WindNumsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private FromBean from;
        /**
         * A string separate from the per-record rebateAmount values. Nothing here adds those
         * values up or keeps this total in step with the list.
         */
        private String rebateAmountSum;

        public FromBean getFrom() {
            return from;
        }

        public void setFrom(FromBean from) {
            this.from = from;
        }

        public String getRebateAmountSum() {
            return rebateAmountSum;
        }

        public void setRebateAmountSum(String rebateAmountSum) {
            this.rebateAmountSum = rebateAmountSum;
        }

        public static class FromBean {

            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            public static class RecordsBean {

                /**
                 * imagePaths and names are each a single string; any splitting into several paths
                 * or names happens outside this class.
                 */
                private String imagePaths;
                private String names;
                /**
                 * numSum and orderSkuAmount are numbers held as text, so a caller comparing or
                 * summing them must parse them first. Compared as strings, "10" would sort before
                 * "9".
                 */
                private String numSum;
                private String orderSkuAmount;
                private String userPhone;
                private String rebateAmount;
                /**
                 * rebateTime is stored as text without parsing, unlike the long payTime in
                 * YaosFensBean.
                 */
                private String rebateTime;

                public String getImagePaths() {
                    return imagePaths;
                }

                public void setImagePaths(String imagePaths) {
                    this.imagePaths = imagePaths;
                }

                public String getNames() {
                    return names;
                }

                public void setNames(String names) {
                    this.names = names;
                }

                public String getNumSum() {
                    return numSum;
                }

                public void setNumSum(String numSum) {
                    this.numSum = numSum;
                }

                public String getOrderSkuAmount() {
                    return orderSkuAmount;
                }

                public void setOrderSkuAmount(String orderSkuAmount) {
                    this.orderSkuAmount = orderSkuAmount;
                }

                public String getUserPhone() {
                    return userPhone;
                }

                public void setUserPhone(String userPhone) {
                    this.userPhone = userPhone;
                }

                public String getRebateAmount() {
                    return rebateAmount;
                }

                public void setRebateAmount(String rebateAmount) {
                    this.rebateAmount = rebateAmount;
                }

                public String getRebateTime() {
                    return rebateTime;
                }

                public void setRebateTime(String rebateTime) {
                    this.rebateTime = rebateTime;
                }
            }
        }
    }
}
