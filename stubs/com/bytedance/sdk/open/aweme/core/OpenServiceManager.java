/*
 * Stand-in for the Douyin open SDK's OpenServiceManager (the SDK is not served): a registry of
 * optional services. This app registers none, so every lookup answers null.
 */
package com.bytedance.sdk.open.aweme.core;

import java.util.HashMap;
import java.util.Map;

public final class OpenServiceManager {
    private static final OpenServiceManager INST = new OpenServiceManager();
    private final Map<Class<?>, Object> services = new HashMap<>();

    public static OpenServiceManager getInst() {
        return INST;
    }

    public <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}
