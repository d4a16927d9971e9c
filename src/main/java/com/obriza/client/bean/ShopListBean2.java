/*
 * Holds a list of entries that pair item display fields with timing state: each entry has two
 * booleans, two int differences and two int markers. As with the other list beans, the DataBean
 * only wraps the List, and each ListBean only stores what its setters receive. No link between the
 * flags and the differences is enforced.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /shop/auctionGoodsList. data is null until set.
 */
public class ShopListBean2 extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String id;
            private String good_image;
            private String small_title;
            private String status_text;
            /**
             * The booleans default to false, so an entry with neither flag set reads as not ended
             * and not started.
             */
            private boolean is_end;
            private boolean is_start;
            /**
             * end_diff and start_diff are ints, so each holds values from -2147483648 to
             * 2147483647. Each reads 0 when unset.
             */
            private int end_diff;
            private int start_diff;
            private int is_new;
            private int is_hot;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGood_image() {
                return good_image;
            }

            public void setGood_image(String good_image) {
                this.good_image = good_image;
            }

            public String getSmall_title() {
                return small_title;
            }

            public void setSmall_title(String small_title) {
                this.small_title = small_title;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            /**
             * The JavaBeans rule for boolean getters turns isIs_end into the property is_end,
             * which matches the field name. A getter named isEnd would instead expose a property
             * named end.
             */
            public boolean isIs_end() {
                return is_end;
            }

            public void setIs_end(boolean is_end) {
                this.is_end = is_end;
            }

            /**
             * isIs_start likewise maps to the property is_start.
             */
            public boolean isIs_start() {
                return is_start;
            }

            public void setIs_start(boolean is_start) {
                this.is_start = is_start;
            }

            public int getEnd_diff() {
                return end_diff;
            }

            public void setEnd_diff(int end_diff) {
                this.end_diff = end_diff;
            }

            public int getStart_diff() {
                return start_diff;
            }

            public void setStart_diff(int start_diff) {
                this.start_diff = start_diff;
            }

            public int getIs_new() {
                return is_new;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }

            public int getIs_hot() {
                return is_hot;
            }

            public void setIs_hot(int is_hot) {
                this.is_hot = is_hot;
            }
        }
    }
}
