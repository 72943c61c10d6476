/*
 * Wraps three two-argument bodies in one ActionFactory, selected by kind. Kind 0 forwards a c_2
 * value and an Async to AgreementsViewModel$acceptAgreements$1.withAcceptAgreementsRequest, and
 * kind 1 forwards them to AgreementsViewModel$register$1.withRegisterRequest. Any other value
 * renders the agreements app bar from an l_2 and a boxed Integer.
 */
package pl.welnolia.mtauron.features.intro.agreements;

import androidx.compose.runtime.l_2;

import functions.ActionFactory;

import pl.welnolia.mtauron.core.state.Async;

public final class AgreementsSingletonLambda implements ActionFactory {
    // Selects which body invoke() runs
    public final int kind;

    public AgreementsSingletonLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return AgreementsViewModel$acceptAgreements$1.withAcceptAgreementsRequest((org.orbitmvi.orbit.syntax.c_2) obj, (Async) obj2);
            case 1:
                return AgreementsViewModel$register$1.withRegisterRequest((org.orbitmvi.orbit.syntax.c_2) obj, (Async) obj2);
            default:
                return ComposableSingletons$AgreementsScreenKt.renderAppBar((l_2) obj, ((Integer) obj2).intValue());
        }
    }
}
