/*
 * Compares version codes kept in Remote Config with the installed build's version code.
 * forceUpdateFlow listens to the Remote Config update stream and looks up the required code only
 * when that code's key changes. checkCurrentVersion instead reads the latest published code and
 * date when it is called. Both paths use the same strict greater-than test.
 */
package pl.welnolia.mtauron.domain.handlers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.configUpdates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import pl.welnolia.mtauron.core.firebase.WelnoliaServiceProvider
import pl.welnolia.mtauron.core.helpers.BuildConfigProvider
import pl.welnolia.mtauron.data.repository.FirebaseRemoteConfigRepository

class WelnoliaUpdateManager(
    private val firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    private val welnoliaServiceProvider: WelnoliaServiceProvider,
    private val buildConfigProvider: BuildConfigProvider
) {

    // Re-checks the required version only when a remote config update touches its key
    val forceUpdateFlow: Flow<Boolean> = FirebaseRemoteConfig.getInstance().configUpdates
        .map {
            // Null marks an update that did not touch the key, and filterNotNull below drops it,
            // so nothing is emitted.
            if (!it.updatedKeys.contains(welnoliaServiceProvider.requiredVersionRemoteConfigKey)) {
                null
            } else {
                isForceUpdateRequired()
            }
        }
        .filterNotNull()

    private suspend fun isForceUpdateRequired(): Boolean {
        val requiredVersionCode =
            firebaseRemoteConfigRepository.getRequiredVersionCode(welnoliaServiceProvider.requiredVersionRemoteConfigKey)

        // Strict comparison: with the installed code at 42, a required code of 42 gives false and
        // 43 gives true.
        return requiredVersionCode > buildConfigProvider.getVersionCode()
    }

    suspend fun checkCurrentVersion(): WelnoliaCurrentVersion {
        val currentVersion =
            firebaseRemoteConfigRepository.getCurrentVersion(
                welnoliaServiceProvider.currentVersionRemoteConfigKey,
                welnoliaServiceProvider.currentVersionReleaseDateRemoteConfigKey
            )

        // The third value is true only when the published code is strictly greater than the
        // installed code.
        return WelnoliaCurrentVersion(
            currentVersion.date,
            currentVersion.code,
            currentVersion.code > buildConfigProvider.getVersionCode()
        )
    }
}
