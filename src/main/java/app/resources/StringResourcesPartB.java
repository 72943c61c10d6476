/*
 * Maps an integer index to one string entry of a Compose Multiplatform resource file, in the same
 * way as StringResourcesPartA but over a different set of keys. An instance keeps its index from
 * construction, and invoke switches on it to build a z_2 from a "string:" key and a one-element
 * list holding a ResourceItem. Every item names strings.commonMain.cvr with no qualifiers, so only
 * key, offset and size vary. Nothing is cached, so each call constructs its result afresh.
 */
package app.resources;

import encoding.ListUtils;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.z_2;

public final class StringResourcesPartB implements functions.ResourceSupplier {
    /**
     * Selects the branch in invoke. Values 0 to 28 map to named keys, and everything else,
     * including negatives, maps to the default key chooseContractAddressText.
     */
    public final int index;

    /**
     * Stores the index without checking it, so a bad value does not fail here and only changes
     * which entry invoke returns.
     */
    public StringResourcesPartB(int i) {
        this.index = i;
    }

    /**
     * Constructs a new z_2 and ResourceItem on each call. Repeated calls give separate objects
     * built from the same arguments, and the Object return type leaves casting to the caller.
     */
    @Override
    public final Object invoke() {
        // Case order is not file order: cases 4, 9, 16, 20 and 28 point back to offsets below
        // 1100, while the rest rise from 3353 upward.
        switch (this.index) {
            case 0:
                // This entry spans 3353 to 3386, since 3353 + 34 = 3387. It sits between
                // StringResourcesPartA's entry ending at 3351 and that class's default entry at
                // 3388.
                return new z_2("string:callUs", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 3353, 34)));
            case 1:
                return new z_2("string:cancelButtonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 3413, 32)));
            case 2:
                return new z_2("string:cannot_login_reset_password", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 3446, 95)));
            case 3:
                return new z_2("string:changeAddressViewTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 3542, 50)));
            case 4:
                // Starts at 305, one past StringResourcesPartA case 22, which spans 260 to 303.
                // Keys from the two classes therefore interleave within one file.
                return new z_2("string:accessToApplicationExpiredText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 305, 78)));
            case 5:
                return new z_2("string:changeContactAddressTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 3593, 81)));
            case 6:
                return new z_2("string:changeDataAgainText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 3675, 55)));
            case 7:
                return new z_2("string:changeEmailAddressTitleMessage", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 3731, 74)));
            case 8:
                return new z_2("string:changeEmailAddressViewTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 3806, 63)));
            case 9:
                return new z_2("string:addPhoneNumberButtonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 848, 56)));
            case 10:
                return new z_2("string:changePasswordLoginButtonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 3870, 49)));
            case 11:
                return new z_2("string:changePhoneNumberTitleMessageText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 3920, 97)));
            case 12:
                return new z_2("string:changePhoneNumberViewTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 4018, 70)));
            case 13:
                return new z_2("string:changeToEInvoiceButtonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 4089, 62)));
            case 14:
                return new z_2("string:change_environment", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 4152, 50)));
            case 15:
                return new z_2("string:change_to_einvoice_button", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 4203, 57)));
            case 16:
                return new z_2("string:accountBalanceTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 384, 51)));
            case 17:
                // At 146 units this is one of the longest entries here. It spans 4261 to 4406, and
                // case 18 begins at 4408.
                return new z_2("string:change_to_einvoice_description", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 4261, 146)));
            case 18:
                return new z_2("string:change_to_einvoice_title", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 4408, 84)));
            case 19:
                return new z_2("string:changesColonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 4493, 36)));
            case 20:
                // With 162 units this is the largest size in this switch. It covers 905 to 1066
                // and is one of the low-offset entries noted above.
                return new z_2("string:add_payer_number_to_email_text", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 905, 162)));
            case 21:
                return new z_2("string:changesNotSavedAcceptButton", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 4530, 43)));
            case 22:
                return new z_2("string:changesNotSavedDeclineButton", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 4574, 44)));
            case 23:
                return new z_2("string:changesNotSavedText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 4619, 83)));
            case 24:
                return new z_2("string:changesNotSavedTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 4703, 56)));
            case 25:
                return new z_2("string:checkAllText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 4760, 44)));
            case 26:
                return new z_2("string:checkApplicationVersionText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 4805, 71)));
            case 27:
                return new z_2("string:check_how_your_offer_is_doing", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 4877, 81)));
            case 28:
                // Offset 436 places this entry earlier in the file than every other case in this
                // switch except case 4 at 305.
                return new z_2("string:accountNumbersTitle", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 436, 59)));
            default:
                // Reached by any index outside 0 to 28, so 29 and -1 both return
                // chooseContractAddressText. Its range starts at 4959, after case 27's span of
                // 4877 to 4957.
                return new z_2("string:chooseContractAddressText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 4959, 65)));
        }
    }
}
