/*
 * Binding contract; `in T` lets a binder for a supertype serve for any subtype.
 */
package pl.welnolia.mtauron.core

interface OnBindViewHolder<in T> {
    fun onBind(model: T)
}
