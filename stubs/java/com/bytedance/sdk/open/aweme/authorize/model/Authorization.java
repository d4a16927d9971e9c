// Stand-in for the Douyin open SDK, which no registry serves: the authorization request and
// response.
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/**
 * 授权
 */
public class Authorization {

    /**
     * 授权请求
     */
    public static class Request extends BaseReq {

        /** 申请的权限，逗号分隔 */
        public String scope;
        /** 原样带回的状态值 */
        public String state;
    }

    /**
     * 授权结果
     */
    public static class Response extends BaseResp {

        /** 临时授权码 */
        public String authCode;

        @Override
        public int getType() {
            return 2;
        }
    }
}
