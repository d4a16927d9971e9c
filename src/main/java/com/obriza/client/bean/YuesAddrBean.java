/*
 * Holds the area tree from /api/province/list, three levels deep: each top-level DataBean holds
 * ChildrenBeanX entries, and each of those holds ChildrenBean leaves, which have no children of
 * their own. Every level pairs a label string with a value string, so code that fills a cascading
 * picker reads data and then getChildren at each level. All fields are null until a setter runs.
 * The getters return the stored reference, so any change to a returned list shows up in the bean.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /api/province/list. data is null until set.
 */
public class YuesAddrBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Top level of the tree; children is null, not empty, when it was never set, so check it for
     * null before walking it.
     */
    public static class DataBean {

        private String label;
        private List<ChildrenBeanX> children;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public static class ChildrenBeanX {

            private String label;
            private List<ChildrenBean> children;
            private String value;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Deepest level: it has only label and value and no children list, so the tree stops
             * here.
             */
            public static class ChildrenBean {

                private String label;
                private String value;

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
