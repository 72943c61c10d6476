/*
 * Carries a list of contracts to one of two reducers of the contract-list view model when invoked
 * with an orbit syntax object. Kind 0 handles a change to one contract's check and any other kind
 * handles select-all.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList;

import j7.c_2;

import java.util.ArrayList;

public final class CollectNumberContractCheckHandler implements c_2 {
   public final int kind;
   public final ArrayList contracts;

   public CollectNumberContractCheckHandler(final int kind, final ArrayList contracts) {
      this.kind = kind;
      this.contracts = contracts;
   }

   @Override
   public final Object invoke(final Object p0) {
      // The same list reference is handed on, so whatever the reducer sees is the list's current
      // contents, not a copy taken at construction.
      final ArrayList contracts = this.contracts;
      final org.orbitmvi.orbit.syntax.c_2 syntax = (org.orbitmvi.orbit.syntax.c_2)p0;
      switch (this.kind) {
         case 0:
            return CollectNumberContractListViewModel$onContractCheckChanged$1.reduce(contracts, syntax);
         default:
            return CollectNumberContractListViewModel$selectAll$1.reduce(contracts, syntax);
      }
   }
}
