package pl.welnolia.mtauron

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import pl.welnolia.mtauron.ui.easyLogin.EasyLoginActivity
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.onboarding.OnBoardingActivity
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

/**
 * The code's Rx schedulers during a job test: io runs in place and, given a [clock], computation's timers
 * (throttles, debounces, delays) run on it; both are put back after the test.
 */
class RxSchedulers(private val clock: TestScheduler? = null) : ExternalResource() {
    override fun before() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        clock?.let { RxJavaPlugins.setComputationSchedulerHandler { _ -> it } }
    }

    override fun after() = RxJavaPlugins.reset()
}

/** Starts SplashScreenActivity from the launcher's intent; returns the activity it routes to (once its dynamic-link lookup has answered), shown. */
fun startFromTheLauncher(): ActivityController<out Activity> =
    nextActivityOnceStarted(show(SplashScreenActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)))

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

/** Taps the view [id] of [screen] as the user does; the main thread then runs what the tap queued. */
fun tap(screen: Activity, id: Int) {
    screen.findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** A finger's tap (down, then up) at [x], [y] of [screen]'s window, which hands it to the view on top there. */
fun fingerTap(screen: Activity, x: Int, y: Int) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
    screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x.toFloat(), y.toFloat(), 0))
}

/** Runs the main thread until [done] holds (the data layer answers on its own threads), up to 20 s. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The activity [from] starts once the data layer has answered, shown as [nextActivity] shows it. */
fun nextActivityOnceStarted(from: ActivityController<out Activity>): ActivityController<out Activity> {
    waitUntil { shadowOf(from.get()).peekNextStartedActivity() != null }
    return nextActivity(from)
}

/**
 * The seed's test customer logs in from the launcher as a user does: the landing's login button, the
 * e-mail and password typed into the form, then past the first login's offers (fast login: "skip";
 * onboarding: "skip") to MainActivity, returned shown.
 */
fun logInFromTheSplash(email: String = "jan.kowalski@example.com", password: String = "Haslo123!"): ActivityController<out Activity> {
    val landing = startFromTheLauncher()
    tap(landing.get(), R.id.firstViewLoginButton)
    val login = nextActivity(landing)
    login.get().findViewById<TextView>(R.id.loginViewEmailInput).text = email
    login.get().findViewById<TextView>(R.id.loginViewPasswordInput).text = password
    tap(login.get(), R.id.loginViewLoginButton)
    var screen = nextActivityOnceStarted(login)
    if (screen.get() is EasyLoginActivity) tap(screen.get(), R.id.setEasyLoginViewSkipButton).also { screen = nextActivity(screen) }
    if (screen.get() is OnBoardingActivity) tap(screen.get(), R.id.onboardingViewSkipButton).also { screen = nextActivity(screen) }
    check(screen.get() is MainActivity) { "the login ended at ${screen.get().javaClass.simpleName}" }
    return screen
}
