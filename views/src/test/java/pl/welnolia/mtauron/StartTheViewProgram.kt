package pl.welnolia.mtauron

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import pl.welnolia.mtauron.ui.splashScreen.SplashScreenActivity

/**
 * The README's start command for the View app: starts the stand-in server (TestMWelnoliaApplication),
 * then MWelnoliaApplication and SplashScreenActivity as the Android host starts its launcher, and writes
 * the screen the splash routes to under views/target/screens/. Not a test: surefire runs it only when
 * named (-Dtest=StartTheViewProgram).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTheViewProgram {
    @Test
    fun start() {
        val screen = startFromTheLauncher().get()
        println("Screen written to " + screen.savePng("views-start").absolutePath)
    }
}

/** Starts SplashScreenActivity from the launcher's intent; returns the activity it routes to, shown. */
fun startFromTheLauncher(): ActivityController<out Activity> =
    nextActivity(show(SplashScreenActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)))

/** The activity of [intent], created and shown as the host shows it. */
fun <T : Activity> show(type: Class<T>, intent: Intent): ActivityController<T> =
    Robolectric.buildActivity(type, intent).setup().also { shadowOf(Looper.getMainLooper()).idle() }

/**
 * The activity that [from] started, shown above it as the host shows it: [from] is paused and stopped
 * (its window hidden), and ends if it has finished itself.
 */
fun nextActivity(from: ActivityController<out Activity>): ActivityController<out Activity> {
    val started = shadowOf(from.get()).nextStartedActivity ?: error("${from.get().javaClass.simpleName} started nothing")
    from.pause()
    @Suppress("UNCHECKED_CAST")
    val next = show(Class.forName(started.component!!.className) as Class<Activity>, started)
    from.stop()
    from.get().window.decorView.visibility = View.INVISIBLE
    if (from.get().isFinishing) from.destroy()
    return next
}
