/*
 * Holds an optional lower and upper decimal amount that can be serialized with kotlinx or passed
 * through an Android Parcel. Both bounds go through BigDecimalParceler, written from-then-to in
 * the same order the creator reads them back.
 */
package pl.welnolia.mtauron.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.ionspin.kotlin.bignum.decimal.BigDecimal

import kotlinx.serialization.Serializable

import pl.welnolia.mtauron.core.converters.BigDecimalSerializer
import pl.welnolia.mtauron.core.parcelable.BigDecimalParceler

@Serializable
data class AmountFromTo(
    @Serializable(with = BigDecimalSerializer::class)
    val from: BigDecimal?,
    @Serializable(with = BigDecimalSerializer::class)
    val to: BigDecimal?
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(BigDecimalParceler) { from.write(dest, flags) }
        with(BigDecimalParceler) { to.write(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object {
        /**
         * Shared instance with both bounds null.
         */
        val EMPTY = AmountFromTo(from = null, to = null)

        @JvmField
        val CREATOR: Parcelable.Creator<AmountFromTo> = object : Parcelable.Creator<AmountFromTo> {
            override fun createFromParcel(source: Parcel): AmountFromTo {
                // Kotlin evaluates arguments left to right, so the first read fills from and the
                // second fills to, matching writeToParcel.
                return AmountFromTo(
                    BigDecimalParceler.create(source),
                    BigDecimalParceler.create(source)
                )
            }

            override fun newArray(size: Int): Array<AmountFromTo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
