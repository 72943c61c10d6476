/*
 * Supplies a second block of thirty Compose Multiplatform string resource descriptors, chosen by
 * an index fixed at construction. Each invoke call switches on that index and builds a
 * StringResource with one ResourceItem locating the entry's bytes in the same commonMain strings
 * .cvr file that the other supplier class in this package reads. The byte ranges of the two
 * classes interleave: for example, this class's payForAllCheckboxText at 27986 follows directly
 * after the other class's passwordWrongText, which ends before 27985.
 */
package app.resources;

import encoding.ListUtils;

import functions.ResourceSupplier;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/**
 * Like its sibling class, it implements ResourceSupplier. The index chooses one of 29 numbered
 * cases or the default, so one instance corresponds to exactly one key for its whole life.
 */
public final class StringResourceSetTwo implements ResourceSupplier {
    /**
     * Values 0 to 28 select a numbered case. Every other value, whether negative or 29 and above,
     * falls to the default branch, because the switch has no other exit.
     */
    public final int index;

    /**
     * Stores the index without validation, so the result of an out-of-range index appears only
     * when invoke runs, not at construction.
     */
    public StringResourceSetTwo(int index) {
        this.index = index;
    }

    /**
     * Builds a fresh descriptor on each call with no caching and no shared mutable state.
     * Concurrent calls on one instance only read the final index.
     */
    @Override
    public final Object invoke() {
        // Offsets are not monotonic in case order. Case 2 and case 3 point at 27986 and 28443,
        // below case 0 at 34200, and case 15 at 35089 lies below case 5 at 35751. Only this switch
        // defines which key an index means.
        switch (this.index) {
            case 0:
                // The empty qualifier set leaves this entry free of locale or other qualifier
                // restrictions. The range starts at 34200 with length 46, so it ends before 34246,
                // and case 1 begins at 34247, one byte past that end.
                return new StringResource("string:registerButtonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 34200L, 46L)));
            case 1:
                return new StringResource("string:registerConfirmationText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 34247L, 64L)));
            case 2:
                return new StringResource("string:payForAllCheckboxText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 27986L, 53L)));
            case 3:
                return new StringResource("string:paymentButtonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 28443L, 37L)));
            case 4:
                return new StringResource("string:registerViewBusinessClientText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 34312L, 62L)));
            case 5:
                return new StringResource("string:reportAnAccidentText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 35751L, 48L)));
            case 6:
                return new StringResource("string:registerViewClientIdentificationText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 34375L, 60L)));
            case 7:
                return new StringResource("string:resetButtonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 35800L, 35L)));
            case 8:
                return new StringResource("string:resetPasswordAfterFiveTimesText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 35836L, 99L)));
            case 9:
                return new StringResource("string:returnType", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 35936L, 34L)));
            case 10:
                return new StringResource("string:rewriteCounterComfortablyText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 35971L, 133L)));
            case 11:
                return new StringResource("string:rewriteCounterText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 36105L, 50L)));
            case 12:
                return new StringResource("string:rewriteElectricityCounterText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 36156L, 69L)));
            case 13:
                return new StringResource("string:saveButtonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 36226L, 30L)));
            case 14:
                return new StringResource("string:scopeText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 36257L, 25L)));
            case 15:
                // The renew entries, this one at 35089 with length 138 (ending before 35227) and
                // case 26 at 35228, sit between the register entries and reportAnAccidentText at
                // 35751 in the file, although their case numbers are scattered.
                return new StringResource("string:renewContractPopupInfoText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 35089L, 138L)));
            case 16:
                return new StringResource("string:searchButtonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 36283L, 32L)));
            case 17:
                return new StringResource("string:searchPlannedOffAndAccidentsText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 36316L, 96L)));
            case 18:
                return new StringResource("string:registerViewIndividualClientText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 34436L, 68L)));
            case 19:
                return new StringResource("string:searchValueText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 36413L, 47L)));
            case 20:
                return new StringResource("string:selectContractsHeaderText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 36461L, 53L)));
            case 21:
                // The key uses underscores rather than the camel case of its neighbours and is
                // kept exactly as spelled, because the resource is identified by this string.
                return new StringResource("string:select_energy_collection_point", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 36515L, 78L)));
            case 22:
                return new StringResource("string:sendAgainButtonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 36594L, 51L)));
            case 23:
                return new StringResource("string:sendButtonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 36646L, 34L)));
            case 24:
                return new StringResource("string:sendCommentRegardingAppText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 36681L, 83L)));
            case 25:
                return new StringResource("string:sendCounterReadingButtonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 36765L, 56L)));
            case 26:
                return new StringResource("string:renewYourContractText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 35228L, 49L)));
            case 27:
                return new StringResource("string:sendEmailButtonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 36822L, 47L)));
            case 28:
                return new StringResource("string:sendReadingNotificationTitleText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 36870L, 60L)));
            // Handles index 29 and also every index outside 0 to 28, so a mistaken index returns
            // this text rather than failing. Its range runs from 36931 for 44 bytes, ending before
            // 36975.
            default:
                return new StringResource("string:septemberAlternationText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 36931L, 44L)));
        }
    }
}
