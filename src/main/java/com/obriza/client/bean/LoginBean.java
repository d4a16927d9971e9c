/*
 * Carries the result shared by several login, password and account endpoints: an optional DataBean
 * with token, user id and phone, all plain strings stored without checks.
 */
package com.obriza.client.bean;

/**
 * Response of /app/appLogin/findPwdNew, /app/personCenter/changePhone,
 * /app/thirdLogin/alipayLogin, /app/thirdLogin/douYinLogin, /app/thirdLogin/wxLogin,
 * /app/wxLogin/accountCancellation, /app/wxLogin/login, /app/wxLogin/loginByPhone,
 * /auth/app/login. data is null until set.
 */
public class LoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All three fields start null and any of them may stay null, so a non-null getData() alone
         * does not prove a usable token.
         */
        private String token;
        private String userId;
        private String phone;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
