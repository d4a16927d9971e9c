/*
 * Describes the status of an invoice application with three time strings, three int codes and
 * several text fields in one DataBean. Values are set and read as given, and nothing converts the
 * times or checks the codes.
 */
package com.obriza.client.bean;

/**
 * Response of /app/UserInvoice/invoiceApplyStatus. data is null until set.
 */
public class PiaoSuccBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The three time fields are strings, not parsed dates; any of them may stay null
         * independently, and nothing here orders them.
         */
        private String createTime;
        private String auditTime;
        private String successTime;
        /**
         * invoiceState, invoiceType and qdbz are ints that default to 0 when unset, so 0 reads the
         * same as a missing value.
         */
        private int invoiceState;
        private int invoiceType;
        /**
         * jshj is text, so parse it before any arithmetic.
         */
        private String jshj;
        private int qdbz;
        private String gmfMc;
        private String gmfNsrsbh;
        /**
         * uploadUrl is stored as given, with no check that it is a well-formed address.
         */
        private String uploadUrl;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getSuccessTime() {
            return successTime;
        }

        public void setSuccessTime(String successTime) {
            this.successTime = successTime;
        }

        public int getInvoiceState() {
            return invoiceState;
        }

        public void setInvoiceState(int invoiceState) {
            this.invoiceState = invoiceState;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getJshj() {
            return jshj;
        }

        public void setJshj(String jshj) {
            this.jshj = jshj;
        }

        public int getQdbz() {
            return qdbz;
        }

        public void setQdbz(int qdbz) {
            this.qdbz = qdbz;
        }

        public String getGmfMc() {
            return gmfMc;
        }

        public void setGmfMc(String gmfMc) {
            this.gmfMc = gmfMc;
        }

        public String getGmfNsrsbh() {
            return gmfNsrsbh;
        }

        public void setGmfNsrsbh(String gmfNsrsbh) {
            this.gmfNsrsbh = gmfNsrsbh;
        }

        public String getUploadUrl() {
            return uploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }
    }
}
