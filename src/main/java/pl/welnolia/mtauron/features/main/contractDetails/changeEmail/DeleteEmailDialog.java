/*
 * Singleton marker for the delete-email dialog. The private constructor leaves INSTANCE as the one
 * instance, and equals accepts any DeleteEmailDialog, so it compares by type.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeEmail;

import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog;

public final class DeleteEmailDialog implements WelnoliaDialog {
   public static final DeleteEmailDialog INSTANCE = new DeleteEmailDialog();
   public static final int $stable = 0;

   private DeleteEmailDialog() {
   }

   @Override
   public String toString() {
      return "DeleteEmailDialog";
   }

   @Override
   public int hashCode() {
      // A fixed constant, which stays consistent with equals because all instances compare equal.
      return -1782469206;
   }

   @Override
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeleteEmailDialog)) {
         return false;
      } else {
         return true;
      }
   }
}
