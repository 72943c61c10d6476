/*
 * Holds one cached composable lambda that shows the forced-update dialog. The static block builds
 * it once with key 1908676643 around a LambdaGroup, and the getter returns that same instance on
 * every call. composeForceUpdateDialog$lambda$0 forwards to forceUpdateDialogContent.
 */
package pl.welnolia.mtauron;

import results.UnitResult;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import lambdas.LambdaGroup;

import functions.ActionFactory;

import pl.welnolia.mtauron.features.update.ForceUpdateDialogKt;

public final class ComposableSingletons$MainContentKt {
   public static final ComposableSingletons$MainContentKt INSTANCE = new ComposableSingletons$MainContentKt();
   private static ActionFactory lambda$1908676643;

   public static UnitResult composeForceUpdateDialog$lambda$0(l_2 $composer, int $changed) {
      return forceUpdateDialogContent($composer, $changed);
   }

   private static final UnitResult forceUpdateDialogContent(l_2 $composer, int $changed) {
      // Only the low two bits of $changed matter: for 2, changed is false and flags is 0; for 3,
      // changed is true and flags is 1. When N returns true the dialog is emitted; otherwise Q is
      // called.
      boolean changed = ($changed & 3) != 2;
      int flags = $changed & 1;
      r_2 composer = (r_2) $composer;
      if (composer.N(flags, changed)) {
         ForceUpdateDialogKt.ForceUpdateDialog(null, composer, 0, 1);
      } else {
         composer.Q();
      }

      return UnitResult.VALUE;
   }

   public final ActionFactory getLambda$1908676643$composeApp_googleProdRelease() {
      return lambda$1908676643;
   }

   static {
      LambdaGroup content = new LambdaGroup((byte) 0, 9);
      lambda$1908676643 = new androidx.compose.runtime.internal.a_2(1908676643, content, false);
   }
}
