/*
 * Wraps one payment archive record in a navigable screen that renders its details, and writes it
 * to or restores it from a Parcel by delegating entirely to the record's own parcel format.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.paymentArchiveDetails

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentArchiveModel

class PaymentArchiveDetailsScreen(
    private val paymentArchiveModel: PaymentArchiveModel,
) : UniqueScreen() {
    @Composable
    override fun Content() {
        PaymentArchiveDetailsContent(paymentArchiveModel)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes only the model, so createFromParcel must read exactly that model back from the same
     * parcel position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        paymentArchiveModel.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<PaymentArchiveDetailsScreen> {
        override fun createFromParcel(parcel: Parcel): PaymentArchiveDetailsScreen = PaymentArchiveDetailsScreen(
            PaymentArchiveModel.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<PaymentArchiveDetailsScreen?> = arrayOfNulls(size)
    }
}
