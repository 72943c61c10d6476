package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/** The generated resource accessors under the names the app reads them by. */
object SettingsStrings {
    @JvmField val aboutApplication: StringResource = Res.string.aboutApplication
    @JvmField val termsOfServiceAndLicences: StringResource = Res.string.termsOfServiceAndLicences
}
