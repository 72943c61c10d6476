package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/** The generated resource accessors under the names the app reads them by. */
object ActionStrings {
    @JvmField val k24GotIt: StringResource = Res.string.k24GotIt
    @JvmField val send: StringResource = Res.string.send
}
