/*
 * Drives the app's settings, my-account, self-service change and remaining side-menu screens under
 * Robolectric, logging in against a test server whose customer data the tests then read to check
 * what each screen sent. The RxSchedulers rule puts computation timers on the TestScheduler
 * `clock`, so throttles, debounces and the idle logout move only when a test advances it, while
 * `idle` drains the main looper; most steps pair a UI action with one or both. Navigation helpers
 * chain ActivityControllers: fromTheSideMenu opens a menu item, pick taps a list row and steps
 * past its debounce, and backFrom tears down the top screen and resumes the one beneath. Session,
 * PIN crypt, handler and data source come from Koin's global context, so the tests read the same
 * objects the screens use.
 */
package pl.welnolia.mtauron.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.*
import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import io.reactivex.schedulers.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.welnolia.mtauron.RxSchedulers
import pl.welnolia.mtauron.*
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.app.WelnoliaPinCrypt
import pl.welnolia.mtauron.base.BaseDialog
import pl.welnolia.mtauron.base.dialogs.*
import pl.welnolia.mtauron.core.RemoteConfigDataSource
import pl.welnolia.mtauron.data.*
import pl.welnolia.mtauron.features.common.pdf.ShadowPdfRenderer
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.ui.information.InformationActivity
import pl.welnolia.mtauron.ui.landingScreen.LandingScreenActivity
import pl.welnolia.mtauron.ui.login.LoginActivity
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.pdfView.PdfViewActivity
import pl.welnolia.mtauron.ui.pinConfiguration.PinConfigurationSettingsActivity
import pl.welnolia.mtauron.ui.rateMe.*
import pl.welnolia.mtauron.ui.renewal.RenewalActivity
import pl.welnolia.mtauron.ui.settings.notificationSettings.NotificationSettingsActivity
import pl.welnolia.mtauron.ui.settings.userVerification.UserVerificationActivity
import pl.welnolia.mtauron.ui.webView.*
import pl.welnolia.mtauron.view.*
import standin.StandInServer
import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit.*

private typealias Opened = ActivityController<out Activity>

