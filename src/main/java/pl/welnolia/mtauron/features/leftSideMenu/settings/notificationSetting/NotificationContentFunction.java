/*
 * Supplies three-argument content blocks for the notification settings screen, each tied to one
 * shared state object and the NotificationSettingViewModel. The kind sets the type expected in the
 * first argument. Kind 0 takes an n and calls columnContent, kind 1 takes a t_2 and calls
 * boxContent, and any other kind takes a ContractList and calls listContent. Every branch expects
 * a Composer and an Integer after the first argument.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting;

import androidx.compose.foundation.layout.n;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;

import functions.ComposableFunction3;

import contracts.ContractList;

public final class NotificationContentFunction implements ComposableFunction3 {
    public final int kind;
    public final Q0_2 state;
    public final NotificationSettingViewModel viewModel;

    public NotificationContentFunction(Q0_2 state, NotificationSettingViewModel notificationSettingViewModel, int i) {
        this.kind = i;
        this.state = state;
        this.viewModel = notificationSettingViewModel;
    }

    @Override // functions.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Q0_2 mutableState;
        NotificationSettingViewModel notificationSettingViewModel;
        switch (this.kind) {
            case 0:
                n columnScope = (n) obj;
                Composer composer = (Composer) obj2;
                // The int is unboxed from an Integer, so a null third argument throws
                // NullPointerException in every branch.
                int iIntValue = ((Integer) obj3).intValue();
                mutableState = this.state;
                notificationSettingViewModel = this.viewModel;
                // columnContent takes the view model before the state, while boxContent and
                // listContent take the state first, so the argument order differs per branch.
                return NotificationSettingScreenKt.columnContent(notificationSettingViewModel, mutableState, columnScope, composer, iIntValue);
            case 1:
                t_2 boxScope = (t_2) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                mutableState = this.state;
                notificationSettingViewModel = this.viewModel;
                return NotificationSettingScreenKt.boxContent(mutableState, notificationSettingViewModel, boxScope, composer2, iIntValue2);
            default:
                ContractList contractList = (ContractList) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue3 = ((Integer) obj3).intValue();
                mutableState = this.state;
                notificationSettingViewModel = this.viewModel;
                return NotificationSettingScreenKt.listContent(mutableState, notificationSettingViewModel, contractList, composer3, iIntValue3);
        }
    }

    /**
     * A shortcut for kind 0: the given d0 is stored in the Q0_2 field, so invoke routes it to
     * columnContent with the same view model.
     */
    public NotificationContentFunction(NotificationSettingViewModel viewModel, d0 state) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.state = state;
    }
}
