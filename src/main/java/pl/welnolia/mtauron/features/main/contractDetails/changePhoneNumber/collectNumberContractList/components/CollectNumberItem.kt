/*
 * Draws one selectable contract row: an address icon, the contract's name and two-line address, a
 * checkbox pushed to the end of the row, and a divider underneath. The checkbox holds no state of
 * its own. It always shows item.isSelected and hands each toggle back through onCheckBoxChanged
 * with the contract id, so the box only changes when the caller supplies an updated PhoneContract.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import app.resources.IconRegistry
import mtauron.composeapp.generated.resources.ContractTitleText
import mtauron.composeapp.generated.resources.Res

import pl.welnolia.mtauron.coreUi.WelnoliaCheckbox
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.models.PhoneContract

@Composable
fun CollectNumberItem(
    item: PhoneContract,
    onCheckBoxChanged: (Boolean, String) -> Unit,
) = Column {
    Row(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Image(
            painter = painterResource(IconRegistry.addressIcon.value),
            contentDescription = null,
        )
        Column(
            modifier = Modifier
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A null customName falls back to the ContractTitleText resource.
            Text(
                text = item.customName ?: stringResource(Res.string.ContractTitleText),
                style = WelnoliaTheme.typography.bold16(),
            )
            // A null addressData gives an empty string here, so the second line still takes its
            // place in the column.
            Text(
                text = item.addressData?.fullAddressTwoLined.orEmpty(),
                style = WelnoliaTheme.typography.regular12(),
            )
        }

        // Pushes the checkbox to the end of the row
        Spacer(modifier = Modifier.fillMaxWidth().weight(1f))

        // requireNotNull runs only when the box is toggled, not while drawing, so a contract with
        // a null id still shows but throws IllegalArgumentException on its first toggle.
        WelnoliaCheckbox(
            checked = item.isSelected,
            onCheckChanged = { checked -> onCheckBoxChanged(checked, requireNotNull(item.id)) },
        )
    }

    // Each item draws its own divider, so one also appears after the last row.
    WelnoliaDivider()
}
