/*
 * Wraps another ResourceSupplier and, on invoke, hands it to one of six static helpers in the
 * settings, coreUi state and payment components packages, picked by the index given at
 * construction. The helper's return value becomes invoke's result, with nothing added around the
 * call.
 */
package app.delegates;

import pl.welnolia.mtauron.coreUi.state.FullScreenLoadingWithSuccessScreenKt;
import pl.welnolia.mtauron.coreUi.state.FullscreenCombinedAsyncHandlerKt;
import pl.welnolia.mtauron.features.main.payment.components.PaymentInfoItemKt;
import pl.welnolia.mtauron.settings.local.DataStoreCreator;

// Passes the delegate on to the action chosen by the case index.
public final class DelegatingInitializer implements functions.ResourceSupplier {
    public final functions.ResourceSupplier delegate;

    public final int caseIndex;

    public DelegatingInitializer(int caseIndex, functions.ResourceSupplier delegate) {
        this.caseIndex = caseIndex;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 4 each have their own helper; any other value, such as 5 or -1, runs
        // runEnergyAssistantAction with the delegate.
        return switch (caseIndex) {
            case (0) -> DataStoreCreator.toPath(delegate);
            case (1) -> FullScreenLoadingWithSuccessScreenKt.invokeLoadingSuccessAction(delegate);
            case (2) -> FullScreenLoadingWithSuccessScreenKt.invokeVisibleSuccessAction(delegate);
            case (3) -> FullscreenCombinedAsyncHandlerKt.invokeRetryAction(delegate);
            case (4) -> PaymentInfoItemKt.runDetailsAction(delegate);
            default -> PaymentInfoItemKt.runEnergyAssistantAction(delegate);
        };
    }
}
