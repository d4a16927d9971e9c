// Stand-in for the Douyin open SDK, which no registry serves: the API the app calls.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

/**
 * 抖音开放平台接口
 */
public interface DouYinOpenApi {

    /** 发起授权，未能发起时返回 false */
    boolean authorize(Authorization.Request request);

    /** 把抖音回调的 intent 分发给 eventHandler，无法处理时回调 onErrorIntent */
    boolean handleIntent(Intent intent, IApiEventHandler eventHandler);
}
