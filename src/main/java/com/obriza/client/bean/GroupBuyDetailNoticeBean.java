/*
 * Carries a list of DataBean records, each with a head-image string, a nickname string and an int
 * type. Because type defaults to 0 when it is not set, an unset type and an explicit 0 cannot be
 * told apart.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/goodsgroup/record. data is null until set.
 */
public class GroupBuyDetailNoticeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String headImg;
        private String ptNickName;
        /**
         * Only an int is stored here, with no named constants, so the meaning of each value lives
         * in the code that reads it.
         */
        private int type;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getPtNickName() {
            return ptNickName;
        }

        public void setPtNickName(String ptNickName) {
            this.ptNickName = ptNickName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
