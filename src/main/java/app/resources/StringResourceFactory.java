/*
 * Maps a fixed integer index to one z_2 value whose key starts with "string:" and whose single
 * ResourceItem points into the same strings.commonMain.cvr file at a literal offset and byte size,
 * with an empty qualifier set. The index is set once in the constructor and read on every invoke
 * call. Each call builds a new z_2 rather than reusing an earlier one. Strings constructs one
 * instance per index and passes each to kotlin.a_2.a, keeping what comes back in its LazyIcon
 * fields. Any index outside 0 to 28 falls through to the default case.
 */
package app.resources;

import encoding.ListUtils;

import functions.ResourceSupplier;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.z_2;

/* Builds the string resource for the given index, pointing at its offset and size in the strings file. */
public final class StringResourceFactory implements ResourceSupplier {
    /**
     * Chooses the switch case in invoke; being final, it cannot change, so one instance describes
     * the same entry for its whole lifetime.
     */
    public final int index;

    /**
     * Accepts any int without a range check; values outside 0 to 28, negatives included, still
     * construct and later resolve to the default counterText entry.
     */
    public StringResourceFactory(int i8) {
        this.index = i8;
    }

    /**
     * Builds the result fresh on each call: key, path, offset and size are literals per case, so
     * two calls with the same index give separate objects carrying the same key, path, offset and
     * size.
     */
    @Override
    public final Object invoke() {
        // Case order follows the index, not the position in the file: case 10 sits at offset 496
        // while case 0 sits at 5025. An entry's place in the file comes only from its own literal
        // offset and size, not from where its case stands in this switch.
        switch (this.index) {
            case 0:
                // Worked slice: offset 5025 with size 51 covers bytes 5025 to 5075, byte 5076 lies
                // between, and case 2 starts at 5077; the same one-byte step holds from 5077 + 41
                // = 5118 to case 3 at 5119.
                return new z_2("string:chooseThisToPay",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 5025L,
                        51L)));
            case 1:
                return new z_2("string:additionalInfoTitle",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 1068L,
                        55L)));
            case 2:
                return new z_2("string:chosenDayText",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 5077L,
                        41L)));
            case 3:
                return new z_2("string:chosenPaymentSumText",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 5119L,
                        52L)));
            case 4:
                return new z_2("string:chosenThisToPay",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 5172L,
                        51L)));
            case 5:
                return new z_2("string:cityText",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 5224L,
                        24L)));
            case 6:
                return new z_2("string:cleanAndLogoutApplicationText",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 5249L,
                        81L)));
            case 7:
                // Largest size among the cases, 113 bytes: 5331 + 113 = 5444, and case 8 starts at
                // 5445, keeping the one-byte step between neighbours.
                return new z_2("string:clickRewriteCounterButtonText",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 5331L,
                        113L)));
            case 8:
                return new z_2("string:clientNumberText",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 5445L,
                        44L)));
            case 9:
                return new z_2("string:clientPersonalDataTitle",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 5490L,
                        43L)));
            case 10:
                // Lowest offset among the cases: 496 + 68 = 564, and case 22 starts at 565, so
                // these two slices are neighbours in the file even though their indexes are twelve
                // apart.
                return new z_2("string:accountingStatusText",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 496L,
                        68L)));
            case 11:
                return new z_2("string:clientText",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 5534L,
                        26L)));
            case 12:
                // Cases 1, 12 and 23 form another run with a one-byte step: 1068 + 55 = 1123
                // before this slice at 1124, and 1124 + 28 = 1152 before case 23 at 1153.
                return new z_2("string:addressTitle",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 1124L,
                        28L)));
            case 13:
                return new z_2("string:closeDemoVersionText",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 5561L,
                        44L)));
            case 14:
                return new z_2("string:closeInfoText",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 5606L,
                        33L)));
            case 15:
                return new z_2("string:closestPaymentSumText",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 5640L,
                        53L)));
            case 16:
                return new z_2("string:collectorText",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 5694L,
                        33L)));
            case 17:
                return new z_2("string:comingSoonText",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 5728L,
                        42L)));
            case 18:
                // The key keeps its underscores, while Strings stores the holder built from index
                // 18 in a field spelled compareOptions, so the field name and the key text differ.
                return new z_2("string:compare_options",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 5771L,
                        43L)));
            case 19:
                return new z_2("string:compare_your_offer",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 5815L,
                        58L)));
            case 20:
                return new z_2("string:contactAddressTitle",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 5874L,
                        59L)));
            case 21:
                return new z_2("string:contactOrderServicemanText",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 5934L,
                        58L)));
            case 22:
                return new z_2("string:accountingText",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 565L,
                        42L)));
            case 23:
                return new z_2("string:agreementsOptionText",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 1153L,
                        36L)));
            case 24:
                return new z_2("string:contentsText",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 5993L,
                        32L)));
            case 25:
                // Offsets jump here: case 26 ends at 6026 + 56 - 1 = 6081, while this slice starts
                // at 7227, so the bytes between them fall in no case of this switch. Cases 25, 27,
                // 28 and the default then run on with the one-byte step, as 7227 + 106 = 7333 and
                // case 27 starts at 7334.
                return new z_2("string:counterReadingNotificationText",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 7227L,
                        106L)));
            case 26:
                return new z_2("string:contractAddressTitle",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 6026L,
                        56L)));
            case 27:
                return new z_2("string:counterReadingTitle",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 7334L,
                        55L)));
            case 28:
                return new z_2("string:counterStateText",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 7390L,
                        44L)));
            // Catches every index other than 0 to 28, for example 29 or -1, so an out-of-range
            // index returns counterText instead of throwing.
            default:
                // Case 28 ends at 7390 + 44 - 1 = 7433, so this last slice starts two bytes past
                // that at 7435 and spans 31 bytes up to 7465.
                return new z_2("string:counterText",
                        ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 7435L,
                        31L)));
        }
    }
}
