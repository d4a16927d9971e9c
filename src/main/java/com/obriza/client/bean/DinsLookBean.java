/*
 * Models order tracking as two independent lists inside one DataBean: waybill entries that pair a
 * delivery order id with a carrier, and track events with an operator, content and message time.
 * Nothing links an event to a waybill. Both lists are stored and returned by reference, and either
 * can be null.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/goodspool/order/jdordertrack, /app/goodspool/order/threeordertrack. data is
 * null until set.
 */
public class DinsLookBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListWaybillCodeBean> listWaybillCode;
        private List<ListOrderTrackBean> listOrderTrack;

        public List<ListWaybillCodeBean> getListWaybillCode() {
            return listWaybillCode;
        }

        public void setListWaybillCode(List<ListWaybillCodeBean> listWaybillCode) {
            this.listWaybillCode = listWaybillCode;
        }

        public List<ListOrderTrackBean> getListOrderTrack() {
            return listOrderTrack;
        }

        public void setListOrderTrack(List<ListOrderTrackBean> listOrderTrack) {
            this.listOrderTrack = listOrderTrack;
        }

        public static class ListOrderTrackBean {

            private String operator;
            private String content;
            /**
             * Kept as text, so sorting events by time means parsing it; the list stays in the
             * order it was set and is not sorted here.
             */
            private String msgTime;

            public String getOperator() {
                return operator;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getMsgTime() {
                return msgTime;
            }

            public void setMsgTime(String msgTime) {
                this.msgTime = msgTime;
            }
        }

        public static class ListWaybillCodeBean {

            private String deliveryOrderId;
            /**
             * Carrier as text; no check ties it to a known set of values.
             */
            private String carrier;

            public String getDeliveryOrderId() {
                return deliveryOrderId;
            }

            public void setDeliveryOrderId(String deliveryOrderId) {
                this.deliveryOrderId = deliveryOrderId;
            }

            public String getCarrier() {
                return carrier;
            }

            public void setCarrier(String carrier) {
                this.carrier = carrier;
            }
        }
    }
}
