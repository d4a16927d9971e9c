/*
 * Holds the area tree from /app/mqPay/getAreaList: a list of DataBean areas, each with a name, a
 * code and a list of ChildrenBean sub-areas that have only a name and a code. The tree is
 * therefore two levels deep. data and every children list stay null until set, so a walk over the
 * tree needs a null check at both levels.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/mqPay/getAreaList. data is null until set.
 */
public class YuesCityBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String areaName;
        private String areaCode;
        private List<ChildrenBean> children;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Leaf level: it has no children list, so the nesting ends here.
         */
        public static class ChildrenBean {

            private String areaName;
            private String areaCode;

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }
        }
    }
}
