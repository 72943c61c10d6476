/*
 * Draws one contract row with an icon, a title, a two-line address and a checkbox, followed by a
 * divider. The row holds no state of its own: the checkbox shows item.isSelected, and a toggle
 * passes the new value and the contract id to the caller. The checkbox changes only when the
 * caller supplies an updated item.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.collectNumberContractList.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaCheckbox
import pl.welnolia.mtauron.composeUi.WelnoliaDivider
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.collectNumberContractList.models.PhoneContract

@Composable
fun CollectNumberItem(item: PhoneContract, onCheckBoxChanged: (Boolean, String) -> Unit) {
    Column {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.padding(vertical = 16.dp),
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_address),
                contentDescription = null,
            )
            Column(
                modifier = Modifier.padding(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = item.customName ?: stringResource(R.string.ContractTitleText),
                    style = WelnoliaTheme.typography.bold16,
                )
                Text(
                    text = item.addressData?.fullAddressTwoLined ?: "",
                    style = WelnoliaTheme.typography.regular12,
                )
            }
            // The weighted spacer fills the leftover width, which pushes the checkbox to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            WelnoliaCheckbox(
                checked = item.isSelected,
                onToggleChange = { isChecked -> onCheckBoxChanged(isChecked, requireNotNull(item.id)) },
            )
        }
        WelnoliaDivider()
    }
}
