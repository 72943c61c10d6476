/*
 * Enum for whether a category starts collapsed. Serial names, toString and encoding all use the
 * value string, not the constant name.
 */
package pl.welnolia.apimodels.cms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CategoryCollapseType(val value: String) {
    
    @SerialName(value = "Collapsed") COLLAPSED("Collapsed"),

    @SerialName(value = "NotCollapsed") NOT_COLLAPSED("NotCollapsed");

    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * Compares only against value strings, lowercased. So "notcollapsed" gives NOT_COLLAPSED,
         * but the constant name "NOT_COLLAPSED" lowercases to "not_collapsed" and gives null.
         */
        fun decode(value: kotlin.Any?): CategoryCollapseType? = value?.let {

            val parsedValue = it.toString().lowercase()
            return CategoryCollapseType.values().firstOrNull { value -> it == value || value.toString().lowercase() == parsedValue }
        }

        /**
         * Non-CategoryCollapseType input encodes to null.
         */
        fun encode(value: kotlin.Any?): kotlin.String? = if (value is CategoryCollapseType) "$value" else null
    }
}
