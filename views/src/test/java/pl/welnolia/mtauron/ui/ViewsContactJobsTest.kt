package pl.welnolia.mtauron.ui

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.bosphere.fadingedgelayout.FadingEdgeLayout
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import pl.welnolia.mtauron.RxSchedulers
import pl.welnolia.mtauron.*
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.base.dialogs.ConfirmationDialog
import pl.welnolia.mtauron.core.providers.welnoliaJson
import pl.welnolia.mtauron.data.HuaweiMessagingService
import pl.welnolia.mtauron.data.NotificationAction
import pl.welnolia.mtauron.data.model.inApp.ActionType
import pl.welnolia.mtauron.data.model.notification.NotificationData
import pl.welnolia.mtauron.helpdesk.HelpdeskComponent
import pl.welnolia.mtauron.ui.helpdesk.phones.HelpdeskPhonesActivity
import pl.welnolia.mtauron.ui.helpdesk.poks.HelpdeskPokMapActivity
import pl.welnolia.mtauron.ui.inAppNotifications.InAppNotificationDialog
import pl.welnolia.mtauron.ui.information.InformationActivity
import pl.welnolia.mtauron.ui.issue.IssueActivity
import pl.welnolia.mtauron.ui.issue.IssueAdapter
import pl.welnolia.mtauron.ui.issue.IssueCategoryAdapter
import pl.welnolia.mtauron.ui.issue.issueDetails.IssueDetailsDialog
import pl.welnolia.mtauron.ui.landingScreen.LandingScreenActivity
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.orderCall.OrderCallActivity
import pl.welnolia.mtauron.ui.splashScreen.SplashScreenActivity
import pl.welnolia.mtauron.ui.webView.WebViewActivity
import pl.welnolia.mtauron.ui.webView.WebViewWithRedirectActivity
import pl.welnolia.mtauron.view.PhoneNumberView
import standin.InAppNotification
import standin.StandInServer
import standin.servicePoints
import java.time.Duration
import java.util.Date

/**
 * The View app's contact jobs (views J25–J31, J46, J48): the helpdesk menu's call-back, phones and
 * service points, offers, the notification center, in-app messages, pushes, web views and tooltips.
 */
@RunWith(RobolectricTestRunner::class)
class ViewsContactJobsTest {
    @get:Rule
    val schedulers = RxSchedulers()

    /**
     * Runs what is queued on the main looper and due by its current clock; later-delayed tasks
     * stay queued until a test advances time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Clicks by id and idles, so the work the click posts has run before the test looks at the
     * screen again.
     */
    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /** Idles the main looper until [done], for what the code times on Rx's own clock (a debounce, a throttle). */
    private fun until(done: () -> Boolean) {
        // Ten seconds of wall time bound every wait; the assertion fails the test instead of
        // looping forever when the condition never comes true.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(System.currentTimeMillis() < end)
            // The real sleep gives timers off the main thread time to fire; idleFor then moves the
            // looper clock 50 ms on and runs what they posted.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** The host ends an activity that finished itself. */
    private fun closed(screen: ActivityController<out Activity>) {
        // The activity must already be finishing by its own action; the controller then takes it
        // through pause, stop and destroy in that order.
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
    }

    /** Every text the view shows, depth first. */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }

    /**
     * A getter, so every use reads the first seeded customer from the server's current data,
     * including changes a test made to it.
     */
    private val customer get() = StandInServer.data.customers.first()

    /**
     * Looks for an exact match among the shown texts in the dialog's whole window, so hidden views
     * and partial text do not count.
     */
    private fun Dialog.shows(text: String) = text in texts(window!!.decorView)

    /** The in-app message MainActivity or IssueActivity shows, if any. */
    private fun Activity.inApp() = fragmentManager.fragments.filterIsInstance<InAppNotificationDialog>().lastOrNull { it.isAdded }

    private fun Activity.closeInApp() {
        // Each !! fails the test if no in-app message is added or its dialog is missing; the close
        // button dismisses it.
        inApp()!!.dialog!!.findViewById<View>(R.id.closeDialogButton).performClick()
        idle()
    }

