/*
 * Holds one goods record as a plain mutable object: GoodInfsBean wraps a single nested DataBean,
 * and DataBean carries the goods fields with one getter and one setter for each. No method
 * computes, checks or converts anything, so every value comes back exactly as it was last set.
 * Fields that were never set keep Java defaults: null for String and List, 0 for int and long.
 * Prices, identifiers and times are kept as text, while flags, counts and ordering keys are
 * primitives, so a missing number and a real zero read the same.
 */
package com.obriza.client.bean;

import java.util.List;

public class GoodInfsBean extends BaseBean {

    /**
     * Null until setData is called, so readers of the nested fields must check it before
     * dereferencing.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class holds no hidden reference to an outer GoodInfsBean, so a DataBean can
     * be created and passed around on its own; the only link between the two is the data field.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String youluGoodsId;
        private String youluTypeId;
        /**
         * Because this is a primitive int, an unset sort reads as 0, the same as an explicit 0, so
         * ordering by it groups unset records with zero-valued ones.
         */
        private int sort;
        private String goodsName;
        private String goodsPcDesc;
        private String goodsDetailImage;
        private String goodsMainImage;
        /**
         * The price fields in this class are Strings, so their text is kept as given with no
         * rounding, but comparisons must parse first: as strings, "9.9".compareTo("19.9") is
         * positive because '9' sorts after '1', even though 9.9 is the smaller amount.
         */
        private String salePrice;
        private String costPrice;
        private String deductionPrice;
        private String updateTime;
        /**
         * This is a long rather than an int, so values above 2,147,483,647 fit; updateTime beside
         * it stays text, so the two time-like fields cannot be compared without converting one of
         * them.
         */
        private long   overTime;
        private String pictures;
        private String content;
        /**
         * Like every int flag and count here, no range is enforced: any int, including a negative
         * one, is stored as given, and an absent value reads as 0.
         */
        private int state;
        private int stock;
        private String categoryAttrs;
        private String platformPrice;
        private String deliveryDesc;
        private String serviceDesc;
        /**
         * lowestBuy defaults to 0 and nothing here raises it to at least 1, so a caller using it
         * as a minimum quantity sees 0 whenever it was never set.
         */
        private int lowestBuy;
        private String marketPrice;
        private String couponDiscountAmount;
        /**
         * groupSoldCount and groupSumCount are independent: nothing keeps the sold count at or
         * below the sum, so a remainder such as 10 − 7 = 3 can come out negative if the values
         * arrive the other way round.
         */
        private int groupSoldCount;
        private int groupSumCount;
        private int supplierType;
        private String imagePath;
        private String seoModel;
        private String param;
        private String sku;
        private String skuDetails;
        private String price;
        private String userShopGoodsId;
        /**
         * The three membership markers below are separate ints with no link between them, so any
         * combination can be stored.
         */
        private int isVip;//是否他人会员
        private int isUserVip;//是否本人会员
        private int isMember;//是不是会员商品
        /**
         * This is held as one String, not a List, so splitting it into items is left to whoever
         * reads this field.
         */
        private String goodTwos;//小分类集合
        private String diamondsRate;//钻石比例
        private String skuVipPrice;//sku的VIP价格
        /**
         * This is the only List field in this class, and it is a reference, so the getter hands
         * out the stored list itself and changes made through it show up in this bean.
         */
        private List<String> listHeadImg;//拼团头像
        private int isDiamonds;
        private int isFreeShipping;
        private int isOverseas;
        private String supplierId;
        private String goodsPoolId;
        private int isEquity;
        private int isCoupon;
        private String diamondRebateRatio;//钻石购买赠送比例
        private String jdPrice;//京东价格
        private String skuPrice;
        private String freight;
        private String skuNo;

        /**
         * Returns the stored skuNo unchanged; like the other getters, it adds no default, so null
         * comes back when the field was never set.
         */
        public String getSkuNo() {
            return skuNo;
        }

        public void setSkuNo(String skuNo) {
            this.skuNo = skuNo;
        }

        public int getIsFreeShipping() {
            return isFreeShipping;
        }

        public void setIsFreeShipping(int isFreeShipping) {
            this.isFreeShipping = isFreeShipping;
        }

        public String getGoodTwos() {
            return goodTwos;
        }

        public void setGoodTwos(String goodTwos) {
            this.goodTwos = goodTwos;
        }

        public String getDeliveryDesc() {
            return deliveryDesc;
        }

        public void setDeliveryDesc(String deliveryDesc) {
            this.deliveryDesc = deliveryDesc;
        }

        public String getServiceDesc() {
            return serviceDesc;
        }

