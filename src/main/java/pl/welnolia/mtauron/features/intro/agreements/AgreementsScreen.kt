/*
 * A navigation screen that shows the agreements view, reports analytics under a fixed screen name,
 * and can be rebuilt from a Parcel. The constructor is private, so callers build it through
 * create. Content passes the held parameters to the view model obtained from Koin and renders
 * AgreementsContent with it. Parceling is handed entirely to AgreementsParameters, and the screen
 * writes nothing of its own.
 */
package pl.welnolia.mtauron.features.intro.agreements

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement
import pl.welnolia.mtauron.features.intro.agreements.models.AgreementViewType
import kotlinx.collections.immutable.ImmutableList

@kotlinx.serialization.Serializable
class AgreementsScreen private constructor(
    private val parameters: AgreementsParameters,
) : UniqueScreen(),
    ScreenAnalytics {
    /**
     * The getter builds a new AnalyticsScreenModel on every read.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Widok_zgód")

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<AgreementsViewModel>(parameters = { parametersOf(parameters) })
        AgreementsContent(viewModel)
    }

    companion object {
        fun create(agreements: ImmutableList<Agreement>, type: AgreementViewType): AgreementsScreen = AgreementsScreen(AgreementsParameters(agreements, type))

        @JvmField
        val CREATOR =
            object : Parcelable.Creator<AgreementsScreen?> {
                // Reads back what writeToParcel below writes by passing the parcel straight to the
                // AgreementsParameters reader.
                override fun createFromParcel(source: Parcel): AgreementsScreen = AgreementsScreen(AgreementsParameters.CREATOR.createFromParcel(source))

                override fun newArray(size: Int): Array<AgreementsScreen?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = parameters.writeToParcel(dest, flags)
}
