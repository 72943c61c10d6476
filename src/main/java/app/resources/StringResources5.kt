package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/** The generated resource accessors under the names the app reads them by. */
object StringResources5 {
    @JvmField val changeLabel: Lazy<StringResource> = lazy { Res.string.changeLabel }
    @JvmField val correspondenceAddressLabel: Lazy<StringResource> = lazy { Res.string.correspondenceAddressLabel }
    @JvmField val correspondenceAddressTitle: Lazy<StringResource> = lazy { Res.string.correspondenceAddressTitle }
    @JvmField val customerDataTitle: Lazy<StringResource> = lazy { Res.string.customerDataTitle }
}
