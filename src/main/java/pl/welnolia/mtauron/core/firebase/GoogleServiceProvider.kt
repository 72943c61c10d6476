/*
 * Implements the service provider contract on Google Play services: in-app updates through
 * AppUpdateManager, review prompts through ReviewManager, and push tokens through Firebase
 * Messaging. Both Play managers are built lazily from the constructor context on first use. The
 * update and review methods suspend on Play task results with await. On failure, forceUpdate opens
 * the Play Store page, startInAppUpdate calls the caller's callback, and rateMe reports the error.
 * The platform, notification service and remote config keys are fixed Android values.
 */
package pl.welnolia.mtauron.core.firebase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import logging.ErrorReporter
import pl.welnolia.mtauron.core.helpers.BuildConfigProvider

class GoogleServiceProvider(
    context: Context,
    buildConfigProvider: BuildConfigProvider
) : WelnoliaServiceProviderImpl(context, buildConfigProvider) {

    /**
     * Built on the first update call rather than at construction, so a provider that never checks
     * for updates never creates it.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(context)
    }
    private val manager: ReviewManager by lazy {
        ReviewManagerFactory.create(context)
    }

    /**
     * Start an immediate InApp update. If the update flow fails, open the store page of the application.
     */
    override suspend fun forceUpdate(activity: Activity) {
        try {
            val appUpdateInfo = appUpdateManager.appUpdateInfo.await()

            // Exits silently unless an update is available or a developer-triggered update is
            // already in progress; for example, UPDATE_NOT_AVAILABLE returns without any store
            // fallback.
            if (
                appUpdateInfo.updateAvailability() != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                && appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE
            ) {
                return
            }

            val activityResult: Int? =
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    activity,
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                ).await()

            // Both OK and CANCELED skip the fallback; any other result code, including a null
            // result, opens the store page instead.
            if (activityResult == Activity.RESULT_OK || activityResult == Activity.RESULT_CANCELED) {
                //you can use a popup you can say that an update is needed
            } else {
                openProviderStore(activity)
            }
        } catch (e: Exception) {
            // Any exception, including a failure to fetch the update info, falls back to the store
            // page.
            openProviderStore(activity)
        }
    }

    /**
     * Perform a flexible InApp update. If the InApp update fails, call onInAppUpdateFailed.
     */
    override suspend fun startInAppUpdate(activity: Activity, onInAppUpdateFailed: () -> Unit) {
        try {
            val appUpdateInfo = appUpdateManager.appUpdateInfo.await()
            // Unlike forceUpdate, availability is not checked first; if starting the flow throws,
            // the catch block calls onInAppUpdateFailed.
            val activityResult: Int? =
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    activity,
                    AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                ).await()

            // Same result handling as forceUpdate, but the failure path is the caller's callback
            // rather than the store.
            if (activityResult == Activity.RESULT_OK || activityResult == Activity.RESULT_CANCELED) {
                //you can use a popup you can say that an update is needed
            } else {
                onInAppUpdateFailed()
            }
        } catch (e: Exception) {
            onInAppUpdateFailed()
        }
    }

    override fun openProviderStore(activity: Activity) {
        // Builds the Play Store details URL from this activity's own package name and opens it
        // with ACTION_VIEW.
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
            )
        )
    }

    /**
     * Uses ReviewApi to call a promo rate me dialog.
     */
    override fun rateMe(activity: ComponentActivity) {
        // Runs in the activity's lifecycle scope, so the delayed review request is cancelled if
        // that lifecycle is destroyed first.
        activity.lifecycleScope.launch {
            // Waits 2000 ms before requesting the review flow.
            delay(2000)
            try {
                val reviewInfo =
                    manager.requestReviewFlow().await()
                manager.launchReviewFlow(activity, reviewInfo).await()
            } catch (e: Exception) {
                // Review failures are reported and not rethrown, so rateMe never fails its caller.
                ErrorReporter.report(e)
            }
        }
    }

    /**
     * Return current token.
     */
    override suspend fun getToken(): String {
        // Suspends until the current Firebase Messaging token is available; a failed task throws
        // to the caller.
        return FirebaseMessaging.getInstance().token.await()
    }

    /**
     * Remove token from firebase messaging service.
     */
    override suspend fun deleteToken() {
        FirebaseMessaging.getInstance().deleteToken().await()
    }

    /**
     * Does nothing for this provider.
     */
    override fun logServiceEvent(name: String, bundle: Bundle) = Unit

    override val mobilePlatform: MobilePlatform
        get() = MobilePlatform.ANDROID

    override val mobileNotificationService: MobileNotificationService
        get() = MobileNotificationService.FIREBASE

    /**
     * Names of the remote config entries that hold Android version data.
     */
    override val requiredVersionRemoteConfigKey: String
        get() = "android_required_version"

    override val currentVersionRemoteConfigKey: String
        get() = "android_current_version"

    override val currentVersionReleaseDateRemoteConfigKey: String
        get() = "android_version_release_date"
}
