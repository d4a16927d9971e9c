/*
 * Holds a hot-goods search result: the outer bean carries a DataBean with a FromBean wrapping the
 * RecordsBean list, a flat boutiqueFrom list and a shop flag. The boutique items reuse
 * WindMineBean.DataBean.BoutiqueFromBean rather than a type of their own, so this bean depends on
 * that nested class staying public and static. Accessors just store and return references. Every
 * reference is null and the flag false until set, so callers check data, then from or
 * boutiqueFrom, before reading items.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/openShop/userGoods/hotSearch. data is null until set.
 */
public class WindZuanBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private FromBean from;
        /**
         * Typed with WindMineBean's nested class, so each item read from here has exactly the
         * fields id, userGoodsId, userShopGoodsId, imgPic and goodsPrice. Any edit to that class
         * changes what this list holds.
         */
        private List<WindMineBean.DataBean.BoutiqueFromBean> boutiqueFrom;
        /**
         * Accessed through isShop and setShop, which under JavaBeans naming give a property called
         * shop. A tool working by field name sees isShop instead, so rename both together.
         */
        private boolean isShop;

        public FromBean getFrom() {
            return from;
        }

        public void setFrom(FromBean from) {
            this.from = from;
        }

        public List<WindMineBean.DataBean.BoutiqueFromBean> getBoutiqueFrom() {
            return boutiqueFrom;
        }

        public void setBoutiqueFrom(List<WindMineBean.DataBean.BoutiqueFromBean> boutiqueFrom) {
            this.boutiqueFrom = boutiqueFrom;
        }

        public boolean isShop() {
            return isShop;
        }

        public void setShop(boolean isShop) {
            this.isShop = isShop;
        }

        public static class FromBean {

            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            /**
             * Field for field the same as WindChusBean's RecordsBean, though declared in another
             * order. It is a distinct class, so a list of one cannot be assigned to a list of the
             * other.
             */
            public static class RecordsBean {

                private String userShopGoodsId;
                private String id;
                private String userId;
                private String imgPic;
                private String shopName;
                private String name;
                private String goodsPrice;
                /**
                 * The same split as elsewhere: the field is isUserVip, but the accessor pair names
                 * the property userVip. Unset, it reads false.
                 */
                private boolean isUserVip;
                private String diamondsRate;
                private String diamondRebateRatio;
                /**
                 * The price, rate and ratio fields are all strings, so any percentage or
                 * discounted-price calculation must parse them and cope with null first.
                 */
                private String discountPrice;

                public String getUserShopGoodsId() {
                    return userShopGoodsId;
                }

                public void setUserShopGoodsId(String userShopGoodsId) {
                    this.userShopGoodsId = userShopGoodsId;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getImgPic() {
                    return imgPic;
                }

                public void setImgPic(String imgPic) {
                    this.imgPic = imgPic;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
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

                public boolean isUserVip() {
                    return isUserVip;
                }

                public void setUserVip(boolean isUserVip) {
                    this.isUserVip = isUserVip;
                }

                public String getDiamondsRate() {
                    return diamondsRate;
                }

                public void setDiamondsRate(String diamondsRate) {
                    this.diamondsRate = diamondsRate;
                }

                public String getDiamondRebateRatio() {
                    return diamondRebateRatio;
                }

                public void setDiamondRebateRatio(String diamondRebateRatio) {
                    this.diamondRebateRatio = diamondRebateRatio;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }
            }
        }
    }
}
