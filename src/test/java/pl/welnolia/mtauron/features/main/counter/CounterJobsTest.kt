package pl.welnolia.mtauron.features.main.counter

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.welnolia.mtauron.core.providers.ShadowReviewManagerFactory
import pl.welnolia.mtauron.features.WelnoliaActivity
import pl.welnolia.mtauron.logInThroughTheScreens
import pl.welnolia.mtauron.savePng
import pl.welnolia.mtauron.waitForText
import standin.StandInServer
import java.time.Duration

/** The meter tab's jobs, in Polish as the app's customers see it (day counts take Polish plural forms). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "+pl")
class CounterJobsTest {
    @get:Rule
    val rule = createAndroidComposeRule<WelnoliaActivity>()

    /**
     * A getter rather than a stored value, so each read looks at the server's data after the
     * test's sends; firstNotNullOf throws if no contract of the first customer has a meter.
     */
    private val settlementMeter get() = StandInServer.data.customers.first().contracts.firstNotNullOf { it.meter }

    /** Dashboard → meter tab, up to the reading-reminder prompt (the customer has seen the in-app cards of both tabs before). */
    private fun openTheMeterTab() {
        StandInServer.data.customers.first().viewedNotifications += listOf(31, 32)
        rule.logInThroughTheScreens()
        rule.onNodeWithText("Licznik").performClick()
        rule.waitForText("Powiadomienia o licznikach")
    }

    /** Opens the meter form of the [index]th meter card (after the prompt was declined), whose empty field can't be sent, and types [value]. */
    private fun typeAReading(index: Int, lastReading: String, value: String) {
        rule.waitForText("Wyślij odczyt")
        // The index counts the send buttons in tree order: 0 is the first meter card, 1 the
        // second.
        rule.onAllNodesWithText("Wyślij odczyt")[index].performClick()
        rule.waitForText(lastReading)
        rule.onNodeWithText("Wyślij").assertIsNotEnabled()
        type(value)
    }

    /** Types into the reading field and waits until the view model's state shows it (with its validation). */
    private fun type(text: String) {
        val field = rule.onNode(hasSetTextAction())
        // The expected text is the field's current content plus the new text, so a second call
        // waits for the whole value: "010" then "900" waits for "010900", not just "900".
        val shown = field.fetchSemanticsNode().config[SemanticsProperties.EditableText].text + text
        field.performTextInput(text)
        rule.waitUntil(5_000) { field.fetchSemanticsNode().config[SemanticsProperties.EditableText].text == shown }
    }

    /** Waits until the view model's state has reached the node's enabled flag (the model updates off the UI thread). */
    private fun SemanticsNodeInteraction.waitEnabled(enabled: Boolean) = apply {
        // Compose marks a disabled node with the Disabled key, so its absence means enabled.
        rule.waitUntil(30_000) { (SemanticsProperties.Disabled !in fetchSemanticsNode().config) == enabled }
    }

    /**
     * In j27_enterAMeterReading, the count is expected to be exactly one after a sent reading.
     */
    private fun reviewsAsked() = ShadowReviewManagerFactory.create(rule.activity.application).reviewFlowsLaunched

    /**
     * The back dispatcher is called on the UI thread, going through the activity as a system back
     * would.
     */
    private fun pressBack() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun j26_seeMetersAndTheirStatusAndTurnOnReadingReminders() {
        openTheMeterTab()
        assertEquals(2, rule.onAllNodesWithText("Wyślij odczyt").fetchSemanticsNodes().size)
        assertEquals(2, rule.onAllNodesWithText("Na podanie odczytu zostało: 5 dni").fetchSemanticsNodes().size)
        rule.onNodeWithText("ODCZYT KONTROLNY").assertExists()
        rule.activity.savePng("j26-meters")
        // Accepting the reminder prompt leads to the notification settings.
        rule.onNodeWithText("Tak").performClick()
        rule.waitForText("Ustawienia powiadomień")
        rule.activity.savePng("j26-notification-settings")
    }

    @Test
    fun j27_enterAMeterReading() {
        openTheMeterTab()
        rule.onNodeWithText("Nie").performClick()
        // "010" reads as 10, below the first meter's last reading of 10710 kWh, so sending stays
        // disabled.
        typeAReading(0, "10710 kWh", "010")
        rule.onNodeWithText("Wyślij").assertIsNotEnabled()
        // Together "010900" reads as 10900, above 10710, which enables sending; it is also the
        // value the server's meter then holds.
        type("900")
        rule.onNodeWithText("Wyślij").waitEnabled(true).performClick()
        rule.waitForText("174,80 zł")
        // Takes the newest reading by date; date!! throws if any reading lacks one.
        assertEquals(10900.0, settlementMeter.readings.maxBy { it.date!! }.value)
        rule.activity.savePng("j27-reading-sent")
        pressBack()
        // Advances the main looper's clock by two seconds, so delayed work after leaving the
        // result screen runs before the review count is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        rule.waitUntil(5_000) { reviewsAsked() == 1 }
        rule.waitForText("Podaj odczyt licznika")
        pressBack()
        rule.waitForText("Liczniki")
        rule.waitForText("Wyślij odczyt")
        rule.onAllNodesWithText("Wyślij odczyt")[0].waitEnabled(false)
        // Still one after the second back, so returning to the list launched no further review
        // flow.
        assertEquals(1, reviewsAsked())
    }

    @Test
    fun j27_theAnswerPicksTheResultScreen() {
        openTheMeterTab()
        rule.onNodeWithText("Nie").performClick()
        // The second meter, last at 3512 kWh, takes 3600 as a control reading, which gets its own
        // result screen.
        typeAReading(1, "3512 kWh", "003600")
        rule.onNodeWithText("Wyślij").waitEnabled(true).performClick()
        rule.waitForText("Odczyt kontrolny zapisany. Rozliczymy go na najbliższej fakturze.")
        rule.onNodeWithText("Wróć").performClick()
        rule.waitForText("Podaj odczyt licznika")
        pressBack()
        // 10000 is below the first meter's 10710, yet the form lets it be sent; the server's
        // answer is a refusal and the meter keeps its two readings.
        typeAReading(0, "10710 kWh", "010000")
        rule.onNodeWithText("Wyślij").waitEnabled(true).performClick()
        rule.waitForText("Odczyt nie może być niższy od poprzedniego (10710).")
        assertEquals(2, settlementMeter.readings.size)
        rule.activity.savePng("j27-reading-refused")
        rule.onNodeWithText("Spróbuj ponownie").performClick()
        rule.waitForText("Liczniki")
    }
}
