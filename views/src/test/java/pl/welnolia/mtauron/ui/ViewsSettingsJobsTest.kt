package pl.welnolia.mtauron.ui

import android.app.Activity
import android.os.Looper
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import android.widget.TextView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.app.WelnoliaPinCrypt
import pl.welnolia.mtauron.base.BaseDialog
import pl.welnolia.mtauron.base.dialogs.ConfirmationDialog
import pl.welnolia.mtauron.base.dialogs.ErrorDialog
import pl.welnolia.mtauron.base.dialogs.FlatSuccessDialog
import pl.welnolia.mtauron.core.RemoteConfigDataSource
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.FirebaseMessagingService
import pl.welnolia.mtauron.features.common.pdf.ShadowPdfRenderer
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.logInFromTheSplash
import pl.welnolia.mtauron.nextActivity
import pl.welnolia.mtauron.savePng
import pl.welnolia.mtauron.show
import pl.welnolia.mtauron.tap
import pl.welnolia.mtauron.ui.contractDetails.details.ContractDetailsActivity
import pl.welnolia.mtauron.ui.information.InformationActivity
import pl.welnolia.mtauron.ui.landingScreen.LandingScreenActivity
import pl.welnolia.mtauron.ui.login.LoginActivity
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.pdfView.PdfViewActivity
import pl.welnolia.mtauron.ui.rateMe.RateMeDialog
import pl.welnolia.mtauron.ui.rateMe.RateMeHandler
import pl.welnolia.mtauron.ui.pinConfiguration.PinConfigurationSettingsActivity
import pl.welnolia.mtauron.ui.ppeList.PPEListActivity
import pl.welnolia.mtauron.ui.settings.easyLoginSettings.EasyLoginSettingsActivity
import pl.welnolia.mtauron.ui.settings.notificationSettings.NotificationSettingsActivity
import pl.welnolia.mtauron.ui.settings.settingsList.SettingsActivity
import pl.welnolia.mtauron.ui.settings.userVerification.UserVerificationActivity
import pl.welnolia.mtauron.ui.webView.WebViewActivity
import pl.welnolia.mtauron.ui.webView.WebViewWithRedirectActivity
import pl.welnolia.mtauron.view.BaseEditText
import pl.welnolia.mtauron.view.FormTextView
import pl.welnolia.mtauron.view.PhoneNumberView
import standin.StandInServer
import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit

