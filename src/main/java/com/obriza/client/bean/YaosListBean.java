/*
 * Holds a list of users as a bare List of DataBean on the outer bean, with no wrapper object; each
 * entry carries only a head-image string.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/consumptionRebate/getRebateUserList. data is null until set.
 */
public class YaosListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String headImg;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }
}
