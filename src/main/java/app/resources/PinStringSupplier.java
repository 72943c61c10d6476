/*
 * Maps an int fixed at construction to one string-resource entry, building a new z_2 each time
 * invoke runs. Each branch wraps its "string:" key with a single s_2 made from an empty set, the
 * shared strings file path and two long values tied to that key. Indexes 0 to 28 select explicit
 * cases, and every other int, including negatives, lands on processingText. Because the index
 * never changes after construction, repeated calls on one instance differ only in object identity,
 * never in key or arguments.
 */
package app.resources;

import encoding.ListUtils;

import functions.ResourceSupplier;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.s_2;
import org.jetbrains.compose.resources.z_2;

// Builds the string resource selected by index from the common strings file.
public final class PinStringSupplier implements ResourceSupplier {
   /**
    * Public and final, so callers can read which branch an instance selects but cannot retarget it
    * after construction.
    */
   public final int index;

   /**
    * No validation happens here. Any int is stored as is, and range handling is left entirely to
    * the default branch in invoke.
    */
   public PinStringSupplier(int index) {
      this.index = index;
   }

   /**
    * Returns Object to satisfy ResourceSupplier; callers cast the result. A new list and a new s_2
    * are also created on each call, since nothing is stored between calls.
    */
   @Override
   public final Object invoke() {
      // Cases are not in alphabetical key order. Index 2 gives partSumTitle, 8 gives
      // payerOrIDNumberTitle, 14 gives passwordDifferError and 26 gives passwordInboxTitle,
      // scattered among pin keys. Any change to this order shifts what existing indexes return.
      switch (this.index) {
         case 0:
            // All branches share the same file path and EmptySet.INSTANCE; only the key and the
            // two long values vary from one case to another.
            return new z_2("string:pinConfigChangePinNumberText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 30332L, 60L)));
         case 1:
            return new z_2("string:pinConfigSetPinNumberText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 30393L, 53L)));
         case 2:
            return new z_2("string:partSumTitle", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 27705L, 32L)));
         case 3:
            return new z_2("string:pinConfigViewDifferentPinMessage", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 30447L, 108L)));
         case 4:
            return new z_2("string:pinConfigViewSuccessInformation", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 30556L, 79L)));
         case 5:
            return new z_2("string:pinConfigViewTitle", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 30636L, 54L)));
         case 6:
            return new z_2("string:pinInboxTitle", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 30691L, 49L)));
         case 7:
            return new z_2("string:pinIncorrectError", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 30741L, 49L)));
         case 8:
            return new z_2("string:payerOrIDNumberTitle", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 28215L, 48L)));
         case 9:
            return new z_2("string:pinLoginInboxTitle", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 30791L, 46L)));
         case 10:
            return new z_2("string:pinLoginTurnOffText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 30838L, 67L)));
         case 11:
            return new z_2("string:pinText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 30906L, 19L)));
         case 12:
            return new z_2("string:pinTurnOffUserInformationText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 30926L, 177L)));
         case 13:
            return new z_2("string:pleaseCommentText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 31104L, 45L)));
         case 14:
            return new z_2("string:passwordDifferError", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 27738L, 71L)));
         case 15:
            // Index 15 returns plnWithValue while index 16 returns plnWithValueZero, yet 16's
            // numbers (31150, 36) are below 15's (31187, 32). The index order here does not follow
            // the numeric order.
            return new z_2("string:plnWithValue", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 31187L, 32L)));
         case 16:
            // Swapping indexes 15 and 16 raises no error but returns the other of these two
            // similarly named keys.
            return new z_2("string:plnWithValueZero", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 31150L, 36L)));
         case 17:
            return new z_2("string:pokDisabledText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 31220L, 71L)));
         case 18:
            return new z_2("string:pokFeePhoneText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 31292L, 79L)));
         case 19:
            // Index 19 returns payerTextWithValue with numbers 28264 and 50, well below those of
            // the surrounding pok and popUp keys, so neighbouring cases cannot be assumed to have
            // nearby values.
            return new z_2("string:payerTextWithValue", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 28264L, 50L)));
         case 20:
            return new z_2("string:popUpAfterLogoutAndForgetAcceptButton", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 31372L, 57L)));
         case 21:
            return new z_2("string:popUpAfterLogoutAndForgetDeclineButton", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 31430L, 54L)));
         case 22:
            return new z_2("string:popUpAfterLogoutAndForgetInfo", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 31485L, 137L)));
         case 23:
            // Indexes 20 to 23 return four keys sharing one prefix; callers need all four indexes
            // to cover that group.
            return new z_2("string:popUpAfterLogoutAndForgetTitle", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 31623L, 66L)));
         case 24:
            return new z_2("string:postalCodeText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 31690L, 38L)));
         case 25:
            return new z_2("string:prefixNumberText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 31729L, 28L)));
         case 26:
            return new z_2("string:passwordInboxTitle", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 27810L, 34L)));
         case 27:
            // The key is spelled proccessRewriteCounterInformationText and must be kept exactly as
            // written, since the string passed is the whole key.
            return new z_2("string:proccessRewriteCounterInformationText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 31758L, 229L)));
         case 28:
            return new z_2("string:processStartsPreviousOwnerText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 31988L, 114L)));
         // Covers index 29 and every int outside 0..28, such as -5 or 42. Invalid indexes
         // therefore return processingText instead of throwing, which can hide a caller's mistake.
         default:
            return new z_2("string:processingText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 32103L, 38L)));
      }
   }
}
