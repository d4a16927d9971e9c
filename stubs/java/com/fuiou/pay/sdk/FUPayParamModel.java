// Stand-in for the Fuiou pay SDK, which no registry serves: the order parameters of a payment.
package com.fuiou.pay.sdk;

/**
 * 支付参数
 */
public class FUPayParamModel {

    /** 订单号 */
    public String orderId;
    /** 商品名称 */
    public String goodsName;
    /** 商品详情 */
    public String goodsDetail;
    /** 订单金额（分） */
    public long orderAmt;
    /** 订单日期 */
    public String orderDate;
    /** 订单开始时间 */
    public String orderTmStart;
    /** 订单结束时间 */
    public String orderTmEnd;
    /** 订单令牌 */
    public String order_token;
    /** 后台通知地址 */
    public String backNotifyUrl;
    /** 商户号 */
    public String mchntCd;
    /** 支付完成后回到本应用的 scheme */
    public String appScheme;
    /** 小程序版本类型 */
    public String miniprogramType;
}
