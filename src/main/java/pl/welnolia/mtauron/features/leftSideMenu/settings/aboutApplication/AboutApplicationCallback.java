/*
 * Zero-argument callback that binds a view model and, by its index, runs one of two hard-logout
 * steps of the about-application screen.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication;

import functions.ResourceSupplier;

public final class AboutApplicationCallback implements ResourceSupplier {
    public final int index;
    public final AboutApplicationViewModel viewModel;

    public AboutApplicationCallback(AboutApplicationViewModel aboutApplicationViewModel, int i) {
        this.index = i;
        this.viewModel = aboutApplicationViewModel;
    }

    @Override
    public final Object invoke() {
        AboutApplicationViewModel aboutApplicationViewModel = this.viewModel;
        // Index 0 calls showHardLogoutDialog. Any other index, not only 1, calls
        // confirmHardLogout. Both receive the stored view model.
        switch (this.index) {
            case 0:
                return AboutApplicationScreenKt.showHardLogoutDialog(aboutApplicationViewModel);
            default:
                return AboutApplicationScreenKt.confirmHardLogout(aboutApplicationViewModel);
        }
    }
}
