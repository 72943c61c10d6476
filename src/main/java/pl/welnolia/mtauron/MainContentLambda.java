/*
 * Function object that holds the main screen's dependencies and, when invoked with a composer and
 * change flags, forwards them to one of two MainContentKt functions. The constructor stores its
 * arguments unchanged, and invoke picks the target by variant.
 */
package pl.welnolia.mtauron;

import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.l_2;

import functions.ActionFactory;

import pl.welnolia.mtauron.core.handlers.PushRedirectionHandler;
import pl.welnolia.mtauron.core.handlers.WelnoliaMainNavigatorHandler;
import pl.welnolia.mtauron.features.leftSideMenu.MainViewModel;

import contracts.ContractList;

public final class MainContentLambda implements ActionFactory {
   // Selects which main content lambda is invoked.
   public final int variant;
   public final MainViewModel viewModel;
   public final ContractList eventHandler;
   public final Q0_2 state;
   public final PushRedirectionHandler pushHandler;
   public final WelnoliaMainNavigatorHandler navigatorHandler;

   /**
    * The parameter order differs from the field order, with variant last.
    */
   public MainContentLambda(MainViewModel viewModel, ContractList eventHandler, Q0_2 state, PushRedirectionHandler pushHandler, WelnoliaMainNavigatorHandler navigatorHandler, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
      this.eventHandler = eventHandler;
      this.state = state;
      this.pushHandler = pushHandler;
      this.navigatorHandler = navigatorHandler;
   }

   @Override
   public final Object invoke(Object $composer, Object $changed) {
      // Variant 0 calls mainContentPrimary; every other value, negatives included, calls
      // mainContentSecondary, so an unexpected variant never fails here.
      switch (this.variant) {
         case 0: {
            l_2 composer = (l_2) $composer;
            // $changed must be an Integer: another type throws ClassCastException, and null throws
            // NullPointerException on unboxing.
            int changed = (Integer) $changed;
            return MainContentKt.mainContentPrimary(this.viewModel, this.eventHandler, this.state, this.pushHandler, this.navigatorHandler, composer, changed);
         }
         default: {
            l_2 composer = (l_2) $composer;
            int changed = (Integer) $changed;
            return MainContentKt.mainContentSecondary(this.viewModel, this.eventHandler, this.state, this.pushHandler, this.navigatorHandler, composer, changed);
         }
      }
   }
}
