/*
 * Draws a dialog card on a white rounded background. The top section shows, in order and centred,
 * an image, a title, an optional subtitle and up to two optional buttons. A divider then separates
 * a full-width close row. Each button is shown only when its title is non-null, and its matching
 * click handler must then be non-null too. The close row is always shown and calls onClose.
 */
package pl.welnolia.mtauron.composeUi.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.AppResources
import pl.welnolia.mtauron.composeUi.WelnoliaDivider
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonSecondary
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

import strings.getLocalizedString

/**
 * If primaryButtonTitle or secondaryButtonTitle is passed without its click handler,
 * requireNotNull throws IllegalArgumentException while this composes.
 */
@Composable
fun WelnoliaBaseDialogNew(
    painter: Painter,
    title: String,
    subtitle: String? = null,
    primaryButtonTitle: String? = null,
    onPrimaryClick: (() -> Unit)? = null,
    secondaryButtonTitle: String? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(color = WelnoliaTheme.colors.colorWhite, shape = RoundedCornerShape(3))
    ) {
        // There is no bottom padding here; the 24dp spacer at the end of this column supplies the
        // gap above the divider.
        Column(
            modifier = Modifier
                .padding(start = 48.dp, top = 40.dp, end = 48.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null contentDescription, accessibility services treat the image as
            // decorative.
            Image(
                painter = painter,
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = title,
                style = WelnoliaTheme.typography.bold18,
                textAlign = TextAlign.Center,
            )
            // The 8dp spacer sits inside the check, so a missing subtitle adds no extra gap under
            // the title.
            if (subtitle != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = subtitle,
                    style = WelnoliaTheme.typography.regular16,
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            // Each button gets 12dp padding on every side inside its full width, so the visible
            // gaps are larger than the spacers alone.
            if (primaryButtonTitle != null) {
                WelnoliaButtonPrimary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    text = primaryButtonTitle,
                    onClick = requireNotNull(onPrimaryClick),
                    textStyle = WelnoliaTheme.typography.semiBold14,
                )
            }
            // The 16dp spacer is added with the secondary button, so a lone primary button has no
            // trailing gap besides the final 24dp.
            if (secondaryButtonTitle != null) {
                Spacer(modifier = Modifier.height(16.dp))
                WelnoliaButtonSecondary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    text = secondaryButtonTitle,
                    onClick = requireNotNull(onSecondaryClick),
                    textStyle = WelnoliaTheme.typography.semiBold14,
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
        WelnoliaDivider()
        // Because clickable comes before the size modifiers, the whole 64dp-high, full-width row
        // responds to taps, not just the text.
        Box(
            modifier = Modifier
                .clickable(onClick = onClose)
                .fillMaxWidth()
                .height(64.dp),
            contentAlignment = Alignment.Center,
        ) {
            // uppercase() with no argument uses the default locale's casing rules.
            Text(
                text = getLocalizedString(AppResources.string.closeInfoText).uppercase(),
                style = WelnoliaTheme.typography.semiBold18,
                color = WelnoliaTheme.colors.primary,
                textAlign = TextAlign.Center,
            )
        }
    }
}
