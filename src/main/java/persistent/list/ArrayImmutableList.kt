/*
 * Holds a short immutable list in one flat array. Appending copies into a larger array, and
 * results that grow too long are handed to a trie builder.
 */
package persistent.list

import encoding.ListUtils
import persistent.ContractList

internal class ArrayImmutableList(val items: Array<Any?>) : AbstractImmutableList(), ContractList {

    override val size get() = items.size

    // Up to 32 elements stay in one flat array; beyond that the builder takes over
    fun appendAll(elements: Collection<Any?>): AbstractImmutableList = when {
        // Empty input returns this same instance, with no copy.
        elements.isEmpty() -> this
        // With 20 items, appending 12 gives 32, which stays flat. Appending 13 gives 33, which
        // goes through the builder.
        items.size + elements.size <= 32 -> {
            // copyOf pads the new tail with nulls, which the loop then overwrites in order.
            val newItems = items.copyOf(items.size + elements.size)
            elements.forEachIndexed { index, element -> newItems[items.size + index] = element }
            ArrayImmutableList(newItems)
        }
        else -> with(this.builder()) {
            addAll(elements)
            build()
        }
    }

    fun builder(): ImmutableListBuilder = ImmutableListBuilder(this, null, items, 0)

    override fun get(index: Int): Any? {
        ListUtils.checkElementIndex(index, size)
        return items[index]
    }

    override fun indexOf(element: Any?): Int {
        return items.indexOf(element)
    }

    override fun lastIndexOf(element: Any?): Int {
        return items.lastIndexOf(element)
    }

    override fun listIterator(index: Int): ListIterator<Any?> {
        // A position index may equal size, so an iterator can start past the last element.
        ListUtils.checkPositionIndex(index, items.size)
        return ImmutableListIterator(index, items.size, items)
    }

    companion object {
        val EMPTY = ArrayImmutableList(emptyArray())
    }
}
