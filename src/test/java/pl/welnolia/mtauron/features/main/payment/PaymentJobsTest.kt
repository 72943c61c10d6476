package pl.welnolia.mtauron.features.main.payment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertHasNoClickAction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paymentweb.PaymentJavascriptInterface
import pl.welnolia.mtauron.features.WelnoliaActivity
import pl.welnolia.mtauron.logInThroughTheScreens
import pl.welnolia.mtauron.savePng
import pl.welnolia.mtauron.webView
import pl.welnolia.mtauron.waitForText
import standin.StandInServer

/** The payments tab's jobs (J08–J12), each from the program's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    @get:Rule
    val rule = createAndroidComposeRule<WelnoliaActivity>()

    private val customer get() = StandInServer.data.customers.first()

    /** Logs in and waits for the payments tab's contracts; the in-app message the server has for it is closed. */
    private fun openPayments() {
        rule.logInThroughTheScreens()
        rule.waitForText("1200345678", 20_000)
        rule.waitUntil(10_000) { rule.onAllNodes(inAppClose).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(inAppClose).performClick()
    }

    private val inAppClose = hasAnyAncestor(isDialog()) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    private fun tapInDialog(text: String) {
        val button = hasText(text) and hasAnyAncestor(isDialog())
        rule.waitUntil(10_000) { rule.onAllNodes(button).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(button).performClick()
    }

    /** The prompts the tab queues on a first visit: the renewal offer ("maybe later"), then the energy advisor (its close row). */
    private fun closePrompts() {
        tapInDialog("Może później")
        tapInDialog("ZAMKNIJ")
    }

    private fun loadedUrl() = rule.activity.webView()?.let { shadowOf(it).lastLoadedUrl }

    /** Opens the name input of the contract named so and types the new name. */
    private fun typeContractName(current: String, new: String) {
        rule.onNode(hasClickAction() and hasParent(hasAnyChild(hasText(current))), useUnmergedTree = true).performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement(new)
    }

    @Test
    fun j08_seeUpcomingPaymentsAndBalancesPerContract() {
        openPayments()
        closePrompts()
        // Both contracts of the customer number, each with its dues, and their sum to pay.
        rule.onNodeWithText("Mieszkanie").assertIsDisplayed()
        rule.onNodeWithText("438,99 zł").assertIsDisplayed()
        // The customer granted marketing consent, so the special offer shows.
        rule.onNodeWithText("Oferta specjalna").assertIsDisplayed()
        rule.onNodeWithText("245,67 zł").performScrollTo()
        rule.onNodeWithText("189,20 zł").performScrollTo()
        rule.activity.savePng("j08-payments")
    }

    @Test
    fun j09_payContractDuesOnline() {
        StandInServer.paymentsPaid = true
        openPayments()
        closePrompts()
        // Unticking "pay all" leaves the overdue dues, which must be paid, selected.
        val payAll = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox) and hasParent(hasAnyChild(hasText("Zapłać za wszystkie")))
        rule.onNode(payAll, useUnmergedTree = true).performClick()
        rule.waitForText("249,79 zł")
        rule.payThroughTheGateway()
        rule.waitForText("Płatność zakończona sukcesem")
        rule.activity.savePng("j09-payment-result")
        assertEquals(listOf(245.67, 4.12), customer.paymentHistory.takeLast(2).map { it.historyItem?.paymentAmount })
        // Closing the result returns to the payments, loaded again: only the current due is left.
        rule.onNodeWithText("Zamknij").performClick()
        rule.waitForText("189,20 zł")
    }

    @Test
    fun j10_renameAContract() {
        openPayments()
        closePrompts()
        typeContractName("Mieszkanie", "Dom")
        rule.onNodeWithText("Zapisz").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Dom").assertIsDisplayed()
        assertEquals("Dom", customer.contracts.first().details.customName)
        // Another tab and back: the payments are loaded again and keep the new name.
        rule.onNodeWithText("Faktury").performClick()
        rule.onNodeWithText("Płatności").performClick()
        rule.waitForText("Dom")
        rule.activity.savePng("j10-renamed")
    }

    @Test
    fun j11_openAPromotedPartnerAppFromABanner() {
        openPayments()
        closePrompts()
        val carousel = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
        // The carousel sits below the first customer number's contracts: scrolled into view, then its banner tapped.
        rule.onNode(carousel).performScrollTo()
        rule.onNode(hasClickAction() and hasAnyAncestor(carousel)).performClick()
        // The banner's app is opened through the platform: its store page, as the banner has no deep link.
        val started = shadowOf(rule.activity.application)
        var intent: Intent? = null
        rule.waitUntil(5_000) {
            intent = generateSequence { started.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            intent != null
        }
        assertEquals("market://details?id=pl.welnolia.mtauron", intent!!.dataString)
        rule.activity.savePng("j11-banner")
    }

    @Test
    fun j12_renewAContract() {
        openPayments()
        tapInDialog("Przedłuż umowę")
        rule.waitForText("Otwórz stronę")
        rule.onNodeWithText("Otwórz stronę").performClick()
        rule.waitUntil(10_000) { loadedUrl() != null }
        // The web view first logs in with the token the server issued, then opens the renewal page.
        val token = customer.webTokens.single()
        assertEquals("https://portal.energy-app.example/?ticket=$token", loadedUrl())
        val webView = rule.activity.webView()!!
        shadowOf(webView).webViewClient.onPageFinished(webView, loadedUrl())
        rule.waitUntil(10_000) { loadedUrl() == "https://portal.energy-app.example/odnowienie-umowy" }
        rule.waitForIdle()
        rule.activity.savePng("j12-renewal")
    }

    @Test
    fun gatewayAnswersNotPaid_theResultSaysSoAndTheDuesStay() {
        openPayments()
        closePrompts()
        val history = customer.paymentHistory.size
        rule.payThroughTheGateway()
        rule.waitForText("Płatność nie powiodła się")
        assertEquals(history, customer.paymentHistory.size)
        rule.onNodeWithText("Zamknij").performClick()
        rule.waitForText("438,99 zł")
    }

    @Test
    fun aBlankContractNameIsNotSaved() {
        openPayments()
        closePrompts()
        typeContractName("Mieszkanie", "  ")
        rule.onNodeWithText("Zapisz").assertHasNoClickAction()
        assertEquals("Mieszkanie", customer.contracts.first().details.customName)
    }
}

/** The web view on the activity's screen (the payment page's or an in-app page's), if one shows. */

/**
 * Taps "Zapłać"; then the gateway's page that the payment screen's web view loaded does what its script would (Robolectric's
 * web view runs none): it is fetched and its answer handed to the app's bridge. The payments tab and the invoices share it.
 */
fun AndroidComposeTestRule<*, *>.payThroughTheGateway() {
    onNodeWithText("Zapłać").performClick()
    val loadedUrl = { activity.webView()?.let { shadowOf(it).lastLoadedUrl } }
    waitUntil(10_000) { loadedUrl() != null }
    val page = URL(loadedUrl()).readText()
    val status = Regex("transactionResult\\(\"(\\w+)\"\\)").find(page)!!.groupValues[1]
    (shadowOf(activity.webView()).getJavascriptInterface("PAYBM_MOBILE") as PaymentJavascriptInterface).transactionResult(status)
}
