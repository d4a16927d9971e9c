/*
 * Maps the address-list reply into plain objects. The reply's data holds a records list, and each
 * RecordsBean carries one address with its contact, region names, region ids and flags. The
 * classes only store what they are given: getters return the stored references and setters replace
 * them, with no checks or copies. Every class here implements Serializable, so a record can be put
 * into an Intent or Bundle whole.
 */
package com.obriza.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of /app/personCenter/userAddress. data is null until set. It and its nested types are
 * Serializable (no serialVersionUID), so they can travel through an Intent or Bundle.
 */
public class AddrListBean extends BaseBean implements Serializable {

    /**
     * null when the reply carries no data, so callers check it before reading the records.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * May be null or empty. The list is returned as held, so changes made through the getter
         * affect this object.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Passed through an Intent or Bundle, so it and every type it holds are Serializable.
         */
        public static class RecordsBean implements Serializable {

            /**
             * name and phone are the contact details stored with this address.
             */
            private String name;
            private String phone;
            /**
             * The region names are kept alongside the region ids further down; they are separate
             * fields, and nothing here keeps the two in step.
             */
            private String provinceName;
            private String cityName;
            private String areaName;
            /**
             * The detail line, stored apart from the region names.
             */
            private String address;
            /**
             * Kept as an int rather than a boolean; it reads 0 when the reply omits it.
             */
            private int isDefault;
            /**
             * The ids are strings, kept exactly as the server sends them.
             */
            private String id;
            private String provinceId;
            private String cityId;
            private String areaId;
            /**
             * Also an int flag, 0 when absent.
             */
            private int isJdVop;
            /**
             * province, city, county and town form a second set of region fields, separate from
             * provinceName, cityName and areaName. Both sets are stored independently.
             */
            private String province;
            private String city;
            private String county;
            private String town;
            /**
             * goodName and payAmount also live on the address record. payAmount is a String, so
             * any arithmetic on it needs parsing first.
             */
            private String goodName;
            private String payAmount;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public void setProvinceId(String provinceId) {
                this.provinceId = provinceId;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public int getIsJdVop() {
                return isJdVop;
            }

            public void setIsJdVop(int isJdVop) {
                this.isJdVop = isJdVop;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getTown() {
                return town;
            }

            public void setTown(String town) {
                this.town = town;
            }

            public String getGoodName() {
                return goodName;
            }

            public void setGoodName(String goodName) {
                this.goodName = goodName;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }
        }
    }
}
