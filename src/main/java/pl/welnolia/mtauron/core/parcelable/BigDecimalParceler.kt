/*
 * Lets Parcelize store a nullable BigDecimal as its plain decimal string and rebuild it from that
 * string, with null passing through both ways.
 */
package pl.welnolia.mtauron.core.parcelable

import android.os.Parcel
import com.ionspin.kotlin.bignum.decimal.toBigDecimal
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.parcelize.Parceler

object BigDecimalParceler : Parceler<BigDecimal?> {
    override fun BigDecimal?.write(parcel: Parcel, flags: Int) {
        parcel.writeString(this?.toPlainString())
    }

    override fun create(parcel: Parcel): BigDecimal? = parcel.readString()?.toBigDecimal()
}
