/*
 * Holds the two balance figures from /app/personCenter/amountBalance in one DataBean. Both are
 * strings that stay null until set, so a caller must null-check and parse them before any
 * arithmetic.
 */
package com.obriza.client.bean;

/**
 * Response of /app/personCenter/amountBalance. data is null until set.
 */
public class YuesInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No link is kept between the two amounts; each setter stores its value alone.
     */
    public static class DataBean {

        private String currentAmount;
        private String rebateAmount;

        public String getCurrentAmount() {
            return currentAmount;
        }

        public void setCurrentAmount(String currentAmount) {
            this.currentAmount = currentAmount;
        }

        public String getRebateAmount() {
            return rebateAmount;
        }

        public void setRebateAmount(String rebateAmount) {
            this.rebateAmount = rebateAmount;
        }
    }
}
