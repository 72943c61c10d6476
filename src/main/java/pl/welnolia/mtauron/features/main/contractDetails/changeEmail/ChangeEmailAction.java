/*
 * Packs three no-argument callbacks of the change-email screen into one class; invoke switches on
 * kind and casts payload to the type that branch needs. Because of this, the payload passed at
 * construction must match its kind, or the cast throws ClassCastException.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeEmail;

import j7.a_2;

// One class serving several no-argument lambdas; kind selects the body
public final class ChangeEmailAction implements a_2 {
   public final int kind;
   public final Object payload;

   public ChangeEmailAction(final int kind, final Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            return ChangeEmailScreen.contentParams((ChangeEmailScreen)this.payload);
         case 1:
            return ChangeEmailScreenKt.removeDialogAndConfirm((ChangeEmailViewModel)this.payload);
         // Any kind other than 0 and 1 lands here, so the payload must be a navigator value.
         default:
            return ChangeEmailScreenKt.popWithChangeEmailResult((cafe.adriel.voyager.navigator.b_2)this.payload);
      }
   }
}
