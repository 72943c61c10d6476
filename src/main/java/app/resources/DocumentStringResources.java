/*
 * Resolves an index, fixed at construction, to one string resource descriptor in
 * strings.commonMain.cvr, covering the stretch of that file that follows ContractStringResources.
 * invoke switches on the index and returns a newly built z_2 carrying the resource key and a
 * single ResourceItem. That item's offset and length locate the string's bytes in the file. No
 * state besides the final index is kept, and nothing is cached between calls.
 */
package app.resources;

import encoding.ListUtils;

import functions.ResourceSupplier;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.z_2;

// Builds the string resource for the given index on demand.
public final class DocumentStringResources implements ResourceSupplier {
    /**
     * This immutable selector for invoke reaches 30 keys: 29 explicit cases (0 to 28) plus the
     * default.
     */
    public final int index;

    /**
     * Any int is accepted without validation, and indices outside 0 to 28 fall through to the
     * eCarText entry.
     */
    public DocumentStringResources(int i) {
        this.index = i;
    }

    /**
     * Each call constructs new objects from the index alone. Repeated calls on one instance return
     * separate objects with identical key, path, offset and length.
     */
    @Override
    public final Object invoke() {
        int i = this.index;
        // Case numbers do not track file position here either. Cases 2, 8, 14, 19 and 26 point
        // back into the region from 6183 to 7019, while the others ascend from 8994.
        switch (i) {
            case 0:
                // Offset 8994 continues where ContractStringResources stops. Its default entry at
                // 8887 with length 106 gives 8887 + 106 + 1 = 8994, so the two suppliers index
                // adjacent stretches of the same file.
                return new z_2("string:deletePhoneNumberPopupMessageText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 8994L, 109L)));
            case 1:
                return new z_2("string:demoVersionCurrentlyIsOpenedText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 9104L, 88L)));
            case 2:
                // This entry follows contractDetailsText from the other supplier (6131 + 51 + 1 =
                // 6183). It in turn leads to case 14 at 6183 + 56 + 1 = 6240 and case 26 at 6240 +
                // 67 + 1 = 6308.
                return new z_2("string:contractEndDateTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 6183L, 56L)));
            case 3:
                return new z_2("string:demoVersionText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 9193L, 39L)));
            case 4:
                // The tooltip entries sit in the file in the order One, Three, Two: 9233 + 197 + 1
                // = 9431, then 9431 + 203 + 1 = 9635. Cases 4, 5 and 6 follow that file order.
                return new z_2("string:demoVersionTooltipOneText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 9233L, 197L)));
            case 5:
                return new z_2("string:demoVersionTooltipThreeText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 9431L, 203L)));
            case 6:
                return new z_2("string:demoVersionTooltipTwoText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 9635L, 157L)));
            case 7:
                return new z_2("string:demoVersionUnavailableFunctionalityText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 9793L, 135L)));
            case 8:
                // This entry follows contractViewTitle at 6902 with length 57 (6902 + 57 + 1 =
                // 6960). It is followed by case 19 at 6960 + 58 + 1 = 7019.
                return new z_2("string:controlReadingCapitalTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 6960L, 58L)));
            case 9:
                return new z_2("string:descendingText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 9929L, 34L)));
            case 10:
                return new z_2("string:detailedInformationText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 9964L, 63L)));
            case 11:
                return new z_2("string:detailsText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 10028L, 35L)));
            case 12:
                return new z_2("string:displayDetailsButtonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 10064L, 56L)));
            case 13:
                // At 163 bytes this is one of the longer entries, and case 15 starts right after
                // it at 10121 + 163 + 1 = 10285.
                return new z_2("string:distanceContractAgreementsTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 10121L, 163L)));
            case 14:
                return new z_2("string:contractInvoicesAndPaymentsText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 6240L, 67L)));
            case 15:
                return new z_2("string:doNotShowAgainText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 10285L, 54L)));
            case 16:
                return new z_2("string:do_you_have_an_optimal_tariff", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 10340L, 77L)));
            case 17:
                return new z_2("string:documentNumberText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 10418L, 46L)));
            case 18:
                return new z_2("string:documentNumberWithValue", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 10465L, 59L)));
            case 19:
                return new z_2("string:copiedText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 7019L, 34L)));
            case 20:
                return new z_2("string:documentTypeText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 10525L, 44L)));
            case 21:
                return new z_2("string:documentTypeWithValue", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 10570L, 53L)));
            case 22:
                return new z_2("string:downloadButtonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 10624L, 38L)));
            case 23:
                // The download entries are consecutive in the file: 10624 + 38 + 1 = 10663 for
                // this entry, then 10663 + 36 + 1 = 10700 for case 24.
                return new z_2("string:downloadInfoText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 10663L, 36L)));
            case 24:
                return new z_2("string:downloadInvoiceTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 10700L, 52L)));
            case 25:
                return new z_2("string:dueDateColonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 10753L, 36L)));
            case 26:
                return new z_2("string:contractNumberText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 6308L, 42L)));
            case 27:
                // This entry starts after case 25 at 10753 + 36 + 1 = 10790. The next entry, case
                // 28, starts at 10790 + 60 + 1 = 10851.
                return new z_2("string:dueDateNotificationTitleText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 10790L, 60L)));
            case 28:
                return new z_2("string:dueDateText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 10851L, 27L)));
            // This branch catches any index other than 0 to 28, negatives included, so a wrong
            // index returns eCarText instead of raising an error. Its offset 10879 equals 10851 +
            // 27 + 1, directly after dueDateText.
            default:
                return new z_2("string:eCarText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 10879L, 24L)));
        }
    }
}
