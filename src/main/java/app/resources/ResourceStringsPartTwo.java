/*
 * Resolves an index, fixed at construction, into a descriptor for one string key in the same
 * strings.commonMain.cvr file that ResourceStringsPartOne uses. invoke switches on that index and
 * builds a new z_2 from the key and a single ResourceItem. The item carries an empty qualifier
 * set, the file path, and the entry's offset and length. Indexes 0 to 28 pick specific keys, and
 * every other value lands on the default, giving 30 keys in all. Most offsets continue from 25789,
 * where the first class's default entry leaves off, and run up to 28723.
 */
package app.resources;

import encoding.ListUtils;

import functions.ResourceSupplier;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.z_2;

/**
 * Holds no state beyond the index and caches nothing, so each invoke call rebuilds its z_2 and
 * ResourceItem from constants.
 */
public final class ResourceStringsPartTwo implements ResourceSupplier {
    /**
     * Never range-checked in this class, so the switch's default branch is the only handling for
     * values outside 0 to 28.
     */
    public final int index;
    /**
     * Accepts any int, including negatives, without validation; a bad index surfaces only as the
     * default key when invoke runs.
     */
    public ResourceStringsPartTwo(int index) {
        this.index = index;
    }
    /**
     * Returns Object per the ResourceSupplier signature. The concrete result is always a z_2,
     * because every branch, the default included, constructs one.
     */
    @Override
    public final Object invoke() {
        // As in ResourceStringsPartOne, case numbers are independent of file position. Cases 1,
        // 10, 12, 22 and 23 point at offsets between 20002 and 20477, while the rest lie between
        // 25789 and 28723.
        switch (index) {
            // The first class's default entry ends just before this one, since 25585 + 203 + 1 =
            // 25789. Then 25789 + 64 + 1 = 25854 is the offset of case 2.
            case 0:
                return new z_2("string:onboardingContractsTitle", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                25789L,
                                64L
                        )
                ));
            // 20393 + 46 + 1 = 20440 reaches case 12, and 20440 + 36 + 1 = 20477 reaches case 23,
            // so cases 1, 12 and 23 are consecutive in the file.
            case 1:
                return new z_2("string:myInvoicesText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                20393L,
                                46L
                        )
                ));
            // 25854 + 169 + 1 = 26024, which is the offset of case 3.
            case 2:
                return new z_2("string:onboardingCounterText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                25854L,
                                169L
                        )
                ));
            case 3:
                return new z_2("string:onboardingCounterTitle", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                26024L,
                                50L
                        )
                ));
            // 26075 + 182 + 1 = 26258 reaches case 5, and 26258 + 59 + 1 = 26318 reaches case 6.
            case 4:
                return new z_2("string:onboardingPaymentsText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                26075L,
                                182L
                        )
                ));
            case 5:
                return new z_2("string:onboardingPaymentsTitle", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                26258L,
                                59L
                        )
                ));
            // 26318 + 43 + 1 = 26362 leads to case 7, then 26362 + 59 + 1 = 26422 leads to case 8,
            // and 26422 + 133 + 1 = 26556 leads to case 9.
            case 6:
                return new z_2("string:oneDayAfterDateText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                26318L,
                                43L
                        )
                ));
            case 7:
                return new z_2("string:openDemoVersionText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                26362L,
                                59L
                        )
                ));
            case 8:
                return new z_2("string:openFormByFutureOwnerText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                26422L,
                                133L
                        )
                ));
            case 9:
                return new z_2("string:openSourceText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                26556L,
                                38L
                        )
                ));
            // Belongs to the early-file chain: case 28 of ResourceStringsPartOne ends one byte
            // before 20002, and 20002 + 24 + 1 = 20027 is case 22 here.
            case 10:
                return new z_2("string:menuText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                20002L,
                                24L
                        )
                ));
            // 26556 + 38 + 1 = 26595 ties case 9 to this entry. Then 26595 + 36 + 1 = 26632 skips
            // over case 12 and lands on case 13.
            case 11:
                return new z_2("string:optionalText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                26595L,
                                36L
                        )
                ));
            case 12:
                return new z_2("string:myWelnoliaText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                20440L,
                                36L
                        )
                ));
            case 13:
                return new z_2("string:orPlaceholderText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                26632L,
                                29L
                        )
                ));
            // 26632 + 29 + 1 = 26662 leads here. From this entry, 26662 + 59 + 1 = 26722 leads to
            // case 15, and 26722 + 157 + 1 = 26880 leads to case 16.
            case 14:
                return new z_2("string:orderCallButtonText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                26662L,
                                59L
                        )
                ));
            case 15:
                return new z_2("string:orderCallDataProcessingAcceptText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                26722L,
                                157L
                        )
                ));
            case 16:
                return new z_2("string:orderCallDataProcessingText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                26880L,
                                155L
                        )
                ));
            // At 368 bytes this is the longest range in this class, and 27036 + 368 + 1 = 27405 is
            // case 18.
            case 17:
                return new z_2("string:orderCallInformationText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                27036L,
                                368L
                        )
                ));
            case 18:
                return new z_2("string:orderCallText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                27405L,
                                41L
                        )
                ));
            // Listed before case 20 but stored after it: 27405 + 41 + 1 = 27447 is otherText, and
            // 27447 + 25 + 1 = 27473 is this entry. At 21 bytes this is also the shortest range
            // here.
            case 19:
                return new z_2("string:other", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                27473L,
                                21L
                        )
                ));
            case 20:
                return new z_2("string:otherText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                27447L,
                                25L
                        )
                ));
            // 27473 + 21 + 1 = 27495 leads here. Then 27495 + 44 + 1 = 27540 leads to case 24, and
            // 27540 + 46 + 1 = 27587 leads to case 26.
            case 21:
                return new z_2("string:overdueAfterDateText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                27495L,
                                44L
                        )
                ));
            case 22:
                return new z_2("string:missingPhoneNumberMessageText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                20027L,
                                113L
                        )
                ));
            case 23:
                return new z_2("string:nameAndSurnameTitle", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                20477L,
                                51L
                        )
                ));
            case 24:
                return new z_2("string:overduePaymentText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                27540L,
                                46L
                        )
                ));
            // Opens a later run at 28481: 28481 + 62 + 1 = 28544 is case 27, and 28544 + 60 + 1 =
            // 28605 is the default entry.
            case 25:
                return new z_2("string:paymentCloseParameterValue", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                28481L,
                                62L
                        )
                ));
            case 26:
                return new z_2("string:overdueTitle", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                27587L,
                                44L
                        )
                ));
            case 27:
                return new z_2("string:paymentDateAscending", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                28544L,
                                60L
                        )
                ));
            // Stored after the default entry though numbered before it, since 28605 + 69 + 1 =
            // 28675. Its range ends at 28675 + 48 = 28723, the highest end offset in either class.
            case 28:
                return new z_2("string:paymentDateColonText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                28675L,
                                48L
                        )
                ));
            // Handles every index other than 0 through 28, so a negative or too-large index
            // returns this key rather than throwing.
            default:
                return new z_2("string:paymentDateColonTextWithValue", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                28605L,
                                69L
                        )
                ));
        }
    }
}
