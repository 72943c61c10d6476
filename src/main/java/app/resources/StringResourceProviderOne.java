/*
 * Builds string-resource descriptors on demand. Each instance holds one integer chosen at
 * construction, and invoke maps it to one resource key plus the byte range where that string sits
 * in the shared strings.commonMain.cvr values file. The result is a z_2 built from the key and a
 * one-item set holding a ResourceItem, whose empty qualifier set means the entry carries no locale
 * or configuration qualifiers. Every call to invoke builds new objects; nothing is cached or
 * shared between instances, and the only state is the immutable index.
 */
package app.resources;

import encoding.ListUtils;
import functions.ResourceSupplier;

import kotlin.collections.EmptySet;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.z_2;

/**
 * Covers 30 outcomes: indices 0 to 28 each select one key, and every other index falls through to
 * the default key, so invoke never throws for an out-of-range index.
 */
public final class StringResourceProviderOne implements ResourceSupplier {
    /**
     * Selector read by invoke; being final, an instance always yields the same key and byte range
     * for its whole life. Only values 0 to 28 pick distinct keys; any other value, including
     * negatives, gives the default entry.
     */
    public final int index;

    /**
     * Accepts any int without checking; range handling is left to the default branch of invoke.
     */
    public StringResourceProviderOne(int i) {
        this.index = i;
    }

    /**
     * Returns a new z_2 per call, typed as Object by the ResourceSupplier contract, so callers
     * must cast; the two longs in each ResourceItem are the starting offset and the size of the
     * string's bytes within the .cvr file.
     */
    @Override // functions.ResourceSupplier
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Worked range: offset 17386 plus size 49 ends just before 17435, and case 1
                // starts at 17436, so neighbouring entries sit one unit apart and do not overlap;
                // raising this size without moving later offsets would overlap case 1's range.
                return new z_2("string:insertAddressText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 17386L, 49L)));
            case 1:
                return new z_2("string:interestNoteTitle", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 17436L, 45L)));
            case 2:
                return new z_2("string:interestPaymentTitle", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 17482L, 60L)));
            case 3:
                return new z_2("string:interestText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 17543L, 32L)));
            case 4:
                return new z_2("string:introRegistrationNormalText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 17576L, 111L)));
            case 5:
                return new z_2("string:introRegistrationNumberDescriptionText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 17688L, 106L)));
            case 6:
                // Case order does not follow file order: this entry's offset 12971 lies well
                // before case 5's 17688, so the index is only a positional selector and says
                // nothing about where a string sits in the file.
                return new z_2("string:fastLoginBanerViewFaceIDText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 12971L, 116L)));
            case 7:
                return new z_2("string:introRegistrationNumberText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 17795L, 59L)));
            case 8:
                return new z_2("string:introRegistrationSocialSecurityText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 17855L, 63L)));
            case 9:
                return new z_2("string:invoiceCreationInfoText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 17919L, 87L)));
            case 10:
                return new z_2("string:fastTouchIdLoginTitle", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 13822L, 61L)));
            case 11:
                return new z_2("string:invoicePaymentDueDateText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 18007L, 69L)));
            case 12:
                return new z_2("string:invoicePaymentTitle", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 18077L, 59L)));
            case 13:
                return new z_2("string:invoiceTitle", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 18137L, 32L)));
            case 14:
                return new z_2("string:invoicesHistoryText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 18170L, 47L)));
            case 15:
                return new z_2("string:invoicesText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 18218L, 32L)));
            case 16:
                return new z_2("string:isItYourCurrentNumberMessageText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 18251L, 108L)));
            case 17:
                return new z_2("string:is_the_current_offer_the_best_choice", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 18360L, 96L)));
            case 18:
                return new z_2("string:fastLoginBanerViewPINText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 13088L, 129L)));
            case 19:
                return new z_2("string:januaryAlternationText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 18457L, 42L)));
            case 20:
                return new z_2("string:januaryText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 18500L, 31L)));
            case 21:
                return new z_2("string:fastTouchLoginText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 13884L, 78L)));
            case 22:
                return new z_2("string:julyAlternationText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 18532L, 35L)));
            case 23:
                return new z_2("string:julyText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 18568L, 24L)));
            case 24:
                return new z_2("string:juneAlternationText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 18593L, 39L)));
            case 25:
                return new z_2("string:juneText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 18633L, 28L)));
            case 26:
                return new z_2("string:kwhValue", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 18662L, 28L)));
            case 27:
                return new z_2("string:lackOfData", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 18691L, 26L)));
            case 28:
                // Offset 18718 plus size 53 gives 18771, one below the default entry's 18772, the
                // same spacing seen between other consecutive keys.
                return new z_2("string:lastReadingValueColonText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 18718L, 53L)));
            // Reached for index 29 and for any value outside 0 to 28, such as -1 or 100, so a
            // wrong index silently yields this key instead of failing.
            default:
                return new z_2("string:lessInformationText", ListUtils.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 18772L, 51L)));
        }
    }
}
