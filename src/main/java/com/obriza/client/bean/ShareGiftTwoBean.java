/*
 * Holds a parsed response as a tree of plain beans: the top-level object carries one DataBean,
 * which holds three int counters, a rule string and a list of member entries. Nothing is computed,
 * and every getter hands back exactly what its setter last stored.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/inviteMembers/exclusiveForNewcomers. data is null until set.
 */
public class ShareGiftTwoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The getter returns this same List reference, not a copy, so a caller that adds or
         * removes entries changes the bean itself. The field is null when it was never set.
         */
        private List<MembersUserVoListBean> membersUserVoList;
        /**
         * The three int counters read 0 when never set, so a 0 cannot be told apart from a missing
         * value.
         */
        private int currentTask;
        private int dayCount;
        private int taskAll;
        private String rule;

        public List<MembersUserVoListBean> getMembersUserVoList() {
            return membersUserVoList;
        }

        public void setMembersUserVoList(List<MembersUserVoListBean> membersUserVoList) {
            this.membersUserVoList = membersUserVoList;
        }

        public int getCurrentTask() {
            return currentTask;
        }

        public void setCurrentTask(int currentTask) {
            this.currentTask = currentTask;
        }

        public int getDayCount() {
            return dayCount;
        }

        public void setDayCount(int dayCount) {
            this.dayCount = dayCount;
        }

        public int getTaskAll() {
            return taskAll;
        }

        public void setTaskAll(int taskAll) {
            this.taskAll = taskAll;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        /**
         * Each entry holds three strings. cashCoupon is kept as text, so the caller must parse it
         * before doing any arithmetic.
         */
        public static class MembersUserVoListBean {

            private String headImg;
            private String phone;
            private String cashCoupon;

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getCashCoupon() {
                return cashCoupon;
            }

            public void setCashCoupon(String cashCoupon) {
                this.cashCoupon = cashCoupon;
            }
        }
    }
}
