/*
 * Maps an integer, fixed when an instance is built, to one string resource descriptor that pairs a
 * key with a location inside a single shared compiled strings file. A caller constructs the class
 * with an index and later calls invoke, which switches on that index and builds the descriptor.
 * Nothing is cached and no state is shared beyond the index. Indices 0 through 28 each pick a
 * distinct key. Every other value, negatives included, falls to the default branch. Every entry
 * uses the same file path and an empty qualifier set, so the entries differ only in key, offset
 * and size.
 */
package app.resources;

import encoding.ListUtils;

import kotlin.collections.EmptySet;

// Creates the string resource selected by the index given at construction.
public final class ContractAndSuccessStrings implements functions.ResourceSupplier {
   /**
    * The selector read by invoke. It is final and assigned only in the constructor, so one
    * instance returns the same key on every call.
    */
   public final int $id;

   /**
    * Accepts any int without a range check. An out-of-range value is not rejected here; invoke
    * resolves it through its default branch.
    */
   public ContractAndSuccessStrings(int $id) {
      this.$id = $id;
   }

   /**
    * Creates a new descriptor object on each call, so repeated calls on one instance return
    * distinct objects built from identical arguments. The declared return type is Object, so
    * callers must cast to use the result.
    */
   @Override
   public final Object invoke() {
      // The case order does not follow the file layout. Case 6 points at offset 34929 while its
      // neighbours sit near 38600, so do not assume entries are sorted by index or by position.
      switch (this.$id) {
         case 0:
            // Each branch wraps one ResourceItem in a list built with ListUtils.singleton. The
            // item is built from an empty qualifier set, the shared .cvr path, and two longs that
            // ResourceItem takes as offset and size. Here 38275 plus 137 is 38412, one below the
            // 38413 where case 1 starts. That one-step gap recurs between entries that lie next to
            // each other in the file.
            return new org.jetbrains.compose.resources.z_2("string:slectContractsToUpdatePhoneNumberText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 38275L, 137L)));
         case 1:
            return new org.jetbrains.compose.resources.z_2("string:socialSecurityNumberTitle", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 38413L, 49L)));
         case 2:
            return new org.jetbrains.compose.resources.z_2("string:socialSecurityTitle", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 38463L, 35L)));
         case 3:
            return new org.jetbrains.compose.resources.z_2("string:somethingWentWrongText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 38499L, 58L)));
         case 4:
            return new org.jetbrains.compose.resources.z_2("string:specialOfferText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 38558L, 48L)));
         case 5:
            return new org.jetbrains.compose.resources.z_2("string:stationaryPhoneNumberTitle", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 38607L, 62L)));
         case 6:
            // This entry lies at 34929, the lowest offset in this switch, far before the entries
            // around it. Editing it means changing only its own offset and size, not shifting a
            // run of cases.
            return new org.jetbrains.compose.resources.z_2("string:registerViewTitle", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 34929L, 41L)));
         case 7:
            return new org.jetbrains.compose.resources.z_2("string:streetShortcutText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 38670L, 30L)));
         case 8:
            return new org.jetbrains.compose.resources.z_2("string:streetText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 38701L, 26L)));
         case 9:
            return new org.jetbrains.compose.resources.z_2("string:subtractType", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 38728L, 32L)));
         case 10:
            // Another out-of-sequence entry at 35511, between case 9 at 38728 and case 11 at
            // 38761. Its position in the file is unrelated to its index.
            return new org.jetbrains.compose.resources.z_2("string:repeatPasswordInboxTitle", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 35511L, 52L)));
         case 11:
            // The largest entry in this class, at 184. 38761 plus 184 is 38945, one below the
            // 38946 used by case 12, so an edit to this size would also affect where the next
            // entry must begin.
            return new org.jetbrains.compose.resources.z_2("string:succesfullPhoneUpdateMessageText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 38761L, 184L)));
         case 12:
            return new org.jetbrains.compose.resources.z_2("string:successChangeContactAddressText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 38946L, 119L)));
         case 13:
            return new org.jetbrains.compose.resources.z_2("string:successChangeEmailAddressText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 39066L, 101L)));
         case 14:
            return new org.jetbrains.compose.resources.z_2("string:successChangePhoneNumberText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 39168L, 104L)));
         case 15:
            return new org.jetbrains.compose.resources.z_2("string:successControlReadingBoldText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 39273L, 101L)));
         case 16:
            return new org.jetbrains.compose.resources.z_2("string:successControlReadingNormalText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 39375L, 95L)));
         case 17:
            return new org.jetbrains.compose.resources.z_2("string:successDialogDataChangedText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 39471L, 108L)));
         case 18:
            // An out-of-sequence entry at 34971. 34929 plus 41 from case 6 is 34970, so this entry
            // follows case 6 in the file even though ten cases separate them here.
            return new org.jetbrains.compose.resources.z_2("string:remindPasswordButtonText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 34971L, 52L)));
         case 19:
            return new org.jetbrains.compose.resources.z_2("string:successDialogDataSavedText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 39580L, 70L)));
         case 20:
            return new org.jetbrains.compose.resources.z_2("string:successEInvoiceActivationText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 39651L, 97L)));
         case 21:
            // Out of sequence at 35564. 35511 plus 52 from case 10 is 35563, so this entry
            // directly follows case 10 in the file.
            return new org.jetbrains.compose.resources.z_2("string:repeatPinInboxTitle", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 35564L, 55L)));
         case 22:
            return new org.jetbrains.compose.resources.z_2("string:successMandatoryReadingBoldText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 39749L, 103L)));
         case 23:
            return new org.jetbrains.compose.resources.z_2("string:successOrderCallText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 39853L, 88L)));
         case 24:
            return new org.jetbrains.compose.resources.z_2("string:sumOfPaymentTitle", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 39942L, 49L)));
         case 25:
            return new org.jetbrains.compose.resources.z_2("string:systemText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 39992L, 30L)));
         case 26:
            return new org.jetbrains.compose.resources.z_2("string:tariff24hZoneText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40023L, 41L)));
         case 27:
            return new org.jetbrains.compose.resources.z_2("string:tariffC11Text", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40065L, 25L)));
         case 28:
            return new org.jetbrains.compose.resources.z_2("string:tariffC12aText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40091L, 30L)));
         default:
            // Reached for index 29 and for every value outside 0 to 28, including negatives, so a
            // wrong index quietly yields this key instead of throwing. 40122 plus 30 is 40152, and
            // the companion class's case 1 begins at 40153, so the two classes share one
            // continuous run of the same file.
            return new org.jetbrains.compose.resources.z_2("string:tariffC12bText", ListUtils.singleton(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40122L, 30L)));
      }
   }
}
