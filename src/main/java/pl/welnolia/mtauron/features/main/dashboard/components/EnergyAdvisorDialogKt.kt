package pl.welnolia.mtauron.features.main.dashboard.components

import androidx.compose.runtime.Composable
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.energyAdvisorText
import mtauron.composeapp.generated.resources.energyAdvisorTitle
import mtauron.composeapp.generated.resources.ic_energyadvisor
import mtauron.composeapp.generated.resources.moduleShow
import mtauron.composeapp.generated.resources.secondaryButtonText
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialogNew
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog

/**
 * Only onClose is required. Both button callbacks default to null and are forwarded unchanged to
 * WelnoliaBaseDialogNew.
 */
@Composable
fun EnergyAdvisorDialog(
    onClose: () -> Unit,
    onPrimaryButtonClick: (() -> Unit)? = null,
    onSecondaryButtonClick: (() -> Unit)? = null,
) {
    val title = stringResource(Res.string.energyAdvisorTitle)
    val message = stringResource(Res.string.energyAdvisorText)
    val primaryButton = stringResource(Res.string.moduleShow)
    val secondaryButton = stringResource(Res.string.secondaryButtonText)

    // Both button labels are passed even when their callback is null. WelnoliaBaseDialogNew decides
    // how a missing callback is treated.
    WelnoliaBaseDialogNew(
        painter = painterResource(Res.drawable.ic_energyadvisor),
        title = title,
        subtitle = message,
        primaryButtonText = primaryButton,
        onPrimaryClick = onPrimaryButtonClick,
        secondaryButtonText = secondaryButton,
        onSecondaryClick = onSecondaryButtonClick,
        onClose = onClose
    )
}

/**
 * The dialog state inviting the user to the energy advisor; it carries no data.
 */
data object EnergyAdvisorDialog : WelnoliaDialog
