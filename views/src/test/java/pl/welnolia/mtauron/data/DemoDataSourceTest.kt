/*
 * demo() turns on demo mode the way a person does: it starts the app from the launcher, taps the
 * landing's demo button and drains the main looper. It then checks that MainActivity came next,
 * and only after that does it take the provider's data source. One test reads the bundled
 * contracts, invoices and meter. The other sends a meter reading and expects the code 1000 twice:
 * as the Single's error message and as a value on the application's global error subject.
 */
package pl.welnolia.mtauron.data

import android.os.Looper
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.data.model.meter.ReadingZone
import pl.welnolia.mtauron.data.model.meter.UsageReadingUpdateRequest
import pl.welnolia.mtauron.nextActivity
import pl.welnolia.mtauron.startFromTheLauncher
import pl.welnolia.mtauron.ui.main.MainActivity

/**
 * Demo mode as the landing's demo button turns it on: DataSourceProvider hands out the demo data
 * source, which reads the bundled assets and answers a write with error 1000.
 */
@RunWith(RobolectricTestRunner::class)
class DemoDataSourceTest {
    private fun demo(): DataSource {
        val landing = startFromTheLauncher()
        landing.get().findViewById<Button>(R.id.firstViewDemoButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(nextActivity(landing).get() is MainActivity)
        // also() asserts the type but returns the same instance, so callers use exactly what the
        // provider hands out after the switch.
        return GlobalContext.get().get<DataSourceProvider>().dataSource.also { assertTrue(it is DemoDataSource) }
    }

    @Test
    fun theDemoReadsContractsInvoicesAndMeterFromTheAssets() {
        val dataSource = demo()
        assertEquals(listOf("Dom", "Działka"), dataSource.getContractsWithCustomerData().blockingGet().contracts.map { it.customName })
        assertEquals(listOf("FV/2026/12/0001", "FV/2026/12/0002"), dataSource.getAllInvoices().blockingGet().map { it.documentNumber })
        assertEquals("01/WR/3000000001", dataSource.getMeters().blockingGet().single().customerIDNumbers?.fullRecordNumber)
    }

    @Test
    fun aReadingSentInDemoModeEmitsError1000() {
        val dataSource = demo()
        // The observer subscribes before the send, so the value the failing write pushes to the
        // subject cannot be missed.
        val errors = (RuntimeEnvironment.getApplication() as MWelnoliaApplication).globalErrorSubject.test()
        // Identifiers built by hand to match the demo meter, whose full record number the other
        // test reads as 01/WR/3000000001.
        val ids = CustomerIDNumbers("1200000001", "3000000001", "01", "WR", "01/WR/3000000001")
        dataSource.sendUsage(UsageReadingUpdateRequest(ids, mapOf(ReadingZone.AllDay to 10300))).test().assertErrorMessage("1000")
        errors.assertValue(1000)
    }
}
