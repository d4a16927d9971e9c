/*
 * Holds one response whose payload is a single DataBean carrying five separate lists, each with
 * its own nested record type. Objects start empty and are filled only through setters. Nothing
 * here validates or sorts the lists, or links one list to another. Getters hand back the same
 * references the setters stored, so editing a returned list changes what every later caller sees.
 * Most price-like and amount-like values are kept as String, so any parsing or formatting is left
 * to the caller.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/homePage/homemiddle. data is null until set.
 */
public class HomeNewsBean extends BaseBean {

    /**
     * This single payload object gets no default, so reading any record means passing through two
     * values that may be null: this field, then the list inside it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the five lists. Each list stays null until its own setter runs, and it may also be
     * set to an empty list, so code that iterates over one should handle both cases.
     */
    public static class DataBean {

        /**
         * The five lists are independent: setting one leaves the others untouched. Each setter
         * keeps the passed list itself rather than a copy.
         */
        private List<ListUserWinDataBean> listUserWinData;
        private List<ListBigGoodsDataBean> listBigGoodsData;
        private List<ListHomeShopDataBean> listHomeShopData;
        private List<ListGroupGoodsDataBean> listGroupGoodsData;
        private List<ListUserDiamondsGoodsDataBean> listUserDiamondsGoodsData;

        public List<ListUserWinDataBean> getListUserWinData() {
            return listUserWinData;
        }

        public void setListUserWinData(List<ListUserWinDataBean> listUserWinData) {
            this.listUserWinData = listUserWinData;
        }

        public List<ListBigGoodsDataBean> getListBigGoodsData() {
            return listBigGoodsData;
        }

        public void setListBigGoodsData(List<ListBigGoodsDataBean> listBigGoodsData) {
            this.listBigGoodsData = listBigGoodsData;
        }

        public List<ListHomeShopDataBean> getListHomeShopData() {
            return listHomeShopData;
        }

        public void setListHomeShopData(List<ListHomeShopDataBean> listHomeShopData) {
            this.listHomeShopData = listHomeShopData;
        }

        public List<ListGroupGoodsDataBean> getListGroupGoodsData() {
            return listGroupGoodsData;
        }

        public void setListGroupGoodsData(List<ListGroupGoodsDataBean> listGroupGoodsData) {
            this.listGroupGoodsData = listGroupGoodsData;
        }

        public List<ListUserDiamondsGoodsDataBean> getListUserDiamondsGoodsData() {
            return listUserDiamondsGoodsData;
        }

        public void setListUserDiamondsGoodsData(List<ListUserDiamondsGoodsDataBean> listUserDiamondsGoodsData) {
            this.listUserDiamondsGoodsData = listUserDiamondsGoodsData;
        }

        /**
         * One entry of listBigGoodsData. All three values are text, postVolumePrice included, so
         * it is never parsed or checked as a number here.
         */
        public static class ListBigGoodsDataBean {

            private String imgPic;
            private String name;
            private String postVolumePrice;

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

            public String getPostVolumePrice() {
                return postVolumePrice;
            }

            public void setPostVolumePrice(String postVolumePrice) {
                this.postVolumePrice = postVolumePrice;
            }
        }

        /**
         * One entry of listGroupGoodsData. It mixes types: skuPrice is text, discountAmount is a
         * double, and the two ids are ints.
         */
        public static class ListGroupGoodsDataBean {

            private String imgPic;
            /**
             * As a primitive double this reads 0.0 until set, so a missing value cannot be told
             * apart from a real zero.
             */
            private double discountAmount;
            private String skuPrice;
            /**
             * poolId and groupId are primitive ints, so before being set they read 0, never null.
             */
            private int poolId;
            private int groupId;
            private String name;

            public String getImgPic() {
                return imgPic;
            }

            public void setImgPic(String imgPic) {
                this.imgPic = imgPic;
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

            public int getPoolId() {
                return poolId;
            }

            public void setPoolId(int poolId) {
                this.poolId = poolId;
            }

            public int getGroupId() {
                return groupId;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One entry of listHomeShopData: three text values, none of them checked or given a
         * default.
         */
        public static class ListHomeShopDataBean {

            private String shopLogo;
            private String shopName;
            private String shopCouponsName;

            public String getShopLogo() {
                return shopLogo;
            }

            public void setShopLogo(String shopLogo) {
                this.shopLogo = shopLogo;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopCouponsName() {
                return shopCouponsName;
            }

            public void setShopCouponsName(String shopCouponsName) {
                this.shopCouponsName = shopCouponsName;
            }
        }

        /**
         * One entry of listUserDiamondsGoodsData. id, userShopGoodsId and diamondRebateRatio are
         * all Strings, so no arithmetic or numeric comparison is done on them here.
         */
        public static class ListUserDiamondsGoodsDataBean {

            private String imgPic;
            private String diamondRebateRatio;
            private String id;
            private String userShopGoodsId;

            public String getImgPic() {
                return imgPic;
            }

            public void setImgPic(String imgPic) {
                this.imgPic = imgPic;
            }

            public String getDiamondRebateRatio() {
                return diamondRebateRatio;
            }

            public void setDiamondRebateRatio(String diamondRebateRatio) {
                this.diamondRebateRatio = diamondRebateRatio;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserShopGoodsId() {
                return userShopGoodsId;
            }

            public void setUserShopGoodsId(String userShopGoodsId) {
                this.userShopGoodsId = userShopGoodsId;
            }
        }

        /**
         * One entry of listUserWinData. cashCouponAmount is stored as text, and userPhone is kept
         * exactly as given, with no masking or reformatting in this class.
         */
        public static class ListUserWinDataBean {

            private String headImg;
            private String userPhone;
            private String cashCouponAmount;

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public String getCashCouponAmount() {
                return cashCouponAmount;
            }

            public void setCashCouponAmount(String cashCouponAmount) {
                this.cashCouponAmount = cashCouponAmount;
            }
        }
    }
}
