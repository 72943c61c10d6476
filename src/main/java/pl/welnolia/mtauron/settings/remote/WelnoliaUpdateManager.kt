/*
 * Compares versions published in Remote Config with BuildConfigProvider.versionCode.
 * forceUpdateFlow emits a forced-update decision only when a config update touches the platform's
 * required-version key, re-fetching that value first, while checkCurrentVersion synchronously
 * reports an optional update from already activated values.
 */
package pl.welnolia.mtauron.settings.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.core.providers.WelnoliaPlatformProvider

class WelnoliaUpdateManager(
    private val firebaseRemoteConfig: WelnoliaFirebaseRemoteConfig,
    private val welnoliaPlatformProvider: WelnoliaPlatformProvider,
    private val buildConfigProvider: BuildConfigProvider,
    welnoliaFirebaseProvider: WelnoliaFirebaseProvider
) {
    val forceUpdateFlow: Flow<Boolean> =
        welnoliaFirebaseProvider
            .remoteConfigConfigUpdates
            .map {
                // Updates without that key become null and are dropped by filterNotNull, so
                // nothing is emitted for unrelated changes.
                if (it.contains(welnoliaPlatformProvider.getRequiredVersionRemoteConfigKey()))
                    isForceUpdateRequired()
                else
                    null
            }
            .filterNotNull()

    private suspend fun isForceUpdateRequired(): Boolean {
        val availableVersion =
            firebaseRemoteConfig.getRequiredVersionCode(welnoliaPlatformProvider.getRequiredVersionRemoteConfigKey())
        // Strictly greater: a required code of 120 against a build of 118 gives true, while 118
        // against 118 gives false.
        return availableVersion > buildConfigProvider.versionCode
    }

    fun checkCurrentVersion(): WelnoliaCurrentVersion {
        val currentReleasedVersion = firebaseRemoteConfig.getCurrentVersion(
            welnoliaPlatformProvider.getCurrentVersionRemoteConfigKey(),
            welnoliaPlatformProvider.getCurrentVersionReleaseDateRemoteConfigKey()
        )
        val releasedVersionCode = currentReleasedVersion.code
        val releasedVersionDate = currentReleasedVersion.date
        return WelnoliaCurrentVersion(
            date = releasedVersionDate,
            code = releasedVersionCode,
            isUpdateAvailable = currentReleasedVersion.code > buildConfigProvider.versionCode
        )
    }
}
