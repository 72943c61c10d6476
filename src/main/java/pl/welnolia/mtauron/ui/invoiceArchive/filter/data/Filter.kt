/*
 * Base model for archive filters: each one renders a display text, yields query key-value pairs
 * and resets itself.
 */
package pl.welnolia.mtauron.ui.invoiceArchive.filter.data

abstract class Filter(val filterKey:String, var isActive:Boolean=false, val labelResourceId:Int){
    abstract fun displayValue(): String

    abstract fun keyValuePair():List<Pair<String,String>>

    abstract fun reset()

    open val isCancelable: Boolean
    get() {
        return true
    }
}
