/*
 * Holds a list of goods records in two levels. The outer bean keeps one DataBean, and that
 * DataBean keeps the records list. Each RecordsBean is a flat set of private fields with one
 * getter and one setter per field. Nothing is computed: every accessor stores or returns its field
 * as it is. A caller reads response.getData().getRecords() and must check each step for null,
 * since data and records both start null.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/goodspool/data/window, /app/jdvop/sku/list, /app/thirdPartyItem/itemList,
 * /app/thirdPartyItem/search. data is null until set.
 */
public class CateGoodBean extends BaseBean {

    /**
     * Starts null. getData() hands back this same reference with no copy, so a caller that edits
     * the returned DataBean edits this response.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A wrapper whose only content is the records list. Nothing here creates a list, so an
     * instance can exist with records still null.
     */
    public static class DataBean {

        /**
         * No default list is built, so getRecords() returns null until setRecords runs. Check for
         * null before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Stores the caller's list itself, so later adds or removes on that list show up through
         * getRecords().
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One goods entry. No accessor validates, trims or converts; null Strings and any int are
         * kept exactly as given.
         */
        public static class RecordsBean {

            private String id;
            private String supplierId;
            private String adminGoodsId;
            private String adminUserId;
            private String adminType;
            /**
             * stock, clickCount, lowestBuy and the is-prefixed fields are primitive int, so a
             * value never set reads as 0 and cannot be told apart from a real 0.
             */
            private int stock;
            private String ptname;
            private String imgPic;
            private int clickCount;
            /**
             * isFreeShipping is an int rather than a boolean, so a check must compare the number;
             * an unset field reads 0.
             */
            private int isFreeShipping;
            private String name;
            /**
             * skuPrice, platformPrice, skuVipPrice, diamondsRate, diamondRebateRatio,
             * discountPrice and discountAmount are Strings. Arithmetic or comparison needs a parse
             * first, for example new BigDecimal("12.50"), and a null or non-numeric value throws
             * at that parse.
             */
            private String skuPrice;
            private String platformPrice;
            private int lowestBuy;
            private int isVip;
            private String skuVipPrice;
            private int isDiamonds;
            private String userShopGoodsId;
            private int isUserVip;
            private String diamondsRate;
            private String diamondRebateRatio;
            private String discountPrice;
            private int isCoupon;
            /**
             * The only boolean in the record, so it defaults to false. Its accessors are
             * isSelect() and setSelect(), which by JavaBeans naming form a property called select,
             * not isSelect.
             */
            private boolean isSelect;
            private String discountAmount;
            private String tag;
            private String memo;
            /**
             * salesVolume is a String, although stock and clickCount are int. Sorting on it needs
             * parsing, because as text "9" sorts after "10".
             */
            private String salesVolume;
            private String sku;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(String supplierId) {
                this.supplierId = supplierId;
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

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public String getPtname() {
                return ptname;
            }

            public void setPtname(String ptname) {
                this.ptname = ptname;
            }

            public String getImgPic() {
                return imgPic;
            }

            public void setImgPic(String imgPic) {
                this.imgPic = imgPic;
            }

            public int getClickCount() {
                return clickCount;
            }

            public void setClickCount(int clickCount) {
                this.clickCount = clickCount;
            }

            public int getIsFreeShipping() {
                return isFreeShipping;
            }

            public void setIsFreeShipping(int isFreeShipping) {
                this.isFreeShipping = isFreeShipping;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public int getLowestBuy() {
                return lowestBuy;
            }

            public void setLowestBuy(int lowestBuy) {
                this.lowestBuy = lowestBuy;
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

            public String getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public int getIsCoupon() {
                return isCoupon;
            }

            public void setIsCoupon(int isCoupon) {
                this.isCoupon = isCoupon;
            }

            /**
             * Returns the field directly. The getter name uses is instead of get because the type
             * is boolean.
             */
            public boolean isSelect() {
                return isSelect;
            }

            /**
             * The name pairs with isSelect(), so both accessors refer to the one property select.
             */
            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            public String getDiscountAmount() {
                return discountAmount;
            }

            public void setDiscountAmount(String discountAmount) {
                this.discountAmount = discountAmount;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getSalesVolume() {
                return salesVolume;
            }

            public void setSalesVolume(String salesVolume) {
                this.salesVolume = salesVolume;
            }

            /**
             * sku is a separate String beside id and userShopGoodsId. Nothing here ties these
             * values together or checks them.
             */
            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }
        }
    }
}
