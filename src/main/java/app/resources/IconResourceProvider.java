/*
 * Builds Compose Multiplatform DrawableResource descriptors on demand: each instance carries one
 * int fixed at construction, and its invoke method switches on that int to return the matching
 * resource. Indices 0 to 28 each map to one drawable name, and every other value, including 29,
 * negatives and anything larger, falls to the default branch. Each resource pairs an id of the
 * form drawable:name with a set of ResourceItem entries for files in the generated
 * composeResources tree. That set is either a single unqualified XML file or five
 * density-qualified WebP files plus one unqualified fallback.
 */
package app.resources;

import encoding.ListUtils;

import functions.ResourceSupplier;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.DensityQualifier;

import org.jetbrains.compose.resources.DrawableResource;

import org.jetbrains.compose.resources.ResourceItem;

/**
 * Serves as a ResourceSupplier: a holder of an instance gets the resource by calling invoke, and
 * nothing is built before that call.
 */
public final class IconResourceProvider implements ResourceSupplier {
    /**
     * Selects the branch in invoke; being final it is fixed for the object's lifetime, and any int
     * is accepted, with values outside 0 to 28 mapping to the default resource.
     */
    public final int index;

    /**
     * Performs no range check; for example new IconResourceProvider(-5) and new
     * IconResourceProvider(29) both later yield drawable:icon_energy.
     */
    public IconResourceProvider(int i) {
        this.index = i;
    }

