/*
 * Packs four captured objects and a case number into a ComposableFunction3. Its invoke forwards
 * the captures, together with its three call arguments, to one of twenty-one targets. The captures
 * are untyped and cast per case at call time. The same slot holds different types in different
 * cases, so the constructor's argument order must follow the target that caseIndex picks. No flags
 * value is captured: the Integer passed as the third call argument is forwarded instead.
 */
package app.ui.composables;

import androidx.compose.foundation.U_2;
import androidx.compose.foundation.layout.n;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;
import androidx.compose.ui.focus.g_2;
import androidx.compose.ui.platform.w0_2;

import cafe.adriel.voyager.navigator.Navigator;

import com.ionspin.kotlin.bignum.decimal.BigDecimal;

import contracts.ContractList;

import functions.ActionFactory;
import functions.ComposableFunction3;
import functions.Function1;
import functions.ResourceSupplier;

import java.util.List;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;
import pl.welnolia.mtauron.core.state.Async;
import pl.welnolia.mtauron.coreUi.WelnoliaMessageCardKt;
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog;
import pl.welnolia.mtauron.coreUi.filter.FilterCurrencyKt;
import pl.welnolia.mtauron.coreUi.state.FullscreenAsyncHandlerKt;
import pl.welnolia.mtauron.features.fab.call.CallHelpItemKt;
import pl.welnolia.mtauron.features.fab.call.CallHelpViewModel;
import pl.welnolia.mtauron.features.intro.fastLoginConfiguration.FastLoginConfigurationScreenKt;
import pl.welnolia.mtauron.features.intro.fastLoginConfiguration.FastLoginConfigurationViewModel;
import pl.welnolia.mtauron.features.intro.pinFastLogin.PinFastLoginScreenKt;
import pl.welnolia.mtauron.features.intro.pinFastLogin.PinFastLoginViewModel;
import pl.welnolia.mtauron.features.leftSideMenu.prescribe.PrescribeScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion.components.AboutAppItemKt;
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.ChangePinScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.ChangePinViewModel;
import pl.welnolia.mtauron.features.main.archival.filter.ArchivalInvoiceFilterScreenKt;
import pl.welnolia.mtauron.features.main.archival.filter.ArchivalInvoiceFilterViewModel;
import pl.welnolia.mtauron.features.main.balanceDetails.components.BalanceColumnItemKt;
import pl.welnolia.mtauron.features.main.contractDetails.ContractDetailsScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.ContractDetailsViewModel;
import pl.welnolia.mtauron.features.main.contractDetails.changeAddress.ChangeAddressScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.changeAddress.ChangeAddressViewModel;
import pl.welnolia.mtauron.features.main.contractDetails.changeEmail.ChangeEmailScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.changeEmail.ChangeEmailViewModel;
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.ChangePhoneNumberScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.ChangePhoneNumberViewModel;
import pl.welnolia.mtauron.features.main.dashboard.DashboardScreenKt;
import pl.welnolia.mtauron.features.main.dashboard.DashboardViewModel;
import pl.welnolia.mtauron.features.main.energyAdvisorSelector.EnergyAdvisorSelectorScreenKt;
import pl.welnolia.mtauron.features.main.energyAdvisorSelector.EnergyAdvisorSelectorViewModel;
import pl.welnolia.mtauron.features.main.enterMeter.components.EnterMeterHeaderItemKt;
import pl.welnolia.mtauron.features.main.payment.PaymentScreenKt;
import pl.welnolia.mtauron.features.main.payment.PaymentViewModel;
import pl.welnolia.mtauron.features.main.paymentList.filter.PaymentListFilterScreenKt;
import pl.welnolia.mtauron.features.main.paymentList.filter.PaymentListFilterViewModel;
import pl.welnolia.mtauron.settings.remote.CallHelpOption;
import pl.welnolia.mtauron.settings.remote.Visibility;

