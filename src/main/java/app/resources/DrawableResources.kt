/*
 * Holds generated Compose drawable resources as static fields. Plain fields take Res.drawable's
 * value when the object first initializes, while Lazy ones, such as day, night, peak and offPeak,
 * wait for their first getValue().
 */
package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.DrawableResource

/** Kotlin form of the decompiled DrawableResources.java: the generated resource accessors under the names the app reads them by. */
object DrawableResources {
    @JvmField val afterNoonPeak: Lazy<DrawableResource> = lazy { Res.drawable.afterNoonPeak }
    @JvmField val allDay: Lazy<DrawableResource> = lazy { Res.drawable.allDay }
    /**
     * arrow_down and the two icon_password entries keep their snake_case resource names.
     */
    @JvmField val arrow_down: DrawableResource = Res.drawable.arrow_down
    @JvmField val beforeNoonPeak: Lazy<DrawableResource> = lazy { Res.drawable.beforeNoonPeak }
    @JvmField val bottom: DrawableResource = Res.drawable.bottom
    /**
     * Held eagerly here, while IconRegistry holds the same Res.drawable.closeIcon in a Lazy.
     */
    @JvmField val closeIcon: DrawableResource = Res.drawable.closeIcon
    @JvmField val contractDataIcon: Lazy<DrawableResource> = lazy { Res.drawable.contractDataIcon }
    @JvmField val correspondenceAddressIcon: Lazy<DrawableResource> = lazy { Res.drawable.correspondenceAddressIcon }
    @JvmField val day: Lazy<DrawableResource> = lazy { Res.drawable.day }
    @JvmField val filtersIcon: DrawableResource = Res.drawable.filtersIcon
    @JvmField val icon_password_invisible: DrawableResource = Res.drawable.icon_password_invisible
    @JvmField val icon_password_visible: DrawableResource = Res.drawable.icon_password_visible
    @JvmField val kPlus: DrawableResource = Res.drawable.kPlus
    @JvmField val night: Lazy<DrawableResource> = lazy { Res.drawable.night }
    /**
     * Lazy like the other peak entries, so nothing is read from Res until a caller asks.
     */
    @JvmField val notAfterBeforeNoonPeak: Lazy<DrawableResource> = lazy { Res.drawable.notAfterBeforeNoonPeak }
    @JvmField val offersIcon: DrawableResource = Res.drawable.offersIcon
    @JvmField val offPeak: Lazy<DrawableResource> = lazy { Res.drawable.offPeak }
    @JvmField val peak: Lazy<DrawableResource> = lazy { Res.drawable.peak }
    @JvmField val sourceTypeIcon: DrawableResource = Res.drawable.sourceTypeIcon
}
