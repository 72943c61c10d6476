package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.DrawableResource

/** The generated resource accessors under the names the app reads them by. */
object Drawables {
    @JvmField val chevronLeft: Lazy<DrawableResource> = lazy { Res.drawable.chevronLeft }
    @JvmField val chevronRight: Lazy<DrawableResource> = lazy { Res.drawable.chevronRight }
    @JvmField val logo: Lazy<DrawableResource> = lazy { Res.drawable.logo }
    @JvmField val searchIcon: Lazy<DrawableResource> = lazy { Res.drawable.searchIcon }
}
