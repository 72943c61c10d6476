package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel
import pl.welnolia.mtauron.core.voyager.UniqueScreen

class PaymentListScreen : UniqueScreen() {
  @Composable
  override fun Content() {
    val viewModel: PaymentListViewModel = koinViewModel()
    PaymentListContent(viewModel)
  }

  /**
   * The parcel holds no file descriptors.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // This must stay paired with the single readInt in createFromParcel, or restoring reads the
    // wrong data.
    dest.writeInt(1)
  }

  companion object CREATOR : Parcelable.Creator<PaymentListScreen> {
    override fun createFromParcel(parcel: Parcel): PaymentListScreen {
      // The screen holds no state, so a new instance is returned
      parcel.readInt() // read dummy value
      return PaymentListScreen()
    }

    override fun newArray(size: Int): Array<PaymentListScreen?> {
      return arrayOfNulls(size)
    }
  }
}
