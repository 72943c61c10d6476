/*
 * Tests, on the app's own Room database, that the flows behind the notification and archive lists
 * emit the current rows and emit again after writes. Each flow becomes a channel through produceIn
 * in the runBlocking scope and is read with next. Each is cancelled at the end, because
 * runBlocking waits for its child producers. Writes go through the repository and DAOs that the
 * app's Koin graph provides.
 */
package pl.welnolia.mtauron.data.database

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import pl.welnolia.mtauron.core.extensions.minusDays
import pl.welnolia.mtauron.core.extensions.minusWeeks
import pl.welnolia.mtauron.core.extensions.now
import pl.welnolia.mtauron.data.entities.ArchivalInvoiceEntity
import pl.welnolia.mtauron.data.entities.BaseContractEntity
import pl.welnolia.mtauron.data.entities.CustomerIDNumbersEntity
import pl.welnolia.mtauron.data.entities.DocumentTypeEntity
import pl.welnolia.mtauron.data.repository.NotificationRepository
import pl.welnolia.mtauron.data.sources.local.ArchivalInvoicesDao
import pl.welnolia.mtauron.data.sources.local.BaseContractDao
import pl.welnolia.mtauron.domain.model.DocumentType
import pl.welnolia.mtauron.domain.model.NotificationAction
import pl.welnolia.mtauron.domain.model.NotificationData
import pl.welnolia.mtauron.features.main.archival.GetArchivalInvoicesUseCase

/** The Room flows that the notification and archive lists collect, on the app's own database. */
@RunWith(RobolectricTestRunner::class)
class RoomFlowsTest {
    /**
     * Read from the global Koin context on each use, so the test uses the graph its application
     * started.
     */
    private val koin get() = GlobalContext.get()

    // A flow may first emit its old result again (Room re-runs a query for a write already seen), so after a write
    // the tests read on until the new result, and fail when 5 s pass with no emission.
    private suspend fun <T> ReceiveChannel<T>.next(): T = withTimeout(5_000) { receive() }

    /**
     * Builds a notification of kind NEW_INVOICE whose title and push id come from id, e.g. "a"
     * gives "Title a" and "push-a".
     */
    private fun notification(id: String, date: LocalDateTime, isRead: Boolean) = NotificationData(
        id, date, "Title $id", null, null, NotificationAction.NEW_INVOICE, isRead, "push-$id", null, null,
    )

    @Test
    fun notificationsComeNewestFirstWithoutWeekOldOnesAndTheUnreadCountFollowsWrites() = runBlocking {
        val repository = koin.get<NotificationRepository>()
        repository.clear()
        // clear runs first so the first count is 0.
        val unread = repository.unreadSize().produceIn(this)
        assertEquals(0, unread.next())

        val now = LocalDateTime.now()
        repository.insert(notification("old", now.minusWeeks(2), false))
        // Reads past repeated emissions of 0 until the two-week-old unread notification is
        // counted; the list below leaves it out, yet the count is expected to include it.
        while (unread.next() != 1) Unit
        repository.insert(notification("a", now.minusDays(3), false))
        repository.insert(notification("b", now.minusDays(1), true))
        repository.insert(notification("c", now, false))
        val list = repository.getAll().produceIn(this)
        // Newest first by date: c is now, b is one day old and a is three days old.
        assertEquals(listOf("c", "b", "a"), list.next().map { it.id })

        repository.markAllAsRead()
        // markAllAsRead must reach both flows: the list is read until all three are read, the
        // count until it is 0.
        while (list.next().map { it.isRead } != listOf(true, true, true)) Unit
        while (unread.next() != 0) Unit
        unread.cancel()
        list.cancel()
    }

    @Test
    fun theArchiveListEmitsTheStoredInvoicesWithTheContractsCustomerNumbersAndFollowsAReplace() = runBlocking {
        val contracts = koin.get<BaseContractDao>()
        val invoices = koin.get<ArchivalInvoicesDao>()
        fun numbers(customer: String?) = CustomerIDNumbersEntity(customer, "R1", null, null, null, null)
        // The second contract has no customer number, and the use case's list of numbers is
        // expected to leave it out.
        contracts.insertAndReplce(listOf(
            BaseContractEntity(addressData = null, customName = "Dom", customerIdNumbers = numbers("100"), type = "Electricity"),
            BaseContractEntity(addressData = null, customName = null, customerIdNumbers = numbers(null), type = "NaturalGas"),
        ))
        val issued = LocalDateTime(2024, 3, 1, 10, 30)
        fun invoice(number: String, kind: DocumentTypeEntity) = ArchivalInvoiceEntity(
            customerNumber = "100", paymentValue = BigDecimal.parseString("123.45"), usage = 250.5,
            dateOfPayment = null, dateOfIssue = issued, canDownload = true, documentNumber = number,
            documentNumberDescription = null, documentKind = kind, documentTypeValue = null, documentTypeDescription = null,
        )
        // Two invoices of customer 100 with different kinds, to check that each entity kind maps
        // to the matching domain DocumentType.
        invoices.insertAllAndReplace(listOf(invoice("F/1", DocumentTypeEntity.INVOICE), invoice("K/1", DocumentTypeEntity.CORRECTION)))

        val requests = koin.get<GetArchivalInvoicesUseCase>().invoke().produceIn(this)
        val first = requests.next()
        assertEquals(listOf("100"), first.customerNumbers)
        assertEquals(listOf("F/1" to DocumentType.INVOICE, "K/1" to DocumentType.CORRECTION), first.invoices.map { it.documentNumber to it.documentKind })
        // The amount and the issue date are expected to come back equal to what was stored.
        assertEquals(BigDecimal.parseString("123.45"), first.invoices[0].paymentValue)
        assertEquals(issued, first.invoices[0].dateOfIssue)

        invoices.insertAllAndReplace(listOf(invoice("F/2", DocumentTypeEntity.INTEREST)))
        // After insertAllAndReplace with one invoice, the list is expected to hold only F/2, so
        // the replace drops the earlier rows.
        while (requests.next().invoices.map { it.documentNumber } != listOf("F/2")) Unit
        requests.cancel()
    }
}
