/*
 * Declares Android service actions: unregistering a listener, rating, and two update flows.
 * forceUpdate and startInAppUpdate follow the Kotlin suspend convention, taking a Continuation and
 * returning Object; startInAppUpdate also takes an onRestartApp callback.
 */
package pl.welnolia.mtauron.core.providers;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public interface AndroidServiceProvider {

    void unregisterListener();

    void rateMe(ComponentActivity activity);

    Object forceUpdate(Activity activity, Continuation<? super Unit> continuation);

    Object startInAppUpdate(Activity activity, Function0<Unit> onRestartApp, Continuation<? super Unit> continuation);
}
