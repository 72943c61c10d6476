package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/** The generated resource accessors under the names the app reads them by. */
object AccountNumbersUiStringResource {
    @JvmField val accountNumbersHeaderText: Lazy<StringResource> = lazy { Res.string.accountNumbersHeaderText }
    @JvmField val accountNumbersInterestHeaderText: Lazy<StringResource> = lazy { Res.string.accountNumbersInterestHeaderText }
}
