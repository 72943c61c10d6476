/*
 * Routes two-argument ActionFactory calls for the notification settings screen by kind. Kinds 0
 * and 1 pass a c_2 and an Async to the reducers that load and save the settings. Kinds 2 and 3
 * pass a Composer and an int to the app bar and loading blocks held by
 * ComposableSingletons$NotificationSettingScreenKt. Any other kind forwards an Integer and a
 * UserNotification to handleNotificationChange.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting;

import androidx.compose.runtime.Composer;

import functions.ActionFactory;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.core.state.Async;
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.models.UserNotification;

public final class NotificationSwitchFunction implements ActionFactory {
    public final int kind;

    public NotificationSwitchFunction(int i) {
        this.kind = i;
    }

    @Override // functions.ActionFactory
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                c_2 syntaxContext = (c_2) obj;
                Async async = (Async) obj2;
                return NotificationSettingViewModel$getNotificationSettings$1.reduceNotificationSettings(syntaxContext, async);
            case 1:
                c_2 syntaxContext2 = (c_2) obj;
                Async async2 = (Async) obj2;
                return NotificationSettingViewModel$saveData$1.reduceSaveData(syntaxContext2, async2);
            case 2:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ComposableSingletons$NotificationSettingScreenKt.access$appBarContentLambda(composer, intValue);
            case 3:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ComposableSingletons$NotificationSettingScreenKt.access$loadingContentLambda(composer2, intValue2);
            default:
                // Here the argument order is reversed: the first argument is unboxed from an
                // Integer and the second is the UserNotification. In the Composer branches, the
                // Integer comes second.
                UserNotification userNotification = (UserNotification) obj2;
                return NotificationSettingScreenKt.handleNotificationChange(((Integer) obj).intValue(), userNotification);
        }
    }
}
