/*
 * Holds the navigation arguments for the online-services and offers screen: which list type to
 * show, optional preloaded categories and an optional category id whose dialog should open first.
 * It is serializable, and it is also parcelable by hand, where writeToParcel and CREATOR must read
 * and write fields in the same order.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts

import android.os.Parcel
import android.os.Parcelable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersCategory
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersType

@Serializable
data class ManageOnlineAndOffersParameters(
  val type: ManageOnlineOffersType,
  @Contextual val initialData: ImmutableList<ManageOnlineOffersCategory>?,
  val initialDialogCategoryId: Int?,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(type.name)
    // Each nullable field is preceded by a flag, 0 for null and 1 for present, so the reader knows
    // whether a value follows.
    if (initialData == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(initialData.size)
      initialData.forEach { category -> dest.writeParcelable(category, flags) }
    }
    if (initialDialogCategoryId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(initialDialogCategoryId)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ManageOnlineAndOffersParameters> {
      override fun createFromParcel(parcel: Parcel): ManageOnlineAndOffersParameters {
        // valueOf throws if the stored name matches no enum constant, and the !! throws on a null
        // string.
        val type = ManageOnlineOffersType.valueOf(parcel.readString()!!)
        // The reads follow exactly the order of writeToParcel; reordering either side would
        // misread every later field.
        val initialData = if (parcel.readInt() != 0) {
          val count = parcel.readInt()
          List(count) {
            requireNotNull(parcel.readParcelable<ManageOnlineOffersCategory>(ManageOnlineOffersCategory::class.java.classLoader))
          }.toImmutableList()
        } else {
          null
        }
        val initialDialogCategoryId = if (parcel.readInt() != 0) {
          parcel.readInt()
        } else {
          null
        }
        return ManageOnlineAndOffersParameters(
          type = type,
          initialData = initialData,
          initialDialogCategoryId = initialDialogCategoryId,
        )
      }

      override fun newArray(size: Int): Array<ManageOnlineAndOffersParameters?> = arrayOfNulls(size)
    }
  }
}
