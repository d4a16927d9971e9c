/*
 * Holds account figures: order and fan counts plus a team amount at the top level, and one nested
 * EsopUserBean with coupon balances and bookkeeping fields. The outer class wraps a single
 * DataBean behind setData/getData, and DataBean in turn wraps the EsopUserBean, so a reader walks
 * getData().getEsopUser() to reach the balances, checking each step for null. All members are
 * plain getter/setter pairs that store and return values unchanged, with no parsing, defaults
 * beyond the language's, or cross-checks.
 */
package com.obriza.client.bean;

/**
 * 用途：ESOP钱包
 */
public class EsopMineBean extends BaseBean {

    /**
     * Null until setData runs, so getData().getEsopUser() throws a NullPointerException if the
     * outer level was never filled.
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
         * The order counts and userFansNumber are ints and read as 0 when never set, so a missing
         * count cannot be told apart from a real zero.
         */
        private int orderNumber2;
        private int orderNumber1;
        private int userFansNumber;
        /**
         * Null unless setEsopUser is called, and it is the only route to the coupon balance fields
         * below.
         */
        private EsopUserBean esopUser;
        /**
         * Separate from EsopUserBean.teamAmount of the same name; the two are set independently
         * and nothing keeps them equal.
         */
        private String teamAmount;

        public int getOrderNumber2() {
            return orderNumber2;
        }

        public void setOrderNumber2(int orderNumber2) {
            this.orderNumber2 = orderNumber2;
        }

        public int getOrderNumber1() {
            return orderNumber1;
        }

        public void setOrderNumber1(int orderNumber1) {
            this.orderNumber1 = orderNumber1;
        }

        public int getUserFansNumber() {
            return userFansNumber;
        }

        public void setUserFansNumber(int userFansNumber) {
            this.userFansNumber = userFansNumber;
        }

        public EsopUserBean getEsopUser() {
            return esopUser;
        }

        public void setEsopUser(EsopUserBean esopUser) {
            this.esopUser = esopUser;
        }

        public String getTeamAmount() {
            return teamAmount;
        }

        public void setTeamAmount(String teamAmount) {
            this.teamAmount = teamAmount;
        }

        public static class EsopUserBean {

            /**
             * id and userId are ints here, unlike the String ids in DinsTaosBean and GoodCarsBean,
             * so values above Integer.MAX_VALUE (2147483647) cannot be held.
             */
            private int id;
            private int userId;
            /**
             * The coupon balances are all text, so a total such as totalEsopCoupon is never
             * derived from the current, released or used values here; any sum or consistency check
             * must parse each one first and handle null.
             */
            private String totalEsopCoupon;
            private String currentEsopCoupon;
            private String totalReleasedCoupon;
            private String currentReleasedCoupon;
            private String toReleasedCoupon;
            private String usedReleasedCoupon;
            private String usedToReleasedCoupon;
            private String usedRedReleasedCoupon;
            private String teamAmount;
            private String orderAmount;
            /**
             * Defaults to 0 when never set, which reads the same as an explicit 0.
             */
            private int isValid;
            private String createTime;
            /**
             * Free text stored as given and possibly null.
             */
            private String memo;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getTotalEsopCoupon() {
                return totalEsopCoupon;
            }

            public void setTotalEsopCoupon(String totalEsopCoupon) {
                this.totalEsopCoupon = totalEsopCoupon;
            }

            public String getCurrentEsopCoupon() {
                return currentEsopCoupon;
            }

            public void setCurrentEsopCoupon(String currentEsopCoupon) {
                this.currentEsopCoupon = currentEsopCoupon;
            }

            public String getTotalReleasedCoupon() {
                return totalReleasedCoupon;
            }

            public void setTotalReleasedCoupon(String totalReleasedCoupon) {
                this.totalReleasedCoupon = totalReleasedCoupon;
            }

            public String getCurrentReleasedCoupon() {
                return currentReleasedCoupon;
            }

            public void setCurrentReleasedCoupon(String currentReleasedCoupon) {
                this.currentReleasedCoupon = currentReleasedCoupon;
            }

            public String getToReleasedCoupon() {
                return toReleasedCoupon;
            }

            public void setToReleasedCoupon(String toReleasedCoupon) {
                this.toReleasedCoupon = toReleasedCoupon;
            }

            public String getUsedReleasedCoupon() {
                return usedReleasedCoupon;
            }

            public void setUsedReleasedCoupon(String usedReleasedCoupon) {
                this.usedReleasedCoupon = usedReleasedCoupon;
            }

            public String getUsedToReleasedCoupon() {
                return usedToReleasedCoupon;
            }

            public void setUsedToReleasedCoupon(String usedToReleasedCoupon) {
                this.usedToReleasedCoupon = usedToReleasedCoupon;
            }

            public String getUsedRedReleasedCoupon() {
                return usedRedReleasedCoupon;
            }

            public void setUsedRedReleasedCoupon(String usedRedReleasedCoupon) {
                this.usedRedReleasedCoupon = usedRedReleasedCoupon;
            }

            public String getTeamAmount() {
                return teamAmount;
            }

            public void setTeamAmount(String teamAmount) {
                this.teamAmount = teamAmount;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public int getIsValid() {
                return isValid;
            }

            public void setIsValid(int isValid) {
                this.isValid = isValid;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }
        }
    }
}