/** Views J32–J45, J47: settings, my account, self-service changes and the side menu's rest. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class ViewsSettingsJobsTest {
    private val clock = TestScheduler()

    /** io runs in place; computation's timers (throttles, debounces, the idle logout) run on [clock]. */
    @Before
    fun schedulers() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun schedulersBack() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Logs in and taps the side menu's [item]; returns the screen it opens. */
    private fun fromTheSideMenu(item: Int, main: ActivityController<out Activity> = logInFromTheSplash()): ActivityController<out Activity> {
        tap(main.get(), R.id.navigationBarSideMenuButton)
        tap(main.get(), item)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        idle()
        return nextActivity(main)
    }

    /** Taps row [index] of a list and lets the list's own 500 ms debounce pass; returns the screen it opens. */
    private fun pick(from: ActivityController<out Activity>, list: Int, index: Int): ActivityController<out Activity> {
        val rows = from.get().findViewById<RecyclerView>(list)
        rows.getChildAt(index).performClick()
        clock.advanceTimeBy(600, TimeUnit.MILLISECONDS)
        idle()
        return nextActivity(from)
    }

    private fun pickRow(screen: Activity, list: Int, index: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        screen.view<RecyclerView>(list).getChildAt(index).performClick()
        idle()
    }

    /** A finger's tap (down, up), for views that act only while pressed. */
    private fun touch(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    private fun enterPin(screen: Activity, input: Int, pin: String) {
        val pinInput = screen.view<View>(input)
        listOf(R.id.pinInput1, R.id.pinInput2, R.id.pinInput3, R.id.pinInput4).zip(pin.toList()).forEach { (id, digit) ->
            pinInput.findViewById<EditText>(id).setText(digit.toString())
        }
        idle()
    }

    /** Back from [top] on [screen], as the host shows it again. */
    private fun back(top: ActivityController<out Activity>, screen: ActivityController<out Activity>) {
        top.pause().stop().destroy()
        screen.restart().resume()
        screen.get().window.decorView.visibility = View.VISIBLE
        idle()
    }

    private val koin get() = GlobalContext.get()

    /** Taps [inner] inside the view [outer] of [screen] (a form row's edit icon or action). */
    private fun tapIn(screen: Activity, outer: Int, inner: Int) {
        screen.view<View>(outer).findViewById<View>(inner).performClick()
        idle()
    }

    private fun type(screen: Activity, input: Int, text: String) {
        screen.view<BaseEditText>(input).editText.setText(text)
        idle()
    }

    /** My account → contract details: Jan's two contracts list first; the first one's details. */
    private fun firstContractsDetails(): ActivityController<out Activity> {
        val account = fromTheSideMenu(R.id.sideMenuMyAccountButton)
        tap(account.get(), R.id.myAccountMenuContractDetailsButton)
        val points = nextActivity(account)
        assertTrue(points.get() is PPEListActivity)
        return pick(points, R.id.usageHistoryPPEList, 0)
    }

    /** The web view [screen] opens: its page and the login-ticket URL it starts from. */
    private fun webPage(screen: Activity): Pair<String?, String?> =
        shadowOf(screen).nextStartedActivity.run {
            assertEquals(WebViewWithRedirectActivity::class.java.name, component!!.className)
            getStringExtra("webViewKey") to getStringExtra("webViewBaseUrlKey")
        }

    private val dataSource get() = koin.get<DataSourceProvider>().dataSource

    private val firstContract get() = jan.contract("3001234567")!!.details

    /** The device's stored session from an earlier use: Jan first logged in here [days] days ago. */
    private fun firstLoggedInDaysAgo(days: Int) = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("UserSession", Context.MODE_PRIVATE).edit()
        .putLong("firstLoginDate" + "jan.kowalski@example.com", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())).commit()

    private fun Activity.dialogs() = fragmentManager.fragments.filterIsInstance<BaseDialog>()

    private val jan get() = StandInServer.data.customer("jan.kowalski@example.com")!!

    @Test
    fun j32OpenSettings() {
        val settings = fromTheSideMenu(R.id.sideMenuSettingsButton).get()
        assertTrue(settings is SettingsActivity)
        settings.savePng("views-j32-settings")
    }

    @Test
    fun j33NotificationPreferencesAreSavedOnTheServer() {
        val screen = pick(fromTheSideMenu(R.id.sideMenuSettingsButton), R.id.settingsViewList, 0).get()
        assertTrue(screen is NotificationSettingsActivity)
        val list = screen.view<RecyclerView>(R.id.activityNotificationSettingsSomeList)
        assertEquals(2, list.childCount)
        list.getChildAt(0).findViewById<Switch>(R.id.notificationsSettingsViewSingleNotificationSwitch).performClick()
        tap(screen, R.id.notificationsSettingsViewReadingNotificationSwitch)
        tap(screen, R.id.notificationsSettingsViewChooseDateOptionSwitch)
        tap(screen, R.id.chooseDateFilterViewButton)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val days = screen.view<RecyclerView>(R.id.notificationsSettingsViewChooseNotificationDateListContent)
        days.getChildAt(4).performClick()
        idle()
        assertEquals("5", screen.view<TextView>(R.id.chooseDateFilterViewTitle).text.toString())
        screen.savePng("views-j33-notification-settings")
        tap(screen, R.id.notificationsSettingsViewSaveButton)
        val saved = jan.notifications.associate { it.id to it.isEnabled }
        assertEquals(mapOf(1L to false, 2L to true, 3L to true), saved)
        val child = jan.notifications[2].children!!.single()
        assertEquals(true to 5, child.isEnabled to child.notificationDay)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun j34FastLoginPinTurnedOnThenChangedAfterAPinCheck() {
        var screen = pick(fromTheSideMenu(R.id.sideMenuSettingsButton), R.id.settingsViewList, 1)
        assertTrue(screen.get() is EasyLoginSettingsActivity)
        assertFalse(screen.get().view<Switch>(R.id.fastLoginSettingsViewSetPINSwitch).isChecked)
        tap(screen.get(), R.id.fastLoginSettingsViewSetPINSwitch)
        screen = nextActivity(screen)
        enterPin(screen.get(), R.id.pinConfigViewPinInput, "1357")
        enterPin(screen.get(), R.id.pinConfigViewPinRepeat, "1357")
        screen = nextActivity(screen)
        val pinCrypt = koin.get<WelnoliaPinCrypt>()
        assertTrue(koin.get<IUserSession>().isPinConfigured() && pinCrypt.checkPin("1357"))
        tap(screen.get(), R.id.informationViewButton)
        screen = pick(nextActivity(screen), R.id.settingsViewList, 1)
        assertTrue(screen.get().view<Switch>(R.id.fastLoginSettingsViewSetPINSwitch).isChecked)
        tap(screen.get(), R.id.fastLoginSettingsViewChangePIN)
        screen = nextActivity(screen)
        assertTrue(screen.get() is UserVerificationActivity)
        enterPin(screen.get(), R.id.PINSettingsChangeViewPINInput, "9999")
        tap(screen.get(), R.id.PINSettingsChangeViewNextButton)
        assertTrue(screen.get().view<View>(R.id.PINSettingsChangeViewIncorrectPinMessage).isShown)
        assertNull(shadowOf(screen.get()).peekNextStartedActivity())
        enterPin(screen.get(), R.id.PINSettingsChangeViewPINInput, "1357")
        tap(screen.get(), R.id.PINSettingsChangeViewNextButton)
        screen = nextActivity(screen)
        enterPin(screen.get(), R.id.pinConfigViewPinInput, "2468")
        enterPin(screen.get(), R.id.pinConfigViewPinRepeat, "2468")
        screen = nextActivity(screen)
        assertTrue(pinCrypt.checkPin("2468"))
        screen.get().savePng("views-j34-pin-changed")
    }

    @Test
    fun j35LegalActsTheTermsTheFontLicenceAndTheOpenSourceList() {
        val legal = pick(fromTheSideMenu(R.id.sideMenuSettingsButton), R.id.settingsViewList, 2)
        val titles = listOf(0, 2).map { row ->
            val pdf = pick(legal, R.id.legalActsViewList, row)
            assertTrue(pdf.get() is PdfViewActivity)
            if (row == 0) pdf.get().savePng("views-j35-terms")
            back(pdf, legal)
            pdf.get().view<HeaderComponent>(R.id.pdfViewActivityTopBar).titleText
        }
        assertEquals(listOf("Regulamin", "Czcionka Titillium Web"), titles)
        val openSource = pick(legal, R.id.legalActsViewList, 1).get()
        assertTrue(openSource.view<ListView>(R.id.openSourceList).adapter.count > 10)
        openSource.savePng("views-j35-open-source")
    }

    @Test
    fun j36AboutTheAppVersionCheckRemoveAccountLinkAndClearDataLogsOut() {
        // The push service hands the app its token, as the host does; MainActivity registers the device with it.
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onNewToken("fcm-token")
        val about = pick(fromTheSideMenu(R.id.sideMenuSettingsButton), R.id.settingsViewList, 3)
        assertEquals(listOf("fcm-token"), jan.devices.values.map { it.messagingServiceToken })
        tap(about.get(), R.id.activityAboutApplicationVersion)
        val version = nextActivity(about)
        assertEquals("2.3.0", version.get().view<TextView>(R.id.aboutApplicationVersionViewVersionText).text.toString())
        tap(version.get(), R.id.aboutApplicationVersionViewCheckVersionButton)
        assertTrue(version.get().fragmentManager.fragments.any { it is FlatSuccessDialog })
        version.get().savePng("views-j36-version")
        back(version, about)
        tap(about.get(), R.id.activityAboutApplicationRemoveAccount)
        val removeAccount = shadowOf(about.get()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name to koin.get<RemoteConfigDataSource>().removeAccountLink,
            removeAccount.component!!.className to removeAccount.getStringExtra("webViewKey"))
        tap(about.get(), R.id.activityAboutApplicationLogout)
        about.get().fragmentManager.fragments.filterIsInstance<ConfirmationDialog>().single().view.findViewById<View>(R.id.askingDialogYesButton).performClick()
        idle()
        val landing = nextActivity(about).get()
        assertTrue(landing is LandingScreenActivity)
        assertTrue(jan.devices.isEmpty() && !koin.get<IUserSession>().isAnyUserLogged)
        landing.savePng("views-j36-logged-out")
    }

    @Test
    fun j44RemarksTheReplyBoxShowsTheContactFieldsAndCloseLeaves() {
        val remarks = fromTheSideMenu(R.id.sideMenuRemarksButton).get()
        val contact = listOf(R.id.leaveCommentViewEmailReplyInput, R.id.leaveCommentViewPhoneReplyInput).map { remarks.view<View>(it) }
        assertFalse(contact.any { it.isShown })
        tap(remarks, R.id.leaveCommentViewWantAReply)
        assertTrue(contact.all { it.isShown })
        remarks.savePng("views-j44-remarks")
        tap(remarks, R.id.headerCloseButton)
        assertTrue(remarks.isFinishing)
    }

    @Test
    fun j47LogOutFromTheSideMenu() {
        val landing = fromTheSideMenu(R.id.sideMenuLogoutButton).get()
        assertTrue(landing is LandingScreenActivity)
        println("DBG token " + koin.get<IUserSession>().accessToken + " logged " + koin.get<IUserSession>().isAnyUserLogged)
        landing.savePng("views-j47-logged-out")
    }

    @Test
    fun thirtyMinutesIdleLeadsToTheLoginScreen() {
        val main = logInFromTheSplash()
        clock.advanceTimeBy(29, TimeUnit.MINUTES)
        idle()
        assertNull(shadowOf(main.get()).peekNextStartedActivity())
        clock.advanceTimeBy(1, TimeUnit.MINUTES)
        idle()
        assertTrue(nextActivity(main).get() is LoginActivity)
    }

    @Test
    fun j37MyAccountLeadsToTheSupplyPointsThenAContractsDetails() {
        val details = firstContractsDetails().get()
        assertTrue(details is ContractDetailsActivity)
        assertEquals("501234567", details.view<FormTextView>(R.id.contractDetailsMobilePhone).findViewById<TextView>(R.id.detailsContractValue).text.toString())
        details.savePng("views-j37-contract-details")
    }

    @Test
    fun j38ChangeAContractsEmail() {
        val details = firstContractsDetails()
        tapIn(details.get(), R.id.contractDetailsEInvoiceEmail, R.id.detailsContractEditIcon)
        val form = nextActivity(details)
        val next = form.get().view<Button>(R.id.changeEmailAddressViewNextButton)
        val error = form.get().view<TextView>(R.id.changeEmailAddressViewErrorMessage)
        type(form.get(), R.id.changeEmailAddressViewNewEmailInputLabel, "jan.nowy@")
        assertTrue(error.isShown && !next.isEnabled)
        type(form.get(), R.id.changeEmailAddressViewNewEmailInputLabel, "jan.nowy@example.com")
        type(form.get(), R.id.changeEmailAddressViewRepeatEmailInput, "jan.inny@example.com")
        assertTrue(error.isShown && !next.isEnabled)
        type(form.get(), R.id.changeEmailAddressViewRepeatEmailInput, "jan.nowy@example.com")
        assertTrue(!error.isShown && next.isEnabled)
        tap(form.get(), R.id.changeEmailAddressViewNextButton)
        val info = nextActivity(form).get()
        assertTrue(info is InformationActivity)
        assertEquals("jan.nowy@example.com", firstContract.contractData?.invoiceEmail)
        info.savePng("views-j38-email-changed")
    }

    @Test
    fun j39ChangeTheCorrespondenceAddressPostalCodeCityStreet() {
        val details = firstContractsDetails()
        tapIn(details.get(), R.id.contractDetailsAddress, R.id.detailsContractEditIcon)
        val form = nextActivity(details)
        type(form.get(), R.id.changeContactAddressViewPostalCode, "30-002")
        form.get().view<BaseEditText>(R.id.changeContactAddressViewCity).editText.performClick()
        idle()
        pickRow(form.get(), R.id.changeContactAddressViewCityList, 0)
        type(form.get(), R.id.changeContactAddressViewStreet, "Dł")
        pickRow(form.get(), R.id.changeContactAddressViewStreetList, 0)
        type(form.get(), R.id.changeContactAddressViewHouseNumber, "5")
        form.get().savePng("views-j39-address-form")
        tap(form.get(), R.id.changeContactAddressViewNextButton)
        assertTrue(nextActivity(form).get() is InformationActivity)
        val address = firstContract.correspondenceAddressData!!
        assertEquals(listOf("30-002", "Kraków", "ul. Długa", "5"), listOf(address.postalCode, address.city, address.street, address.buildingNumber))
    }

    @Test
    fun j40ChangeMyPhoneNumberForAllContracts() {
        val account = fromTheSideMenu(R.id.sideMenuMyAccountButton)
        tap(account.get(), R.id.myAccountMenuUpdatePhoneNumberButton)
        val form = nextActivity(account)
        for (input in listOf(R.id.changePhoneNumberViewNewNumberInputComponent, R.id.changePhoneNumberViewRepeatNewNumberInput)) {
            form.get().view<PhoneNumberView>(input).getEditText().setText("600700800")
            idle()
        }
        tap(form.get(), R.id.changePhoneNumberViewNextButton)
        val contracts = nextActivity(form)
        touch(contracts.get().view(R.id.chooseContractsToUpdateViewCheckAllContractsCheckbox))
        tap(contracts.get(), R.id.chooseContractsToUpdateViewNextButton)
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        idle()
        contracts.get().savePng("views-j40-phone-updated")
        assertEquals(listOf("600700800", "600700800"), jan.contracts.map { it.details.customerData?.contactNumber })
        assertEquals("600700800", jan.phone.phoneNumber)
        assertTrue(nextActivity(contracts).get() is InformationActivity)
    }

    @Test
    fun j41SwitchAContractToEInvoiceWithItsConsentPdf() {
        val details = firstContractsDetails()
        tapIn(details.get(), R.id.contractDetailsInvoiceType, R.id.detailsContractAction)
        val form = nextActivity(details)
        val agreements = form.get().view<RecyclerView>(R.id.fragmentElectronicInvoiceAgreements)
        agreements.getChildAt(0).findViewById<View>(R.id.agreementListAgreementDetailsButton).performClick()
        idle()
        val consent = nextActivity(form)
        assertTrue(consent.get() is PdfViewActivity)
        back(consent, form)
        for (i in 0 until agreements.childCount) agreements.getChildAt(i).findViewById<View>(R.id.agreementListAgreementSwitch).performClick()
        idle()
        form.get().savePng("views-j41-e-invoice")
        tap(form.get(), R.id.eInvoiceActivationSaveButton)
        assertTrue(nextActivity(form).get() is InformationActivity)
        assertEquals("Electronic" to "jan.kowalski@example.com", firstContract.contractData?.invoiceType?.value to firstContract.contractData?.invoiceEmail)
    }

    @Test
    fun j42RenewMyContractOpensTheRenewalPageWithTheLoginTicket() {
        val renewal = fromTheSideMenu(R.id.sideMenuContractRenewalButton).get()
        renewal.savePng("views-j42-renewal")
        tap(renewal, R.id.contractRenewalViewCheckOffersButton)
        val ticket = jan.webTokens.single()
        assertEquals(dataSource.getRenewalUrl().blockingGet() to "https:/portal.example/?ticket=$ticket", webPage(renewal))
    }

    @Test
    fun j43HandOverTheMeterThroughTheExternalSiteWithTheLoginTicket() {
        val conveyCounter = fromTheSideMenu(R.id.sideMenuConveyCounterButton).get()
        assertTrue(conveyCounter.view<View>(R.id.conveyCounterContent).isShown)
        conveyCounter.savePng("views-j43-convey-counter")
        tap(conveyCounter, R.id.conveyCounterViewConveyCounterButton)
        assertEquals(dataSource.getConveyCounterRedirectUrl().blockingGet() to "https:/portal.example/?ticket=${jan.webTokens.last()}", webPage(conveyCounter))
    }

    @Test
    fun thePasswordCheckRefusesAWrongPasswordAndBlocksAfterThree() {
        val main = logInFromTheSplash()
        val check = show(UserVerificationActivity::class.java, UserVerificationActivity.newIntent(main.get(), PinConfigurationSettingsActivity::class.java.name)).get()
        repeat(3) {
            type(check, R.id.PINSettingsChangeViewPasswordInputParent, "Zle-haslo$it")
            tap(check, R.id.PINSettingsChangeViewNextButton)
            if (it == 0) assertFalse(jan.blocked)
        }
        assertTrue(jan.blocked && koin.get<IUserSession>().isPinBlocked())
        assertTrue(check.fragmentManager.fragments.any { it is ErrorDialog })
        assertNull(shadowOf(check).peekNextStartedActivity())
    }

    @Test
    fun thePhonePromptOnMainsStartComesAWeekAfterTheFirstLoginAndNotAgainOnceAnswered() {
        firstLoggedInDaysAgo(8)
        val main = logInFromTheSplash()
        val prompt = main.get().dialogs().single { it.view.findViewById<TextView>(R.id.askingDialogNormalText)?.text?.contains("501234567") == true }
        main.get().dialogs().single { it.view.findViewById<TextView>(R.id.askingDialogBoldText)?.text?.startsWith("Odnowienie") == true }
            .view.findViewById<View>(R.id.askingDialogNoButton).performClick()
        idle()
        main.get().savePng("views-j40-prompt")
        prompt.view.findViewById<View>(R.id.askingDialogNoButton).performClick()
        idle()
        val again = show(MainActivity::class.java, Intent()).get()
        assertTrue(again.dialogs().none { it.view.findViewById<TextView>(R.id.askingDialogNormalText)?.text?.contains("501234567") == true })
    }

    @Test
    fun j45RateTheAppAfterASuccessfulReading() {
        firstLoggedInDaysAgo(8)
        val main = logInFromTheSplash().get()
        tap(main, R.id.navigationBarCounterButton)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        tapIn(main, R.id.countersRecycler, R.id.counterEnterReadingButton)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val rows = main.view<RecyclerView>(R.id.fragmentMeterEnterList)
        val digits = listOf(R.id.counterReadingInput0Parent, R.id.counterReadingInput1Parent, R.id.counterReadingInput2Parent,
            R.id.counterReadingInput3Parent, R.id.counterReadingInput4Parent, R.id.counterReadingInput5Parent)
        digits.zip("010800".toList()).forEach { (id, digit) ->
            rows.getChildAt(0).findViewById<View>(id).touchables.filterIsInstance<EditText>().single().setText(digit.toString())
            idle()
        }
        tapIn(main, R.id.fragmentMeterEnterList, R.id.counterReadingSendButton)
        tap(main, R.id.navigationBarCounterButton)
        val rateMe = main.dialogs().filterIsInstance<RateMeDialog>().single()
        main.savePng("views-j45-rate-me")
        rateMe.view.findViewById<View>(R.id.rateMePopUpRateButton).performClick()
        idle()
        assertEquals("market://details?id=pl.welnolia.mtauron", shadowOf(main).nextStartedActivity.dataString)
        assertTrue(koin.get<IUserSession>().dontShowRateMe())
    }

    @Test
    fun rateMeComesAWeekAfterTheFirstLoginThenThirtyDaysAfterItWasShownAndNeverOnceRated() {
        logInFromTheSplash()
        val handler = koin.get<RateMeHandler>()
        val session = koin.get<IUserSession>()
        val first = session.firstLoginDate()!!.time
        fun shownAfter(days: Long) = handler.shouldShowRateMe(Date(first + TimeUnit.DAYS.toMillis(days)))
        assertEquals(listOf(false, true), listOf(6L, 7L).map(::shownAfter))
        session.incrementeRateMeShown()
        session.setRateMeShownDate(Date(first))
        assertEquals(listOf(false, true), listOf(29L, 30L).map(::shownAfter))
        session.setDontShowRateMe(true)
        assertFalse(shownAfter(365))
    }
}
