/*
 * Supplies a second batch of string-resource descriptors from the same strings.commonMain.cvr
 * file, in the same shape as its sibling supplier. The index fixed at construction picks one key,
 * and invoke returns a z_2 pairing that key with a single qualifier-free ResourceItem that gives
 * the string's offset and size. Indices are sorted neither by key nor by offset, so each case must
 * be read on its own. Each invoke call allocates new objects, and the index is the only state.
 */
package app.resources;

import encoding.ListUtils;
import functions.ResourceSupplier;

import kotlin.collections.EmptySet;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.z_2;

/**
 * Indices 0 to 28 select distinct keys and every other int yields the default key, so none of the
 * 30 reachable outcomes is an exception.
 */
public final class StringResourceProviderTwo implements ResourceSupplier {
    /**
     * Immutable selector; two instances with the same index produce descriptors with the same key
     * and range but as distinct objects, since invoke does not cache.
     */
    public final int index;

    /**
     * No validation happens here; out-of-range values are only handled, silently, by the default
     * branch.
     */
    public StringResourceProviderTwo(int i) {
        this.index = i;
    }

    /**
     * Result is typed Object by the ResourceSupplier contract; each branch builds the same
     * structure and differs only in key, offset and size, so adding a key means adding a case
     * whose range matches the file's contents.
     */
    @Override // functions.ResourceSupplier
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Offset 13218 with size 98 ends just before 13316, right ahead of
                // fastLoginBanerViewTitle at 13317 in case 12, so these two banner strings are
                // neighbours in the file even though their cases are far apart.
                return new z_2("string:fastLoginBanerViewSettingsText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 13218L, 98L)));
            case 1:
                return new z_2("string:letsStartText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 18824L, 33L)));
            case 2:
                return new z_2("string:fastTouchPrintLoginTitle", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 13963L, 52L)));
            case 3:
                return new z_2("string:localizationOfCounterText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 18858L, 69L)));
            case 4:
                return new z_2("string:locationUsageDescription", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 18928L, 168L)));
            case 5:
                return new z_2("string:loginButtonText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 19097L, 39L)));
            case 6:
                return new z_2("string:loginError", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 19137L, 42L)));
            case 7:
                return new z_2("string:loginViewInfoMessage", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 19180L, 104L)));
            case 8:
                return new z_2("string:logoutText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 19285L, 30L)));
            case 9:
                return new z_2("string:manageOnlineIssuesAreNotAvaialble", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 19316L, 121L)));
            case 10:
                return new z_2("string:manageOnlineText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 19438L, 44L)));
            case 11:
                return new z_2("string:mandatoryAgreementsMissingText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 19483L, 94L)));
            case 12:
                return new z_2("string:fastLoginBanerViewTitle", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 13317L, 63L)));
            case 13:
                return new z_2("string:fastTouchTurnOffLoginText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 14016L, 97L)));
            case 14:
                return new z_2("string:mandatoryCheckToPay", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 19578L, 55L)));
            case 15:
                // Out of file order: this offset, 20529, is later than case 16's 19634, which
                // shows that case numbers and file positions are independent.
                return new z_2("string:newCellPhoneNumberText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 20529L, 82L)));
            case 16:
                return new z_2("string:mapPOKTitle", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 19634L, 59L)));
            case 17:
                return new z_2("string:newInvoiceNotificationText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 20612L, 74L)));
            case 18:
                return new z_2("string:newInvoiceNotificationTitleText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 20687L, 55L)));
            case 19:
                // Largest range in either switch: 20743 plus 409 is 21152, and newText in case 20
                // begins at 21153, keeping the one-unit spacing between consecutive strings.
                return new z_2("string:newOwnerRewriteCounterInformationText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 20743L, 409L)));
            case 20:
                return new z_2("string:newText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 21153L, 23L)));
            case 21:
                return new z_2("string:newestCreationDateText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 21177L, 66L)));
            case 22:
                return new z_2("string:newestPaymentDateText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 21244L, 65L)));
            case 23:
                return new z_2("string:nextButtonText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 21310L, 30L)));
            case 24:
                return new z_2("string:noActiveContractsCheckOfferText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 21341L, 111L)));
            case 25:
                return new z_2("string:mobilePhoneNumberTitle", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 20141L, 54L)));
            case 26:
                return new z_2("string:noBrowserMessage", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 21453L, 108L)));
            case 27:
                return new z_2("string:noCounterViewText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 21562L, 101L)));
            case 28:
                return new z_2("string:marchAlternationText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 19694L, 36L)));
            // Taken for index 29 and for any other value outside 0 to 28, so a mistyped index
            // returns this key rather than an error.
            default:
                return new z_2("string:noDigitDaysAfterDateText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 21664L, 36L)));
        }
    }
}
