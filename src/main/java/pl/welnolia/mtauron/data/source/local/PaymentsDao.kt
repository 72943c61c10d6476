/*
 * Declares database access for archived payment records: blocking and Flow reads, a table clear, a
 * bulk insert, and a combined replace built from the two writes.
 */
package pl.welnolia.mtauron.data.source.local

import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.data.database.entities.PaymentArchiveModelEntity

public interface PaymentsDao {
    public fun getArchivalPayments(): List<PaymentArchiveModelEntity>

    public fun getArchivalPaymentsFlow(): Flow<List<PaymentArchiveModelEntity>>

    public suspend fun clearTable()

    public suspend fun insertAllPaymentsInvoices(items: List<PaymentArchiveModelEntity>)

    /**
     * Clears the table before inserting, so afterwards the table holds only `items`; an empty list
     * leaves it empty.
     */
    public suspend fun insertAllAndReplace(items: List<PaymentArchiveModelEntity>) {
        clearTable()
        insertAllPaymentsInvoices(items)
    }
}
