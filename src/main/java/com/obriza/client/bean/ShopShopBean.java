/*
 * Describes one shop as a single DataBean holding text details, three string lists, a list of
 * label beans, two int markers and one boolean. The outer bean, DataBean and LabelsBean all
 * implement Serializable, so the whole shop can be passed on as one Serializable extra. No method
 * checks or converts anything, and each getter returns the stored value.
 */
package com.obriza.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of /app/shopInfo/info. data is null until set. It and its nested types are Serializable
 * (no serialVersionUID), so they can travel through an Intent or Bundle.
 */
public class ShopShopBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Passed through an Intent or Bundle, so it and every type it holds are Serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * shopPicturesList, shopPhonesList and licenseImgsList are plain List<String> fields.
         * Serialization works only if the list instances assigned are themselves serializable, and
         * the getters return those same instances, not copies.
         */
        private List<String> shopPicturesList;
        /**
         * labels holds LabelsBean entries, which must stay Serializable for DataBean to serialize.
         * LabelsBean implements Serializable itself.
         */
        private List<LabelsBean> labels;
        /**
         * latitude and longitude are Strings, so Double.parseDouble is needed before any numeric
         * use. It throws NullPointerException on null and NumberFormatException on non-numeric
         * text.
         */
        private String latitude;
        private String longitude;
        private String shopAddress;
        private List<String> shopPhonesList;
        private String id;
        private String shopName;
        private String shopLevel;
        /**
         * isDiamonds and isBusiness are ints, not booleans, and read 0 when unset. Their accessors
         * getIsDiamonds and getIsBusiness give the bean properties isDiamonds and isBusiness.
         */
        private int isDiamonds;
        /**
         * diamondsRate is text, so a value like "0.5" must be parsed before any arithmetic.
         */
        private String diamondsRate;
        private int isBusiness;
        private String businessTime;
        private String trafficAddress;
        /**
         * The boolean field isAttention gets the getter isIsAttention, which JavaBeans reads as
         * the property isAttention. Renaming the getter to isAttention() would change the property
         * name to attention.
         */
        private boolean isAttention;
        private List<String> licenseImgsList;

        public List<String> getShopPicturesList() {
            return shopPicturesList;
        }

        public void setShopPicturesList(List<String> shopPicturesList) {
            this.shopPicturesList = shopPicturesList;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public List<String> getShopPhonesList() {
            return shopPhonesList;
        }

        public void setShopPhonesList(List<String> shopPhonesList) {
            this.shopPhonesList = shopPhonesList;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopLevel() {
            return shopLevel;
        }

        public void setShopLevel(String shopLevel) {
            this.shopLevel = shopLevel;
        }

        public int getIsDiamonds() {
            return isDiamonds;
        }

        public void setIsDiamonds(int isDiamonds) {
            this.isDiamonds = isDiamonds;
        }

        public String getDiamondsRate() {
            return diamondsRate;
        }

        public void setDiamondsRate(String diamondsRate) {
            this.diamondsRate = diamondsRate;
        }

        public int getIsBusiness() {
            return isBusiness;
        }

        public void setIsBusiness(int isBusiness) {
            this.isBusiness = isBusiness;
        }

        public String getBusinessTime() {
            return businessTime;
        }

        public void setBusinessTime(String businessTime) {
            this.businessTime = businessTime;
        }

        public String getTrafficAddress() {
            return trafficAddress;
        }

        public void setTrafficAddress(String trafficAddress) {
            this.trafficAddress = trafficAddress;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public List<String> getLicenseImgsList() {
            return licenseImgsList;
        }

        public void setLicenseImgsList(List<String> licenseImgsList) {
            this.licenseImgsList = licenseImgsList;
        }

        /**
         * Holds only labelName and has the same shape as ShopShouBean's LabelListBean. The two
         * types are still separate, and one cannot be assigned to the other.
         */
        public static class LabelsBean implements Serializable {

            private String labelName;

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }
        }
    }
}
