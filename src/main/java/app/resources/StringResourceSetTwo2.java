/*
 * Serves a second batch of string resource entries through the same integer-id switch. The class
 * is built once with an id, and each invoke builds a fresh z_2 pairing a "string:" key with a
 * single qualifier-free ResourceItem in the shared compiled strings file. The offsets pick up
 * where the first batch leaves off (12412 follows 12411), with some earlier-positioned entries
 * mixed in. There is no state beyond the id and no call order to respect.
 */
package app.resources;

import encoding.ListUtils;

import functions.ResourceSupplier;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.z_2;

public final class StringResourceSetTwo2 implements ResourceSupplier {
    /**
     * Ids 0 to 28 select their own entries; any other value silently yields gasMediaText through
     * the default branch.
     */
    public final int $id;

    /**
     * No range check here, so an invalid id surfaces only through the default branch.
     */
    public StringResourceSetTwo2(int i) {
        this.$id = i;
    }

    @Override // functions.ResourceSupplier
    public final Object invoke() {
        // Offsets are not monotonic in id: id 2 jumps back to 6640 and ids 15, 18 and 26 sit
        // between 12615 and 13547, so entries cannot be located by counting from the id.
        switch (this.$id) {
            case 0:
                // Worked layout: errorText covers 12412 to 12436 (12412 + 25 = 12437 exclusive),
                // and errorWithSavingFileString begins at 12438, keeping the one-position gap seen
                // throughout the file.
                return new z_2("string:errorText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 12412L, 25L)));
            case 1:
                return new z_2("string:errorWithSavingFileString", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 12438L, 73L)));
            case 2:
                // The range 6640 to 6818 follows contractRenewalInfoDetailsText, which ends at
                // 6638 (6405 + 234 = 6639).
                return new z_2("string:contractRenewalMainInfoText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 6640L, 179L)));
            case 3:
                return new z_2("string:counterNumberText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 7185L, 41L)));
            case 4:
                return new z_2("string:estimatedText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 12512L, 33L)));
            case 5:
                // Ids 5 to 8 jump from 12546 to 14114 and onward. The block between 12682 and
                // 14113 is covered in part by ids 15 and 26 of this class (13381 to 13546).
                return new z_2("string:fastTouchTurnOnLoginText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 14114L, 92L)));
            case 6:
                return new z_2("string:fabricNumberText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 12546L, 68L)));
            case 7:
                return new z_2("string:februaryAlternationText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 14207L, 39L)));
            case 8:
                return new z_2("string:februaryText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 14247L, 28L)));
            case 9:
                return new z_2("string:fillWhenYouWantText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 14276L, 103L)));
            case 10:
                return new z_2("string:fillWhenYouWantTitle", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 14380L, 64L)));
            case 11:
                return new z_2("string:filterInvoicesText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 14445L, 46L)));
            case 12:
                return new z_2("string:filterResultText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 14492L, 52L)));
            case 13:
                return new z_2("string:filterTitle", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 14545L, 31L)));
            case 14:
                return new z_2("string:find_out_more", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 14577L, 49L)));
            case 15:
                return new z_2("string:fastLoginBanerViewTouchIDText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 13381L, 93L)));
            case 16:
                return new z_2("string:fingerprintSetAndroidText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 14627L, 57L)));
            case 17:
                return new z_2("string:flashlightText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 14685L, 34L)));
            case 18:
                // The range 12615 to 12681 lies directly after fabricNumberText (id 6), which ends
                // at 12613.
                return new z_2("string:faceIDLoginText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 12615L, 67L)));
            case 19:
                return new z_2("string:flatNumberOptionalText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 14720L, 70L)));
            case 20:
                return new z_2("string:for_these_points_we_can_compare_the_offer", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 14791L, 109L)));
            case 21:
                return new z_2("string:forgotPasswordViewEmailFailInformation", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 14901L, 94L)));
            case 22:
                return new z_2("string:forgotPasswordViewEmailSentInfo", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 14996L, 135L)));
            case 23:
                return new z_2("string:forgotPasswordViewEmailSuccessInformation", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 15132L, 153L)));
            case 24:
                return new z_2("string:forgotPasswordViewTitle", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 15286L, 51L)));
            case 25:
                return new z_2("string:fromColonText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 15338L, 29L)));
            case 26:
                return new z_2("string:fastLoginBlocked", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 13475L, 72L)));
            case 27:
                return new z_2("string:fullCounterNumberColonText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 15368L, 54L)));
            case 28:
                // This is the longest entry here, at 221 positions (15423 to 15643), so
                // gasMediaText in the default branch starts at 15645.
                return new z_2("string:functionalityNotAvailable", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 15423L, 221L)));
            // Reached for every id other than 0–28, so a mistyped id still returns a valid-looking
            // resource instead of an error.
            default:
                return new z_2("string:gasMediaText", ListUtils.singleton(new ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 15645L, 24L)));
        }
    }
}
