/*
 * Lists the in-app presentation styles. Each entry carries the wire string that its SerialName
 * uses for serialization and that toString returns. The companion's decode and encode turn loosely
 * typed values into entries and back.
 */
package pl.welnolia.apimodels.cms

import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class InAppStyle(
    public val `value`: String,
) {
    @SerialName(value = "Card")
    CARD("Card"),
    @SerialName(value = "ModalWindow")
    MODAL_WINDOW("ModalWindow"),
    @SerialName(value = "Image")
    IMAGE("Image"),
    @SerialName(value = "TopBanner")
    TOP_BANNER("TopBanner"),
    ;

    override fun toString(): String = value

    public companion object {
        /**
         * Matches the given value against the entries, either by identity or by a
         * case-insensitive comparison of its string form.
         */
        public fun decode(data: Any?): InAppStyle? {
            if (data != null) {
                // Lowercasing with Locale.ROOT keeps the match independent of the device locale,
                // so "topbanner" and "TOPBANNER" both resolve to TOP_BANNER.
                val normalized = data.toString().lowercase(Locale.ROOT)
                for (style in values()) {
                    if (data === style || style.toString().lowercase(Locale.ROOT) == normalized) {
                        return style
                    }
                }
            }
            return null
        }

        /**
         * Any input that is not an InAppStyle gives null, even a String such as "Card".
         */
        public fun encode(data: Any?): String? = if (data is InAppStyle) data.toString() else null
    }
}
