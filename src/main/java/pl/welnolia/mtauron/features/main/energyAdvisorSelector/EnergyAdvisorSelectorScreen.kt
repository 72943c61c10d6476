/*
 * Lets the user pick one of the contracts loaded by EnergyAdvisorSelectorViewModel and opens
 * EnergyAdvisorScreen for that contract's customer ID numbers. The screen loads contracts once
 * when first composed, draws them through FullscreenAsyncHandler with getContracts as the retry
 * action, and keeps the chosen contract in view model state. A NavigateToCalculator side effect
 * replaces this screen. Clicking the calculate button pushes a new screen on top instead. The
 * Parcelable implementation stores no screen data, so restoring it always yields a fresh instance.
 */
package pl.welnolia.mtauron.features.main.energyAdvisorSelector

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.welnolia_calculate
import mtauron.composeapp.generated.resources.welnolia_energy_advisor_select_place
import mtauron.composeapp.generated.resources.welnolia_energy_advisor_select_place_desc
import mtauron.composeapp.generated.resources.welnolia_my_energy_advisor
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.coreUi.state.WelnoliaLoading
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.main.energyAdvisor.EnergyAdvisorScreen
import pl.welnolia.mtauron.features.main.energyAdvisorSelector.components.EnergyAdvisorEmptyList
import pl.welnolia.mtauron.features.main.energyAdvisorSelector.components.EnergyPointComponent
import pl.welnolia.mtauron.features.main.payment.model.PaymentDetails

@Serializable
class EnergyAdvisorSelectorScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        EnergyAdvisorSelectorContent()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a single int as a marker. createFromParcel reads the same int back, so the parcel
     * position stays in step on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<EnergyAdvisorSelectorScreen> {
        override fun createFromParcel(parcel: Parcel): EnergyAdvisorSelectorScreen {
            parcel.readInt()
            return EnergyAdvisorSelectorScreen()
        }

        override fun newArray(size: Int): Array<EnergyAdvisorSelectorScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnergyAdvisorSelectorScreen> = Creator()
    }
}

@Composable
@Suppress("LongMethod")
internal fun EnergyAdvisorSelectorContent(
    viewModel: EnergyAdvisorSelectorViewModel = koinViewModel(),
) {
    val state by viewModel.collectAsState()
    val navigator = LocalNavigator.currentOrThrow

    // Runs the load once rather than on every recomposition. The same function is also passed as
    // the retry action below.
    WelnoliaSingleTimeEffect { viewModel.getContracts() }
    // Uses replace, so the selector leaves the back stack. The button below uses push, which keeps
    // the selector so that back returns here.
    viewModel.collectSideEffect { effect: EnergyAdvisorSelectorViewModel.EnergyAdvisorSelectorSideEffect ->
        when (effect) {
            is EnergyAdvisorSelectorViewModel.EnergyAdvisorSelectorSideEffect.NavigateToCalculator ->
                navigator.replace(
                    EnergyAdvisorScreen(
                        customerIDNumbers = effect.customerIDNumbers,
                    ),
                )
        }
    }

    WelnoliaScaffold(
        topBar = {
            WelnoliaAppBar(
                title = stringResource(Res.string.welnolia_my_energy_advisor),
                showNavigationAction = true,
                onNavigateClick = navigator::pop,
            )
        },
    ) {
        // The arguments are the request state, the retry callback and the loading slot. The
        // trailing lambda gets the loaded contract list as its receiver.
        FullscreenAsyncHandler(
            state.contractsRequest,
            viewModel::getContracts,
            { WelnoliaLoading() },
        ) { val contracts = this
            // With exactly one contract the list is never shown, only a loading indicator. The
            // routes away from it shown here are the NavigateToCalculator side effect and the app
            // bar back action.
            if (contracts.size == 1) {
                return@FullscreenAsyncHandler WelnoliaLoading()
            }

            // Checked after the single-contract case. An empty list shows the empty-state
            // component instead of the card.
            if (contracts.isEmpty()) {
                return@FullscreenAsyncHandler EnergyAdvisorEmptyList()
            }

            // The Box scrolls vertically, so a long contract list stays reachable on small
            // screens.
            Box(
                modifier =
                    Modifier
                        .verticalScroll(rememberScrollState()),
            ) {
                WelnoliaCard(
                    modifier =
                        Modifier
                        .padding(14.dp)
                        .fillMaxWidth(),
                ) {
                    Column(
                        modifier =
                        Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
                    ) {
                        Text(
                            text = stringResource(Res.string.welnolia_energy_advisor_select_place),
                            lineHeight = 26.sp,
                            style = WelnoliaTheme.typography.bold18(),
                        )
                        Text(
                            text = stringResource(Res.string.welnolia_energy_advisor_select_place_desc),
                            lineHeight = 24.sp,
                            style = WelnoliaTheme.typography.regular16(),
                        )
                        Spacer(Modifier.height(16.dp))
                        Column(
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // Selection is matched by equality of customerIDNumbers, not by list
                            // position. If two contracts share the same ID numbers, selecting one
                            // highlights both.
                            contracts.forEach { details: PaymentDetails ->
                                EnergyPointComponent(
                                    paymentDetails = details,
                                    isSelected = details.customerIDNumbers == state.selectedContract,
                                    onClick = { viewModel.onSelectedContractChange(details) },
                                )
                            }
                        }
                        Spacer(Modifier.height(24.dp))
                        // The button is enabled only while a contract is selected. The
                        // requireNotNull in onClick depends on that, and it would throw
                        // IllegalArgumentException if the handler ran with no selection.
                        WelnoliaButtonPrimary(
                            text = stringResource(Res.string.welnolia_calculate),
                            enabled = state.selectedContract != null,
                            onClick = {
                                val selectedContract = requireNotNull(state.selectedContract)
                                navigator.push(
                                    EnergyAdvisorScreen(
                                        customerIDNumbers = selectedContract,
                                    ),
                                )
                            },
                            modifier =
                                Modifier
                                .fillMaxWidth()
                                .height(42.dp),
                            textStyle = WelnoliaTheme.typography.semiBold16(),
                        )
                    }
                }
            }
        }
    }
}
