/*
 * Maps an int chosen at construction to one string-resource entry, and builds that entry anew on
 * each invoke call. The index is stored once and never reassigned, so one instance always yields a
 * result for the same key, but as a freshly allocated object each time. Each branch pairs a
 * "string:"-prefixed key with a one-element list holding an s_2. That s_2 gets an empty set, one
 * shared strings file path and two long values specific to that key. Indexes 0 through 28 have
 * their own keys, and any other value, negative ones included, falls through to the last key.
 */
package app.resources;

import encoding.ListUtils;

import functions.ResourceSupplier;

import kotlin.collections.EmptySet;

import org.jetbrains.compose.resources.s_2;
import org.jetbrains.compose.resources.z_2;

// Builds the string resource selected by index from the common strings file.
public final class PaymentStringSupplier implements ResourceSupplier {
   /**
    * Selector read by invoke. It is final and set only in the constructor, so every invoke on one
    * instance resolves the same branch.
    */
   public final int index;

   /**
    * Accepts any int with no range check. Out-of-range values are not rejected here; invoke's
    * default branch absorbs them instead of throwing.
    */
   public PaymentStringSupplier(int index) {
      this.index = index;
   }

   /**
    * Declared to return Object to fit ResourceSupplier, so callers must cast the result before
    * using it as a z_2. Nothing is cached, and two calls on one instance return two distinct
    * objects built from identical arguments.
    */
   @Override
   public final Object invoke() {
      // Case order does not follow the alphabetical order of the keys. For example, index 5 yields
      // payerNumberIncorrectError between paymentErrorMessage and paymentFailureParameterValue. So
      // an index cannot be worked out from a key name, and inserting or reordering cases would
      // change what every later existing index returns.
      switch (this.index) {
         case 0:
            // Every branch passes EmptySet.INSTANCE first, so each entry in this class is built
            // with an empty set. ListUtils.singleton makes the list hold exactly one s_2.
            return new z_2("string:paymentDateDescending", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 28724L, 61L)));
         case 1:
            return new z_2("string:paymentDateText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 28786L, 39L)));
         case 2:
            // The two long values differ from key to key and are passed through unchanged. Copying
            // a line to add a key without changing both numbers would pair the new key with
            // another key's values.
            return new z_2("string:paymentDueDateNotificationText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 28826L, 114L)));
         case 3:
            return new z_2("string:paymentDueTitle", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 28941L, 39L)));
         case 4:
            return new z_2("string:paymentErrorMessage", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 28981L, 123L)));
         case 5:
            return new z_2("string:payerNumberIncorrectError", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 28040L, 89L)));
         case 6:
            return new z_2("string:paymentFailureParameterValue", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 29105L, 64L)));
         case 7:
            return new z_2("string:paymentInProgressText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 29170L, 73L)));
         case 8:
            // Index 8 returns overpaidSumText, and its numbers (27632, 35) are lower than those of
            // the payment keys on either side. The switch is therefore not sorted by these values
            // either.
            return new z_2("string:overpaidSumText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 27632L, 35L)));
         case 9:
            return new z_2("string:paymentListText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 29244L, 39L)));
         case 10:
            return new z_2("string:paymentPendingParameterValue", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 29284L, 68L)));
         case 11:
            return new z_2("string:paymentSettledText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 29353L, 62L)));
         case 12:
            return new z_2("string:paymentSuccessMessage", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 29416L, 77L)));
         case 13:
            return new z_2("string:paymentText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 29494L, 35L)));
         case 14:
            return new z_2("string:paymentTransferTitle", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 29530L, 48L)));
         case 15:
            // Indexes 15 and 17 return the near-identical keys paymentType and paymentTypes, each
            // with its own numbers. An off-by-two index returns the other without any error.
            return new z_2("string:paymentType", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 29678L, 31L)));
         case 16:
            return new z_2("string:payerNumberText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 28130L, 39L)));
         case 17:
            return new z_2("string:paymentTypes", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 29637L, 40L)));
         case 18:
            return new z_2("string:paymentTypesWithValue", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 29579L, 57L)));
         case 19:
            return new z_2("string:paymentWaitMessage", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 29710L, 94L)));
         case 20:
            return new z_2("string:paperInvoiceText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 27668L, 36L)));
         case 21:
            return new z_2("string:paymentsFilterText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 29805L, 46L)));
         case 22:
            return new z_2("string:paymentsHistoryText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 29852L, 47L)));
         case 23:
            return new z_2("string:paymentsShortText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 29900L, 41L)));
         case 24:
            // Index 24 is where the keys move from payment texts to phone texts; the class holds
            // both groups under one switch.
            return new z_2("string:phoneNumber2Title", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 29942L, 37L)));
         case 25:
            return new z_2("string:phoneNumberDifferErrorMessage", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 29980L, 85L)));
         case 26:
            return new z_2("string:phoneNumberTitle", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 30066L, 44L)));
         case 27:
            return new z_2("string:payerNumberTitle", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 28170L, 44L)));
         case 28:
            return new z_2("string:pinChangeSuccessInformationText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 30111L, 75L)));
         // Reached for index 29 and also for every value outside 0..28, such as -1 or 100. A
         // mistaken index never fails here; it quietly returns pinChangeUserInformationText.
         default:
            return new z_2("string:pinChangeUserInformationText", ListUtils.singleton(new s_2(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 30187L, 144L)));
      }
   }
}
