// Stand-in for Huawei HMS Analytics (no registry serves HMS): the View app reports its screens and
// events to it beside Firebase. The instance keeps nothing.
package com.huawei.hms.analytics;

import android.content.Context;

public final class HiAnalytics {
    private static final HiAnalyticsInstance INSTANCE = new HiAnalyticsInstance();

    private HiAnalytics() {}

    public static HiAnalyticsInstance getInstance(Context context) {
        return INSTANCE;
    }
}