    /**
     * Builds a new DrawableResource on every call, since this class keeps no cache, so two calls
     * on the same instance return separate objects made from the same arguments.
     */
    @Override
    public final Object invoke() {
        // Every case returns, so there is no fall-through and exactly one resource is built per
        // call.
        switch (index) {
            // Single-file form: the one ResourceItem has an empty qualifier set, so it is the only
            // candidate whatever the screen density, and its path points at an XML drawable. The
            // two trailing -1L arguments are the offset and size, which in Compose resources means
            // the whole file is read rather than a slice.
            case 0:
                return new DrawableResource("drawable:icon_close_white", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_close_white.xml", -1L, -1L)));
            // Multi-density form: five items tagged HDPI, MDPI, XHDPI, XXHDPI and XXXHDPI each
            // point at a WebP in the matching drawable-density folder, and a sixth item with no
            // qualifiers points at the plain drawable folder, so a screen matching none of those
            // densities still resolves to a file. These items go to ArrayBuilder.toSet as an
            // array, while single-file cases use ListUtils.setOf.
            case 1:
                return new DrawableResource("drawable:icon_code", arrays.ArrayBuilder.toSet(new ResourceItem[]{new ResourceItem(ListUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/icon_code.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/icon_code.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/icon_code.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/icon_code.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/icon_code.webp", -1L, -1L), new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_code.webp", -1L, -1L)}));
            // Unlike the other density cases, the unqualified fallback for icon_contact is an XML
            // file while its five density variants are WebP, so the format loaded depends on which
            // item is selected.
            case 2:
                return new DrawableResource("drawable:icon_contact", arrays.ArrayBuilder.toSet(new ResourceItem[]{new ResourceItem(ListUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/icon_contact.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/icon_contact.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/icon_contact.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/icon_contact.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/icon_contact.webp", -1L, -1L), new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_contact.xml", -1L, -1L)}));
            // Index 3 returns drawable:ic_icon_menu_invoice_inactive between two icon_contact
            // entries, so indices do not follow the alphabetical order of the names.
            case 3:
                return new DrawableResource("drawable:ic_icon_menu_invoice_inactive", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/ic_icon_menu_invoice_inactive.xml", -1L, -1L)));
            // Worked example: new IconResourceProvider(4).invoke() returns id
            // drawable:icon_contact_close with six items, the density ones under drawable-hdpi
            // through drawable-xxxhdpi and the fallback under drawable, all named
            // icon_contact_close.webp.
            case 4:
                return new DrawableResource("drawable:icon_contact_close", arrays.ArrayBuilder.toSet(new ResourceItem[]{new ResourceItem(ListUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/icon_contact_close.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/icon_contact_close.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/icon_contact_close.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/icon_contact_close.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/icon_contact_close.webp", -1L, -1L), new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_contact_close.webp", -1L, -1L)}));
            case 5:
                return new DrawableResource("drawable:icon_contact_home", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_contact_home.xml", -1L, -1L)));
            // home_location uses the same six-item layout as icon_code, with every file in WebP,
            // the fallback included.
            case 6:
                return new DrawableResource("drawable:home_location", arrays.ArrayBuilder.toSet(new ResourceItem[]{new ResourceItem(ListUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/home_location.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/home_location.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/home_location.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/home_location.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/home_location.webp", -1L, -1L), new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/home_location.webp", -1L, -1L)}));
            case 7:
                return new DrawableResource("drawable:icon_contact_menu_contact_2", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_contact_menu_contact_2.xml", -1L, -1L)));
            // Last density-qualified case before the default branch; every case from index 9 to 28
            // is a single XML file.
            case 8:
                return new DrawableResource("drawable:icon_contact_shadow", arrays.ArrayBuilder.toSet(new ResourceItem[]{new ResourceItem(ListUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/icon_contact_shadow.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/icon_contact_shadow.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/icon_contact_shadow.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/icon_contact_shadow.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/icon_contact_shadow.webp", -1L, -1L), new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_contact_shadow.webp", -1L, -1L)}));
            case 9:
                return new DrawableResource("drawable:icon_contract", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_contract.xml", -1L, -1L)));
            case 10:
                return new DrawableResource("drawable:icon_contract_active", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_contract_active.xml", -1L, -1L)));
            case 11:
                return new DrawableResource("drawable:icon_contract_inactive", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_contract_inactive.xml", -1L, -1L)));
            case 12:
                return new DrawableResource("drawable:icon_convey_counter", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_convey_counter.xml", -1L, -1L)));
            case 13:
                return new DrawableResource("drawable:icon_copy", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_copy.xml", -1L, -1L)));
            // Index 14 maps to ic_meter_history, an ic_ name among icon_ names, as do 18
            // (ic_attachment) and 25 (ic_order_service), so changing a resource means finding its
            // index rather than relying on the order of names.
            case 14:
                return new DrawableResource("drawable:ic_meter_history", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/ic_meter_history.xml", -1L, -1L)));
            case 15:
                return new DrawableResource("drawable:icon_copy_success", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_copy_success.xml", -1L, -1L)));
            case 16:
                return new DrawableResource("drawable:icon_correct_phone_code", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_correct_phone_code.xml", -1L, -1L)));
            case 17:
                return new DrawableResource("drawable:icon_counter_active", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_counter_active.xml", -1L, -1L)));
            case 18:
                return new DrawableResource("drawable:ic_attachment", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/ic_attachment.xml", -1L, -1L)));
            case 19:
                return new DrawableResource("drawable:icon_counter_inactive", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_counter_inactive.xml", -1L, -1L)));
            case 20:
                return new DrawableResource("drawable:icon_customer_service", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_customer_service.xml", -1L, -1L)));
            case 21:
                return new DrawableResource("drawable:icon_data_small", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_data_small.xml", -1L, -1L)));
            case 22:
                return new DrawableResource("drawable:icon_detail_call", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_detail_call.xml", -1L, -1L)));
            case 23:
                return new DrawableResource("drawable:icon_detail_facilities", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_detail_facilities.xml", -1L, -1L)));
            case 24:
                return new DrawableResource("drawable:icon_detail_hours", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_detail_hours.xml", -1L, -1L)));
            case 25:
                return new DrawableResource("drawable:ic_order_service", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/ic_order_service.xml", -1L, -1L)));
            case 26:
                return new DrawableResource("drawable:icon_detail_location", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_detail_location.xml", -1L, -1L)));
            case 27:
                return new DrawableResource("drawable:icon_download", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_download.xml", -1L, -1L)));
            // Highest explicit index; a new resource needs its own case, because 29 already
            // reaches the default branch.
            case 28:
                return new DrawableResource("drawable:icon_edit", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_edit.xml", -1L, -1L)));
            // Reached for index 29 and for any value outside 0 to 28, such as -1 or 100, so an
            // unexpected index produces this resource instead of an exception.
            default:
                // icon_energy uses the six-item density layout, with its WebP fallback in the
                // unqualified drawable folder.
                return new DrawableResource("drawable:icon_energy", arrays.ArrayBuilder.toSet(new ResourceItem[]{new ResourceItem(ListUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/icon_energy.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/icon_energy.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/icon_energy.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/icon_energy.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/icon_energy.webp", -1L, -1L), new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_energy.webp", -1L, -1L)}));
        }
    }
}
