/*
 * Groups several independent lists (task, banner, day_list) beside a total summary, a can_sign
 * number and a rules string, all under one data object. The read path is getData(), then one of
 * DataBean's getters, then the items. Any level may be null if it was never set, so callers check
 * each step. Flag-like fields are ints and counts are Strings, and the class converts nothing
 * itself.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /signup/list. data is null until set.
 */
public class SignInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * List fields start null, not empty, so a caller iterating them checks for null first.
     */
    public static class DataBean {

        private List<TaskBean> task;
        private List<BannerBean> banner;
        private List<DayListBean> day_list;
        private TotalBean total;
        /**
         * Held as int, not boolean, with no constants defined here; callers compare against the
         * server's numeric codes, and an unset value reads as 0.
         */
        private int can_sign;
        /**
         * Returned as is; nothing here parses or formats it.
         */
        private String rules;

        public List<TaskBean> getTask() {
            return task;
        }

        public void setTask(List<TaskBean> task) {
            this.task = task;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<DayListBean> getDay_list() {
            return day_list;
        }

        public void setDay_list(List<DayListBean> day_list) {
            this.day_list = day_list;
        }

        public TotalBean getTotal() {
            return total;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        public int getCan_sign() {
            return can_sign;
        }

        public void setCan_sign(int can_sign) {
            this.can_sign = can_sign;
        }

        public String getRules() {
            return rules;
        }

        public void setRules(String rules) {
            this.rules = rules;
        }

        /**
         * Banner item; link_id is a String, so any numeric use needs parsing by the caller.
         */
        public static class BannerBean {

            private String image_url;
            private String name;
            private String link_id;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLink_id() {
                return link_id;
            }

            public void setLink_id(String link_id) {
                this.link_id = link_id;
            }
        }

        /**
         * One entry of day_list; continue_day is text while is_sign is int, so comparing a day
         * count against another number means parsing continue_day first.
         */
        public static class DayListBean {

            private String continue_day;
            /**
             * Reads 0 on a new instance, so 0 cannot be told apart from a value never set.
             */
            private int is_sign;
            private String prize;

            public String getContinue_day() {
                return continue_day;
            }

            public void setContinue_day(String continue_day) {
                this.continue_day = continue_day;
            }

            public int getIs_sign() {
                return is_sign;
            }

            public void setIs_sign(int is_sign) {
                this.is_sign = is_sign;
            }

            public String getPrize() {
                return prize;
            }

            public void setPrize(String prize) {
                this.prize = prize;
            }
        }

        /**
         * A separate type from VipsInfoBean's TaskBean of the same name; this one carries
         * prize_value and no type field, so the two are not interchangeable.
         */
        public static class TaskBean {

            private String icon;
            private String name;
            private String desc;
            private int has_done;
            private String prize_value;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getHas_done() {
                return has_done;
            }

            public void setHas_done(int has_done) {
                this.has_done = has_done;
            }

            public String getPrize_value() {
                return prize_value;
            }

            public void setPrize_value(String prize_value) {
                this.prize_value = prize_value;
            }
        }

        /**
         * Its continue_day is independent of DayListBean.continue_day; nothing here links or
         * cross-checks the two.
         */
        public static class TotalBean {

            private UserBean user;
            private String continue_day;

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public String getContinue_day() {
                return continue_day;
            }

            public void setContinue_day(String continue_day) {
                this.continue_day = continue_day;
            }

            /**
             * Wraps one integral string a level below total, so reaching it takes
             * getData().getTotal().getUser().getIntegral(), with a null check at each step.
             */
            public static class UserBean {

                private String integral;

                public String getIntegral() {
                    return integral;
                }

                public void setIntegral(String integral) {
                    this.integral = integral;
                }
            }
        }
    }
}
