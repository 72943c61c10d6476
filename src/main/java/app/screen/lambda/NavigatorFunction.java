/*
 * Deferred navigation action that holds only a navigator and an index. invoke() hands the
 * navigator to one of fifteen screen-level navigation functions and returns that function's result
 * unchanged. The constants 0 to 13 name the explicit cases, and any other index runs the default
 * branch, which opens the font PDF from the terms and licences screen.
 */
package app.screen.lambda;

import cafe.adriel.voyager.navigator.b_2;

import app.function.ResourceSupplier;

import pl.welnolia.mtauron.features.common.teldator.TeldaTorScreenKt;
import pl.welnolia.mtauron.features.intro.agreements.AgreementsScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.renewal.RenewalScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.settings.SettingsScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.AboutApplicationScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.settings.termsOfServiceAndLicences.TermsOfServiceAndLicencesScreenKt;
import pl.welnolia.mtauron.features.main.contractMenu.ContractMenuScreenKt;
import pl.welnolia.mtauron.features.main.counter.CounterScreenKt;

// Zero-argument action that runs the navigation selected by index on the captured navigator.
public final class NavigatorFunction implements ResourceSupplier {

    public static final int OPEN_PAYMENT_LIST = 0;
    public static final int DISMISS_ERROR_DIALOG = 1;
    public static final int POP_BLUE_MEDIA_RESULT = 2;
    public static final int NAVIGATE_TO_LANDING_AND_LOGIN = 3;
    public static final int NAVIGATE_TO_APP_VERSION = 4;
    public static final int COUNTER_OPEN_NOTIFICATION_SETTINGS = 5;
    public static final int POP_RENEWAL_APP_BAR_ACTION = 6;
    public static final int POP_RENEWAL_SCREEN = 7;
    public static final int SETTINGS_OPEN_NOTIFICATION_SETTINGS = 8;
    public static final int OPEN_FAST_LOGIN_SETTING = 9;
    public static final int OPEN_TERMS_OF_SERVICE = 10;
    public static final int OPEN_ABOUT_APPLICATION = 11;
    public static final int OPEN_TERMS_OF_LICENCE_PDF = 12;
    public static final int OPEN_OPEN_SOURCE_SCREEN = 13;

    /**
     * Fixed at construction; one class serves every one of these navigation callbacks, so this
     * index alone decides the target.
     */
    public final int index;
    public final b_2 navigator;

    public NavigatorFunction(b_2 navigator, int index) {
        this.index = index;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Each case returns the callee's result directly, so no case falls through into the next.
        switch (index) {
            case OPEN_PAYMENT_LIST: {
                return ContractMenuScreenKt.openPaymentList(navigator);
            }
            case DISMISS_ERROR_DIALOG: {
                return TeldaTorScreenKt.dismissErrorDialog(navigator);
            }
            case POP_BLUE_MEDIA_RESULT: {
                return TeldaTorScreenKt.popTeldaTorResult(navigator);
            }
            case NAVIGATE_TO_LANDING_AND_LOGIN: {
                return AgreementsScreenKt.navigateToLandingAndLogin(navigator);
            }
            case NAVIGATE_TO_APP_VERSION: {
                return AboutApplicationScreenKt.navigateToAppVersion(navigator);
            }
            // Index 5 uses the counter screen's openNotificationSettings and index 8 the settings
            // screen's version; these are different functions, so swapping the two indices changes
            // which screen's handling runs.
            case COUNTER_OPEN_NOTIFICATION_SETTINGS: {
                return CounterScreenKt.openNotificationSettings(navigator);
            }
            // Indices 6 and 7 both leave the renewal screen, one through the app bar action and
            // the other through the screen's own pop function.
            case POP_RENEWAL_APP_BAR_ACTION: {
                return RenewalScreenKt.popRenewalAppBarAction(navigator);
            }
            case POP_RENEWAL_SCREEN: {
                return RenewalScreenKt.popRenewalScreen(navigator);
            }
            case SETTINGS_OPEN_NOTIFICATION_SETTINGS: {
                return SettingsScreenKt.openNotificationSettings(navigator);
            }
            // Indices 9 to 12 all start from the settings screen functions; 13 and the default use
            // the terms and licences screen functions.
            case OPEN_FAST_LOGIN_SETTING: {
                return SettingsScreenKt.openFastLoginSetting(navigator);
            }
            case OPEN_TERMS_OF_SERVICE: {
                return SettingsScreenKt.openTermsOfService(navigator);
            }
            case OPEN_ABOUT_APPLICATION: {
                return SettingsScreenKt.openAboutApplication(navigator);
            }
            case OPEN_TERMS_OF_LICENCE_PDF: {
                return TermsOfServiceAndLicencesScreenKt.openTermsOfLicencePdf(navigator);
            }
            case OPEN_OPEN_SOURCE_SCREEN: {
                return TermsOfServiceAndLicencesScreenKt.openOpenSourceScreen(navigator);
            }
            // Reached for 14 and for any out-of-range index, so a wrong index opens the font PDF
            // instead of throwing.
            default: {
                return TermsOfServiceAndLicencesScreenKt.openTitiliumFontPdf(navigator);
            }
        }
    }
}
