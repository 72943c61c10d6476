package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.DrawableResource

/** The generated resource accessors under the names the app reads them by. */
object DrawableResources2 {
    @JvmField val customerDataIcon: Lazy<DrawableResource> = lazy { Res.drawable.customerDataIcon }
}
