/*
 * Adapts a single-argument call to ignorePointerEvent by casting the argument to TouchEvent, so an
 * argument of any other type throws ClassCastException.
 */
package pl.welnolia.mtauron.features.common.inapp;

import functions.Function1;
import input.TouchEvent;

public final class InAppDialogDismissLambda implements Function1 {
    @Override // functions.Function1
    public final Object invoke(Object event) {
        return InAppDialogKt$InAppDialog$4$2$1$1.invoke$ignorePointerEvent((TouchEvent) event);
    }
}
