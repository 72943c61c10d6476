/*
 * Holds optional customer contact details that can be serialized.
 */
package pl.welnolia.mtauron.features.main.contractDetails.models

import kotlinx.serialization.Serializable

/**
 * fullName defaults to firstName and lastName joined by one space, with null parts made empty, so
 * a missing firstName leaves a leading space.
 */
@Serializable
data class CustomerData(
    val firstName: String? = null,
    val lastName: String? = null,
    val contactNumber: String? = null,
    val email: String? = null,
    val isContactNumberTemporary: Boolean? = null,
    val fullName: String = "${firstName ?: ""} ${lastName ?: ""}",
)
