/*
 * Holds one DataBean with two cash-coupon Strings, an int truePeople, a rule String, an int
 * isMember and a list of BonusRankingListBean entries, each with headImg, phone and cashCoupon
 * Strings. Accessors store and return references without copies or checks, so callers null-check
 * getData() and the list before use.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/inviteMembers/inviteMembersDetail. data is null until set.
 */
public class ShareGiftOneBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * falseCashCoupon and trueCashCoupon are independent Strings. Nothing here computes one
         * from the other or from truePeople, and either needs parsing before arithmetic.
         */
        private String falseCashCoupon;
        private String trueCashCoupon;
        /**
         * truePeople and isMember are ints and read 0 until set, so an unset value looks the same
         * as an explicit 0.
         */
        private int truePeople;
        private String rule;
        /**
         * Returned as the same list that was set, so its order is whatever the setter's caller
         * supplied; nothing here sorts it, and changes made through the getter alter this bean.
         */
        private List<BonusRankingListBean> bonusRankingList;
        private int isMember;

        public String getFalseCashCoupon() {
            return falseCashCoupon;
        }

        public void setFalseCashCoupon(String falseCashCoupon) {
            this.falseCashCoupon = falseCashCoupon;
        }

        public String getTrueCashCoupon() {
            return trueCashCoupon;
        }

        public void setTrueCashCoupon(String trueCashCoupon) {
            this.trueCashCoupon = trueCashCoupon;
        }

        public int getTruePeople() {
            return truePeople;
        }

        public void setTruePeople(int truePeople) {
            this.truePeople = truePeople;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public List<BonusRankingListBean> getBonusRankingList() {
            return bonusRankingList;
        }

        public void setBonusRankingList(List<BonusRankingListBean> bonusRankingList) {
            this.bonusRankingList = bonusRankingList;
        }

        public int getIsMember() {
            return isMember;
        }

        public void setIsMember(int isMember) {
            this.isMember = isMember;
        }

        public static class BonusRankingListBean {

            /**
             * Each entry's fields are Strings and null until set. cashCoupon must be parsed before
             * entries are compared numerically.
             */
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
