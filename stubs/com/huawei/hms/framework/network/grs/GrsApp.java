package com.huawei.hms.framework.network.grs;

/**
 * Stand-in for Huawei GRS (HMS network service routing), which cannot be had here. No brand
 * folder is configured, so the brand prefix is empty.
 */
public final class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    public String getBrand(String separator) {
        return "";
    }
}
