/*
 * Groups a coupon string, an int count, one TotalBean of summary strings, and two lists of
 * per-type entries, FromBean and FromListBean, under a single DataBean. Both kinds of list entry
 * carry an int type and a todayCompletedNum. FromBean keeps todayCompletedNum as a String while
 * FromListBean keeps it as an int, so values moved between them need conversion. Every class is a
 * plain holder with no checks or computed values.
 */
package com.obriza.client.bean;

import java.util.List;

public class TaskLookBean extends BaseBean {

    /**
     * Null until setData is called, so callers check it before reading totals or lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * FromListBean has its own cashCoupon field. The two are separate, and nothing here keeps
         * them in step.
         */
        private String cashCoupon;
        /**
         * Stored on its own. setCount does not look at from or fromList, so count can differ from
         * the size of either list.
         */
        private int count;
        private TotalBean total;
        /**
         * Both lists keep the reference passed to their setter, and either may be null rather than
         * empty.
         */
        private List<FromBean> from;
        private List<FromListBean> fromList;

        public String getCashCoupon() {
            return cashCoupon;
        }

        public void setCashCoupon(String cashCoupon) {
            this.cashCoupon = cashCoupon;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public TotalBean getTotal() {
            return total;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        public List<FromBean> getFrom() {
            return from;
        }

        public void setFrom(List<FromBean> from) {
            this.from = from;
        }

        public List<FromListBean> getFromList() {
            return fromList;
        }

        public void setFromList(List<FromListBean> fromList) {
            this.fromList = fromList;
        }

        public static class TotalBean {

            /**
             * All four totals are strings. TotalBean's todayCompletedNum is a separate value and
             * is not summed from the list entries.
             */
            private String taskValue;
            private String assistValue;
            private String griddingNum;
            private String todayCompletedNum;

            public String getTaskValue() {
                return taskValue;
            }

            public void setTaskValue(String taskValue) {
                this.taskValue = taskValue;
            }

            public String getAssistValue() {
                return assistValue;
            }

            public void setAssistValue(String assistValue) {
                this.assistValue = assistValue;
            }

            public String getGriddingNum() {
                return griddingNum;
            }

            public void setGriddingNum(String griddingNum) {
                this.griddingNum = griddingNum;
            }

            public String getTodayCompletedNum() {
                return todayCompletedNum;
            }

            public void setTodayCompletedNum(String todayCompletedNum) {
                this.todayCompletedNum = todayCompletedNum;
            }
        }

        public static class FromBean {

            /**
             * An int with no range check, and it reads as 0 when never set.
             */
            private int type;
            private String todayCompletedNum;
            /**
             * The getter is isIsComplete because the is prefix goes in front of the whole field
             * name.
             */
            private boolean isComplete;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public boolean isIsComplete() {
                return isComplete;
            }

            public void setIsComplete(boolean isComplete) {
                this.isComplete = isComplete;
            }

            public String getTodayCompletedNum() {
                return todayCompletedNum;
            }

            public void setTodayCompletedNum(String todayCompletedNum) {
                this.todayCompletedNum = todayCompletedNum;
            }
        }

        public static class FromListBean {

            private int type;
            private String cashCoupon;
            /**
             * This is an int, unlike the String todayCompletedNum in FromBean and TotalBean, and
             * an unset value reads as 0.
             */
            private int todayCompletedNum;
            /**
             * Nothing checks todayCompletedNum against todayTaskNum, so the completed count may
             * exceed it.
             */
            private int todayTaskNum;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCashCoupon() {
                return cashCoupon;
            }

            public void setCashCoupon(String cashCoupon) {
                this.cashCoupon = cashCoupon;
            }

            public int getTodayCompletedNum() {
                return todayCompletedNum;
            }

            public void setTodayCompletedNum(int todayCompletedNum) {
                this.todayCompletedNum = todayCompletedNum;
            }

            public int getTodayTaskNum() {
                return todayTaskNum;
            }

            public void setTodayTaskNum(int todayTaskNum) {
                this.todayTaskNum = todayTaskNum;
            }
        }
    }
}
