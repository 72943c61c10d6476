/*
 * Maps a small integer to one string resource description. invoke switches on the index fixed at
 * construction and builds a new org.jetbrains.compose.resources.z_2 from a "string:"-prefixed key
 * and a one-item set holding a ResourceItem. Every ResourceItem points into the same
 * strings.commonMain.cvr file under composeResources, with no qualifiers, and differs only in its
 * offset and length. Indices 0 through 28 each have their own key. Any other value, including 29
 * and negatives, falls to the default branch and yields updatePhoneNumberHeader. No state is
 * shared between calls, so each call allocates fresh objects.
 */
package app.resources;

import encoding.ListUtils;

import kotlin.collections.EmptySet;

/**
 * Holds only the selector index and answers every invoke from it. There are no other fields or
 * caches, so two instances with the same index build equal descriptions anew on each call.
 */
public final class StringResourceSupplier implements functions.ResourceSupplier {
    /**
     * Fixed at construction, and its value picks the switch case. Values outside 0 to 28 are not
     * rejected; they map to the default branch.
     */
    public final int index;

    /**
     * Accepts any int without a range check, leaving all range handling to the default branch of
     * invoke.
     */
    public StringResourceSupplier(int index) {
        this.index = index;
    }

    /**
     * Declared to return Object, so callers must cast the result. Every branch returns a z_2 built
     * from a key string and a one-item set.
     */
    @Override
    public final Object invoke() {
        // Index order is not key order: tariff keys sit at 6, 10, 17, 22 and 28 among the later
        // keys. An index therefore means only what this switch says, and inserting or renumbering
        // a case changes the resource for every caller holding that index.
        switch (this.index) {
            case 0:
                // EmptySet.INSTANCE gives the item no qualifiers, and the two longs are the byte
                // offset and length of the entry in the .cvr file. This entry covers 42634 to
                // 42718, which is 85 bytes, and the next entry starts at 42634 + 85 + 1 = 42720.
                // Every entry here that follows another in the file keeps that offset plus length
                // plus one step.
                return new org.jetbrains.compose.resources.z_2("string:tooltipContractsTypeTitle",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 42634L,
                        85L)));
            case 1:
                // The offsets and lengths must match the bytes in the .cvr file. Editing one here
                // without the file makes the read return a shifted or truncated slice.
                return new org.jetbrains.compose.resources.z_2("string:tooltipInvoicesCheckboxText",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 42720L,
                        203L)));
            case 2:
                return new org.jetbrains.compose.resources.z_2("string:tooltipInvoicesCheckboxTitle",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 42924L,
                        76L)));
            case 3:
                return new org.jetbrains.compose.resources.z_2("string:tooltipInvoicesFilterText",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 43001L,
                        161L)));
            case 4:
                return new org.jetbrains.compose.resources.z_2("string:tooltipInvoicesFilterTitle",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 43163L,
                        70L)));
            case 5:
                return new org.jetbrains.compose.resources.z_2("string:tooltipInvoicesPayText",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 43234L,
                        118L)));
            case 6:
                // tariffSum sits much earlier in the file, at 40917. 40917 + 25 + 1 = 40943 is the
                // offset of tariffTitleValue in case 28, so entries that are neighbours in the
                // file can be far apart in index.
                return new org.jetbrains.compose.resources.z_2("string:tariffSum",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40917L,
                        25L)));
            case 7:
                return new org.jetbrains.compose.resources.z_2("string:tooltipInvoicesPayTitle",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 43353L,
                        71L)));
            case 8:
                // Case 7 at 43353 follows case 5 directly in the file (43234 + 118 + 1), skipping
                // case 6. This entry in turn follows case 7: 43353 + 71 + 1 = 43425.
                return new org.jetbrains.compose.resources.z_2("string:tooltipInvoicesSumText",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 43425L,
                        102L)));
            case 9:
                return new org.jetbrains.compose.resources.z_2("string:tooltipInvoicesSumTitle",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 43528L,
                        63L)));
            case 10:
                // 40535 + 30 + 1 = 40566, the offset of tariffG13Text in case 22, twelve indices
                // later.
                return new org.jetbrains.compose.resources.z_2("string:tariffG12wText",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40535L,
                        30L)));
            case 11:
                return new org.jetbrains.compose.resources.z_2("string:tooltipInvoicesTypeText",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 43592L,
                        131L)));
            case 12:
                return new org.jetbrains.compose.resources.z_2("string:tooltipInvoicesTypeTitle",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 43724L,
                        76L)));
            case 13:
                // From case 11 to case 27, offsets rise with the index except at cases 17 and 22,
                // which jump back into the tariff block. This entry starts at 43724 + 76 + 1 =
                // 43801, right after case 12.
                return new org.jetbrains.compose.resources.z_2("string:topicText",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 43801L,
                        25L)));
            case 14:
                return new org.jetbrains.compose.resources.z_2("string:totalSumTitle",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 43827L,
                        29L)));
            case 15:
                return new org.jetbrains.compose.resources.z_2("string:touchIDInactiveMWelnoliaText",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 43857L,
                        90L)));
            case 16:
                return new org.jetbrains.compose.resources.z_2("string:touchIDSetIOSText",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 43948L,
                        45L)));
            case 17:
                // tariffTitle follows tariffTitleValue in the file: 40943 + 40 + 1 = 40984.
                return new org.jetbrains.compose.resources.z_2("string:tariffTitle",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40984L,
                        27L)));
            case 18:
                return new org.jetbrains.compose.resources.z_2("string:tryAgainInfoText",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 43994L,
                        48L)));
            case 19:
                return new org.jetbrains.compose.resources.z_2("string:turnOnText",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 44043L,
                        30L)));
            case 20:
                return new org.jetbrains.compose.resources.z_2("string:typeColonText",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 44074L,
                        33L)));
            case 21:
                return new org.jetbrains.compose.resources.z_2("string:typeOfInvoiceText",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 44108L,
                        41L)));
            case 22:
                return new org.jetbrains.compose.resources.z_2("string:tariffG13Text",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40566L,
                        25L)));
            case 23:
                return new org.jetbrains.compose.resources.z_2("string:unavailableInDemoVersionText",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 44150L,
                        72L)));
            case 24:
                return new org.jetbrains.compose.resources.z_2("string:uncheckAllText",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 44223L,
                        46L)));
            case 25:
                return new org.jetbrains.compose.resources.z_2("string:unknownError",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 44270L,
                        104L)));
            case 26:
                return new org.jetbrains.compose.resources.z_2("string:updatePhoneNuberViewTitle",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 44375L,
                        61L)));
            case 27:
                return new org.jetbrains.compose.resources.z_2("string:updatePhoneNumberButtonText",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 44437L,
                        67L)));
            case 28:
                return new org.jetbrains.compose.resources.z_2("string:tariffTitleValue",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40943L,
                        40L)));
            // Every index other than 0 to 28 lands here, so a bad index quietly yields this
            // resource instead of failing. Its offset 44505 = 44437 + 67 + 1 continues on from
            // case 27.
            default:
                return new org.jetbrains.compose.resources.z_2("string:updatePhoneNumberHeader",
                        ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE,
                        "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 44505L,
                        75L)));
        }
    }
}
