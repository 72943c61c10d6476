/*
 * Parcels nullable immutable lists with an int header: -1 for null, 0 for empty, otherwise the
 * size followed by the first element's class and then the list itself.
 */
package pl.welnolia.mtauron.core.helpers

import android.os.Parcel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.parcelize.Parceler

object ImmutableListParceler : Parceler<ImmutableList<*>?> {
    override fun create(parcel: Parcel): ImmutableList<*>? {
        return when (parcel.readInt()) {
            -1 -> null
            0 -> emptyList<Any>().toImmutableList()
            else -> {
                // The stored class only supplies the class loader for readList; the size read
                // above is not used again.
                val clazz = parcel.readSerializable() as Class<*>
                val items = mutableListOf<Any>()
                parcel.readList(items, clazz.classLoader)
                items.toImmutableList()
            }
        }
    }

    override fun ImmutableList<*>?.write(parcel: Parcel, flags: Int) {
        when {
            this == null -> {
                parcel.writeInt(-1)
            }

            this.isEmpty() -> {
                parcel.writeInt(0)
            }

            else -> {
                parcel.writeInt(this.size)
                // Throws when the first element is null, and its class's loader is assumed to load
                // every element.
                parcel.writeSerializable(requireNotNull(this[0]).javaClass)
                parcel.writeList(this)
            }
        }
    }
}
