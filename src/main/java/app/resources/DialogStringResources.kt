package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/** The generated resource accessors under the names the app reads them by. */
object DialogStringResources {
    @JvmField val hardLogoutDialogPrimaryButton: StringResource = Res.string.hardLogoutDialogPrimaryButton
    @JvmField val hardLogoutDialogTitle: StringResource = Res.string.hardLogoutDialogTitle
}
