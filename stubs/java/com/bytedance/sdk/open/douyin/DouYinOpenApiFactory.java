// Stand-in for the Douyin open SDK, which no registry serves: creates the API. The Douyin app is
// never installed here, so authorize opens nothing and returns false, and handleIntent finds no
// Douyin response in any intent (onErrorIntent).
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

/**
 * 抖音开放平台入口
 */
public class DouYinOpenApiFactory {

    private static DouYinOpenConfig sConfig;

    private DouYinOpenApiFactory() {
    }

    public static boolean init(DouYinOpenConfig config) {
        sConfig = config;
        return config != null;
    }

    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApiImpl();
    }

    /**
     * 未安装抖音时的实现
     */
    private static class DouYinOpenApiImpl implements DouYinOpenApi {

        /** 抖音未安装：不发起授权，返回 false */
        @Override
        public boolean authorize(Authorization.Request request) {
            return false;
        }

        /** 抖音从不回调本应用，收到的 intent 都不是授权结果 */
        @Override
        public boolean handleIntent(Intent intent, IApiEventHandler eventHandler) {
            if (eventHandler != null) {
                eventHandler.onErrorIntent(intent);
            }
            return false;
        }
    }
}
