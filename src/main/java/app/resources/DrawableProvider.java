/*
 * Maps a small integer, fixed at construction, to one drawable resource descriptor that is built
 * fresh on every call. invoke switches on the stored index. Cases 0 through 28 each build a
 * DrawableResource whose key is "drawable:" plus the file's base name and whose items point at
 * files under the composeResources drawable folders. Any other index falls through to the default
 * branch, including negatives and values from 29 upward. XML and JPG entries carry one unqualified
 * item, while each WebP entry carries six: one per density folder from hdpi to xxxhdpi, plus an
 * unqualified copy. The only state is the final index, so an instance can be invoked any number of
 * times.
 */
package app.resources;

import encoding.ListUtils;

import arrays.ArrayBuilder;

import functions.ResourceSupplier;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.DensityQualifier;

import org.jetbrains.compose.resources.DrawableResource;

import org.jetbrains.compose.resources.ResourceItem;

/**
 * Implements ResourceSupplier so a caller can hold one instance per drawable and build its
 * descriptor only when invoke is called. The class is final and keeps nothing but the selector.
 */
public final class DrawableProvider implements ResourceSupplier {
    /**
     * Selector read by the switch in invoke. It is final, so it is fixed by the constructor and
     * stays the same for every later call. For example, index 11 yields logo_navbar, and index 29,
     * 30 or -1 all yield tic_checked through the default branch.
     */
    public final int index;

    /**
     * Accepts any int without a range check. An out-of-range value is not rejected here; it later
     * maps to the default case instead of failing.
     */
    public DrawableProvider(int i) {
        this.index = i;
    }

