/*
 * Turns an integer selector, fixed when the object is built, into one drawable resource descriptor
 * for the Compose resources library. The constructor stores the selector, and invoke switches on
 * it, so one instance answers the same way on every call. Cases 0 through 28 each name one
 * resource, and every other value lands on the default branch. Each descriptor pairs a "drawable:"
 * id with a set of ResourceItem entries that point at files under the composeResources directory.
 * All cases but one use a single unqualified XML file, while case 13 lists WebP files per screen
 * density.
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
public final class DrawableEntryProvider implements functions.ResourceSupplier {
    /**
     * Index into the switch in invoke. It is final and set only by the constructor, so an instance
     * is tied to one resource for its whole lifetime. It is public, so code holding the supplier
     * can read which index it was built with.
     */
    public final int selector;

    /**
     * Accepts any int without a range check. An unlisted value is not rejected here but is
     * resolved by the default branch, so new DrawableEntryProvider(40) and new
     * DrawableEntryProvider(-1) both produce icon_invoice_inactive.
     */
    public DrawableEntryProvider(int i) {
        this.selector = i;
    }

    /**
     * Builds a new DrawableResource and a new item set on every call rather than returning a
     * stored one, so repeated calls give separate objects. A caller that wants one shared
     * descriptor has to keep the first result. The return type is Object through ResourceSupplier,
     * so callers cast it to DrawableResource.
     */
    @Override
    public final Object invoke() {
        // Each case number is bound to one specific resource, so inserting or reordering cases
        // silently changes what existing callers get. For example, selector 5 resolves to
        // icon_filter_payment only while that case stays at 5.
        switch (this.selector) {
            // Single-file pattern used by every case except 13. setOf wraps one ResourceItem whose
            // qualifier set is empty, so that file is the only candidate whatever the device
            // configuration. The text after the drawable: prefix matches the file name in the
            // path, and the two must be kept in step when a file is renamed.
            case 0:
                return new DrawableResource("drawable:ic_close_demo", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/ic_close_demo.xml", -1L, -1L)));
            case 1:
                return new DrawableResource("drawable:icon_energy_advisor", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_energy_advisor.xml", -1L, -1L)));
            case 2:
                return new DrawableResource("drawable:icon_energy_advisor_big", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_energy_advisor_big.xml", -1L, -1L)));
            case 3:
                return new DrawableResource("drawable:icon_energy_advisor_grey", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_energy_advisor_grey.xml", -1L, -1L)));
            case 4:
                return new DrawableResource("drawable:icon_energy_pink", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_energy_pink.xml", -1L, -1L)));
            case 5:
                return new DrawableResource("drawable:icon_filter_payment", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_filter_payment.xml", -1L, -1L)));
            // Ids are not in alphabetical order across the cases; this ic_ entry sits among icon_
            // ones. Locating a resource therefore means searching the id strings, not inferring
            // its case number from its name.
            case 6:
                return new DrawableResource("drawable:ic_report_accedent_black", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/ic_report_accedent_black.xml", -1L, -1L)));
            case 7:
                return new DrawableResource("drawable:icon_filters", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_filters.xml", -1L, -1L)));
            case 8:
                return new DrawableResource("drawable:icon_filters_simple", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_filters_simple.xml", -1L, -1L)));
            case 9:
                return new DrawableResource("drawable:icon_flashlight_active", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_flashlight_active.xml", -1L, -1L)));
            case 10:
                return new DrawableResource("drawable:icon_flashlight_inactive", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_flashlight_inactive.xml", -1L, -1L)));
            case 11:
                return new DrawableResource("drawable:icon_gas_pink", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_gas_pink.xml", -1L, -1L)));
            case 12:
                return new DrawableResource("drawable:ic_combined_shape", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/ic_combined_shape.xml", -1L, -1L)));
            // The only multi-file case here: ArrayBuilder.toSet turns an array of six ResourceItem
            // entries into one set. Five entries carry a single DensityQualifier (HDPI, MDPI,
            // XHDPI, XXHDPI, XXXHDPI) and point into the matching drawable-<density> folder. The
            // sixth has no qualifier and points into the plain drawable folder, giving the library
            // a file to use when no density entry is picked. Adding a density means adding both
            // the qualifier and its folder path together.
            case 13:
                return new DrawableResource("drawable:icon_gaz", arrays.ArrayBuilder.toSet(new ResourceItem[]{new ResourceItem(ListUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/icon_gaz.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/icon_gaz.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/icon_gaz.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/icon_gaz.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/icon_gaz.webp", -1L, -1L), new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_gaz.webp", -1L, -1L)}));
            case 14:
                return new DrawableResource("drawable:icon_history_menu_active", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_history_menu_active.xml", -1L, -1L)));
            case 15:
                return new DrawableResource("drawable:icon_history_menu_inactive", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_history_menu_inactive.xml", -1L, -1L)));
            case 16:
                return new DrawableResource("drawable:icon_history_payment", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_history_payment.xml", -1L, -1L)));
            case 17:
                return new DrawableResource("drawable:ic_report_accident_black", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/ic_report_accident_black.xml", -1L, -1L)));
            case 18:
                return new DrawableResource("drawable:icon_home_location_list", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_home_location_list.xml", -1L, -1L)));
            case 19:
                return new DrawableResource("drawable:icon_icon_adress", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_icon_adress.xml", -1L, -1L)));
            case 20:
                return new DrawableResource("drawable:icon_inactive_copy", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_inactive_copy.xml", -1L, -1L)));
            case 21:
                return new DrawableResource("drawable:icon_incorrect_phone_number", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_incorrect_phone_number.xml", -1L, -1L)));
            case 22:
                return new DrawableResource("drawable:icon_info", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_info.xml", -1L, -1L)));
            case 23:
                return new DrawableResource("drawable:icon_info_gray", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_info_gray.xml", -1L, -1L)));
            case 24:
                return new DrawableResource("drawable:ic_energy", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/ic_energy.xml", -1L, -1L)));
            case 25:
                return new DrawableResource("drawable:icon_information_pink", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_information_pink.xml", -1L, -1L)));
            case 26:
                return new DrawableResource("drawable:icon_intro", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_intro.xml", -1L, -1L)));
            case 27:
                return new DrawableResource("drawable:icon_invoice_active", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_invoice_active.xml", -1L, -1L)));
            case 28:
                return new DrawableResource("drawable:ic_report_accident_grey", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/ic_report_accident_grey.xml", -1L, -1L)));
            // Reached for selector 29 and for every value not listed above, negatives included, so
            // this resource is also what any out-of-range index yields.
            default:
                return new DrawableResource("drawable:icon_invoice_inactive", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_invoice_inactive.xml", -1L, -1L)));
        }
    }
}
