/*
 * Holds a DataBean with a list of TopListBean entries and four String totals; each entry carries
 * avatar, nickname, account and a dhc String. Accessors only store and return references, so the
 * list comes back as the same object that was set. Every level may be null until set, so callers
 * check getData() and getTop_list() before iterating.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /user/getDHCBonus. data is null until set.
 */
public class ShareCoinBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Field and accessor names keep their underscores, e.g. getTop_list, so the JavaBeans
         * property name is top_list, matching the field. Renaming either side alone breaks
         * name-based mapping between them.
         */
        private List<TopListBean> top_list;
        /**
         * The totals are Strings, so summing or comparing them needs parsing. Compared as Strings,
         * "9" sorts after "10", the reverse of numeric order.
         */
        private String user_dhc;
        private String user_total_score_bonus;
        private String total_dhc;
        private String user_yesterday_score_bonus;

        public List<TopListBean> getTop_list() {
            return top_list;
        }

        public void setTop_list(List<TopListBean> top_list) {
            this.top_list = top_list;
        }

        public String getUser_dhc() {
            return user_dhc;
        }

        public void setUser_dhc(String user_dhc) {
            this.user_dhc = user_dhc;
        }

        public String getUser_total_score_bonus() {
            return user_total_score_bonus;
        }

        public void setUser_total_score_bonus(String user_total_score_bonus) {
            this.user_total_score_bonus = user_total_score_bonus;
        }

        public String getTotal_dhc() {
            return total_dhc;
        }

        public void setTotal_dhc(String total_dhc) {
            this.total_dhc = total_dhc;
        }

        public String getUser_yesterday_score_bonus() {
            return user_yesterday_score_bonus;
        }

        public void setUser_yesterday_score_bonus(String user_yesterday_score_bonus) {
            this.user_yesterday_score_bonus = user_yesterday_score_bonus;
        }

        /**
         * One list entry. Its dhc is a String like the totals, so ordering entries by it needs
         * numeric parsing rather than String order.
         */
        public static class TopListBean {

            private String avatar;
            private String nickname;
            private String account;
            private String dhc;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getDhc() {
                return dhc;
            }

            public void setDhc(String dhc) {
                this.dhc = dhc;
            }
        }
    }
}
