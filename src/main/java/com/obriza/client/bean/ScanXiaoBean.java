/*
 * Holds a single DataBean that combines shop details, several amounts kept as Strings, a good's
 * id, type, name and goodXian text, an addrId and three boolean flags. Accessors store and return
 * values unchecked. The booleans read false and every String reads null until set, so callers
 * null-check getData() and each String before use.
 */
package com.obriza.client.bean;

/**
 * Response of /app/personCenter/getUserUseAmount. data is null until set.
 */
public class ScanXiaoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Every amount here is a String, so arithmetic needs parsing. A null from an unset field
         * makes new BigDecimal throw NullPointerException, and a non-numeric value makes it throw
         * NumberFormatException.
         */
        private String cashAmount;
        private String shopCouponAmount;
        private String shopName;
        private String discountAmount;
        private String shopId;
        private String xiaoCoin;
        private String xiaoReal;
        private String goodId;
        private String goodType;
        private String goodName;
        /**
         * goodXian is a String, distinct from the boolean isGoodXian below. Because the two share
         * the accessor stem GoodXian, setGoodXian is overloaded and the argument type picks the
         * field: setGoodXian(true) sets the boolean, while setGoodXian("x") sets the String.
         */
        private String goodXian;
        private String addrId;
        /**
         * The boolean fields carry an is prefix, but their accessors drop it (isGoodZhes(),
         * setGoodZhes). By JavaBeans rules the property is therefore goodZhes while the field is
         * isGoodZhes, so a mapper that reads fields sees one name and a mapper that reads
         * accessors sees the other.
         */
        private boolean isGoodZhes;
        private boolean isGoodZuan;
        private boolean isGoodXian;

        public String getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(String cashAmount) {
            this.cashAmount = cashAmount;
        }

        public String getShopCouponAmount() {
            return shopCouponAmount;
        }

        public void setShopCouponAmount(String shopCouponAmount) {
            this.shopCouponAmount = shopCouponAmount;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getXiaoCoin() {
            return xiaoCoin;
        }

        public void setXiaoCoin(String xiaoCoin) {
            this.xiaoCoin = xiaoCoin;
        }

        public String getXiaoReal() {
            return xiaoReal;
        }

        public void setXiaoReal(String xiaoReal) {
            this.xiaoReal = xiaoReal;
        }

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public String getGoodType() {
            return goodType;
        }

        public void setGoodType(String goodType) {
            this.goodType = goodType;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getGoodXian() {
            return goodXian;
        }

        public void setGoodXian(String goodXian) {
            this.goodXian = goodXian;
        }

        public String getAddrId() {
            return addrId;
        }

        public void setAddrId(String addrId) {
            this.addrId = addrId;
        }

        public boolean isGoodZhes() {
            return isGoodZhes;
        }

        public void setGoodZhes(boolean isGoodZhes) {
            this.isGoodZhes = isGoodZhes;
        }

        public boolean isGoodZuan() {
            return isGoodZuan;
        }

        public void setGoodZuan(boolean isGoodZuan) {
            this.isGoodZuan = isGoodZuan;
        }

        public boolean isGoodXian() {
            return isGoodXian;
        }

        public void setGoodXian(boolean isGoodXian) {
            this.isGoodXian = isGoodXian;
        }
    }
}
