/*
 * Wraps four captured objects and an int into a two-argument ActionFactory. Its invoke treats arg0
 * as the Composer and arg1 as an Integer, and forwards them with the captures to one of eight
 * targets. The constructor sets every field and invoke only reads them, so one instance can be
 * invoked again with the same captures. The captures are held as Object and cast at call time to
 * the types the selected case needs.
 */
package app.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y_2;

import base.UnitValue;

import com.ionspin.kotlin.bignum.decimal.BigDecimal;

import functions.ActionFactory;
import functions.Function1;
import functions.ResourceSupplier;

import styles.TextStyleSpec;

import pl.welnolia.mtauron.coreUi.WelnoliaAnimations;
import pl.welnolia.mtauron.coreUi.WelnoliaMessageCardKt;
import pl.welnolia.mtauron.coreUi.WelnoliaMultipleStylesTextKt;
import pl.welnolia.mtauron.domain.model.NotificationData;
import pl.welnolia.mtauron.features.common.inapp.InAppDialogKt;
import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification;
import pl.welnolia.mtauron.features.intro.onboarding.OnboardingItemKt;
import pl.welnolia.mtauron.features.leftSideMenu.notifications.components.NotificationItemKt;
import pl.welnolia.mtauron.features.main.balanceDetails.components.BalanceColumnItemKt;
import pl.welnolia.mtauron.features.main.enterMeter.components.EnterMeterHeaderItemKt;

/** Лямбда (composer, прапорці) з чотирма захопленими значеннями: flags передаються викликаній
*   composable-функції, caseIndex обирає, яку саме викликати.
*/
public final class ItemLambda implements ActionFactory
{
/**
 * These are untyped, and their required types depend on caseIndex: in case 0 first is a String and
 * the other three are BigDecimal, while in case 5 first is an InAppNotification.
 */
public final Object first, second, third, fourth;
/**
 * caseIndex is not range-checked. Values 0 to 6 pick explicit cases, and every other value,
 * negatives included, reaches the default branch.
 */
public final int flags,caseIndex;

/**
 * Types are checked only when invoke casts them, so a capture that does not match caseIndex shows
 * up later as a ClassCastException from invoke.
 */
public ItemLambda(Object first, Object second, Object third, Object fourth, int flags, int caseIndex){
 this.caseIndex= caseIndex;
 this.first=first;this.second=second;this.third=third;this.fourth=fourth;
 this.flags= flags; }

/**
 * arg0 must be a Composer in every case, and arg1 must be an Integer in every case except case 2,
 * which never reads arg1.
 */
@Override public Object invoke(Object arg0, Object arg1) {
		switch(caseIndex){
// Example: new ItemLambda("Label", a, b, c, 0x10, 0).invoke(composer, 1) calls
// balanceColumnItemRecompose("Label", a, b, c, 0x10, composer, 1) and returns its result.
case 0: return BalanceColumnItemKt.balanceColumnItemRecompose((String)first,(BigDecimal)second,(BigDecimal)third,(BigDecimal)fourth,this.flags,(Composer)arg0,(Integer)arg1);
case 1: return EnterMeterHeaderItemKt.invokeEnterMeterHeaderItem((String)first,(String)second,(String)third,(String)fourth,this.flags,(Composer)arg0,(Integer)arg1);
// This case casts only first, passes second to fourth uncast, and passes y_2.G(flags) with the
// lowest bit forced on by | 1 in place of the raw flags.
case 2: // повторний запуск збереженої composable-лямбди з оновленими прапорцями
				((androidx.compose.runtime.internal.a_2)first).e(second,third,fourth,(Composer)arg0,y_2.G(this.flags) | 1);
				// The result of e is dropped, so this case always returns UnitValue.INSTANCE.
				return UnitValue.INSTANCE;
case 3: return WelnoliaMessageCardKt.invokeWelnoliaMessageCard((String)first,(String)second,(ResourceSupplier)third,(String)fourth,this.flags,(Composer)arg0,(Integer)arg1);
case 4: return WelnoliaMultipleStylesTextKt.invokeWelnoliaMultipleStylesText((String)first,(String)second,(TextStyleSpec)third,(TextStyleSpec)fourth,this.flags,(Composer)arg0,(Integer)arg1);
case 5: return InAppDialogKt.recomposeInAppDialog((InAppNotification)first,(ResourceSupplier)second,(Function1)third,(ResourceSupplier)fourth,this.flags,(Composer)arg0,(Integer)arg1);
case 6: return OnboardingItemKt.showOnboardingItem((String)first,(String)second,(WelnoliaAnimations)third,(String)fourth,this.flags,(Composer)arg0,(Integer)arg1);
	// Any index outside 0 to 6 lands here, and then first must be a NotificationData and the other
	// three must each be a ResourceSupplier.
	default:
 return NotificationItemKt.invokeNotificationItem((NotificationData)first,(ResourceSupplier)second,(ResourceSupplier)third,(ResourceSupplier)fourth,this.flags,(Composer)arg0,(Integer)arg1);
		}
				}
}
