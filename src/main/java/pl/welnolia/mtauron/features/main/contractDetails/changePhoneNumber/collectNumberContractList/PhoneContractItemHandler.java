/*
 * Casts its argument to PhoneContract and returns the value PhoneNumbersScreenKt.lazyColumnKey
 * derives from it; any other argument type throws ClassCastException.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList;

import j7.c_2;

import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.models.PhoneContract;

public final class PhoneContractItemHandler implements c_2 {
   @Override
   public final Object invoke(final Object contract) {
      return PhoneNumbersScreenKt.lazyColumnKey((PhoneContract)contract);
   }
}
