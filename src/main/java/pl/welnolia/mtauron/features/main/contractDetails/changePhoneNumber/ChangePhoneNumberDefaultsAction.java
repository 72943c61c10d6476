/*
 * A no-argument callback that carries no payload. Kind 0 returns the result of
 * ChangePhoneNumberParameters.typeSerializer, and any other kind returns the result of
 * ChangePhoneNumberType.createSerializer.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber;

import j7.a_2;

public final class ChangePhoneNumberDefaultsAction implements a_2 {
   public final int kind;

   public ChangePhoneNumberDefaultsAction(final int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            return ChangePhoneNumberParameters.typeSerializer();
         default:
            return ChangePhoneNumberType.createSerializer();
      }
   }
}
