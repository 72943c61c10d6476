/*
 * Declares per-platform values: the mobile platform, its notification service, and the key names
 * under which required-version, current-version, and release-date values are read.
 */
package pl.welnolia.mtauron.core.providers;

import pl.welnolia.mtauron.core.providers.models.MobileNotificationService;
import pl.welnolia.mtauron.core.providers.models.MobilePlatform;

public interface WelnoliaPlatformProvider {

    MobilePlatform getMobilePlatform();

    MobileNotificationService getMobileNotificationService();

    String getRequiredVersionRemoteConfigKey();

    String getCurrentVersionRemoteConfigKey();

    String getCurrentVersionReleaseDateRemoteConfigKey();
}
