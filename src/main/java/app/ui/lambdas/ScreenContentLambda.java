/*
 * Packs many screen-body renderers into a single three-argument invoke. Each instance keeps a kind
 * number and three captured objects. invoke casts those objects and its own three arguments to the
 * types the chosen feature function expects, then returns that function's result. Which captured
 * field holds which value depends on kind, so the constructor call and the matching case must
 * agree. A wrong type throws ClassCastException only when invoke runs, not when the instance is
 * built. A null captured value passes every cast.
 */
package app.ui.lambdas;

import androidx.compose.foundation.U_2;
import androidx.compose.foundation.layout.n;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.foundation.lazy.r_2;
import androidx.compose.foundation.pager.s_2;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.focus.g_2;

import cafe.adriel.voyager.navigator.b_2;

import app.dispatch.P_2;

import j7.a_2;
import j7.c_2;
import j7.e_2;
import j7.f_2;

import java.util.List;

import pl.welnolia.mtauron.MainContentKt;
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;
import pl.welnolia.mtauron.core.handlers.PlatformEventHandler;
import pl.welnolia.mtauron.core.handlers.PushRedirectionHandler;
import pl.welnolia.mtauron.core.handlers.WelnoliaMainNavigatorHandler;
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations;
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonLottiePrimaryKt;
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonSecondaryKt;
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog;
import pl.welnolia.mtauron.coreUi.filter.FilterInputFieldKt;
import pl.welnolia.mtauron.domain.model.PreTransactionResponseModel;
import pl.welnolia.mtauron.domain.model.meterDetails.Reading;
import pl.welnolia.mtauron.features.common.teldator.TeldaTorResultScreenKt;
import pl.welnolia.mtauron.features.common.teldator.TeldaTorScreenKt;
import pl.welnolia.mtauron.features.common.teldator.models.TeldaTorAPResultEnum;
import pl.welnolia.mtauron.features.intro.agreements.AgreementsScreenKt;
import pl.welnolia.mtauron.features.intro.agreements.AgreementsViewModel;
import pl.welnolia.mtauron.features.intro.onboarding.OnboardingScreenKt;
import pl.welnolia.mtauron.features.intro.registration.RegistrationScreenKt;
import pl.welnolia.mtauron.features.intro.registration.RegistrationViewModel;
import pl.welnolia.mtauron.features.leftSideMenu.MainViewModel;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersViewModel;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components.OffertItemKt;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.CategoryLinkClickType;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersCategory;
import pl.welnolia.mtauron.features.leftSideMenu.notifications.NotificationsScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.notifications.NotificationsViewModel;
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.AboutApplicationScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.AboutApplicationViewModel;
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.AccountNumbersForPaymentScreenKt;
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.AccountNumbersForPaymentViewModel;
import pl.welnolia.mtauron.features.main.archival.ArchivalInvoicesScreenKt;
import pl.welnolia.mtauron.features.main.archival.ArchivalInvoicesViewModel;
import pl.welnolia.mtauron.features.main.archival.filter.ArchivalInvoiceFilterScreenKt;
import pl.welnolia.mtauron.features.main.archival.filter.ArchivalInvoiceFilterViewModel;
import pl.welnolia.mtauron.features.main.balanceDetails.BalanceDetailsScreenKt;
import pl.welnolia.mtauron.features.main.balanceDetails.BalanceViewModel;
import pl.welnolia.mtauron.features.main.contractDetails.ContractDetailsScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.CollectNumberContractListViewModel;
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.PhoneNumbersScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.models.ContractDetails;
import pl.welnolia.mtauron.features.main.counter.CounterScreenKt;
import pl.welnolia.mtauron.features.main.dashboard.DashboardScreenKt;
import pl.welnolia.mtauron.features.main.energyAdvisor.EnergyAdvisorScreenKt;
import pl.welnolia.mtauron.features.main.energyAdvisor.EnergyAdvisorViewModel;
import pl.welnolia.mtauron.features.main.enterMeter.components.EnterMeterItemKt;
import pl.welnolia.mtauron.features.main.enterMeter.enterMeterSuccess.EnterMeterSuccessControlScreenKt;
import pl.welnolia.mtauron.features.main.invoices.InvoicesScreenKt;
import pl.welnolia.mtauron.features.main.invoices.InvoicesViewModel;
import pl.welnolia.mtauron.features.main.invoices.components.InvoiceInfoItemKt;
import pl.welnolia.mtauron.features.main.invoices.model.Invoice;
import pl.welnolia.mtauron.features.main.paymentList.PaymentListScreenKt;
import pl.welnolia.mtauron.features.main.paymentList.PaymentListViewModel;
import pl.welnolia.mtauron.features.main.paymentList.filter.PaymentListFilterScreenKt;
import pl.welnolia.mtauron.features.main.paymentList.filter.PaymentListFilterViewModel;

