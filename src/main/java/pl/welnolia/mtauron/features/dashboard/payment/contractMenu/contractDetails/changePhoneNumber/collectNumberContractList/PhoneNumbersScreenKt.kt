/*
 * Renders the screen where the user picks which contracts get the changed phone number, driven by
 * state collected from the view model. Contract loading goes through a fullscreen async handler,
 * which is also given viewModel::getContractDetails. Checkbox toggles, the select-all box and the
 * next button all call back into the view model. The state of updatePhoneNumberRequest then
 * switches the screen to loading and finally to a success view whose button pops the navigator
 * back to its root.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.collectNumberContractList

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaCheckbox
import pl.welnolia.mtauron.composeUi.WelnoliaDivider
import pl.welnolia.mtauron.composeUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.composeUi.state.FullScreenLoadingWithSuccessScreen
import pl.welnolia.mtauron.composeUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.collectNumberContractList.components.CollectNumberItem

@Composable
internal fun CollectNumberContractListContent(viewModel: CollectNumberContractListViewModel) {
    // currentOrThrow throws when no Voyager navigator is provided, so this content must be
    // composed inside a Navigator.
    val navigator = LocalNavigator.currentOrThrow
    // Delegating with by reads the latest state value, so each new state from the view model
    // recomposes this tree.
    val state by viewModel.collectAsState()
    WelnoliaInnerScaffoldContent(
        title = {},
        color = WelnoliaTheme.colors.colorWhite,
    ) {
        // Both flags come from updatePhoneNumberRequest: Loading turns on the loading indicator,
        // and Success turns on the success view.
        FullScreenLoadingWithSuccessScreen(
            showFullscreenLoadingWithSuccess = state.updatePhoneNumberRequest is Success,
            successDescription = stringResource(R.string.successChangePhoneNumberText),
            successButtonText = stringResource(R.string.endButtonText),
            isLoading = state.updatePhoneNumberRequest is Loading,
            buttonClick = navigator::popUntilRoot,
        ) {
            // The content lambda receives the loaded contract list. The third argument is an empty
            // lambda.
            FullscreenAsyncHandler(
                state.getContractDetailsRequest,
                viewModel::getContractDetails,
                {},
            ) { contracts ->
                Column {
                    // weight(1f) gives this column all the height the bottom action row does not
                    // use, which keeps that row pinned at the bottom.
                    Column(
                        modifier = Modifier
                            .padding(start = 32.dp, top = 32.dp, end = 32.dp)
                            .weight(1f)
                    ) {
                        Text(
                            text = stringResource(R.string.selectContractsHeaderText),
                            style = WelnoliaTheme.typography.bold20
                        )
                        Spacer(modifier = Modifier.height(14.dp))
                        WelnoliaDivider()
                        Spacer(modifier = Modifier.height(32.dp))
                        Text(
                            text = stringResource(R.string.slectContractsToUpdatePhoneNumberText),
                            style = WelnoliaTheme.typography.regular16
                        )
                        Spacer(modifier = Modifier.height(32.dp))
                        WelnoliaDivider()
                        LazyColumn {
                            // Keying items by lazyColumnId ties each row to its contract across
                            // recompositions, so toggling a check updates the right row.
                            items(contracts, key = { it.lazyColumnId }) { contract ->
                                CollectNumberItem(contract, viewModel::onContractCheckChanged)
                            }
                        }
                        // Empty row keeping a fixed gap below the list
                        Row(modifier = Modifier.height(97.dp)) {}
                    }
                    Row(
                        modifier = Modifier.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weights 2, 1 and 2 split the row's width into 40%, 20% and 40%. For
                        // example, a 400dp row with 16dp padding leaves 368dp, which splits into
                        // 147.2dp, 73.6dp and 147.2dp.
                        Row(modifier = Modifier.weight(2f)) {
                            Text(
                                text = stringResource(R.string.checkAllText),
                                style = WelnoliaTheme.typography.regular12
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // The checked state mirrors state.isAllSelected, and toggling it calls
                            // selectAll on the view model.
                            WelnoliaCheckbox(state.isAllSelected, viewModel::selectAll)
                        }
                        Spacer(modifier = Modifier.weight(1f))
                        // Clicking calls updatePhoneNumber. The resulting change in
                        // updatePhoneNumberRequest drives the loading and success handling above.
                        WelnoliaButtonPrimary(
                            Modifier
                                .weight(2f)
                                .padding(vertical = 8.dp),
                            stringResource(R.string.nextButtonText),
                            viewModel::updatePhoneNumber
                        )
                    }
                }
            }
        }
    }
}
