/*
 * Maps an integer index to one string-resource descriptor, building a new object on every call.
 * The constructor fixes the index. invoke switches on it and pairs a "string:" key with a
 * one-element set holding a ResourceItem that points into a single strings .cvr file at a fixed
 * offset and size. The final index is the only state, so invoke can be called repeatedly, and each
 * call returns a separately allocated object.
 */
package app.resources;

import encoding.ListUtils;

import function.ResourceSupplier;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.z_2;

/**
 * One instance stands for exactly one resource entry, chosen by the index given at construction
 * and served through invoke.
 */
public final class StringResourceProvider implements ResourceSupplier {

    /**
     * Picks the switch case in invoke. It is never checked, so any int is accepted, and values
     * outside 0 to 28 select the default entry.
     */
    public final int index;

    public StringResourceProvider(int index) {
        this.index = index;
    }


    /**
     * The return type is Object because an override cannot widen the interface's return type, so
     * ResourceSupplier's invoke must also return Object. Every branch yields a z_2, and callers
     * have to cast it.
     */
    @Override
    public final Object invoke() {
        // Case numbers do not follow file order. Neighbouring entries in the .cvr file sit one
        // byte apart: case 0 spans 34505 plus 169 bytes and ends at 34674, case 12 starts at
        // 34675, and case 24 starts at 34675 + 120 + 1 = 34796.
        switch (index) {
            case 0:
                // The two longs are passed as ResourceItem's offset and size within the .cvr file.
                // EmptySet means this item carries no qualifiers.
                return new z_2("string:registerViewPasswordRulesInfo", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 34505L, 169L)));
            case 1:
                // Case 3 follows this entry in the file: 36976 + 33 + 1 = 37010.
                return new z_2("string:septemberText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 36976L, 33L)));
            case 2:
                return new z_2("string:serverError", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 37153L, 99L)));
            case 3:
                return new z_2("string:serverErrorMessageText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 37010L, 98L)));
            case 4:
                return new z_2("string:serverErrorText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 37109L, 43L)));
            case 5:
                return new z_2("string:serviceTitle", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 37253L, 32L)));
            case 6:
                return new z_2("string:setCounterReadingButtonText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 37286L, 43L)));
            case 7:
                return new z_2("string:repeatCellPhoneNumberText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 35278L, 89L)));
            case 8:
                // Case 9, the title, comes just before this error text in the file: 37330 + 59 + 1
                // = 37390.
                return new z_2("string:setEinvoiceOutputError", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 37390L, 130L)));
            case 9:
                return new z_2("string:setEinvoiceOutputErrorTitle", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 37330L, 59L)));
            case 10:
                return new z_2("string:setFaceIDButtonText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 37521L, 47L)));
            case 11:
                return new z_2("string:setNewEmialAddressText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 37569L, 62L)));
            case 12:
                return new z_2("string:registerViewPayerNumberRulesInfo", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 34675L, 120L)));
            case 13:
                return new z_2("string:setNewPhoneNumberText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 37632L, 65L)));
            case 14:
                return new z_2("string:setPINButtonText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 37698L, 36L)));
            case 15:
                return new z_2("string:setRouteText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 37735L, 40L)));
            case 16:
                return new z_2("string:setTouchIDButtonText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 37776L, 52L)));
            case 17:
                return new z_2("string:setTouchPrintButtonText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 37829L, 47L)));
            case 18:
                // Follows case 7 in the file: 35278 + 89 + 1 = 35368.
                return new z_2("string:repeatNewEmailAddressText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 35368L, 69L)));
            case 19:
                return new z_2("string:settingsText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 37877L, 36L)));
            case 20:
                return new z_2("string:settlementTypeTitle", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 37914L, 55L)));
            case 21:
                return new z_2("string:settlingReadingCapitalTitle", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 37970L, 63L)));
            case 22:
                return new z_2("string:showDetailsText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 38034L, 47L)));
            case 23:
                return new z_2("string:showMore", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 38082L, 36L)));
            case 24:
                return new z_2("string:registerViewPayerOrIDNumberRulesInfo", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 34796L, 132L)));
            case 25:
                return new z_2("string:showText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 38119L, 28L)));
            case 26:
                return new z_2("string:sideMenuUsageHistoryButton", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 38148L, 58L)));
            case 27:
                return new z_2("string:singleAgreementTitle", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 38207L, 36L)));
            case 28:
                return new z_2("string:skipButtonText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 38244L, 30L)));
            // Catches 29 and every other value, including negatives, so an out-of-range index
            // returns repeatNewPhoneNumberText instead of throwing. In the file this entry follows
            // case 18: 35368 + 69 + 1 = 35438.
            default:
                return new z_2("string:repeatNewPhoneNumberText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 35438L, 72L)));
        }
    }
}
