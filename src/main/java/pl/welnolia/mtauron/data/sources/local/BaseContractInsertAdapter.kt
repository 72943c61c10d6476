/*
 * Turns one BaseContractEntity into the bound parameters of a fifteen-column insert into
 * base_contract, which Room's EntityInsertAdapter prepares and steps. createQuery supplies the SQL
 * and bind fills its placeholders in the same column order, so the two must change together. The
 * entity's nested address and customer-number objects are flattened into columns 4–9 and 10–15 of
 * the same row. Nullable values become SQL NULL and the Boolean flag becomes 0 or 1.
 */
package pl.welnolia.mtauron.data.sources.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import pl.welnolia.mtauron.data.entities.AddressEntity
import pl.welnolia.mtauron.data.entities.BaseContractEntity
import pl.welnolia.mtauron.data.entities.CustomerIDNumbersEntity

@Suppress("UNCHECKED_CAST")
internal class BaseContractInsertAdapter : EntityInsertAdapter<BaseContractEntity>() {
    /**
     * With OR ABORT, a constraint conflict undoes this statement's change and raises an error, so
     * an existing row is neither replaced nor silently skipped.
     */
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `base_contract` (`id`,`customName`,`type`,`city`,`postalCode`,`street`,`buildingNumber`,`flatNumber`,`isAddressTemporary`,`customerNumber`,`recordNumber`,`area`,`settlementUnit`,`fullRecordNumber`,`ppeNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Parameter indexes are 1-based and follow the column list in createQuery: 1 is id, 2–3 are
     * name and type, 4–9 are the address and 10–15 are the customer numbers. Every index gets a
     * value or NULL on each call.
     */
    override fun bind(statement: SQLiteStatement, entity: BaseContractEntity) {
        // id is bound without a null check, so it is the one column that always receives text.
        statement.bindText(1, entity.id)
        val _tmpCustomName: String? = entity.customName
        if (_tmpCustomName == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmpCustomName)
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpType)
        }
        val _tmpAddressData: AddressEntity? = entity.addressData
        // The address is flattened into columns of this row, so a missing address and an address
        // whose fields are all null produce the same six NULL columns.
        if (_tmpAddressData != null) {
            val _tmpCity: String? = _tmpAddressData.city
            if (_tmpCity == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpCity)
            }
            val _tmpPostalCode: String? = _tmpAddressData.postalCode
            if (_tmpPostalCode == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpPostalCode)
            }
            val _tmpStreet: String? = _tmpAddressData.street
            if (_tmpStreet == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpStreet)
            }
            val _tmpBuildingNumber: String? = _tmpAddressData.buildingNumber
            if (_tmpBuildingNumber == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpBuildingNumber)
            }
            val _tmpFlatNumber: String? = _tmpAddressData.flatNumber
            if (_tmpFlatNumber == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpFlatNumber)
            }
            // The flag is stored as an integer: true binds 1, false binds 0 and null stays NULL,
            // so all three states survive in the column.
            val _tmp: Int? = _tmpAddressData.isAddressTemporary?.let { if (it) 1 else 0 }
            if (_tmp == null) {
                statement.bindNull(9)
            } else {
                statement.bindLong(9, _tmp.toLong())
            }
        } else {
            // Explicit NULLs keep all six address slots bound when the object is absent, so a
            // statement bound for several entities in turn never keeps the previous entity's
            // address.
            statement.bindNull(4)
            statement.bindNull(5)
            statement.bindNull(6)
            statement.bindNull(7)
            statement.bindNull(8)
            statement.bindNull(9)
        }
        val _tmpCustomerIdNumbers: CustomerIDNumbersEntity? = entity.customerIdNumbers
        // This uses the same flattening as the address: columns 10–15 come from the
        // customer-number object, or are all NULL when it is missing.
        if (_tmpCustomerIdNumbers != null) {
            val _tmpCustomerNumber: String? = _tmpCustomerIdNumbers.customerNumber
            if (_tmpCustomerNumber == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpCustomerNumber)
            }
            val _tmpRecordNumber: String? = _tmpCustomerIdNumbers.recordNumber
            if (_tmpRecordNumber == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpRecordNumber)
            }
            val _tmpArea: String? = _tmpCustomerIdNumbers.area
            if (_tmpArea == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmpArea)
            }
            val _tmpSettlementUnit: String? = _tmpCustomerIdNumbers.settlementUnit
            if (_tmpSettlementUnit == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, _tmpSettlementUnit)
            }
            val _tmpFullRecordNumber: String? = _tmpCustomerIdNumbers.fullRecordNumber
            if (_tmpFullRecordNumber == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, _tmpFullRecordNumber)
            }
            val _tmpPpeNumber: String? = _tmpCustomerIdNumbers.ppeNumber
            if (_tmpPpeNumber == null) {
                statement.bindNull(15)
            } else {
                statement.bindText(15, _tmpPpeNumber)
            }
        } else {
            statement.bindNull(10)
            statement.bindNull(11)
            statement.bindNull(12)
            statement.bindNull(13)
            statement.bindNull(14)
            statement.bindNull(15)
        }
    }
}
