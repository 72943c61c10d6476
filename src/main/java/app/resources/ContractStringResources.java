/*
 * Maps an index, fixed at construction, to one string resource descriptor in the
 * strings.commonMain.cvr file. A caller creates an instance with an index and later calls invoke.
 * invoke switches on that index and builds a new z_2 from the resource key and a single
 * ResourceItem, which locates the string's bytes by offset and length. Nothing is cached, and the
 * instance holds no state besides the final index.
 */
package app.resources;

import encoding.ListUtils;

import functions.ResourceSupplier;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.z_2;

// Builds the string resource for the given index on demand.
public final class ContractStringResources implements ResourceSupplier {
    /**
     * Selects which of the 30 reachable entries invoke returns: cases 0 to 28 plus the default.
     * Because it is final, an instance always yields the same key.
     */
    public final int index;

    /**
     * No range check happens here, so any int is accepted. Values outside 0 to 28 are resolved
     * later by the default branch in invoke.
     */
    public ContractStringResources(int i) {
        this.index = i;
    }

    /**
     * The result is built anew on every call from the index alone, with no shared state. Repeated
     * calls on one instance therefore return separate objects with the same key, path, offset and
     * length.
     */
    @Override
    public final Object invoke() {
        int i = this.index;
        // Case numbers do not follow file position. Cases 5, 8, 16, 20 and 27 point at the earlier
        // region from 6083 to 6902, while the rest ascend from 7467. Changing a case number
        // changes which string every caller using that index receives.
        switch (i) {
            case 0:
                // The two long arguments are the entry's byte offset and byte length inside the
                // .cvr file, here bytes 7467 through 7546. Case 1 starts at 7548, which is 7467 +
                // 80 + 1, so consecutive entries are one byte apart.
                return new z_2("string:counterValueText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 7467L, 80L)));
            case 1:
                return new z_2("string:createDateAscending", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 7548L, 63L)));
            case 2:
                return new z_2("string:createDateDescending", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 7612L, 68L)));
            case 3:
                return new z_2("string:createdDateColonTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 7681L, 45L)));
            case 4:
                return new z_2("string:createdDateText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 7727L, 47L)));
            case 5:
                // The earlier region chains the same way. contractTitle at case 16 starts at 6820
                // + 51 + 1 = 6872, and contractViewTitle at case 27 starts at 6872 + 29 + 1 =
                // 6902. A length change in one entry shifts every later offset in the file.
                return new z_2("string:contractRenewalText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 6820L, 51L)));
            case 6:
                return new z_2("string:currencyPLNText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 7816L, 27L)));
            case 7:
                // The WithBlank variant at 7775 precedes the plain currency entry in the file
                // (7775 + 40 + 1 = 7816), even though its case number is higher.
                return new z_2("string:currencyPLNTextWithBlank", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 7775L, 40L)));
            case 8:
                return new z_2("string:contractDataInformation", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 6083L, 47L)));
            case 9:
                return new z_2("string:currentTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 7844L, 32L)));
            case 10:
                return new z_2("string:customer_number_with_number", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 7877L, 59L)));
            case 11:
                return new z_2("string:dashDashDashDash", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 7937L, 32L)));
            case 12:
                return new z_2("string:dataChangeText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 7970L, 42L)));
            case 13:
                return new z_2("string:dataSavedToastText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 8013L, 38L)));
            case 14:
                // This is the longest entry in this switch, at 129 bytes. It is followed by case
                // 15 at 8052 + 129 + 1 = 8182.
                return new z_2("string:dataUpdateInformationText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 8052L, 129L)));
            case 15:
                return new z_2("string:dataUpdateTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 8182L, 51L)));
            case 16:
                return new z_2("string:contractTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 6872L, 29L)));
            case 17:
                return new z_2("string:dateColonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 8234L, 29L)));
            case 18:
                return new z_2("string:dateOfCreationText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 8264L, 50L)));
            case 19:
                return new z_2("string:dateOfCreationWithValue", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 8315L, 71L)));
            case 20:
                return new z_2("string:contractDetailsText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 6131L, 51L)));
            case 21:
                return new z_2("string:dateOfLatestVersionOfApplicationText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 8387L, 84L)));
            case 22:
                return new z_2("string:datePlaceholderText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 8472L, 39L)));
            case 23:
                return new z_2("string:daysAfterDateText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 8512L, 37L)));
            case 24:
                return new z_2("string:decemberAlternationText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 8550L, 43L)));
            case 25:
                return new z_2("string:decemberText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 8594L, 32L)));
            case 26:
                return new z_2("string:defaultNotificationTitleText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 8627L, 56L)));
            case 27:
                return new z_2("string:contractViewTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 6902L, 57L)));
            case 28:
                // This 202-byte entry ends where the default entry begins: 8684 + 202 + 1 = 8887.
                return new z_2("string:defaultTeleAccountNotificationsInformationText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 8684L, 202L)));
            // This branch catches every index other than 0 to 28, including negatives and values
            // above 28. An out-of-range index therefore returns deleteEmailAddressPopupMessageText
            // instead of raising an error.
            default:
                return new z_2("string:deleteEmailAddressPopupMessageText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 8887L, 106L)));
        }
    }
}
