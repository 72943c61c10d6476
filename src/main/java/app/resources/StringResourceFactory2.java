/*
 * Maps an integer index, chosen at construction, to one string resource entry, and builds that
 * entry again each time invoke is called through the ResourceSupplier interface. Each branch pairs
 * a "string:"-prefixed key with one ResourceItem passed to ListUtils.setOf. That item has an empty
 * qualifier set and points at a slice of the same strings.commonMain.cvr file by offset and size.
 * The index cannot change after construction, so an instance always yields the same key and slice,
 * but every call allocates a new z_2 and ResourceItem. Indexes 0 to 28 select explicit branches,
 * and every other value falls into the default branch.
 */
package app.resources;

import encoding.ListUtils;

import function.ResourceSupplier;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.z_2;

/**
 * The no-argument invoke means the only input that varies the result is the constructor's index,
 * and the instance holds no other state.
 */
public final class StringResourceFactory2 implements ResourceSupplier {
    /**
     * Selects the branch in invoke: 0 to 28 each pick one key, while 29, negative numbers and
     * anything above 28 all land in the default branch, so an out-of-range index quietly yields
     * the fastLoginFingerprintText entry instead of failing.
     */
    public final int index;

    public StringResourceFactory2(int index) {
        this.index = index;
    }

    // Builds the string resource selected by the index.
    @Override
    public final Object invoke() {
        // Case numbers do not follow the file layout: cases 0, 12 and 24 hold the lowest offsets,
        // cases 7, 18 and the default come just after them, and the rest run from offset 15670
        // upward, so a case's number gives no hint about its neighbours in the .cvr file.
        switch (this.index) {
            case 0:
                // EmptySet.INSTANCE is Kotlin's shared empty set, passed as the ResourceItem
                // qualifiers, so the single item carries no qualifiers.
                EmptySet emptySet = EmptySet.INSTANCE;
                // Offset 12683 and size 44 cover positions 12683 through 12726, and case 12 starts
                // at 12728; the shown entries keep this one-position gap, so offset plus size plus
                // one should reach the next entry's offset, which gives a quick check after
                // editing a value.
                return new z_2("string:faceIDSetIOSText", ListUtils.setOf(new ResourceItem(emptySet, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 12683L, 44L)));
            case 1:
                EmptySet emptySet2 = EmptySet.INSTANCE;
                // Example of that chain: 15670 + 112 + 1 = 15783, the offset of case 2, and 15783
                // + 52 + 1 = 15836, the offset of case 4.
                return new z_2("string:generetedLinkSendFutureOwner", ListUtils.setOf(new ResourceItem(emptySet2, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 15670L, 112L)));
            case 2:
                EmptySet emptySet3 = EmptySet.INSTANCE;
                return new z_2("string:giveCounterReadingInboxTitle", ListUtils.setOf(new ResourceItem(emptySet3, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 15783L, 52L)));
            case 3:
                EmptySet emptySet4 = EmptySet.INSTANCE;
                // goTo lies between goToStore and good_morning in the file even though its case
                // number is lower than both: 15889 + 41 + 1 = 15931 here, and 15931 + 24 + 1 =
                // 15956 for case 6.
                return new z_2("string:goTo", ListUtils.setOf(new ResourceItem(emptySet4, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 15931L, 24L)));
            case 4:
                EmptySet emptySet5 = EmptySet.INSTANCE;
                return new z_2("string:goToAppStoreText", ListUtils.setOf(new ResourceItem(emptySet5, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 15836L, 52L)));
            case 5:
                EmptySet emptySet6 = EmptySet.INSTANCE;
                return new z_2("string:goToStore", ListUtils.setOf(new ResourceItem(emptySet6, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 15889L, 41L)));
            case 6:
                EmptySet emptySet7 = EmptySet.INSTANCE;
                return new z_2("string:good_morning", ListUtils.setOf(new ResourceItem(emptySet7, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 15956L, 36L)));
            case 7:
                EmptySet emptySet8 = EmptySet.INSTANCE;
                // Leads into case 18 at 13548 + 57 + 1 = 13606, and case 18 in turn leads to the
                // default entry at 13606 + 122 + 1 = 13729.
                return new z_2("string:fastLoginConfigOptionText", ListUtils.setOf(new ResourceItem(emptySet8, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 13548L, 57L)));
            case 8:
                EmptySet emptySet9 = EmptySet.INSTANCE;
                return new z_2("string:googlePlayString", ListUtils.setOf(new ResourceItem(emptySet9, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 15993L, 92L)));
            case 9:
                EmptySet emptySet10 = EmptySet.INSTANCE;
                return new z_2("string:helpText", ListUtils.setOf(new ResourceItem(emptySet10, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 16086L, 24L)));
            case 10:
                EmptySet emptySet11 = EmptySet.INSTANCE;
                return new z_2("string:helpdeskPOKText", ListUtils.setOf(new ResourceItem(emptySet11, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 16111L, 55L)));
            case 11:
                EmptySet emptySet12 = EmptySet.INSTANCE;
                return new z_2("string:helpdeskText", ListUtils.setOf(new ResourceItem(emptySet12, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 16167L, 32L)));
            case 12:
                EmptySet emptySet13 = EmptySet.INSTANCE;
                return new z_2("string:failureChangeDataText", ListUtils.setOf(new ResourceItem(emptySet13, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 12728L, 121L)));
            case 13:
                EmptySet emptySet14 = EmptySet.INSTANCE;
                return new z_2("string:homeNumberText", ListUtils.setOf(new ResourceItem(emptySet14, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 16200L, 38L)));
            case 14:
                EmptySet emptySet15 = EmptySet.INSTANCE;
                return new z_2("string:houseOrFlatSoldTitle", ListUtils.setOf(new ResourceItem(emptySet15, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 16239L, 72L)));
            case 15:
                EmptySet emptySet16 = EmptySet.INSTANCE;
                return new z_2("string:howRewriteCounterProcessLooksLikeTitle", ListUtils.setOf(new ResourceItem(emptySet16, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 16312L, 102L)));
            case 16:
                EmptySet emptySet17 = EmptySet.INSTANCE;
                return new z_2("string:identificationNumberTitle", ListUtils.setOf(new ResourceItem(emptySet17, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 16415L, 53L)));
            case 17:
                EmptySet emptySet18 = EmptySet.INSTANCE;
                return new z_2("string:identification_number_short_with_what", ListUtils.setOf(new ResourceItem(emptySet18, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 16469L, 61L)));
            case 18:
                EmptySet emptySet19 = EmptySet.INSTANCE;
                return new z_2("string:fastLoginErrorLoginMessage", ListUtils.setOf(new ResourceItem(emptySet19, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 13606L, 122L)));
            case 19:
                EmptySet emptySet20 = EmptySet.INSTANCE;
                return new z_2("string:inactiveFaceID", ListUtils.setOf(new ResourceItem(emptySet20, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 16531L, 74L)));
            case 20:
                EmptySet emptySet21 = EmptySet.INSTANCE;
                return new z_2("string:incorrectCodeOneAgain", ListUtils.setOf(new ResourceItem(emptySet21, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 16606L, 77L)));
            case 21:
                EmptySet emptySet22 = EmptySet.INSTANCE;
                return new z_2("string:incorrectCodeTwiceAgain", ListUtils.setOf(new ResourceItem(emptySet22, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 16684L, 79L)));
            case 22:
                EmptySet emptySet23 = EmptySet.INSTANCE;
                return new z_2("string:incorrectLoginText", ListUtils.setOf(new ResourceItem(emptySet23, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 16764L, 50L)));
            case 23:
                EmptySet emptySet24 = EmptySet.INSTANCE;
                return new z_2("string:incorrectPinThreeTime", ListUtils.setOf(new ResourceItem(emptySet24, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 16815L, 137L)));
            case 24:
                EmptySet emptySet25 = EmptySet.INSTANCE;
                // Last of the run that begins with case 0 (12683, 12728, 12850), ending at 12850 +
                // 120 - 1 = 12969.
                return new z_2("string:failureOrderCallText", ListUtils.setOf(new ResourceItem(emptySet25, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 12850L, 120L)));
            case 25:
                EmptySet emptySet26 = EmptySet.INSTANCE;
                return new z_2("string:indirectText", ListUtils.setOf(new ResourceItem(emptySet26, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 16953L, 32L)));
            case 26:
                EmptySet emptySet27 = EmptySet.INSTANCE;
                // Largest size in the switch, 162, so this entry spans 16986 through 17147, and
                // case 27 begins at 17149.
                return new z_2("string:informationAboutObjectionToOffersFirstText", ListUtils.setOf(new ResourceItem(emptySet27, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 16986L, 162L)));
            case 27:
                EmptySet emptySet28 = EmptySet.INSTANCE;
                return new z_2("string:informationAgreementsTitle", ListUtils.setOf(new ResourceItem(emptySet28, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 17149L, 150L)));
            case 28:
                EmptySet emptySet29 = EmptySet.INSTANCE;
                // Highest offset in the switch; the entry ends at 17300 + 85 - 1 = 17384.
                return new z_2("string:informationViewSuccessInformation", ListUtils.setOf(new ResourceItem(emptySet29, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 17300L, 85L)));
            // Also serves index 29 and every unlisted value, so no index makes the switch skip a
            // return, and each path returns a newly built object.
            default:
                EmptySet emptySet30 = EmptySet.INSTANCE;
                return new z_2("string:fastLoginFingerprintText", ListUtils.setOf(new ResourceItem(emptySet30, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 13729L, 92L)));
        }
    }
}
