package com.obriza.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of /app/personCenter/message. data is null until set. It and its nested types are
 * Serializable (no serialVersionUID), so they can travel through an Intent or Bundle.
 */
public class NotiListBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Passed through an Intent or Bundle, so it and every type it holds are Serializable.
         */
        public static class RecordsBean implements Serializable {

            private String title;
            private String createTime;
            private String content;
            private String id;
            private int isRead;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsRead() {
                return isRead;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }
        }
    }
}
