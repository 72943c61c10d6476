// Stand-in for Huawei HMS Push's messaging service (no registry serves HMS): the service the app's
// HuaweiMessagingService extends. No Huawei push service delivers to it here.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {}

    public void onMessageSent(String messageId) {}

    public void onSendError(String messageId, Exception exception) {}

    public void onNewToken(String token, Bundle bundle) {}

    public void onTokenError(Exception exception) {}
}
