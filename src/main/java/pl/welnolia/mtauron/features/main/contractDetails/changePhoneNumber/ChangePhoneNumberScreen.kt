package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Serializable
class ChangePhoneNumberScreen private constructor(
    private val parameters: ChangePhoneNumberParameters,
) : UniqueScreen(), ScreenAnalytics {
    companion object {
        /**
         * The constructor is private, so outside parcel restore this is the only way to build the
         * screen.
         */
        fun create(
            currentPhoneNumber: String,
            type: ChangePhoneNumberType,
        ) = ChangePhoneNumberScreen(
            ChangePhoneNumberParameters(
                currentPhoneNumber = currentPhoneNumber,
                type = type,
            ),
        )

        /**
         * Reads exactly what writeToParcel writes, which is the parameters and nothing else, so
         * the two must change together.
         */
        @Suppress("UnsafeCallOnNullableType")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChangePhoneNumberScreen> {
            override fun createFromParcel(parcel: Parcel): ChangePhoneNumberScreen =
                ChangePhoneNumberScreen(ChangePhoneNumberParameters.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<ChangePhoneNumberScreen?> = arrayOfNulls(size)
        }
    }

    @Composable
    override fun Content() {
        // The parameters go to the view model through Koin, so it gets the number and type the
        // screen was opened with.
        val viewModel: ChangePhoneNumberViewModel =
            koinViewModel<ChangePhoneNumberViewModel>(parameters = { parametersOf(parameters) })
        ChangePhoneNumberScreen(viewModel)
    }

    override fun describeContents(): Int = 0

    override val viewModel: AnalyticsScreenModel get() = AnalyticsScreenModel(screenName = "Otwarcie_zmiany_numeru_telefonu")

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        parameters.writeToParcel(dest, flags)
    }
}
