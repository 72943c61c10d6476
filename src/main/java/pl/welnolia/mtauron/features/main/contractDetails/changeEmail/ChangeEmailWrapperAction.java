/*
 * Wraps a stored no-argument action so it can be passed where a no-argument invoke is expected.
 * Kind 0 routes it through invokeOnClick and any other kind through invokeAction.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeEmail;

import j7.a_2;

public final class ChangeEmailWrapperAction implements a_2 {
   public final int kind;
   public final a_2 action;

   public ChangeEmailWrapperAction(final int kind, final a_2 action) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            return ChangeEmailScreenKt.invokeOnClick(this.action);
         default:
            return ChangeEmailScreenKt.invokeAction(this.action);
      }
   }
}
