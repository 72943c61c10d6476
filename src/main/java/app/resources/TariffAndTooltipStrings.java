/*
 * Maps an integer, fixed at construction, to one string resource descriptor that names a key and
 * locates its text in the same compiled strings file used by the sibling contract-and-success
 * supplier. Callers build an instance with an index and call invoke. Invoke switches on the index
 * and returns a newly built descriptor each time. Indices 0 through 28 select distinct keys, and
 * any other value, negative or too large, lands on the default branch. All items carry an empty
 * qualifier set, and each differs only in key, offset and size.
 */
package app.resources;

import encoding.ListUtils;

import kotlin.collections.EmptySet;

// Creates the string resource selected by the index given at construction.
public final class TariffAndTooltipStrings implements functions.ResourceSupplier {
   /**
    * Read only by invoke. Because it is final, an instance cannot be redirected to another key
    * after construction.
    */
   public final int $id;

   /**
    * No validation is done on the index. Range handling is left to the default branch of the
    * switch in invoke.
    */
   public TariffAndTooltipStrings(int $id) {
      this.$id = $id;
   }

   /**
    * Builds a fresh descriptor per call, with no memoisation. The result is typed as Object and
    * must be cast by the caller.
    */
   @Override
   public final Object invoke() {
      // Case order mixes distant parts of the file. Tariff keys near 40000 are interleaved with
      // entries near 35000 and 41000, so the index gives no hint of file position.
      switch (this.$id) {
         case 0:
            // Out of sequence at 35024. 34971 plus 52 from the sibling class's case 18 is 35023,
            // so this entry follows that one in the file.
            return new org.jetbrains.compose.resources.z_2("string:remoteText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 35024L, 26L)));
         case 1:
            // The second longs are sizes. 40153 plus 25 is 40178, one below the 40179 where case 3
            // begins, so consecutive tariff entries chain together with a one-step gap.
            return new org.jetbrains.compose.resources.z_2("string:tariffC13Text", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40153L, 25L)));
         case 2:
            // Out of sequence at 35620, far below the tariff entries on either side. Moving this
            // index would not change where its text is read.
            return new org.jetbrains.compose.resources.z_2("string:replyEmailAddressText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 35620L, 77L)));
         case 3:
            return new org.jetbrains.compose.resources.z_2("string:tariffC21Text", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40179L, 25L)));
         case 4:
            return new org.jetbrains.compose.resources.z_2("string:tariffC22aText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40205L, 30L)));
         case 5:
            return new org.jetbrains.compose.resources.z_2("string:tariffC22bText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40236L, 30L)));
         case 6:
            return new org.jetbrains.compose.resources.z_2("string:tariffC23Text", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40267L, 25L)));
         case 7:
            return new org.jetbrains.compose.resources.z_2("string:tariffDayZoneText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40293L, 37L)));
         case 8:
            return new org.jetbrains.compose.resources.z_2("string:tariffG11Text", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40331L, 25L)));
         case 9:
            return new org.jetbrains.compose.resources.z_2("string:tariffG11nText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40357L, 30L)));
         case 10:
            return new org.jetbrains.compose.resources.z_2("string:tariffG12Text", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40388L, 25L)));
         case 11:
            return new org.jetbrains.compose.resources.z_2("string:tariffG12as", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40414L, 27L)));
         case 12:
            // Out of sequence at 35051. 35024 plus 26 from case 0 is 35050, so this entry directly
            // follows case 0 in the file.
            return new org.jetbrains.compose.resources.z_2("string:removeAccount", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 35051L, 37L)));
         case 13:
            return new org.jetbrains.compose.resources.z_2("string:replyPhoneNumberText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 35698L, 52L)));
         case 14:
            return new org.jetbrains.compose.resources.z_2("string:tariffG12eText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40442L, 30L)));
         case 15:
            // This entry sits at 41479, well past the 40473 used by case 16. Cases 14 to 16
            // therefore are not contiguous in the file even though they are adjacent here.
            return new org.jetbrains.compose.resources.z_2("string:tipFractionText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 41479L, 51L)));
         case 16:
            return new org.jetbrains.compose.resources.z_2("string:tariffG12gText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40473L, 30L)));
         case 17:
            return new org.jetbrains.compose.resources.z_2("string:titilliumWebText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 41531L, 44L)));
         case 18:
            return new org.jetbrains.compose.resources.z_2("string:toColonText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 41576L, 27L)));
         case 19:
            return new org.jetbrains.compose.resources.z_2("string:toPayText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 41604L, 33L)));
         case 20:
            return new org.jetbrains.compose.resources.z_2("string:tooLongServerResponseTimeText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 41638L, 133L)));
         case 21:
            // The largest entry in this class, at 204. 41772 plus 204 is 41976, one below the
            // 41977 of case 22.
            return new org.jetbrains.compose.resources.z_2("string:tooltipContractsCheckboxText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 41772L, 204L)));
         case 22:
            return new org.jetbrains.compose.resources.z_2("string:tooltipContractsCheckboxTitle", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 41977L, 85L)));
         case 23:
            return new org.jetbrains.compose.resources.z_2("string:tooltipContractsPayText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 42063L, 143L)));
         case 24:
            return new org.jetbrains.compose.resources.z_2("string:tooltipContractsPayTitle", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 42207L, 80L)));
         case 25:
            // Out of sequence at 40856, between the entries near 40500 and those near 41500. Its
            // offset must stay as given even though it is surrounded by keys that start with
            // tooltip.
            return new org.jetbrains.compose.resources.z_2("string:tariffRemainingHoursZoneText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40856L, 60L)));
         case 26:
            return new org.jetbrains.compose.resources.z_2("string:tooltipContractsSumText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 42288L, 131L)));
         case 27:
            return new org.jetbrains.compose.resources.z_2("string:tooltipContractsSumTitle", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 42420L, 72L)));
         case 28:
            // Placed last among the numbered cases, but its offset 40504 is 40473 plus 30 plus
            // one. In the file it follows case 16.
            return new org.jetbrains.compose.resources.z_2("string:tariffG12nText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40504L, 30L)));
         default:
            // Chosen for 29 and every index outside 0 to 28, negatives included, so a bad index
            // returns this key instead of failing. 42420 plus 72 is 42492, so it follows case 27
            // in the file.
            return new org.jetbrains.compose.resources.z_2("string:tooltipContractsTypeText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 42493L, 140L)));
      }
   }
}
