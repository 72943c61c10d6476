/*
 * Three-argument composable content lambda for the login screen. The constructor captures ten
 * values: two state objects, the login view model, focus controller and requester, keyboard
 * controller, autofill handle, navigator, firebase provider and a callback. invoke casts its three
 * arguments to the scope, composer and changed values. It then forwards everything to
 * LoginScreenKt.LoginScreenContent, captured values first.
 */
package pl.welnolia.mtauron.features.intro.login;

import androidx.compose.foundation.layout.n;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.focus.m_2;
import androidx.compose.ui.platform.w0_2;

import j7.a_2;
import j7.f_2;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;

public final class LoginContent implements f_2 {

    public final Q0_2 state;

    public final d0 mutableState;

    public final LoginViewModel viewModel;

    public final m_2 focusController;
    public final androidx.compose.ui.focus.g_2 focusRequester;
    public final w0_2 keyboardController;

    public final androidx.compose.ui.autofill.g_2 autofill;

    public final cafe.adriel.voyager.navigator.b_2 navigator;

    public final WelnoliaFirebaseProvider firebaseProvider;

    /**
     * Only handed through to LoginScreenContent; this class never calls it.
     */
    public final a_2 callback;

    /**
     * Every argument is stored as given, with no null checks. The stateValue parameter is declared
     * as d0 but is stored in the Q0_2 field.
     */
    public LoginContent(d0 stateValue, d0 mutableStateValue, LoginViewModel viewModelValue, m_2 focusControllerValue, androidx.compose.ui.focus.g_2 focusRequesterValue, w0_2 keyboardControllerValue, androidx.compose.ui.autofill.g_2 autofillValue, cafe.adriel.voyager.navigator.b_2 navigatorValue, WelnoliaFirebaseProvider firebaseProviderValue, a_2 callbackValue) {
        this.state = stateValue;
        this.mutableState = mutableStateValue;
        this.viewModel = viewModelValue;
        this.focusController = focusControllerValue;
        this.focusRequester = focusRequesterValue;
        this.keyboardController = keyboardControllerValue;
        this.autofill = autofillValue;
        this.navigator = navigatorValue;
        this.firebaseProvider = firebaseProviderValue;
        this.callback = callbackValue;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        n scope = (n)scopeObject;
        l_2 composer = (l_2)composerObject;
        // Unboxing into an int throws NullPointerException if changedObject is null.
        int changed = (Integer)changedObject;
        // Argument order must match LoginScreenContent's parameter list: the ten captured fields
        // in constructor order, then scope, composer and changed last.
        return LoginScreenKt.LoginScreenContent(this.state, this.mutableState, this.viewModel, this.focusController, this.focusRequester, this.keyboardController, this.autofill, this.navigator, this.firebaseProvider, this.callback, scope, composer, changed);
    }
}