    /** Closes the contract renewal offer the contracts tab shows the seed's customer. */
    private fun Activity.closeRenewalOffer() {
        // single() fails unless exactly one ConfirmationDialog is in the fragment manager; its No
        // button declines the offer.
        fragmentManager.fragments.filterIsInstance<ConfirmationDialog>().single().view!!.findViewById<View>(R.id.askingDialogNoButton).performClick()
        idle()
    }

    /** The seed's customer logs in from the launcher and closes the welcome card (J30's) and the renewal offer. */
    private fun logIn() = logInFromTheSplash().also { it.get().closeInApp(); it.get().closeRenewalOffer() }

    /** What the side menu shows the seed's customer, in order. */
    private val sideMenu = listOf("Menu", "Moje konto", "Archiwum", "Przepisz licznik", "Odnowienie umowy", "Centrum powiadomień", "Oferty",
        "Zarządzaj online", "Planowane wyłączenia i awarie", "Zgłoś awarię", "Zgłoś uwagi", "Kontakt", "Ustawienia", "Wyloguj")

    /** [until], the screen's frames drawn as the device draws them (the side menu slides in its draws). */
    private fun Activity.drawnUntil(done: () -> Boolean) = frames().let { frame -> until { frame(); done() } }

    /**
     * Opens the side menu from the tab bar (once a tap on an entry has closed it) until all its entries have faded in,
     * and taps its item [id]; returns the activity it starts.
     */
    private fun fromTheSideMenu(main: ActivityController<out Activity>, id: Int): ActivityController<out Activity> {
        val screen = main.get()
        val drawer = screen.findViewById<DrawerLayout>(R.id.mainDrawer)
        // Waiting for the closed state first keeps the menu-button tap from landing while an
        // earlier entry's tap is still sliding the drawer shut.
        screen.drawnUntil { !drawer.isDrawerOpen(screen.findViewById<View>(R.id.drawerContainer)) }
        screen.tap(R.id.navigationBarSideMenuButton)
        // Compares every shown text, in order, with sideMenu, so a half-slid or still-fading menu
        // keeps the wait going.
        screen.drawnUntil { texts(screen.findViewById(R.id.drawerLayout)) == sideMenu }
        screen.tap(id)
        return nextActivity(main)
    }

    /**
     * Opens the floating helpdesk menu and lets its animation end (its rows start after Rx delays, their labels fade in).
     * A screen that sets up its header closes the menu, so where one does so just after the tap, the person taps again.
     */
    private fun Activity.openHelpdesk() {
        val menu = findViewById<HelpdeskComponent>(R.id.floatingMenu)
        // Each pass taps the contact button only while the menu reports closed, so a header that
        // closed it again gets one more tap. The wait ends once the phones row shows its label.
        until {
            if (!menu.isHelpdeskOpen) tap(R.id.navigationBarContactButton)
            findViewById<TextView>(R.id.helpdeskUsefulPhonesText).text.toString() == "Przydatne numery"
        }
        // Then waits for all three labels to reach full alpha, the end of their fade, before any
        // row is tapped.
        until { listOf(R.id.helpdeskUsefulPhonesText, R.id.helpdeskPOKsText, R.id.helpdeskFastCallText).all { findViewById<View>(it).alpha == 1f } }
    }

