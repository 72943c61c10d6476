/*
 * Casts its two arguments to the orbit syntax object and an Async result, then returns whatever
 * the change-number reducer produces from them.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber;

import j7.e_2;

import pl.welnolia.mtauron.core.state.Async;

public final class ChangePhoneNumberSubmitReducer implements e_2 {
   @Override
   public final Object invoke(final Object syntax, final Object result) {
      return ChangePhoneNumberViewModel$changePhoneNumber$1.reduceState((org.orbitmvi.orbit.syntax.c_2)syntax, (Async)result);
   }
}
