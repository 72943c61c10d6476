package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/** The generated resource accessors under the names the app reads them by. */
object FieldStrings {
    // The password reset's e-mail field reads it as its placeholder.
    @JvmField val email_placeholder: StringResource = Res.string.email_placeholder
}