/**
 * In every kind except 12, the second and third invoke arguments are cast to l_2 and Integer. The
 * type of the first argument varies from case to case.
 */
public final class ScreenContentLambda implements f_2 {
    // Selects which screen body invoke runs.
    public final int kind;
    /**
     * Has no fixed role: it holds a Reading for kind 0, an Invoice for kind 2, a raw List for
     * kinds 18 and 27, and other types elsewhere, as each case shows.
     */
    public final Object primary;
    /**
     * Second captured value: for kind 3 it is the P_2 button argument, and for kind 4 it is a
     * Q0_2.
     */
    public final Object secondary;
    /**
     * Every case that reads a String from captured state (kinds 0, 1, 3, 4 and 5) reads it from
     * this field, so both String-taking constructors store their string here.
     */
    public final Object tertiary;

    /**
     * Stores values in primary, secondary and tertiary in parameter order and keeps i unchanged as
     * kind, so an i of 28 or more, or a negative i, runs the default case in invoke.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }
    /**
     * Always sets kind 3. The label goes to tertiary and the button argument to secondary, which
     * matches the casts in case 3 even though the parameters arrive in the other order.
     */
    public ScreenContentLambda(WelnoliaAnimations welnoliaAnimations, String str, P_2 buttonArgument) {
        this.kind = 3;
        this.primary = welnoliaAnimations;
        this.tertiary = str;
        this.secondary = buttonArgument;
    }
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case returns the target function's result at once, with no fall-through. A new kind
        // needs its own case before default, or it will silently run the offers-item body.
        switch (kind) {
            case 0:
                // Kind 0 takes a Reading and an e_2 from the first two fields and its String from
                // tertiary. The first argument is cast to the layout-package t_2.
                return EnterMeterItemKt.meterCardContent((Reading) primary, (e_2) secondary, (String) tertiary, (t_2) obj, (l_2) obj2, (Integer) obj3);
            case 1:
                // Here PlatformEventHandler sits in primary and b_2 in secondary. Kind 7 keeps the
                // same two types in secondary and tertiary instead.
                return EnterMeterSuccessControlScreenKt.invokeScaffoldContent((String) tertiary, (PlatformEventHandler) primary, (b_2) secondary, (n) obj, (l_2) obj2, (Integer) obj3);
            case 2:
                // Same layout as kind 0, except tertiary holds an a_2 rather than a String.
                return InvoiceInfoItemKt.InvoiceInfoItemCardContent((Invoice) primary, (e_2) secondary, (a_2) tertiary, (t_2) obj, (l_2) obj2, (Integer) obj3);
            case 3:
                // The label comes from tertiary, as the kind-3 constructor sets it. With the
                // general constructor, a caller must pass the label third.
                String label = (String) tertiary;
                return WelnoliaButtonLottiePrimaryKt.primaryLottieContent((WelnoliaAnimations) primary, label, (P_2) secondary,
                        (n) obj, (l_2) obj2, (Integer) obj3);
            case 4:
                String text = (String) tertiary;
                // Kind 4 fits the String-first constructor: str goes to tertiary, the P_2 to
                // primary and the Q0_2 to secondary.
                return WelnoliaButtonSecondaryKt.secondaryButtonContent(text, (P_2) primary, (Q0_2) secondary,
                        (n) obj, (l_2) obj2, (Integer) obj3);
            case 5:
                // The c_2 cast here is the j7 one imported at the top, not the lazy-package type
                // with the same simple name.
                return FilterInputFieldKt.filterCheckboxContent((String) tertiary, (c_2) primary, (String) secondary,
                        (t_2) obj, (l_2) obj2, (Integer) obj3);
            case 6:
                // The first invoke argument is cast to b_2, not to a layout value as in most other
                // kinds.
                return MainContentKt.navigatorContent((PushRedirectionHandler) primary, (MainViewModel) secondary,
                        (WelnoliaMainNavigatorHandler) tertiary, (b_2) obj, (l_2) obj2, (Integer) obj3);
            case 7:
                return TeldaTorResultScreenKt.scaffoldContent((TeldaTorAPResultEnum) primary, (PlatformEventHandler) secondary,
                        (b_2) tertiary, (n) obj, (l_2) obj2, (Integer) obj3);
            case 8:
                // tertiary holds a d0, the same slot type that kind 24 uses for its third field.
                return TeldaTorScreenKt.teldaTorScaffoldContent((PreTransactionResponseModel) primary, (b_2) secondary,
                        (d0) tertiary, (n) obj, (l_2) obj2, (Integer) obj3);
            case 9:
                return AgreementsScreenKt.AgreementsScaffoldContent((b_2) primary, (Q0_2) secondary,
                        (AgreementsViewModel) tertiary, (n) obj, (l_2) obj2, (Integer) obj3);
            case 10:
                return OnboardingScreenKt.renderScaffoldContent((s_2) primary, (WelnoliaFirebaseProvider) secondary,
                        (b_2) tertiary, (n) obj, (l_2) obj2, (Integer) obj3);
            case 11:
                return RegistrationScreenKt.renderScaffoldContent((Q0_2) primary, (RegistrationViewModel) secondary,
                        (g_2) tertiary, (n) obj, (l_2) obj2, (Integer) obj3);
            case 12:
                // Kind 12 is a click handler, not a content body. The three invoke arguments are a
                // String element type, an Integer and a CategoryLinkClickType, passed on after the
                // three captured values.
                WelnoliaFirebaseProvider welnoliaFirebaseProvider = (WelnoliaFirebaseProvider) primary;
                b_2 screenNavigator = (b_2) secondary;
                Q0_2 state = (Q0_2) tertiary;
                String elementType = (String) obj;
                return ManageOnlineAndOffersScreenKt.onCategoryLinkClick(welnoliaFirebaseProvider, screenNavigator, state,
                        elementType, (Integer) obj2, (CategoryLinkClickType) obj3);
            case 13:
                // Here obj is a WelnoliaDialog, not a layout value.
                return ManageOnlineAndOffersScreenKt.dialogContent((ManageOnlineAndOffersViewModel) primary, (b_2) secondary,
                        (f_2) tertiary, (WelnoliaDialog) obj, (l_2) obj2, (Integer) obj3);
            case 14:
                return NotificationsScreenKt.scaffoldContent((NotificationsViewModel) primary, (b_2) secondary,
                        (Q0_2) tertiary, (n) obj, (l_2) obj2, (Integer) obj3);
            case 15:
                return AboutApplicationScreenKt.renderScaffoldContent((Q0_2) primary, (b_2) secondary,
                        (AboutApplicationViewModel) tertiary, (n) obj, (l_2) obj2, (Integer) obj3);
            case 16:
                // The U_2 is read from tertiary here. Kind 19 also reads it from tertiary, but
                // kind 20 reads it from primary, because each case fixes its own slot.
                U_2 foundationState = (U_2) tertiary;
                return AccountNumbersForPaymentScreenKt.screenBody((AccountNumbersForPaymentViewModel) primary, (Q0_2) secondary,
                        foundationState, (n) obj, (l_2) obj2, (Integer) obj3);
            case 17:
                // Kinds 17, 25 and 26 share one layout: b_2, Q0_2 and a list view model in the
                // three fields, with a lazy-package c_2 as the first argument. The lazy c_2 is
                // written in full because c_2 already names the imported j7 type.
                b_2 navigator = (b_2) primary;
                return ArchivalInvoicesScreenKt.renderFilterResultsItem(navigator, (Q0_2) secondary, (ArchivalInvoicesViewModel) tertiary,
                        (androidx.compose.foundation.lazy.c_2) obj, (l_2) obj2, (Integer) obj3);
            case 18:
                // primary is cast to a raw List, so the element type is not checked here. A wrong
                // element type surfaces only inside dateSortSection.
                return ArchivalInvoiceFilterScreenKt.dateSortSection((List) primary, (ArchivalInvoiceFilterViewModel) secondary,
                        (Q0_2) tertiary, (t_2) obj, (l_2) obj2, (Integer) obj3);
            case 19:
                return BalanceDetailsScreenKt.scaffoldContent((BalanceViewModel) primary, (Q0_2) secondary, (U_2) tertiary,
                        (n) obj, (l_2) obj2, (Integer) obj3);
            case 20:
                // The first invoke argument is a ContractDetails value rather than a layout value,
                // so each call renders cards for one contract.
                return ContractDetailsScreenKt.contractDetailsCards((U_2) primary, (b_2) secondary, (Q0_2) tertiary,
                        (ContractDetails) obj, (l_2) obj2, (Integer) obj3);
            case 21:
                return PhoneNumbersScreenKt.collectNumberScaffoldContent((b_2) primary, (Q0_2) secondary,
                        (CollectNumberContractListViewModel) tertiary, (n) obj, (l_2) obj2, (Integer) obj3);
            case 22:
                // The first argument is written as v7.b_2 because the simple name b_2 already
                // refers to the navigator-package import.
                return CounterScreenKt.renderMetersList((r_2) primary, (WelnoliaFirebaseProvider) secondary, (b_2) tertiary,
                        (v7.b_2) obj, (l_2) obj2, (Integer) obj3);
            case 23:
                return DashboardScreenKt.scaffoldContent((b_2) primary, (d0) secondary, (Q0_2) tertiary,
                        (n) obj, (l_2) obj2, (Integer) obj3);
            case 24:
                // Same three field types as kind 23, but in a different order: view model, Q0_2,
                // d0.
                return EnergyAdvisorScreenKt.renderAsyncWebViewContent((EnergyAdvisorViewModel) primary, (Q0_2) secondary,
                        (d0) tertiary, (n) obj, (l_2) obj2, (Integer) obj3);
            case 25:
                return InvoicesScreenKt.filterResultsSection((b_2) primary, (Q0_2) secondary, (InvoicesViewModel) tertiary,
                        (androidx.compose.foundation.lazy.c_2) obj, (l_2) obj2, (Integer) obj3);
            case 26:
                return PaymentListScreenKt.filterResultsItem((b_2) primary, (Q0_2) secondary, (PaymentListViewModel) tertiary,
                        (androidx.compose.foundation.lazy.c_2) obj, (l_2) obj2, (Integer) obj3);
            case 27:
                // Mirrors kind 18: a raw List, the filter view model and a Q0_2, with a t_2 as the
                // first argument.
                return PaymentListFilterScreenKt.sortDateRadioGroup((List) primary, (PaymentListFilterViewModel) secondary,
                        (Q0_2) tertiary, (t_2) obj, (l_2) obj2, (Integer) obj3);
            // Reached for kind 28 and for any value no case names, negatives included. The first
            // argument is cast to androidx.compose.animation.n, written in full because n already
            // means the layout-package n.
            default:
                return OffertItemKt.renderAnimatedContent((ManageOnlineOffersCategory) primary,
                        (f_2) secondary, (c_2) tertiary, (androidx.compose.animation.n) obj, (l_2) obj2, (Integer) obj3);
        }
    }

    /**
     * str goes to tertiary, obj to primary and obj2 to secondary, which matches the cases that
     * read their String from tertiary. As in the general constructor, kind is stored as given and
     * is not checked.
     */
    public ScreenContentLambda(String str, Object obj, Object obj2, int i) {
        this.kind = i;
        this.tertiary = str;
        this.primary = obj;
        this.secondary = obj2;
    }

}