    /**
     * Declared to return Object as ResourceSupplier requires, but every branch returns a
     * DrawableResource, so callers can cast to that type. Nothing is cached, so two calls on one
     * instance build two separate descriptors with identical content.
     */
    @Override // functions.ResourceSupplier
    public final Object invoke() {
        // The numbering does not follow the names. For example, icon_notifications_all is case 5
        // while icon_notifications_some is case 16, and icon_more_right sits at 22 after the radio
        // entries. Anything that stores these indices depends on this exact order, so inserting or
        // reordering cases changes which drawable an existing index returns.
        switch (this.index) {
            case 0:
                // Single-file pattern used by most cases: the key is "drawable:" followed by the
                // file's base name, and the lone ResourceItem has EmptySet.INSTANCE as its
                // qualifiers, so it is not tied to any density. Every item in this file passes -1L
                // for both trailing numeric arguments.
                return new DrawableResource("drawable:icon_type", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_type.xml", -1L, -1L)));
            case 1:
                return new DrawableResource("drawable:icon_version", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_version.xml", -1L, -1L)));
            case 2:
                return new DrawableResource("drawable:icon_warning", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_warning.xml", -1L, -1L)));
            case 3:
                return new DrawableResource("drawable:icon_web_arrow", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_web_arrow.xml", -1L, -1L)));
            case 4:
                return new DrawableResource("drawable:icon_web_arrow_disabled", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_web_arrow_disabled.xml", -1L, -1L)));
            case 5:
                return new DrawableResource("drawable:icon_notifications_all", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_notifications_all.xml", -1L, -1L)));
            case 6:
                return new DrawableResource("drawable:icon_web_close", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_web_close.xml", -1L, -1L)));
            case 7:
                // Key and path share the base name icon_zamkniecie. As in every case, renaming the
                // file means editing both strings together, or the key stops matching the asset.
                return new DrawableResource("drawable:icon_zamkniecie", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_zamkniecie.xml", -1L, -1L)));
            case 8:
                return new DrawableResource("drawable:invoice_archive", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/invoice_archive.xml", -1L, -1L)));
            case 9:
                // logo_horizontal is a single unqualified XML file, unlike logo_navbar and
                // logo_vertical, which ship per-density WebP copies.
                return new DrawableResource("drawable:logo_horizontal", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/logo_horizontal.xml", -1L, -1L)));
            case 10:
                return new DrawableResource("drawable:icon_more_magenta", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_more_magenta.xml", -1L, -1L)));
            case 11:
                // Multi-density pattern: five items each tagged with one DensityQualifier (HDPI,
                // MDPI, XHDPI, XXHDPI, XXXHDPI) and pointing into the matching drawable-<density>
                // folder, plus a sixth with an empty qualifier set in the plain drawable folder.
                // The six items are passed as an array through ArrayBuilder.toSet, whereas single
                // items go through ListUtils.setOf. The folder suffix of each path must agree with
                // the qualifier on the same item.
                return new DrawableResource("drawable:logo_navbar", ArrayBuilder.toSet(new ResourceItem[]{new ResourceItem(ListUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/logo_navbar.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/logo_navbar.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/logo_navbar.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/logo_navbar.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/logo_navbar.webp", -1L, -1L), new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/logo_navbar.webp", -1L, -1L)}));
            case 12:
                // logo_square is the only JPG entry. Like the XML entries it has a single
                // unqualified item, so no density variant is listed for it.
                return new DrawableResource("drawable:logo_square", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/logo_square.jpg", -1L, -1L)));
            case 13:
                // Same six-item layout as case 11, with the file name logo_vertical repeated in
                // all six paths.
                return new DrawableResource("drawable:logo_vertical", ArrayBuilder.toSet(new ResourceItem[]{new ResourceItem(ListUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/logo_vertical.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/logo_vertical.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/logo_vertical.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/logo_vertical.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/logo_vertical.webp", -1L, -1L), new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/logo_vertical.webp", -1L, -1L)}));
            case 14:
                // pin_active and pin_inactive (the next case) are separate descriptors with
                // identical folder layouts. Only the base name differs.
                return new DrawableResource("drawable:pin_active", ArrayBuilder.toSet(new ResourceItem[]{new ResourceItem(ListUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/pin_active.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/pin_active.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/pin_active.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/pin_active.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/pin_active.webp", -1L, -1L), new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/pin_active.webp", -1L, -1L)}));
            case 15:
                return new DrawableResource("drawable:pin_inactive", ArrayBuilder.toSet(new ResourceItem[]{new ResourceItem(ListUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/pin_inactive.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/pin_inactive.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/pin_inactive.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/pin_inactive.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/pin_inactive.webp", -1L, -1L), new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/pin_inactive.webp", -1L, -1L)}));
            case 16:
                // icon_notifications_some pairs with case 5 in name only; the two are unrelated
                // entries in this switch.
                return new DrawableResource("drawable:icon_notifications_some", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_notifications_some.xml", -1L, -1L)));
            case 17:
                // Another six-item WebP entry. Any new density folder for this pin must be added
                // as a seventh item here, with its qualifier set.
                return new DrawableResource("drawable:pin_location_found", ArrayBuilder.toSet(new ResourceItem[]{new ResourceItem(ListUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/pin_location_found.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/pin_location_found.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/pin_location_found.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/pin_location_found.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/pin_location_found.webp", -1L, -1L), new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/pin_location_found.webp", -1L, -1L)}));
            case 18:
                // The same six-item structure again, for pin_user_location.
                return new DrawableResource("drawable:pin_user_location", ArrayBuilder.toSet(new ResourceItem[]{new ResourceItem(ListUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/pin_user_location.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/pin_user_location.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/pin_user_location.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/pin_user_location.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/pin_user_location.webp", -1L, -1L), new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/pin_user_location.webp", -1L, -1L)}));
            case 19:
                // radio_active, radio_button_selector and radio_inactive occupy consecutive
                // indices 19 to 21. Each is one unqualified XML item.
                return new DrawableResource("drawable:radio_active", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/radio_active.xml", -1L, -1L)));
            case 20:
                return new DrawableResource("drawable:radio_button_selector", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/radio_button_selector.xml", -1L, -1L)));
            case 21:
                return new DrawableResource("drawable:radio_inactive", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/radio_inactive.xml", -1L, -1L)));
            case 22:
                return new DrawableResource("drawable:icon_more_right", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_more_right.xml", -1L, -1L)));
            case 23:
                // rounded_frame has one XML file with no density qualifier.
                return new DrawableResource("drawable:rounded_frame", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/rounded_frame.xml", -1L, -1L)));
            case 24:
                // shadow_input and shadow_tile (the next case) both follow the six-item WebP
                // pattern of case 11.
                return new DrawableResource("drawable:shadow_input", ArrayBuilder.toSet(new ResourceItem[]{new ResourceItem(ListUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/shadow_input.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/shadow_input.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/shadow_input.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/shadow_input.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/shadow_input.webp", -1L, -1L), new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/shadow_input.webp", -1L, -1L)}));
            case 25:
                return new DrawableResource("drawable:shadow_tile", ArrayBuilder.toSet(new ResourceItem[]{new ResourceItem(ListUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/shadow_tile.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/shadow_tile.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/shadow_tile.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/shadow_tile.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/shadow_tile.webp", -1L, -1L), new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/shadow_tile.webp", -1L, -1L)}));
            case 26:
                // splash_logo is a single XML item, separate from the logo_* entries above.
                return new DrawableResource("drawable:splash_logo", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/splash_logo.xml", -1L, -1L)));
            case 27:
                return new DrawableResource("drawable:icon_offer", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_offer.xml", -1L, -1L)));
            case 28:
                // Last numbered case, 28. tabbar_shadow lists the usual five density items plus an
                // unqualified fallback.
                return new DrawableResource("drawable:tabbar_shadow", ArrayBuilder.toSet(new ResourceItem[]{new ResourceItem(ListUtils.setOf(DensityQualifier.HDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-hdpi/tabbar_shadow.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.MDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-mdpi/tabbar_shadow.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xhdpi/tabbar_shadow.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxhdpi/tabbar_shadow.webp", -1L, -1L), new ResourceItem(ListUtils.setOf(DensityQualifier.XXXHDPI), "composeResources/mtauron.composeapp.generated.resources/drawable-xxxhdpi/tabbar_shadow.webp", -1L, -1L), new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/tabbar_shadow.webp", -1L, -1L)}));
            // The default branch handles every index outside 0 to 28, so invoke never throws for
            // an unknown index; it returns the tic_checked descriptor instead.
            default:
                // tic_checked is reachable only through this default branch, normally with index
                // 29. A new drawable should get its own case; putting it here would make every
                // out-of-range index return that new drawable.
                return new DrawableResource("drawable:tic_checked", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/tic_checked.xml", -1L, -1L)));
        }
    }
}
