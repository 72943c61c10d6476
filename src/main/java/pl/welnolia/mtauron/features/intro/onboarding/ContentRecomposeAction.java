/*
 * Two-argument recompose callback shared by many screens. Each instance captures a target object,
 * an int slot and a kind. invoke dispatches on kind to one screen's content function, passing the
 * target, the slot, the composer and the changed flags. Kind 0 takes OnboardingScreen. From 1 to
 * 28, odd kinds take a screen object and even kinds take that screen's view model. Any value above
 * 28 or below 0 takes BalanceDetailsScreen. The caller must pair each kind with a target of the
 * matching class, or the cast throws ClassCastException.
 */
package pl.welnolia.mtauron.features.intro.onboarding;

import androidx.compose.runtime.l_2;

import j7.e_2;

import pl.welnolia.mtauron.features.intro.pinFastLogin.PinFastLoginScreen;
import pl.welnolia.mtauron.features.intro.pinFastLogin.PinFastLoginScreenKt;
import pl.welnolia.mtauron.features.intro.pinFastLogin.PinFastLoginViewModel;
import pl.welnolia.mtauron.features.intro.registration.RegistrationScreen;
import pl.welnolia.mtauron.features.intro.registration.RegistrationScreenKt;
import pl.welnolia.mtauron.features.intro.registration.RegistrationViewModel;
import pl.welnolia.mtauron.features.intro.registrationInfo.RegistrationInfoScreen;
import pl.welnolia.mtauron.features.intro.registrationInfo.RegistrationInfoScreenKt;
import pl.welnolia.mtauron.features.intro.registrationInfo.RegistrationInfoViewModel;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersScreen;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.ManageOnlineAndOffersViewModel;
import pl.welnolia.mtauron.features.leftSideMenu.notifications.NotificationsScreen;
import pl.welnolia.mtauron.features.leftSideMenu.notifications.NotificationsScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.notifications.NotificationsViewModel;
import pl.welnolia.mtauron.features.leftSideMenu.prescribe.PrescribeScreen;
import pl.welnolia.mtauron.features.leftSideMenu.prescribe.PrescribeScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.prescribe.PrescribeViewModel;
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.AboutApplicationScreen;
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.AboutApplicationScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.AboutApplicationViewModel;
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion.AppVersionScreen;
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion.AppVersionScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion.AppVersionViewModel;
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.FastLoginSettingScreen;
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.FastLoginSettingScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.FastLoginSettingViewModel;
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.ChangePinScreen;
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.ChangePinScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.ChangePinViewModel;
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.NotificationSettingScreen;
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.NotificationSettingScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.NotificationSettingViewModel;
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.AccountNumbersForPaymentScreen;
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.AccountNumbersForPaymentScreenKt;
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.AccountNumbersForPaymentViewModel;
import pl.welnolia.mtauron.features.main.archival.ArchivalInvoicesScreen;
import pl.welnolia.mtauron.features.main.archival.ArchivalInvoicesScreenKt;
import pl.welnolia.mtauron.features.main.archival.ArchivalInvoicesViewModel;
import pl.welnolia.mtauron.features.main.archival.filter.ArchivalInvoiceFilterScreen;
import pl.welnolia.mtauron.features.main.archival.filter.ArchivalInvoiceFilterScreenKt;
import pl.welnolia.mtauron.features.main.archival.filter.ArchivalInvoiceFilterViewModel;
import pl.welnolia.mtauron.features.main.balanceDetails.BalanceDetailsScreen;

// Shared recompose callback for many screens; kind selects the screen content to restart
public final class ContentRecomposeAction implements e_2 {
    /**
     * Chooses the branch in invoke. Values 0 to 28 map to specific content functions; all others,
     * negatives included, reach the default branch.
     */
    public final int kind;

    /**
     * Held as Object and cast separately in each branch, so its runtime class must match the kind.
     */
    public final Object target;

    /**
     * Passed unchanged as the second argument of every content function, just ahead of the
     * composer.
     */
    public final int slot;

