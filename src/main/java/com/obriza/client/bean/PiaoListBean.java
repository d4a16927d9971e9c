/*
 * Models a searched list of invoice records: a DataBean holds a list of RecordsBean rows, each
 * with two strings and two int codes, all passed through unchanged.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/UserInvoice/search. data is null until set.
 */
public class PiaoListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * records is null until set, and an empty list and a null one must be handled separately.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String invoiceLook;
            /**
             * invoiceType and isDefault are ints that read 0 when unset, and nothing here limits
             * their range.
             */
            private int invoiceType;
            private String dutyParagraph;
            private int isDefault;

            public String getInvoiceLook() {
                return invoiceLook;
            }

            public void setInvoiceLook(String invoiceLook) {
                this.invoiceLook = invoiceLook;
            }

            public int getInvoiceType() {
                return invoiceType;
            }

            public void setInvoiceType(int invoiceType) {
                this.invoiceType = invoiceType;
            }

            public String getDutyParagraph() {
                return dutyParagraph;
            }

            public void setDutyParagraph(String dutyParagraph) {
                this.dutyParagraph = dutyParagraph;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }
        }
    }
}
