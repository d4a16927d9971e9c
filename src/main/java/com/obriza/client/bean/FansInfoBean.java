/*
 * Models a Gson-mapped reply nested five levels deep: data, then the block under the JSON key
 * "new", then a list of entries with sku name, sub name, creation time and an order whose user has
 * avatar and nickname. Gson fills fields by name, so each field name, underscores included, must
 * match its JSON key exactly. A caller reading a nickname must null-check data, newX, list, each
 * entry, its order and its user in turn.
 */
package com.obriza.client.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of /efun/history. data is null until set.
 */
public class FansInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The JSON key is "new", a Java keyword that cannot name a field, so the field is newX and
         * this annotation tells Gson which key to read; removing it would leave newX null.
         */
        @SerializedName("new")
        private NewBean newX;

        public NewBean getNewX() {
            return newX;
        }

        public void setNewX(NewBean newX) {
            this.newX = newX;
        }

        public static class NewBean {

            /**
             * Null rather than empty when absent; the getter returns this same List.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                /**
                 * May be null even when the entry exists; check it before calling getUser.
                 */
                private OrderBean order;
                private String sku_name;
                private String sku_sub_name;
                /**
                 * Raw String; no date parsing happens here.
                 */
                private String created_at;

                public OrderBean getOrder() {
                    return order;
                }

                public void setOrder(OrderBean order) {
                    this.order = order;
                }

                public String getSku_name() {
                    return sku_name;
                }

                public void setSku_name(String sku_name) {
                    this.sku_name = sku_name;
                }

                public String getSku_sub_name() {
                    return sku_sub_name;
                }

                public void setSku_sub_name(String sku_sub_name) {
                    this.sku_sub_name = sku_sub_name;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public static class OrderBean {

                    private UserBean user;

                    public UserBean getUser() {
                        return user;
                    }

                    public void setUser(UserBean user) {
                        this.user = user;
                    }

                    public static class UserBean {

                        private String avatar_fm;
                        private String nickname_fm;

                        public String getAvatar_fm() {
                            return avatar_fm;
                        }

                        public void setAvatar_fm(String avatar_fm) {
                            this.avatar_fm = avatar_fm;
                        }

                        public String getNickname_fm() {
                            return nickname_fm;
                        }

                        public void setNickname_fm(String nickname_fm) {
                            this.nickname_fm = nickname_fm;
                        }
                    }
                }
            }
        }
    }
}
