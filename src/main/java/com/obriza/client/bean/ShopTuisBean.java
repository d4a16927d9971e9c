/*
 * Holds a List of entries directly under data, each with only a picture string and a name string.
 * Nothing is checked or converted.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/shopInfo/recommendShop. data is null until set.
 */
public class ShopTuisBean extends BaseBean {

    /**
     * The getter returns the stored List, or null, with no wrapping DataBean in between.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String goodsPic;
        private String goodsName;

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
