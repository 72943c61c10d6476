// Stand-in for the Play Store's side of in-app updates and in-app reviews: both need the Play Store
// app and Google's servers, which a Robolectric run lacks. GoogleServiceProvider takes its managers
// from here instead of AppUpdateManagerFactory and ReviewManagerFactory. They are the Play
// libraries' own testing managers, one pair per application: the store has no update for the app
// unless a test sets one (appUpdateManager(app).setUpdateAvailable(versionCode)), and each review
// flow the app launches is counted (reviewManager(app).reviewFlowsLaunched).
package playstore

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.testing.FakeReviewManager
import java.util.WeakHashMap

object PlayStoreStandIn {
    private val updateManagers = WeakHashMap<Context, FakeAppUpdateManager>()
    private val reviewManagers = WeakHashMap<Context, CountingReviewManager>()

    @Synchronized
    fun appUpdateManager(context: Context): FakeAppUpdateManager =
        updateManagers.getOrPut(context.applicationContext) { FakeAppUpdateManager(context.applicationContext) }

    @Synchronized
    fun reviewManager(context: Context): CountingReviewManager =
        reviewManagers.getOrPut(context.applicationContext) { CountingReviewManager(context.applicationContext) }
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
