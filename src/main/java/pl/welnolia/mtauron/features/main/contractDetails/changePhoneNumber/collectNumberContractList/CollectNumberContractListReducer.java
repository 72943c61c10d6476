/*
 * Serves four two-argument callbacks from one class. Kinds 0 and 1 cast their arguments to a
 * syntax object and an Async result for the contract-details and phone-number-update reducers.
 * Kinds 2 and 3 cast them to a composer and an Integer mask.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList;

import androidx.compose.runtime.l_2;

import j7.e_2;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.core.state.Async;

// Shared two-argument lambda; kind selects a reducer or a composable body
public final class CollectNumberContractListReducer implements e_2 {
   public final int kind;

   public CollectNumberContractListReducer(final int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(final Object first, final Object second) {
      switch(this.kind) {
         case 0:
            return CollectNumberContractListViewModel$getContractDetails$1.reduce((c_2)first, (Async)second);
         case 1:
            return CollectNumberContractListViewModel$updatePhoneNumber$1.reduce((c_2)first, (Async)second);
         // Kinds 2 and 3 are the bodies that ComposableSingletons$PhoneNumbersScreenKt wraps in
         // its static block, so renumbering them breaks that wiring.
         case 2:
            return ComposableSingletons$PhoneNumbersScreenKt.appBarContent((l_2)first, (Integer)second);
         default:
            return ComposableSingletons$PhoneNumbersScreenKt.loadingContent((l_2)first, (Integer)second);
      }
   }
}
