/*
 * Wraps one address record in two nesting levels: the response holds a DataBean, whose list field
 * holds a single ListBean of six string fields. Values are only stored and returned, with no
 * checks.
 */
package com.obriza.client.bean;

/**
 * Response of /user/getAddressList. data is null until set.
 */
public class ShopAddrBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Holds a single ListBean rather than a collection, so getList() yields one record, or
         * null when none was set.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Every field is a String, zip and phone included, so leading zeros and formatting are
             * kept exactly as given. Each field is null until set.
             */
            private String id;
            private String user_name;
            private String phone;
            private String province_city;
            private String address;
            private String zip;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * The underscore in these accessor names makes the JavaBeans property name user_name,
             * matching the field. Renaming either the field or the accessors changes the property
             * name.
             */
            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getProvince_city() {
                return province_city;
            }

            public void setProvince_city(String province_city) {
                this.province_city = province_city;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getZip() {
                return zip;
            }

            public void setZip(String zip) {
                this.zip = zip;
            }
        }
    }
}
