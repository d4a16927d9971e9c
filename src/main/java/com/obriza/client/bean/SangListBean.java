/*
 * Holds one page of records in the same three-level shape as the other paged beans: outer bean,
 * then DataBean, then PageBean, then a list of RecordsBean. Its records describe coupons together
 * with their shop (logo, name, id) and level (number, image). Amounts, counts and times are kept
 * as Strings; type, status and flag values are kept as ints. Accessors store and return references
 * with no copying or checks, so callers walk getData().getPage().getRecords() and test each level
 * for null.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/userOrder/findUserSetCouponsList, /app/userOrder/findUserShopCouponsList. data
 * is null until set.
 */
public class SangListBean extends BaseBean {

    /**
     * Reading getData().getPage() on a fresh bean throws NullPointerException, so check this level
     * before descending.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The page reference is the DataBean's only state.
         */
        private PageBean page;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public static class PageBean {

            /**
             * The getter hands back the stored list itself. Sorting or filtering it in place
             * changes this bean's contents for every other holder of the same reference.
             */
            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            /**
             * One record, carrying shop fields and coupon-set fields side by side. Nothing here
             * ties them together, so a record may have some filled and others null.
             */
            public static class RecordsBean {

                /**
                 * type, levelNumber, isDiamonds, couponsStatus and isWin are ints and read 0 until
                 * set, so an unset record cannot be told apart from one explicitly set to 0.
                 */
                private int type;
                /**
                 * shopLogo, levelImg and setCouponsImg are plain Strings; nothing here checks
                 * their form.
                 */
                private String shopLogo;
                private String shopName;
                private int levelNumber;
                private String levelImg;
                private int isDiamonds;
                /**
                 * Fields that start with set, such as setCouponsName, setCouponsImg and
                 * setDenomination, get accessors named getSetCouponsName and setSetCouponsName. A
                 * mapper that derives property names from accessors sees setCouponsName, matching
                 * the field, so renaming the field without its accessors breaks that match.
                 */
                private String setCouponsName;
                private String createTime;
                /**
                 * payAmount, winAmount, discountAmount and diamondsAmount are Strings, so parse
                 * them before arithmetic. For example, new BigDecimal("9.90").add(new
                 * BigDecimal("0.10")) gives 10.00, whereas adding the Strings concatenates them to
                 * "9.900.10".
                 */
                private String payAmount;
                private int couponsStatus;
                private String endTime;
                /**
                 * Times stay Strings, so String.compareTo orders them by characters: "2" sorts
                 * after "10". That matches time order only when every value has the same
                 * fixed-width format.
                 */
                private String startTime;
                private int isWin;
                private String winAmount;
                private String discountAmount;
                private String diamondsAmount;
                private String setCouponsImg;
                /**
                 * buyCount is a String, so numeric use needs parsing. Integer.parseInt("3") gives
                 * 3, but it throws NumberFormatException for null or an empty value.
                 */
                private String buyCount;
                private String setDenomination;
                /**
                 * id, shopCouponsId and shopId are separate Strings with no link enforced here;
                 * compare them with equals, not ==.
                 */
                private String id;
                private String shopCouponsId;
                private String shopId;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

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

                public int getLevelNumber() {
                    return levelNumber;
                }

                public void setLevelNumber(int levelNumber) {
                    this.levelNumber = levelNumber;
                }

                public String getLevelImg() {
                    return levelImg;
                }

                public void setLevelImg(String levelImg) {
                    this.levelImg = levelImg;
                }

                public int getIsDiamonds() {
                    return isDiamonds;
                }

                public void setIsDiamonds(int isDiamonds) {
                    this.isDiamonds = isDiamonds;
                }

                public String getSetCouponsName() {
                    return setCouponsName;
                }

                public void setSetCouponsName(String setCouponsName) {
                    this.setCouponsName = setCouponsName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getPayAmount() {
                    return payAmount;
                }

                public void setPayAmount(String payAmount) {
                    this.payAmount = payAmount;
                }

                public int getCouponsStatus() {
                    return couponsStatus;
                }

                public void setCouponsStatus(int couponsStatus) {
                    this.couponsStatus = couponsStatus;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public int getIsWin() {
                    return isWin;
                }

                public void setIsWin(int isWin) {
                    this.isWin = isWin;
                }

                public String getWinAmount() {
                    return winAmount;
                }

                public void setWinAmount(String winAmount) {
                    this.winAmount = winAmount;
                }

                public String getDiscountAmount() {
                    return discountAmount;
                }

                public void setDiscountAmount(String discountAmount) {
                    this.discountAmount = discountAmount;
                }

                public String getDiamondsAmount() {
                    return diamondsAmount;
                }

                public void setDiamondsAmount(String diamondsAmount) {
                    this.diamondsAmount = diamondsAmount;
                }

                public String getSetCouponsImg() {
                    return setCouponsImg;
                }

                public void setSetCouponsImg(String setCouponsImg) {
                    this.setCouponsImg = setCouponsImg;
                }

                public String getBuyCount() {
                    return buyCount;
                }

                public void setBuyCount(String buyCount) {
                    this.buyCount = buyCount;
                }

                public String getSetDenomination() {
                    return setDenomination;
                }

                public void setSetDenomination(String setDenomination) {
                    this.setDenomination = setDenomination;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getShopCouponsId() {
                    return shopCouponsId;
                }

                public void setShopCouponsId(String shopCouponsId) {
                    this.shopCouponsId = shopCouponsId;
                }

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }
            }
        }
    }
}
