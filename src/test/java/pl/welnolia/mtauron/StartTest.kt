/*
 * Starts WelnoliaActivity under Robolectric and checks that the landing screen shows its
 * registration button, version label and login button, and that the login button opens the login
 * form.
 */
package pl.welnolia.mtauron

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.welnolia.mtauron.features.WelnoliaActivity

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = createAndroidComposeRule<WelnoliaActivity>()

    @Test
    fun landingShowsItsButtonsAndLeadsToTheLoginForm() {
        rule.onNodeWithText("Zarejestruj się").assertIsDisplayed()
        rule.onNodeWithText("Wersja 2.16.0").assertIsDisplayed()
        // Finding the login form's forgotten-password link shows that the click navigated.
        rule.onNodeWithText("Mam już konto").assertIsDisplayed().performClick()
        rule.onNodeWithText("Nie pamiętam hasła").assertIsDisplayed()
    }
}
