/*
 * Holds the result of a search over the user's own shop as nested holders. DataBean carries a
 * FromBean wrapping the RecordsBean list, a separate flat list of BoutiqueFromBean items, and a
 * rebate total as text. All accessors just store and return references, so every reference level
 * is null until set, and callers must check data, then from or boutiqueFrom, then the list.
 * BoutiqueFromBean is also the item type of WindZuanBean's boutiqueFrom list, so changing its
 * fields alters what both beans carry.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/openShop/userShop/search. data is null until set.
 */
public class WindMineBean extends BaseBean {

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
         * Unlike from, this list sits directly on DataBean with no wrapper object. It is read as
         * getData().getBoutiqueFrom(), while the other items need
         * getData().getFrom().getRecords().
         */
        private List<BoutiqueFromBean> boutiqueFrom;
        /**
         * Kept as text. Nothing here sums the per-record rebateAmount values or checks that this
         * figure matches them.
         */
        private String rebateAmountSum;

        public FromBean getFrom() {
            return from;
        }

        public void setFrom(FromBean from) {
            this.from = from;
        }

        public List<BoutiqueFromBean> getBoutiqueFrom() {
            return boutiqueFrom;
        }

        public void setBoutiqueFrom(List<BoutiqueFromBean> boutiqueFrom) {
            this.boutiqueFrom = boutiqueFrom;
        }

        public String getRebateAmountSum() {
            return rebateAmountSum;
        }

        public void setRebateAmountSum(String rebateAmountSum) {
            this.rebateAmountSum = rebateAmountSum;
        }

        /**
         * Public and static so that WindZuanBean.DataBean can declare its list with this type;
         * renaming or removing a field here changes or breaks that bean too. It holds only ids,
         * the image and the price, a subset of the fields RecordsBean carries.
         */
        public static class BoutiqueFromBean {

            private String id;
            private String userGoodsId;
            private String userShopGoodsId;
            private String imgPic;
            private String goodsPrice;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserGoodsId() {
                return userGoodsId;
            }

            public void setUserGoodsId(String userGoodsId) {
                this.userGoodsId = userGoodsId;
            }

            public String getUserShopGoodsId() {
                return userShopGoodsId;
            }

            public void setUserShopGoodsId(String userShopGoodsId) {
                this.userShopGoodsId = userShopGoodsId;
            }

            public String getImgPic() {
                return imgPic;
            }

            public void setImgPic(String imgPic) {
                this.imgPic = imgPic;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }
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
             * A per-item record with three identifiers, id, userShopGoodsId and userGoodsId,
             * stored independently; nothing here relates them.
             */
            public static class RecordsBean {

                private String id;
                /**
                 * An int that reads 0 when unset, so an absent value and an explicit 0 look alike.
                 * The getter keeps the is prefix, which gives the property name isIssue.
                 */
                private int isIssue;
                private String userShopGoodsId;
                private String userGoodsId;
                private String imgPic;
                private String name;
                private String goodsPrice;
                private String discountPrice;
                private String rebateAmount;
                /**
                 * createTime is a plain string with no parsing or format check; any conversion to
                 * a date, or comparison by time, is left to the caller.
                 */
                private String createTime;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getIsIssue() {
                    return isIssue;
                }

                public void setIsIssue(int isIssue) {
                    this.isIssue = isIssue;
                }

                public String getUserShopGoodsId() {
                    return userShopGoodsId;
                }

                public void setUserShopGoodsId(String userShopGoodsId) {
                    this.userShopGoodsId = userShopGoodsId;
                }

                public String getUserGoodsId() {
                    return userGoodsId;
                }

                public void setUserGoodsId(String userGoodsId) {
                    this.userGoodsId = userGoodsId;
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
