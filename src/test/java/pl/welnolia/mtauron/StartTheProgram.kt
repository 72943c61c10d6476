package pl.welnolia.mtauron

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import pl.welnolia.mtauron.features.WelnoliaActivity

/**
 * The README's start command: starts the stand-in server (TestWelnoliaApplication, the app under
 * Robolectric, starts it and points the app at it), then WelnoliaApplication and WelnoliaActivity as
 * the Android host does, and writes the screen it shows to app/target/screens/. Not a test: surefire
 * runs it only when named (-Dtest=StartTheProgram).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTheProgram {
    @get:Rule
    val rule = createAndroidComposeRule<WelnoliaActivity>()

    @Test
    fun start() {
        // Lottie and the resources library load their files off the main thread: give them time.
        repeat(20) {
            Thread.sleep(50)
            rule.waitForIdle()
        }
        println("Screen written to " + rule.activity.savePng("start").absolutePath)
    }
}
