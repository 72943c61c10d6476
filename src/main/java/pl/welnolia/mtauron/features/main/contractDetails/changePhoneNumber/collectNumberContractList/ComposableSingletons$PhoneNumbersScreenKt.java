/*
 * Holds two composable bodies for the phone-numbers screen, built once when the class loads. The
 * static block wraps CollectNumberContractListReducer kinds 2 and 3 in
 * androidx.compose.runtime.internal.a_2 objects with fixed keys, and the getters hand those
 * objects out. When invoked, the reducer calls back into appBarContent or loadingContent here,
 * which draw the titled app bar or the loading indicator.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList;

import U6.q_2;

import app.resources.StringResources;

import androidx.compose.foundation.layout.c0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import j7.e_2;

import org.jetbrains.compose.resources.z_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;
import pl.welnolia.mtauron.coreUi.extensions.WindowInsetsKt;
import pl.welnolia.mtauron.coreUi.state.WelnoliaLoadingKt;

public final class ComposableSingletons$PhoneNumbersScreenKt {
   public static final ComposableSingletons$PhoneNumbersScreenKt INSTANCE = new ComposableSingletons$PhoneNumbersScreenKt();
   private static e_2 appBarLambda;
   private static e_2 loadingLambda;

   public static q_2 appBarContent(final l_2 composer, final int changed) {
      return appBarContentBody(composer, changed);
   }

   public static q_2 loadingContent(final l_2 composer, final int changed) {
      return loadingContentBody(composer, changed);
   }

   private static q_2 appBarContentBody(l_2 composer, int changed) {
      r_2 composerImpl = (r_2)composer;
      // Runs the body unless Compose may skip this group
      if (composerImpl.N(changed & 1, (changed & 3) != 2)) {
         // The title is read from the phoneNumbersTitle string resource through the composer on
         // each run of this branch.
         WelnoliaAppBarKt.WelnoliaAppBar(org.jetbrains.compose.resources.r_2.i((z_2)StringResources.phoneNumbersTitle.getValue(), composerImpl), false, false, null, WindowInsetsKt.getNone(c0_2.a), null, null, composerImpl, 0, 110);
      } else {
         composerImpl.Q();
      }

      return q_2.a;
   }

   private static q_2 loadingContentBody(l_2 composer, int changed) {
      r_2 composerImpl = (r_2)composer;
      // This uses the same skip check as the app bar. With changed = 2 the low two bits equal 2,
      // so the second argument is false; with changed = 3 it is true.
      if (composerImpl.N(changed & 1, (changed & 3) != 2)) {
         WelnoliaLoadingKt.WelnoliaLoading(composerImpl, 0);
      } else {
         composerImpl.Q();
      }

      return q_2.a;
   }

   public final e_2 getLambda$1077853450$composeApp_googleProdRelease() {
      return appBarLambda;
   }

   public final e_2 getLambda$520931535$composeApp_googleProdRelease() {
      return loadingLambda;
   }

   static {
      // Reducer kind 2 calls back into appBarContent, and the key given here matches the number in
      // its getter's name.
      CollectNumberContractListReducer appBarBody = new CollectNumberContractListReducer(2);
      appBarLambda = new androidx.compose.runtime.internal.a_2(1077853450, appBarBody, false);
      // Reducer kind 3 calls back into loadingContent, and the key matches the number in the
      // second getter's name.
      CollectNumberContractListReducer loadingBody = new CollectNumberContractListReducer(3);
      loadingLambda = new androidx.compose.runtime.internal.a_2(520931535, loadingBody, false);
   }
}
