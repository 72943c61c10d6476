/*
 * A zero-argument callback that passes one captured d0 state to one of twelve handlers chosen by
 * index. One class serves many screens, because each instance is fixed to a single handler at
 * construction. Calling invoke runs that handler and returns its result.
 */
package screens;

import androidx.compose.runtime.d0;

import functions.ResourceSupplier;

import pl.welnolia.mtauron.coreUi.WelnoliaDatePickerKt;
import pl.welnolia.mtauron.coreUi.filter.dropdown.FilterDropDownKt;
import pl.welnolia.mtauron.features.common.teldator.TeldaTorScreenKt;
import pl.welnolia.mtauron.features.fab.WelnoliaFabKt;
import pl.welnolia.mtauron.features.leftSideMenu.prescribe.PrescribeScreenKt;
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.NotificationSettingScreenKt;
import pl.welnolia.mtauron.features.main.energyAdvisor.EnergyAdvisorScreenKt;
import pl.welnolia.mtauron.features.main.payment.components.ContractExpandableItemKt;
import pl.welnolia.mtauron.features.main.payment.components.PaymentInfoItemKt;

public final class ScreenInvoker implements ResourceSupplier {
    public final d0 composer;
    /**
     * Selects the handler: 0 to 10 map to their own cases, and 11 or any other value reaches the
     * default.
     */
    public final int index;

    public ScreenInvoker(d0 mutableState, int i) {
        this.index = i;
        this.composer = mutableState;
    }

    @Override
    public final Object invoke() {
        // The index is not range-checked, so an unexpected value never throws here but silently
        // runs the default handler.
        switch (this.index) {
            case 0:
                return FilterDropDownKt.onDropDownStateChange(this.composer);
            case 1:
                return WelnoliaDatePickerKt.onDatePickerStateChange(this.composer);
            case 2:
                return WelnoliaDatePickerKt.onDatePickerDialogStateChange(this.composer);
            case 3:
                return TeldaTorScreenKt.onTeldaTorStateChange(this.composer);
            case 4:
                return WelnoliaFabKt.toggleFabMenu(this.composer);
            case 5:
                return PrescribeScreenKt.onPrescribeStateChange(this.composer);
            case 6:
                return NotificationSettingScreenKt.dismissNotificationDialog(this.composer);
            case 7:
                return NotificationSettingScreenKt.toggleNotificationSetting(this.composer);
            case 8:
                return EnergyAdvisorScreenKt.onEnergyAdvisorStateChange(this.composer);
            case 9:
                return ContractExpandableItemKt.toggleContractExpanded(this.composer);
            case 10:
                return PaymentInfoItemKt.onPaymentInfoStateChange(this.composer);
            default:
                // Reached for index 11 and any other unmatched value; for example, 42 or -1 also
                // call onPaymentInfoDetailsStateChange.
                return PaymentInfoItemKt.onPaymentInfoDetailsStateChange(this.composer);
        }
    }
}
