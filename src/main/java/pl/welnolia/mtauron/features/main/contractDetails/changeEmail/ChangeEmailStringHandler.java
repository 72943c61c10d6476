/*
 * Casts its single argument to String and returns the result of ignoreTextChange for it.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeEmail;

import j7.c_2;

public final class ChangeEmailStringHandler implements c_2 {
   @Override
   public final Object invoke(final Object text) {
      return ChangeEmailScreenKt.ignoreTextChange((String)text);
   }
}
