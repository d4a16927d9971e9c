package com.obriza.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of /address/list. data is null until set. It and its nested types are Serializable (no
 * serialVersionUID), so they can travel through an Intent or Bundle.
 */
public class CityListBean extends BaseBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One city of the picker. id holds the index letter; it is "" for the entries built in code.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String city;

        /**
         * id is the index letter of the list ("" when built in code), city the shown name.
         */
        public DataBean(String id, String city) {
            this.id = id;
            this.city = city;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
