/*
 * Stores five untyped arguments and a kind, and on invoke casts them back and forwards them to one
 * of three handlers. Kind 0 shows the biometric prompt, kind 1 runs the help modal's next-click
 * handler, and any other kind runs the login screen's login click. The constructor does no type
 * checks, so a mismatch between the arguments and the chosen kind only surfaces as a
 * ClassCastException when invoke runs.
 */
package pl.welnolia.mtauron.coreUi;

import android.content.Context;

import androidx.compose.material3.w0_2;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.c0_2;

import contracts.ContractList;

import functions.ResourceSupplier;

import kotlinx.coroutines.A_2;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;
import pl.welnolia.mtauron.features.common.helpBottomSheet.HelpModalKt;
import pl.welnolia.mtauron.features.intro.login.LoginScreenKt;

public final class DispatchingLambda0 implements ResourceSupplier {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * The first through fifth arguments must follow the parameter order of the target handler for
     * the given kind, because arg0 to arg4 are passed on strictly by position.
     */
    public DispatchingLambda0(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.arg0 = first;
        this.arg1 = second;
        this.arg2 = third;
        this.arg3 = fourth;
        this.arg4 = fifth;
    }

    @Override // functions.ResourceSupplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BiometricHandler_androidKt.showBiometricPrompt((Context) this.arg0, (BiometricHandler_androidKt$biometricHandler$biometricAuthenticationCallback$1$1) this.arg1, (String) this.arg2, (String) this.arg3, (String) this.arg4);
            case 1:
                return HelpModalKt.onNextClick((ContractList) this.arg0, (A_2) this.arg1, (c0_2) this.arg2, (w0_2) this.arg3, (ResourceSupplier) this.arg4);
            default:
                return LoginScreenKt.onLoginClick((WelnoliaFirebaseProvider) this.arg0, (ResourceSupplier) this.arg1, (androidx.compose.ui.autofill.g_2) this.arg2, (cafe.adriel.voyager.navigator.b_2) this.arg3, (Q0_2) this.arg4);
        }
    }
}
