/*
 * Shows a full-width card with a centred title, a subtitle below it and one primary button that
 * runs the given action when clicked, with both texts in the theme's text colour.
 */
package pl.welnolia.mtauron.composeUi

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun WelnoliaMessageCard(
	title: String,
	subtitle: String,
	buttonAction: () -> Unit,
	buttonText: String
) {

	WelnoliaCard(Modifier.fillMaxWidth()) {

		// The 20 dp padding sits inside the card, and the centring applies to both texts and the
		// button.
		Column(
			modifier = Modifier
				.padding(20.dp),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Text(
				text = title,
				style = WelnoliaTheme.typography.semiBold16,
				color = WelnoliaTheme.colors.textColor
			)

			// The gap grows from 8 dp between the two texts to 16 dp before the button.
			Spacer(modifier = Modifier.height(8.dp))

			Text(
				text = subtitle,
				style = WelnoliaTheme.typography.regular14,
				color = WelnoliaTheme.colors.textColor
			)

			Spacer(modifier = Modifier.height(16.dp))

			WelnoliaButtonPrimary(
				modifier = Modifier
					.padding(horizontal = 12.dp, vertical = 8.dp),
				text = buttonText,
				onClick = buttonAction
			)
		}
	}
}
