/*
 * Models a response whose payload is a flat list of entries with no further nesting; callers walk
 * getData() after a null check.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /shop/offerlist. data is null until set.
 */
public class ShopUserBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry's fields start at their Java defaults, false or null, until set.
     */
    public static class DataBean {

        private boolean is_win;
        private String avatar;
        private String nickname;
        /**
         * Kept as text, so a caller doing arithmetic must parse it and handle null.
         */
        private String offer_milk_num;

        /**
         * Named after the field instead of the getX or isX pattern, so callers and any
         * getter-based tooling must use this exact name.
         */
        public boolean is_win() {
            return is_win;
        }

        public void setIs_win(boolean is_win) {
            this.is_win = is_win;
        }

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

        public String getOffer_milk_num() {
            return offer_milk_num;
        }

        public void setOffer_milk_num(String offer_milk_num) {
            this.offer_milk_num = offer_milk_num;
        }
    }
}
