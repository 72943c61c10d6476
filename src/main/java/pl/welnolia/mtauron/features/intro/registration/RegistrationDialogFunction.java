package pl.welnolia.mtauron.features.intro.registration;

import androidx.compose.runtime.l_2;

import j7.f_2;

import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog;

public final class RegistrationDialogFunction implements f_2 {
    public final RegistrationViewModel viewModel;

    public RegistrationDialogFunction(RegistrationViewModel registrationViewModel) {
        this.viewModel = registrationViewModel;
    }

    /**
     * changed is unboxed with intValue, so a null there throws NullPointerException; dialog must
     * be a WelnoliaDialog.
     */
    @Override
    public final Object invoke(Object dialog, Object composer, Object changed) {
        return RegistrationScreenKt.renderDialog$lambda$9((WelnoliaDialog) dialog, this.viewModel, (l_2) composer, ((Integer) changed).intValue());
    }
}