    /**
     * The constructor order is target, slot, kind, and kind comes last even though it is the first
     * field.
     */
    public ContentRecomposeAction(Object targetValue, int slotValue, int kindValue) {
        this.kind = kindValue;
        this.target = targetValue;
        this.slot = slotValue;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // These locals are shared across branches. value holds the unboxed flags in kind 2, but
        // holds the slot in kinds 20 to 28 and the default branch.
        l_2 composer;
        int value;
        switch(this.kind) {
            case 0:
                return OnboardingScreen.displayContent((OnboardingScreen)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);
            case 1:
                // Kind 1 expects the PinFastLoginScreen object; its view model counterpart is kind
                // 2.
                return PinFastLoginScreen.invokeContent((PinFastLoginScreen)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);
            case 2:
                // Kind 2 unpacks its arguments into locals first. The call still gets the view
                // model, slot, composer and flags in the same order as the one-line branches.
                PinFastLoginViewModel pinViewModel = (PinFastLoginViewModel)this.target;
                l_2 pinComposer = (l_2)composerObject;
                int pinSlot = this.slot;
                // Unboxing into the int local throws NullPointerException if changedObject is
                // null.
                value = (Integer)changedObject;
                return PinFastLoginScreenKt.updatePinFastLoginContent(pinViewModel, pinSlot, pinComposer, value);
            case 3:
                // Kinds 3 and 4 cover registration: 3 with the screen object, 4 with
                // RegistrationViewModel through RegistrationScreenKt.
                return RegistrationScreen.invokeContent((RegistrationScreen)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);
            case 4:
                return RegistrationScreenKt.renderContent((RegistrationViewModel)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);
            case 5:
                // Kinds 5 and 6 cover registration info: 5 with the screen, 6 with its view model.
                return RegistrationInfoScreen.renderContent((RegistrationInfoScreen)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);
            case 6:
                return RegistrationInfoScreenKt.renderRegistrationInfo((RegistrationInfoViewModel)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);
            case 7:
                // Kinds 7 and 8 cover manage online and offers: 7 with the screen object, 8 with
                // its view model.
                return ManageOnlineAndOffersScreen.contentScreenBridge((ManageOnlineAndOffersScreen)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);
            case 8:
                return ManageOnlineAndOffersScreenKt.contentRecomposed((ManageOnlineAndOffersViewModel)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);
            case 9:
                // Kinds 9 and 10 cover notifications: the screen first, then
                // NotificationsViewModel.
                return NotificationsScreen.invokeContent((NotificationsScreen)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);
            case 10:
                return NotificationsScreenKt.restartNotificationsContent((NotificationsViewModel)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);
            case 11:
                // Kinds 11 and 12 cover prescribe: the screen object, then PrescribeViewModel.
                return PrescribeScreen.invokeContent((PrescribeScreen)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);
            case 12:
                return PrescribeScreenKt.recomposePrescribeContent((PrescribeViewModel)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);
            case 13:
                // Kinds 13 and 14 cover about application: the screen, then its view model.
                return AboutApplicationScreen.renderContentWithState((AboutApplicationScreen)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);
            case 14:
                return AboutApplicationScreenKt.recomposeContent((AboutApplicationViewModel)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);
            case 15:
                // Kinds 15 and 16 cover app version: the screen, then AppVersionViewModel.
                return AppVersionScreen.invokeContent((AppVersionScreen)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);
            case 16:
                return AppVersionScreenKt.invokeAppVersionContent((AppVersionViewModel)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);
            case 17:
                // Kinds 17 and 18 cover the fast login setting: the screen, then its view model.
                return FastLoginSettingScreen.invokeContentLambda((FastLoginSettingScreen)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);
            case 18:
                return FastLoginSettingScreenKt.renderContent((FastLoginSettingViewModel)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);

             case 19:
                // Kinds 19 and 20 cover change PIN: the screen object, then ChangePinViewModel.
                return ChangePinScreen.recomposeContent((ChangePinScreen)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);

             case 20:
                 ChangePinViewModel changePinViewModel = (ChangePinViewModel)this.target;
                 composer = (l_2)composerObject;
                 value = this.slot;
                 // changed is declared here and assigned again in kinds 22 to 28. All switch cases
                 // share one block scope, and each later branch assigns changed before reading it.
                 int changed = (Integer)changedObject;
                 return ChangePinScreenKt.ChangePinContentAt(changePinViewModel, value, composer, changed);

             case 21:
                 // Kinds 21 and 22 cover notification settings: the screen, then its view model.
                 return NotificationSettingScreen.recomposeContent((NotificationSettingScreen)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);

             case 22:
                 NotificationSettingViewModel notificationSettingViewModel = (NotificationSettingViewModel)this.target;
                 composer = (l_2)composerObject;
                  value = this.slot;
                  changed = (Integer)changedObject;
                  return NotificationSettingScreenKt.renderNotificationSettingContent(notificationSettingViewModel, value, composer, changed);

             case 23:
                  // Kinds 23 and 24 cover account numbers for payment: the screen, then its view
                  // model.
                  return AccountNumbersForPaymentScreen.recomposeContent((AccountNumbersForPaymentScreen)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);

             case 24:
                 AccountNumbersForPaymentViewModel accountNumbersViewModel = (AccountNumbersForPaymentViewModel)this.target;
                  composer = (l_2)composerObject;
                  value = this.slot;
                  changed = (Integer)changedObject;
                  return AccountNumbersForPaymentScreenKt.recomposeContent(accountNumbersViewModel, value, composer, changed);

             case 25:
                  // Kinds 25 and 26 cover archival invoices: the screen object, then
                  // ArchivalInvoicesViewModel.
                  return ArchivalInvoicesScreen.invokeContentLambda((ArchivalInvoicesScreen)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);

             case 26:
                  ArchivalInvoicesViewModel archivalInvoicesViewModel = (ArchivalInvoicesViewModel)this.target;
                  composer = (l_2)composerObject;
                  value = this.slot;
                  changed = (Integer)changedObject;
                  return ArchivalInvoicesScreenKt.recomposeArchivalInvoicesContent(archivalInvoicesViewModel, value, composer, changed);

             case 27:
                  // Kinds 27 and 28 cover the archival invoice filter: the screen, then its view
                  // model.
                  return ArchivalInvoiceFilterScreen.invokeContent((ArchivalInvoiceFilterScreen)this.target, this.slot, (l_2)composerObject, (Integer)changedObject);

             case 28:
                  ArchivalInvoiceFilterViewModel filterViewModel = (ArchivalInvoiceFilterViewModel)this.target;
                  composer = (l_2)composerObject;
                  value = this.slot;
                  changed = (Integer)changedObject;
                  return ArchivalInvoiceFilterScreenKt.renderFilterScreen(filterViewModel, value, composer, changed);

            // Reached for every kind outside 0 to 28, including negatives. A kind with no matching
            // case therefore lands here and fails the BalanceDetailsScreen cast unless target is
            // one.
            default:
                BalanceDetailsScreen balanceDetailsScreen = (BalanceDetailsScreen)this.target;
                composer = (l_2)composerObject;
                value = this.slot;
                // Unboxing into this int local throws NullPointerException when changedObject is
                // null.
                int balanceChanged = (Integer)changedObject;
                // The screen object is passed as the first argument of the static updateContent,
                // as in the other screen-object branches.
                return BalanceDetailsScreen.updateContent(balanceDetailsScreen, value, composer, balanceChanged);
        }
    }
}
