/*
 * Adapts a two-argument ActionFactory call to one of two change-PIN targets, chosen by the kind
 * fixed at construction. Kind 0 passes a c_2 and an Async to the password-check reducer. Any other
 * kind passes a Composer and an int to the app bar content.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin;

import androidx.compose.runtime.Composer;

import functions.ActionFactory;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.core.state.Async;

public final class ChangePinSwitchFunction implements ActionFactory {
    public final int kind;

    public ChangePinSwitchFunction(int i) {
        this.kind = i;
    }

    @Override // functions.ActionFactory
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                c_2 syntaxContext = (c_2) obj;
                Async async = (Async) obj2;
                return ChangePinViewModel$checkPassword$1.reducePasswordCheck(syntaxContext, async);
            default:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ComposableSingletons$ChangePinScreenKt.access$appBarContentLambda(composer, intValue);
        }
    }
}
