// Stand-in for Huawei HMS Push's token source (no registry serves HMS): with no Huawei push service
// here, the token it answers is empty, as HMS answers when a token is to come later through
// HmsMessageService.onNewToken.
package com.huawei.hms.aaid;

import android.content.Context;

public final class HmsInstanceId {
    private HmsInstanceId() {}

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) {
        return "";
    }
}