/** Лямбда з чотирма захопленими значеннями: за caseIndex викликає відповідний composable-вміст
*   з трьома аргументами (отримувач, composer, прапорці змін).
*/
public final class ScreenLambda implements ComposableFunction3
{
/**
 * Values 0 to 19 pick explicit cases. Any other value, negative included, falls through to the
 * default about-app card.
 */
public final int caseIndex;
/**
 * The meaning of each slot varies by case: first is a Navigator in cases 9 and 17 but a view model
 * in cases 10, 12 and 16.
 */
public final Object first, second, third, fourth;

/**
 * Only references are stored. A capture that does not match caseIndex goes unnoticed until
 * invoke's cast throws ClassCastException.
 */
public ScreenLambda(Object first, Object second, Object third, Object fourth, int caseIndex){
 this.caseIndex= caseIndex;
 this.first=first;this.second=second;this.third=third;this.fourth=fourth; }

/**
 * arg1 must be a Composer and arg2 an Integer in every case. The type of arg0 depends on the case:
 * most cases take a t_2 or an n, case 4 takes an Async, case 9 a ContractList, and cases 16 and 18
 * a WelnoliaDialog.
 */
@Override public Object invoke(Object arg0, Object arg1, Object arg2) {
		switch(caseIndex){
// Example: new ScreenLambda("Total", x, y, z, 0).invoke(scope, composer, 0) calls
// balanceColumnItemContent("Total", x, y, z, scope, composer, 0). Here x, y and z must be
// BigDecimal and scope must be a t_2.
case 0: return BalanceColumnItemKt.balanceColumnItemContent((String)first,(BigDecimal)second,(BigDecimal)third,(BigDecimal)fourth,(t_2)arg0,(Composer)arg1,(Integer)arg2);
case 1: return EnterMeterHeaderItemKt.invokeEnterMeterHeaderCardContent((String)first,(String)second,(String)third,(String)fourth,(t_2)arg0,(Composer)arg1,(Integer)arg2);
case 2: return FilterCurrencyKt.FilterCurrencyContent((String)first,(Function1)second,(String)third,(Function1)fourth,(t_2)arg0,(Composer)arg1,(Integer)arg2);
case 3: return WelnoliaMessageCardKt.invokeWelnoliaMessageCardContent((String)first,(String)second,(String)third,(ResourceSupplier)fourth,(t_2)arg0,(Composer)arg1,(Integer)arg2);
// Here first must be a ComposableFunction3 and second to fourth must be ActionFactory instances,
// which are the types ScreenLambda and the other lambdas in this package implement; arg0 is an
// Async instead of a t_2 or n.
case 4: return FullscreenAsyncHandlerKt.invokeAsyncStateBranch((ComposableFunction3)first,(ActionFactory)second,(ActionFactory)third,(ActionFactory)fourth,(Async)arg0,(Composer)arg1,(Integer)arg2);
case 5: return CallHelpItemKt.buildCallHelpCard((CallHelpOption)first,(CallHelpViewModel)second,(Navigator)third,(Visibility)fourth,(t_2)arg0,(Composer)arg1,(Integer)arg2);
// Cases 6, 7, 10 and 12 to 15 take an n as arg0. The Navigator sits in a different slot from case
// to case (second in 6, fourth in 7, 10 and 12), so each construction must match its own target's
// parameter list.
case 6: return FastLoginConfigurationScreenKt.renderFullScreenLoadingContent((Q0_2)first,(Navigator)second,(WelnoliaFirebaseProvider)third,(FastLoginConfigurationViewModel)fourth,(n)arg0,(Composer)arg1,(Integer)arg2);
case 7: return PinFastLoginScreenKt.renderScaffoldContent((Q0_2)first,(w0_2)second,(PinFastLoginViewModel)third,(Navigator)fourth,(n)arg0,(Composer)arg1,(Integer)arg2);
// Cases 8 and 9 both call PrescribeScreenKt but order their captures differently: the
// WelnoliaFirebaseProvider is first in case 8 and fourth in case 9, and case 9 also takes a
// ContractList as arg0.
case 8: return PrescribeScreenKt.renderCard((WelnoliaFirebaseProvider)first,(d0)second,(ResourceSupplier)third,(Q0_2)fourth,(t_2)arg0,(Composer)arg1,(Integer)arg2);
case 9: return PrescribeScreenKt.renderInvoices((Navigator)first,(Q0_2)second,(U_2)third,(WelnoliaFirebaseProvider)fourth,(ContractList)arg0,(Composer)arg1,(Integer)arg2);
case 10: return ChangePinScreenKt.ChangePinBody((ChangePinViewModel)first,(w0_2)second,(Q0_2)third,(Navigator)fourth,(n)arg0,(Composer)arg1,(Integer)arg2);
case 11: return ArchivalInvoiceFilterScreenKt.filterFieldsSection((List)first,(ArchivalInvoiceFilterViewModel)second,(List)third,(Q0_2)fourth,(t_2)arg0,(Composer)arg1,(Integer)arg2);
case 12: return ContractDetailsScreenKt.contractDetailsScaffoldContent((ContractDetailsViewModel)first,(Q0_2)second,(U_2)third,(Navigator)fourth,(n)arg0,(Composer)arg1,(Integer)arg2);
// Cases 13 to 15 all capture Q0_2 first and ResourceSupplier second. Case 15 swaps the view model
// and the g_2 between the third and fourth slots.
case 13: return ChangeAddressScreenKt.scaffoldContent((Q0_2)first,(ResourceSupplier)second,(ChangeAddressViewModel)third,(g_2)fourth,(n)arg0,(Composer)arg1,(Integer)arg2);
case 14: return ChangeEmailScreenKt.scaffoldBody((Q0_2)first,(ResourceSupplier)second,(ChangeEmailViewModel)third,(g_2)fourth,(n)arg0,(Composer)arg1,(Integer)arg2);
case 15: return ChangePhoneNumberScreenKt.renderScaffoldContent((Q0_2)first,(ResourceSupplier)second,(g_2)third,(ChangePhoneNumberViewModel)fourth,(n)arg0,(Composer)arg1,(Integer)arg2);
// Case 16 captures two Navigators, in the second and third slots. As in case 18, the
// WelnoliaDialog arrives as arg0 at call time rather than being captured.
case 16: return DashboardScreenKt.showDialogContent((DashboardViewModel)first,(Navigator)second,(Navigator)third,(WelnoliaFirebaseProvider)fourth,(WelnoliaDialog)arg0,(Composer)arg1,(Integer)arg2);
case 17: return EnergyAdvisorSelectorScreenKt.renderContractCard((Navigator)first,(Q0_2)second,(ContractList)third,(EnergyAdvisorSelectorViewModel)fourth,(t_2)arg0,(Composer)arg1,(Integer)arg2);
case 18: return PaymentScreenKt.paymentDialogContent((PaymentViewModel)first,(WelnoliaFirebaseProvider)second,(Navigator)third,(Q0_2)fourth,(WelnoliaDialog)arg0,(Composer)arg1,(Integer)arg2);
// Cases 11 and 19 have the same shape: a List in the first and third slots around a filter view
// model, Q0_2 fourth, and a t_2 as arg0.
case 19: return PaymentListFilterScreenKt.filterDropDowns((List)first,(PaymentListFilterViewModel)second,(List)third,(Q0_2)fourth,(t_2)arg0,(Composer)arg1,(Integer)arg2);
	// Any caseIndex outside 0 to 19 reaches here, so second must then be an
	// org.jetbrains.compose.resources.c_2 and the other three must be Strings.
	default:
 return AboutAppItemKt.aboutAppItemCardContent((String)first,(org.jetbrains.compose.resources.c_2)second,(String)third,(String)fourth,(t_2)arg0,(Composer)arg1,(Integer)arg2);
		}
				}
}
