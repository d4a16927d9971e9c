/*
 * Holds a list of entries under a wrapper: the outer field is a DataBeanX, which wraps a list of
 * DataBean entries plus a phone number of its own. Reaching an entry takes getData().getData(),
 * and both levels are null until set.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/consumptionRebate/myGrid. data is null until set.
 */
public class YaosFensBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Named data like the outer field, so the path is bean.getData().getData(). The phoneNum
         * here is separate from each entry's phoneNum.
         */
        private List<DataBean> data;
        private String phoneNum;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public static class DataBean {

            private String phoneNum;
            private String pic;
            private String phone;
            /**
             * Primitives default to zero, so an entry never given count or payTime reads 0.0 and
             * 0, the same as a real zero. payTime is a long, while the other beans keep times as
             * strings.
             */
            private float count;
            private long payTime;

            public String getPhoneNum() {
                return phoneNum;
            }

            public void setPhoneNum(String phoneNum) {
                this.phoneNum = phoneNum;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public float getCount() {
                return count;
            }

            public void setCount(float count) {
                this.count = count;
            }

            public long getPayTime() {
                return payTime;
            }

            public void setPayTime(long payTime) {
                this.payTime = payTime;
            }
        }
    }
}
