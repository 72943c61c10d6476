/*
 * Builds a dialog card in Compose: a white panel with rounded corners holding a centred image, a
 * title, an optional subtitle and up to two optional action buttons, followed by a divider and a
 * full-width close row. The image, texts and buttons sit in an inner column with side and top
 * padding. The close row sits outside that padding, so its tap area spans the whole card width. A
 * button appears only when its text is given, and its click handler must then be given too.
 */
package pl.welnolia.mtauron.coreUi.dialogs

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
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonSecondary
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import app.resources.Strings

/**
 * When a button text is non-null but its handler is null, requireNotNull throws
 * IllegalArgumentException during composition. A handler passed without its text is simply never
 * shown.
 */
@Composable
fun WelnoliaBaseDialogNew(
    painter: Painter,
    title: String,
    subtitle: String? = null,
    primaryButtonText: String? = null,
    onPrimaryClick: (() -> Unit)? = null,
    secondaryButtonText: String? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(WelnoliaTheme.colors.colorWhite, RoundedCornerShape(3.dp))
    ) {
        Column(
            modifier = Modifier
                .padding(start = 48.dp, top = 40.dp, end = 48.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services treat the image as
            // decorative.
            Image(
                painter = painter,
                contentDescription = null
            )

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = title,
                style = WelnoliaTheme.typography.bold18(),
                textAlign = TextAlign.Center,
            )

            // The 8dp spacer sits inside the let, so a null subtitle leaves no extra gap under the
            // title.
            subtitle?.let {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = it,
                    style = WelnoliaTheme.typography.regular16(),
                    textAlign = TextAlign.Center
                )
            }

            // This spacer is always added, so with no buttons it stacks with the closing 24dp
            // spacer, giving 48dp above the divider.
            Spacer(modifier = Modifier.height(24.dp))

            if (primaryButtonText != null) {
                WelnoliaButtonPrimary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    text = primaryButtonText,
                    onClick = requireNotNull(onPrimaryClick),
                    textStyle = WelnoliaTheme.typography.semiBold14(),
                )
            }

            if (secondaryButtonText != null) {
                // The 16dp gap depends only on the secondary text, so a lone secondary button gets
                // 24 + 16 = 40dp above it.
                Spacer(modifier = Modifier.height(16.dp))
                WelnoliaButtonSecondary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    text = secondaryButtonText,
                    onClick = requireNotNull(onSecondaryClick),
                    textStyle = WelnoliaTheme.typography.semiBold14(),
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
        }

        WelnoliaDivider()

        // The size modifiers come after clickable, so the clickable area is the whole 64dp-high,
        // full-width row.
        Box(
            modifier = Modifier
                .clickable(onClick = onClose)
                .fillMaxWidth()
                .height(64.dp),
            contentAlignment = Alignment.Center
        ) {
            // The close label reuses the shared close string, upper-cased with Kotlin's
            // locale-invariant uppercase().
            Text(
                text = stringResource(Strings.closeInfoText).uppercase(),
                color = WelnoliaTheme.colors.primary,
                style = WelnoliaTheme.typography.semiBold18(),
                textAlign = TextAlign.Center
            )
        }
    }
}
