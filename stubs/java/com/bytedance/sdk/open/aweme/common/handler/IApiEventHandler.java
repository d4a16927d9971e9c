// Stand-in for the Douyin open SDK, which no registry serves: the receiver of Douyin callbacks.
package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/**
 * 抖音回调
 */
public interface IApiEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);

    /** intent 不是抖音的回调 */
    void onErrorIntent(Intent intent);
}
