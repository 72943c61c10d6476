/*
 * Serializable pair of an invoice's file name and its file contents held as a string, each null
 * when missing.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvoiceFileDto(
    /** Nazwa faktury */
    @SerialName("fileName")
    val fileName: String? = null,

    /** Plik faktury */
    @SerialName("fileData")
    val fileData: String? = null,
)
