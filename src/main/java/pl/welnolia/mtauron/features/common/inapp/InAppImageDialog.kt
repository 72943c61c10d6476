/*
 * Shows an in-app notification as a rounded card with an optional clickable image and a close
 * button in the top-right corner. The card and icon colors come from the notification when it sets
 * them, and from the theme otherwise. The two callbacks are kept apart: tapping the image calls
 * onImageClick, and tapping the button calls onClose.
 */
package pl.welnolia.mtauron.features.common.inapp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.resources.IconRegistry
import org.jetbrains.compose.resources.painterResource
import pl.welnolia.mtauron.coreUi.coil.WelnoliaSubCoilImage
import pl.welnolia.mtauron.coreUi.extensions.noRippleClickable
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification

@Composable
fun InAppImageDialog(
    inAppNotification: InAppNotification,
    onClose: () -> Unit,
    onImageClick: () -> Unit
) {
    // A non-null actualBackgroundColor becomes the card color, and a null one falls back to the
    // theme white.
    val bgColor = if (inAppNotification.actualBackgroundColor != null) {
        Color(inAppNotification.actualBackgroundColor)
    } else {
        WelnoliaTheme.colors.colorWhite
    }
    // The same radius shapes both the card background and the image clip, so their corners match.
    val cornerRadius = 20.dp

    // Przycisk zamknięcia w prawym górnym rogu, nad obrazkiem
    Box(
        modifier = Modifier.background(bgColor, RoundedCornerShape(cornerRadius)),
        contentAlignment = Alignment.TopEnd
    ) {
        // With no imageLink, the card holds only the close button.
        if (inAppNotification.imageLink != null) {
            // The 36 dp top padding moves the image down from the corner where the close button is
            // drawn.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp)
                    .padding(top = 36.dp, bottom = 32.dp)
            ) {
                // FillWidth scaling fits the image to the card width, so its height follows the
                // image's aspect ratio.
                WelnoliaSubCoilImage(
                    inAppNotification.imageLink,
                    modifier = Modifier
                        .noRippleClickable(onClick = onImageClick)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(cornerRadius)),
                    contentScale = ContentScale.FillWidth,
                )
            }
        }

        // The button is declared after the image, so it is drawn on top of it and placed top-right
        // by the TopEnd alignment.
        IconButton(onClick = onClose) {
            // The tint uses actualTextColor when it is set, and the theme primary color otherwise.
            Icon(
                painter = painterResource(IconRegistry.secondaryIcon),
                contentDescription = null,
                tint = if (inAppNotification.actualTextColor != null) {
                    Color(inAppNotification.actualTextColor)
                } else {
                    WelnoliaTheme.colors.primary
                }
            )
        }
    }
}
