/*
 * Draws a radio button whose unselected ring uses the theme's light grey, leaving the selected
 * state and click handling to the caller.
 */
package pl.welnolia.mtauron.coreUi

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun WelnoliaRadioIcon(
	selected: Boolean,
	onClick: (() -> Unit)? = null
) {
	RadioButton(
		selected = selected,
		onClick = onClick,
		colors = RadioButtonDefaults.colors(
			unselectedColor = WelnoliaTheme.colors.colorLightGrey
		)
	)
}
