/*
 * Holds generated Compose string resources as static fields for Java and Kotlin callers. Plain
 * fields are read from Res when the object is first initialized, while the Lazy ones wait until
 * their value is first asked for.
 */
package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/** Kotlin form of the decompiled AppIcons.java: the generated resource accessors under the names the app reads them by. */
object AppIcons {
    @JvmField val iconOne19: StringResource = Res.string.iconOne19
    /**
     * Java callers get the Lazy itself and must call getValue().
     */
    @JvmField val comprehensiveBalanceLabel: Lazy<StringResource> = lazy { Res.string.comprehensiveBalanceLabel }
    @JvmField val dialogPrimaryButton: StringResource = Res.string.dialogPrimaryButton
    @JvmField val iconThree27: Lazy<StringResource> = lazy { Res.string.iconThree27 }
    @JvmField val iconTwo25: StringResource = Res.string.iconTwo25
    @JvmField val pageCounter: Lazy<StringResource> = lazy { Res.string.pageCounter }
    @JvmField val registrationSuccessTitle: StringResource = Res.string.registrationSuccessTitle
    @JvmField val tariffLabel: Lazy<StringResource> = lazy { Res.string.tariffLabel }
    @JvmField val zipcode_rule: StringResource = Res.string.zipcode_rule
}
