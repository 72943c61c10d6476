package pl.welnolia.mtauron.features.main.energyAdvisor

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

/**
 * Parcelable and serializable so the screen and its customer IDs survive being saved and restored.
 */
@Parcelize
@Serializable
class EnergyAdvisorScreen(
    private val customerIDNumbers: CustomerIDNumbers,
) : UniqueScreen(),
    Parcelable {
    @Composable
    override fun Content() {
        // Parameters for the view model, kept across recompositions of this screen
        val parameters: ParametersDefinition =
            remember(this) {
                {
                    // The lambda runs only when Koin builds the view model, not on each
                    // recomposition.
                    parametersOf(EnergyAdvisorParameters(customerIDNumbers))
                }
            }
        // With a null key, one view model of this type is kept per owner.
        val viewModel: EnergyAdvisorViewModel =
            koinViewModel(
                key = null, qualifier = null, parameters = parameters,
            )
        EnergyAdvisorContent(viewModel)
    }
}
