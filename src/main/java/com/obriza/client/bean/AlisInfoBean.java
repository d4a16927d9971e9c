package com.obriza.client.bean;

/**
 * Response of /app/appLogin/getAgree, /app/appPay/getPayStatus, /app/byn/getBynH5,
 * /app/goodspool/data/showimg, /app/openShop/userGoods/getQrCodeImg/{goodId2},
 * /app/personCenter/getUserDiscountAmount, /app/personCenter/rebateTotalMoney,
 * /app/thirdLogin/getAliSign. data is null until set.
 */
public class AlisInfoBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
