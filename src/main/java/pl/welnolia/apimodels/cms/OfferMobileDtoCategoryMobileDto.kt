package pl.welnolia.apimodels.cms

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A category of offers; the same shape as ManageOnlineMobileDtoCategoryMobileDto, holding offers.
 */
@Serializable
data class OfferMobileDtoCategoryMobileDto(
    val name: String? = null,
    val description: String? = null,
    val isHighlighted: Boolean? = null,
    @Contextual
    val collapse: CategoryCollapseType? = null,
    val objects: List<OfferMobileDto>? = null,
)
