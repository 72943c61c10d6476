/*
 * Tests the contract screens reached from the dashboard's Szczegóły płatności rows, under
 * Robolectric with WelnoliaActivity launched by the compose rule. openContractMenu logs in and
 * picks a contract by its index. openContractDetails goes one level further, and the tests then
 * fill forms found by their visible labels and check the results in StandInServer.data, which some
 * tests edit beforehand to steer a case. Typed input and taps reach the view models a moment
 * later, so many steps wait for an enabled button, a matching field or a changed rendering before
 * the next tap. Web and PDF views are Android views, checked through Robolectric's shadows and the
 * window's view tree.
 */
package pl.welnolia.mtauron.features.main.contractMenu

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.format.DateTimeFormatter
import pl.welnolia.mtauron.features.common.pdf.ShadowPdfRenderer
import pl.welnolia.mtauron.features.WelnoliaActivity
import pl.welnolia.mtauron.core.extensions.now
import pl.welnolia.mtauron.core.extensions.plusDays
import pl.welnolia.mtauron.logInThroughTheScreens
import pl.welnolia.mtauron.savePng
import pl.welnolia.mtauron.webView
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.waitForText
import standin.StandInServer

/** The contract menu's jobs (J13–J21), from the dashboard's contract through its menu against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class ContractJobsTest {
    /**
     * Launches WelnoliaActivity for each test and gives access to both the compose tree and the
     * activity.
     */
    @get:Rule
    val rule = createAndroidComposeRule<WelnoliaActivity>()

    /**
     * A getter, so each read sees the server's current first customer, including edits made before
     * login.
     */
    private val customer get() = StandInServer.data.customers.first()

    /** Dashboard → the contract's "Szczegóły płatności" (0: electricity, 1: gas) → its menu. */
    private fun openContractMenu(contract: Int = 0) {
        rule.logInThroughTheScreens()
        val rows = rule.onAllNodesWithText("Szczegóły płatności")
        // The rows appear once the dashboard has loaded. The wait needs more rows than the index:
        // contract 1 waits for at least two.
        rule.waitUntil(20_000) { rows.fetchSemanticsNodes().size > contract }
        rows[contract].performScrollTo().performClick()
        // Numery kont do wpłat is one of the contract menu's items, so it shows that the menu has
        // opened.
        rule.waitForText("Numery kont do wpłat")
    }

    private fun openContractDetails(contract: Int = 0) {
        openContractMenu(contract)
        rule.onNodeWithText("Szczegóły umowy").performClick()
        rule.waitForText("Dane umowy")
    }

    /** The untexted edit icon of a contract details row. */
    private fun editIconOf(label: String) = rule.onNode(hasClickAction() and hasAnySibling(hasText(label)))

    /**
     * Fills the last texts.size text fields in order. For example, with 3 fields and 2 texts,
     * first = 1, so fields 1 and 2 get the texts and the earlier field is skipped.
     */
    private fun typeInto(vararg texts: String) {
        val fields = rule.onAllNodes(hasSetTextAction())
        val first = fields.fetchSemanticsNodes().size - texts.size
        texts.forEachIndexed { i, text -> fields[first + i].performTextInput(text) }
    }


    @Test
    fun j13_viewContractDetails() {
        openContractDetails()
        rule.onNodeWithText("G11").assertIsDisplayed()
        rule.onNodeWithText("Faktura papierowa").assertIsDisplayed()
        // performScrollTo brings the customer's name row into view before the display check.
        rule.onNodeWithText("Jan Kowalski").performScrollTo().assertIsDisplayed()
        rule.activity.savePng("j13-contract-details")
    }

    @Test
    fun j14_viewBalanceDetails() {
        openContractMenu()
        rule.onNodeWithText("Szczegóły salda").performClick()
        rule.waitForText("Saldo łączne")
        // The seed's unpaid documents (245,67 + 189,20 + 4,12 zł), shown to the grosz.
        rule.onNodeWithText("438,99 zł").performScrollTo().assertIsDisplayed()
        rule.onNodeWithText("Saldo wymagalne").performScrollTo().assertIsDisplayed()
        rule.activity.savePng("j14-balance-details")
    }

    @Test
    fun j15_seeBankAccountNumbers() {
        openContractMenu()
        rule.onNodeWithText("Numery kont do wpłat").performClick()
        // The expected number is the first payment account of the first contract in the server's
        // data, so the test follows the seed.
        val account = customer.contracts.first().paymentAccounts!!.first().accountNumber!!
        rule.waitForText(account)
        rule.activity.savePng("j15-account-numbers")
    }

    /** The day of the seed's [payment] as the list shows it: the seed's dates move with today. */
    private fun paidOn(payment: Int) =
        customer.paymentHistory[payment].historyItem!!.paymentDate!!.date.toJavaLocalDate().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))

    @Test
    fun j16_browsePaymentHistory() {
        openContractMenu()
        rule.onNodeWithText("Lista płatności").performClick()
        // The seed's first two payments give the two days compared on the list.
        val (newestDay, oldestDay) = paidOn(0) to paidOn(1)
        rule.waitForText(newestDay)
        // Newest first by default; the filter screen turns the order round.
        assertTrue(top(newestDay) < top(oldestDay))
        rule.onNodeWithText("Ukryj filtry").performClick()
        rule.waitForText("Sortowanie domyślne")
        // The choice reaches the screen's state a moment after the tap (the view model reduces it in the background), and
        // "Zastosuj" hands on that state: the other order's radio shows the choice before the filters are applied.
        val newest = rule.onNodeWithText("Data płatności: od najnowszej")
        // A bitmap of the newest-first row is kept as a baseline. The radio's selection is not
        // text, so the tap is detected by comparing pixels.
        val selected = newest.captureToImage().asAndroidBitmap()
        rule.onNodeWithText("Data płatności: od najstarszej").performClick()
        // sameAs turns false once the row is redrawn unselected, which means the choice has
        // reached the state.
        rule.waitUntil(5_000) { !newest.captureToImage().asAndroidBitmap().sameAs(selected) }
        rule.onNodeWithText("Zastosuj").performClick()
        rule.waitForText("Data płatności: od najstarszej")
        // After applying, the oldest day's node has the smaller top, so it sits higher on the
        // screen.
        rule.waitUntil(5_000) { top(oldestDay) < top(newestDay) }
        // A substring match, since the date is part of a longer row text; the first match opens
        // that payment's details.
        rule.onAllNodes(hasText(newestDay, substring = true))[0].performClick()
        rule.waitForText("Numer dokumentu")
        rule.onNodeWithText("FV/2026/09/0490").assertIsDisplayed()
        rule.activity.savePng("j16-payment-history")
    }

    @Test
    fun anEmptyPaymentHistoryStillOpensTheFilterWithTheCustomerNumbers() {
        // Clearing the server's history before login makes the list empty from its first load.
        customer.paymentHistory.clear()
        openContractMenu()
        rule.onNodeWithText("Lista płatności").performClick()
        rule.waitForText("Brak płatności dla wybranych filtrów")
        rule.onNodeWithText("Ukryj filtry").performClick()
        rule.waitForText("Sortowanie domyślne")
        rule.onAllNodesWithText("Numer domu")[0].performClick()
        // The first Numer domu node opens the picker, and the last one, among its options, is
        // chosen; the expected number must then show.
        rule.onAllNodesWithText("Numer domu").onLast().performClick()
        rule.waitForText("1200345678")
    }

    /**
     * Top edge, in root coordinates, of the first node containing the text; a smaller value is
     * higher on screen. first() throws if nothing matches.
     */
    private fun top(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().first().boundsInRoot.top

    @Test
    fun j17_changeCorrespondenceAddress() {
        openContractDetails()
        editIconOf("Adres korespondencyjny").performScrollTo().performClick()
        rule.waitForText("Kod pocztowy")
        // The postal code's one city is chosen by itself; the street comes from the look-up by its first letters.
        rule.onNode(hasSetTextAction() and hasText("Kod pocztowy")).performTextInput("31001")
        // Kraków showing means the city was filled in from the postal code.
        rule.waitForText("Kraków")
        rule.onNode(hasSetTextAction() and hasText("Ulica")).performTextInput("Dłu")
        rule.waitForText("ul. Długa")
        // Tapping the look-up's result is what picks the street.
        rule.onNodeWithText("ul. Długa").performClick()
        rule.onNode(hasSetTextAction() and hasText("Numer budynku")).performTextInput("5")
        // The street's choice and the number reach the screen's state a moment later: the button is enabled then.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("Wyślij") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Wyślij").performScrollTo().performClick()
        rule.waitForText("Adres zmieniony")
        val address = customer.contracts[0].details.correspondenceAddressData!!
        // The code typed as 31001 is stored as 31-001, so the server receives the formatted code
        // along with the chosen city, street and number.
        assertEquals(listOf("31-001", "Kraków", "ul. Długa", "5"), listOf(address.postalCode, address.city, address.street, address.buildingNumber))
        rule.activity.savePng("j17-change-address")
    }

    @Test
    fun j18_changeContractEmail() {
        // Index 1 opens the second contract, the gas contract in openContractMenu's numbering.
        openContractDetails(1)
        editIconOf("E-mail do faktur").performScrollTo().performClick()
        rule.waitForText("Nowy adres e-mail")
        // The new address and its repetition go into the last two text fields.
        typeInto("jan.nowy@example.com", "jan.nowy@example.com")
        rule.onNodeWithText("Zmień e-mail").performClick()
        rule.waitForText("Adres e-mail zmieniony")
        // The server's invoiceEmail for contract 1 holds the new address.
        assertEquals("jan.nowy@example.com", customer.contracts[1].details.contractData!!.invoiceEmail)
        rule.activity.savePng("j18-change-email")
    }

    @Test
    fun j19_changePhoneNumber() {
        openContractDetails()
        editIconOf("Numer kontaktowy").performScrollTo().performClick()
        rule.waitForText("Zmiana numeru telefonu")
        rule.onNodeWithText("Aktualny numer telefonu").assertIsDisplayed()
        typeInto("600700800", "600700800")
        // The typed numbers reach the screen's state (which the fields show) a moment later; the button sends that state.
        rule.waitUntil(5_000) { rule.onAllNodes(hasSetTextAction() and hasText("600700800")).fetchSemanticsNodes().size == 2 }
        // Several clickable nodes read this text; the first is tapped.
        rule.onAllNodes(hasClickAction() and hasText("Zmień numer telefonu"))[0].performClick()
        rule.waitForText("Numer telefonu zmieniony")
        // Only contract 0's contact number is checked here; the prompt test covers both contracts.
        assertEquals("600700800", customer.contracts[0].details.customerData!!.contactNumber)
        rule.activity.savePng("j19-change-phone")
    }

    @Test
    fun j19_dashboardPhonePromptUpdatesTheNumberOfEveryContract() {
        rule.logInThroughTheScreens()
        // 90 days pass after the first login; logging out and in again brings the dashboard's check round.
        runBlocking { GlobalContext.get().get<AccountDataStore>().changePhoneNumberChangeDialogDate(LocalDateTime.now().plusDays(-1)) }
        // Logging out and in again leads the dashboard to run its phone check against the stored
        // date.
        rule.onNodeWithText("Menu").performClick()
        rule.waitForText("Wyloguj")
        rule.onNodeWithText("Wyloguj").performScrollTo().performClick()
        rule.waitForText("Mam już konto")
        rule.onNodeWithText("Mam już konto").performClick()
        rule.waitForText("Zaloguj")
        typeInto(customer.email!!, customer.password!!)
        rule.onNodeWithText("Zaloguj").performClick()
        // A 30-second wait covers the second login and the dashboard's load before the prompt
        // shows the current number.
        rule.waitForText("Twój numer telefonu to 501234567", 30_000)
        rule.onNodeWithText("Potwierdź numer").performClick()
        rule.waitForText("Aktualny numer telefonu")
        typeInto("600700800", "600700800")
        // The typed numbers reach the screen's state (which the fields show) a moment later; the button sends that state.
        rule.waitUntil(5_000) { rule.onAllNodes(hasSetTextAction() and hasText("600700800")).fetchSemanticsNodes().size == 2 }
        rule.onAllNodes(hasClickAction() and hasText("Zmień numer telefonu"))[0].performClick()
        // The customer has two contracts, so the new number goes to the contracts chosen on the list.
        rule.waitForText("Wybierz umowy, dla których zmienić numer")
        // The last toggleable row is tapped. The assertion below expects both contracts to end
        // with the new number.
        rule.onAllNodes(isToggleable()).onLast().performClick()
        rule.onNodeWithText("Potwierdź").performClick()
        rule.waitForText("Numer telefonu zmieniony")
        // Each contract's contact number is compared in contract order.
        assertEquals(listOf("600700800", "600700800"), customer.contracts.map { it.details.customerData!!.contactNumber })
        rule.activity.savePng("j19-prompt")
    }

    @Test
    fun j20_switchToEInvoice() {
        openContractDetails()
        // Zmień on the details screen opens the e-invoice form.
        rule.onNodeWithText("Zmień").performClick()
        rule.waitForText("Regulamin e-faktury")
        // An agreement's PDF opens from its "Szczegóły zgody" (the viewer's page counter shows once the file is in).
        rule.onAllNodesWithText("Szczegóły zgody")[0].performClick()
        rule.waitUntil(10_000) {
            // The page counter is searched by text in the window's views; it appears once the PDF
            // has been loaded into the viewer.
            ArrayList<View>().also { rule.activity.window.decorView.findViewsWithText(it, "1 of 1", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }
        // Back is pressed on the scenario's activity to leave the viewer for the form.
        rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForText("Regulamin e-faktury")
        // The agreements' switches: the form's untexted taps.
        val switches = rule.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.EditableText) and hasAnySibling(hasText("Regulamin e-faktury")))
        // The indices come from a single fetch, then each matched switch is tapped once.
        switches.fetchSemanticsNodes().indices.forEach { switches[it].performClick() }
        // Confirming is only tapped after the switches' state has enabled Potwierdź.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("Potwierdź") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Potwierdź").performClick()
        // The server's invoiceType must become ELECTRONIC; the success text is awaited after that.
        rule.waitUntil(10_000) { customer.contracts[0].details.contractData?.invoiceType?.name == "ELECTRONIC" }
        rule.waitForText("Sukces")
        rule.activity.savePng("j20-einvoice")
    }

    @Test
    fun j21_useEnergyAdvisor() {
        rule.logInThroughTheScreens()
        rule.waitForText("Asystent energii")
        rule.onAllNodesWithText("Asystent energii")[0].performScrollTo().performClick()
        // The dashboard's Zapłać za wszystkie disappearing shows that the advisor screen has
        // replaced it.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Zapłać za wszystkie")).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Doradca energetyczny").assertIsDisplayed()
        // The web view logs in with a token the server has just issued (Robolectric's web view runs no page).
        rule.waitUntil(10_000) { rule.activity.webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        // The ticket must be the customer's most recent web token, so the advisor uses a freshly
        // issued one.
        assertEquals("https://portal.energy-app.example/?ticket=" + customer.webTokens.last(), shadowOf(rule.activity.webView()).lastLoadedUrl)
        rule.activity.savePng("j21-energy-advisor")
    }

    /** As a browser reports the login page: it starts, then finishes; the advisor's page opens only after that. */
    @Test
    fun j21_theAdvisorOpensOnceTheLoginPageHasFinished() {
        rule.logInThroughTheScreens()
        rule.waitForText("Asystent energii")
        rule.onAllNodesWithText("Asystent energii")[0].performScrollTo().performClick()
        rule.waitUntil(10_000) { rule.activity.webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = rule.activity.webView()!!
        val login = shadowOf(webView).lastLoadedUrl
        // A page start alone must not move on: the last loaded URL has to stay the login page.
        rule.runOnUiThread { shadowOf(webView).webViewClient.onPageStarted(webView, login, null) }
        rule.waitForIdle()
        // waitForIdle before this check lets any reaction to the start run first.
        assertEquals(login, shadowOf(webView).lastLoadedUrl)
        // Only the finish callback leads the app to load the advisor's calculator page.
        rule.runOnUiThread { shadowOf(webView).webViewClient.onPageFinished(webView, login) }
        rule.waitUntil(10_000) { shadowOf(webView).lastLoadedUrl == "https://example.com/kalkulator-ofert" }
    }

    @Test
    fun addressFormShowsTheErrorOfAPostalCodeWithNoCity() {
        openContractDetails()
        editIconOf("Adres korespondencyjny").performScrollTo().performClick()
        rule.waitForText("Kod pocztowy")
        // A postal code with no city must show the error and leave Wyślij disabled.
        rule.onNode(hasSetTextAction() and hasText("Kod pocztowy")).performTextInput("99999")
        rule.waitForText("Nieprawidłowy kod pocztowy")
        rule.onNodeWithText("Wyślij").assertIsNotEnabled()
    }

    @Test
    fun phoneFormRefusesTheCurrentNumber() {
        openContractDetails()
        editIconOf("Numer kontaktowy").performScrollTo().performClick()
        rule.waitForText("Zmiana numeru telefonu")
        // The seeded current number is typed into both fields; the form must refuse it and disable
        // its button.
        typeInto("501234567", "501234567")
        rule.waitForText("Nowy numer nie może być taki sam jak poprzedni")
        rule.onAllNodes(hasClickAction() and hasText("Zmień numer telefonu"))[0].assertIsNotEnabled()
    }

    @Test
    fun aRemovableContractEmailIsDeletedOnlyAfterTheDialogsConfirmation() {
        val gas = customer.contracts[1]
        // The gas contract's e-mail is marked removable before login, so submitting the form empty
        // leads to a deletion.
        gas.details = gas.details.copy(contractData = gas.details.contractData!!.copy(isEmailAddressRemovable = true))
        openContractDetails(1)
        editIconOf("E-mail do faktur").performScrollTo().performClick()
        rule.waitForText("Nowy adres e-mail")
        // Zmień e-mail is tapped with no new address typed.
        rule.onNodeWithText("Zmień e-mail").performClick()
        rule.waitForText("Czy na pewno usunąć adres e-mail?")
        // Until the dialog is confirmed, the server still holds the old address.
        assertEquals("jan.kowalski@example.com", customer.contracts[1].details.contractData!!.invoiceEmail)
        rule.onNodeWithText("Dalej").performClick()
        // Dalej confirms the dialog, and the server's invoiceEmail for contract 1 becomes null.
        rule.waitUntil(10_000) { customer.contracts[1].details.contractData!!.invoiceEmail == null }
    }
}
