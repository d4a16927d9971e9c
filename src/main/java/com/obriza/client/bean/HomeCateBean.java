/*
 * Carries a list of DataBean entries, each holding only a logo string and a name string; both stay
 * null until set, and getData returns the stored list itself rather than a copy.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/homePage/getChannel. data is null until set.
 */
public class HomeCateBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String channelLogo;
        private String channelName;

        public String getChannelLogo() {
            return channelLogo;
        }

        public void setChannelLogo(String channelLogo) {
            this.channelLogo = channelLogo;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }
    }
}
