/*
 * Supplies fixed Android platform settings: ANDROID as the platform, FIREBASE as the notification
 * service, and three remote-config key names for the required version, the current version, and
 * that version's release date. Every getter returns a final field set at its declaration.
 * Instances therefore hold no changing state and always give the same answers, so any instance can
 * stand in for another.
 */
package pl.welnolia.mtauron.core.providers;

import pl.welnolia.mtauron.core.providers.models.MobileNotificationService;
import pl.welnolia.mtauron.core.providers.models.MobilePlatform;

public final class WelnoliaGooglePlatformProviderImpl implements WelnoliaPlatformProvider {

    public static final int $stable = 0;

    private final MobilePlatform mobilePlatform = MobilePlatform.ANDROID;

    private final MobileNotificationService mobileNotificationService = MobileNotificationService.FIREBASE;

    private final String requiredVersionRemoteConfigKey = "android_required_version";

    private final String currentVersionRemoteConfigKey = "android_current_version";

    private final String currentVersionReleaseDateRemoteConfigKey = "android_version_release_date";

    @Override
    public MobilePlatform getMobilePlatform() {
        return this.mobilePlatform;
    }

    @Override
    public MobileNotificationService getMobileNotificationService() {
        return this.mobileNotificationService;
    }

    @Override
    public String getRequiredVersionRemoteConfigKey() {
        return this.requiredVersionRemoteConfigKey;
    }

    @Override
    public String getCurrentVersionRemoteConfigKey() {
        return this.currentVersionRemoteConfigKey;
    }

    @Override
    public String getCurrentVersionReleaseDateRemoteConfigKey() {
        return this.currentVersionReleaseDateRemoteConfigKey;
    }
}
