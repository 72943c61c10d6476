/*
 * Collects generated Compose drawable resources for icons in one object. Most fields are read when
 * the object first initializes, and a few are held in Lazy so Res is read only on the first
 * getValue(). Java callers read the plain fields directly and must call getValue() on the Lazy
 * ones.
 */
package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.DrawableResource

/** Kotlin form of the decompiled IconRegistry.java: the generated resource accessors under the names the app reads them by. */
object IconRegistry {
    @JvmField val actionIcon: DrawableResource = Res.drawable.actionIcon
    @JvmField val addressIcon: Lazy<DrawableResource> = lazy { Res.drawable.addressIcon }
    /**
     * closeIcon is Lazy here, a plain field in DrawableResources and a function in Accessors.kt,
     * and all three read Res.drawable.closeIcon.
     */
    @JvmField val closeIcon: Lazy<DrawableResource> = lazy { Res.drawable.closeIcon }
    @JvmField val electricityIcon: Lazy<DrawableResource> = lazy { Res.drawable.electricityIcon }
    @JvmField val energyAdvisorIcon: DrawableResource = Res.drawable.energyAdvisorIcon
    @JvmField val fabImage: Lazy<DrawableResource> = lazy { Res.drawable.fabImage }
    /**
     * filterIcon here and filtersIcon in DrawableResources read different resources.
     */
    @JvmField val filterIcon: DrawableResource = Res.drawable.filterIcon
    @JvmField val helpdeskIcon: Lazy<DrawableResource> = lazy { Res.drawable.helpdeskIcon }
    @JvmField val helpIcon: DrawableResource = Res.drawable.helpIcon
    @JvmField val iconAd: Lazy<DrawableResource> = lazy { Res.drawable.iconAd }
    /**
     * logo is eager here, while Drawables keeps Res.drawable.logo in a Lazy.
     */
    @JvmField val logo: DrawableResource = Res.drawable.logo
    @JvmField val logoutIcon: DrawableResource = Res.drawable.logoutIcon
    @JvmField val manageOnlineIcon: DrawableResource = Res.drawable.manageOnlineIcon
    @JvmField val naturalGasIcon: Lazy<DrawableResource> = lazy { Res.drawable.naturalGasIcon }
    @JvmField val notificationsAlternateIcon: DrawableResource = Res.drawable.notificationsAlternateIcon
    @JvmField val notificationsIcon: DrawableResource = Res.drawable.notificationsIcon
    @JvmField val paymentListIcon: DrawableResource = Res.drawable.paymentListIcon
    @JvmField val peselInfoIcon: DrawableResource = Res.drawable.peselInfoIcon
    @JvmField val plannedOutagesIcon: DrawableResource = Res.drawable.plannedOutagesIcon
    @JvmField val pokIcon: Lazy<DrawableResource> = lazy { Res.drawable.pokIcon }
    @JvmField val prescribeIcon: DrawableResource = Res.drawable.prescribeIcon
    @JvmField val primaryIcon: DrawableResource = Res.drawable.primaryIcon
    @JvmField val quickAccessClose: DrawableResource = Res.drawable.quickAccessClose
    @JvmField val registrationInfoIcon: DrawableResource = Res.drawable.registrationInfoIcon
    @JvmField val registrationInfoImage: DrawableResource = Res.drawable.registrationInfoImage
    @JvmField val removeIcon: DrawableResource = Res.drawable.removeIcon
    /**
     * renewal_icon and renewalIcon are two separate generated resources, one for each resource
     * name.
     */
    @JvmField val renewal_icon: DrawableResource = Res.drawable.renewal_icon
    @JvmField val renewalIcon: DrawableResource = Res.drawable.renewalIcon
    @JvmField val reportAccidentIcon: DrawableResource = Res.drawable.reportAccidentIcon
    @JvmField val secondaryIcon: DrawableResource = Res.drawable.secondaryIcon
    @JvmField val settingsIcon: DrawableResource = Res.drawable.settingsIcon
    /**
     * Lazy, so the object's initialization never touches it.
     */
    @JvmField val sumZoneIcon: Lazy<DrawableResource> = lazy { Res.drawable.sumZoneIcon }
}
