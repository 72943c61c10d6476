package pl.welnolia.mtauron.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.nextActivity
import pl.welnolia.mtauron.savePng
import pl.welnolia.mtauron.show
import pl.welnolia.mtauron.startFromTheLauncher
import pl.welnolia.mtauron.ui.helpdesk.phones.HelpdeskPhonesActivity
import pl.welnolia.mtauron.ui.helpdesk.poks.HelpdeskPokMapActivity
import pl.welnolia.mtauron.ui.information.InformationActivity
import pl.welnolia.mtauron.ui.orderCall.OrderCallActivity
import pl.welnolia.mtauron.ui.splashScreen.SplashScreenActivity
import pl.welnolia.mtauron.ui.webView.WebViewActivity
import pl.welnolia.mtauron.view.PhoneNumberView
import standin.StandInServer
import java.time.Duration

/**
 * The View app's contact jobs (views J25–J31, J46, J48): the helpdesk menu's call-back, phones and
 * service points, offers, the notification center, in-app messages, pushes, web views and tooltips.
 */
@RunWith(RobolectricTestRunner::class)
class ViewsContactJobsTest {
    @Before
    fun ioInPlace() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun ioBack() = RxJavaPlugins.setIoSchedulerHandler(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /** Idles the main looper until [done], for what the code times on Rx's own clock (a debounce). */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }

    /** The host ends an activity that finished itself. */
    private fun closed(screen: ActivityController<out Activity>) {
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens the floating helpdesk menu and lets its animation end. */
    private fun Activity.openHelpdesk() {
        tap(R.id.navigationBarContactButton)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun j25AVisitorOrdersACallBackWithTheConsent() {
        val landing = startFromTheLauncher()
        landing.get().openHelpdesk()
        landing.get().tap(R.id.helpdeskOrderCallButton)
        val form = nextActivity(landing)
        val screen = form.get() as OrderCallActivity
        assertEquals("Konsultant oddzwoni na podany numer w ciągu jednego dnia roboczego.", screen.text(R.id.orderCallViewText))
        assertEquals("", screen.findViewById<PhoneNumberView>(R.id.orderCallViewNumberEditText).editText.text.toString())
        screen.findViewById<PhoneNumberView>(R.id.orderCallViewNumberEditText).editText.setText("600100200")
        idle()
        assertFalse(screen.findViewById<Button>(R.id.orderCallViewSubmitButton).isEnabled)
        screen.tap(R.id.orderCallViewDataProcessingSwitch)
        assertTrue(screen.findViewById<Switch>(R.id.orderCallViewDataProcessingSwitch).isChecked)
        screen.savePng("views-j25-order-call")
        screen.tap(R.id.orderCallViewSubmitButton)

        assertEquals(listOf("600100200"), StandInServer.data.callBackOrders)
        val info = nextActivity(form).get()
        assertTrue(info is InformationActivity)
        info.savePng("views-j25-ordered")
    }

    @Test
    fun j26TheUsefulPhonesListDialsTheTappedNumber() {
        val landing = startFromTheLauncher()
        landing.get().openHelpdesk()
        landing.get().tap(R.id.helpdeskMenuPhonesButton)
        val phones = nextActivity(landing).get() as HelpdeskPhonesActivity
        val list = phones.findViewById<RecyclerView>(R.id.helpdeskPhonesList)
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.getChildAt(0)
        assertEquals("Pogotowie energetyczne", first.findViewById<TextView>(R.id.helpdeskPhoneNumbersListTitle).text.toString())
        phones.savePng("views-j26-phones")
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
        assertEquals("https://portal.energy-app.example/pok", shadowOf((web.get() as WebViewActivity).findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        web.get().tap(R.id.webViewCloseButton)
        closed(web)

        val link = "https://www.energy.example/dla-domu/kontakt/pok/"
        val intent = Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_LAUNCHER)
        SafeParcelableSerializer.serializeToIntentExtra(
            DynamicLinkData(link, link, 0, 0L, null, null), intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA"
        )
        val map = nextActivity(show(SplashScreenActivity::class.java, intent))
        val screen = map.get() as HelpdeskPokMapActivity
        screen.findViewById<TextView>(R.id.searchInputEditText).text = "ul. Mariacka 15, Katowice"
        val suggestions = screen.findViewById<RecyclerView>(R.id.helpdeskPokMapSuggestionsList)
        until { suggestions.isShown && suggestions.childCount == 1 } // the search waits for typing to pause (500 ms)
        suggestions.getChildAt(0).performClick()
        idle()
        assertTrue(screen.findViewById<View>(R.id.helpdeskPokMapInfoContainer).isShown)
        assertTrue(screen.text(R.id.pokDetailsViewNameText).contains("Katowice"))
        screen.savePng("views-j27-pok-map")
    }
}
