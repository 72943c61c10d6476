/*
 * Lets the user pick which contracts should receive a new phone number, then submits that choice.
 * The screen is only built through create, which wraps the phone number in parameters that Koin
 * passes to the screen model. The content collects the model's state and nests two handlers. The
 * outer handler follows updatePhoneNumberRequest for loading and success. The inner handler
 * follows getContractDetailsRequest and renders the loaded contracts as checkable rows. Row
 * toggles, the select-all checkbox and the Next button all call screen model methods, and their
 * effects come back through state.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.collectNumberContractList

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.koin.koinScreenModel
import kotlinx.parcelize.Parcelize
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.R as AppResources
import pl.welnolia.mtauron.composeUi.WelnoliaCheckbox
import pl.welnolia.mtauron.composeUi.WelnoliaDivider
import pl.welnolia.mtauron.composeUi.WelnoliaScaffold
import pl.welnolia.mtauron.composeUi.WelnoliaWithBackTopAppBar
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.composeUi.state.FullScreenLoadingWithSuccessScreen
import pl.welnolia.mtauron.composeUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.collectNumberContractList.components.CollectNumberItem

/**
 * Parcelize generates the Parcelable implementation, so the screen and its parameters can be
 * written to and read from a Parcel.
 */
@Parcelize
class CollectNumberContractListScreen private constructor(
    private val parameters: CollectNumberContractListParameters
) : UniqueScreen() {

    @Composable
    override fun Content() {
        // parametersOf hands this screen's parameters to Koin, so the screen model it supplies is
        // created with this phone number.
        val screenModel = koinScreenModel<CollectNumberContractListScreenModel> {
            parametersOf(parameters)
        }

        CollectNumberContractListContent(
            screenModel
        )
    }

    companion object {
        /**
         * Because the constructor is private, this factory is the only way to build the screen,
         * and it always wraps a single phone number.
         */
        fun create(phoneNumber: String): CollectNumberContractListScreen =
            CollectNumberContractListScreen(CollectNumberContractListParameters(phoneNumber))
    }
}

/**
 * This composable takes the screen model as an argument instead of resolving it, so it depends
 * only on that model's state and methods.
 */
@Composable
internal fun CollectNumberContractListContent(screenModel: CollectNumberContractListScreenModel) {
    // This navigator instance is kept for the success button, while the top bar's back action
    // reads LocalNavigator separately.
    val navigator = LocalNavigator.currentOrThrow
    // The by delegate reads the collected state, so any state change recomposes this content.
    val state by screenModel.collectAsState()

    WelnoliaScaffold(
        topBar = {
            WelnoliaWithBackTopAppBar(
                title = stringResource(AppResources.string.changePhoneNumberTitleText),
                onBackClick = LocalNavigator.currentOrThrow::pop
            )
        },
        containerColor = WelnoliaTheme.colors.colorWhite
    ) {
        // Both flags come from updatePhoneNumberRequest: Loading sets showLoading and Success sets
        // isSuccess. The success button pops the navigator back to its root screen.
        FullScreenLoadingWithSuccessScreen(
            isSuccess = state.updatePhoneNumberRequest is Success,
            successText = stringResource(AppResources.string.successChangePhoneNumberText),
            buttonText = stringResource(AppResources.string.endButtonText),
            onSuccessButtonClick = navigator::popUntilRoot,
            showLoading = state.updatePhoneNumberRequest is Loading
        ) {
            // The list depends on getContractDetailsRequest. Retry calls
            // screenModel.getContractDetails with no argument, and the content lambda receives the
            // loaded value as it, which feeds the LazyColumn items below.
            FullscreenAsyncHandler(
                request = state.getContractDetailsRequest,
                handleRetryClick = screenModel::getContractDetails,
                onRetryText = { Text(stringResource(AppResources.string.retryButtonText)) }
            ) {
                Column(
                    modifier = Modifier
                ) {
                    Column(
                        modifier = Modifier
                            .padding(start = 32.dp, top = 32.dp, end = 32.dp)
                            .fillMaxWidth()
                    ) {
                        Text(
                            text = stringResource(AppResources.string.selectContractsHeaderText),
                            style = WelnoliaTheme.typography.bold20,
                        )

                        Spacer(Modifier.height(14.dp))

                        WelnoliaDivider()

                        Spacer(Modifier.height(32.dp))

                        Text(
                            text = stringResource(AppResources.string.slectContractsToUpdatePhoneNumberText),
                            style = WelnoliaTheme.typography.regular16,
                        )

                        Spacer(Modifier.height(32.dp))

                        WelnoliaDivider()

                        LazyColumn {

                            // Rows are keyed by lazyColumnId, so each checkbox row keeps its
                            // identity when the list changes. In Compose, duplicate keys within
                            // one LazyColumn throw.
                            items(
                                items = it,
                                key = { contract -> contract.lazyColumnId },
                            ) { contract ->
                                CollectNumberItem(
                                    contract = contract,
                                    onContractCheckChanged = screenModel::onContractCheckChanged
                                )
                            }
                        }

                        // Empty fixed-height row below the contract list
                        Row(
                            modifier = Modifier.height(97.dp)
                        ) {}
                    }

                    // The bottom row sits after the padded column inside the outer Column, so it
                    // is drawn below the list area.
                    Row(
                        modifier = Modifier
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {


                        // The weights 2, 1 and 2 split the row's width into the select-all group,
                        // an empty gap and the Next button, for example 40%, 20% and 40%.
                        Row(
                            modifier = Modifier
                                .weight(2f)
                        ) {
                            Text(
                                text = stringResource(AppResources.string.checkAllText),
                                style = WelnoliaTheme.typography.regular12,
                            )

                            Spacer(Modifier.width(8.dp))

                            // The checked flag is recomputed from state.isAllSelected() on every
                            // recomposition, and a tap passes the checkbox's new value straight to
                            // selectAll.
                            WelnoliaCheckbox(
                                isChecked = state.isAllSelected(),
                                onCheckedChange = screenModel::selectAll
                            )
                        }

                        Spacer(Modifier.weight(1f))

                        // Next calls updatePhoneNumber, and the state of that request drives the
                        // loading and success wrapper above.
                        WelnoliaButtonPrimary(
                            modifier = Modifier
                                .weight(2f)
                                .padding(vertical = 8.dp),
                            text = stringResource(AppResources.string.nextButtonText),
                            onClick = screenModel::updatePhoneNumber,
                        )

                    }
                }
            }
        }
    }
}
