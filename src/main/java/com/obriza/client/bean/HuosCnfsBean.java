/*
 * Holds a response whose DataBean is a single record of four text values: an image, a name, a
 * price and an id. The price is a String, so no numeric parsing or rounding happens here. Each
 * field stays null until its setter runs, and nothing validates the values or ties them together.
 */
package com.obriza.client.bean;

/**
 * Response of /app/avtivity/luckyBoxConfirmPay. data is null until set.
 */
public class HuosCnfsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String activityImg;
        private String activityName;
        private String activityPrice;
        private String id;

        public String getActivityImg() {
            return activityImg;
        }

        public void setActivityImg(String activityImg) {
            this.activityImg = activityImg;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
