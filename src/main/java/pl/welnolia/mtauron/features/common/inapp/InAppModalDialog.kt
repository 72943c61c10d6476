/*
 * Renders an in-app notification as a vertically scrollable card with rounded corners: a title row
 * with a close icon, an optional image, the body text and one action button at the bottom. Colours
 * supplied by the notification override the theme colours when present. A null title, body or
 * button text falls back to an empty string. The composable keeps no state of its own and only
 * reports closing and acting through onClose and onButtonClick. Removing the dialog and any read
 * marking are left to the caller.
 */
package pl.welnolia.mtauron.features.common.inapp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.painterResource

import app.resources.IconRegistry

import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonText
import pl.welnolia.mtauron.coreUi.coil.WelnoliaSubCoilImage
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.common.inapp.models.ButtonStyle
import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersColorType

@Composable
fun InAppModalDialog(
    inAppNotification: InAppNotification,
    onClose: () -> Unit,
    onButtonClick: () -> Unit
) {
    // verticalScroll comes first, so the coloured background and the 24dp padding scroll together
    // with the content. Padding follows background, so the inset lies inside the coloured card
    // rather than around it.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(
                color = inAppNotification.actualBackgroundColor?.let { Color(it) }
                    ?: WelnoliaTheme.colors.colorWhite,
                shape = RoundedCornerShape(20.dp)
            )
            .padding(24.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the title all the width the icon leaves free, so a long title wraps
            // instead of pushing the close icon out of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = inAppNotification.title ?: "",
                color = inAppNotification.actualTextColor?.let { Color(it) }
                    ?: WelnoliaTheme.colors.textColor,
                style = WelnoliaTheme.typography.semiBold18(),
            )
            // Without a custom text colour the icon uses the theme primary colour, unlike the
            // texts, which fall back to the theme text colour.
            Icon(
                painter = painterResource(IconRegistry.secondaryIcon),
                contentDescription = null,
                modifier = Modifier.clickable { onClose() },
                tint = inAppNotification.actualTextColor?.let { Color(it) }
                    ?: WelnoliaTheme.colors.primary,
            )
        }
        // The gap and the image are skipped together for a null or empty link, so a notification
        // without an image gets no extra 16dp gap.
        if (!inAppNotification.imageLink.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            WelnoliaSubCoilImage(
                url = inAppNotification.imageLink,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp)),
                contentScale = ContentScale.Fit
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = inAppNotification.body ?: "",
            color = inAppNotification.actualTextColor?.let { Color(it) }
                ?: WelnoliaTheme.colors.textColor,
            style = WelnoliaTheme.typography.regular14(),
        )
        Spacer(modifier = Modifier.height(24.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // This spacer and the button have equal weight and share the row, so the button fills
            // the right half; in a 300dp row each gets 150dp.
            Spacer(modifier = Modifier.weight(1f))
            // Any style other than BUTTON renders as a text button in the else branch.
            if (inAppNotification.mainActionButtonStyle == ButtonStyle.BUTTON) {
                // With the MAGENTA colour type the button background is white, otherwise the theme
                // primary colour; the text button below follows the same rule for its text colour.
                WelnoliaButtonPrimary(
                    modifier = Modifier.weight(1f).height(58.dp),
                    text = inAppNotification.mainActionButtonText ?: "",
                    textStyle = WelnoliaTheme.typography.semiBold14(),
                    onClick = { onButtonClick() },
                    backgroundColor = if (inAppNotification.colorType == ManageOnlineOffersColorType.MAGENTA) {
                        WelnoliaTheme.colors.colorWhite
                    } else {
                        WelnoliaTheme.colors.primary
                    }
                )
            } else {
                WelnoliaButtonText(
                    modifier = Modifier.weight(1f),
                    text = inAppNotification.mainActionButtonText ?: "",
                    onClick = { onButtonClick() },
                    textColor = if (inAppNotification.colorType == ManageOnlineOffersColorType.MAGENTA) {
                        WelnoliaTheme.colors.colorWhite
                    } else {
                        WelnoliaTheme.colors.primary
                    },
                    textStyle = WelnoliaTheme.typography.semiBold14(),
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}
