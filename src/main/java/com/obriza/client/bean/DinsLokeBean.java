/*
 * Unlike the other holders here, data is the list itself, with no wrapper object. Each DataBean
 * pairs a context text with a time text, and the list keeps whatever order it was set in.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /api/logistics/queryTrackDetail. data is null until set.
 */
public class DinsLokeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String context;
        private String time;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
