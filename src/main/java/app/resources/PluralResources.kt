package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.PluralStringResource

/** Kotlin form of the decompiled PluralResources.java: the generated resource accessors under the names the app reads them by. */
object PluralResources {
    @JvmField val days: PluralStringResource = Res.plurals.days
}
