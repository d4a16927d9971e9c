// Stand-in for the Douyin open SDK, which no registry serves: the app's client key.
package com.bytedance.sdk.open.douyin;

/**
 * 抖音开放平台配置
 */
public class DouYinOpenConfig {

    final String mClientKey;

    public DouYinOpenConfig(String clientKey) {
        mClientKey = clientKey;
    }
}
