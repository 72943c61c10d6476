package pl.welnolia.mtauron.features.fab

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.welnolia.mtauron.MainContent
import pl.welnolia.mtauron.features.WelnoliaActivity
import pl.welnolia.mtauron.features.fab.usefulPhones.UsefulPhonesScreen
import pl.welnolia.mtauron.logInThroughTheScreens
import pl.welnolia.mtauron.savePng
import pl.welnolia.mtauron.webView
import pl.welnolia.mtauron.waitForText
import standin.StandInServer

/** The contact button's jobs (J39–J42), from the landing screen and the dashboard. */
@RunWith(RobolectricTestRunner::class)
class FabJobsTest {
    @get:Rule
    val rule = createAndroidComposeRule<WelnoliaActivity>()

    @Test
    fun j39_findACustomerServicePoint() {
        tapContactButton()
        rule.waitForText("Punkty obsługi klienta")
        rule.onNodeWithText("Punkty obsługi klienta").performClick()
        rule.waitUntil(10_000) { rule.activity.webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals("https://portal.energy-app.example/pok", shadowOf(rule.activity.webView()).lastLoadedUrl)
        save("j39-pok-map")
    }

    @Test
    fun j40_callTheHelpline() {
        val customer = StandInServer.data.customers.first()
        customer.information = customer.information.copy(hasTechnicianService = true)
        rule.logInThroughTheScreens()
        openCallHelp()
        rule.onNodeWithText("000 000 000").performClick()
        assertEquals("tel:000 000 000", nextDialled())
        // The consultant's line takes a token from the server, dialled after a pause.
        rule.onNodeWithText("Zadzwoń do biura obsługi").performClick()
        val dialled = nextDialled()
        assertEquals("tel:000 000 001,${StandInServer.data.callTokens.single()}", dialled)
        save("j40-call-help")
    }

    @Test
    fun j41_orderACallBack() {
        rule.logInThroughTheScreens()
        openCallHelp()
        // Without the technician service there is no consultant's line.
        rule.onNodeWithText("Zadzwoń do biura obsługi").assertDoesNotExist()
        openOrderPhone()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("501234567")).fetchSemanticsNodes().isNotEmpty() }
        order().assertIsNotEnabled()
        consent().performClick()
        waitUntilOrderEnabled()
        order().performClick()
        rule.waitForText("Rozmowa zamówiona")
        assertEquals(listOf("501234567"), StandInServer.data.customers.first().callBackOrders)
        save("j41-order-call")
    }

    /** From the landing screen the field starts empty, and the number must be a Polish one. */
    @Test
    fun j41_orderACallBackWithoutLogin_onlyForAValidNumber() {
        tapContactButton()
        rule.waitForText("Zadzwoń")
        rule.onNodeWithText("Zadzwoń").performClick()
        openOrderPhone()
        val field = rule.onNode(hasSetTextAction())
        field.assertTextEquals("Wpisz numer telefonu", "")
        consent().performClick()
        field.performTextInput("101234567")
        rule.waitForText("Nieprawidłowa wartość")
        order().assertIsNotEnabled()
        field.performTextReplacement("601234567")
        waitUntilOrderEnabled()
        order().performClick()
        rule.waitForText("Rozmowa zamówiona")
        assertEquals(listOf("601234567"), StandInServer.data.callBackOrders)
    }

    /** No screen opens the useful numbers: the test shows it as the activity shows its screens. */
    @Test
    fun j42_usefulPhoneNumbers() {
        rule.runOnUiThread { rule.activity.setContent { MainContent(persistentListOf(UsefulPhonesScreen())) } }
        rule.waitForText("Przydatne numery telefonów")
        rule.onNodeWithText("Całodobowe zgłaszanie awarii i przerw w dostawie energii.").assertExists()
        rule.onNodeWithText("000 000 002").performClick()
        assertEquals("tel:000 000 002", nextDialled())
        save("j42-useful-phones")
    }

    private fun openCallHelp() {
        tapContactButton()
        rule.waitForText("Zadzwoń")
        rule.onNodeWithText("Zadzwoń").performClick()
        rule.waitForText("Zadzwoń po pomoc")
    }

    /** The option's button; the option's title and the next screen's title read the same. */
    private fun openOrderPhone() {
        rule.waitForText("Zamów rozmowę")
        rule.onNode(hasText("Zamów rozmowę") and hasClickAction()).performClick()
        rule.waitForText("Podaj numer telefonu")
        rule.waitForIdle()
    }

    private fun order() = rule.onNode(hasText("Zamów rozmowę") and hasClickAction())

    /** The view model takes a tap or a keystroke on its own thread: wait until the button follows. */
    private fun waitUntilOrderEnabled() =
        rule.waitUntil(10_000) { order().fetchSemanticsNode().config.getOrNull(SemanticsProperties.Disabled) == null }

    /** The consent switch: the one clickable of the form with no text. */
    private fun consent() = rule.onNode(
        hasClickAction() and hasAnySibling(hasText("Zgadzam się na kontakt telefoniczny")) and
            !hasSetTextAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text),
    )

    /** The number of the next dialler the app started (the dashboard's permission request may come before it). */
    private fun nextDialled(): String {
        val application = shadowOf(rule.activity.application)
        var intent: Intent? = null
        // The app starts it from a message that a background thread (the server's answer) posted to the main looper.
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            application.nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL }?.also { intent = it } != null
        }
        return intent!!.dataString!!
    }

    /** The contact button shows only an icon: the lowest 47 dp square that takes a tap. */
    private fun tapContactButton() {
        val side = with(rule.density) { 47.dp.toPx() }
        val button = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.config.getOrNull(SemanticsProperties.Text) == null && it.size.width.toFloat() == side }
            .maxBy { it.boundsInRoot.bottom }
        rule.onNode(SemanticsMatcher("the contact button") { it.id == button.id }).performClick()
    }

    private fun save(name: String) {
        rule.waitForIdle()
        rule.activity.savePng(name)
    }

}
