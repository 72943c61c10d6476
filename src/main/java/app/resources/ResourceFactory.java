/*
 * Maps an integer index to one Compose resource descriptor, which is a drawable, a font, a plural
 * string or a plain string, and builds it fresh on each invoke call. The index is fixed at
 * construction. The switch picks the descriptor type, its key and a single ResourceItem with no
 * qualifiers that points at a path under composeResources. The holder classes pass these factories
 * to kotlin.a_2.a, and nothing is built until invoke runs.
 */
package app.resources;

import encoding.ListUtils;

import functions.ResourceSupplier;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.FontResource;
import org.jetbrains.compose.resources.PluralStringResource;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

// Builds the generated resource selected by index.
public final class ResourceFactory implements ResourceSupplier {
    /**
     * Set once by the constructor and read only by invoke. Any int is accepted without a range
     * check, because unmatched values fall to the default branch.
     */
    public final int index;

    /**
     * Stores the index and nothing else, so constructing a factory cannot fail on a bad index.
     */
    public ResourceFactory(int i) {
        this.index = i;
    }

    /**
     * Returns Object, so callers must cast the result to the concrete type for the index:
     * DrawableResource, FontResource, PluralStringResource or StringResource. Each call allocates
     * a new descriptor and a new one-element list, so two calls with the same index return
     * distinct objects with the same key and path.
     */
    @Override
    public final Object invoke() {
        // Cases 0 to 9 build drawables, 10 to 12 build fonts, 13 builds the plural and 14 onward
        // build strings. Every branch wraps exactly one ResourceItem with EmptySet qualifiers, so
        // no qualifier-specific variant is listed.
        switch (this.index) {
            case 0:
                // Drawable and font items pass -1 for both trailing longs, which are the offset
                // and size in Compose's ResourceItem. With -1, the whole file at the path is read
                // rather than a slice of it.
                return new DrawableResource("drawable:tic_checked_disabled", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/tic_checked_disabled.xml", -1L, -1L)));
            case 1:
                return new DrawableResource("drawable:tic_unchecked", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/tic_unchecked.xml", -1L, -1L)));
            case 2:
                return new DrawableResource("drawable:icon_more_up", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_more_up.xml", -1L, -1L)));
            case 3:
                return new DrawableResource("drawable:icon_my_data", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_my_data.xml", -1L, -1L)));
            case 4:
                return new DrawableResource("drawable:icon_no_energy_advisor", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_no_energy_advisor.xml", -1L, -1L)));
            case 5:
                return new DrawableResource("drawable:icon_notification_invoice", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_notification_invoice.xml", -1L, -1L)));
            case 6:
                return new DrawableResource("drawable:icon_offer_active", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_offer_active.xml", -1L, -1L)));
            case 7:
                return new DrawableResource("drawable:icon_paid", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_paid.xml", -1L, -1L)));
            case 8:
                return new DrawableResource("drawable:icon_password_invisible", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_password_invisible.xml", -1L, -1L)));
            case 9:
                return new DrawableResource("drawable:icon_password_visible", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/drawable/icon_password_visible.xml", -1L, -1L)));
            case 10:
                return new FontResource("font:titilliumweb_bold", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/font/titilliumweb_bold.ttf", -1L, -1L)));
            case 11:
                return new FontResource("font:titilliumweb_regular", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/font/titilliumweb_regular.ttf", -1L, -1L)));
            case 12:
                return new FontResource("font:titilliumweb_semibold", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/font/titilliumweb_semibold.ttf", -1L, -1L)));
            case 13:
                // The plural has its own days.commonMain.cvr, so offset 10 and size 48 count from
                // the start of that file, not from the shared strings file, and cover bytes 10
                // through 57.
                return new PluralStringResource("plurals:days", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/days.commonMain.cvr", 10L, 48L)));
            case 14:
                // Every string case shares strings.commonMain.cvr, and the cases differ only in
                // offset and size. Where two shown entries neighbor, the next offset is one more
                // than offset plus size. For example, 10 plus 47 is 57, and ContractTitleText
                // starts at 58.
                return new StringResource("string:BOKText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 10L, 47L)));
            case 15:
                // Case order does not follow file position: this entry starts at 1190, while case
                // 16 starts at 58. Each offset and size pair must therefore match the .cvr file as
                // written, not the case number.
                return new StringResource("string:agreementsViewElectronicContactText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 1190L, 119L)));
            case 16:
                return new StringResource("string:ContractTitleText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 58L, 45L)));
            case 17:
                return new StringResource("string:agreementsViewLegalActs", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 1310L, 59L)));
            case 18:
                return new StringResource("string:agreementsViewLicenses", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 1370L, 42L)));
            case 19:
                return new StringResource("string:agreementsViewPhoneContactText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 1413L, 110L)));
            case 20:
                return new StringResource("string:agreementsViewPossibleContactText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 1524L, 145L)));
            case 21:
                return new StringResource("string:agreementsViewRegulations", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 1670L, 45L)));
            case 22:
                return new StringResource("string:agreementsViewTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 1716L, 59L)));
            case 23:
                return new StringResource("string:alertText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 1776L, 25L)));
            case 24:
                return new StringResource("string:allNotificationsInfoText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 1802L, 76L)));
            case 25:
                return new StringResource("string:activateBiometricText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 608L, 53L)));
            case 26:
                return new StringResource("string:amountOfMeterText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 1920L, 29L)));
            case 27:
                // This entry ends just before case 26: 1879 plus 40 is 1919, and case 26 starts at
                // 1920.
                return new StringResource("string:amountOfMeterTextNew", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 1879L, 40L)));
            case 28:
                return new StringResource("string:IdentificationNumberShortTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 104L, 50L)));
            // Any unlisted index, including 29, negative values and anything larger, returns the
            // amountOfText string. A mistyped index therefore yields a string resource rather than
            // an error.
            default:
                return new StringResource("string:amountOfText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 1996L, 32L)));
        }
    }
}
