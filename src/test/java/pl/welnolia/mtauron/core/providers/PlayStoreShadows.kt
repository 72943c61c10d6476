package pl.welnolia.mtauron.core.providers

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.WeakHashMap

/*
 * Stand-ins for the Play Store's side of in-app updates and in-app reviews: both need the Play Store app and
 * Google's servers, which a Robolectric run lacks. The test host answers the app's AppUpdateManagerFactory and
 * ReviewManagerFactory (GoogleServiceProvider) with the Play libraries' own testing managers, one pair per
 * application: the store has no update for the app unless a test sets one
 * (ShadowAppUpdateManagerFactory.create(app).setUpdateAvailable(versionCode)), and each review flow the app
 * launches is counted (ShadowReviewManagerFactory.create(app).reviewFlowsLaunched). Registered for every test in
 * robolectric.properties.
 */

/** The Play Store of one application: its update manager and its review manager. */
private class PlayStore(app: Context) {
    val updates = FakeAppUpdateManager(app)
    val reviews = CountingReviewManager(app)
}

private val stores = WeakHashMap<Context, PlayStore>()

private fun store(context: Context) = synchronized(stores) {
    stores.getOrPut(context.applicationContext) { PlayStore(context.applicationContext) }
}

@Implements(AppUpdateManagerFactory::class, isInAndroidSdk = false)
class ShadowAppUpdateManagerFactory {
    companion object { @JvmStatic @Implementation fun create(context: Context): FakeAppUpdateManager = store(context).updates }
}

@Implements(ReviewManagerFactory::class, isInAndroidSdk = false)
class ShadowReviewManagerFactory {
    companion object { @JvmStatic @Implementation fun create(context: Context): CountingReviewManager = store(context).reviews }
}

/** The review library's FakeReviewManager, counting the review flows launched. */
class CountingReviewManager(context: Context) : FakeReviewManager(context) {
    @Volatile
    var reviewFlowsLaunched = 0
        private set

    override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
        reviewFlowsLaunched++
        return super.launchReviewFlow(activity, reviewInfo)
    }
}
