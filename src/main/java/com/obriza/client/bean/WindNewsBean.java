/*
 * Holds the result of a user-goods search as nested holders: the outer bean carries a DataBean
 * with a shop name and a FromBean wrapping the list of RecordsBean items. Accessors only store and
 * return their fields, so each reference stays null until set, and data, from and records need
 * checking in turn before an item is read. Each record keeps its identifiers, name, image and
 * three money values as strings.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/openShop/userGoods/search. data is null until set.
 */
public class WindNewsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Same layout as WindChusBean.DataBean but a separate class, so a change to one is not
         * reflected in the other.
         */
        private FromBean from;
        private String shopName;

        public FromBean getFrom() {
            return from;
        }

        public void setFrom(FromBean from) {
            this.from = from;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public static class FromBean {

            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            public static class RecordsBean {

                /**
                 * userGoodsId and id are two separate strings. This record has no userShopGoodsId,
                 * unlike the records in WindGuanBean and WindMineBean.
                 */
                private String userGoodsId;
                private String id;
                private String imgPic;
                private String name;
                private String goodsPrice;
                private String discountPrice;
                /**
                 * goodsPrice, discountPrice and rebateAmount are strings. Arithmetic such as
                 * subtracting the discount from the price needs the caller to parse each one first
                 * and to handle null or malformed text.
                 */
                private String rebateAmount;

                public String getUserGoodsId() {
                    return userGoodsId;
                }

                public void setUserGoodsId(String userGoodsId) {
                    this.userGoodsId = userGoodsId;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getImgPic() {
                    return imgPic;
                }

                public void setImgPic(String imgPic) {
                    this.imgPic = imgPic;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public void setGoodsPrice(String goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public String getRebateAmount() {
                    return rebateAmount;
                }

                public void setRebateAmount(String rebateAmount) {
                    this.rebateAmount = rebateAmount;
                }
            }
        }
    }
}
