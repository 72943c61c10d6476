/*
 * Maps an integer id, fixed at construction, to a newly built resource entry: each invoke call
 * switches on the id and returns a z_2 holding a "string:"-prefixed key and one ResourceItem.
 * Every item points into the same compiled strings file with an empty qualifier set, so the item
 * applies whatever qualifiers are active. Only the key and the offset/size pair differ from case
 * to case. Nothing is cached, so repeated invoke calls on one instance build new objects with
 * equal contents.
 */
package app.resources;

import encoding.ListUtils;

import functions.ResourceSupplier;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.z_2;

public final class StringResourceSetOne2 implements ResourceSupplier {
    /**
     * Selects the branch in invoke. Ids 0 to 28 each have their own case; any other value,
     * negatives and large numbers included, falls to the default branch and yields
     * enterOldPhoneNumberText rather than failing.
     */
    public final int $id;

    /**
     * Stores the id unchecked, so an out-of-range id shows up only as the default entry when
     * invoke runs.
     */
    public StringResourceSetOne2(int i) {
        this.$id = i;
    }

    @Override // functions.ResourceSupplier
    public final Object invoke() {
        // The case numbers are not in file order. Ids 0–7 follow the file in rising offsets, then
        // id 8 jumps back to 6351, so an entry's offset cannot be inferred from its id.
        switch (this.$id) {
            case 0:
                // The two longs follow the Compose ResourceItem layout of offset then size within
                // the file. Here the text spans positions 7054 to 7087 (7054 + 34 = 7088
                // exclusive), and counterListTitle (id 11) starts at 7089, one position later.
                return new z_2("string:correctionText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 7054L, 34L)));
            case 1:
                // Packed entries are separated by a one-position gap: 10904 + 59 = 10963 and
                // eInvoiceEmailText begins at 10964. Editing a size without moving later offsets
                // would make neighbouring entries overlap or skip text.
                return new z_2("string:eInvoiceActivationTitle", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 10904L, 59L)));
            case 2:
                return new z_2("string:eInvoiceEmailText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 10964L, 61L)));
            case 3:
                return new z_2("string:eInvoiceText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 11026L, 32L)));
            case 4:
                return new z_2("string:electricityMediaText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 11059L, 36L)));
            case 5:
                return new z_2("string:emailAddressDifferErrorMessage", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 11096L, 82L)));
            case 6:
                return new z_2("string:emailAddressInboxTitle", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 11179L, 46L)));
            case 7:
                return new z_2("string:emailDuplicationError", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 11226L, 81L)));
            case 8:
                // This entry sits earlier in the file than its neighbours (6351 to 6403), between
                // the contract-related entries at ids 20 and 2 of the companion set.
                return new z_2("string:contractRenewalButtonText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 6351L, 53L)));
            case 9:
                return new z_2("string:emailFormatError", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 11308L, 68L)));
            case 10:
                return new z_2("string:emailInboxTitle", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 11377L, 31L)));
            case 11:
                return new z_2("string:counterListTitle", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 7089L, 44L)));
            case 12:
                return new z_2("string:emailLoginButtonText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 11409L, 60L)));
            case 13:
                return new z_2("string:emailNotChangedError", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 11470L, 88L)));
            case 14:
                return new z_2("string:emailOrPasswordErrorMessage", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 11559L, 87L)));
            case 15:
                return new z_2("string:emailSubject", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 11647L, 44L)));
            case 16:
                return new z_2("string:emailText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 11692L, 45L)));
            case 17:
                return new z_2("string:emailTo", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 11738L, 55L)));
            case 18:
                // Ids 18 and 19 are stored in reverse order: emptyNotificationTextNew occupies
                // 11794 to 11881, and this entry starts right after it at 11883.
                return new z_2("string:emptyNotificationText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 11883L, 85L)));
            case 19:
                return new z_2("string:emptyNotificationTextNew", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 11794L, 88L)));
            case 20:
                // This is the longest entry in the class, at 234 positions (6405 to 6638), and it
                // starts right after contractRenewalButtonText, which ends at 6403.
                return new z_2("string:contractRenewalInfoDetailsText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 6405L, 234L)));
            case 21:
                return new z_2("string:emptyPhoneNumberInputText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 11969L, 61L)));
            case 22:
                return new z_2("string:counterNumberColonText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 7134L, 50L)));
            case 23:
                return new z_2("string:endButtonText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 12031L, 33L)));
            case 24:
                return new z_2("string:endText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 12065L, 27L)));
            case 25:
                return new z_2("string:energy_advisor", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 12093L, 50L)));
            case 26:
                return new z_2("string:enterContentsOfMessageText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 12144L, 74L)));
            case 27:
                return new z_2("string:enterEInvoiceEmailAddressTitle", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 12219L, 74L)));
            case 28:
                return new z_2("string:enterOldEmailText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 12294L, 53L)));
            // Catches every id outside 0–28. This entry ends at 12411 (12348 + 63), and the
            // companion class's id 0 (errorText) begins at 12412, so the offsets run on from one
            // class to the other.
            default:
                return new z_2("string:enterOldPhoneNumberText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 12348L, 63L)));
        }
    }
}
