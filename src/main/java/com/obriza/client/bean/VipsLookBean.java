/*
 * Describes a single card under the data object: number, expiry, activation code and three int
 * status fields. Callers read getData() once and must handle null.
 */
package com.obriza.client.bean;

/**
 * Response of /app/card/user/data. data is null until set.
 */
public class VipsLookBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * status, isService and activeStatus are ints with no constants defined here; each reads 0
         * on a new instance, so 0 cannot be told apart from unset.
         */
        private int status;
        private String cardNo;
        /**
         * Unparsed string, so any expiry check needs it parsed by the caller first.
         */
        private String expireTime;
        private int isService;
        private int activeStatus;
        private String activationCode;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public int getIsService() {
            return isService;
        }

        public void setIsService(int isService) {
            this.isService = isService;
        }

        public int getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(int activeStatus) {
            this.activeStatus = activeStatus;
        }

        public String getActivationCode() {
            return activationCode;
        }

        public void setActivationCode(String activationCode) {
            this.activationCode = activationCode;
        }
    }
}
