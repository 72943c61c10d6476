/*
 * Maps a small integer index to a Compose Multiplatform string resource descriptor, which is built
 * again each time the supplier is invoked. The index is fixed at construction in a final field, so
 * a given instance always stands for one key. invoke switches on that index and wraps a single
 * ResourceItem that points at a byte range inside the shared commonMain strings .cvr file. No
 * setup or call order is needed: construct with an index, then call invoke whenever the descriptor
 * is wanted.
 */
package app.resources;

import encoding.ListUtils;

import functions.ResourceSupplier;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/**
 * One class with thirty branches, 29 numbered cases plus the default, serves thirty different
 * string keys through the ResourceSupplier interface, with the branch picked by index.
 */
public final class StringResourceSetOne implements ResourceSupplier {
    /**
     * Picks the branch in invoke. Values 0 through 28 match explicit cases, and every other value,
     * including negatives and anything from 29 up, falls through to the default branch.
     */
    public final int index;

    /**
     * No range check happens here. An out-of-range index is not rejected; it maps to the default
     * key later, when invoke runs.
     */
    public StringResourceSetOne(int index) {
        this.index = index;
    }

    /**
     * Creates a new StringResource and ResourceItem on every call instead of caching them, so
     * repeated calls return separate objects built from the same constants.
     */
    @Override
    public final Object invoke() {
        // Case numbers follow neither key order nor file offset. Case 8 points at offset 27845,
        // which is before case 0 at 28315. The index-to-key mapping is therefore defined only by
        // this switch, and renumbering a case changes which text callers receive.
        switch (this.index) {
            case 0:
                // The key carries a "string:" prefix. Its item holds an empty qualifier set, so
                // the entry is not limited to any locale or other qualifier, followed by the file
                // path, a byte offset and a byte length. This entry starts at 28315 and is 38
                // bytes long, so it ends just before 28353; case 22's entry begins at 28354, and
                // the two ranges do not overlap.
                return new StringResource("string:paymentAmountColonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 28315L, 38L)));
            case 1:
                return new StringResource("string:protectionEndDateTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 32142L, 58L)));
            case 2:
                return new StringResource("string:rateApplicationExclamationMarkText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 32201L, 66L)));
            case 3:
                return new StringResource("string:rateApplicationIfYouHappyText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 32268L, 121L)));
            case 4:
                return new StringResource("string:rateApplicationText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 32390L, 51L)));
            case 5:
                return new StringResource("string:readingDateText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 32442L, 39L)));
            case 6:
                return new StringResource("string:readingHistoryTooltipOneText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 32482L, 172L)));
            case 7:
                return new StringResource("string:readingHistoryTooltipOneTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 32655L, 73L)));
            case 8:
                // This entry at 27845 with length 78 ends just before 27923. passwordWrongText at
                // case 20 starts at 27924, so cases 8 and 20 are neighbours in the file even
                // though they are far apart in the switch.
                return new StringResource("string:passwordRulesError", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 27845L, 78L)));
            case 9:
                return new StringResource("string:readingHistoryTooltipThreeText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 32729L, 186L)));
            case 10:
                return new StringResource("string:readingHistoryTooltipThreeTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 32916L, 75L)));
            case 11:
                return new StringResource("string:paymentAmountText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 28409L, 33L)));
            case 12:
                return new StringResource("string:readingHistoryTooltipTwoText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 32992L, 144L)));
            case 13:
                return new StringResource("string:readingHistoryTooltipTwoTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 33137L, 93L)));
            case 14:
                return new StringResource("string:readingNotificationInfoText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 33231L, 131L)));
            case 15:
                return new StringResource("string:readingNumberIsTooLowText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 33363L, 85L)));
            case 16:
                return new StringResource("string:readingPossibleForText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 33525L, 62L)));
            case 17:
                // The two readingPossibleFor entries sit in reverse order relative to their cases.
                // The FullValue variant starts at 33449 and, with length 75, ends before 33524,
                // just ahead of case 16's entry at 33525.
                return new StringResource("string:readingPossibleForTextFullValue", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 33449L, 75L)));
            case 18:
                return new StringResource("string:readingPossibleInText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 33728L, 57L)));
            case 19:
                // The same reversal happens here. Case 19 covers 33588 up to 33657, case 21 starts
                // at 33659, and case 18 follows at 33728.
                return new StringResource("string:readingPossibleInTextFullValue", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 33588L, 70L)));
            case 20:
                return new StringResource("string:passwordWrongText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 27924L, 61L)));
            case 21:
                return new StringResource("string:readingPossibleInTextNew", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 33659L, 68L)));
            case 22:
                return new StringResource("string:paymentAmountTextValue", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 28354L, 54L)));
            case 23:
                return new StringResource("string:readingSourceColonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 33786L, 54L)));
            case 24:
                return new StringResource("string:readingText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 33841L, 27L)));
            case 25:
                return new StringResource("string:readingValueColonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 33869L, 53L)));
            case 26:
                return new StringResource("string:readingsHistoryText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 33923L, 51L)));
            case 27:
                return new StringResource("string:receiverAccountNumberTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 33975L, 62L)));
            case 28:
                return new StringResource("string:receiverDataTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 34038L, 45L)));
            // Reached for index 29 and for any index outside 0 to 28, so a wrong index yields this
            // biometric-settings text instead of an exception. Its range, 34084 plus 115, ends
            // before 34199, and the other supplier class in this package continues at 34200.
            default:
                return new StringResource("string:redirectToSettingsToTurnOnBiometricText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 34084L, 115L)));
        }
    }
}
