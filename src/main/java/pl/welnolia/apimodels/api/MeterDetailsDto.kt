package pl.welnolia.apimodels.api

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any key still decodes. Callers must treat
 * null as "not sent" rather than false or empty, for example in canSendReading or readings.
 */
@Serializable
data class MeterDetailsDto(
    @SerialName("tariff")
    val tariff: String? = null,
    // Resolved through the serializers module, falling back to the enum's own serializer
    @SerialName("readingType")
    @Contextual
    val readingType: ReadingType? = null,
    @SerialName("readings")
    val readings: List<ReadingDto>? = null,
    @SerialName("isMeterReadDisabled")
    val isMeterReadDisabled: Boolean? = null,
    @SerialName("canSendReading")
    val canSendReading: Boolean? = null,
    @SerialName("customName")
    val customName: String? = null,
    // Resolved through the serializers module, falling back to the enum's own serializer
    @SerialName("type")
    @Contextual
    val type: ContractType? = null,
    @SerialName("addressData")
    val addressData: AddressDataDto? = null,
    @SerialName("customerIdNumbers")
    val customerIdNumbers: CustomerIdNumbersDto? = null,
)
