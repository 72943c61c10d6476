/*
 * One adapter class stands in for many composable content callbacks. Each instance stores a
 * receiver object, an int key and an index. invoke(composer, changed) unboxes changed, casts the
 * composer, casts the receiver to the type its index expects and calls that type's content
 * function with (receiver, key, composer, changed), returning its result. Indices 0 to 28 have
 * named cases, and any other index is treated as a login view model. Each case casts without
 * checking, so the receiver's type must match the index.
 */
package app.screen.lambda;

import androidx.compose.runtime.l_2;

import app.function.ActionFactory;

import pl.welnolia.mtauron.coreUi.webview.WelnoliaWebViewAppState;
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers;
import pl.welnolia.mtauron.domain.model.PreTransactionResponseModel;
import pl.welnolia.mtauron.features.common.teldator.TeldaTorResultScreen;
import pl.welnolia.mtauron.features.common.teldator.TeldaTorScreen;
import pl.welnolia.mtauron.features.common.teldator.TeldaTorScreenKt;
import pl.welnolia.mtauron.features.common.forgotPassword.ForgotPasswordScreen;
import pl.welnolia.mtauron.features.common.forgotPassword.ForgotPasswordScreenKt;
import pl.welnolia.mtauron.features.common.forgotPassword.ForgotPasswordViewModel;
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewScreen;
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewScreenKt;
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewViewModel;
import pl.welnolia.mtauron.features.common.inAppWebView.components.InAppWebViewAppBarKt;
import pl.welnolia.mtauron.features.common.pdf.PdfScreen;
import pl.welnolia.mtauron.features.common.pdf.PdfScreenKt;
import pl.welnolia.mtauron.features.common.pdf.PdfViewModel;
import pl.welnolia.mtauron.features.common.setNewPin.SetNewPinScreen;
import pl.welnolia.mtauron.features.common.setNewPin.SetNewPinScreenKt;
import pl.welnolia.mtauron.features.common.setNewPin.SetNewPinViewModel;
import pl.welnolia.mtauron.features.fab.call.CallHelpScreen;
import pl.welnolia.mtauron.features.fab.call.CallHelpScreenKt;
import pl.welnolia.mtauron.features.fab.call.CallHelpViewModel;
import pl.welnolia.mtauron.features.fab.orderPhone.OrderPhoneScreen;
import pl.welnolia.mtauron.features.fab.orderPhone.OrderPhoneScreenKt;
import pl.welnolia.mtauron.features.fab.orderPhone.OrderPhoneViewModel;
import pl.welnolia.mtauron.features.intro.agreements.AgreementsScreen;
import pl.welnolia.mtauron.features.intro.agreements.AgreementsScreenKt;
import pl.welnolia.mtauron.features.intro.agreements.AgreementsViewModel;
import pl.welnolia.mtauron.features.intro.fastLoginConfiguration.FastLoginConfigurationScreen;
import pl.welnolia.mtauron.features.intro.fastLoginConfiguration.FastLoginConfigurationScreenKt;
import pl.welnolia.mtauron.features.intro.fastLoginConfiguration.FastLoginConfigurationViewModel;
import pl.welnolia.mtauron.features.intro.landing.LandingScreen;
import pl.welnolia.mtauron.features.intro.landing.LandingScreenKt;
import pl.welnolia.mtauron.features.intro.landing.LandingViewModel;
import pl.welnolia.mtauron.features.intro.login.LoginScreen;
import pl.welnolia.mtauron.features.intro.login.LoginScreenKt;
import pl.welnolia.mtauron.features.intro.login.LoginViewModel;
import pl.welnolia.mtauron.features.main.contractMenu.ContractMenuScreen;
import pl.welnolia.mtauron.features.main.contractMenu.ContractMenuScreenKt;
import pl.welnolia.mtauron.features.main.enterMeter.enterMeterSuccess.EnterMeterSuccessControlScreen;
import pl.welnolia.mtauron.features.main.enterMeter.enterMeterSuccess.EnterMeterSuccessScreen;
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentArchiveModel;
import pl.welnolia.mtauron.features.main.paymentList.paymentArchiveDetails.PaymentArchiveDetailsScreen;
import pl.welnolia.mtauron.features.main.paymentList.paymentArchiveDetails.PaymentArchiveDetailsScreenKt;

// Composable lambda: forwards (composer, changed) to the content function selected by index,
// passing along the captured receiver and key.
public final class ScreenComposableLambda implements ActionFactory {

