/*
 * Casts its two arguments to the orbit syntax object and an Async result, then returns whatever
 * the confirm-change reducer produces from them.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeEmail;

import j7.e_2;

import pl.welnolia.mtauron.core.state.Async;

public final class ChangeEmailConfirmReducer implements e_2 {
   @Override
   public final Object invoke(final Object syntax, final Object result) {
      return ChangeEmailViewModel$onConfirmChange$1.reduceChangeEmailState((org.orbitmvi.orbit.syntax.c_2)syntax, (Async)result);
   }
}
