/*
 * Holds a flat list of tab or category entries. The outer bean keeps a List of DataBean, and each
 * DataBean is a set of private fields with matching getters and setters. data starts null and is
 * returned by reference, so callers must check it before iterating, and edits to the returned list
 * change this bean.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/homePage/membershipLabelList, /app/openShop/category,
 * /app/thirdPartyItem/bigLabelList, /app/thirdPartyItem/shoppingType,
 * /app/thirdPartyItem/uitypeList. data is null until set.
 */
public class CateTabsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * parentId and category1Id are Strings like id. Nothing here links an entry to its parent
         * or checks that the parent exists.
         */
        private String parentId;
        private String imgPic;
        private String name;
        /**
         * uiType is a primitive int, so an entry without it reads 0.
         */
        private int uiType;
        private String category1Name;
        private String category1Id;
        /**
         * Defaults to false. isSelect() and setSelect() expose it as the JavaBeans property
         * select, and nothing keeps only one entry selected.
         */
        private boolean isSelect;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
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

        public int getUiType() {
            return uiType;
        }

        public void setUiType(int uiType) {
            this.uiType = uiType;
        }

        public String getCategory1Name() {
            return category1Name;
        }

        public void setCategory1Name(String category1Name) {
            this.category1Name = category1Name;
        }

        public String getCategory1Id() {
            return category1Id;
        }

        public void setCategory1Id(String category1Id) {
            this.category1Id = category1Id;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
