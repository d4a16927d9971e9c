/*
 * Holds a list of entries, each with a name, an id and a selection flag that can be changed in
 * place.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response wrapper whose nested types are used by the adapters. data is null until set.
 */
public class GoodFensBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * The field is named isSelect, but the accessors isSelect()/setSelect name the bean
         * property "select". Tools that bind by field name and tools that bind by property name
         * therefore see different keys. It starts false.
         */
        private boolean isSelect;
        private String id;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
