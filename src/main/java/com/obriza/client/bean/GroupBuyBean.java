/*
 * Carries a DataBean whose records list holds group-buy entries: pool and group ids, image and
 * name strings, sold and total counts, a discount amount and two price strings. The field types
 * are mixed: ids and counts are int, the discount is a double, and both prices are Strings. Code
 * that combines them must convert first, and every numeric field reads 0 until set.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/goodsgroup/list. data is null until set.
 */
public class GroupBuyBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * goodsPoolId and groupId are int here, while GoodTipsBean in this package keeps
             * goodsPoolId as a String, so passing the value between them needs conversion.
             */
            private int goodsPoolId;
            private int groupId;
            private String imgPic;
            private String name;
            /**
             * groupSoldCount and groupSumCount are separate ints that default to 0; a ratio such
             * as sold over total divides by zero while the total is unset, and int division
             * truncates, so 3 / 4 gives 0.
             */
            private int groupSoldCount;
            /**
             * As a double this amount can carry binary rounding error; for example, 0.1 + 0.2
             * gives 0.30000000000000004, so showing the value directly may need formatting.
             */
            private double discountAmount;
            private String skuPrice;
            private String platformPrice;
            private int groupSumCount;

            public int getGoodsPoolId() {
                return goodsPoolId;
            }

            public void setGoodsPoolId(int goodsPoolId) {
                this.goodsPoolId = goodsPoolId;
            }

            public int getGroupId() {
                return groupId;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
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

            public int getGroupSoldCount() {
                return groupSoldCount;
            }

            public void setGroupSoldCount(int groupSoldCount) {
                this.groupSoldCount = groupSoldCount;
            }

            public double getDiscountAmount() {
                return discountAmount;
            }

            public void setDiscountAmount(double discountAmount) {
                this.discountAmount = discountAmount;
            }

            public String getSkuPrice() {
                return skuPrice;
            }

            public void setSkuPrice(String skuPrice) {
                this.skuPrice = skuPrice;
            }

            public String getPlatformPrice() {
                return platformPrice;
            }

            public void setPlatformPrice(String platformPrice) {
                this.platformPrice = platformPrice;
            }

            public int getGroupSumCount() {
                return groupSumCount;
            }

            public void setGroupSumCount(int groupSumCount) {
                this.groupSumCount = groupSumCount;
            }
        }
    }
}
