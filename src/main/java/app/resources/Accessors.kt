/*
 * Exposes generated Compose resources as top-level names in this package. Each val has a getter
 * and no backing field, so every read looks the resource up in Res again rather than keeping a
 * value.
 */
package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

// The generated accessors that the app reads by their bare names.
val B01: StringResource get() = Res.string.B01
val B04: StringResource get() = Res.string.B04
val B11: StringResource get() = Res.string.B11
val C04: StringResource get() = Res.string.C04
val C31: StringResource get() = Res.string.C31
val H25: StringResource get() = Res.string.H25
val I25: StringResource get() = Res.string.I25
val pinSetSuccessText: StringResource get() = Res.string.pinSetSuccessText
val closeInfoText: StringResource get() = Res.string.closeInfoText
val confirmButtonLabel: StringResource get() = Res.string.confirmButtonLabel
val phoneNumberChangedSuccess: StringResource get() = Res.string.phoneNumberChangedSuccess
val phoneNumbersDescription: StringResource get() = Res.string.phoneNumbersDescription
val phoneNumbersTitle: StringResource get() = Res.string.phoneNumbersTitle
val selectAllLabel: StringResource get() = Res.string.selectAllLabel
val successButtonLabel: StringResource get() = Res.string.successButtonLabel
/**
 * The one drawable here is reached through a function, which also looks it up on each call.
 */
fun closeIcon(): DrawableResource = Res.drawable.closeIcon
