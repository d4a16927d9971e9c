/*
 * Carries a flat list of per-user rows, each with an image, a phone string, completed and task
 * numbers for today, and a createTime; callers iterate getData() directly after a null check.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/userTask/fansList. data is null until set.
 */
public class TaskNum2Bean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String headImg;
        private String userPhone;
        /**
         * String while todayTaskNum is int, so a ratio needs this parsed first: "3" against 5
         * gives 3 of 5, and a null or non-numeric value has to be handled by the caller.
         */
        private String todayCompletedNum;
        private int todayTaskNum;
        private String createTime;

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

        public String getTodayCompletedNum() {
            return todayCompletedNum;
        }

        public void setTodayCompletedNum(String todayCompletedNum) {
            this.todayCompletedNum = todayCompletedNum;
        }

        public int getTodayTaskNum() {
            return todayTaskNum;
        }

        public void setTodayTaskNum(int todayTaskNum) {
            this.todayTaskNum = todayTaskNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
