/*
 * Groups two lists of GoodCarsBean.DataBean items under one data object, so both lists share that
 * item type and all its fields; each list is stored and returned by reference and stays null until
 * its setter runs.
 */
package com.obriza.client.bean;

import java.util.List;

public class GoodCarcBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<GoodCarsBean.DataBean> vopData;
        private List<GoodCarsBean.DataBean> equityData;

        public List<GoodCarsBean.DataBean> getVopData() {
            return vopData;
        }

        public void setVopData(List<GoodCarsBean.DataBean> vopData) {
            this.vopData = vopData;
        }

        public List<GoodCarsBean.DataBean> getEquityData() {
            return equityData;
        }

        public void setEquityData(List<GoodCarsBean.DataBean> equityData) {
            this.equityData = equityData;
        }
    }
}