    @Test
    fun j25AVisitorOrdersACallBackWithTheConsent() {
        val landing = startFromTheLauncher()
        landing.get().openHelpdesk()
        landing.get().tap(R.id.helpdeskOrderCallButton)
        val form = nextActivity(landing)
        val screen = form.get() as OrderCallActivity
        assertEquals("Konsultant oddzwoni na podany numer w ciągu jednego dnia roboczego.", screen.findViewById<TextView>(R.id.orderCallViewText).text.toString())
        val number = screen.findViewById<PhoneNumberView>(R.id.orderCallViewNumberEditText).editText
        val order = screen.findViewById<Button>(R.id.orderCallViewSubmitButton)
        // Types the text, idles so the form's validation runs, and reports whether the submit
        // button is now enabled.
        fun orderableWith(text: String): Boolean = number.setText(text).let { idle(); order.isEnabled }
        /** The button's colour at its left edge, as drawn. */
        fun colour() = Bitmap.createBitmap(order.width, order.height, Bitmap.Config.ARGB_8888).also { order.draw(Canvas(it)) }
            .getPixel(order.width / 16, order.height / 2)
        assertEquals("", number.text.toString())
        assertFalse(orderableWith("600100200")) // not without the consent
        // The disabled colour is kept to compare after the consent, so the test checks how the
        // enabled button is drawn and not only isEnabled.
        val disabled = colour()
        // Once the consent is on, only the number's validity decides whether the button can be
        // used.
        screen.tap(R.id.orderCallViewDataProcessingSwitch)
        // Nine digits, no fewer, no more, no letters.
        assertEquals(listOf(false, false, false, true), listOf("60010020", "6001002000", "60010020a", "600100200").map(::orderableWith))
        assertNotEquals(disabled, colour())
        screen.savePng("views-j25-order-call")
        screen.tap(R.id.orderCallViewSubmitButton)

        // Exactly one visitor order is recorded on the server, holding the number typed.
        assertEquals(listOf("600100200"), StandInServer.data.callBackOrders)
        (nextActivity(form).get() as InformationActivity).savePng("views-j25-ordered")
    }

    @Test
    fun j26TheUsefulPhonesListDialsTheTappedNumber() {
        val landing = startFromTheLauncher()
        landing.get().openHelpdesk()
        landing.get().tap(R.id.helpdeskMenuPhonesButton)
        val phones = nextActivity(landing).get() as HelpdeskPhonesActivity
        val list = phones.findViewById<RecyclerView>(R.id.helpdeskPhonesList)
        // Two phone entries in the adapter; the first row on screen is the emergency line whose
        // number the tap must dial.
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.getChildAt(0)
        assertEquals("Pogotowie energetyczne", first.findViewById<TextView>(R.id.helpdeskPhoneNumbersListTitle).text.toString())
        phones.savePng("views-j26-phones")
        // The permission is granted before the tap, as the expected result is a direct ACTION_CALL
        // intent that the shadow captures.
        shadowOf(phones.application).grantPermissions(Manifest.permission.CALL_PHONE)
        first.findViewById<View>(R.id.helpdeskPhoneNumbersClickableNumberLayout).performClick()
        idle()
        val call = shadowOf(phones).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:000 000 002", call.dataString)
    }

