// Stand-in for the Douyin open SDK, which no registry serves: base of the responses.
package com.bytedance.sdk.open.aweme.common.model;

/**
 * 响应基类
 */
public abstract class BaseResp {

    /** 0 为成功 */
    public int errorCode;

    /** 响应类型，授权为 2 */
    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
