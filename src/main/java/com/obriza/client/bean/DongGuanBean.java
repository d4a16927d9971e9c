/*
 * Holds a list of followed items, reached through getData().getRecords(). Each record carries
 * labels, price and image strings, level data, several int counters and flags, a deadline and an
 * id. Every reference starts null, ints start at 0 and overTime at 0L, so an absent value cannot
 * be told apart from a zero. Each record may also hold its own list of LabelsBean, which adds one
 * more null check before labels can be iterated.
 */
package com.obriza.client.bean;

import java.util.List;

/**
 * Response of /app/personCenter/myAttention. data is null until set.
 */
public class DongGuanBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * Nested list, null until set, so iterate it only after checking both the record and
             * this list.
             */
            private List<LabelsBean> labels;
            /**
             * Price held as text; sums or comparisons need a parse, which throws
             * NumberFormatException on empty or non-numeric text.
             */
            private String activityPrice;
            private String img;
            private String attentionName;
            private int levelNumber;
            private String levelImg;
            /**
             * Int flag, 0 by default; the code defines no fixed set of values for it.
             */
            private int isDiamonds;
            /**
             * Int code, 0 by default; the shown code names no values for it.
             */
            private int averageType;
            /**
             * participationCount and joinCount are separate fields with no link between them, so
             * setting one leaves the other unchanged.
             */
            private int participationCount;
            /**
             * A string while the counters beside it are ints, so it cannot be added to them
             * without parsing.
             */
            private String fiery;
            private int joinCount;
            /**
             * Spelled Lable in the field and its accessors; renaming it changes the getter and
             * setter names that callers use.
             */
            private String luckTagLable;
            /**
             * A long rather than an int, so values above 2147483647 fit without overflow; this
             * code does not fix the unit.
             */
            private long overTime;
            /**
             * Id kept as a string; compare with equals, not ==.
             */
            private String attentionId;

            public List<LabelsBean> getLabels() {
                return labels;
            }

            public void setLabels(List<LabelsBean> labels) {
                this.labels = labels;
            }

            public String getActivityPrice() {
                return activityPrice;
            }

            public void setActivityPrice(String activityPrice) {
                this.activityPrice = activityPrice;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getAttentionName() {
                return attentionName;
            }

            public void setAttentionName(String attentionName) {
                this.attentionName = attentionName;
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

            public int getAverageType() {
                return averageType;
            }

            public void setAverageType(int averageType) {
                this.averageType = averageType;
            }

            public int getParticipationCount() {
                return participationCount;
            }

            public void setParticipationCount(int participationCount) {
                this.participationCount = participationCount;
            }

            public String getFiery() {
                return fiery;
            }

            public void setFiery(String fiery) {
                this.fiery = fiery;
            }

            public int getJoinCount() {
                return joinCount;
            }

            public void setJoinCount(int joinCount) {
                this.joinCount = joinCount;
            }

            public String getLuckTagLable() {
                return luckTagLable;
            }

            public void setLuckTagLable(String luckTagLable) {
                this.luckTagLable = luckTagLable;
            }

            public long getOverTime() {
                return overTime;
            }

            public void setOverTime(long overTime) {
                this.overTime = overTime;
            }

            public String getAttentionId() {
                return attentionId;
            }

            public void setAttentionId(String attentionId) {
                this.attentionId = attentionId;
            }

            /**
             * Holds a single label name; one record can carry any number of these.
             */
            public static class LabelsBean {

                private String labelName;

                public String getLabelName() {
                    return labelName;
                }

                public void setLabelName(String labelName) {
                    this.labelName = labelName;
                }
            }
        }
    }
}