    @Test
    fun j27TheHelpdeskMenuOpensTheServicePointsPageAndADynamicLinkTheirMap() {
        val landing = startFromTheLauncher()
        landing.get().openHelpdesk()
        landing.get().tap(R.id.helpdeskMenuPOKButton)
        val web = nextActivity(landing)
        // The service points entry opens WebViewActivity, and the URL its WebView last loaded is
        // that page.
        assertEquals("https://portal.energy-app.example/pok", shadowOf((web.get() as WebViewActivity).findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        web.get().tap(R.id.webViewCloseButton)
        closed(web)

        val link = "https://www.energy.example/dla-domu/kontakt/pok/"
        // The launcher intent carries a dynamic link payload serialized under the extra key given
        // here, so the splash receives it the way a tapped link would arrive.
        val intent = Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_LAUNCHER)
        SafeParcelableSerializer.serializeToIntentExtra(
            DynamicLinkData(link, link, 0, 0L, null, null), intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA"
        )
        // The splash started with that intent must route on to the service points map; the cast
        // fails the test otherwise.
        val screen = nextActivity(show(SplashScreenActivity::class.java, intent)).get() as HelpdeskPokMapActivity
        val map = screen.supportFragmentManager.findFragmentById(R.id.helpdeskPokMap)!!.requireView()
        assertEquals(servicePoints.map { it.name }, texts(map)) // the server's points, drawn as markers
        screen.savePng("views-j27-pok-map-points")
        val search = screen.findViewById<TextView>(R.id.searchInputEditText).apply { text = "ul. Mariacka 15, Katowice" }
        // The view's left edge in window coordinates, used to compare where the typed text starts
        // with where the back icon ends.
        fun x(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[0]
        val icon = screen.findViewById<View>(R.id.searchInputBackIcon)
        assertTrue(x(search) + search.totalPaddingStart >= x(icon) + icon.width) // the typed text starts right of the icon
        val suggestions = screen.findViewById<RecyclerView>(R.id.helpdeskPokMapSuggestionsList)
        until { suggestions.isShown && suggestions.childCount == 1 } // the search waits for typing to pause (500 ms)
        // A finger on the suggestion's right half, where the map's layers button lies under the list, opens the point, not the layers.
        val layers = screen.findViewById<View>(R.id.helpdeskPokMapLayersButton)
        // A point 10 pixels in from the layers button's right edge, combined with the vertical
        // middle of the first suggestion row, gives a spot lying over both views.
        val at = IntArray(2).also { layers.getLocationInWindow(it); it[0] += layers.width - 10 }
        val row = IntArray(2).also { suggestions.getChildAt(0).run { getLocationInWindow(it); it[1] += height / 2 } }
        // The touch is sent at that window position, so whichever view is on top there receives
        // it.
        fingerTap(screen, at[0], row[1])
        idle()
        // The details panel names the suggested point, showing the suggestion row, not the layers
        // button, took the touch.
        assertEquals("Biuro Obsługi Klienta Katowice", screen.findViewById<TextView>(R.id.pokDetailsViewNameText).text.toString())
        assertEquals(0xFFE8EEDC.toInt(), (map.background as ColorDrawable).color) // the map's normal layer
        // The point's panel, at the map's foot, leaves the map and its buttons above it.
        assertTrue(screen.findViewById<View>(R.id.helpdeskPokMapInfoContainer).top >= screen.findViewById<View>(R.id.helpdeskPokMapLocationButton).bottom)
        screen.savePng("views-j27-pok-map")
    }

    @Test
    fun j25ALoggedInCustomerOrdersACallBackOnTheNumberPrefilled() {
        val main = logIn()
        main.get().openHelpdesk()
        main.get().tap(R.id.helpdeskOrderCallButton)
        val form = nextActivity(main)
        val number = form.get().findViewById<PhoneNumberView>(R.id.orderCallViewNumberEditText).editText
        // The seeded customer's number is already in the field, so only the consent is switched on
        // before submitting.
        assertEquals("501234567", number.text.toString())
        form.get().tap(R.id.orderCallViewDataProcessingSwitch)
        form.get().tap(R.id.orderCallViewSubmitButton)
        // This time the order is recorded on the customer, not in the visitor list that the other
        // j25 test checks.
        assertEquals(listOf("501234567"), customer.callBackOrders)
        nextActivity(form).get().savePng("views-j25-ordered-logged-in")
    }

    @Test
    fun j26AnAccountWithTheTechnicianServiceOrdersAServicemanByPhone() {
        // The flag is changed on the server before login, so the account data the app loads
        // afterwards offers the serviceman row.
        customer.information = customer.information.copy(hasTechnicianService = true)
        val main = logIn()
        // Granted ahead of the tap, since the row is expected to start a direct ACTION_CALL.
        shadowOf(main.get().application).grantPermissions(Manifest.permission.CALL_PHONE)
        main.get().openHelpdesk()
        until { main.get().findViewById<View>(R.id.helpdeskServicesText).alpha == 1f } // the service row opens the menu
        main.get().savePng("views-j26-helpdesk-menu")
        main.get().tap(R.id.helpdeskOrderServicemanButton)
        val call = shadowOf(main.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:000 000 000", call.dataString)
    }

    @Test
    fun j28AnOfferFromTheSideMenuOpensWithItsLinkInTheWebView() {
        // The cast fails the test unless the offers entry opens IssueActivity.
        val screen = fromTheSideMenu(logIn(), R.id.sideMenuOffersButton).get() as IssueActivity
        val list = screen.findViewById<RecyclerView>(R.id.issuesList)
        assertTrue(texts(list).contains("Oferty dla domu"))
        // A simulated second on the looper lets the header tap's posted work and animations run
        // before the nested offer list is read.
        list.getChildAt(0).findViewById<View>(R.id.issueCategoryParent).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val titles = list.getChildAt(0).findViewById<RecyclerView>(R.id.issuesListUnderCategory)
        titles.getChildAt(0).findViewById<View>(R.id.issueTitle).performClick()
        idle()
        // The offer's details open as a dialog, which is then the latest one shown.
        val details = ShadowDialog.getLatestDialog()
        assertTrue(details.shows("Stała cena prądu"))
        screen.savePng("views-j28-offer")
        // The main button's action must leave exactly one web token on the server and start
        // WebViewWithRedirectActivity.
        details.findViewById<View>(R.id.issueTextMainButton).performClick()
        idle()
        assertEquals(1, customer.webTokens.size)
        val web = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewWithRedirectActivity::class.java.name, web.component!!.className)
    }

    @Test
    fun anOfferRowBoundAgainToAPlainClosedCategoryShowsItsHeaderAlone() {
        val screen = fromTheSideMenu(logIn(), R.id.sideMenuOffersButton).get() as IssueActivity
        val list = screen.findViewById<RecyclerView>(R.id.issuesList)
        // Visibility of the first row's shadow, highlighted header and offers layout, in that
        // order.
        fun shown() = listOf(R.id.issueCategoryViewShadow, R.id.issueHighlightedCategoryParent, R.id.issuesUnderCategoryLayout)
            .map { list.getChildAt(0).findViewById<View>(it).isShown }
        // The seed's category is highlighted and not collapsed: the highlighted header over its offers.
        assertEquals(listOf(false, true, true), shown())
        // The list's row is recycled for a plain, collapsed category: its header alone.
        val adapter = list.adapter as IssueCategoryAdapter
        // A copy differing only in the two flags rebinds the same row, which tests that binding
        // resets every view the previous item's binding changed.
        adapter.updateOffers(listOf(adapter.offerItems[0].copy(isExpanded = false, isHighlighted = false)))
        // One simulated second lets the rebind's posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(true, false, false), shown())
    }

    @Test
    fun anOfferRowBoundAgainToALongDescriptionShowsItFadedWithShowMore() {
        val screen = fromTheSideMenu(logIn(), R.id.sideMenuOffersButton).get() as IssueActivity
        val offers = screen.findViewById<RecyclerView>(R.id.issuesList).getChildAt(0).findViewById<RecyclerView>(R.id.issuesListUnderCategory)
        // Whether the first offer row fades its content's edge and whether it shows its show-more
        // button.
        fun shown() = listOf(offers.getChildAt(0).findViewById<FadingEdgeLayout>(R.id.issueTextContent).isVerticalFadingEdgeEnabled,
            offers.getChildAt(0).findViewById<View>(R.id.showMoreButton).isShown)
        // The seed's offers have short descriptions: shown whole, neither faded nor with "show more".
        assertEquals(listOf(false, false), shown())
        // The row is reused for an offer whose description is 150 characters or more.
        val adapter = offers.adapter as IssueAdapter
        // Five repeats of a 39-character sentence make 195 characters, well past the 150 named
        // above.
        adapter.updateOffers(listOf(adapter.offerItems[0].copy(description = "Gwarancja ceny energii na 24 miesiące. ".repeat(5))))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(true, true), shown())
    }

    @Test
    fun anOfferRowBoundAgainAfterAMagentaOfferHasItsTextDarkAgain() {
        val screen = fromTheSideMenu(logIn(), R.id.sideMenuOffersButton).get() as IssueActivity
        val offers = screen.findViewById<RecyclerView>(R.id.issuesList).getChildAt(0).findViewById<RecyclerView>(R.id.issuesListUnderCategory)
        // Current text colours of the first row's title and description.
        fun colours() = listOf(R.id.issueTitle, R.id.issueDescription).map { offers.getChildAt(0).findViewById<TextView>(it).currentTextColor }
        val adapter = offers.adapter as IssueAdapter
        val offer = adapter.offerItems[0]
        // The row shows a magenta offer (white text), then is reused for a white one.
        adapter.updateOffers(listOf(offer.copy(backgroundColor = "#e2007a")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(Color.WHITE, Color.WHITE), colours())
        adapter.updateOffers(listOf(offer.copy(backgroundColor = "#ffffff")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The second bind must put back black_27 on both texts instead of keeping the white left
        // by the magenta bind.
        assertEquals(List(2) { screen.getColor(R.color.black_27) }, colours())
    }

    @Test
    fun offerDetailsOpenAsTheScreenIsRecreatedCloseAndOpenAgain() {
        val issues = fromTheSideMenu(logIn(), R.id.sideMenuOffersButton)
        fun Activity.openFirstOffer() {
            findViewById<RecyclerView>(R.id.issuesList).getChildAt(0).findViewById<RecyclerView>(R.id.issuesListUnderCategory)
                .getChildAt(0).findViewById<View>(R.id.issueTitle).performClick()
            idle()
        }
        // Only dialogs still added count, so one already detached from the fragment manager is
        // ignored.
        fun Activity.details() = fragmentManager.fragments.filterIsInstance<IssueDetailsDialog>().filter { it.isAdded }
        issues.get().openFirstOffer()
        assertEquals(1, issues.get().details().size)
        // The device is rotated: the screen and the dialog it shows are made anew from their saved state.
        issues.recreate()
        idle()
        val screen = issues.get()
        // Waits until the recreated screen's list shows the offer title again before tapping its
        // row.
        until { texts(screen.findViewById(R.id.issuesList)).contains("Stała cena prądu") }
        assertEquals(0, screen.details().size)
        screen.openFirstOffer()
        assertTrue(ShadowDialog.getLatestDialog().shows("Stała cena prądu"))
        // Exactly one added details dialog after reopening.
        assertEquals(1, screen.details().size)
    }

    /** A push as Firebase's receiver hands it to the app's receiver, and the service it starts. */
    private fun push(data: Map<String, String>): Bundle = Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }

    /**
     * The gcm.notification. keys carry the visible title and body; the mainActionLink keys and
     * notificationId are the data that decide where a tap leads.
     */
    private val invoicePush = mapOf(
        "gcm.notification.title" to "Nowa faktura", "gcm.notification.body" to "Faktura za grudzień czeka na płatność.",
        "mainActionLinkActionType" to "Event", "mainActionLinkNotificationPlace" to "newInvoice", "notificationId" to "41",
    )

    @Test
    fun j29ThePushesReceivedAreListedInTheNotificationCenterAndOpenTheirPlace() {
        val main = logIn()
        // A broadcast with the RECEIVE action and these extras delivers the push to the app's
        // receiver.
        main.get().sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(push(invoicePush)))
        idle()
        val center = fromTheSideMenu(main, R.id.sideMenuNotificationButton)
        val list = center.get().findViewById<RecyclerView>(R.id.notificationList)
        // take(2) checks only the row's first two texts, the title and the body, and ignores
        // anything after them.
        assertEquals(listOf("Nowa faktura", "Faktura za grudzień czeka na płatność."), texts(list.getChildAt(0)).take(2))
        center.get().savePng("views-j29-notification-center")
        list.getChildAt(0).findViewById<View>(R.id.notificationViewParent).performClick()
        idle()
        // The tap starts MainActivity again, with the push's place in the bundle extra.
        val routed = shadowOf(center.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, routed.component!!.className)
        assertEquals("newInvoice", routed.getBundleExtra("bundle")!!.getString("mainActionLinkNotificationPlace"))
    }

    @Test
    fun j30InAppMessagesOnTheTabsAreShownOnceAndMarkedViewed() {
        // The two invoices-tab items are added to the seeded ones before login, so the app fetches
        // all of them.
        StandInServer.data.inAppNotifications += welnoliaJson.decodeFromString<List<InAppNotification>>(MODAL_AND_IMAGE)
        // logInFromTheSplash rather than logIn, so the welcome card is still open for the test to
        // check.
        val main = logInFromTheSplash().get()
        assertEquals("Zapłać szybciej", main.inApp()!!.inAppNotificationDto.title)
        main.closeInApp()
        main.closeRenewalOffer()
        // After both are closed nothing more is shown on the contracts tab.
        assertEquals(null, main.inApp())
        main.tap(R.id.navigationBarInvoicesButton)
        assertEquals("Faktura elektroniczna", main.inApp()!!.inAppNotificationDto.title)
        main.savePng("views-j30-modal")
        main.closeInApp()
        // The image item is shown on the same tab once the modal is closed.
        assertEquals("Image", main.inApp()!!.inAppNotificationDto.style.toString())
        main.closeInApp()
        main.tap(R.id.navigationBarCounterButton)
        assertEquals("Podaj odczyt", main.inApp()!!.inAppNotificationDto.title)
        // The dialog's window has been laid out with a positive width, so the message is really on
        // screen.
        assertTrue(main.inApp()!!.dialog!!.window!!.decorView.width > 0)
        // All four messages shown across the tabs end up marked viewed on the server.
        assertEquals(setOf(31, 32, 33, 34), customer.viewedNotifications.toSet())
    }

    @Test
    fun j31APushRegistersItsTokenIsPostedAndItsTapOpensItsTarget() {
        // Robolectric's device has no Google Play services, so the app takes Huawei's push service.
        val service = Robolectric.buildService(HuaweiMessagingService::class.java).create().get()
        // The token arrives before login; after login it is the only messaging token among the
        // customer's devices on the server.
        service.onNewToken("hms-token-1", Bundle())
        val main = logIn()
        assertEquals(listOf("hms-token-1"), customer.devices.values.map { it.messagingServiceToken })

        // MainActivity is set as the top of the running task, the foreground case; the background
        // test below does the same after stopping the screen.
        shadowOf(main.get().getSystemService(ActivityManager::class.java))
            .setTasks(listOf(ActivityManager.RunningTaskInfo().apply { topActivity = main.get().componentName }))
        service.onMessageReceived(com.huawei.hms.push.RemoteMessage(mapOf("title" to "Nowa sprawa online", "mainActionLinkActionType" to "Event",
            "mainActionLinkNotificationPlace" to "SingleManageOnline", "mainActionObjectId" to "21", "notificationId" to "41")))
        val posted = shadowOf(main.get().getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Nowa sprawa online", posted.extras.getString("android.title"))
        // Handing the notification's saved content intent to MainActivity as a new intent stands
        // for the person tapping it.
        main.newIntent(shadowOf(posted.contentIntent).savedIntent)
        idle()
        // The tap marks push 41 viewed on the server.
        assertTrue(customer.viewedNotifications.contains(41))
        val article = nextActivity(main).get()
        assertTrue(ShadowDialog.getLatestDialog().shows("Zmiana sprzedawcy"))
        article.savePng("views-j31-push-opened")
    }

    @Test
    fun aPushWhileTheAppIsInTheBackgroundOpensTheSplash() {
        val service = Robolectric.buildService(HuaweiMessagingService::class.java).create().get()
        val main = logIn()
        main.pause().stop() // the user pressed home: the screen is stopped, not destroyed, its task kept
        shadowOf(main.get().getSystemService(ActivityManager::class.java))
            .setTasks(listOf(ActivityManager.RunningTaskInfo().apply { topActivity = main.get().componentName }))
        service.onMessageReceived(com.huawei.hms.push.RemoteMessage(mapOf("title" to "Nowa sprawa online", "mainActionLinkActionType" to "Event",
            "mainActionLinkNotificationPlace" to "SingleManageOnline", "mainActionObjectId" to "21", "notificationId" to "41")))
        val posted = shadowOf(main.get().getSystemService(NotificationManager::class.java)).allNotifications.single()
        // With the screen stopped, the notification's content intent targets SplashScreenActivity
        // instead of MainActivity.
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun j46TheSideMenuOpensThePlannedOutagesAndTheAccidentReportPages() {
        val main = logIn()
        val outages = fromTheSideMenu(main, R.id.sideMenuSearchPlannedOffAndAccidentsButton)
        assertEquals("https://portal.energy-app.example/wylaczenia", shadowOf(outages.get().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        fun back(web: ActivityController<out Activity>) {
            web.get().tap(R.id.webViewCloseButton)
            closed(web)
            // On return from a web view, the main screen is restarted and resumed and its decor
            // view is made visible, so the next side-menu wait sees it drawn.
            main.restart().resume().get().window.decorView.visibility = View.VISIBLE
        }
        back(outages)
        val accident = fromTheSideMenu(main, R.id.sideMenuReportAnAccidentButton) // the menu the first tap closed opens whole again
        assertEquals("https://portal.energy-app.example/zglos-awarie", shadowOf(accident.get().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        accident.get().savePng("views-j46-report-accident")
        back(accident)
        assertTrue(fromTheSideMenu(main, R.id.sideMenuLogoutButton).get() is LandingScreenActivity) // and its last entry works
    }

    @Test
    fun j48TheTooltipHelpFollowsTheTab() {
        val main = logIn().get()
        // The tooltip for the contracts tab, the tab shown after login, opens as a dialog.
        main.tap(R.id.navigationBarTooltipButton)
        val contracts = ShadowDialog.getLatestDialog()
        assertTrue(contracts.shows("Twoje umowy"))
        // Next moves the same dialog on to its following page.
        contracts.findViewById<View>(R.id.tooltipPopupNextButton).performClick()
        idle()
        assertTrue(contracts.shows("Płatności"))
        main.savePng("views-j48-tooltip")
        contracts.findViewById<View>(R.id.tooltipPopupCloseButton).performClick()
        idle()
        main.tap(R.id.navigationBarInvoicesButton)
        until { main.tap(R.id.navigationBarTooltipButton); ShadowDialog.getLatestDialog() !== contracts } // taps within a second are one
        assertTrue(ShadowDialog.getLatestDialog().shows("Faktury"))
    }

    @Test
    fun theNotificationCenterKeepsUnreadPushesAndReadOnesForAWeekNewestFirst() {
        val main = logIn()
        val session = GlobalContext.get().get<IUserSession>()
        // Saves a notification straight into the session, dated the given number of days back at
        // 86,400,000 ms per day.
        fun saved(title: String, daysAgo: Int, read: Boolean) = session.saveNotification(NotificationData(
            Date(System.currentTimeMillis() - daysAgo * 86_400_000L), title, null, ActionType.Event, NotificationAction.CUSTOM, read, title, null, null))
        saved("Nieprzeczytane sprzed miesiąca", 30, false)
        saved("Przeczytane sprzed 8 dni", 8, true)
        saved("Przeczytane sprzed 2 dni", 2, true)
        val list = fromTheSideMenu(main, R.id.sideMenuNotificationButton).get().findViewById<RecyclerView>(R.id.notificationList)
        // Only the read two-day-old notification and the unread month-old one remain, newest
        // first; the read eight-day-old one is past the week.
        assertEquals(listOf("Przeczytane sprzed 2 dni", "Nieprzeczytane sprzed miesiąca"), (0 until list.childCount).map { texts(list.getChildAt(it)).first() })
        // The month-old notification, saved unread, is stored as read once the center has shown
        // it.
        assertEquals(listOf(true, true), session.getSavedNotifications()!!.map { it.isRead })
    }

    /**
     * The JSON decodes with welnoliaJson into the List of InAppNotification that j30 adds; ids 33
     * and 34 join 31 and 32 in that test's viewed set.
     */
    private companion object {
        /** The CMS publishes a modal and an image for the invoices tab (the seed has the card and the banner). */
        const val MODAL_AND_IMAGE = """[
            {"places": ["AllInvoices"], "platforms": ["Android", "Huawei"], "item": {"id": 33, "title": "Faktura elektroniczna",
             "body": "Wybierz e-fakturę w ustawieniach umowy.", "textColor": "#000000", "backgroundColor": "#FFFFFF",
             "mainActionButtonText": "Zobacz", "mainActionButtonStyle": "Button", "style": "ModalWindow"}},
            {"places": ["AllInvoices"], "platforms": ["Android", "Huawei"], "item": {"id": 34, "textColor": "#000000",
             "backgroundColor": "#FFFFFF", "imageLink": "https://example.com/baner.png", "style": "Image"}}
        ]"""
    }
}
