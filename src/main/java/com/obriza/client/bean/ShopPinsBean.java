/*
 * Holds comment data three levels deep: the response's DataBean carries a count string and a
 * DataPageBean, which wraps a List of RecordsBean entries. Each entry holds an image list, author
 * fields, time text, two ints and the content. A caller must pass through data, dataPage and
 * records in turn, and any of them may be null.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/shopInfo/shopComment. data is null until set.
 */
public class ShopPinsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * commentCount is a String kept apart from records, and nothing here makes it equal
         * records.size().
         */
        private String commentCount;
        private DataPageBean dataPage;

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public DataPageBean getDataPage() {
            return dataPage;
        }

        public void setDataPage(DataPageBean dataPage) {
            this.dataPage = dataPage;
        }

        public static class DataPageBean {

            /**
             * This is null when unset. The getter hands out the stored List itself, so edits made
             * through it change this bean.
             */
            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            public static class RecordsBean {

                /**
                 * imgList may be null or empty, and each element is kept as given.
                 */
                private List<String> imgList;
                private String headImg;
                private String ptNickName;
                /**
                 * commentTime is text rather than a number or date, so ordering by it compares
                 * characters, e.g. "9" sorts after "10".
                 */
                private String commentTime;
                /**
                 * commentStart and commentType are ints that read 0 when unset, and no range is
                 * checked here.
                 */
                private int commentStart;
                private String commentContent;
                private int commentType;

                public List<String> getImgList() {
                    return imgList;
                }

                public void setImgList(List<String> imgList) {
                    this.imgList = imgList;
                }

                public String getHeadImg() {
                    return headImg;
                }

                public void setHeadImg(String headImg) {
                    this.headImg = headImg;
                }

                public String getPtNickName() {
                    return ptNickName;
                }

                public void setPtNickName(String ptNickName) {
                    this.ptNickName = ptNickName;
                }

                public String getCommentTime() {
                    return commentTime;
                }

                public void setCommentTime(String commentTime) {
                    this.commentTime = commentTime;
                }

                public int getCommentStart() {
                    return commentStart;
                }

                public void setCommentStart(int commentStart) {
                    this.commentStart = commentStart;
                }

                public String getCommentContent() {
                    return commentContent;
                }

                public void setCommentContent(String commentContent) {
                    this.commentContent = commentContent;
                }

                public int getCommentType() {
                    return commentType;
                }

                public void setCommentType(int commentType) {
                    this.commentType = commentType;
                }
            }
        }
    }
}
