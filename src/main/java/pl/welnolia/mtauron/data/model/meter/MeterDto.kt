package pl.welnolia.mtauron.data.model.meter

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import pl.welnolia.mtauron.data.model.contract.AddressData
import pl.welnolia.mtauron.data.model.contract.ContractDataDto
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers

/**
 * Java serialization also writes the non-null nested StatusBar, AddressData, ContractDataDto
 * and CustomerIDNumbers, so those must be Serializable. Gson maps the customerIdNumbers key to
 * customerIDNumbers.
 */
data class MeterDto(

    var customName: String?,
    var customerNumber: String?,
    var readingType: ReadingType?,
    var statusBar: StatusBar?,
    var addressData: AddressData?,
    var remindersTurnedOn: Boolean = false,
    var canSendReading: Boolean,
    val isMeterReadDisabled: Boolean?,
    var contractData: ContractDataDto?,
    @SerializedName("customerIdNumbers")
    var customerIDNumbers: CustomerIDNumbers?

) : Serializable