        public void setServiceDesc(String serviceDesc) {
            this.serviceDesc = serviceDesc;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public String getSkuVipPrice() {
            return skuVipPrice;
        }

        public void setSkuVipPrice(String skuVipPrice) {
            this.skuVipPrice = skuVipPrice;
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

        public int getIsCoupon() {
            return isCoupon;
        }

        public void setIsCoupon(int isCoupon) {
            this.isCoupon = isCoupon;
        }

        public int getSupplierType() {
            return supplierType;
        }

        public void setSupplierType(int supplierType) {
            this.supplierType = supplierType;
        }

        public String getGoodsPoolId() {
            return goodsPoolId;
        }

        public void setGoodsPoolId(String goodsPoolId) {
            this.goodsPoolId = goodsPoolId;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getSkuDetails() {
            return skuDetails;
        }

        public void setSkuDetails(String skuDetails) {
            this.skuDetails = skuDetails;
        }

        public int getGroupSoldCount() {
            return groupSoldCount;
        }

        public void setGroupSoldCount(int groupSoldCount) {
            this.groupSoldCount = groupSoldCount;
        }

        public int getGroupSumCount() {
            return groupSumCount;
        }

        public void setGroupSumCount(int groupSumCount) {
            this.groupSumCount = groupSumCount;
        }

        /**
         * Returns the stored list reference, not a copy, so sorting or clearing the result also
         * changes this bean's list.
         */
        public List<String> getListHeadImg() {
            return listHeadImg;
        }

        /**
         * Stores the caller's list reference as it is, so later changes the caller makes to that
         * list are seen here; passing null clears the field.
         */
        public void setListHeadImg(List<String> listHeadImg) {
            this.listHeadImg = listHeadImg;
        }

        public long getOverTime() {
            return overTime;
        }

        public void setOverTime(long overTime) {
            this.overTime = overTime;
        }

        public String getSeoModel() {
            return seoModel;
        }

        public void setSeoModel(String seoModel) {
            this.seoModel = seoModel;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public String getCategoryAttrs() {
            return categoryAttrs;
        }

        public void setCategoryAttrs(String categoryAttrs) {
            this.categoryAttrs = categoryAttrs;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Returns 0 both for an explicit zero and for a stock that was never set, so this value
         * alone cannot tell the two apart.
         */
        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCouponDiscountAmount() {
            return couponDiscountAmount;
        }

        public void setCouponDiscountAmount(String couponDiscountAmount) {
            this.couponDiscountAmount = couponDiscountAmount;
        }

        public int getIsEquity() {
            return isEquity;
        }

        public void setIsEquity(int isEquity) {
            this.isEquity = isEquity;
        }

        public int getLowestBuy() {
            return lowestBuy;
        }

        public void setLowestBuy(int lowestBuy) {
            this.lowestBuy = lowestBuy;
        }

        public int getIsMember() {
            return isMember;
        }

        public void setIsMember(int isMember) {
            this.isMember = isMember;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getYouluGoodsId() {
            return youluGoodsId;
        }

        public void setYouluGoodsId(String youluGoodsId) {
            this.youluGoodsId = youluGoodsId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public int getIsOverseas() {
            return isOverseas;
        }

        public void setIsOverseas(int isOverseas) {
            this.isOverseas = isOverseas;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getYouluTypeId() {
            return youluTypeId;
        }

        public void setYouluTypeId(String youluTypeId) {
            this.youluTypeId = youluTypeId;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        public String getGoodsDetailImage() {
            return goodsDetailImage;
        }

        public void setGoodsDetailImage(String goodsDetailImage) {
            this.goodsDetailImage = goodsDetailImage;
        }

        public String getGoodsMainImage() {
            return goodsMainImage;
        }

        public void setGoodsMainImage(String goodsMainImage) {
            this.goodsMainImage = goodsMainImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPcDesc() {
            return goodsPcDesc;
        }

        public void setGoodsPcDesc(String goodsPcDesc) {
            this.goodsPcDesc = goodsPcDesc;
        }

        /**
         * This is one of several independent price strings here: price, salePrice, costPrice,
         * marketPrice, platformPrice, skuPrice, skuVipPrice, jdPrice and deductionPrice. Each is
         * set on its own, and no method picks one or derives one from another.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getDeductionPrice() {
            return deductionPrice;
        }

        public void setDeductionPrice(String deductionPrice) {
            this.deductionPrice = deductionPrice;
        }

        public String getJdPrice() {
            return jdPrice;
        }

        public void setJdPrice(String jdPrice) {
            this.jdPrice = jdPrice;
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

        /**
         * Accepts any text, including null, an empty string or a non-numeric value; nothing is
         * checked until some caller parses it.
         */
        public void setPlatformPrice(String platformPrice) {
            this.platformPrice = platformPrice;
        }
    }
}
