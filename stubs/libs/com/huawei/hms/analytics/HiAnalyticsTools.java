// Stand-in for Huawei HMS Analytics' log switch (see HiAnalytics): there is no log to enable.
package com.huawei.hms.analytics;

public final class HiAnalyticsTools {
    private HiAnalyticsTools() {}

    public static void enableLog() {}
}
