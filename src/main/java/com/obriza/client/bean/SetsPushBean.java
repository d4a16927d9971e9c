/*
 * Wraps one int isPush inside a DataBean. It reads 0 until set, so an unset value cannot be told
 * apart from an explicit 0, and callers must null-check getData() before reading it.
 */
package com.obriza.client.bean;

/**
 * Response of /app/personCenter/isPush, /app/personCenter/updateIsPush. data is null until set.
 */
public class SetsPushBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int isPush;

        public int getIsPush() {
            return isPush;
        }

        public void setIsPush(int isPush) {
            this.isPush = isPush;
        }
    }
}
