/*
 * Renders one call-help option as a padded card: an optional image, a title row, a subtitle list,
 * extra info and an action button picked by the option's type. Phone taps go to the view model
 * through openCallPhone or occPhoneCall. The order-phone button instead pushes an OrderPhoneScreen
 * onto the Voyager navigator, passing whether authorizationType is authorized. The item keeps no
 * state of its own, and each section is shown or hidden by a nullable field of the option.
 */
package pl.welnolia.mtauron.features.fab.call

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.callHelpOccButton
import mtauron.composeapp.generated.resources.callHelpOrderPhoneButton

import org.jetbrains.compose.resources.stringResource

import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonSecondary
import pl.welnolia.mtauron.coreUi.coil.WelnoliaCoilImage
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.fab.orderPhone.OrderPhoneScreen
import pl.welnolia.mtauron.settings.remote.CallHelpOption
import pl.welnolia.mtauron.settings.remote.Type
import pl.welnolia.mtauron.settings.remote.Visibility

@Composable
fun CallHelpItem(
    option: CallHelpOption,
    viewModel: CallHelpViewModel,
    authorizationType: Visibility
) {
    // currentOrThrow throws when no Voyager navigator is provided in the composition, so this item
    // must be composed under a Navigator.
    val navigator = LocalNavigator.currentOrThrow
    WelnoliaCard(
        modifier = Modifier.padding(12.dp),
        shape = RoundedCornerShape(8.dp)
    ) {
        Column(
            modifier = Modifier.padding(14.dp)
        ) {
            // The image and its 16dp spacer appear only when imageUrl is set, and heightIn caps
            // the image's height at 164dp.
            if (option.imageUrl != null) {
                WelnoliaCoilImage(
                    imageUrl = option.imageUrl,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 164.dp)
                        .align(Alignment.CenterHorizontally)
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            Row {
                // weight(1f) gives the title all width left over in the row, which pushes the
                // optional phone number to the right edge; a null title shows as an empty string.
                Text(
                    modifier = Modifier.weight(1f),
                    text = option.title.orEmpty(),
                    style = WelnoliaTheme.typography.bold18()
                )
                // Both conditions must hold, so a PHONE_TOP_RIGHT_CORNER option without a number
                // shows only its title.
                if (option.type == Type.PHONE_TOP_RIGHT_CORNER && option.phoneNumber != null) {
                    PhoneNumberComponent(option.phoneNumber) {
                        viewModel.openCallPhone(option.phoneNumber)
                    }
                }
            }
            // A null list and an empty list both skip this block, including its spacer, so no gap
            // is left.
            if (!option.subtitles.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(14.dp))
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    option.subtitles.forEach { subtitle ->
                        Text(
                            text = subtitle,
                            style = WelnoliaTheme.typography.regular16()
                        )
                    }
                }
            }
            if (option.additionalInfo != null) {
                Spacer(modifier = Modifier.height(14.dp))
                Text(text = option.additionalInfo, style = WelnoliaTheme.typography.regular14())
            }
            // This spacer is added even when neither button follows, leaving 14dp of padding at
            // the card's bottom.
            Spacer(modifier = Modifier.height(14.dp))
            // An OCC option without a phone number does nothing when tapped.
            if (option.type == Type.OCC_PHONE_CALL) {
                WelnoliaButtonPrimary(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                    text = stringResource(Res.string.callHelpOccButton),
                    onClick = { option.phoneNumber?.let { phone -> viewModel.occPhoneCall(phone) } },
                    textStyle = WelnoliaTheme.typography.semiBold18()
                )
            }
            // An option has a single type, so at most one of the two buttons is shown.
            if (option.type == Type.ORDER_PHONE_CALL) {
                WelnoliaButtonSecondary(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                    text = stringResource(Res.string.callHelpOrderPhoneButton),
                    onClick = {
                        navigator.push(OrderPhoneScreen.create(authorizationType.isAuthorized()))
                    },
                    textStyle = WelnoliaTheme.typography.semiBold18()
                )
            }
        }
    }
}
