/*
 * Keeps the text typed into one email field and, when invoked with an orbit syntax object, hands
 * both the text and that object to the matching reducer. Kind 0 selects the email field and any
 * other kind selects the repeat-email field.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeEmail;

import j7.c_2;

public final class ChangeEmailInputReducer implements c_2 {
   public final int kind;
   public final String text;

   public ChangeEmailInputReducer(final String text, final int kind) {
      this.kind = kind;
      this.text = text;
   }

   @Override
   public final Object invoke(final Object p1) {
      final String text = this.text;
      final org.orbitmvi.orbit.syntax.c_2 syntax = (org.orbitmvi.orbit.syntax.c_2)p1;
      switch (this.kind) {
         case 0:
            return ChangeEmailViewModel$onEmailChange$1.reduceEmailChange(text, syntax);
         default:
            return ChangeEmailViewModel$onRepeatEmailChange$1.reduceRepeatEmailChange(text, syntax);
      }
   }
}
