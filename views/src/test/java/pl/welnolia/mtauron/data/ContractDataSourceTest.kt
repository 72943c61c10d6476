/*
 * Before each test the customer logs in through the production data source and the tokens go into
 * the session, so both tests run authenticated. The first reads the supply point list, passes the
 * first entry's record number, area and settlement unit to the default usage history, and checks
 * its single all-day zone. The second renames the first simple contract and checks the server's
 * stored record as well as the response.
 */
package pl.welnolia.mtauron.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.core.utils.convertToDdMmYyDate
import pl.welnolia.mtauron.data.model.contract.ContractNameChangeDto
import pl.welnolia.mtauron.data.model.meter.ReadingZone
import standin.StandInServer

/**
 * The View app's DataSource, through its Koin, against the stand-in server: the test customer logs in
 * as the login screen does, reads the usage history of a supply point and renames a contract.
 */
@RunWith(RobolectricTestRunner::class)
class ContractDataSourceTest {
    private val email = "jan.kowalski@example.com"
    private val dataSource get() = GlobalContext.get().get<DataSourceProvider>().dataSource

    @Before
    fun logIn() {
        assertTrue(dataSource is ProdDataSourceImpl)
        val auth = dataSource.authenticate(email, "Haslo123!").blockingGet().body()!!
        GlobalContext.get().get<IUserSession>().saveUserdata(auth, email)
    }

    @Test
    fun theUsageHistoryOfTheCustomersSupplyPointIsReadForTheLastYear() {
        // The first supply point's customerIdNumbers give the record number, area and settlement
        // unit that the history call needs.
        val ids = dataSource.getPPEList("list_usage_history").blockingGet().first().customerIdNumbers!!
        assertEquals("3001234567", ids.recordNumber)
        val zone = dataSource.getUsageHistoryDefault(ids.recordNumber!!, ids.area, ids.settlementUnit).blockingGet()
            .usageReadingZoneDto!!.single()
        assertEquals(ReadingZone.AllDay, zone.readingZone)
        val usages = zone.usageReadingDto!!
        assertEquals(listOf(610, 520, 455, 470), usages.map { it.value!!.toInt() })
        // Four readings of 89 to 92 days each, about a quarter apiece, so together they cover
        // roughly the last year, all from the same meter.
        assertTrue(usages.all { it.meterNumber == "E-10452231" && it.daysCount!! in 89..92 })
        // The last period's end must convert through convertToDdMmYyDate without giving null.
        assertNotNull(usages.last().to!!.convertToDdMmYyDate())
    }

    @Test
    fun aContractRenamedThroughTheDataSourceIsRenamedOnTheServer() {
        val ids = dataSource.getContractsSimple().blockingGet().first().customerIdNumbers
        assertEquals("Dom", dataSource.updateContractName(ContractNameChangeDto(ids, "Dom")).blockingGet().name)
        // The contract is looked up on the server by the same record number, so the name is
        // checked where it is kept and not only in the echoed response.
        assertEquals("Dom", StandInServer.data.customer(email)!!.contract(ids?.recordNumber)!!.details.customName)
    }
}
