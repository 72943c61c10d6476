/*
 * Serves as one single-argument callback for many call sites, holding two captured values whose
 * types depend on kind. Kinds 0 to 3 pair a request payload or agreement list with a remote
 * service and pass them on with a RequestBuilder. Kinds 4 to 9 pass screen state and a view model
 * along with a text, boolean or lazy list scope argument. Any other kind cancels a pending task.
 * The argument type therefore varies by kind, and callers must pass one that matches.
 */
package pl.welnolia.mtauron.data.sources.remote;

import androidx.compose.foundation.lazy.n;
import androidx.compose.runtime.Q0_2;
import androidx.compose.ui.platform.w0_2;

import cafe.adriel.voyager.navigator.b_2;

import dispatch.HandlerDispatcher;
import dispatch.ResumeTask;

import functions.ActionFactory;
import functions.UnaryFunction;

import java.util.List;

import lists.ContractList;

import pl.welnolia.apimodels.api.CustomerPhoneNumberDto;
import pl.welnolia.apimodels.api.RegisterDeviceRequest;
import pl.welnolia.apimodels.api.UnregisterDeviceRequest;
import pl.welnolia.mtauron.features.intro.pinFastLogin.PinFastLoginScreenKt;
import pl.welnolia.mtauron.features.intro.pinFastLogin.PinFastLoginViewModel;
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.FastLoginSettingScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.FastLoginSettingViewModel;
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.NotificationSettingScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.NotificationSettingViewModel;
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.CollectNumberContractListViewModel;
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.PhoneNumbersScreenKt;
import pl.welnolia.mtauron.features.main.payment.components.ContractExpandableItemKt;
import pl.welnolia.mtauron.features.main.payment.model.PaymentDetails;

import request.RequestBuilder;

import unit.UnitValue;

// Shared one-argument callback; kind selects which target receives the captured values.
public final class RemoteCallDispatcher implements UnaryFunction {
    /**
     * Selects the branch in invoke; it is stored unchecked, so a value outside 0 to 9 means
     * cancellation rather than an error.
     */
    public final int kind;
    /**
     * Untyped holders: for kinds 0 to 3 the payload sits in first and the service in second, but
     * kinds 4 to 9 follow each target's parameter order, e.g. kind 4 keeps screen state first
     * while kind 5 keeps the view model first.
     */
    public final Object first;
    public final Object second;

    public RemoteCallDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                return _ConfigurationServiceImpl.buildUnregisterDeviceRequest((UnregisterDeviceRequest) this.first, (_ConfigurationServiceImpl) this.second, (RequestBuilder) argument);
            case 1:
                return _ConfigurationServiceImpl.buildRegisterDeviceRequest((RegisterDeviceRequest) this.first, (_ConfigurationServiceImpl) this.second, (RequestBuilder) argument);
            case 2:
                return _HelpdeskServiceImpl.orderFastCallBlock((CustomerPhoneNumberDto) this.first, (_HelpdeskServiceImpl) this.second, (RequestBuilder) argument);
            case 3:
                return _TermsOfServiceServiceImpl.configureSendUserAgreementsRequest((List) this.first, (_TermsOfServiceServiceImpl) this.second, (RequestBuilder) argument);
            case 4:
                // Kinds 4 and 9 expect a String argument, kinds 5 and 6 a Boolean, and kinds 7 and
                // 8 a lazy list scope; any other type throws ClassCastException.
                return PinFastLoginScreenKt.onPinValueChange((w0_2) this.first, (PinFastLoginViewModel) this.second, (String) argument);
            case 5:
                return FastLoginSettingScreenKt.onBiometricCheckChanged((FastLoginSettingViewModel) this.first, (Q0_2) this.second, (Boolean) argument);
            case 6:
                return FastLoginSettingScreenKt.onPinCheckChanged((b_2) this.first, (FastLoginSettingViewModel) this.second, (Boolean) argument);
            case 7:
                return NotificationSettingScreenKt.addNotificationSettingItems((Q0_2) this.first, (NotificationSettingViewModel) this.second, (n) argument);
            case 8:
                return PhoneNumbersScreenKt.addContractListItems((ContractList) this.first, (CollectNumberContractListViewModel) this.second, (n) argument);
            case 9:
                return ContractExpandableItemKt.invokeSaveNewName((ActionFactory) this.first, (PaymentDetails) this.second, (String) argument);
            default:
                {
                    // The cancel branch needs the dispatcher and the very task instance that was
                    // posted, because removeCallbacks matches the Runnable by reference.
                    HandlerDispatcher dispatcher = (HandlerDispatcher) this.first;
                    ResumeTask task = (ResumeTask) this.second;
                    // Cancellation: drop the pending task from the handler.
                    dispatcher.handler.removeCallbacks(task);
                    // Returns the shared unit value so this branch yields an Object result like
                    // the others.
                    return UnitValue.INSTANCE;
                }
        }
    }
}
