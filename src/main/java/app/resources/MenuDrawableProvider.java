/*
 * Resolves an integer selector, fixed at construction, to one drawable resource descriptor,
 * following the same constructor-then-invoke flow as DrawableEntryProvider but over a different
 * set of 30 resources. Each time invoke is called, it switches on the stored value and builds a
 * fresh DrawableResource whose items point at files under composeResources. Cases 0 through 28 are
 * listed explicitly, and any other int falls to the default, which yields icon_menu_settings.
 * Cases 3 and 4 provide WebP files for five densities plus an unqualified copy, and every other
 * case names a single XML file with no qualifiers.
 */
package app.resources;

import encoding.ListUtils;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.DensityQualifier;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

/**
 * Builds the drawable resource descriptor picked by the selector index.
 */
public final class MenuDrawableProvider implements functions.ResourceSupplier {
    /**
     * Selects the resource in invoke. It is final, assigned once, and public, so holders of the
     * supplier can see which index it was created with. A selector value means something only
     * relative to this class: index 3 here is icon_map_center, while the same index in
     * DrawableEntryProvider gives icon_energy_advisor_grey.
     */
    public final int selector;

    /**
     * No validation is done. Values outside 0..28 are kept as given and only interpreted in
     * invoke, where they all map to the default entry. For example, new MenuDrawableProvider(100)
     * returns icon_menu_settings on every call.
     */
    public MenuDrawableProvider(int i) {
        this.selector = i;
    }

    /**
     * Creates the descriptor on each call instead of caching it, so every call allocates a new
     * DrawableResource and item set. The result is returned as Object to satisfy ResourceSupplier
     * and must be cast by the caller.
     */
    @Override
    public final Object invoke() {
        // Each case number is bound to one resource id. Changing the order or inserting a case
        // shifts the meaning of selectors that callers already hold.
        switch (this.selector) {
            // Unqualified single-file entry: setOf wraps one ResourceItem with an empty qualifier
            // set, so that XML file is used whatever the device density. The id after the
            // drawable: prefix and the file name in the path are the same string and must stay
            // equal when either is edited.
            case 0:
                return new DrawableResource("drawable:icon_launcher_background", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_launcher_background.xml", -1L, -1L)));
            case 1:
                return new DrawableResource("drawable:icon_manage_online", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_manage_online.xml", -1L, -1L)));
            case 2:
                return new DrawableResource("drawable:icon_map_back", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_map_back.xml", -1L, -1L)));
            // First of two density-aware cases. The array holds six items: HDPI, MDPI, XHDPI,
            // XXHDPI and XXXHDPI each map to a WebP file in drawable-<density>, and a final
            // unqualified item in the plain drawable folder serves when none of those is chosen.
            // ArrayBuilder.toSet collects the array into the set that DrawableResource takes.
            case 3:
                return new DrawableResource("drawable:icon_map_center", arrays.ArrayBuilder.toSet(new ResourceItem[]{new ResourceItem(ListUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/icon_map_center.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/icon_map_center.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/icon_map_center.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/icon_map_center.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/icon_map_center.webp", -1L, -1L), new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_map_center.webp", -1L, -1L)}));
            // Same six-item layout as case 3, for icon_map_layers. Keep the five density folders
            // and the unqualified entry together so each file set stays complete.
            case 4:
                return new DrawableResource("drawable:icon_map_layers", arrays.ArrayBuilder.toSet(new ResourceItem[]{new ResourceItem(ListUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/icon_map_layers.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/icon_map_layers.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/icon_map_layers.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/icon_map_layers.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/icon_map_layers.webp", -1L, -1L), new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_map_layers.webp", -1L, -1L)}));
            case 5:
                return new DrawableResource("drawable:icon_map_magnifier", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_map_magnifier.xml", -1L, -1L)));
            // Ids neither share one prefix nor follow alphabetical order; this ic_ id sits among
            // icon_ ones. A resource is found by its id string, not by guessing its case number.
            case 6:
                return new DrawableResource("drawable:ic_icon_contact_close", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/ic_icon_contact_close.xml", -1L, -1L)));
            case 7:
                return new DrawableResource("drawable:icon_map_more", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_map_more.xml", -1L, -1L)));
            case 8:
                return new DrawableResource("drawable:icon_menu_active", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_menu_active.xml", -1L, -1L)));
            case 9:
                return new DrawableResource("drawable:ic_search_accident_black", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/ic_search_accident_black.xml", -1L, -1L)));
            case 10:
                return new DrawableResource("drawable:icon_menu_archive_active", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_menu_archive_active.xml", -1L, -1L)));
            case 11:
                return new DrawableResource("drawable:icon_menu_bell_active", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_menu_bell_active.xml", -1L, -1L)));
            case 12:
                return new DrawableResource("drawable:icon_menu_bell_inactive", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_menu_bell_inactive.xml", -1L, -1L)));
            case 13:
                return new DrawableResource("drawable:icon_menu_bell_notification", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_menu_bell_notification.xml", -1L, -1L)));
            case 14:
                return new DrawableResource("drawable:icon_menu_contract_active", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_menu_contract_active.xml", -1L, -1L)));
            case 15:
                return new DrawableResource("drawable:icon_menu_contract_inactive", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_menu_contract_inactive.xml", -1L, -1L)));
            case 16:
                return new DrawableResource("drawable:icon_menu_divider", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_menu_divider.xml", -1L, -1L)));
            case 17:
                return new DrawableResource("drawable:icon_menu_fv", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_menu_fv.xml", -1L, -1L)));
            case 18:
                return new DrawableResource("drawable:ic_icon_contact_menu_consultant", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/ic_icon_contact_menu_consultant.xml", -1L, -1L)));
            case 19:
                return new DrawableResource("drawable:icon_menu_helpdesk", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_menu_helpdesk.xml", -1L, -1L)));
            case 20:
                return new DrawableResource("drawable:ic_search_accident_grey", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/ic_search_accident_grey.xml", -1L, -1L)));
            case 21:
                return new DrawableResource("drawable:icon_menu_inactive", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_menu_inactive.xml", -1L, -1L)));
            case 22:
                return new DrawableResource("drawable:icon_menu_logout", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_menu_logout.xml", -1L, -1L)));
            case 23:
                return new DrawableResource("drawable:icon_menu_meter_active", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_menu_meter_active.xml", -1L, -1L)));
            case 24:
                return new DrawableResource("drawable:icon_menu_meter_inactive", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_menu_meter_inactive.xml", -1L, -1L)));
            case 25:
                return new DrawableResource("drawable:icon_menu_offer_inactive", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_menu_offer_inactive.xml", -1L, -1L)));
            case 26:
                return new DrawableResource("drawable:icon_menu_profile_active", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_menu_profile_active.xml", -1L, -1L)));
            case 27:
                return new DrawableResource("drawable:icon_menu_profile_inactive", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_menu_profile_inactive.xml", -1L, -1L)));
            case 28:
                return new DrawableResource("drawable:icon_menu_renewal", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_menu_renewal.xml", -1L, -1L)));
            // Covers selector 29 and every other unlisted value, negative numbers included, so any
            // out-of-range index silently becomes icon_menu_settings rather than failing.
            default:
                return new DrawableResource("drawable:icon_menu_settings", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_menu_settings.xml", -1L, -1L)));
        }
    }
}
