package pl.welnolia.mtauron.features.energyAdvisor

import android.os.Parcelable

import androidx.compose.runtime.Composable

import kotlinx.parcelize.Parcelize

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

/**
 * Parcelable so the screen, with customerIDNumbers as its only state, can be saved and restored.
 */
@Parcelize
class EnergyAdvisorScreen(
    private val customerIDNumbers: CustomerIDNumbers,
) : UniqueScreen(), Parcelable {

    @Composable
    override fun Content() {
        // The parameters are used only when Koin creates the view model; an existing instance
        // keeps its original ones.
        val viewModel = koinViewModel<EnergyAdvisorViewModel> {
            parametersOf(EnergyAdvisorParameters(customerIDNumbers))
        }

        EnergyAdvisorContent(viewModel)
    }

}
