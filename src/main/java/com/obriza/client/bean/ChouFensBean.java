/*
 * Holds two lists under one DataBean, one of ListLableBean and one of ListCategoryBean. Both
 * nested types have the same shape: a name String, an id String and a selection flag. Neither list
 * is created here, so each stays null until its setter runs, and each getter returns the stored
 * list itself.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/homePage/homelabel. data is null until set.
 */
public class ChouFensBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListLableBean> listLable;
        private List<ListCategoryBean> listCategory;

        public List<ListLableBean> getListLable() {
            return listLable;
        }

        /**
         * Stores the passed list by reference, so later changes to it appear through
         * getListLable().
         */
        public void setListLable(List<ListLableBean> listLable) {
            this.listLable = listLable;
        }

        public List<ListCategoryBean> getListCategory() {
            return listCategory;
        }

        public void setListCategory(List<ListCategoryBean> listCategory) {
            this.listCategory = listCategory;
        }

        public static class ListCategoryBean {

            private String categoryName;
            /**
             * Defaults to false and is separate from the flags in the other list. Nothing here
             * limits how many entries are selected at once.
             */
            private boolean isSelect;
            private String id;

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        public static class ListLableBean {

            /**
             * getLableName and setLableName match this field's spelling exactly.
             */
            private String lableName;
            private boolean isSelect;
            private String id;

            public String getLableName() {
                return lableName;
            }

            public void setLableName(String lableName) {
                this.lableName = lableName;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
