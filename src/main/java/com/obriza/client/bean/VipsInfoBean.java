/*
 * Holds two separate lists, task and vip, under the data object, and each vip entry nests its own
 * privi list. Callers go getData().getTask() or getData().getVip(), and for privileges an entry's
 * getPrivi(), null-checking each level. Every nested class here is distinct from same-named
 * classes in other beans, such as SignInfoBean's TaskBean.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /vip/list. data is null until set.
 */
public class VipsInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<TaskBean> task;
        private List<VipBean> vip;

        public List<TaskBean> getTask() {
            return task;
        }

        public void setTask(List<TaskBean> task) {
            this.task = task;
        }

        public List<VipBean> getVip() {
            return vip;
        }

        public void setVip(List<VipBean> vip) {
            this.vip = vip;
        }

        /**
         * Shares most fields with SignInfoBean's TaskBean but has a String type and no
         * prize_value; the two types are not interchangeable.
         */
        public static class TaskBean {

            /**
             * String here, while type in the TaskNum beans is int, so code that matches task types
             * across responses must convert.
             */
            private String type;
            private String icon;
            private String name;
            private String desc;
            /**
             * int flag that reads 0 on a new instance; no constants for its values are defined
             * here.
             */
            private int has_done;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getHas_done() {
                return has_done;
            }

            public void setHas_done(int has_done) {
                this.has_done = has_done;
            }
        }

        /**
         * One vip entry; score and next_score are ints, so a caller can take the gap directly, for
         * example score 120 against next_score 200 leaves 80, and nothing here checks that
         * next_score exceeds score.
         */
        public static class VipBean {

            private List<PriviBean> privi;
            private String title;
            /**
             * int, not boolean; nothing here ensures only one entry in the list has it set.
             */
            private int is_current;
            private String id;
            private String image;
            private int score;
            private int next_score;
            private String info;

            public List<PriviBean> getPrivi() {
                return privi;
            }

            public void setPrivi(List<PriviBean> privi) {
                this.privi = privi;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getIs_current() {
                return is_current;
            }

            public void setIs_current(int is_current) {
                this.is_current = is_current;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getNext_score() {
                return next_score;
            }

            public void setNext_score(int next_score) {
                this.next_score = next_score;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public static class PriviBean {

                private String title;
                /**
                 * Kept as a string; nothing here parses it.
                 */
                private String value_fm;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getValue_fm() {
                    return value_fm;
                }

                public void setValue_fm(String value_fm) {
                    this.value_fm = value_fm;
                }
            }
        }
    }
}
