/*
 * Carries a flat list of card entries, each with an id, card number, recognition code, phone
 * string and an isSelect flag; one class serves both listed endpoints.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/card/user/list, /app/card/user/listno. data is null until set.
 */
public class VipsCardBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * The field is named isSelect but its accessors are isSelect() and setSelect(), so
         * getter-based tooling sees a property called select while field-based mapping uses
         * isSelect; renaming either side changes which name applies.
         */
        private boolean isSelect;
        private String cardNo;
        private String recognitionCode;
        private String userPhone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns false on a new instance until setSelect is called.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getRecognitionCode() {
            return recognitionCode;
        }

        public void setRecognitionCode(String recognitionCode) {
            this.recognitionCode = recognitionCode;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }
}
