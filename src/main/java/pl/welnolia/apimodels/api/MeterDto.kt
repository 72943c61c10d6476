/*
 * Holds one meter's data as a serializable record whose fields all default to null, so a key
 * missing from the input decodes without error.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class MeterDto(
    @Contextual
    val readingType: ReadingType? = null,
    val canSendReading: Boolean? = null,
    val isMeterReadDisabled: Boolean? = null,
    val statusBar: StatusBarDto? = null,
    val customName: String? = null,
    @Contextual
    val type: ContractType? = null,
    val addressData: AddressDataDto? = null,
    val customerIdNumbers: CustomerIdNumbersDto? = null,
)
