/*
 * Serializable category with a name, description, highlight flag and nested ManageOnlineMobileDto
 * objects.
 */
package pl.welnolia.apimodels.cms

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ManageOnlineMobileDtoCategoryMobileDto(
    val name: String? = null,
    val description: String? = null,
    val isHighlighted: Boolean? = null,
    @Contextual
    val collapse: CategoryCollapseType? = null,
    val objects: List<ManageOnlineMobileDto>? = null,
)
