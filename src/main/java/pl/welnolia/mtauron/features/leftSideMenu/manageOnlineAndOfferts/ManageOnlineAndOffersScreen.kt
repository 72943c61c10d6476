package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersCategory
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersType

@Serializable
class ManageOnlineAndOffersScreen private constructor(
  private val parameters: ManageOnlineAndOffersParameters,
) : UniqueScreen(),
  ScreenAnalytics {

  @Composable
  override fun Content() {
    val viewModel = koinViewModel<ManageOnlineAndOffersViewModel> {
      // Passes the same parameters to the view model, so it gets the same type and initial data
      // after the screen is restored from a parcel.
      parametersOf(parameters)
    }

    ManageOnlineAndOffersContent(viewModel)
  }

  override val viewModel: AnalyticsScreenModel
    get() = AnalyticsScreenModel (
      when (parameters.type) {
        ManageOnlineOffersType.MANAGE_ONLINE -> "Otwarcie_widoku_za\u0142atw_online"
        ManageOnlineOffersType.OFFERS -> "Otwarcie_widoku_ofert"
      },
    )

  override fun describeContents(): Int = 0

  /**
   * The screen's parcel holds only the parameters' layout, so CREATOR reads it back with
   * ManageOnlineAndOffersParameters.CREATOR.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      parameters.writeToParcel(dest, flags)
    }
  }

  companion object {
    @Suppress("UNUSED")
    @JvmField
    val CREATOR = object : Parcelable.Creator<ManageOnlineAndOffersScreen> {
      override fun createFromParcel(parcel: Parcel): ManageOnlineAndOffersScreen {
        return ManageOnlineAndOffersScreen(
          parameters = ManageOnlineAndOffersParameters.CREATOR.createFromParcel(parcel),
        )
      }

      override fun newArray(size: Int): Array<ManageOnlineAndOffersScreen?> = arrayOfNulls(size)
    }

    /**
     * Both optional arguments default to null, which is parcelled as a 0 flag.
     */
    fun create(
      type: ManageOnlineOffersType,
      initialData: ImmutableList<ManageOnlineOffersCategory>? = null,
      initialDialogCategoryId: Int? = null,
    ): ManageOnlineAndOffersScreen = ManageOnlineAndOffersScreen(
      parameters = ManageOnlineAndOffersParameters(
        type = type,
        initialData = initialData,
        initialDialogCategoryId = initialDialogCategoryId,
      ),
    )
  }
}
