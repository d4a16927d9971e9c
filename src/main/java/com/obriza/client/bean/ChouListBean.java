/*
 * Holds a paged list of records three levels deep: the outer bean has a DataBean, the DataBean has
 * a PageBean, and the PageBean has the records list. Reading an entry means calling
 * response.getData().getPage().getRecords(), and any of the three can be null because nothing here
 * initializes them. Each RecordsBean is a flat set of private fields with one getter and one
 * setter each. No accessor computes, checks or copies anything. PageBean carries only the records
 * list, so no page number or total is kept here.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/userOrder/findUserCooperationList. data is null until set.
 */
public class ChouListBean extends BaseBean {

    /**
     * Null until set. getData() returns the same object, so edits made through it change this
     * response.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Starts null. DataBean holds only this one field, so it adds a level with no other
         * content.
         */
        private PageBean page;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public static class PageBean {

            /**
             * Starts null. The stored list is handed back by reference, so code that adds to it or
             * clears it changes what every later getRecords() call sees.
             */
            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            /**
             * One record. Getters return fields unchanged and setters overwrite them with no
             * check, so null Strings and any int values are kept as given.
             */
            public static class RecordsBean {

                private String shopLogo;
                private String shopName;
                /**
                 * levelNumber and the other int fields (the status, type and count fields) are
                 * primitives, so an absent value reads 0 and cannot be told apart from a real 0.
                 */
                private int levelNumber;
                private String levelImg;
                private int isDiamonds;
                private String activityImg;
                private String activityName;
                /**
                 * createTime, startTime and endTime are Strings, so comparing them as times needs
                 * parsing first. String compareTo puts them in time order only when they all share
                 * one fixed-width format.
                 */
                private String createTime;
                private String endTime;
                /**
                 * payAmount, jdPrice, diamondsAmount, discountAmount and cashAmount are Strings,
                 * so sums need parsing. For example, new BigDecimal("3.00").add(new
                 * BigDecimal("1.50")) gives 4.50, while joining the Strings with + gives
                 * "3.001.50".
                 */
                private String payAmount;
                private String jdPrice;
                private int couponsStatus;
                private int joinStatus;
                private int joinType;
                /**
                 * participationCount and joinCount are separate ints. Nothing here checks one
                 * against the other.
                 */
                private int participationCount;
                private int joinCount;
                private String startTime;
                private int logisticsStatus;
                private int logisticsType;
                private int averageType;
                private String diamondsAmount;
                private String discountAmount;
                private String cashAmount;
                /**
                 * expressName and expressNumber are plain Strings and stay null when never set.
                 */
                private String expressName;
                private String expressNumber;
                /**
                 * Three ids are kept, id, cooperationId and shopId, each a String. None is derived
                 * from another.
                 */
                private String id;
                private String cooperationId;
                private String shopId;

                public String getShopLogo() {
                    return shopLogo;
                }

                /**
                 * shopLogo, like levelImg and activityImg, is a String returned unchanged. Nothing
                 * here checks its form.
                 */
                public void setShopLogo(String shopLogo) {
                    this.shopLogo = shopLogo;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public int getLevelNumber() {
                    return levelNumber;
                }

                public void setLevelNumber(int levelNumber) {
                    this.levelNumber = levelNumber;
                }

                public String getLevelImg() {
                    return levelImg;
                }

                public void setLevelImg(String levelImg) {
                    this.levelImg = levelImg;
                }

                public int getIsDiamonds() {
                    return isDiamonds;
                }

                public void setIsDiamonds(int isDiamonds) {
                    this.isDiamonds = isDiamonds;
                }

                public String getActivityImg() {
                    return activityImg;
                }

                public void setActivityImg(String activityImg) {
                    this.activityImg = activityImg;
                }

                public String getActivityName() {
                    return activityName;
                }

                public void setActivityName(String activityName) {
                    this.activityName = activityName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getPayAmount() {
                    return payAmount;
                }

                public void setPayAmount(String payAmount) {
                    this.payAmount = payAmount;
                }

                public String getJdPrice() {
                    return jdPrice;
                }

                public void setJdPrice(String jdPrice) {
                    this.jdPrice = jdPrice;
                }

                /**
                 * couponsStatus is an int code returned as stored. Its allowed values are not
                 * defined in this bean.
                 */
                public int getCouponsStatus() {
                    return couponsStatus;
                }

                public void setCouponsStatus(int couponsStatus) {
                    this.couponsStatus = couponsStatus;
                }

                public int getJoinStatus() {
                    return joinStatus;
                }

                public void setJoinStatus(int joinStatus) {
                    this.joinStatus = joinStatus;
                }

                public int getJoinType() {
                    return joinType;
                }

                public void setJoinType(int joinType) {
                    this.joinType = joinType;
                }

                public int getParticipationCount() {
                    return participationCount;
                }

                public void setParticipationCount(int participationCount) {
                    this.participationCount = participationCount;
                }

                public int getJoinCount() {
                    return joinCount;
                }

                public void setJoinCount(int joinCount) {
                    this.joinCount = joinCount;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public int getLogisticsStatus() {
                    return logisticsStatus;
                }

                public void setLogisticsStatus(int logisticsStatus) {
                    this.logisticsStatus = logisticsStatus;
                }

                /**
                 * logisticsType, like averageType, is an int returned as stored. This bean does
                 * not list its allowed values.
                 */
                public int getLogisticsType() {
                    return logisticsType;
                }

                public void setLogisticsType(int logisticsType) {
                    this.logisticsType = logisticsType;
                }

                public int getAverageType() {
                    return averageType;
                }

                public void setAverageType(int averageType) {
                    this.averageType = averageType;
                }

                public String getDiamondsAmount() {
                    return diamondsAmount;
                }

                public void setDiamondsAmount(String diamondsAmount) {
                    this.diamondsAmount = diamondsAmount;
                }

                public String getDiscountAmount() {
                    return discountAmount;
                }

                public void setDiscountAmount(String discountAmount) {
                    this.discountAmount = discountAmount;
                }

                public String getCashAmount() {
                    return cashAmount;
                }

                public void setCashAmount(String cashAmount) {
                    this.cashAmount = cashAmount;
                }

                public String getExpressName() {
                    return expressName;
                }

                public void setExpressName(String expressName) {
                    this.expressName = expressName;
                }

                public String getExpressNumber() {
                    return expressNumber;
                }

                public void setExpressNumber(String expressNumber) {
                    this.expressNumber = expressNumber;
                }

                /**
                 * Returns the record's own id, which is separate from cooperationId and shopId.
                 */
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCooperationId() {
                    return cooperationId;
                }

                public void setCooperationId(String cooperationId) {
                    this.cooperationId = cooperationId;
                }

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }
            }
        }
    }
}
