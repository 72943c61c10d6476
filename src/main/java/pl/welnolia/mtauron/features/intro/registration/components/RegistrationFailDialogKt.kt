/*
 * Shows the registration failure dialog through the shared base dialog, preferring a supplied
 * message over the default text, with one close button that calls the caller's callback.
 */
package pl.welnolia.mtauron.features.intro.registration.components

import androidx.compose.runtime.Composable
import app.resources.StringResources2
import app.resources.Strings
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog

@Composable
fun RegistrationFailDialog(onPrimaryClick: () -> Unit, message: String?) {
	WelnoliaBaseDialog(
		animations = WelnoliaAnimations.SERVER,
		title = if (message == null) stringResource(StringResources2.registrationFailTitle) else "",
		subtitle = message ?: stringResource(StringResources2.registrationFailText),
		primaryButtonTitle = stringResource(Strings.closeInfoText),
		onPrimaryClick = onPrimaryClick,
	)
}
