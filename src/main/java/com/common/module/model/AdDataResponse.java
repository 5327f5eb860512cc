/*
 * Holds the parsed answer: the demo banner in changeStatus, the ad categories in data and
 * privacyUrl, all read through getters only.
 */
package com.common.module.model;

import java.util.List;

/** Gson model of the ad server's answer. */
public class AdDataResponse {
    private ChangeStatus changeStatus;
    private List<Category> data;
    private String privacyUrl;

    public ChangeStatus getChangeStatus() {
        return changeStatus;
    }

    public List<Category> getData() {
        return data;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    /**
     * Each category only wraps its list of ads.
     */
    public static class Category {
        private List<AdsOfThisCategory> adsOfThisCategory;

        public List<AdsOfThisCategory> getAdsOfThisCategory() {
            return adsOfThisCategory;
        }
    }
}
