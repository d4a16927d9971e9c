// Stand-in for the Douyin open SDK, which no registry serves: base of the requests.
package com.bytedance.sdk.open.aweme.common.model;

/**
 * 请求基类
 */
public abstract class BaseReq {
}
