package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/** The generated resource accessors under the names the app reads them by. */
object PhoneNumberDialogStrings {
    @JvmField val deletePhoneNumberMessage: StringResource = Res.string.deletePhoneNumberMessage
    @JvmField val deletePhoneNumberTitle: StringResource = Res.string.deletePhoneNumberTitle
}
