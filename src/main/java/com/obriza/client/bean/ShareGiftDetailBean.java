/*
 * Holds a DataBean with a money String and a ListPageBean whose list holds RecordsBean entries,
 * each with headImg, cashCoupon, phone, okTime and createTime Strings. The path to a record is
 * getData().getListPage().getRecords(). Any of those steps may return null until set, since
 * accessors only store and return references without copies or checks.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/inviteMembers/bonusDetails. data is null until set.
 */
public class ShareGiftDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Named listPage here rather than page as in the other paged beans, so code written
         * against their getPage() cannot reach this level by the same getter name.
         */
        private ListPageBean listPage;
        private String money;

        public ListPageBean getListPage() {
            return listPage;
        }

        public void setListPage(ListPageBean listPage) {
            this.listPage = listPage;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public static class ListPageBean {

            /**
             * The stored list is returned as is, so changes made through it show in this bean. An
             * unset list is null, not empty.
             */
            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            public static class RecordsBean {

                /**
                 * Every record field is a String and null until set. okTime and createTime are
                 * never parsed, so their format is whatever was set, and cashCoupon needs parsing
                 * before any arithmetic.
                 */
                private String headImg;
                private String cashCoupon;
                private String phone;
                private String okTime;
                private String createTime;

                public String getHeadImg() {
                    return headImg;
                }

                public void setHeadImg(String headImg) {
                    this.headImg = headImg;
                }

                public String getCashCoupon() {
                    return cashCoupon;
                }

                public void setCashCoupon(String cashCoupon) {
                    this.cashCoupon = cashCoupon;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getOkTime() {
                    return okTime;
                }

                public void setOkTime(String okTime) {
                    this.okTime = okTime;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }
        }
    }
}
