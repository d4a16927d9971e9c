/*
 * Holds a list of categories, each with an id, a name and an int type, reached through
 * getData().getCate(). The list and its wrapper both start null, so a caller checks both before
 * use.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /community/cate. data is null until set.
 */
public class DongCateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CateBean> cate;

        public List<CateBean> getCate() {
            return cate;
        }

        public void setCate(List<CateBean> cate) {
            this.cate = cate;
        }

        public static class CateBean {

            /**
             * String id, so compare ids with equals, not ==.
             */
            private String id;
            private String name;
            /**
             * Defaults to 0 when not set; the shown code gives no meaning to particular values.
             */
            private int type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
