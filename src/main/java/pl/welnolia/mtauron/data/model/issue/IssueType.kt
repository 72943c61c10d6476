/*
 * Two issue kinds, each keyed by a display name.
 */
package pl.welnolia.mtauron.data.model.issue

import java.util.Locale

enum class IssueType(val typeName: String) {
    TEXT("Icon"),
    IMAGE("Image");

    companion object {
        /**
         * Compares without case under Locale.ROOT: "image" gives IMAGE, while null or "Banner"
         * gives TEXT.
         */
        fun getOfferType(color: String?): IssueType =
            if (color?.uppercase(Locale.ROOT) == IMAGE.typeName.uppercase(Locale.ROOT)) IMAGE else TEXT
    }
}
