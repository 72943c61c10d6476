/*
 * Wraps one of two call actions for a call-help option as a no-argument ResourceSupplier. The view
 * model and option are captured at construction, and the action runs only when invoke is called.
 */
package pl.welnolia.mtauron.features.fab.call;

import functions.ResourceSupplier;

import pl.welnolia.mtauron.settings.remote.CallHelpOption;

public final class CallHelpItemLambda implements ResourceSupplier {
    // Selects which body invoke() runs
    public final int kind;
    public final CallHelpViewModel viewModel;
    public final CallHelpOption option;

    public CallHelpItemLambda(CallHelpViewModel viewModel, CallHelpOption callHelpOption, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.option = callHelpOption;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CallHelpItemKt.openCallPhone(viewModel, option);
            // Any kind other than 0 falls through to callOccPhone, not just 1.
            default:
                return CallHelpItemKt.callOccPhone(viewModel, option);
        }
    }
}
