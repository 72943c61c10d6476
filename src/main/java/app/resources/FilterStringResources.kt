package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/** The generated resource accessors under the names the app reads them by. */
object FilterStringResources {
    @JvmField val sourceTypeTitle: StringResource = Res.string.sourceTypeTitle
}
