/*
 * Models a list of payment-code entries: a DataBean holds a list of ListBean rows, each with name,
 * mobile, alipay account, wechat qrcode, id and status as strings. Every value is stored as given
 * and returned unchanged. Any field added to these classes must also be Serializable, or writing
 * the object fails with NotSerializableException.
 */
package com.obriza.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of /user/getPaymentCodeList. data is null until set. It and its nested types are
 * Serializable (no serialVersionUID), so they can travel through an Intent or Bundle.
 */
public class PaysListBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The list is stored by reference and serialized together with its rows, so its runtime
         * list class and every element must be serializable.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Passed through an Intent or Bundle, so it and every type it holds are Serializable.
         */
        public static class ListBean implements Serializable {

            private String realname;
            private String mobile;
            /**
             * alipay_account and wechat_qrcode are separate strings, and a row may carry one, both
             * or neither, so check each before use.
             */
            private String alipay_account;
            private String wechat_qrcode;
            private String id;
            /**
             * status is a raw string, and no fixed set of values is enforced here.
             */
            private String status;

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAlipay_account() {
                return alipay_account;
            }

            public void setAlipay_account(String alipay_account) {
                this.alipay_account = alipay_account;
            }

            public String getWechat_qrcode() {
                return wechat_qrcode;
            }

            public void setWechat_qrcode(String wechat_qrcode) {
                this.wechat_qrcode = wechat_qrcode;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
