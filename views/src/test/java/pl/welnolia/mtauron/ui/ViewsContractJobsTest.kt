package pl.welnolia.mtauron.ui

import android.app.Activity
import android.content.ClipboardManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import io.reactivex.schedulers.TestScheduler
import java.net.URL
import java.time.Duration
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import kotlinx.datetime.toJavaLocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import paymentweb.PaymentJavascriptInterface
import pl.teldator.autopay.sdk.views.transaction.APTransactionView
import pl.welnolia.apimodels.api.PaymentHistoryPaymentType
import pl.welnolia.mtauron.RxSchedulers
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.fingerTap
import pl.welnolia.mtauron.logInFromTheSplash
import pl.welnolia.mtauron.nextActivity
import pl.welnolia.mtauron.savePng
import pl.welnolia.mtauron.ui.selfServices.changeAddress.SelfServiceAddressActivity
import pl.welnolia.mtauron.view.BaseEditText
import standin.StandInServer

/** The View app's contracts tab, paying online and the contract menu (views J11–J17), each from the launcher. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewsContractJobsTest {
    private val customer get() = StandInServer.data.customers.first()

    /** The code's own timers (click throttles, the menu's throttle, the copy dialog's delay) run on this clock; each tap advances it. */
    private val clock = TestScheduler()

    @get:Rule
    val schedulers = RxSchedulers(clock)

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(view: View) = view.performClick().also { idle() }

    /** Every text shown under [view]. */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }

    private fun shown(screen: Activity) = texts(screen.window.decorView)

    private fun find(view: View, text: String): TextView? = when (view) {
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        is TextView -> view.takeIf { it.isShown && it.text.toString() == text }
        else -> null
    }

    /** Taps the text [text] under [root] where the user's finger lands: the nearest view that takes the tap. */
    private fun tapText(root: View, text: String) {
        var view: View = find(root, text) ?: error("no \"$text\" in ${texts(root)}")
        while (!view.hasOnClickListeners()) view = view.parent as View
        tap(view)
    }

    /** Logs in; the renewal prompt the tab opens for this customer (who can renew) is closed. */
    private fun contractsTab(): ActivityController<out Activity> {
        val main = logInFromTheSplash()
        idle()
        val renewal = ShadowDialog.getLatestDialog()
        assertTrue(texts(renewal.window!!.decorView).contains(main.get().getString(R.string.contractRenewalText)))
        tap(renewal.findViewById(R.id.askingDialogNoButton))
        return main
    }

    /** The first contract's menu ("Szczegółowe informacje"), then its entry [entry]. */
    private fun contractMenu(main: Activity, entry: Int) {
        tap(main.findViewById(R.id.contractShowDetailsButton))
        tapText(main.findViewById(R.id.mainViewFragmentContainer), main.getString(entry))
    }

    /** [from] ends: the host hands its result to [to], which comes back to the front. */
    private fun back(from: ActivityController<out Activity>, to: ActivityController<out Activity>) {
        val ended = shadowOf(from.get())
        assertTrue(from.get().isFinishing)
        from.pause()
        shadowOf(to.get()).receiveResult(from.get().intent, ended.resultCode, ended.resultIntent)
        to.get().window.decorView.visibility = View.VISIBLE
        to.restart().resume()
        from.stop().destroy()
        idle()
    }

    /** Taps "Zapłać"; the gateway's page the payment screen loaded answers through the SDK's bridge as its script would. */
    private fun pay(main: ActivityController<out Activity>): ActivityController<out Activity> {
        tap(main.get().findViewById(R.id.summaryBoxSumOfObligationsPaymentButton))
        val payment = nextActivity(main)
        val web = payment.get().findViewById<APTransactionView>(R.id.paymentView).webView
        val status = Regex("transactionResult\\(\"(\\w+)\"\\)").find(URL(shadowOf(web).lastLoadedUrl).readText())!!.groupValues[1]
        (shadowOf(web).getJavascriptInterface("PAYBM_MOBILE") as PaymentJavascriptInterface).transactionResult(status)
        idle()
        return payment
    }

    @Test
    fun j11_seeMyContractsAndWhatIsDue() {
        val main = contractsTab().get()
        val shown = shown(main)
        // Both contracts, each with its dues; the sum of all, all selected; the renewal and offer banners.
        assertTrue(shown.containsAll(listOf("Mieszkanie", "245,67 zł", "4,12 zł", "189,20 zł", "Odnów umowę", "Oferty")))
        assertEquals("438,99 zł", main.findViewById<TextView>(R.id.summaryBoxSumOfObligations).text.toString())
        assertTrue(main.findViewById<CheckBox>(R.id.summaryBoxSumOfObligationsAllContractsCheckbox).isChecked)
        // Each card's type and payer number, drawn with a width beside the icon and the label.
        val cards = main.findViewById<View>(R.id.mainViewContractList)
        listOf("Energia elektryczna", "Gaz", "1200345678").forEach { assertTrue(it, find(cards, it)!!.width > 0) }
        main.savePng("views-j11-contracts")
    }

    @Test
    fun contractsThatCameAfterAnEmptyLoadShowWhenTheUserComesBack() {
        val contracts = customer.contracts.toList()
        customer.contracts.clear()
        val main = logInFromTheSplash()
        idle()
        assertTrue(main.get().findViewById<View>(R.id.emptyContractInfo).isShown)
        // The contracts come; the user leaves the app and comes back to it, and the tab loads them again.
        customer.contracts += contracts
        main.pause().stop()
        main.restart().resume()
        idle()
        assertFalse(main.get().findViewById<View>(R.id.emptyContractInfo).isShown)
        assertTrue(main.get().findViewById<View>(R.id.mainViewContractList).isShown)
        assertTrue(shown(main.get()).containsAll(listOf("Mieszkanie", "245,67 zł")))
    }

    @Test
    fun j12_renameAContract() {
        val main = contractsTab().get()
        tap(main.findViewById(R.id.editableNameOfContractBlockEditButton))
        assertTrue(main.findViewById<View>(R.id.itemContractEditForm).isShown)
        main.findViewById<EditText>(R.id.editableNameBlockInput).setText("Dom")
        tap(main.findViewById(R.id.saveChangeNameButton))
        assertEquals("Dom", customer.contracts.first().details.customName)
        assertEquals("Dom", main.findViewById<TextView>(R.id.editableNameOfContractBlockText).text.toString())
        main.savePng("views-j12-renamed")
    }

    @Test
    fun j13_payOnlineForTheSelectedContracts() {
        StandInServer.paymentsPaid = true
        val main = contractsTab()
        val payment = pay(main)
        val status = nextActivity(payment)
        assertTrue(shown(status.get()).contains("Płatność zakończona sukcesem"))
        status.get().savePng("views-j13-paid")
        assertEquals(listOf(245.67, 4.12, 189.2), customer.paymentHistory.takeLast(3).map { it.historyItem?.paymentAmount })
        // Closing the result goes back to the contracts, loaded again: nothing is left to pay. The rate-me prompt
        // waits for a customer who first logged in days ago, so this one gets none.
        tap(status.get().findViewById(R.id.loginViewLoginButton))
        back(status, payment)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payment.get()).resultCode)
        back(payment, main)
        assertEquals("0,00 zł", main.get().findViewById<TextView>(R.id.summaryBoxSumOfObligations).text.toString())
        assertFalse(shown(main.get()).contains("245,67 zł"))
    }

    @Test
    fun j14_openAContractsMenuAndSeeItsDetails() {
        val controller = contractsTab()
        val main = controller.get()
        tap(ShadowDialog.getShownDialogs().firstNotNullOf { it.findViewById<View?>(R.id.closeDialogButton) }) // the login's welcome card
        contractMenu(main, R.string.contractDetailsText)
        // Each row's label stands over its value; the correspondence address's label shows once.
        val shown = shown(main)
        assertTrue(shown.zipWithNext().containsAll(listOf("Nazwa umowy" to "Energia elektryczna – umowa kompleksowa", "Taryfa" to "G11", "Numer umowy" to "01/KR/3001234567")))
        assertEquals(1, shown.count { it == "Adres korespondencyjny" })
        // Scrolled to the end, a finger on the address's edit button reaches it, not the helpdesk button over the screen.
        val address = main.findViewById<View>(R.id.contractDetailsAddress)
        (address.parent.parent as View).run { scrollTo(0, (address.parent as View).height); idle() }
        main.savePng("views-j14-contract-details")
        val at = IntArray(2).also { address.findViewById<View>(R.id.detailsContractEditIcon).run { getLocationInWindow(it); it[0] += width / 2; it[1] += height / 2 } }
        fingerTap(main, at[0], at[1])
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idle()
        assertTrue(nextActivity(controller).get() is SelfServiceAddressActivity)
    }

    @Test
    fun j15_checkTheBalance() {
        val main = contractsTab().get()
        contractMenu(main, R.string.balanceDetailsButtonText)
        // Energy documents: all, current and overdue, each owed ("Do zapłaty").
        val shown = shown(main)
        assertEquals(listOf("434,87 zł", "189,20 zł", "245,67 zł"), shown.filter { it.endsWith(" zł") })
        assertEquals(3, shown.count { it == "Do zapłaty" })
        main.savePng("views-j15-balance")
    }

    @Test
    fun j16_getTheAccountNumbersAndCopyOne() {
        val main = contractsTab().get()
        contractMenu(main, R.string.accountNumbersTitle)
        assertTrue(shown(main).containsAll(listOf("PL611090101400000712198121", "PL271140200400003002013551")))
        main.findViewById<View>(R.id.accountNumbersViewInvoiceAccountCopyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("PL611090101400000712198121", main.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        val copied = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Skopiowano do schowka"), texts(copied.window!!.decorView))
        main.savePng("views-j16-account-numbers")
        // The prompt closes itself after a second.
        idle()
        assertFalse(copied.isShowing)
    }

    /** Opens the payment history's filter, sets [choose] on it and applies it. */
    private fun filterPayments(main: ActivityController<out Activity>, choose: (Activity) -> Unit) {
        tap(main.get().findViewById(R.id.filtersView))
        val filter = nextActivity(main)
        choose(filter.get())
        tap(filter.get().findViewById(R.id.applyFilterButton))
        back(filter, main)
    }

    private fun amounts(main: Activity) = texts(main.findViewById(R.id.payments)).filter { it.endsWith(" zł") }

    @Test
    fun j17_paymentHistoryFilteredAndAPaymentsDetails() {
        val main = contractsTab()
        contractMenu(main.get(), R.string.paymentListText)
        // The last year's payments, the newest first, of the three types: Payment ("Wpłata"), Subtract ("Zwrot"), Return ("Korekta").
        assertEquals(listOf("230,05 zł", "18,25 zł", "57,3 zł", "310,4 zł"), amounts(main.get()))
        val types = setOf("Wpłata", "Zwrot", "Korekta")
        assertEquals(listOf("Wpłata", "Zwrot", "Korekta", "Wpłata"), texts(main.get().findViewById(R.id.payments)).filter { it in types })
        filterPayments(main) {
            tap(it.findViewById(R.id.paymentValue))
            it.findViewById<BaseEditText>(R.id.toPaymentValue).editText.setText("250")
        }
        assertEquals(listOf("230,05 zł", "18,25 zł", "57,3 zł"), amounts(main.get()))
        filterPayments(main) {
            tap(it.findViewById(R.id.paymentType))
            val dropdown = it.findViewById<View>(R.id.paymentTypeDropdown)
            tap(dropdown.findViewById(R.id.dropdownContainer))
            tapText(dropdown, "Zwrot")
        }
        assertEquals(listOf("18,25 zł"), amounts(main.get()))
        tapText(main.get().findViewById(R.id.payments), "18,25 zł")
        // The seed's dates move with today.
        val subtract = customer.paymentHistory.single { it.historyItem?.paymentType == PaymentHistoryPaymentType.SUBTRACT }
        val paidOn = subtract.historyItem!!.paymentDate!!.date.toJavaLocalDate().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        assertTrue(shown(main.get()).containsAll(listOf("FV/2025/12/0420", "Zwrot", paidOn, "18,25 zł", "310,4 zł")))
        main.get().savePng("views-j17-payment-details")
    }

    @Test
    fun thePaymentHistoryFiltersByItsQuery() {
        val main = contractsTab()
        contractMenu(main.get(), R.string.paymentListText)
        // From 300 zł, oldest first; then every filter cleared: the payment older than a year shows too.
        filterPayments(main) {
            tap(it.findViewById(R.id.ascendingRadio))
            tap(it.findViewById(R.id.paymentValue))
            it.findViewById<BaseEditText>(R.id.fromPaymentValue).editText.setText("300")
        }
        assertEquals(listOf("310,4 zł"), amounts(main.get()))
        tap(main.get().findViewById(R.id.filterViewResultCloseButton))
        assertEquals(listOf("199,99 zł", "310,4 zł", "57,3 zł", "18,25 zł", "230,05 zł"), amounts(main.get()))
    }

    private fun checkBoxes(view: View): List<CheckBox> = when (view) {
        is CheckBox -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { checkBoxes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Touches [view] as a finger does (down, then up), so the view knows it was pressed by the user. */
    private fun touch(view: View) {
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0))
        }
        // The view's own press timing (tap timeout, pressed-state duration) runs on the main thread's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idle()
    }

    @Test
    fun theSumFollowsTheSelectionAndANotPaidAnswerBooksNothing() {
        val main = contractsTab()
        val sum = main.get().findViewById<TextView>(R.id.summaryBoxSumOfObligations)
        // Unticking "all" leaves the overdue dues, which must be paid; ticking the current one adds it again.
        touch(main.get().findViewById(R.id.summaryBoxSumOfObligationsAllContractsCheckbox))
        assertEquals("249,79 zł", sum.text.toString())
        val (current, overdue) = checkBoxes(main.get().findViewById(R.id.mainViewContractList)).partition { it.isEnabled }.let { (a, b) -> a.single() to b }
        assertTrue(overdue.size == 2 && overdue.all { it.isChecked })
        touch(current)
        assertEquals("438,99 zł", sum.text.toString())
        touch(current)
        assertEquals("249,79 zł", sum.text.toString())
        // The gateway answers not paid: the failure is shown and nothing is booked.
        val history = customer.paymentHistory.size
        val status = nextActivity(pay(main))
        assertTrue(shown(status.get()).contains("Płatność nie powiodła się"))
        assertEquals(history, customer.paymentHistory.size)
    }
}
