package pl.welnolia.mtauron.data

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import pl.welnolia.mtauron.app.IUserSession
import standin.StandInServer

/**
 * The View app's data source, through its Koin, against the stand-in server: the seed's test customer
 * logs in, reads the agreements answered and switches on a notification, which the server then holds.
 */
@RunWith(RobolectricTestRunner::class)
class AccountDataSourceTest {
    @Test
    fun theTestCustomerReadsTheAgreementsAndSwitchesOnANotification() {
        val email = "jan.kowalski@example.com"
        val dataSource = GlobalContext.get().get<DataSourceProvider>().dataSource
        val auth = dataSource.authenticate(email, "Haslo123!").blockingGet().body()!!
        GlobalContext.get().get<IUserSession>().saveUserdata(auth, email)

        val groups = dataSource.getSettingsAgreements().blockingGet().agreementGroups
        assertEquals(listOf("Welnolia Sprzedaż", "Welnolia Obsługa Klienta"), groups.map { it.companyName })
        assertEquals(listOf(true, true, false), groups.flatMap { it.agreements }.map { it.isAccepted })

        val settings = dataSource.getNotificationSettings().blockingGet()
        dataSource.sendNotificationSettings(settings.map { it.copy(isEnabled = true) }).blockingAwait()
        val onServer = StandInServer.data.customer(email)!!.notifications
        assertEquals(listOf(true, true, true), onServer.map { it.isEnabled })
    }
}
