// Stand-in for Huawei HMS Analytics' reporting instance (see HiAnalytics): events go nowhere.
package com.huawei.hms.analytics;

import android.os.Bundle;

public class HiAnalyticsInstance {
    public void onEvent(String eventId, Bundle params) {}

    public void setAnalyticsEnabled(boolean enabled) {}
}