/** Views J32–J45, J47: settings, my account, self-service changes and the side menu's rest. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class ViewsSettingsJobsTest {
    /** Computation's timers (throttles, debounces, the idle logout) run on this clock. */
    private val clock = TestScheduler()
    // A getter rather than a stored value, so each read asks whatever Koin context is current for
    // the running test.
    private val koin get() = GlobalContext.get()
    private val session get() = koin.get<IUserSession>()
    // The server-side customer record, read after actions to see what the app sent; the `!!` fails
    // the test at once if the account is absent.
    private val jan get() = StandInServer.data.customer("jan.kowalski@example.com")!!
    // The contract the tests edit through row 0 of the contract list and then check on the server
    // side.
    private val firstContract get() = jan.contract("3001234567")!!.details

    // As a Kotlin property the rule needs @get:Rule so JUnit finds the getter; it is built on
    // `clock` so the screens' timers wait for explicit advances.
    @get:Rule
    val schedulers = RxSchedulers(clock)

    // Runs main-looper work due within `ms` of looper time; with 0 only what is already due runs.
    // It does not move `clock`, and advancing `clock` does not run looper work.
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    // Generic so each call names the view type, e.g. view<RecyclerView>(id); a wrong type fails
    // with a cast error at the use site.
    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    private fun Opened.tap(id: Int) = tap(get(), id)

    // Finds `inner` only under `outer`, so an id repeated across rows or included layouts resolves
    // to the first match inside that parent; the 100 ms idle lets posted click work run.
    private fun Activity.tapIn(outer: Int, inner: Int) {
        view<View>(outer).findViewById<View>(inner).performClick()
        idle(100)
    }

    // Idles first so the list has laid out its rows; getChildAt counts attached children, so
    // `index` is a position among visible rows, not an adapter position.
    private fun Activity.row(list: Int, index: Int) {
        idle(100)
        view<RecyclerView>(list).getChildAt(index).performClick()
        idle()
    }

    // Replaces the whole text of the edit text inside a BaseEditText, then drains the looper so
    // the field's watchers and their posted effects run before the next check.
    private fun Activity.type(input: Int, text: String) {
        view<BaseEditText>(input).editText.setText(text)
        idle()
    }

    // With no `main` given, each call logs in again from the splash; pass an open controller to
    // stay in its session. Returns the activity the menu item started.
    private fun fromTheSideMenu(item: Int, main: Opened = logInFromTheSplash()): Opened {
        main.tap(R.id.navigationBarSideMenuButton)
        main.tap(item)
        return nextActivity(main)
    }

    /** Row [index] of a list, past the list's own 500 ms debounce; the screen it opens. */
    private fun Opened.pick(list: Int, index: Int): Opened {
        get().row(list, index)
        // 600 ms clears the list's 500 ms debounce with margin; without advancing `clock` the
        // row's action never fires and no activity is started.
        clock.advanceTimeBy(600, MILLISECONDS)
        return nextActivity(this).also { idle() }
    }

    // Settings rows by index, as the tests use them: 0 notification settings, 1 fast login, 2
    // legal acts, 3 about the app.
    private fun setting(index: Int) = fromTheSideMenu(R.id.sideMenuSettingsButton).pick(R.id.settingsViewList, index)

    // Zips the four digit boxes with the PIN's characters; zip stops at the shorter, so extra
    // digits are dropped and a shorter PIN leaves boxes untouched. Each box is set with idling in
    // between so its listener runs before the next digit.
    private fun Activity.enterPin(input: Int, pin: String) =
        listOf(R.id.pinInput1, R.id.pinInput2, R.id.pinInput3, R.id.pinInput4).zip(pin.toList())
            .forEach { (id, digit) -> view<View>(input).findViewById<EditText>(id).setText("$digit").also { idle() } }

    // The same PIN goes into the input and the repeat field; returns the screen started after the
    // second entry.
    private fun newPin(screen: Opened, pin: String): Opened {
        screen.get().enterPin(R.id.pinConfigViewPinInput, pin)
        screen.get().enterPin(R.id.pinConfigViewPinRepeat, pin)
        return nextActivity(screen)
    }

    // The top screen is paused, stopped and destroyed before this one restarts and resumes, the
    // order a real return follows. The decor view is made visible by hand so isShown checks on
    // this screen see a visible window again.
    private fun Opened.backFrom(top: Opened) {
        top.pause().stop().destroy()
        restart().resume()
        get().window.decorView.visibility = View.VISIBLE
        idle()
    }

    // My account, then its contract-details entry, then row 0 of the contract list, past the
    // list's debounce.
    private fun firstContractsDetails(): Opened {
        val account = fromTheSideMenu(R.id.sideMenuMyAccountButton)
        account.tap(R.id.myAccountMenuContractDetailsButton)
        return nextActivity(account).pick(R.id.usageHistoryPPEList, 0)
    }

    /** The web view [screen] opens: its page and the login-ticket URL it starts from. */
    private fun webPage(screen: Activity) = shadowOf(screen).nextStartedActivity.run {
        // Fails unless the next started activity is the redirecting web view; nextStartedActivity
        // removes that intent from the shadow's queue. Returns the pair (page key, base URL key).
        assertEquals(WebViewWithRedirectActivity::class.java.name, component!!.className)
        getStringExtra("webViewKey") to getStringExtra("webViewBaseUrlKey")
    }

    // Read on each access, so it reflects the data source the provider holds at that moment.
    private val dataSource get() = koin.get<DataSourceProvider>().dataSource

    /** The device's session from an earlier use: Jan first logged in here [days] days ago. */
    private fun firstLoggedInDaysAgo(days: Long) = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("UserSession", Context.MODE_PRIVATE).edit()
        .putLong("firstLoginDate" + "jan.kowalski@example.com", System.currentTimeMillis() - DAYS.toMillis(days)).commit()

    // Only fragments of type BaseDialog held by the activity's fragment manager; other fragments
    // are dropped.
    private fun Activity.dialogs() = fragmentManager.fragments.filterIsInstance<BaseDialog>()

    // Matches a dialog when the view with `id` in it contains `text`; dialogs without that view
    // are skipped through the null-safe call. Callers use single(), so zero or two matches fail
    // the test.
    private fun Activity.dialog(id: Int, text: String) = dialogs().filter { it.view.findViewById<TextView>(id)?.text?.contains(text) == true }

    // Clicks, then drains the looper so dismissal and any screen it starts happen before the next
    // assertion.
    private fun BaseDialog.press(button: Int) = view.findViewById<View>(button).performClick().also { idle() }

    /** The device loses its network: it has no active one. */
    private fun offline() = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    @Test
    fun j32OpenSettings() {
        val settings = fromTheSideMenu(R.id.sideMenuSettingsButton).get()
        // Four rows, matching the four indices `setting` uses.
        assertEquals(4, settings.view<RecyclerView>(R.id.settingsViewList).childCount)
        settings.savePng("views-j32-settings")
    }

    @Test
    fun j33NotificationPreferences() {
        val screen = setting(0).get()
        val list = screen.view<RecyclerView>(R.id.activityNotificationSettingsSomeList)
        assertEquals(2, list.childCount)
        // Switches the first single notification in the list off; the save later shows it as
        // false.
        list.getChildAt(0).findViewById<Switch>(R.id.notificationsSettingsViewSingleNotificationSwitch).performClick()
        tap(screen, R.id.notificationsSettingsViewReadingNotificationSwitch)
        tap(screen, R.id.notificationsSettingsViewChooseDateOptionSwitch)
        tap(screen, R.id.chooseDateFilterViewButton)
        // Row index 4 of the day list; the title then reads 5, so the rows count days from one.
        screen.row(R.id.notificationsSettingsViewChooseNotificationDateListContent, 4)
        assertEquals("5", screen.view<TextView>(R.id.chooseDateFilterViewTitle).text.toString())
        screen.savePng("views-j33-notification-settings")
        tap(screen, R.id.notificationsSettingsViewSaveButton)
        // Three top-level notifications: the first now off, the others on; the third holds the
        // chosen day as its single child.
        assertEquals(listOf(false, true, true), jan.notifications.map { it.isEnabled })
        val day = jan.notifications[2].children!!.single()
        assertEquals(true to 5, day.isEnabled to day.notificationDay)
        // A successful save closes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun j34FastLoginPinOnThenChangedAfterAPinCheck() {
        var screen = setting(1)
        assertFalse(screen.get().view<Switch>(R.id.fastLoginSettingsViewSetPINSwitch).isChecked)
        // Turning the switch on opens PIN configuration, where newPin enters 1357 twice.
        screen.tap(R.id.fastLoginSettingsViewSetPINSwitch)
        screen = newPin(nextActivity(screen), "1357")
        val pin = koin.get<WelnoliaPinCrypt>()
        // Both the session flag and the stored PIN must agree after configuration.
        assertTrue(session.isPinConfigured() && pin.checkPin("1357"))
        screen.tap(R.id.informationViewButton)
        // The information screen's button returns to settings, where row 1 reopens fast login with
        // the switch now on.
        screen = nextActivity(screen).pick(R.id.settingsViewList, 1)
        assertTrue(screen.get().view<Switch>(R.id.fastLoginSettingsViewSetPINSwitch).isChecked)
        screen.tap(R.id.fastLoginSettingsViewChangePIN)
        screen = nextActivity(screen)
        screen.get().enterPin(R.id.PINSettingsChangeViewPINInput, "9999")
        // With a wrong current PIN the error message shows and no screen starts; peek leaves the
        // started-activity queue untouched.
        screen.tap(R.id.PINSettingsChangeViewNextButton)
        assertTrue(screen.get().view<View>(R.id.PINSettingsChangeViewIncorrectPinMessage).isShown)
        assertNull(shadowOf(screen.get()).peekNextStartedActivity())
        // enterPin overwrites each box, so the correct PIN replaces the wrong one in place.
        screen.get().enterPin(R.id.PINSettingsChangeViewPINInput, "1357")
        screen.tap(R.id.PINSettingsChangeViewNextButton)
        // After the correct PIN the next screen takes the new PIN 2468, which the crypt then
        // accepts.
        screen = newPin(nextActivity(screen), "2468")
        assertTrue(pin.checkPin("2468"))
        screen.get().savePng("views-j34-pin-changed")
    }

    @Test
    fun j35LegalActsAndLicences() {
        val legal = setting(2)
        // Rows 0 and 2 open PDFs; each is left via backFrom, and its title is read from the
        // torn-down activity's header afterwards.
        val titles = listOf(0, 2).map { row ->
            val pdf = legal.pick(R.id.legalActsViewList, row)
            assertTrue(pdf.get() is PdfViewActivity)
            if (row == 0) pdf.get().savePng("views-j35-terms")
            legal.backFrom(pdf)
            pdf.get().view<HeaderComponent>(R.id.pdfViewActivityTopBar).titleText
        }
        assertEquals(listOf("Regulamin", "Czcionka Titillium Web"), titles)
        // Row 1 is not a PDF but the open-source list, expected to hold more than ten entries.
        val openSource = legal.pick(R.id.legalActsViewList, 1).get()
        assertTrue(openSource.view<ListView>(R.id.openSourceList).adapter.count > 10)
        openSource.savePng("views-j35-open-source")
    }

    @Test
    fun j36AboutTheApp() {
        // The push service hands the app its token, as the host does; MainActivity registers the device with it.
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onNewToken("fcm-token")
        // The token arrives before login, so the main screen can register the device with it; the
        // server then holds that token for the account.
        val about = setting(3)
        assertEquals(listOf("fcm-token"), jan.devices.values.map { it.messagingServiceToken })
        about.tap(R.id.activityAboutApplicationVersion)
        val version = nextActivity(about)
        assertEquals("2.3.0", version.get().view<TextView>(R.id.aboutApplicationVersionViewVersionText).text.toString())
        version.tap(R.id.aboutApplicationVersionViewCheckVersionButton)
        // The success dialog's root is a ViewGroup whose first child is the message text.
        val message = ((version.get().dialogs().single() as FlatSuccessDialog).view as ViewGroup).getChildAt(0) as TextView
        // The message shows whole: its lines take no more height than the view has.
        assertTrue(message.text.startsWith("Masz najnowszą") && message.layout.height <= message.height)
        version.get().savePng("views-j36-version")
        about.backFrom(version)
        // Removing the account opens the plain WebViewActivity on the remote-config link, not the
        // ticket redirect.
        about.tap(R.id.activityAboutApplicationRemoveAccount)
        val removeAccount = shadowOf(about.get()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name to koin.get<RemoteConfigDataSource>().removeAccountLink,
            removeAccount.component!!.className to removeAccount.getStringExtra("webViewKey"))
        about.tap(R.id.activityAboutApplicationLogout)
        // Confirming logout returns to the landing screen, empties the server's device list and
        // leaves no user logged in.
        about.get().dialogs().single().press(R.id.askingDialogYesButton)
        val landing = nextActivity(about).get()
        assertTrue(landing is LandingScreenActivity && jan.devices.isEmpty() && !session.isAnyUserLogged)
        landing.savePng("views-j36-logged-out")
    }

    @Test
    fun j37MyAccountToAContractsDetails() {
        val details = firstContractsDetails().get()
        // The mobile-phone row is an included layout; its value view shows the contract's contact
        // number.
        assertEquals("501234567", details.view<View>(R.id.contractDetailsMobilePhone).findViewById<TextView>(R.id.detailsContractValue).text.toString())
        details.savePng("views-j37-contract-details")
    }

    @Test
    fun j38ChangeAContractsEmail() {
        val details = firstContractsDetails()
        // The edit icon of the e-invoice email row opens the email form.
        details.get().tapIn(R.id.contractDetailsEInvoiceEmail, R.id.detailsContractEditIcon)
        val formScreen = nextActivity(details)
        val form = formScreen.get()
        val next = form.view<Button>(R.id.changeEmailAddressViewNextButton)
        val error = form.view<TextView>(R.id.changeEmailAddressViewErrorMessage)
        // Three states: an incomplete address with no repeat, a valid address with a different
        // repeat, and a matching pair. An empty `again` skips the repeat field, so it keeps
        // earlier text; only the first state uses that.
        val states = listOf("jan.nowy@" to "", "jan.nowy@example.com" to "jan.inny@example.com", "jan.nowy@example.com" to "jan.nowy@example.com").map { (email, again) ->
            form.type(R.id.changeEmailAddressViewNewEmailInputLabel, email)
            if (again.isNotEmpty()) form.type(R.id.changeEmailAddressViewRepeatEmailInput, again)
            error.isShown to next.isEnabled
        }
        // Error shown and Next disabled for the first two states; error hidden and Next enabled
        // once both match.
        assertEquals(listOf(true to false, true to false, false to true), states)
        tap(form, R.id.changeEmailAddressViewNextButton)
        // The new email reaches the server's contract data.
        assertEquals("jan.nowy@example.com", firstContract.contractData?.invoiceEmail)
        form.savePng("views-j38-email-form")
        assertTrue(nextActivity(formScreen).get() is InformationActivity)
    }

    @Test
    fun j39ChangeTheCorrespondenceAddress() {
        val details = firstContractsDetails()
        details.get().tapIn(R.id.contractDetailsAddress, R.id.detailsContractEditIcon)
        val form = nextActivity(details)
        form.get().apply {
            val postalCode = view<BaseEditText>(R.id.changeContactAddressViewPostalCode).editText
            "30002".forEach { postalCode.append("$it").also { idle() } }
            assertEquals("30-002", postalCode.text.toString())
            // Clicking the city field brings up its list, from which row 0 is chosen; the street
            // is typed as a prefix and its first suggestion chosen the same way.
            view<BaseEditText>(R.id.changeContactAddressViewCity).editText.performClick()
            row(R.id.changeContactAddressViewCityList, 0)
            type(R.id.changeContactAddressViewStreet, "Dł")
            row(R.id.changeContactAddressViewStreetList, 0)
            type(R.id.changeContactAddressViewHouseNumber, "5")
            savePng("views-j39-address-form")
            // The header's title is whole, centred and clear of the close icon.
            val header = view<View>(R.id.header)
            val title = header.findViewById<TextView>(R.id.mainViewTitle)
            val close = header.findViewById<View>(R.id.headerCloseButton)
            // The last line ends at the text's length and no line is ellipsized, so the whole
            // title is laid out.
            assertEquals(title.text.length, title.layout.getLineEnd(title.lineCount - 1))
            assertEquals(0, (0 until title.lineCount).sumOf { title.layout.getEllipsisCount(it) })
            // Centred means equal margins within the header: title.left equals header.width minus
            // title.right, and the title ends before the close icon begins.
            assertTrue(close.isShown && title.right <= close.left && title.left == header.width - title.right)
        }
        form.tap(R.id.changeContactAddressViewNextButton)
        assertTrue(nextActivity(form).get() is InformationActivity)
        val address = firstContract.correspondenceAddressData!!
        // Postal code, city, street and building number as the server stores them after the form's
        // Next.
        assertEquals(listOf("30-002", "Kraków", "ul. Długa", "5"), listOf(address.postalCode, address.city, address.street, address.buildingNumber))
    }

    @Test
    fun j40ChangeMyPhoneNumberForOneContractThenSeeBothContractsDetails() {
        val account = fromTheSideMenu(R.id.sideMenuMyAccountButton)
        account.tap(R.id.myAccountMenuUpdatePhoneNumberButton)
        val form = nextActivity(account)
        // The same number goes into both phone fields so the repeat check passes.
        for (input in listOf(R.id.changePhoneNumberViewNewNumberInputComponent, R.id.changePhoneNumberViewRepeatNewNumberInput)) {
            form.get().view<PhoneNumberView>(input).getEditText().setText("600700800")
            idle()
        }
        form.tap(R.id.changePhoneNumberViewNextButton)
        val contracts = nextActivity(form)
        // findViewById returns the first match, so only the first row's checkbox, the first
        // contract, is checked.
        contracts.get().tapIn(R.id.chooseContractsToUpdateList, R.id.chooseContractsToUpdateViewContractCheckbox)
        contracts.tap(R.id.chooseContractsToUpdateViewNextButton)
        // Three seconds on `clock` let the timed step after sending run; the idle then runs its
        // main-thread work.
        clock.advanceTimeBy(3, SECONDS)
        idle()
        contracts.get().savePng("views-j40-phone-updated")
        // Only the first contract's number changes while the second keeps its old one; the
        // account's own phone changes too.
        assertEquals(listOf("600700800", "501234567"), jan.contracts.map { it.details.customerData?.contactNumber })
        assertEquals("600700800", jan.phone.phoneNumber)
        val done = nextActivity(contracts)
        assertTrue(done.get() is InformationActivity)
        // My account's contract details then list both contracts, each opening its own details.
        done.tap(R.id.informationViewButton)
        // The information button leads back to the main screen, whose side menu is reused without
        // a new login.
        val myAccount = fromTheSideMenu(R.id.sideMenuMyAccountButton, nextActivity(done))
        myAccount.tap(R.id.myAccountMenuContractDetailsButton)
        val list = nextActivity(myAccount)
        // Each row is opened, its phone read, then left with backFrom so the list is current for
        // the next pick.
        val phones = listOf(0, 1).map { row -> list.pick(R.id.usageHistoryPPEList, row).let { details ->
            details.get().view<View>(R.id.contractDetailsMobilePhone).findViewById<TextView>(R.id.detailsContractValue).text.toString().also { list.backFrom(details) } } }
        assertEquals(listOf("600700800", "501234567"), phones)
    }

    @Test
    fun thePhonePromptComesAWeekAfterTheFirstLoginAndNotAgainOnceAnswered() {
        // A first login eight days back puts the account past the week the prompt waits for.
        firstLoggedInDaysAgo(8)
        val main = logInFromTheSplash().get()
        // The renewal prompt is answered no first; the phone prompt, matched by the current number
        // in its text, follows.
        main.dialog(R.id.askingDialogBoldText, "Odnowienie").single().press(R.id.askingDialogNoButton)
        main.savePng("views-j40-prompt")
        main.dialog(R.id.askingDialogNormalText, "501234567").single().press(R.id.askingDialogNoButton)
        // A fresh main screen shows no phone prompt once it has been answered.
        assertEquals(listOf<BaseDialog>(), show(MainActivity::class.java, Intent()).get().dialog(R.id.askingDialogNormalText, "501234567"))
    }

    @Test
    fun j41SwitchAContractToEInvoice() {
        val details = firstContractsDetails()
        // The action in the invoice-type row opens the e-invoice form.
        details.get().tapIn(R.id.contractDetailsInvoiceType, R.id.detailsContractAction)
        val form = nextActivity(details)
        val agreements = form.get().view<RecyclerView>(R.id.fragmentElectronicInvoiceAgreements)
        // The first agreement's details button opens its consent as a PDF.
        form.get().tapIn(R.id.fragmentElectronicInvoiceAgreements, R.id.agreementListAgreementDetailsButton)
        val consent = nextActivity(form)
        assertTrue(consent.get() is PdfViewActivity)
        form.backFrom(consent)
        // Each agreement switch is clicked once, turning every agreement on from its shown state.
        for (i in 0 until agreements.childCount) agreements.getChildAt(i).findViewById<View>(R.id.agreementListAgreementSwitch).performClick()
        idle()
        form.get().savePng("views-j41-e-invoice")
        form.tap(R.id.eInvoiceActivationSaveButton)
        assertTrue(nextActivity(form).get() is InformationActivity)
        // Invoice type becomes electronic and the invoice email is the account's login address.
        assertEquals("Electronic" to "jan.kowalski@example.com", firstContract.contractData?.run { invoiceType?.value to invoiceEmail })
    }

    @Test
    fun j42RenewMyContract() {
        val main = logInFromTheSplash()
        // Yes on the renewal prompt starts RenewalActivity; nextStartedActivity removes that
        // intent before the side menu is used.
        main.get().dialog(R.id.askingDialogBoldText, "Odnowienie").single().press(R.id.askingDialogYesButton)
        assertEquals(RenewalActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
        val renewal = fromTheSideMenu(R.id.sideMenuContractRenewalButton, main).get()
        renewal.savePng("views-j42-renewal")
        tap(renewal, R.id.contractRenewalViewCheckOffersButton)
        // The web view's page is the data source's renewal URL, and its base URL carries the
        // single web token the server issued.
        assertEquals(dataSource.getRenewalUrl().blockingGet() to "https://portal.example/?ticket=${jan.webTokens.single()}", webPage(renewal))
    }

    @Test
    fun j43HandOverTheMeter() {
        val conveyCounter = fromTheSideMenu(R.id.sideMenuConveyCounterButton).get()
        assertTrue(conveyCounter.view<View>(R.id.conveyCounterContent).isShown)
        conveyCounter.savePng("views-j43-convey-counter")
        tap(conveyCounter, R.id.conveyCounterViewConveyCounterButton)
        // The most recent web token issued is the one the redirect must carry.
        assertEquals(dataSource.getConveyCounterRedirectUrl().blockingGet() to "https://portal.example/?ticket=${jan.webTokens.last()}", webPage(conveyCounter))
    }

    @Test
    fun j43ACustomerWithGasOnlyIsOfferedAContract() {
        // A gas-only customer logs in; the screen shows the empty-contract info instead of the
        // hand-over content.
        val conveyCounter = fromTheSideMenu(R.id.sideMenuConveyCounterButton, logInFromTheSplash("marek.wojcik@example.com", "Gaz2026!m")).get()
        assertTrue(conveyCounter.view<View>(R.id.conveyCounterEmptyContractInfo).isShown)
        conveyCounter.savePng("views-j43-gas-only")
        tap(conveyCounter, R.id.noContractsViewButton)
        val offer = shadowOf(conveyCounter).nextStartedActivity
        // Its button opens the plain web view on a fixed contract-offer page.
        assertEquals(WebViewActivity::class.java.name to "https://portal.energy-app.example/umowa", offer.component!!.className to offer.getStringExtra("webViewKey"))
    }

    @Test
    fun j44Remarks() {
        val remarks = fromTheSideMenu(R.id.sideMenuRemarksButton).get()
        val contact = listOf(R.id.leaveCommentViewEmailReplyInput, R.id.leaveCommentViewPhoneReplyInput).map { remarks.view<View>(it) }
        // Contact fields stay hidden until the want-a-reply box is tapped, then all show.
        assertFalse(contact.any { it.isShown })
        tap(remarks, R.id.leaveCommentViewWantAReply)
        assertTrue(contact.all { it.isShown })
        remarks.savePng("views-j44-remarks")
        tap(remarks, R.id.headerCloseButton)
        // The header's close button finishes the screen.
        assertTrue(remarks.isFinishing)
    }

    @Test
    fun theReplyBoxCheckedAndUncheckedAtOnceHidesTheContactFields() {
        val remarks = fromTheSideMenu(R.id.sideMenuRemarksButton).get()
        tap(remarks, R.id.leaveCommentViewWantAReply)
        tap(remarks, R.id.leaveCommentViewWantAReply)
        // Two quick taps, then 600 ms of looper time so any delayed reaction has run before the
        // fields are checked.
        idle(600)
        assertFalse(listOf(R.id.leaveCommentViewEmailReplyInput, R.id.leaveCommentViewPhoneReplyInput).any { remarks.view<View>(it).isShown })
    }

    @Test
    fun j45RateTheAppAfterASuccessfulReading() {
        // Eight days since the first login makes the account eligible for the rate-me dialog.
        firstLoggedInDaysAgo(8)
        val main = logInFromTheSplash().get()
        tap(main, R.id.navigationBarCounterButton)
        idle(100)
        main.tapIn(R.id.countersRecycler, R.id.counterEnterReadingButton)
        // The meter value's digit boxes are its touchable EditTexts; zip fills as many as the six
        // characters cover.
        val digits = main.view<View>(R.id.itemEnterMeterCounterValue).touchables.filterIsInstance<EditText>()
        digits.zip("010800".toList()).forEach { (input, digit) -> input.setText("$digit").also { idle() } }
        main.tapIn(R.id.fragmentMeterEnterList, R.id.counterReadingSendButton)
        // Returning to the counter tab after a sent reading brings up the rate-me dialog.
        tap(main, R.id.navigationBarCounterButton)
        val rateMe = main.dialogs().filterIsInstance<RateMeDialog>().single()
        main.savePng("views-j45-rate-me")
        rateMe.press(R.id.rateMePopUpRateButton)
        // Rating opens the store's details page and sets the session's don't-show flag.
        assertEquals("market://details?id=pl.welnolia.mtauron", shadowOf(main).nextStartedActivity.dataString)
        assertTrue(session.dontShowRateMe())
    }

    @Test
    fun rateMeComesAWeekAfterTheFirstLoginThenThirtyDaysAfterEachShowingAndNeverOnceRated() {
        logInFromTheSplash()
        val handler = koin.get<RateMeHandler>()
        // The first login date is the base every check counts from.
        val first = session.firstLoginDate()!!.time
        fun shownAfter(days: Long) = handler.shouldShowRateMe(Date(first + DAYS.toMillis(days)))
        // Six days: not shown; seven days: shown.
        assertEquals(listOf(false, true), listOf(6L, 7L).map(::shownAfter))
        session.incrementeRateMeShown()
        session.setRateMeShownDate(Date(first))
        // After one showing dated at the first login, 29 days: not shown; 30: shown, counted from
        // the showing.
        assertEquals(listOf(false, true), listOf(29L, 30L).map(::shownAfter))
        session.setDontShowRateMe(true)
        // Once rated, not shown even a year later.
        assertFalse(shownAfter(365))
    }

    @Test
    fun j47LogOutFromTheSideMenu() {
        // The logout item leads straight to the landing screen with no confirmation dialog
        // handled.
        val landing = fromTheSideMenu(R.id.sideMenuLogoutButton).get()
        assertTrue(landing is LandingScreenActivity)
        landing.savePng("views-j47-logged-out")
    }

    @Test
    fun thirtyMinutesIdleLeadToTheLoginScreen() {
        val main = logInFromTheSplash()
        // The idle timer runs on `clock`, so only advancing it counts; after 29 minutes nothing is
        // started.
        clock.advanceTimeBy(29, MINUTES)
        idle()
        assertNull(shadowOf(main.get()).peekNextStartedActivity())
        // One more minute reaches thirty, and the login screen follows.
        clock.advanceTimeBy(1, MINUTES)
        idle()
        assertTrue(nextActivity(main).get() is LoginActivity)
    }

    @Test
    fun aTouchStartsTheThirtyMinutesAgain() {
        val main = logInFromTheSplash()
        clock.advanceTimeBy(20, MINUTES)
        idle()
        val title = main.get().view<View>(R.id.mainViewTitle)
        // The tap lands at the title's centre in window coordinates.
        val at = IntArray(2).also { title.getLocationInWindow(it) }
        fingerTap(main.get(), at[0] + title.width / 2, at[1] + title.height / 2)
        idle()
        // Forty minutes in all but only twenty since the touch, so no logout yet.
        clock.advanceTimeBy(20, MINUTES)
        idle()
        assertNull(shadowOf(main.get()).peekNextStartedActivity())
    }

    @Test
    fun thePasswordCheckRefusesAWrongPasswordAndBlocksAfterFive() {
        val main = logInFromTheSplash()
        // The password check is opened directly, with PIN configuration as the screen to open
        // after a correct password.
        val check = show(UserVerificationActivity::class.java, UserVerificationActivity.newIntent(main.get(), PinConfigurationSettingsActivity::class.java.name)).get()
        // Five different wrong passwords; after each of the first four the account is not yet
        // blocked.
        repeat(5) {
            check.type(R.id.PINSettingsChangeViewPasswordInputParent, "Zle-haslo$it")
            tap(check, R.id.PINSettingsChangeViewNextButton)
            if (it < 4) assertFalse(jan.blocked)
        }
        // The fifth blocks the account both on the server and in the session's PIN state.
        assertTrue(jan.blocked && session.isPinBlocked())
        val message = (check.dialogs().single() as ErrorDialog).view.findViewById<TextView>(R.id.failureDialogText)
        // The message shows whole: its lines take no more height than the view has.
        assertTrue(message.text.startsWith("Hasło podano błędnie") && message.layout.height <= message.height)
        // No screen follows a blocked check.
        assertNull(shadowOf(check).peekNextStartedActivity())
    }

    @Test
    fun leavingThePasswordCheckAndComingBackAddsNoListenersAndItStillChecks() {
        val main = logInFromTheSplash()
        val check = show(UserVerificationActivity::class.java, UserVerificationActivity.newIntent(main.get(), PinConfigurationSettingsActivity::class.java.name))
        // The shadow of the password field exposes its TextWatcher list for counting.
        val password = shadowOf(check.get().view<BaseEditText>(R.id.PINSettingsChangeViewPasswordInputParent).editText)
        val watchers = password.watchers.size
        // Two full leave-and-return cycles; the watcher count must not grow, and one wrong check
        // must count exactly once.
        repeat(2) { check.pause().stop().restart().resume() }
        idle()
        assertEquals(watchers, password.watchers.size)
        check.get().type(R.id.PINSettingsChangeViewPasswordInputParent, "Zle-haslo")
        tap(check.get(), R.id.PINSettingsChangeViewNextButton)
        assertEquals(1, jan.failedPasswordChecks)
    }

    @Test
    fun offlineTheVersionCheckIsOff() {
        val about = setting(3)
        // The network drops after settings are open, so the version screen opens with its check
        // button disabled.
        offline()
        about.tap(R.id.activityAboutApplicationVersion)
        assertFalse(nextActivity(about).get().view<Button>(R.id.aboutApplicationVersionViewCheckVersionButton).isEnabled)
    }

    @Test
    fun aChangedReminderDayOrPersonalReminderAsksBeforeLeaving() {
        val settings = fromTheSideMenu(R.id.sideMenuSettingsButton)
        val first = settings.pick(R.id.settingsViewList, 0)
        // First visit: reading reminder and own-day option on, then save, which closes the screen.
        tap(first.get(), R.id.notificationsSettingsViewReadingNotificationSwitch)
        tap(first.get(), R.id.notificationsSettingsViewChooseDateOptionSwitch)
        tap(first.get(), R.id.notificationsSettingsViewSaveButton)
        assertTrue(first.get().isFinishing)
        settings.backFrom(first)
        // Another day picked, then back: the screen asks, and "no" keeps it open.
        val second = settings.pick(R.id.settingsViewList, 0)
        tap(second.get(), R.id.chooseDateFilterViewButton)
        // Row 4 picks day 5; leaving unsaved brings up the unsaved-changes dialog, and no keeps
        // the screen open.
        second.get().row(R.id.notificationsSettingsViewChooseNotificationDateListContent, 4)
        second.get().onBackPressed()
        idle()
        second.get().dialog(R.id.askingDialogBoldText, "Niezapisane zmiany").single().press(R.id.askingDialogNoButton)
        assertFalse(second.get().isFinishing)
        settings.backFrom(second)
        // The reminder on a day of one's own switched off, then back: the screen asks, and "Wyjdź" leaves it unsaved.
        val third = settings.pick(R.id.settingsViewList, 0)
        // Turning off the own-day option and leaving with the dialog's yes closes the screen
        // without saving.
        tap(third.get(), R.id.notificationsSettingsViewChooseDateOptionSwitch)
        third.get().onBackPressed()
        idle()
        third.get().dialog(R.id.askingDialogBoldText, "Niezapisane zmiany").single().press(R.id.askingDialogYesButton)
        assertTrue(third.get().isFinishing)
        val day = jan.notifications[2].children!!.single()
        // The server's day child still holds enabled and 15, so neither unsaved visit reached it.
        assertEquals(true to 15, day.isEnabled to day.notificationDay)
    }

    @Test
    fun aReminderTurnedOnFromTheMetersThatFailsToSaveStillClosesOnTheNextSave() {
        val main = logInFromTheSplash()
        // Answers no to every ConfirmationDialog until none remain; press idles, so a dialog shown
        // next is found on the following pass.
        while (true) main.get().dialogs().firstOrNull { it is ConfirmationDialog }?.press(R.id.askingDialogNoButton) ?: break
        main.tap(R.id.navigationBarCounterButton)
        // The dialog whose yes button reads WŁĄCZ turns reminders on and starts notification
        // settings.
        main.get().dialog(R.id.askingDialogYesButton, "WŁĄCZ").single().press(R.id.askingDialogYesButton)
        // The settings load, then the network drops before the reminder they turn on is sent.
        val network = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        // Kept so the network can be restored after the failed save.
        val connected = network.activeNetworkInfo
        val started = shadowOf(main.get()).nextStartedActivity
        // Built by hand from the started intent so the network can drop between resume and
        // visible.
        val screen = Robolectric.buildActivity(NotificationSettingsActivity::class.java, started).create().start().resume()
        offline()
        screen.visible()
        idle()
        // A connection failure dialog is shown and the third reminder stays off on the server.
        screen.get().dialog(R.id.failureDialogText, "połączenie").single().press(R.id.failureDialogButton)
        assertEquals(false, jan.notifications[2].isEnabled)
        // Back online, the user switches the new-invoice reminder off and saves: saved, and the screen closes.
        shadowOf(network).setActiveNetworkInfo(connected)
        screen.get().view<RecyclerView>(R.id.activityNotificationSettingsSomeList).getChildAt(0)
            .findViewById<Switch>(R.id.notificationsSettingsViewSingleNotificationSwitch).performClick()
        tap(screen.get(), R.id.notificationsSettingsViewSaveButton)
        // With the network back, the save goes through with the first reminder off and the others
        // on, and the screen closes.
        assertEquals(listOf(false, true, true), jan.notifications.map { it.isEnabled })
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun offlineTheNotificationSettingsSayWhyAndCloseOnBack() {
        val settings = fromTheSideMenu(R.id.sideMenuSettingsButton)
        offline()
        // Offline before the screen opens: it shows a connection failure, and back then closes it.
        val screen = settings.pick(R.id.settingsViewList, 0).get()
        screen.dialog(R.id.failureDialogText, "połączenie").single().press(R.id.failureDialogButton)
        screen.onBackPressed()
        idle()
        assertTrue(screen.isFinishing)
    }
}
