/*
 * Source types for invoices, each with a label string, an icon and an animation. All three values
 * are nullable because OTHER has none, so callers must handle null for every one of them.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import pl.welnolia.mtauron.AppResources
import pl.welnolia.mtauron.core.helpers.WelnoliaAnimations

enum class SourceType(@StringRes val stringId: Int?, @DrawableRes val iconId: Int?, val animation: WelnoliaAnimations?) {
    NATURAL_GAS(AppResources.string.gasMediaText, AppResources.drawable.icon_gaz, WelnoliaAnimations.GAS),
    ELECTRICITY(AppResources.string.electricityMediaText, AppResources.drawable.icon_energy, WelnoliaAnimations.ELECTRICITY),
    OTHER(null, null, null),
}
