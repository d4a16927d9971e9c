/*
 * Holds one invoice record inside a DataBean: mostly text fields such as address, bank, bank
 * account, phone, email and memo, plus two int fields. Setters store and getters return values
 * unchanged, with no validation of any format. An empty DataBean therefore has null strings and 0
 * ints.
 */
package com.obriza.client.bean;

/**
 * Response of /app/UserInvoice/info. data is null until set.
 */
public class PiaoInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * xmje is kept as text, so parse it before arithmetic and expect null when it was never
         * set.
         */
        private String xmje;
        /**
         * invoiceContent is an int that reads 0 when unset, which cannot be told apart from a real
         * 0.
         */
        private int invoiceContent;
        private String invoiceLook;
        private String dutyParagraph;
        private String invoiceAddress;
        private String invoiceBank;
        private String invoiceBankAccount;
        private String memo;
        private String invoicePhone;
        /**
         * invoiceEmail and invoicePhone are stored with no format check, so an empty or malformed
         * value passes through unchanged.
         */
        private String invoiceEmail;
        /**
         * isDefault is an int, not a boolean, and nothing here limits it to 0 or 1, so compare it
         * numerically.
         */
        private int isDefault;

        public String getXmje() {
            return xmje;
        }

        public void setXmje(String xmje) {
            this.xmje = xmje;
        }

        public int getInvoiceContent() {
            return invoiceContent;
        }

        public void setInvoiceContent(int invoiceContent) {
            this.invoiceContent = invoiceContent;
        }

        public String getInvoiceLook() {
            return invoiceLook;
        }

        public void setInvoiceLook(String invoiceLook) {
            this.invoiceLook = invoiceLook;
        }

        public String getDutyParagraph() {
            return dutyParagraph;
        }

        public void setDutyParagraph(String dutyParagraph) {
            this.dutyParagraph = dutyParagraph;
        }

        public String getInvoiceAddress() {
            return invoiceAddress;
        }

        public void setInvoiceAddress(String invoiceAddress) {
            this.invoiceAddress = invoiceAddress;
        }

        public String getInvoiceBank() {
            return invoiceBank;
        }

        public void setInvoiceBank(String invoiceBank) {
            this.invoiceBank = invoiceBank;
        }

        public String getInvoiceBankAccount() {
            return invoiceBankAccount;
        }

        public void setInvoiceBankAccount(String invoiceBankAccount) {
            this.invoiceBankAccount = invoiceBankAccount;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getInvoicePhone() {
            return invoicePhone;
        }

        public void setInvoicePhone(String invoicePhone) {
            this.invoicePhone = invoicePhone;
        }

        public String getInvoiceEmail() {
            return invoiceEmail;
        }

        public void setInvoiceEmail(String invoiceEmail) {
            this.invoiceEmail = invoiceEmail;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
