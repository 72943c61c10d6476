/*
 * Sort direction. orderName is the text sent in queries, and getResourceIdForValue maps each
 * direction to its label string resource.
 */
package pl.welnolia.mtauron.ui.invoiceArchive.filter.data

import pl.welnolia.mtauron.R

enum class Order(val orderName:String){
    ASC("ASC"),
    DESC("DESC");

    companion object {
        public fun getResourceIdForValue(value:Order):Int =
            when(value) {
                DESC -> R.string.descendingText
                ASC -> R.string.ascendingText
            }
    }
}
