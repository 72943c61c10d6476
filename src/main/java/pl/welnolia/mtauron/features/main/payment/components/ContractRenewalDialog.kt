/*
 * Shows a contract renewal prompt through the shared WelnoliaBaseDialog. The caller supplies the
 * confirm and "maybe later" actions. The data object with the same name is the WelnoliaDialog
 * state value a screen can hold to choose this dialog. The composable resolves its title, subtitle
 * and both button labels from string resources on each composition.
 */
package pl.welnolia.mtauron.features.main.payment.components

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.maybe_later
import mtauron.composeapp.generated.resources.renewal_conract_button
import mtauron.composeapp.generated.resources.renewal_contract
import mtauron.composeapp.generated.resources.renewal_contract_description

@Composable
fun ContractRenewalDialog(onPrimaryButtonClick: () -> Unit, onSecondaryButtonClick: () -> Unit) {
    // Only the button callbacks come from the caller; the dialog content and
    // WelnoliaAnimations.TIME are fixed here.
    WelnoliaBaseDialog(
        animations = WelnoliaAnimations.TIME,
        title = stringResource(Res.string.renewal_contract),
        primaryButtonTitle = stringResource(Res.string.renewal_conract_button),
        onPrimaryClick = onPrimaryButtonClick,
        secondaryText = stringResource(Res.string.maybe_later),
        onSecondaryClick = onSecondaryButtonClick,
        subtitle = stringResource(Res.string.renewal_contract_description),
    )
}

/**
 * The dialog state offering a contract renewal; it carries no data.
 */
data object ContractRenewalDialog : WelnoliaDialog
