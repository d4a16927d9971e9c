/*
 * Maps the classification reply into a three-level tree. The reply's data wraps a second data list
 * of top-level DataBean entries, each with GoodsCategorysListsBeanX children, which in turn hold
 * GoodsCategorysListsBean leaves. The top two levels carry parentId, id, imgPic, name, cartId,
 * uiType and isSelect, while the leaves keep only name, isSelect and cartId. The classes have no
 * logic: getters return stored references and setters replace them.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/thirdPartyItem/classificationList. data is null until set.
 */
public class CateFensBean extends BaseBean {

    /**
     * The outer data is an object, not a list; the list sits one level deeper, so the top level is
     * reached through getData().getData().
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * null until set, so a walk from the reply checks this before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String parentId;
            private String id;
            private String imgPic;
            private String name;
            /**
             * Child entries; null when the reply has none, so code walking down the tree checks
             * each level.
             */
            private List<GoodsCategorysListsBeanX> goodsCategorysLists;
            /**
             * Not tied to parents or children. Setting one entry changes no other, so any
             * single-choice rule has to be kept by the caller.
             */
            private boolean isSelect;
            private String cartId;
            /**
             * An int that reads 0 when the reply omits it.
             */
            private int uiType;

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public List<GoodsCategorysListsBeanX> getGoodsCategorysLists() {
                return goodsCategorysLists;
            }

            public void setGoodsCategorysLists(List<GoodsCategorysListsBeanX> goodsCategorysLists) {
                this.goodsCategorysLists = goodsCategorysLists;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            public String getCartId() {
                return cartId;
            }

            public void setCartId(String cartId) {
                this.cartId = cartId;
            }

            public int getUiType() {
                return uiType;
            }

            public void setUiType(int uiType) {
                this.uiType = uiType;
            }

            /**
             * The middle level has the same fields as DataBean, and its own goodsCategorysLists
             * holds the leaves.
             */
            public static class GoodsCategorysListsBeanX {

                private boolean isSelect;
                private String parentId;
                private String id;
                private String imgPic;
                private String name;
                private String cartId;
                private int uiType;
                /**
                 * The leaf entries; null when absent.
                 */
                private List<GoodsCategorysListsBean> goodsCategorysLists;

                public boolean isSelect() {
                    return isSelect;
                }

                public void setSelect(boolean isSelect) {
                    this.isSelect = isSelect;
                }

                public String getParentId() {
                    return parentId;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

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

                public String getCartId() {
                    return cartId;
                }

                public void setCartId(String cartId) {
                    this.cartId = cartId;
                }

                public int getUiType() {
                    return uiType;
                }

                public void setUiType(int uiType) {
                    this.uiType = uiType;
                }

                public List<GoodsCategorysListsBean> getGoodsCategorysLists() {
                    return goodsCategorysLists;
                }

                public void setGoodsCategorysLists(List<GoodsCategorysListsBean> goodsCategorysLists) {
                    this.goodsCategorysLists = goodsCategorysLists;
                }

                /**
                 * The leaf level has no id, parentId, imgPic or uiType field; only name, isSelect
                 * and cartId are kept.
                 */
                public static class GoodsCategorysListsBean {

                    private String name;
                    private boolean isSelect;
                    private String cartId;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public boolean isSelect() {
                        return isSelect;
                    }

                    public void setSelect(boolean isSelect) {
                        this.isSelect = isSelect;
                    }

                    public String getCartId() {
                        return cartId;
                    }

                    public void setCartId(String cartId) {
                        this.cartId = cartId;
                    }
                }
            }
        }
    }
}
