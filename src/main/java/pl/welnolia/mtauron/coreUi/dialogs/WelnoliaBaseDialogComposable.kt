/*
 * Lays out the app's dialog card as a rounded white column. From top to bottom it holds an
 * animation, a centred title, an optional subtitle, then divider-separated full-width buttons. The
 * primary button uses the theme's primary colour and the optional secondary button the cloudy
 * colour. It draws only the card, so placing it in a window and removing it are left to whatever
 * composes it. The JvmName pins the JVM class name as WelnoliaBaseDialogKt.
 */
@file:JvmName("WelnoliaBaseDialogKt")

package pl.welnolia.mtauron.coreUi.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaLottie
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

/**
 * Kotlin form of the decompiled composer-level WelnoliaBaseDialog.kt, which stays out of the build.
 * The secondary button shows only for a non-null onSecondaryClick; secondaryText must then be
 * non-null too, or requireNotNull throws IllegalArgumentException.
 */
@Composable
internal fun WelnoliaBaseDialog(
    animations: WelnoliaAnimations,
    title: String,
    subtitle: String? = null,
    primaryButtonTitle: String,
    onPrimaryClick: () -> Unit,
    secondaryText: String? = null,
    onSecondaryClick: (() -> Unit)? = null,
) {
    // One shape serves both the background and the clip, so the buttons' click feedback stays
    // inside the 3dp rounded corners.
    val shape = RoundedCornerShape(3.dp)
    Column(
        Modifier.background(WelnoliaTheme.colors.colorWhite, shape).clip(shape).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This 42dp gap is the only space above the animation, and the title follows it with no
        // spacer between.
        Spacer(Modifier.height(42.dp))
        WelnoliaLottie(animation = animations)
        Text(title, textAlign = TextAlign.Center, style = WelnoliaTheme.typography.bold20())
        // When there is no subtitle, its 14dp spacer is skipped as well. The title then sits 14dp
        // above the first divider.
        if (subtitle != null) {
            Spacer(Modifier.height(14.dp))
            Text(subtitle, textAlign = TextAlign.Center, style = WelnoliaTheme.typography.regular18())
        }
        Spacer(Modifier.height(14.dp))
        WelnoliaDivider()
        DialogButton(primaryButtonTitle, WelnoliaTheme.colors.primary, onPrimaryClick)
        // The second divider is drawn only together with the secondary button, so a one-button
        // dialog ends right after the primary button.
        if (onSecondaryClick != null) {
            WelnoliaDivider()
            DialogButton(requireNotNull(secondaryText), WelnoliaTheme.colors.colorCloudy, onSecondaryClick)
        }
    }
}

/** A full-width row that takes the click, with its label centred in 28dp of vertical padding. */
@Composable
private fun DialogButton(text: String, color: androidx.compose.ui.graphics.Color, onClick: () -> Unit) {
    // clickable is applied before padding, so the whole padded row takes taps, not just the label.
    Box(
        Modifier.clickable(onClick = onClick).fillMaxWidth().padding(vertical = 28.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = color, textAlign = TextAlign.Center, style = WelnoliaTheme.typography.semiBold18())
    }
}