    /**
     * Many indices come in pairs: the screen class's static content function, then a top-level
     * function that takes that screen's model or view model, e.g. 9 ForgotPasswordScreen then 10
     * ForgotPasswordViewModel.
     */
    public static final int CONTRACT_MENU_SCREEN = 0;
    public static final int CONTRACT_MENU_CUSTOMER_NUMBERS = 1;
    public static final int ENTER_METER_SUCCESS_CONTROL_SCREEN = 2;
    public static final int ENTER_METER_SUCCESS_SCREEN = 3;
    public static final int PAYMENT_ARCHIVE_DETAILS_SCREEN = 4;
    public static final int PAYMENT_ARCHIVE_MODEL = 5;
    public static final int BLUE_MEDIA_RESULT_SCREEN = 6;
    public static final int BLUE_MEDIA_SCREEN = 7;
    public static final int PRE_TRANSACTION_RESPONSE = 8;
    public static final int FORGOT_PASSWORD_SCREEN = 9;
    public static final int FORGOT_PASSWORD_VIEW_MODEL = 10;
    public static final int IN_APP_WEB_VIEW_SCREEN = 11;
    public static final int IN_APP_WEB_VIEW_VIEW_MODEL = 12;
    public static final int WEB_VIEW_APP_BAR = 13;
    public static final int PDF_SCREEN = 14;
    public static final int PDF_VIEW_MODEL = 15;
    public static final int SET_NEW_PIN_SCREEN = 16;
    public static final int SET_NEW_PIN_VIEW_MODEL = 17;
    public static final int CALL_HELP_SCREEN = 18;
    public static final int CALL_HELP_VIEW_MODEL = 19;
    public static final int ORDER_PHONE_SCREEN = 20;
    public static final int ORDER_PHONE_VIEW_MODEL = 21;
    public static final int AGREEMENTS_SCREEN = 22;
    public static final int AGREEMENTS_VIEW_MODEL = 23;
    public static final int FAST_LOGIN_CONFIGURATION_SCREEN = 24;
    public static final int FAST_LOGIN_CONFIGURATION_VIEW_MODEL = 25;
    public static final int LANDING_SCREEN = 26;
    public static final int LANDING_VIEW_MODEL = 27;
    /**
     * The last named index; the login view model has no constant and is served by the default
     * branch, i.e. index 29 or any value outside 0 to 28.
     */
    public static final int LOGIN_SCREEN = 28;

    public final int index;
    /**
     * Typed as Object so one class can carry any receiver; every cast below depends on the caller
     * pairing it with the matching index.
     */
    public final Object receiver;
    /**
     * Passed unchanged as the second argument to every content function, whichever case runs.
     */
    public final int key;

