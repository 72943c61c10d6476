/*
 * Persists contract records in the base_contract table and reads them back, flattening the
 * optional address and customer-number objects into a flat row of fourteen columns and rebuilding
 * them on read. The insert adapter built in init binds each entity to positional parameters. Both
 * readers look columns up by name and map every row through the same null rules, so a change to
 * the column set must be made in the query, the binder and both mapping loops together. insertAll
 * and clearAll run on a writable connection inside a transaction, getBaseContracts on a read-only
 * one, and getBaseContractsFlow re-runs its query whenever base_contract changes.
 */
package pl.welnolia.mtauron.data.source.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import pl.welnolia.mtauron.data.database.entities.AddressEntity
import pl.welnolia.mtauron.data.database.entities.BaseContractEntity
import pl.welnolia.mtauron.data.database.entities.CustomerIDNumbersEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REDUNDANT_ELSE_IN_WHEN"])
public class BaseContractDao_Impl(
  private val __db: RoomDatabase,
) : BaseContractDao {
  /**
   * Built once in init and reused by every insertAll call; it holds the INSERT text and the
   * binding of one entity onto it.
   */
  private val insertAdapterOfBaseContractEntity: EntityInsertAdapter<BaseContractEntity>

  init {
    this.insertAdapterOfBaseContractEntity = object : EntityInsertAdapter<BaseContractEntity>() {
      // Column order here fixes the parameter positions used by bind: id is 1, the six address
      // columns are 4 to 9 and the five customer-number columns are 10 to 14. With OR ABORT a
      // constraint conflict, such as a repeated key, fails the statement with an exception instead
      // of replacing or skipping the row.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `base_contract` (`id`,`customName`,`type`,`city`,`postalCode`,`street`,`buildingNumber`,`flatNumber`,`isAddressTemporary`,`customerNumber`,`recordNumber`,`area`,`settlementUnit`,`fullRecordNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Every one of the fourteen positions is bound on each call, either with a value or with
      // NULL, so no parameter can carry over a value from the previous entity in a batch.
      protected override fun bind(statement: SQLiteStatement, entity: BaseContractEntity) {
        // id is bound without a null check, so the entity's id must be non-null text.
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
        // When the whole address is null, positions 4 to 9 all get NULL. The readers turn a row
        // whose six address columns are all NULL into a null address, so an address object whose
        // six fields are all null also reads back as null rather than as an empty object.
        val _tmpAddressData: AddressEntity? = entity.addressData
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
          // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0, and
          // null stays NULL, which keeps the three states apart.
          val tmp: Boolean? = _tmpAddressData.isAddressTemporary
          val _tmp: Int?
          _tmp = tmp?.let { if (it) 1 else 0 }
          if (_tmp == null) {
            statement.bindNull(9)
          } else {
            statement.bindLong(9, _tmp.toLong())
          }
        } else {
          statement.bindNull(4)
          statement.bindNull(5)
          statement.bindNull(6)
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
        }
        // Same pattern as the address: a null customer-number object writes NULL into positions 10
        // to 14, and one with all five fields null cannot be told apart from it when read back.
        val _tmpCustomerIdNumbers: CustomerIDNumbersEntity? = entity.customerIdNumbers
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
        } else {
          statement.bindNull(10)
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
        }
      }
    }
  }

  /**
   * The flags ask for a writable connection and a transaction, so the batch lands as a unit; if
   * one row aborts, the exception leaves the call and the rows inserted before it in the same call
   * are rolled back.
   */
  public override suspend fun insertAll(items: List<BaseContractEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    insertAdapterOfBaseContractEntity.insert(_connection, items)
  }

  /**
   * Emits the full table as a list and emits again after each committed change to base_contract,
   * including those made by insertAll, clearAll and insertAndReplce. There is no ORDER BY, so the
   * order of the list should not be relied on.
   */
  public override fun getBaseContractsFlow(): Flow<List<BaseContractEntity>> {
    val _sql: String = "SELECT * FROM base_contract"
    // The array names the tables whose changes trigger a re-query; a query that also read another
    // table would need that table listed here to stay current.
    return createFlow(__db, false, arrayOf("base_contract")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are resolved by column name once per query rather than assumed from position; a
        // missing column throws here before any row is read.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfCustomName: Int = getColumnIndexOrThrow(_stmt, "customName")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_stmt, "postalCode")
        val _cursorIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
        val _cursorIndexOfBuildingNumber: Int = getColumnIndexOrThrow(_stmt, "buildingNumber")
        val _cursorIndexOfFlatNumber: Int = getColumnIndexOrThrow(_stmt, "flatNumber")
        val _cursorIndexOfIsAddressTemporary: Int = getColumnIndexOrThrow(_stmt, "isAddressTemporary")
        val _cursorIndexOfCustomerNumber: Int = getColumnIndexOrThrow(_stmt, "customerNumber")
        val _cursorIndexOfRecordNumber: Int = getColumnIndexOrThrow(_stmt, "recordNumber")
        val _cursorIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _cursorIndexOfSettlementUnit: Int = getColumnIndexOrThrow(_stmt, "settlementUnit")
        val _cursorIndexOfFullRecordNumber: Int = getColumnIndexOrThrow(_stmt, "fullRecordNumber")
        val _result: MutableList<BaseContractEntity> = mutableListOf()
        // step() moves to the next row and returns false after the last, so an empty table yields
        // an empty list, not null.
        while (_stmt.step()) {
          val _item: BaseContractEntity
          val _tmpId: String
          // Read without an isNull check, matching the non-null id that bind always writes.
          _tmpId = _stmt.getText(_cursorIndexOfId)
          val _tmpCustomName: String?
          if (_stmt.isNull(_cursorIndexOfCustomName)) {
            _tmpCustomName = null
          } else {
            _tmpCustomName = _stmt.getText(_cursorIndexOfCustomName)
          }
          val _tmpType: String?
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_cursorIndexOfType)
          }
          // The embedded address is null only when all of its columns are null
          val _tmpAddressData: AddressEntity?
          if (_stmt.isNull(_cursorIndexOfCity) && _stmt.isNull(_cursorIndexOfPostalCode) && _stmt.isNull(_cursorIndexOfStreet) && _stmt.isNull(_cursorIndexOfBuildingNumber) && _stmt.isNull(_cursorIndexOfFlatNumber) && _stmt.isNull(_cursorIndexOfIsAddressTemporary)) {
            _tmpAddressData = null
          } else {
            val _tmpCity: String?
            if (_stmt.isNull(_cursorIndexOfCity)) {
              _tmpCity = null
            } else {
              _tmpCity = _stmt.getText(_cursorIndexOfCity)
            }
            val _tmpPostalCode: String?
            if (_stmt.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null
            } else {
              _tmpPostalCode = _stmt.getText(_cursorIndexOfPostalCode)
            }
            val _tmpStreet: String?
            if (_stmt.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null
            } else {
              _tmpStreet = _stmt.getText(_cursorIndexOfStreet)
            }
            val _tmpBuildingNumber: String?
            if (_stmt.isNull(_cursorIndexOfBuildingNumber)) {
              _tmpBuildingNumber = null
            } else {
              _tmpBuildingNumber = _stmt.getText(_cursorIndexOfBuildingNumber)
            }
            val _tmpFlatNumber: String?
            if (_stmt.isNull(_cursorIndexOfFlatNumber)) {
              _tmpFlatNumber = null
            } else {
              _tmpFlatNumber = _stmt.getText(_cursorIndexOfFlatNumber)
            }
            val _tmp: Int?
            if (_stmt.isNull(_cursorIndexOfIsAddressTemporary)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(_cursorIndexOfIsAddressTemporary).toInt()
            }
            // Any non-zero integer maps to true: 1 and, for example, 2 both read as true, 0 reads
            // as false, and NULL stays null.
            val _tmpIsAddressTemporary: Boolean?
            _tmpIsAddressTemporary = _tmp?.let { it != 0 }
            // Built even if only one column is non-null: a row with city set and the other five
            // NULL yields an address with that city and null for the rest.
            _tmpAddressData =
                AddressEntity(_tmpCity,_tmpPostalCode,_tmpStreet,_tmpBuildingNumber,_tmpFlatNumber,_tmpIsAddressTemporary)
          }
          // The embedded customer numbers are null only when all of their columns are null
          val _tmpCustomerIdNumbers: CustomerIDNumbersEntity?
          if (_stmt.isNull(_cursorIndexOfCustomerNumber) && _stmt.isNull(_cursorIndexOfRecordNumber) && _stmt.isNull(_cursorIndexOfArea) && _stmt.isNull(_cursorIndexOfSettlementUnit) && _stmt.isNull(_cursorIndexOfFullRecordNumber)) {
            _tmpCustomerIdNumbers = null
          } else {
            val _tmpCustomerNumber: String?
            if (_stmt.isNull(_cursorIndexOfCustomerNumber)) {
              _tmpCustomerNumber = null
            } else {
              _tmpCustomerNumber = _stmt.getText(_cursorIndexOfCustomerNumber)
            }
            val _tmpRecordNumber: String?
            if (_stmt.isNull(_cursorIndexOfRecordNumber)) {
              _tmpRecordNumber = null
            } else {
              _tmpRecordNumber = _stmt.getText(_cursorIndexOfRecordNumber)
            }
            val _tmpArea: String?
            if (_stmt.isNull(_cursorIndexOfArea)) {
              _tmpArea = null
            } else {
              _tmpArea = _stmt.getText(_cursorIndexOfArea)
            }
            val _tmpSettlementUnit: String?
            if (_stmt.isNull(_cursorIndexOfSettlementUnit)) {
              _tmpSettlementUnit = null
            } else {
              _tmpSettlementUnit = _stmt.getText(_cursorIndexOfSettlementUnit)
            }
            val _tmpFullRecordNumber: String?
            if (_stmt.isNull(_cursorIndexOfFullRecordNumber)) {
              _tmpFullRecordNumber = null
            } else {
              _tmpFullRecordNumber = _stmt.getText(_cursorIndexOfFullRecordNumber)
            }
            // Same rule as the address: a row with only recordNumber set gives an object holding
            // that value and four nulls.
            _tmpCustomerIdNumbers =
                CustomerIDNumbersEntity(_tmpCustomerNumber,_tmpRecordNumber,_tmpArea,_tmpSettlementUnit,_tmpFullRecordNumber)
          }
          // Constructor arguments follow the entity's parameter order (id, address, custom name,
          // customer numbers, type), not the column order, so the two must not be matched by
          // position.
          _item =
              BaseContractEntity(_tmpId,_tmpAddressData,_tmpCustomName,_tmpCustomerIdNumbers,_tmpType)
          _result.add(_item)
        }
        // The lambda's last expression is the list handed to the Flow for emission.
        _result
      } finally {
        // Closing in finally releases the prepared statement even when getColumnIndexOrThrow or a
        // row mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * One-shot read using the same mapping as getBaseContractsFlow, so any change to how columns map
   * must be copied into both methods.
   */
  public override suspend fun getBaseContracts(): List<BaseContractEntity> {
    val _sql: String = "SELECT * FROM base_contract"
    // The flags select a read-only connection without a transaction, so this read cannot write to
    // the table.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfCustomName: Int = getColumnIndexOrThrow(_stmt, "customName")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_stmt, "postalCode")
        val _cursorIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
        val _cursorIndexOfBuildingNumber: Int = getColumnIndexOrThrow(_stmt, "buildingNumber")
        val _cursorIndexOfFlatNumber: Int = getColumnIndexOrThrow(_stmt, "flatNumber")
        val _cursorIndexOfIsAddressTemporary: Int = getColumnIndexOrThrow(_stmt, "isAddressTemporary")
        val _cursorIndexOfCustomerNumber: Int = getColumnIndexOrThrow(_stmt, "customerNumber")
        val _cursorIndexOfRecordNumber: Int = getColumnIndexOrThrow(_stmt, "recordNumber")
        val _cursorIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _cursorIndexOfSettlementUnit: Int = getColumnIndexOrThrow(_stmt, "settlementUnit")
        val _cursorIndexOfFullRecordNumber: Int = getColumnIndexOrThrow(_stmt, "fullRecordNumber")
        val _result: MutableList<BaseContractEntity> = mutableListOf()
        // The returned list is built from the rows present when the statement runs; later writes
        // do not change it.
        while (_stmt.step()) {
          val _item: BaseContractEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_cursorIndexOfId)
          val _tmpCustomName: String?
          if (_stmt.isNull(_cursorIndexOfCustomName)) {
            _tmpCustomName = null
          } else {
            _tmpCustomName = _stmt.getText(_cursorIndexOfCustomName)
          }
          val _tmpType: String?
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_cursorIndexOfType)
          }
          // The embedded address is null only when all of its columns are null
          val _tmpAddressData: AddressEntity?
          if (_stmt.isNull(_cursorIndexOfCity) && _stmt.isNull(_cursorIndexOfPostalCode) && _stmt.isNull(_cursorIndexOfStreet) && _stmt.isNull(_cursorIndexOfBuildingNumber) && _stmt.isNull(_cursorIndexOfFlatNumber) && _stmt.isNull(_cursorIndexOfIsAddressTemporary)) {
            _tmpAddressData = null
          } else {
            val _tmpCity: String?
            if (_stmt.isNull(_cursorIndexOfCity)) {
              _tmpCity = null
            } else {
              _tmpCity = _stmt.getText(_cursorIndexOfCity)
            }
            val _tmpPostalCode: String?
            if (_stmt.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null
            } else {
              _tmpPostalCode = _stmt.getText(_cursorIndexOfPostalCode)
            }
            val _tmpStreet: String?
            if (_stmt.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null
            } else {
              _tmpStreet = _stmt.getText(_cursorIndexOfStreet)
            }
            val _tmpBuildingNumber: String?
            if (_stmt.isNull(_cursorIndexOfBuildingNumber)) {
              _tmpBuildingNumber = null
            } else {
              _tmpBuildingNumber = _stmt.getText(_cursorIndexOfBuildingNumber)
            }
            val _tmpFlatNumber: String?
            if (_stmt.isNull(_cursorIndexOfFlatNumber)) {
              _tmpFlatNumber = null
            } else {
              _tmpFlatNumber = _stmt.getText(_cursorIndexOfFlatNumber)
            }
            val _tmp: Int?
            if (_stmt.isNull(_cursorIndexOfIsAddressTemporary)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(_cursorIndexOfIsAddressTemporary).toInt()
            }
            val _tmpIsAddressTemporary: Boolean?
            _tmpIsAddressTemporary = _tmp?.let { it != 0 }
            _tmpAddressData =
                AddressEntity(_tmpCity,_tmpPostalCode,_tmpStreet,_tmpBuildingNumber,_tmpFlatNumber,_tmpIsAddressTemporary)
          }
          // The embedded customer numbers are null only when all of their columns are null
          val _tmpCustomerIdNumbers: CustomerIDNumbersEntity?
          if (_stmt.isNull(_cursorIndexOfCustomerNumber) && _stmt.isNull(_cursorIndexOfRecordNumber) && _stmt.isNull(_cursorIndexOfArea) && _stmt.isNull(_cursorIndexOfSettlementUnit) && _stmt.isNull(_cursorIndexOfFullRecordNumber)) {
            _tmpCustomerIdNumbers = null
          } else {
            val _tmpCustomerNumber: String?
            if (_stmt.isNull(_cursorIndexOfCustomerNumber)) {
              _tmpCustomerNumber = null
            } else {
              _tmpCustomerNumber = _stmt.getText(_cursorIndexOfCustomerNumber)
            }
            val _tmpRecordNumber: String?
            if (_stmt.isNull(_cursorIndexOfRecordNumber)) {
              _tmpRecordNumber = null
            } else {
              _tmpRecordNumber = _stmt.getText(_cursorIndexOfRecordNumber)
            }
            val _tmpArea: String?
            if (_stmt.isNull(_cursorIndexOfArea)) {
              _tmpArea = null
            } else {
              _tmpArea = _stmt.getText(_cursorIndexOfArea)
            }
            val _tmpSettlementUnit: String?
            if (_stmt.isNull(_cursorIndexOfSettlementUnit)) {
              _tmpSettlementUnit = null
            } else {
              _tmpSettlementUnit = _stmt.getText(_cursorIndexOfSettlementUnit)
            }
            val _tmpFullRecordNumber: String?
            if (_stmt.isNull(_cursorIndexOfFullRecordNumber)) {
              _tmpFullRecordNumber = null
            } else {
              _tmpFullRecordNumber = _stmt.getText(_cursorIndexOfFullRecordNumber)
            }
            _tmpCustomerIdNumbers =
                CustomerIDNumbersEntity(_tmpCustomerNumber,_tmpRecordNumber,_tmpArea,_tmpSettlementUnit,_tmpFullRecordNumber)
          }
          _item =
              BaseContractEntity(_tmpId,_tmpAddressData,_tmpCustomName,_tmpCustomerIdNumbers,_tmpType)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in one DELETE on a writable connection inside a transaction; observers of
   * getBaseContractsFlow then receive an empty list.
   */
  public override suspend fun clearAll(): Unit {
    val _sql: String = "DELETE FROM base_contract"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so a single step() runs it to completion and its return value
        // is not needed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  // Runs the interface's default implementation inside a single transaction
  public override suspend fun insertAndReplce(items: List<BaseContractEntity>): Unit = performInTransactionSuspending(__db) {
        // The default body of insertAndReplce from BaseContractDao runs here; if it throws,
        // everything it wrote is rolled back, so callers never see a half-finished replace.
        super@BaseContractDao_Impl.insertAndReplce(items)
    }

  public companion object {
    /**
     * Empty because no column needs a registered type converter: the Boolean is converted inline
     * and every other column is text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
