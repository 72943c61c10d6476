/*
 * Routes one-argument events from the phone-number form to screen functions. Each function
 * receives the focus requester, view model and state holder captured at construction, plus the
 * event argument. What the argument must be depends on kind: a String for the two text fields, and
 * a v_2 value for onKeyboardDone.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber;

import androidx.compose.foundation.text.v_2;
import androidx.compose.runtime.Q0_2;

import j7.c_2;

// Input field callbacks; kind selects which field event is handled
public final class ChangePhoneNumberFieldHandler implements c_2 {
   public final int kind;
   public final androidx.compose.ui.focus.g_2 focusRequester;
   public final ChangePhoneNumberViewModel viewModel;
   public final Q0_2 state;

   public ChangePhoneNumberFieldHandler(final androidx.compose.ui.focus.g_2 focusRequester, final ChangePhoneNumberViewModel viewModel, final Q0_2 state, final int kind) {
      this.kind = kind;
      this.focusRequester = focusRequester;
      this.viewModel = viewModel;
      this.state = state;
   }

   @Override
   public final Object invoke(final Object p1) {
      final androidx.compose.ui.focus.g_2 focusRequester = this.focusRequester;
      final ChangePhoneNumberViewModel viewModel = this.viewModel;
      final Q0_2 state = this.state;
      switch (this.kind) {
         // Kind 0 is the repeat-number field; a non-String argument fails the cast below.
         case 0:
            String repeatNumber = (String)p1;
            return ChangePhoneNumberScreenKt.onRepeatPhoneNumberChanged(focusRequester, viewModel, state, repeatNumber);
         case 1:
            String number = (String)p1;
            return ChangePhoneNumberScreenKt.onPhoneNumberChanged(focusRequester, viewModel, state, number);
         // Any kind other than 0 and 1 lands here, so a String sent with a wrong kind fails the
         // v_2 cast.
         default:
            v_2 keyboardScope = (v_2)p1;
            return ChangePhoneNumberScreenKt.onKeyboardDone(focusRequester, viewModel, state, keyboardScope);
      }
   }
}
