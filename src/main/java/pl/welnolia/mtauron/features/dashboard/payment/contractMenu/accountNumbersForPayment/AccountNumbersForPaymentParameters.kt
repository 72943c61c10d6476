/*
 * Wraps one CustomerIDNumbers value so it can travel in a Parcel; both writing and reading hand
 * the work to that value's own parcel code.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.accountNumbersForPayment

import android.os.Parcel
import android.os.Parcelable
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

data class AccountNumbersForPaymentParameters(val customerIDNumbers: CustomerIDNumbers) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountNumbersForPaymentParameters> {

            // Reads with CustomerIDNumbers.CREATOR because writeToParcel writes nothing but that
            // value, so the two parcel layouts match.
            override fun createFromParcel(parcel: Parcel) =
                AccountNumbersForPaymentParameters(CustomerIDNumbers.CREATOR.createFromParcel(parcel))

            override fun newArray(size: kotlin.Int) = arrayOfNulls<AccountNumbersForPaymentParameters?>(size)

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: kotlin.Int) {
        customerIDNumbers.writeToParcel(dest, flags)
    }

}
