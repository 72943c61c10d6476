/*
 * Lists the contracts from the view model's contract-details request, each with a checkbox, and
 * adds a select-all toggle and a confirm button that starts a phone-number update. The screen can
 * only be built through create, which wraps the number in CollectNumberContractListParameters and
 * hands it to the view model that Koin resolves. The composable reads the view model's Orbit
 * state. getContractDetailsRequest decides when the list is shown. updatePhoneNumberRequest
 * switches between the form, a loading overlay and a success screen. Checkbox and button events go
 * back to the view model as method references, so the selection and request logic stays there.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.coreUi.WelnoliaCheckbox
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.extensions.none
import pl.welnolia.mtauron.coreUi.state.FullScreenLoadingWithSuccessScreen
import pl.welnolia.mtauron.coreUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.coreUi.state.WelnoliaLoading
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.components.CollectNumberItem
import app.resources.confirmButtonLabel
import app.resources.phoneNumberChangedSuccess
import app.resources.phoneNumbersDescription
import app.resources.phoneNumbersTitle
import app.resources.selectAllLabel
import app.resources.successButtonLabel

/**
 * The screen's only stored data is the parameters object, so parcelling or serializing the screen
 * carries the phone number with it.
 */
@Parcelize
@Serializable
class PhoneNumbersScreen private constructor(
    private val parameters: CollectNumberContractListParameters
): UniqueScreen() {

    companion object {
        /**
         * This is the only way to build the screen because the constructor is private. For
         * example, create("123") gives a screen whose parameters hold phoneNumber "123".
         */
        fun create(phoneNumber: String): PhoneNumbersScreen {
            return PhoneNumbersScreen(
                parameters = CollectNumberContractListParameters(phoneNumber = phoneNumber)
            )
        }
    }

    @Composable
    override fun Content() {
        // parametersOf hands this screen's CollectNumberContractListParameters to the Koin
        // definition that builds the view model.
        val viewModel = koinViewModel<CollectNumberContractListViewModel>( parameters = { parametersOf(parameters) } )
        CollectNumberContractListContent(viewModel)
    }
}

@Composable
internal fun CollectNumberContractListContent(viewModel: CollectNumberContractListViewModel) {
    val navigator = LocalNavigator.currentOrThrow
    // State is read again on each emission, so every branch below shows the latest request states
    // and selection.
    val state by viewModel.collectAsState()

    WelnoliaInnerScaffoldContent(
        topBar = { WelnoliaAppBar(stringResource(phoneNumbersTitle), windowInsets = WindowInsets.none) },
        containerColor = WelnoliaTheme.colors.colorWhite,
    ) {
        // The overlay follows updatePhoneNumberRequest. Loading shows the loader, and Success
        // shows the success screen. The success button pops back to the navigator root, which
        // leaves this flow.
        FullScreenLoadingWithSuccessScreen(
            visible = state.updatePhoneNumberRequest is Success,
            successTitle = stringResource(phoneNumberChangedSuccess),
            successButtonText = stringResource(successButtonLabel),
            loadingVisible = state.updatePhoneNumberRequest is Loading,
            onSuccessAction = { navigator.popUntilRoot() },
        ) {
            // The contract list is composed only inside the handler's content lambda, which
            // receives the data as its receiver. getContractDetails is passed to the handler, and
            // WelnoliaLoading is given as its loading content.
            FullscreenAsyncHandler(
                state.getContractDetailsRequest,
                viewModel::getContractDetails,
                { WelnoliaLoading() },
            ) { val contracts = this
                Column {
                    // weight(1f) gives this column all the height left after the bottom row, so
                    // the select-all and confirm row stays pinned at the bottom.
                    Column(
                        modifier = Modifier
                            .padding(start = 32.dp, top = 32.dp, end = 32.dp)
                            .weight(1f)
                    ) {
                        Text(
                            stringResource(phoneNumbersTitle),
                            style = WelnoliaTheme.typography.bold20()
                        )
                        Spacer(modifier = Modifier.height(14.dp))
                        WelnoliaDivider()
                        Spacer(modifier = Modifier.height(32.dp))
                        Text(
                            stringResource(phoneNumbersDescription),
                            style = WelnoliaTheme.typography.regular16()
                        )
                        Spacer(modifier = Modifier.height(32.dp))
                        WelnoliaDivider()
                        LazyColumn {
                            // Each item is keyed by lazyColumnId. Compose requires these keys to
                            // be unique within the list and throws on duplicates. Check changes go
                            // to onContractCheckChanged.
                            items(contracts, key = { it.lazyColumnId }) { contract ->
                                CollectNumberItem(contract, viewModel::onContractCheckChanged)
                            }
                        }
                        // Empty fixed-height row below the contract list
                        Row(modifier = Modifier.height(97.dp)) {}
                    }
                    Row(
                        modifier = Modifier.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weights 2, 1 and 2 split the row's width after padding. The select-all
                        // group and the button each take two fifths, and the spacer takes one
                        // fifth.
                        Row(modifier = Modifier.weight(2f)) {
                            Text(
                                stringResource(selectAllLabel),
                                style = WelnoliaTheme.typography.regular12()
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // The checkbox shows state.isAllSelected and keeps no local state, so
                            // it changes only when the view model updates the state after
                            // selectAll.
                            WelnoliaCheckbox(state.isAllSelected, viewModel::selectAll)
                        }
                        Spacer(modifier = Modifier.weight(1f))
                        // Confirm calls updatePhoneNumber. Its request state drives the loading
                        // and success overlay above.
                        WelnoliaButtonPrimary(
                            Modifier
                                .weight(2f)
                                .padding(vertical = 8.dp),
                            stringResource(confirmButtonLabel),
                            viewModel::updatePhoneNumber
                        )
                    }
                }
            }
        }
    }
}
