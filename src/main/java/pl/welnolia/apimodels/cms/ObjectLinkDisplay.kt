/*
 * Chooses whether a linked object renders as a button or a plain link, and the serialized name
 * equals value, which toString returns.
 */
package pl.welnolia.apimodels.cms

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
enum class ObjectLinkDisplay(val value: String) {
    @SerialName(value = "Button")
    BUTTON("Button"),
    @SerialName(value = "Link")
    LINK("Link");

    override fun toString(): String = value

    companion object {
        fun decode(value: Any?): pl.welnolia.apimodels.cms.ObjectLinkDisplay? {
            if (value == null) return null
            val str = value.toString().lowercase()
            return pl.welnolia.apimodels.cms.ObjectLinkDisplay.values().firstOrNull { value === it || str == it.toString().lowercase() }
        }
        fun encode(value: Any?): String? {
            // Only enum instances encode, so a raw string such as "Button" returns null even
            // though decode would accept it.
            if (value is pl.welnolia.apimodels.cms.ObjectLinkDisplay) return value.toString()
            return null
        }
    }
}
