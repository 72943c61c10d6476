/*
 * Packs three captured values into one ActionFactory so that ten composable bodies from the
 * agreements, registration, settings, contract-detail, meter and payment screens share one class.
 * Each constructor fills primary, secondary and tertiary, and kind picks the screen function
 * invoke calls and how each field is cast back. Every case passes the l_2 argument and the unboxed
 * Integer last. Because the fields are plain Object, a mismatch between constructor, kind and
 * field layout appears only as a ClassCastException when invoke runs.
 */
package pl.welnolia.mtauron.features.intro.agreements;

import androidx.compose.foundation.lazy.r_2;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.focus.g_2;

import cafe.adriel.voyager.navigator.b_2;

import functions.ActionFactory;
import functions.ComposableFunction3;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;
import pl.welnolia.mtauron.core.state.BaseViewModel;
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog;
import pl.welnolia.mtauron.features.intro.registration.RegistrationScreenKt;
import pl.welnolia.mtauron.features.intro.registration.RegistrationViewModel;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersViewModel;
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.AboutApplicationScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.AboutApplicationViewModel;
import pl.welnolia.mtauron.features.main.contractDetails.changeAddress.ChangeAddressScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.changeAddress.ChangeAddressViewModel;
import pl.welnolia.mtauron.features.main.contractDetails.changeEmail.ChangeEmailScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.changeEmail.ChangeEmailViewModel;
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.ChangePhoneNumberScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.ChangePhoneNumberViewModel;
import pl.welnolia.mtauron.features.main.enterMeter.EnterMeterScreenKt;
import pl.welnolia.mtauron.features.main.enterMeter.EnterMeterViewModel;
import pl.welnolia.mtauron.features.main.payment.PaymentScreenKt;
import pl.welnolia.mtauron.features.main.payment.PaymentViewModel;

public final class AgreementsContentLambda implements ActionFactory {
    // Selects which body invoke() runs
    public final int kind;
    /**
     * These fields have no fixed type: each case decides it. primary holds a view model in nine of
     * the ten cases but a g_2 in case 6.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * The first argument goes to secondary and the second to primary. For kind 0, for example, the
     * AgreementsViewModel must be passed second and the Q0_2 first.
     */
    public AgreementsContentLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Stores the view model in primary, the Q0_2 in secondary and the remaining object in
     * tertiary. For kinds 1, 4 and 5 that object must be a g_2; for kinds 3 and 9 or above it must
     * be a b_2.
     */
    public AgreementsContentLambda(BaseViewModel baseViewModel, Object obj, Q0_2 q0_2, int i) {
        this.kind = i;
        this.primary = baseViewModel;
        this.tertiary = obj;
        this.secondary = q0_2;
    }

    /**
     * Fixes kind to 7 and places the view model, Q0_2 and list state exactly where case 7 reads
     * them.
     */
    public AgreementsContentLambda(r_2 listState, Q0_2 q0_2, EnterMeterViewModel enterMeterViewModel) {
        this.kind = 7;
        this.primary = enterMeterViewModel;
        this.secondary = q0_2;
        this.tertiary = listState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return AgreementsScreenKt.AgreementsColumnContent((Q0_2) this.secondary, (AgreementsViewModel) this.primary, (b_2) this.tertiary, (l_2) obj, ((Integer) obj2).intValue());
            case 1:
                return RegistrationScreenKt.renderFormFields((RegistrationViewModel) this.primary, (g_2) this.tertiary, (Q0_2) this.secondary, (l_2) obj, ((Integer) obj2).intValue());
            case 2:
                return ManageOnlineAndOffersScreenKt.manageOnlineDialogContent((WelnoliaDialog) this.secondary, (ManageOnlineAndOffersViewModel) this.primary, (ComposableFunction3) this.tertiary, (l_2) obj, ((Integer) obj2).intValue());
            case 3:
                return AboutApplicationScreenKt.renderMenuItems((b_2) this.tertiary, (AboutApplicationViewModel) this.primary, (Q0_2) this.secondary, (l_2) obj, ((Integer) obj2).intValue());
            case 4:
                return ChangeAddressScreenKt.formContent((ChangeAddressViewModel) this.primary, (g_2) this.tertiary, (Q0_2) this.secondary, (l_2) obj, ((Integer) obj2).intValue());
            case 5:
                return ChangeEmailScreenKt.changeEmailForm((ChangeEmailViewModel) this.primary, (g_2) this.tertiary, (Q0_2) this.secondary, (l_2) obj, ((Integer) obj2).intValue());
            case 6:
                // Case 6 is the one layout with the g_2 in primary and the view model in tertiary,
                // the reverse of cases 1, 4 and 5.
                return ChangePhoneNumberScreenKt.renderFormContent((Q0_2) this.secondary, (g_2) this.primary, (ChangePhoneNumberViewModel) this.tertiary, (l_2) obj, ((Integer) obj2).intValue());
            case 7:
                return EnterMeterScreenKt.EnterMeterBodyContent((EnterMeterViewModel) this.primary, (Q0_2) this.secondary, (r_2) this.tertiary, (l_2) obj, ((Integer) obj2).intValue());
            case 8:
                return PaymentScreenKt.contractRenewalDialogContent((WelnoliaFirebaseProvider) this.secondary, (PaymentViewModel) this.primary, (b_2) this.tertiary, (l_2) obj, ((Integer) obj2).intValue());
            // Every kind from 9 upward lands here, so an unexpected kind tries to render the
            // energy-advisor dialog instead of failing outright, as long as the casts succeed.
            default:
                return PaymentScreenKt.showEnergyAdvisorDialog((PaymentViewModel) this.primary, (b_2) this.tertiary, (Q0_2) this.secondary, (l_2) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Lets callers build the case 3 layout without passing kind, so the navigator cannot be put
     * into the wrong field.
     */
    public AgreementsContentLambda(b_2 navigator, AboutApplicationViewModel aboutApplicationViewModel, Q0_2 q0_2) {
        this.kind = 3;
        this.tertiary = navigator;
        this.primary = aboutApplicationViewModel;
        this.secondary = q0_2;
    }
}