    public ScreenComposableLambda(Object receiver, int key, int index) {
        this.index = index;
        this.receiver = receiver;
        this.key = key;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxed once before the switch, whatever the index: a null changed throws
        // NullPointerException and a value that is not an Integer throws ClassCastException.
        int i = (Integer) changed;
        // Every case has the same shape: cast receiver, cast composer, forward (receiver, key,
        // composer, i). A receiver of the wrong class fails at the cast with ClassCastException,
        // not inside the content function.
        switch (index) {
            case CONTRACT_MENU_SCREEN: {
                // owner: ContractMenuScreen
                ContractMenuScreen screen = (ContractMenuScreen) receiver;
                // The screen is passed explicitly to a static function on its own class rather
                // than through an instance call; the later screen cases follow the same form.
                return ContractMenuScreen.renderContent(screen, key, (l_2) composer, i);
            }
            case CONTRACT_MENU_CUSTOMER_NUMBERS: {
                // owner: CustomerIDNumbers
                CustomerIDNumbers numbers = (CustomerIDNumbers) receiver;
                // Here the receiver is the customer ID numbers, not a screen; the top-level
                // contract menu function gets them together with the key.
                return ContractMenuScreenKt.recomposeContractMenu(numbers, key, (l_2) composer, i);
            }
            // Indices 2 and 3 are two different screen classes, control and plain, each with its
            // own static invokeContent; a receiver of one cannot be used with the other's index.
            case ENTER_METER_SUCCESS_CONTROL_SCREEN: {
                // owner: EnterMeterSuccessControlScreen
                EnterMeterSuccessControlScreen controlScreen = (EnterMeterSuccessControlScreen) receiver;
                return EnterMeterSuccessControlScreen.invokeContent(controlScreen, key, (l_2) composer, i);
            }
            case ENTER_METER_SUCCESS_SCREEN: {
                // owner: EnterMeterSuccessScreen
                EnterMeterSuccessScreen successScreen = (EnterMeterSuccessScreen) receiver;
                return EnterMeterSuccessScreen.invokeContent(successScreen, key, (l_2) composer, i);
            }
            // Index 4 takes the details screen; index 5 below takes the archive model itself and
            // sends it to the top-level details function.
            case PAYMENT_ARCHIVE_DETAILS_SCREEN: {
                // owner: PaymentArchiveDetailsScreen
                PaymentArchiveDetailsScreen detailsScreen = (PaymentArchiveDetailsScreen) receiver;
                return PaymentArchiveDetailsScreen.renderContent(detailsScreen, key, (l_2) composer, i);
            }
            case PAYMENT_ARCHIVE_MODEL: {
                // owner: PaymentArchiveModel
                PaymentArchiveModel archiveModel = (PaymentArchiveModel) receiver;
                // The model, not a screen, is the receiver, so this path renders the details from
                // the model alone.
                return PaymentArchiveDetailsScreenKt.renderDetailsContent(archiveModel, key, (l_2) composer, i);
            }
            case BLUE_MEDIA_RESULT_SCREEN: {
                // owner: TeldaTorResultScreen
                TeldaTorResultScreen screen = (TeldaTorResultScreen) receiver;
                // Three TeldaTor cases share one flow: the result screen, the main screen, and
                // the pre-transaction response passed to TeldaTorScreenKt.
                return TeldaTorResultScreen.renderContent(screen, key, (l_2) composer, i);
            }
            case BLUE_MEDIA_SCREEN: {
                // owner: TeldaTorScreen
                TeldaTorScreen screen = (TeldaTorScreen) receiver;
                // Middle of the three-step flow described above; its receiver must be the main
                // screen object.
                return TeldaTorScreen.screenContent(screen, key, (l_2) composer, i);
            }
            case PRE_TRANSACTION_RESPONSE: {
                // owner: PreTransactionResponseModel
                PreTransactionResponseModel responseModel = (PreTransactionResponseModel) receiver;
                return TeldaTorScreenKt.renderTeldaTorContent(responseModel, key, (l_2) composer, i);
            }
            // Forgot password pair: 9 casts to the screen, 10 to its view model, and each goes to
            // a different function.
            case FORGOT_PASSWORD_SCREEN: {
                // owner: ForgotPasswordScreen
                ForgotPasswordScreen screen = (ForgotPasswordScreen) receiver;
                return ForgotPasswordScreen.contentLambda(screen, key, (l_2) composer, i);
            }
            case FORGOT_PASSWORD_VIEW_MODEL: {
                // owner: ForgotPasswordViewModel
                ForgotPasswordViewModel viewModel = (ForgotPasswordViewModel) receiver;
                return ForgotPasswordScreenKt.recomposeContent(viewModel, key, (l_2) composer, i);
            }
            // The web view uses three indices: 11 the screen, 12 its view model, and 13 the app
            // state for the app bar.
            case IN_APP_WEB_VIEW_SCREEN: {
                // owner: InAppWebViewScreen
                InAppWebViewScreen screen = (InAppWebViewScreen) receiver;
                return InAppWebViewScreen.invokeContent(screen, key, (l_2) composer, i);
            }
            case IN_APP_WEB_VIEW_VIEW_MODEL: {
                // owner: InAppWebViewViewModel
                InAppWebViewViewModel viewModel = (InAppWebViewViewModel) receiver;
                return InAppWebViewScreenKt.recomposeContent(viewModel, key, (l_2) composer, i);
            }
            case WEB_VIEW_APP_BAR: {
                // owner: WelnoliaWebViewAppState
                WelnoliaWebViewAppState appState = (WelnoliaWebViewAppState) receiver;
                // The only case whose receiver is web view state rather than a screen or view
                // model, and it renders app bar content instead of a whole screen.
                return InAppWebViewAppBarKt.appBarContent(appState, key, (l_2) composer, i);
            }
            // PDF pair: 14 calls the screen's own static recomposeContent, 15 calls the top-level
            // function with the view model.
            case PDF_SCREEN: {
                // owner: PdfScreen
                PdfScreen screen = (PdfScreen) receiver;
                return PdfScreen.recomposeContent(screen, key, (l_2) composer, i);
            }
            case PDF_VIEW_MODEL: {
                // owner: PdfViewModel
                PdfViewModel viewModel = (PdfViewModel) receiver;
                return PdfScreenKt.pdfContentRecomposed(viewModel, key, (l_2) composer, i);
            }
            // Set new PIN pair: 16 for the screen object, 17 for its view model.
            case SET_NEW_PIN_SCREEN: {
                // owner: SetNewPinScreen
                SetNewPinScreen screen = (SetNewPinScreen) receiver;
                return SetNewPinScreen.renderContent(screen, key, (l_2) composer, i);
            }
            case SET_NEW_PIN_VIEW_MODEL: {
                // owner: SetNewPinViewModel
                SetNewPinViewModel viewModel = (SetNewPinViewModel) receiver;
                return SetNewPinScreenKt.invokeSetNewPinContent(viewModel, key, (l_2) composer, i);
            }
            // Call help pair: 18 for the screen object, 19 for its view model with the top-level
            // function.
            case CALL_HELP_SCREEN: {
                // owner: CallHelpScreen
                CallHelpScreen screen = (CallHelpScreen) receiver;
                return CallHelpScreen.invokeContent(screen, key, (l_2) composer, i);
            }
            case CALL_HELP_VIEW_MODEL: {
                // owner: CallHelpViewModel
                CallHelpViewModel viewModel = (CallHelpViewModel) receiver;
                return CallHelpScreenKt.recomposeCallHelpContent(viewModel, key, (l_2) composer, i);
            }
            // Order phone pair: 20 for the screen object, 21 for its view model.
            case ORDER_PHONE_SCREEN: {
                // owner: OrderPhoneScreen
                OrderPhoneScreen screen = (OrderPhoneScreen) receiver;
                return OrderPhoneScreen.renderContent(screen, key, (l_2) composer, i);
            }
            case ORDER_PHONE_VIEW_MODEL: {
                // owner: OrderPhoneViewModel
                OrderPhoneViewModel viewModel = (OrderPhoneViewModel) receiver;
                return OrderPhoneScreenKt.rerenderOrderPhoneContent(viewModel, key, (l_2) composer, i);
            }
            // Agreements pair: 22 for the screen object, 23 for its view model.
            case AGREEMENTS_SCREEN: {
                // owner: AgreementsScreen
                AgreementsScreen screen = (AgreementsScreen) receiver;
                return AgreementsScreen.renderContent(screen, key, (l_2) composer, i);
            }
            case AGREEMENTS_VIEW_MODEL: {
                // owner: AgreementsViewModel
                AgreementsViewModel viewModel = (AgreementsViewModel) receiver;
                return AgreementsScreenKt.recomposeAgreementsContent(viewModel, key, (l_2) composer, i);
            }
            // Fast login configuration pair: 24 for the screen object, 25 for its view model.
            case FAST_LOGIN_CONFIGURATION_SCREEN: {
                // owner: FastLoginConfigurationScreen
                FastLoginConfigurationScreen screen = (FastLoginConfigurationScreen) receiver;
                return FastLoginConfigurationScreen.invokeContent(screen, key, (l_2) composer, i);
            }
            case FAST_LOGIN_CONFIGURATION_VIEW_MODEL: {
                // owner: FastLoginConfigurationViewModel
                FastLoginConfigurationViewModel viewModel = (FastLoginConfigurationViewModel) receiver;
                return FastLoginConfigurationScreenKt.renderFastLoginConfigurationScreen(viewModel, key, (l_2) composer, i);
            }
            // Landing pair: 26 for the screen object, 27 for its view model with the top-level
            // function.
            case LANDING_SCREEN: {
                // owner: LandingScreen
                LandingScreen screen = (LandingScreen) receiver;
                return LandingScreen.invokeContent(screen, key, (l_2) composer, i);
            }
            case LANDING_VIEW_MODEL: {
                // owner: LandingViewModel
                LandingViewModel viewModel = (LandingViewModel) receiver;
                return LandingScreenKt.rebuildLandingContent(viewModel, key, (l_2) composer, i);
            }
            // Index 28 takes the login screen object; its view model counterpart is the default
            // below.
            case LOGIN_SCREEN: {
                // owner: LoginScreen
                LoginScreen screen = (LoginScreen) receiver;
                return LoginScreen.invokeContent(screen, key, (l_2) composer, i);
            }
            // Catch-all: any index other than 0 to 28 casts the receiver to LoginViewModel. An
            // unknown index paired with some other receiver type therefore fails here on invoke,
            // not when the instance is constructed.
            default: {
                // owner: LoginViewModel
                LoginViewModel viewModel = (LoginViewModel) receiver;
                return LoginScreenKt.recomposeContent(viewModel, key, (l_2) composer, i);
            }
        }
    }
}
