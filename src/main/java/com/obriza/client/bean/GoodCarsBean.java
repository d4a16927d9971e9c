/*
 * Wraps a list of DataBean items under data, and GoodCarcBean reuses the same DataBean type for
 * its two lists. Each DataBean carries identity and timestamp fields, goods price and flag fields,
 * and a selection flag, all reached through plain getter/setter pairs that store and return values
 * without checks. Prices are text and flags are ints, so callers parse and compare them
 * themselves. Nothing here derives one price from another or links the id fields together.
 */
package com.obriza.client.bean;

import java.util.List;

public class GoodCarsBean extends BaseBean {

    /**
     * Null until setData runs; the list is stored and returned by reference, so changes a caller
     * makes to it show up here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean  {

        //关注商家属性
        private String userId;
        /**
         * createTime and updateTime are plain strings with no format enforced, and nothing checks
         * that updateTime is not earlier than createTime.
         */
        private String createTime;
        private String supplierId;
        private String memo;
        private String id;
        /**
         * Int flags like isValid default to 0 when never set, so an absent value reads the same as
         * an explicit 0.
         */
        private int isValid;
        private String updateTime;

        private String name;

        // 商品属性
        private String discountPrice;
        /**
         * Every price field is text, and discountPrice, price, platformPrice, skuPrice, floorPrice
         * and skuVipPrice are independent values, so choosing which to show or comparing them
         * needs parsing, and a null or non-numeric string makes Double.parseDouble throw.
         */
        private String price;
        /**
         * skuNum is a String while lowestBuy is an int, so checking a quantity against lowestBuy
         * needs skuNum parsed first.
         */
        private String skuNum;
        private int skuState;
        private String imagePath;
        private int isDiamonds;
        private String sku;
        /**
         * diamondsRate and diamondRebateRatio are separate text fields, and this class never ties
         * one to the other.
         */
        private String diamondsRate;
        private int isVip;
        private int isCoupon;
        private int status;
        private String platformPrice;
        private String skuPrice;
        /**
         * An unset lowestBuy reads as 0, so any quantity of 0 or more passes a comparison against
         * it.
         */
        private int lowestBuy;
        private int isFreeShipping;
        private int isMember;
        private int isPay;
        private int isUserVip;
        private String diamondRebateRatio;
        /**
         * The id fields here are all strings stored as given; nothing checks that they are
         * non-null or that they refer to each other.
         */
        private String goodsPoolId;
        private String adminGoodsId;
        private String adminUserId;
        private String adminType;
        private String floorPrice;
        private String userShopGoodsId;
        //蒙版
        private boolean isSelect;
        private String skuVipPrice;

        public String getSkuVipPrice() {
            return skuVipPrice;
        }

        public void setSkuVipPrice(String skuVipPrice) {
            this.skuVipPrice = skuVipPrice;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        /**
         * The accessors are named isSelect/setSelect, so JavaBeans-style introspection sees a
         * property called select while the field itself is named isSelect; a tool mapping by field
         * name and one mapping by accessor would use different keys.
         */
        public boolean isSelect() {
            return isSelect;
        }

        /**
         * The field starts as false, so each newly built item is unselected until this is called.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getIsDiamonds() {
            return isDiamonds;
        }

        public void setIsDiamonds(int isDiamonds) {
            this.isDiamonds = isDiamonds;
        }

        public String getUserShopGoodsId() {
            return userShopGoodsId;
        }

        public void setUserShopGoodsId(String userShopGoodsId) {
            this.userShopGoodsId = userShopGoodsId;
        }

        public int getIsUserVip() {
            return isUserVip;
        }

        public void setIsUserVip(int isUserVip) {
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

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getGoodsPoolId() {
            return goodsPoolId;
        }

        public void setGoodsPoolId(String goodsPoolId) {
            this.goodsPoolId = goodsPoolId;
        }

        public String getAdminGoodsId() {
            return adminGoodsId;
        }

        public void setAdminGoodsId(String adminGoodsId) {
            this.adminGoodsId = adminGoodsId;
        }

        public String getAdminUserId() {
            return adminUserId;
        }

        public void setAdminUserId(String adminUserId) {
            this.adminUserId = adminUserId;
        }

        public String getAdminType() {
            return adminType;
        }

        public void setAdminType(String adminType) {
            this.adminType = adminType;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSkuNum() {
            return skuNum;
        }

        public void setSkuNum(String skuNum) {
            this.skuNum = skuNum;
        }

        public String getPlatformPrice() {
            return platformPrice;
        }

        public void setPlatformPrice(String platformPrice) {
            this.platformPrice = platformPrice;
        }



        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(String skuPrice) {
            this.skuPrice = skuPrice;
        }

        public String getFloorPrice() {
            return floorPrice;
        }

        public void setFloorPrice(String floorPrice) {
            this.floorPrice = floorPrice;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public int getLowestBuy() {
            return lowestBuy;
        }

        public void setLowestBuy(int lowestBuy) {
            this.lowestBuy = lowestBuy;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public int getSkuState() {
            return skuState;
        }

        public void setSkuState(int skuState) {
            this.skuState = skuState;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsFreeShipping() {
            return isFreeShipping;
        }

        public void setIsFreeShipping(int isFreeShipping) {
            this.isFreeShipping = isFreeShipping;
        }

        public int getIsCoupon() {
            return isCoupon;
        }

        public void setIsCoupon(int isCoupon) {
            this.isCoupon = isCoupon;
        }

        public int getIsMember() {
            return isMember;
        }

        public void setIsMember(int isMember) {
            this.isMember = isMember;
        }

        public int getIsValid() {
            return isValid;
        }

        public void setIsValid(int isValid) {
            this.isValid = isValid;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }
    }
}
