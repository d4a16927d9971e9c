/*
 * Holds one activity record together with the users attached to it, as plain mutable objects:
 * HuosCnfoBean wraps a DataBean, and DataBean holds a list of UserFromBean entries under userFrom.
 * All three classes implement Serializable, and every method is a bare getter or setter with no
 * checks or conversions. Prices are split between String fields and two double fields, and
 * identifiers between String and int, so each field has to be read by its own type.
 */
package com.obriza.client.bean;

import java.io.Serializable;
import java.util.List;

public class HuosCnfoBean extends BaseBean implements Serializable {

    /**
     * Null until setData is called; when present, it is the only path to the activity fields and
     * to userFrom.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A DataBean is Serializable on its own, so it can be written out without the outer object,
     * provided every object it holds, including the List instances, is serializable at run time.
     */
    public static class DataBean implements Serializable{

        private String id;
        private String activityName;
        private String img;
        private int participationCount;
        private int joinCount;
        private String luckTagLable;
        private int overCount;
        private String activityPrice;
        private String rushBeginTime;
        /**
         * cashCoupon and directAfterPrice are doubles while the other prices are Strings, so
         * mixing them means parsing the strings first; double arithmetic also rounds in binary, as
         * 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double cashCoupon;      // 抵用券
        private double directAfterPrice;  // 专拍价格
        private String jdPrice;           // 京东价格
        private String highestPrice;
        private int averageType;
        private String goodsDetails;      //id,商品id 用来查询商品详情
        private String endTime;           //专拍截至时间
        private List<String> activityImg; //折叠 商品图片
        private int goodsStock;
        private String startTime;         //专拍开始时间
        /**
         * This is an int here, whereas the field of the same name in GoodInfsBean.DataBean is a
         * String, so values cannot be passed between the two without conversion.
         */
        private int diamondsRate;
        private String directPrice;
        private String rushEndTime;       // 活动截至时间
        /**
         * This is a long, like overTime in GoodInfsBean, while the start, end and rush times
         * beside it are Strings, so comparing any of them with overTime needs a conversion first.
         */
        private long overTime;
        private String shopPrice;   //商城价格
        /**
         * isJoin, levelNumber and isCollect are ints with no range enforced, and an unset value
         * reads as 0.
         */
        private int isJoin;         //是否参与抢购
        private String shopName;    //店铺名称
        private String shopId;      //商铺id
        private int levelNumber;    //是否是会员
        private String levelImg;
        private int isCollect;      //是否收藏
        private String scope;
        private String lotteryRule;
        private String validity;
        private String holidays;
        private int isDiamonds;


        private String shopLogo;
        /**
         * Holds a list of UserFromBean entries and is null when never set, which differs from an
         * empty list, so loops over it must check for null first.
         */
        private List<UserFromBean> userFrom;

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this DataBean.
         */
        public List<UserFromBean> getUserFrom() {
            return userFrom;
        }

        public void setUserFrom(List<UserFromBean> userFrom) {
            this.userFrom = userFrom;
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

        /**
         * This field is declared among the methods rather than with the other fields, but its
         * position has no effect; it works like the other List fields, with the reference stored
         * and returned as is.
         */
        private List<String> goodsDetailsList;

        public List<String> getGoodsDetailsList() {
            return goodsDetailsList;
        }

        public void setGoodsDetailsList(List<String> goodsDetailsList) {
            this.goodsDetailsList = goodsDetailsList;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public String getLuckTagLable() {
            return luckTagLable;
        }

        public void setLuckTagLable(String luckTagLable) {
            this.luckTagLable = luckTagLable;
        }

        public int getOverCount() {
            return overCount;
        }

        public void setOverCount(int overCount) {
            this.overCount = overCount;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public String getJdPrice() {
            return jdPrice;
        }

        public void setJdPrice(String jdPrice) {
            this.jdPrice = jdPrice;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public String getHighestPrice() {
            return highestPrice;
        }

        public void setHighestPrice(String highestPrice) {
            this.highestPrice = highestPrice;
        }

        public String getDirectPrice() {
            return directPrice;
        }

        public void setDirectPrice(String directPrice) {
            this.directPrice = directPrice;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getRushBeginTime() {
            return rushBeginTime;
        }

        public void setRushBeginTime(String rushBeginTime) {
            this.rushBeginTime = rushBeginTime;
        }

        public String getRushEndTime() {
            return rushEndTime;
        }

        public void setRushEndTime(String rushEndTime) {
            this.rushEndTime = rushEndTime;
        }

        public long getOverTime() {
            return overTime;
        }

        public void setOverTime(long overTime) {
            this.overTime = overTime;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getLotteryRule() {
            return lotteryRule;
        }

        public void setLotteryRule(String lotteryRule) {
            this.lotteryRule = lotteryRule;
        }

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public String getHolidays() {
            return holidays;
        }

        public void setHolidays(String holidays) {
            this.holidays = holidays;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(int isJoin) {
            this.isJoin = isJoin;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public int getLevelNumber() {
            return levelNumber;
        }

        public void setLevelNumber(int levelNumber) {
            this.levelNumber = levelNumber;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getGoodsStock() {
            return goodsStock;
        }

        public void setGoodsStock(int goodsStock) {
            this.goodsStock = goodsStock;
        }

        public String getGoodsDetails() {
            return goodsDetails;
        }

        public void setGoodsDetails(String goodsDetails) {
            this.goodsDetails = goodsDetails;
        }

        public List<String> getActivityImg() {
            return activityImg;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list also
         * appear here.
         */
        public void setActivityImg(List<String> activityImg) {
            this.activityImg = activityImg;
        }

        public int getAverageType() {
            return averageType;
        }

        public void setAverageType(int averageType) {
            this.averageType = averageType;
        }


        public int getDiamondsRate() {
            return diamondsRate;
        }

        public void setDiamondsRate(int diamondsRate) {
            this.diamondsRate = diamondsRate;
        }

        public double getDirectAfterPrice() {
            return directAfterPrice;
        }

        /**
         * Stores the double as given, including a negative value or NaN; nothing checks it against
         * directPrice or shopPrice.
         */
        public void setDirectAfterPrice(double directAfterPrice) {
            this.directAfterPrice = directAfterPrice;
        }

        public double getCashCoupon() {
            return cashCoupon;
        }

        public void setCashCoupon(double cashCoupon) {
            this.cashCoupon = cashCoupon;
        }

        /**
         * This class is static, nested inside DataBean and Serializable, so a single entry can be
         * built, stored or serialized apart from its activity.
         */
        public static class UserFromBean implements Serializable{

            private int rownum;
            /**
             * userId is an int, while the ids in DataBean are Strings, so matching an entry to a
             * String id requires converting one side.
             */
            private int userId;
            private String headImg;
            private String ptNickName;
            private String createTime;
            /**
             * Because this is a primitive boolean, an unset flag reads as false.
             */
            private boolean isMe;
            private String userPhone;

            public int getRownum() {
                return rownum;
            }

            public void setRownum(int rownum) {
                this.rownum = rownum;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Under JavaBeans naming, this accessor pair describes a property called me, while the
             * field itself is named isMe, so code that maps by field name and code that maps by
             * property name see different keys.
             */
            public boolean isMe() {
                return isMe;
            }

            public void setMe(boolean me) {
                isMe = me;
            }

            public String getUserPhone() {
                return userPhone;
            }

            /**
             * This is the last setter; it stores the text unchanged, so any formatting of the
             * number is left to the code that displays it.
             */
            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }
        }
    }
}
