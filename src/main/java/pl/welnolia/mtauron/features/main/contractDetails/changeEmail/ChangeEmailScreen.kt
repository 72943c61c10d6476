/*
 * Navigation screen that wraps a ChangeEmailParameters value, hands it to a Koin-injected
 * ChangeEmailViewModel and renders ChangeEmailContent with that view model. Callers build it only
 * through create, because the constructor is private. It parcels itself by delegating wholly to
 * the parameters' own writeToParcel and CREATOR, so both sides stay in step.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeEmail

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

/**
 * Screen for changing email e-Invoice.
 */
@Serializable
class ChangeEmailScreen private constructor(
    private val parameters: ChangeEmailParameters,
) : UniqueScreen(), ScreenAnalytics {
    /**
     * The getter builds a new AnalyticsScreenModel on every access instead of caching one.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Otwarcie_zmiany_eFaktura_email")

    @Composable
    override fun Content() {
        // Keyed on the screen instance, so the parameters lambda is reused across recompositions;
        // Koin calls it to pass the stored parameters to the view model's definition.
        val parameters = remember(this) { { parametersOf(this@ChangeEmailScreen.parameters) } }
        val eInvoicesViewModel = koinViewModel<ChangeEmailViewModel>(parameters = parameters)
        ChangeEmailContent(eInvoicesViewModel)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The screen keeps no other state, so its parcel is exactly the parameters' parcel, which
        // createFromParcel reads back through ChangeEmailParameters.CREATOR.
        parameters.writeToParcel(dest, flags)
    }

    companion object {
        fun create(
            customerIDNumbers: CustomerIDNumbers,
            currentEmail: String,
            delete: Boolean,
        ) = ChangeEmailScreen(
            ChangeEmailParameters(
                customerIDNumbers,
                currentEmail,
                delete,
            ),
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ChangeEmailScreen> =
            object : Parcelable.Creator<ChangeEmailScreen> {
                override fun createFromParcel(parcel: Parcel) =
                    ChangeEmailScreen(ChangeEmailParameters.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int) = arrayOfNulls<ChangeEmailScreen?>(size)
            }
    }
}
