/*
 * Gathers generated Compose string resources in three forms. Plain fields are read when the object
 * initializes, Lazy fields on the first getValue(), and one function on every call.
 */
package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/** The generated resource accessors under the names the app reads them by. */
object CollectNumberStringsA {
    @JvmField val agreementsButtonText: StringResource = Res.string.agreementsButtonText
    /**
     * The connection error title and message are both deferred, so neither is looked up until
     * read.
     */
    @JvmField val connectionErrorMessage: Lazy<StringResource> = lazy { Res.string.connectionErrorMessage }
    @JvmField val connectionErrorTitle: Lazy<StringResource> = lazy { Res.string.connectionErrorTitle }
    @JvmField val counterNotificationsMessage: StringResource = Res.string.counterNotificationsMessage
    @JvmField val counterNotificationsTitle: StringResource = Res.string.counterNotificationsTitle
    @JvmField val emptyCounterMessage: StringResource = Res.string.emptyCounterMessage
    @JvmField val fullNameLabel: Lazy<StringResource> = lazy { Res.string.fullNameLabel }
    /**
     * This is a function, not a field, so each call goes to Res.string.incorrectValue anew.
     */
    fun incorrectValue(): StringResource = Res.string.incorrectValue
    /**
     * Keeps the resource's snake_case name, unlike the camelCase of its neighbours.
     */
    @JvmField val input_phone_cant_same: StringResource = Res.string.input_phone_cant_same
    @JvmField val manageOffersTitle: StringResource = Res.string.manageOffersTitle
    @JvmField val menuHeader: StringResource = Res.string.menuHeader
    @JvmField val messageResource: Lazy<StringResource> = lazy { Res.string.messageResource }
    @JvmField val noveltyTag: StringResource = Res.string.noveltyTag
    @JvmField val orderPhoneErrorTitle: StringResource = Res.string.orderPhoneErrorTitle
    @JvmField val other: StringResource = Res.string.other
    @JvmField val titleResource: Lazy<StringResource> = lazy { Res.string.titleResource }
}
