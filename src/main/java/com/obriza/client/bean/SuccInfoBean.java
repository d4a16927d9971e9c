/*
 * Holds one achieve list under the data object; each entry pairs display text and two icon strings
 * with a nested HasBean of progress numbers. Reading progress takes getData().getAchieve(), then
 * an item's getHas(), and any of these may be null.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /achieve/list. data is null until set.
 */
public class SuccInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<AchieveBean> achieve;

        public List<AchieveBean> getAchieve() {
            return achieve;
        }

        public void setAchieve(List<AchieveBean> achieve) {
            this.achieve = achieve;
        }

        /**
         * One entry; lenth sits on the entry itself while HasBean has its own length, and nothing
         * here relates the two.
         */
        public static class AchieveBean {

            private String title;
            private String info;
            private HasBean has;
            /**
             * Both dark_icon and light_icon are kept; this class does not pick between them, so
             * the caller does.
             */
            private String dark_icon;
            private int lenth;
            private String light_icon;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public HasBean getHas() {
                return has;
            }

            public void setHas(HasBean has) {
                this.has = has;
            }

            public String getDark_icon() {
                return dark_icon;
            }

            public void setDark_icon(String dark_icon) {
                this.dark_icon = dark_icon;
            }

            public int getLenth() {
                return lenth;
            }

            public void setLenth(int lenth) {
                this.lenth = lenth;
            }

            public String getLight_icon() {
                return light_icon;
            }

            public void setLight_icon(String light_icon) {
                this.light_icon = light_icon;
            }

            /**
             * Nested under the entry's has field and holding an int also named has, so reading
             * that value takes getHas().getHas().
             */
            public static class HasBean {

                /**
                 * int, not boolean; it reads 0 until set, and no constants for its values are
                 * defined here.
                 */
                private int is_reach;
                private int length;
                private int has;

                public int getIs_reach() {
                    return is_reach;
                }

                public void setIs_reach(int is_reach) {
                    this.is_reach = is_reach;
                }

                public int getLength() {
                    return length;
                }

                public void setLength(int length) {
                    this.length = length;
                }

                public int getHas() {
                    return has;
                }

                public void setHas(int has) {
                    this.has = has;
                }
            }
        }
    }
}
