package com.obriza.client.bean;

/**
 * Response of /DHCTrade/addtrade, /Market/addTrade, /user/buyCow, /user/buyCowBaby,
 * /user/exchangeCow, /user/feedCowBaby, /user/processMilk. data is null until set.
 */
public class HomeBaseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int error_code;

        public int getError_code() {
            return error_code;
        }

        public void setError_code(int error_code) {
            this.error_code = error_code;
        }
    }
}
