/*
 * Holds one reading for an update request as optional Double values, serialized with
 * kotlinx.serialization under the capitalised JSON keys given in each SerialName.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, properties left at their null default are omitted when encoding, and
 * missing keys decode to null.
 */
@Serializable
public data class UsageReadingUpdateRequestReading(
    @SerialName("AllDay")
    public val allDay: Double? = null,
    @SerialName("Peak")
    public val peak: Double? = null,
    @SerialName("OffPeak")
    public val offPeak: Double? = null,
    @SerialName("Day")
    public val day: Double? = null,
    @SerialName("Night")
    public val night: Double? = null,
    @SerialName("BeforeNoonPeak")
    public val beforeNoonPeak: Double? = null,
    @SerialName("AfterNoonPeak")
    public val afterNoonPeak: Double? = null,
    @SerialName("NotAfterBeforeNoonPeak")
    public val notAfterBeforeNoonPeak: Double? = null,
    @SerialName("Sum")
    public val sum: Double? = null,
)
