/*
 * Merges every filter's key-value pairs into one query map. A repeated key keeps its last value,
 * and isActive is not checked.
 */
@file:JvmName("FilterKt")

package pl.welnolia.mtauron.ui.invoiceArchive.filter.data

fun Iterable<Filter>.toQueryMap(): Map<String, String> =
        this.flatMap {
            it.keyValuePair()
        }.map {
            Pair(it.first,it.second)
        }.toMap()
