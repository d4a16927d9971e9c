/*
 * Holds a code string, one image string and a list of image strings inside a single data object,
 * each exposed through plain getter/setter pairs that store and return values unchanged.
 */
package com.obriza.client.bean;

import java.util.List;

public class FriendShareBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String recommendCode;
        private String recommendCodeImg;
        /**
         * May be null or empty; the list is kept and returned by reference, so edits through
         * getCodeImg change this bean.
         */
        private List<String> codeImg;

        public List<String> getCodeImg() {
            return codeImg;
        }

        public void setCodeImg(List<String> codeImg) {
            this.codeImg = codeImg;
        }

        public String getRecommendCode() {
            return recommendCode;
        }

        public void setRecommendCode(String recommendCode) {
            this.recommendCode = recommendCode;
        }

        public String getRecommendCodeImg() {
            return recommendCodeImg;
        }

        public void setRecommendCodeImg(String recommendCodeImg) {
            this.recommendCodeImg = recommendCodeImg;
        }
    }
}
