package pl.welnolia.mtauron

import android.content.Intent
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.welnolia.mtauron.ui.splashScreen.SplashScreenActivity

/**
 * The README's start command for the View app: starts the stand-in server (TestMWelnoliaApplication),
 * then MWelnoliaApplication and SplashScreenActivity as the Android host starts its launcher, and writes
 * the screen the splash routes to under views/target/screens/. Not a test: surefire runs it only when
 * named (-Dtest=StartTheViewProgram).
 */
@RunWith(RobolectricTestRunner::class)
class StartTheViewProgram {
    @Test
    fun start() {
        val screen = startFromTheLauncher()
        println("Screen written to " + screen.savePng("views-start").absolutePath)
    }
}

/** Starts SplashScreenActivity from the launcher's intent and returns the activity it routes to, shown. */
fun startFromTheLauncher(): android.app.Activity {
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launcher).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return nextActivity(splash)
}

/** The activity that `from` started, created and shown as the host would. */
fun nextActivity(from: android.app.Activity): android.app.Activity {
    val started = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
    val activity = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<android.app.Activity>, started).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}
