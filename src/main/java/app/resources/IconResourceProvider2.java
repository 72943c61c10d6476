/*
 * Maps an integer index to one drawable resource description, building it fresh each time invoke
 * is called. The index is fixed in the constructor, and the switch in invoke picks one of thirty
 * shapes. Most cases describe one unqualified XML file under the drawable directory. Three cases
 * list WebP files for five screen densities plus an unqualified one. Any index outside 0 to 28
 * falls to the default triangle icon.
 */
package app.resources;

import L4.SetUtils;

import j7.ResourceSupplier;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.DensityQualifier;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

import V6.ArrayUtils;

/**
 * A ResourceSupplier whose behaviour depends only on its index; IconRegistry creates instances
 * with indexes 0 and 1 and hands them to kotlin.a_2.a.
 */
public final class IconResourceProvider2 implements ResourceSupplier {
    /**
     * Chooses the switch case in invoke. It is final and set only in the constructor, so a given
     * instance returns the same kind of resource on every call.
     */
    public final int index;

    /**
     * Accepts any int without checking; values with no matching case are handled by the default
     * branch rather than rejected here.
     */
    public IconResourceProvider2(int i10) {
        this.index = i10;
    }

    /**
     * Each call constructs a new DrawableResource and new ResourceItem objects, since nothing here
     * is cached. The declared return type is Object, so callers cast the result, as IconRegistry
     * does with DrawableResource.
     */
    @Override
    public final Object invoke() {
        // Cases 0 to 28 are explicit and default covers the rest; for example, index 29 and index
        // -1 both reach default and yield drawable:icon_triangle.
        switch (this.index) {
            case 0:
                // The common shape: the id is "drawable:" plus the file name without extension,
                // and the set holds one ResourceItem with an empty qualifier set and a path under
                // the drawable directory ending in .xml. The two -1 arguments are the same in
                // every item in this method.
                return new DrawableResource(
                        "drawable:ic_icon_contact_menu_contact",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/ic_icon_contact_menu_contact.xml",
                                -1, -1))
                );
            case 1:
                // Reached from IconRegistry.iconAddress; the id and the file name stay in step,
                // icon_address in both.
                return new DrawableResource("drawable:icon_address",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_address.xml",
                                -1, -1)));
            case 2:
                return new DrawableResource("drawable:icon_mobile_alarm",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_mobile_alarm.xml",
                                -1, -1)));
            case 3:
                // Cases 3 and 5 form an active and inactive pair and differ only in their name
                // suffix.
                return new DrawableResource("drawable:icon_payment_active",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_payment_active.xml",
                                -1, -1)));
            case 4:
                return new DrawableResource("drawable:icon_mobile_regular",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_mobile_regular.xml",
                                -1, -1)));
            case 5:
                // Inactive counterpart of case 3; both point to separate XML files, so changing
                // one does not change the other.
                return new DrawableResource(
                        "drawable:icon_payment_inactive",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_payment_inactive.xml",
                                -1, -1))
                );
            case 6:
                return new DrawableResource(
                        "drawable:icon_preview",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_preview.xml",
                                -1, -1))
                );
            case 7:
                // Six variants of one image. Five are WebP files in the density directories from
                // drawable-hdpi to drawable-xxxhdpi, each tagged with the matching
                // DensityQualifier. The sixth sits in plain drawable with an empty qualifier set,
                // so it carries no density tag. ArrayUtils.toSet turns the array into the set the
                // constructor takes.
                return new DrawableResource(
                        "drawable:icon_processing",
                        ArrayUtils.toSet(new ResourceItem[]{
                                new ResourceItem(SetUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/icon_processing.webp", -1, -1),
                                new ResourceItem(SetUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/icon_processing.webp", -1, -1),
                                new ResourceItem(SetUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/icon_processing.webp", -1, -1),
                                new ResourceItem(SetUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/icon_processing.webp", -1, -1),
                                new ResourceItem(SetUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/icon_processing.webp", -1, -1),
                                new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_processing.webp", -1, -1)
                        }));
            // Back to the single unqualified XML shape used by most cases.
            case 8:
                return new DrawableResource("drawable:icon_refresh",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_refresh.xml",
                                -1, -1)));
            case 9:
                return new DrawableResource("drawable:icon_remarks",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_remarks.xml",
                                -1, -1)));
            case 10:
                return new DrawableResource("drawable:icon_renewal",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_renewal.xml",
                                -1, -1)));
            case 11:
                return new DrawableResource("drawable:icon_sent",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_sent.xml",
                                -1, -1)));
            case 12:
                // Same six-item layout as case 7. When adding or removing a density here, change
                // the directory name and the DensityQualifier together so that each path keeps the
                // tag of its own directory.
                return new DrawableResource("drawable:icon_success",
                        ArrayUtils.toSet(new ResourceItem[]{
                                new ResourceItem(SetUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/icon_success.webp", -1, -1),
                                new ResourceItem(SetUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/icon_success.webp", -1, -1),
                                new ResourceItem(SetUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/icon_success.webp", -1, -1),
                                new ResourceItem(SetUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/icon_success.webp", -1, -1),
                                new ResourceItem(SetUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/icon_success.webp", -1, -1),
                                new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_success.webp", -1, -1)
                        }));
            case 13:
                // Cases 13 and 24 share the icon_notification_ prefix and differ only in the rest
                // of their names.
                return new DrawableResource(
                        "drawable:icon_notification_payment",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_notification_payment.xml",
                                -1, -1))
                );
            case 14:
                // Cases 14, 15 and 17 through 22 all name files starting with icon_tariff_, and
                // each builds one unqualified XML item like case 0.
                return new DrawableResource(
                        "drawable:icon_tariff_after_noon_peak",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_tariff_after_noon_peak.xml",
                                -1, -1))
                );
            case 15:
                return new DrawableResource(
                        "drawable:icon_tariff_all_day",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_tariff_all_day.xml",
                                -1, -1))
                );
            case 16:
                // Case 16 yields drawable:icon_more, while case 28 yields the separate id
                // drawable:icon_more_copy_3 from its own file.
                return new DrawableResource(
                        "drawable:icon_more",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_more.xml",
                                -1, -1))
                );
            case 17:
                return new DrawableResource(
                        "drawable:icon_tariff_before_noon_peak",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_tariff_before_noon_peak.xml",
                                -1, -1))
                );
            case 18:
                return new DrawableResource(
                        "drawable:icon_tariff_day",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_tariff_day.xml",
                                -1, -1))
                );
            case 19:
                return new DrawableResource(
                        "drawable:icon_tariff_night",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_tariff_night.xml",
                                -1, -1))
                );
            case 20:
                // Cases 20 and 21, off_peak and peak, are separate ids with separate files.
                return new DrawableResource("drawable:icon_tariff_off_peak",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_tariff_off_peak.xml",
                                -1, -1)));
            case 21:
                return new DrawableResource("drawable:icon_tariff_peak",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_tariff_peak.xml",
                                -1, -1)));
            case 22:
                return new DrawableResource(
                        "drawable:icon_tariff_remaining_hours",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_tariff_remaining_hours.xml",
                                -1, -1))
                );
            case 23:
                return new DrawableResource(
                        "drawable:icon_tick_locked",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_tick_locked.xml",
                                -1, -1))
                );
            // The second notification icon, paired by name with case 13.
            case 24:
                return new DrawableResource(
                        "drawable:icon_notification_usage",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_notification_usage.xml",
                                -1, -1))
                );
            case 25:
                return new DrawableResource("drawable:icon_tooltip",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_tooltip.xml",
                                -1, -1)));
            case 26:
                // The third and last multi-density case, with the same five qualified WebP paths
                // plus the unqualified fallback as cases 7 and 12.
                return new DrawableResource("drawable:icon_touch_id",
                        ArrayUtils.toSet(new ResourceItem[]{
                                new ResourceItem(SetUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/icon_touch_id.webp", -1, -1),
                                new ResourceItem(SetUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/icon_touch_id.webp", -1, -1),
                                new ResourceItem(SetUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/icon_touch_id.webp", -1, -1),
                                new ResourceItem(SetUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/icon_touch_id.webp", -1, -1),
                                new ResourceItem(SetUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/icon_touch_id.webp", -1, -1),
                                new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_touch_id.webp", -1, -1)
                        }));
            case 27:
                // Despite the shared icon_touch prefix, this case uses one unqualified XML file,
                // not the density set of case 26.
                return new DrawableResource("drawable:icon_touch_pink",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_touch_pink.xml",
                                -1, -1)));
            case 28:
                // The last explicit case; a new index added after it needs its own case label
                // placed before default, or it will keep returning the triangle icon.
                return new DrawableResource(
                        "drawable:icon_more_copy_3",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_more_copy_3.xml",
                                -1, -1))
                );
            // Handles index 29 and every value outside 0 to 28, including negatives, by returning
            // drawable:icon_triangle instead of throwing.
            default:
                return new DrawableResource("drawable:icon_triangle",
                        SetUtils.setOf(new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/drawable/icon_triangle.xml",
                                -1, -1)));
        }
    }
}
