/*
 * Reads, watches, inserts and deletes base contract rows through Room. Both reads run the same
 * SELECT and share __readBaseContracts, which turns each row into a BaseContractEntity and
 * rebuilds its two embedded objects from their flattened columns. Writes run through
 * performSuspending as write transactions, and insertAndReplce wraps the interface's own default
 * body in one transaction.
 */
package pl.welnolia.mtauron.data.sources.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.data.entities.AddressEntity
import pl.welnolia.mtauron.data.entities.BaseContractEntity
import pl.welnolia.mtauron.data.entities.CustomerIDNumbersEntity

/**
 * Room implementation of BaseContractDao over the `base_contract` table, whose address and
 * customer id numbers are embedded as columns.
 */
public class BaseContractDao_Impl(
    __db: RoomDatabase,
) : BaseContractDao {
    private val __db: RoomDatabase = __db

    /**
     * Used by insertAll for every item of the list.
     */
    private val __insertAdapterOfBaseContractEntity: EntityInsertAdapter<BaseContractEntity> =
        BaseContractInsertAdapter()

    /**
     * Runs read-only and outside a transaction, as the two flags set; an empty table gives an
     * empty list.
     */
    public override suspend fun getBaseContracts(): List<BaseContractEntity> =
        performSuspending(__db, true, false) { _connection ->
            _connection.prepare("SELECT * FROM base_contract").use { _stmt -> __readBaseContracts(_stmt) }
        }

    /**
     * Room reruns the query and emits a new list each time base_contract is written, so collectors
     * see updates without polling.
     */
    public override fun getBaseContractsFlow(): Flow<List<BaseContractEntity>> =
        createFlow(__db, false, arrayOf("base_contract")) { _connection ->
            _connection.prepare("SELECT * FROM base_contract").use { _stmt -> __readBaseContracts(_stmt) }
        }

    public override suspend fun insertAll(items: List<BaseContractEntity>) {
        // Runs as a write inside a transaction, so a failing row leaves none of the list inserted.
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfBaseContractEntity.insert(_connection, items)
        }
    }

    public override suspend fun clearAll() {
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare("DELETE FROM base_contract").use { _stmt -> _stmt.step() }
        }
    }

    // Runs the interface's default implementation inside a single transaction.
    public override suspend fun insertAndReplce(data: List<BaseContractEntity>) {
        performInTransactionSuspending(__db) {
            // The qualified super reaches BaseContractDao's default body rather than this
            // override, which would otherwise call itself forever.
            super@BaseContractDao_Impl.insertAndReplce(data)
        }
    }

    /**
     * An embedded object is null only when all of its columns are NULL, as Room reads @Embedded.
     */
    private fun __readBaseContracts(_stmt: SQLiteStatement): List<BaseContractEntity> {
        // Indices are looked up by name once, before the loop; a missing column throws here
        // instead of giving wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCustomName: Int = getColumnIndexOrThrow(_stmt, "customName")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        // The order of these names fixes the indices used below, from 0 for city to 5 for
        // isAddressTemporary.
        val _addressColumns: List<Int> = listOf("city", "postalCode", "street", "buildingNumber",
            "flatNumber", "isAddressTemporary").map { getColumnIndexOrThrow(_stmt, it) }
        val _customerIdNumbersColumns: List<Int> = listOf("customerNumber", "recordNumber", "area",
            "settlementUnit", "fullRecordNumber", "ppeNumber").map { getColumnIndexOrThrow(_stmt, it) }
        // Maps SQL NULL to null, so nullable text fields keep their absence.
        val _text: (Int) -> String? = { if (_stmt.isNull(it)) null else _stmt.getText(it) }
        val _result: MutableList<BaseContractEntity> = mutableListOf()
        while (_stmt.step()) {
            // Example: a row with only postalCode set gives an AddressEntity whose other fields
            // are null, while a row with all six columns NULL gives no AddressEntity.
            val _tmpAddressData: AddressEntity? =
                if (_addressColumns.all { _stmt.isNull(it) }) {
                    null
                } else {
                    // The flag is stored as an integer: 0 reads as false, any other value as true,
                    // and NULL as null.
                    AddressEntity(
                        city = _text(_addressColumns[0]),
                        postalCode = _text(_addressColumns[1]),
                        street = _text(_addressColumns[2]),
                        buildingNumber = _text(_addressColumns[3]),
                        flatNumber = _text(_addressColumns[4]),
                        isAddressTemporary = if (_stmt.isNull(_addressColumns[5])) null else _stmt.getLong(_addressColumns[5]) != 0L,
                    )
                }
            // The same rule applies to the customer id numbers, whose six columns are all read as
            // text.
            val _tmpCustomerIdNumbers: CustomerIDNumbersEntity? =
                if (_customerIdNumbersColumns.all { _stmt.isNull(it) }) {
                    null
                } else {
                    CustomerIDNumbersEntity(
                        customerNumber = _text(_customerIdNumbersColumns[0]),
                        recordNumber = _text(_customerIdNumbersColumns[1]),
                        area = _text(_customerIdNumbersColumns[2]),
                        settlementUnit = _text(_customerIdNumbersColumns[3]),
                        fullRecordNumber = _text(_customerIdNumbersColumns[4]),
                        ppeNumber = _text(_customerIdNumbersColumns[5]),
                    )
                }
            // id is the only column read without the NULL check of _text.
            _result.add(
                BaseContractEntity(
                    id = _stmt.getText(_columnIndexOfId),
                    customName = _text(_columnIndexOfCustomName),
                    type = _text(_columnIndexOfType),
                    addressData = _tmpAddressData,
                    customerIdNumbers = _tmpCustomerIdNumbers,
                )
            )
        }
        return _result
    }

    public companion object {
        /**
         * Lists no type converters, since every column is read as text or as an integer.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
