/*
 * Casts its single argument to String and returns the result of ignoreStringInput for it.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber;

import j7.c_2;

public final class ChangePhoneNumberTextHandler implements c_2 {
   @Override
   public final Object invoke(final Object text) {
      return ChangePhoneNumberScreenKt.ignoreStringInput((String)text);
   }
}
