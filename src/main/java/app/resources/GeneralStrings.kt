package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/** The generated resource accessors under the names the app reads them by. */
object GeneralStrings {
    @JvmField val emptyListTitle: Lazy<StringResource> = lazy { Res.string.emptyListTitle }
}
