/*
 * Holds two Strings, oneCode and twoCode, inside a DataBean that starts null. Getters return them
 * unchanged, and setters overwrite them with no check.
 */
package com.obriza.client.bean;

/**
 * Response of /app/homePage/getPaymentCode. data is null until set.
 */
public class CodeInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both start null. Nothing here generates or checks them.
         */
        private String oneCode;
        private String twoCode;

        public String getOneCode() {
            return oneCode;
        }

        public void setOneCode(String oneCode) {
            this.oneCode = oneCode;
        }

        public String getTwoCode() {
            return twoCode;
        }

        public void setTwoCode(String twoCode) {
            this.twoCode = twoCode;
        }
    }
}
