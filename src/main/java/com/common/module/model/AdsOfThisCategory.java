/*
 * Read-only holder of one ad's logo, name and store link, each reached through its getter.
 */
package com.common.module.model;

/** Gson model of one advertised app. */
public class AdsOfThisCategory {
    private String appLogo;
    private String appName;
    private String playStoreUrl;

    public String getAppLogo() {
        return appLogo;
    }

    public String getAppName() {
        return appName;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }
}
