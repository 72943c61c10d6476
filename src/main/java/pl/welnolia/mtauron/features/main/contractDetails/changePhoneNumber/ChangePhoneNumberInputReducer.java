/*
 * Keeps the text typed into one phone-number field and, when invoked with an orbit syntax object,
 * hands both to the matching reducer. Kind 0 selects the number field and any other kind selects
 * the repeat-number field.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber;

import j7.c_2;

public final class ChangePhoneNumberInputReducer implements c_2 {
   public final int kind;
   public final String text;

   public ChangePhoneNumberInputReducer(final String text, final int kind) {
      this.kind = kind;
      this.text = text;
   }

   @Override
   public final Object invoke(final Object p1) {
      final String text = this.text;
      final org.orbitmvi.orbit.syntax.c_2 syntax = (org.orbitmvi.orbit.syntax.c_2)p1;
      switch (this.kind) {
         case 0:
            return ChangePhoneNumberViewModel$changePhoneNumberInput$1.reduceState(text, syntax);
         default:
            return ChangePhoneNumberViewModel$changeRepeatPhoneNumberInput$1.reduceState(text, syntax);
      }
   }
}
