package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/** The generated resource accessors under the names the app reads them by. */
object AccountNumberStringResource {
    @JvmField val accountNumberItemAccountNumberHeader: Lazy<StringResource> = lazy { Res.string.accountNumberItemAccountNumberHeader }
    @JvmField val accountNumberItemPaymentHeader: Lazy<StringResource> = lazy { Res.string.accountNumberItemPaymentHeader }
    @JvmField val accountNumberItemRecipientHeader: Lazy<StringResource> = lazy { Res.string.accountNumberItemRecipientHeader }
}
