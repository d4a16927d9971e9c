/*
 * Carries one DataBean with a participant count, a list of head-image strings and an overTime
 * long. The count and the list size are separate fields, so nothing keeps partakeNumber equal to
 * listHeadImg.size().
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/goodsgroup/home. data is null until set.
 */
public class GroupBuyHeadBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int partakeNumber;
        private List<String> listHeadImg;
        /**
         * Held as a long rather than an int, so values past int's 2,147,483,647 limit fit without
         * overflow; it reads 0 until set.
         */
        private long overTime;

        public int getPartakeNumber() {
            return partakeNumber;
        }

        public void setPartakeNumber(int partakeNumber) {
            this.partakeNumber = partakeNumber;
        }

        public List<String> getListHeadImg() {
            return listHeadImg;
        }

        public void setListHeadImg(List<String> listHeadImg) {
            this.listHeadImg = listHeadImg;
        }

        public long getOverTime() {
            return overTime;
        }

        public void setOverTime(long overTime) {
            this.overTime = overTime;
        }
    }
}
