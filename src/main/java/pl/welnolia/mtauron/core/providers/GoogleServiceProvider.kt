/*
 * Wraps Google Play's in-app update and review APIs behind AndroidServiceProvider and turns their
 * Tasks into suspending calls with await. forceUpdate runs an immediate update and falls back to
 * openMarket with the app's package name. startInAppUpdate runs a flexible update; its registered
 * listener completes the install once the download finishes. rateMe asks for a review after a
 * delay. Both update paths share one lazily built AppUpdateManager, and the flexible path keeps
 * its single listener in flexibleUpdateListener.
 */
package pl.welnolia.mtauron.core.providers

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import pl.welnolia.mtauron.core.extensions.openMarket

class GoogleServiceProvider(
    private val context: Context,
) : AndroidServiceProvider {

    /**
     * Built on first use, so creating the provider does no Play work. Both update methods use this
     * one instance, and the flexible listener is registered with it and later removed from it.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(context)
    }

    private val manager: ReviewManager by lazy {
        ReviewManagerFactory.create(context)
    }

    override suspend fun forceUpdate(activity: Activity) {
        try {
            val appUpdateInfo = appUpdateManager.appUpdateInfo.await()

            // 2 and 3: an update is already downloading or installing
            if (appUpdateInfo.installStatus() != 2 && appUpdateInfo.installStatus() != 3) {
                val result =
                    appUpdateManager.startUpdateFlow(
                        appUpdateInfo,
                        activity,
                        AppUpdateOptions
                            .newBuilder(AppUpdateType.IMMEDIATE)
                            .build(),
                    ).await()

                // 0 and -1 are the activity's RESULT_CANCELED and RESULT_OK
                when (result) {
                    // A cancel or success needs no further action; any other code, such as an
                    // update failure, sends the user to the store listing instead.
                    0, -1 -> {}
                    else -> {
                        activity.openMarket(activity.packageName)
                    }
                }
            }
        } catch (e: Exception) {
            // Any thrown failure, including one from fetching appUpdateInfo, falls back to the
            // store page so the user can still update.
            activity.openMarket(activity.packageName)
        }
    }

    override fun rateMe(activity: ComponentActivity) {
        activity.lifecycleScope.launch {
            // Waits two seconds before asking; because the coroutine runs in lifecycleScope, it is
            // cancelled if the activity is destroyed first.
            delay(2000)
            try {
                val reviewInfo = manager.requestReviewFlow().await()
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.await()
            } catch (e: Exception) {
                // A failed review prompt is ignored
            }
        }
    }

    /**
     * Holds the listener last registered by startInAppUpdate so that unregisterListener can remove
     * it later.
     */
    private var flexibleUpdateListener: InstallStateUpdatedListener? = null

    override suspend fun startInAppUpdate(
        activity: Activity,
        resultCallback: () -> Unit,
    ) {
        try {
            val appUpdateInfo = appUpdateManager.appUpdateInfo.await()

            // 2 and 3: an update is already downloading or installing
            if (appUpdateInfo.installStatus() != 2 && appUpdateInfo.installStatus() != 3) {
                val listener =
                    InstallStateUpdatedListener { state ->
                        if (state.installStatus() == InstallStatus.DOWNLOADED) {
                            // Installs the downloaded update, then drops the listener because no
                            // later install state is handled.
                            appUpdateManager.completeUpdate()
                            unregisterListener()
                        }
                    }

                // Removes any listener left from an earlier call before registering the new one,
                // so the old one does not also react to this download.
                unregisterListener()
                appUpdateManager.registerListener(listener).also {
                    flexibleUpdateListener = listener
                }

                val result =
                    appUpdateManager.startUpdateFlow(
                        appUpdateInfo,
                        activity,
                        AppUpdateOptions
                            .newBuilder(AppUpdateType.FLEXIBLE)
                            .build(),
                    ).await()

                // 0 and -1 are the activity's RESULT_CANCELED and RESULT_OK
                when (result) {
                    // On cancel no download follows, so the listener is removed; on OK it stays
                    // registered until the DOWNLOADED state arrives.
                    0 -> unregisterListener()
                    -1 -> {}
                    else -> {
                        resultCallback.invoke()
                        unregisterListener()
                    }
                }
            }
        } catch (e: Exception) {
            // A thrown failure is reported to the caller through resultCallback, the same as an
            // unexpected result code, and the listener is dropped.
            resultCallback.invoke()
            unregisterListener()
        }
    }

    override fun unregisterListener() {
        // Does nothing if no listener has been registered yet.
        flexibleUpdateListener?.also {
            appUpdateManager.unregisterListener(it)
        }
    }
}
