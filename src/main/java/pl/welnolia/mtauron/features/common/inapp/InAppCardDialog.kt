/*
 * Renders one in-app notification as a rounded card: an optional header image with a close icon
 * laid over it, then the title, the body and one action button. Colors come from the notification
 * when it sets them and from the theme otherwise. The component holds no state, and both callbacks
 * decide what closing or clicking does.
 */
package pl.welnolia.mtauron.features.common.inapp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.painterResource

import app.resources.closeIcon

import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonText
import pl.welnolia.mtauron.coreUi.coil.WelnoliaSubCoilImage
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.common.inapp.models.ButtonStyle
import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersColorType

@Composable
fun InAppCardDialog(
    inAppNotification: InAppNotification,
    onClose: () -> Unit,
    onButtonClick: () -> Unit
) {
    // Scroll comes first in the chain, so the 20dp rounded background is drawn around all of the
    // content, which can then scroll when it is taller than the dialog allows.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(
                color = if (inAppNotification.actualBackgroundColor != null) Color(inAppNotification.actualBackgroundColor) else WelnoliaTheme.colors.colorWhite,
                shape = RoundedCornerShape(20.dp),
            ),
    ) {
        // The close button is drawn on top of the optional header image
        Box(modifier = Modifier.fillMaxWidth()) {
            // A null or empty link skips the image and leaves the Box holding only the close icon.
            if (!inAppNotification.imageLink.isNullOrEmpty()) {
                // The clip uses the same 20dp radius as the card background, so the image corners
                // line up with the card.
                WelnoliaSubCoilImage(
                    inAppNotification.imageLink,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(20.dp)),
                    contentScale = ContentScale.Fit,
                )
            }

            IconButton(onClick = onClose) {
                // With no custom text color the icon falls back to the theme primary color, while
                // the title and body fall back to textColor, so the icon and the text can differ
                // in color.
                Icon(
                    painter = painterResource(closeIcon()),
                    contentDescription = null,
                    tint = if (inAppNotification.actualTextColor != null) Color(inAppNotification.actualTextColor) else WelnoliaTheme.colors.primary,
                )
            }
        }

        Column(
            modifier = Modifier.padding(24.dp),
        ) {
            val titleStyle = WelnoliaTheme.typography.semiBold18()
            // A null title becomes an empty string, so the spacer below still adds its 14dp.
            Text(
                inAppNotification.title ?: "",
                style = titleStyle,
                color = if (inAppNotification.actualTextColor != null) Color(inAppNotification.actualTextColor) else WelnoliaTheme.colors.textColor
            )
            Spacer(modifier = Modifier.height(14.dp))
            val bodyStyle = WelnoliaTheme.typography.regular14()
            Text(
                inAppNotification.body ?: "",
                style = bodyStyle,
                color = if (inAppNotification.actualTextColor != null) Color(inAppNotification.actualTextColor) else WelnoliaTheme.colors.textColor
            )
            Spacer(modifier = Modifier.height(24.dp))
            Row {
                // This spacer and the button each have weight 1, so the button takes the right
                // half of the row: in a 300dp row each gets 150dp.
                Spacer(modifier = Modifier.weight(1f))
                // Only BUTTON gives a filled button with a fixed 58dp height; every other style
                // value falls through to a text button.
                when (inAppNotification.mainActionButtonStyle) {
                    ButtonStyle.BUTTON -> {
                        WelnoliaButtonPrimary(
                            modifier = Modifier
                                .weight(1f)
                                .height(58.dp),
                            text = inAppNotification.mainActionButtonText ?: "",
                            onClick = onButtonClick,
                            textStyle = WelnoliaTheme.typography.semiBold14(),
                            backgroundColor = if (inAppNotification.colorType == ManageOnlineOffersColorType.MAGENTA) {
                                WelnoliaTheme.colors.colorWhite
                            } else {
                                WelnoliaTheme.colors.primary
                            },
                        )
                    }

                    else -> {
                        // The same MAGENTA-to-white rule applies here to the label color instead
                        // of the background, and the label is left-aligned within its half of the
                        // row.
                        WelnoliaButtonText(
                            modifier = Modifier.weight(1f),
                            text = inAppNotification.mainActionButtonText ?: "",
                            onClick = onButtonClick,
                            textColor = if (inAppNotification.colorType == ManageOnlineOffersColorType.MAGENTA) {
                                WelnoliaTheme.colors.colorWhite
                            } else {
                                WelnoliaTheme.colors.primary
                            },
                            textStyle = WelnoliaTheme.typography.semiBold14(),
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }
        }
    }
}
