/*
 * Shows the energy advisor selector: the screen loads the eligible contracts once, lets the user
 * pick one and opens EnergyAdvisorScreen for the chosen customerIDNumbers.
 * EnergyAdvisorSelectorScreen is only a navigation entry that carries no data and hands off to
 * EnergyAdvisorSelectorContent. The content reads state from EnergyAdvisorSelectorViewModel, calls
 * getContracts on first composition and on retry, and forwards taps to onSelectedContractChange.
 * Navigation happens in two ways: a side effect replaces this screen when exactly one contract
 * qualifies, and the Next button pushes the calculator for the selected contract.
 */
package pl.welnolia.mtauron.features.energyAdvisorSelector

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import pl.welnolia.mtauron.R.string
import pl.welnolia.mtauron.composeUi.WelnoliaAppBar
import pl.welnolia.mtauron.composeUi.WelnoliaCard
import pl.welnolia.mtauron.composeUi.WelnoliaScaffold
import pl.welnolia.mtauron.composeUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.composeUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.composeUi.state.WelnoliaLoading
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.energyAdvisor.EnergyAdvisorScreen
import pl.welnolia.mtauron.features.energyAdvisorSelector.components.EnergyAdvisorEmptyList
import pl.welnolia.mtauron.features.energyAdvisorSelector.components.EnergyPointComponent

class EnergyAdvisorSelectorScreen : UniqueScreen(), Parcelable {

    @Composable
    override fun Content() {
        EnergyAdvisorSelectorContent()
    }

    override fun describeContents(): Int = 0

    /**
     * Writes a single marker int, which createFromParcel reads back and drops, because the screen
     * has no fields to save.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnergyAdvisorSelectorScreen> =
            object : Parcelable.Creator<EnergyAdvisorSelectorScreen> {
                override fun createFromParcel(parcel: Parcel): EnergyAdvisorSelectorScreen {
                    // Consumes the marker written by writeToParcel so the parcel's read position
                    // stays in step with what was written.
                    parcel.readInt()
                    return EnergyAdvisorSelectorScreen()
                }

                override fun newArray(size: Int): Array<EnergyAdvisorSelectorScreen?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

@Composable
private fun EnergyAdvisorSelectorContent(
    viewModel: EnergyAdvisorSelectorViewModel = koinViewModel()
) {
    val state by viewModel.collectAsState()
    val navigator = LocalNavigator.currentOrThrow

    // Starts the contract request once instead of on every recomposition; later retries go through
    // onRetry below.
    WelnoliaSingleTimeEffect {
        viewModel.getContracts()
    }

    // The view model posts NavigateToCalculator only when exactly one contract qualifies; replace
    // swaps this screen out, so going back from the calculator skips the selector.
    viewModel.collectSideEffect {
        when (it) {
            is EnergyAdvisorSelectorViewModel.EnergyAdvisorSelectorSideEffect.NavigateToCalculator -> navigator.replace(
                EnergyAdvisorScreen(
                    it.customerIDNumbers
                )
            )
        }
    }
    WelnoliaScaffold(
        topBar = {
            WelnoliaAppBar(
                stringResource(string.energy_advisor),
                isBack = true,
                goBack = { navigator.pop() })
        }
    ) {
        // The trailing lambda receives the loaded list, already filtered by the view model;
        // onRetry reruns the same request.
        FullscreenAsyncHandler(
            state.contractsRequest,
            onRetry = { viewModel.getContracts() },
            { WelnoliaLoading() }
        ) { result ->
            when {
                // A single contract means the view model has already posted NavigateToCalculator,
                // so a spinner is shown while the replace takes effect instead of a one-item list.
                result.size == 1 -> {
                    WelnoliaLoading()
                }
                result.isEmpty() -> {
                    EnergyAdvisorEmptyList()
                }
                else -> Box(
                    Modifier
                        .verticalScroll(rememberScrollState()),
                    contentAlignment = Alignment.TopStart,
                ) {
                    WelnoliaCard(
                        modifier = Modifier
                            .padding(14.dp)
                            .fillMaxWidth()
                    ) {
                        Column(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)) {
                            Text(
                                text = stringResource(string.select_energy_collection_point),
                                style = WelnoliaTheme.typography.bold18,
                                lineHeight = 26.sp
                            )
                            Text(
                                text = stringResource(string.for_these_points_we_can_compare_the_offer),
                                style = WelnoliaTheme.typography.regular16,
                                lineHeight = 24.sp
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            Column(
                                verticalArrangement = Arrangement.spacedBy(12.dp)
                            ) {
                                // Each row is highlighted when its customerIDNumbers match the
                                // stored selection; tapping a row stores that contract's IDs in
                                // state.
                                result.forEach { contract ->
                                    EnergyPointComponent(
                                        contract = contract,
                                        isSelected = contract.customerIDNumbers == state.selectedContract
                                    ) {
                                        viewModel.onSelectedContractChange(contract)
                                    }
                                }
                            }
                            Spacer(modifier = Modifier.height(24.dp))
                            // Stays disabled until a contract is chosen, which keeps
                            // requireNotNull in onClick from throwing; unlike the side effect,
                            // push keeps the selector on the back stack.
                            WelnoliaButtonPrimary(
                                modifier = Modifier.fillMaxWidth().height(42.dp),
                                text = stringResource(string.nextButtonText),
                                onClick = {
                                    navigator.push(EnergyAdvisorScreen(requireNotNull(state.selectedContract)))
                                },
                                enabled = state.selectedContract != null,
                                textStyle = WelnoliaTheme.typography.semiBold16
                            )
                        }
                    }
                }
            }
        }
    }
}
