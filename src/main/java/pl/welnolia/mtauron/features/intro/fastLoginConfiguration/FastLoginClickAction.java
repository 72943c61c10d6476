/*
 * Zero-argument action reused by several screens. The constructor stores a firebase provider, a
 * navigator and an integer kind, and invoke passes the provider and navigator to one of four
 * screen-level handlers. Kind 0 opens the set-new-PIN screen, and 1 and 2 run the onboarding skip
 * and start clicks. Any other value runs the e-invoice cancel click.
 */
package pl.welnolia.mtauron.features.intro.fastLoginConfiguration;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;
import pl.welnolia.mtauron.features.intro.onboarding.OnboardingScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice.ChangeToEInvoiceScreenKt;

import j7.a_2;

// Shared click handler; kind selects which screen action runs
public final class FastLoginClickAction implements a_2 {
    public final int kind;

    public final WelnoliaFirebaseProvider firebaseProvider;

    public final cafe.adriel.voyager.navigator.b_2 navigator;

    /**
     * Kind is the last constructor argument although it is the first field.
     */
    public FastLoginClickAction(WelnoliaFirebaseProvider provider, cafe.adriel.voyager.navigator.b_2 navigatorValue, int kindValue) {
        this.kind = kindValue;
        this.firebaseProvider = provider;
        this.navigator = navigatorValue;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return FastLoginConfigurationScreenKt.openSetNewPinScreen(this.firebaseProvider, this.navigator);
            case 1:
                return OnboardingScreenKt.onSkipOnboardingClick(this.firebaseProvider, this.navigator);
            case 2:
                return OnboardingScreenKt.onStartOnboardingClick(this.firebaseProvider, this.navigator);
            // Every kind outside 0 to 2, negatives included, falls through to this handler.
            default:
                return ChangeToEInvoiceScreenKt.onCancelClick(this.firebaseProvider, this.navigator);
        }
    }
}
