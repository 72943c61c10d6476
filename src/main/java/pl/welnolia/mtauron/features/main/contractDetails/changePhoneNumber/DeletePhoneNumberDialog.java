/*
 * Singleton marker for the delete-phone-number dialog. The private constructor leaves INSTANCE as
 * the one instance, and equals accepts any DeletePhoneNumberDialog, so it compares by type.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber;

import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog;

public final class DeletePhoneNumberDialog implements WelnoliaDialog {
   public static final DeletePhoneNumberDialog INSTANCE = new DeletePhoneNumberDialog();
   public static final int $stable = 0;

   private DeletePhoneNumberDialog() {
   }

   @Override
   public String toString() {
      return "DeletePhoneNumberDialog";
   }

   @Override
   public int hashCode() {
      // A fixed constant, which stays consistent with equals because all instances compare equal.
      return 815591200;
   }

   @Override
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeletePhoneNumberDialog)) {
         return false;
      } else {
         return true;
      }
   }
}
