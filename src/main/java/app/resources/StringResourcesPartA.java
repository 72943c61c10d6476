/*
 * Maps an integer index to one string entry of a Compose Multiplatform resource file. Each
 * instance keeps an index fixed at construction, and invoke switches on it to build a z_2 from a
 * "string:" key and a one-element list holding a ResourceItem. Every ResourceItem here names the
 * same strings.commonMain.cvr path with an empty qualifier set, so branches differ only in key,
 * offset and size. Instances hold no shared state, and invoke can be called any number of times in
 * any order.
 */
package app.resources;

import encoding.ListUtils;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.z_2;

public final class StringResourcesPartA implements functions.ResourceSupplier {
    /**
     * Picks the branch in invoke. Values 0 to 28 select a named key, and any other value, negative
     * or above 28, falls to the default branch. Because the field is final, one instance always
     * yields the same key.
     */
    public final int index;

    /**
     * Accepts any int without a range check. An out-of-range index is not rejected here; invoke
     * maps it to the default entry.
     */
    public StringResourcesPartA(int i) {
        this.index = i;
    }

    /**
     * Builds a new z_2 on every call rather than returning a stored one, so two calls on one
     * instance give distinct objects built from identical arguments. The declared return type is
     * Object, so a caller has to cast the result.
     */
    @Override
    public final Object invoke() {
        // Case numbers follow neither file offset order nor a strict key order, so each case
        // number has to stay in step with the index callers pass in.
        switch (this.index) {
            case 0:
                // The two numbers are the ResourceItem offset and size within the .cvr file. This
                // entry spans 45 units starting at 1950, which is 1950 to 1994.
                return new z_2("string:amountOfTextValue", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 1950, 45)));
            case 1:
                return new z_2("string:amountToPayFromDocumentText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 2029, 79)));
            case 2:
                // Case 1 spans 2029 to 2107, since 2029 + 79 = 2108, and this entry begins at
                // 2109, leaving one unit between the two.
                return new z_2("string:appVersionText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 2109, 46)));
            case 3:
                return new z_2("string:app_name", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 2156, 32)));
            case 4:
                return new z_2("string:applicationMandatoryUpdateText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 2189, 126)));
            case 5:
                return new z_2("string:applicationUpToDateText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 2316, 115)));
            case 6:
                // Offset 662 is far below case 5's 2316, so an entry's position cannot be inferred
                // from its case number.
                return new z_2("string:actualVersionApplicationText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 662, 72)));
            case 7:
                return new z_2("string:applicationUpdateAvailableText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 2432, 138)));
            case 8:
                return new z_2("string:applicationVersionText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 2571, 54)));
            case 9:
                return new z_2("string:aprilAlternationText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 2626, 40)));
            case 10:
                // Offset 155 is the lowest in this switch. Cases 22 and 28 also jump back to lower
                // offsets, so each position has to be read from that branch's own arguments.
                return new z_2("string:NoInvoicesWithThisFilterText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 155, 104)));
            case 11:
                return new z_2("string:aprilText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 2667, 29)));
            case 12:
                return new z_2("string:archiveInvoicesText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 2697, 51)));
            case 13:
                return new z_2("string:archiveText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 2749, 31)));
            case 14:
                return new z_2("string:ascendingText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 2781, 33)));
            case 15:
                return new z_2("string:askLaterButtonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 2815, 50)));
            case 16:
                return new z_2("string:assemblerText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 2866, 29)));
            case 17:
                return new z_2("string:actualVersionText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 735, 49)));
            case 18:
                return new z_2("string:attachementsText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 2896, 40)));
            case 19:
                return new z_2("string:augustAlternationText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 2937, 41)));
            case 20:
                return new z_2("string:augustText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 2979, 30)));
            case 21:
                return new z_2("string:authenticationError", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 3010, 55)));
            case 22:
                return new z_2("string:aboutApplicationText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 260, 44)));
            case 23:
                return new z_2("string:backButtonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 3066, 34)));
            case 24:
                return new z_2("string:backText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 3101, 24)));
            case 25:
                return new z_2("string:balanceDetailsButtonText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 3126, 56)));
            case 26:
                return new z_2("string:bankingAccountForOverpayText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 3183, 104)));
            case 27:
                // This entry spans 3288 to 3351. The range from 3353 belongs to callUs, index 0 in
                // StringResourcesPartB, and the default entry here starts at 3388.
                return new z_2("string:biometricUnavailableText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 3288, 64)));
            case 28:
                return new z_2("string:addAttachementPlusSignText", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 785, 62)));
            default:
                // Catches every index other than 0 to 28, so 29, 100 and -1 all return the
                // "string:call" entry with an empty qualifier set.
                return new z_2("string:call", ListUtils.of(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 3388, 24)));
        }
    }
}
