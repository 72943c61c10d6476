/*
 * Adapts a two-argument invoke, called with a composer and an Integer change mask, to one of two
 * dialog-rendering functions of the change-phone-number screen. The view model stored at
 * construction is passed through unchanged.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber;

import androidx.compose.runtime.l_2;

import j7.e_2;

// Composable dialog content; kind selects which dialog is rendered
public final class ChangePhoneNumberContentLambda implements e_2 {
   public final int kind;
   public final ChangePhoneNumberViewModel viewModel;

   public ChangePhoneNumberContentLambda(final ChangePhoneNumberViewModel viewModel, final int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(final Object p1, final Object p2) {
      final l_2 composer = (l_2)p1;
      // Unboxing throws NullPointerException on a null second argument and ClassCastException on a
      // non-Integer one.
      final int changed = (Integer)p2;
      final ChangePhoneNumberViewModel viewModel = this.viewModel;
      switch (this.kind) {
         case 0:
            return ChangePhoneNumberScreenKt.renderDataChangeFailureDialog(viewModel, composer, changed);
         // Any kind other than 0 renders the delete-phone-number dialog.
         default:
            return ChangePhoneNumberScreenKt.renderDeletePhoneNumberDialog(viewModel, composer, changed);
      }
   }
}
