/*
 * Maps an integer index, fixed at construction, to a descriptor for one string key stored in the
 * shared strings.commonMain.cvr file. Each invoke call switches on the index and builds a new z_2
 * from a "string:"-prefixed key and a single ResourceItem. That item holds an empty qualifier set,
 * the file path, and the entry's offset and length. Because the qualifier set is empty, no entry
 * is tied to a locale, theme or density variant. Indexes 0 through 28 pick named keys, and every
 * other value, negatives included, falls to the default key.
 */
package app.resources;

import encoding.ListUtils;

import functions.ResourceSupplier;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.z_2;

/**
 * Holds no state beyond the index and caches nothing. Every invoke call therefore builds a new z_2
 * and a new ResourceItem from constants, and two calls on one instance return separate objects
 * carrying the same key and byte range.
 */
public final class ResourceStringsPartOne implements ResourceSupplier {
    /**
     * Selects the branch in invoke. It is never range-checked in this class, so a value outside 0
     * to 28 resolves to the default key rather than failing.
     */
    public final int index;
    /**
     * Accepts any int, negatives included, and stores it unchanged; nothing is resolved until
     * invoke reads it.
     */
    public ResourceStringsPartOne(int index) {
        this.index = index;
    }
    /**
     * Declared to return Object, so a caller working through ResourceSupplier sees no z_2 type.
     * Every branch, the default included, constructs a z_2, so the result is never null.
     */
    @Override
    public final Object invoke() {
        // Case numbers do not follow the file layout, because each case carries an absolute offset
        // into the .cvr file. Renumbering cases changes which key an index yields, but never which
        // bytes a key reads. Cases 4, 9, 16, 20 and 28 fall between 19810 and 20392, while all the
        // others lie between 23772 and 25788.
        switch (index) {
            // The two long arguments are the entry's offset and length in the file: 96 bytes
            // starting at 23772. Adding the length plus one gives the next entry's start: 23772 +
            // 96 + 1 = 23869, which is case 1's offset. Every chain traced in this class follows
            // that one-byte spacing.
            case 0:
                return new z_2("string:objectionWithdrawByEmailBoldText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23772L,
                                96L
                        )
                ));
            // 23869 + 122 + 1 = 23992, which is the offset of case 2.
            case 1:
                return new z_2("string:objectionWithdrawByEmailNormalText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23869L,
                                122L
                        )
                ));
            // 23992 + 64 + 1 = 24057, which is the offset of case 3.
            case 2:
                return new z_2("string:objectionWithdrawByPhoneBoldText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                23992L,
                                64L
                        )
                ));
            // 24057 + 61 + 1 = 24119 lands on case 5, not case 4, because case 4 points into a
            // much earlier part of the file.
            case 3:
                return new z_2("string:objectionWithdrawByPhoneValue", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                24057L,
                                61L
                        )
                ));
            // Starts a separate chain in the early part of the file: 19810 + 136 + 1 = 19947 is
            // the offset of case 16, and 19947 + 34 + 1 = 19982 is case 28.
            case 4:
                return new z_2("string:marketingAgreementsTitle", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                19810L,
                                136L
                        )
                ));
            // 24119 + 72 + 1 = 24192 leads into case 6, and 24192 + 81 + 1 = 24274 leads into case
            // 7.
            case 5:
                return new z_2("string:objectionWithdrawByWritingOrBoldText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                24119L,
                                72L
                        )
                ));
            case 6:
                return new z_2("string:objectionWithdrawEmailAddressText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                24192L,
                                81L
                        )
                ));
            case 7:
                return new z_2("string:objectionWithdrawNeededDataInfo", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                24274L,
                                119L
                        )
                ));
            // 24274 + 119 + 1 = 24394 starts this entry, and 24394 + 131 + 1 = 24526 reaches case
            // 10.
            case 8:
                return new z_2("string:occupiedNumberError", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                24394L,
                                131L
                        )
                ));
            // 20326 + 28 + 1 = 20355, so this entry's file neighbor is case 20, far from its
            // switch neighbors at 24394 and 24526.
            case 9:
                return new z_2("string:moreText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                20326L,
                                28L
                        )
                ));
            // 24526 + 50 + 1 = 24577 leads to case 11, and 24577 + 35 + 1 = 24613 leads to case
            // 12.
            case 10:
                return new z_2("string:octoberAlternationText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                24526L,
                                50L
                        )
                ));
            case 11:
                return new z_2("string:octoberText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                24577L,
                                35L
                        )
                ));
            case 12:
                return new z_2("string:offerButtonText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                24613L,
                                43L
                        )
                ));
            // 24657 + 25 + 1 = 24683 leads to case 14, and 24683 + 81 + 1 = 24765 leads to case
            // 15.
            case 13:
                return new z_2("string:offerText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                24657L,
                                25L
                        )
                ));
            case 14:
                return new z_2("string:offersAreNotAvaialble", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                24683L,
                                81L
                        )
                ));
            case 15:
                return new z_2("string:offersChooseHeatingTypeBoldTest", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                24765L,
                                75L
                        )
                ));
            case 16:
                return new z_2("string:mayAlternationText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                19947L,
                                34L
                        )
                ));
            // 24765 + 75 + 1 = 24841 ties case 15 to this entry. From here, 24841 + 109 + 1 =
            // 24951 and 24951 + 45 + 1 = 24997 carry the chain through cases 18 and 19.
            case 17:
                return new z_2("string:offersChooseHeatingTypeNormalTest", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                24841L,
                                109L
                        )
                ));
            case 18:
                return new z_2("string:offersGasHelpBoldText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                24951L,
                                45L
                        )
                ));
            case 19:
                return new z_2("string:offersGasHelpNormalText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                24997L,
                                115L
                        )
                ));
            // 20355 + 37 + 1 = 20393 is the offset of myInvoicesText, case 1 of
            // ResourceStringsPartTwo, so the early-file chain continues into the second supplier.
            case 20:
                return new z_2("string:myAccountText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                20355L,
                                37L
                        )
                ));
            // 24997 + 115 + 1 = 25113 ties case 19 to this entry. Then 25113 + 59 + 1 = 25173
            // reaches case 22, and 25173 + 110 + 1 = 25284 reaches case 23.
            case 21:
                return new z_2("string:offersStorageHeaterBoldText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                25113L,
                                59L
                        )
                ));
            case 22:
                return new z_2("string:offersStorageHeatingTypeNormalTest", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                25173L,
                                110L
                        )
                ));
            case 23:
                return new z_2("string:offersText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                25284L,
                                26L
                        )
                ));
            // 25284 + 26 + 1 = 25311 ties case 23 to this entry, and 25311 + 113 + 1 = 25425 is
            // the start of case 25.
            case 24:
                return new z_2("string:offers_no_information", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                25311L,
                                113L
                        )
                ));
            // At 18 bytes this is the shortest range here. 25425 + 18 + 1 = 25444 reaches case 26,
            // and 25444 + 70 + 1 = 25515 reaches case 27.
            case 25:
                return new z_2("string:okText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                25425L,
                                18L
                        )
                ));
            case 26:
                return new z_2("string:oldestCreationDateText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                25444L,
                                70L
                        )
                ));
            // 25515 + 69 + 1 = 25585, which is the start of the default entry.
            case 27:
                return new z_2("string:oldestPaymentDateText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                25515L,
                                69L
                        )
                ));
            // 19982 + 19 + 1 = 20002 is menuText, case 10 of ResourceStringsPartTwo. At 19 bytes
            // this is the second shortest range here, after case 25.
            case 28:
                return new z_2("string:mayText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                19982L,
                                19L
                        )
                ));
            // Handles every index other than 0 through 28, so a negative or too-large index yields
            // this key rather than an exception. At 203 bytes it is the longest range here, and
            // 25585 + 203 + 1 = 25789 is where case 0 of ResourceStringsPartTwo begins.
            default:
                return new z_2("string:onboardingContractsText", ListUtils.singleton(
                        new ResourceItem(
                                EmptySet.INSTANCE,
                                "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr",
                                25585L,
                                203L
                        )
                ));
        }
    }
}
