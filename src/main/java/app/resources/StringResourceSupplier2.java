/*
 * Maps an integer fixed at construction to one string resource entry, built fresh each time
 * invoke() runs. The constructor only stores the index. invoke() switches on it and creates a new
 * z_2 from two parts: a key that starts with "string:", and a ListUtils.of wrapper around one s_2.
 * That s_2 takes an empty Kotlin set, the same strings.commonMain.cvr path for every case, and two
 * long values. Nothing is cached or shared between instances, so repeated calls return separate
 * objects built from identical arguments.
 */
package app.resources;

import L4.ListUtils;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.s_2;
import org.jetbrains.compose.resources.z_2;

/**
 * Final, so the index-to-key mapping below is the whole behaviour of the type; it implements
 * j7.ResourceSupplier through the single invoke() method.
 */
public final class StringResourceSupplier2 implements j7.ResourceSupplier {
    /**
     * Public and final, so it cannot change after construction. Values 0 to 28 select a named
     * case; every other value, whether negative or above 28, reaches the default branch.
     */
    public final int index;

    /**
     * Accepts any int without a range check, leaving that to the switch. For example, both new
     * StringResourceSupplier2(29) and new StringResourceSupplier2(-1) end up producing the
     * objectionWithdrawAddressText entry.
     */
    public StringResourceSupplier2(int index) {
        this.index = index;
    }

    /**
     * Returns Object, so callers cast the result themselves. A new z_2 is allocated on every call;
     * code that needs one shared instance has to keep the first result.
     */
    @Override
    public final Object invoke() {
        // Cases are numbered by index, not by the first long value. Case 6 (monthFromToText,
        // 20196) and case 10 (marchText, 19731) both carry values below case 0's 21701. Changing a
        // case number changes which key a given index yields, so renumbering affects every caller
        // that passes that index.
        switch (this.index) {
            case 0:
                // Worked pair: 21701 plus 42 gives 21743, and case 1 starts at 21744. The same
                // step holds onward: 21744 + 44 = 21788 with case 2 at 21789, and 21789 + 70 =
                // 21859 with case 3 at 21860. Keep this run in mind when editing any pair by hand.
                return new z_2("string:noDigitOneDayAfterDateText", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 21701L, 42L)));
            case 1:
                return new z_2("string:noDocumentString", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 21744L, 44L)));
            case 2:
                return new z_2("string:noDocumentToDownloadString", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 21789L, 70L)));
            case 3:
                return new z_2("string:noInternetConnectionText", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 21860L, 52L)));
            case 4:
                return new z_2("string:noInternetMessageText", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 21913L, 109L)));
            case 5:
                return new z_2("string:noInvoicesToPayText", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 22023L, 79L)));
            case 6:
                return new z_2("string:monthFromToText", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 20196L, 47L)));
            case 7:
                return new z_2("string:noInvoicesToSeeString", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 22103L, 117L)));
            case 8:
                return new z_2("string:noPrintingText", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 22221L, 110L)));
            case 9:
                return new z_2("string:noPrintingTitle", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 22332L, 43L)));
            case 10:
                return new z_2("string:marchText", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 19731L, 25L)));
            case 11:
                return new z_2("string:noQueueText", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 22376L, 91L)));
            case 12:
                return new z_2("string:noQueueTitle", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 22468L, 52L)));
            case 13:
                return new z_2("string:noReadingsForThisRangeText", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 22521L, 94L)));
            case 14:
                return new z_2("string:noResultsArchiveInvoicesText", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 22616L, 180L)));
            case 15:
                return new z_2("string:noResultsPaymentListText", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 22797L, 152L)));
            case 16:
                return new z_2("string:noResultsText", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 22950L, 41L)));
            case 17:
                return new z_2("string:monthText", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 20244L, 29L)));
            case 18:
                return new z_2("string:no_suitable_points", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 22992L, 82L)));
            case 19:
                return new z_2("string:notificationOptionText", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 23075L, 50L)));
            case 20:
                return new z_2("string:notificationReadingDateMessageText", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 23126L, 138L)));
            case 21:
                return new z_2("string:notificationsAboutReadingDateText", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 23265L, 109L)));
            case 22:
                return new z_2("string:marketString", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 19757L, 52L)));
            case 23:
                return new z_2("string:novelty", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 23375L, 27L)));
            case 24:
                return new z_2("string:novemberAlternationText", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 23403L, 43L)));
            case 25:
                return new z_2("string:novemberText", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 23447L, 32L)));
            case 26:
                return new z_2("string:numberIncorrectError", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 23480L, 72L)));
            case 27:
                return new z_2("string:numberNotChangedError", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 23553L, 93L)));
            case 28:
                return new z_2("string:moreInformationText", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 20274L, 51L)));
            // The default branch serves both as index 29 and as the fallback for any out-of-range
            // value, so no index makes invoke() throw from the switch itself.
            default:
                return new z_2("string:objectionWithdrawAddressText", ListUtils.of(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 23647L, 124L)));
        }
    }
}
