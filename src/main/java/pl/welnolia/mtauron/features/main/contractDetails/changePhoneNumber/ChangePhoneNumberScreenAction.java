/*
 * Packs three no-argument callbacks of the change-phone-number screen into one class, casting
 * payload according to kind. Kind 0 reads the screen's parameters, kind 1 runs a wrapped action,
 * and any other kind removes the dialog and changes the number on the view model.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber;

import j7.a_2;

public final class ChangePhoneNumberScreenAction implements a_2 {
   public final int kind;
   public final Object payload;

   public ChangePhoneNumberScreenAction(final int kind, final Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            return ChangePhoneNumberScreen.provideParameters((ChangePhoneNumberScreen)this.payload);
         // The payload must itself be a no-argument callback here, or the cast throws.
         case 1:
            return ChangePhoneNumberScreenKt.invokeAction((a_2)this.payload);
         default:
            return ChangePhoneNumberScreenKt.removeDialogAndChangeNumber((ChangePhoneNumberViewModel)this.payload);
      }
   }
}
