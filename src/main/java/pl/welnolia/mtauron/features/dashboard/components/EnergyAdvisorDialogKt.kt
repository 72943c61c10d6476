/*
 * Builds the energy advisor prompt from fixed drawable and string resources and hands them, with
 * the callbacks, to WelnoliaBaseDialogNew. No content varies with input. Only onClose is required,
 * while both button callbacks default to null.
 */
@file:JvmName("EnergyAdvisorDialogKt")

package pl.welnolia.mtauron.features.dashboard.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaBaseDialogNew

@Composable
public fun EnergyAdvisorDialog(
    onClose: () -> Unit,
    onPrimaryButtonClick: (() -> Unit)? = null,
    onSecondaryButtonClick: (() -> Unit)? = null
): Unit {
    // All five resources are looked up on every composition; none depend on parameters.
    val icon: Painter = painterResource(id = R.drawable.icon_energy_advisor_big)
    val title: String = stringResource(id = R.string.is_the_current_offer_the_best_choice)
    val text: String = stringResource(id = R.string.the_assistant_will_compare_your_tariff_group_with_others)
    val primaryButtonText: String = stringResource(id = R.string.compare_options)
    val secondaryButtonText: String = stringResource(id = R.string.find_out_more)
    // Null button callbacks are forwarded as they are, so the base dialog decides how a missing
    // handler behaves.
    WelnoliaBaseDialogNew(
        icon = icon,
        title = title,
        text = text,
        primaryButtonText = primaryButtonText,
        onPrimaryButtonClick = onPrimaryButtonClick,
        secondaryButtonText = secondaryButtonText,
        onSecondaryButtonClick = onSecondaryButtonClick,
        onClose = onClose
    )
}
