/*
 * Carries the agreement list and view type that open the agreements view, and writes them into a
 * Parcel by hand. writeToParcel writes the count, then each agreement through its own writer, then
 * the type; the CREATOR reads the same fields in the same order, so both sides must change
 * together.
 */
package pl.welnolia.mtauron.features.intro.agreements

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement
import pl.welnolia.mtauron.features.intro.agreements.models.AgreementViewType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList

@Serializable
data class AgreementsParameters(
    @Contextual val agreements: ImmutableList<Agreement>,
    val type: AgreementViewType,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgreementsParameters> =
            object : Parcelable.Creator<AgreementsParameters> {
                override fun createFromParcel(source: Parcel): AgreementsParameters {
                    val len = source.readInt()
                    // The count read first sets how many agreements are read, so an empty list
                    // writes only a zero and reads back as an empty list.
                    val agreements = (0 until len).map { Agreement.CREATOR.createFromParcel(source) }
                    // The non-null assertion throws if the parcel holds null where the type is
                    // expected.
                    val type = source.readParcelable<AgreementViewType>(AgreementsParameters::class.java.classLoader)!!

                    return AgreementsParameters(agreements.toImmutableList(), type)
                }

                override fun newArray(size: Int): Array<AgreementsParameters?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(agreements.size)
        agreements.forEach { it.writeToParcel(dest, flags) }
        dest.writeParcelable(type, flags)
    }
}
