/*
 * Base for a context element that is its own single-entry context: fold applies the operation once
 * to this element, and lookup, removal and combining go to ClassResolver.
 */
package coroutines

import utils.ClassResolver

abstract class AbstractContextElement(final override val key: ContextKey<*>) :
    ContextElement {
    override fun minusKey(key: ContextKey<*>): CoroutineContext =
        ClassResolver.minusKey(this, key)

    final override fun fold(operation: j7.e_2, initial: Any?): Any? =
        operation.invoke(initial, this)

    override fun get(key: ContextKey<*>): ContextElement? =
        ClassResolver.getElement(this, key)

    final override fun plus(context: CoroutineContext): CoroutineContext =
        ClassResolver.plus(this, context)
}
