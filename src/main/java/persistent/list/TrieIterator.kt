/*
 * Walks a trie of 32-wide arrays in both directions. It caches in path the array at each level
 * leading to the current leaf, so a step refills only the levels whose index digit changed.
 */
package persistent.list

import iterators.AbstractTrieIterator
import trie.TrieUtils
import java.util.NoSuchElementException

internal class TrieIterator(
    root: Array<Any?>,
    index: Int,
    size: Int,
    var depth: Int
) : AbstractTrieIterator(index, size, 1) {

    var path = arrayOfNulls<Any?>(depth)
    var atEnd = index == size

    init {
        path[0] = root
        // At the end, index equals size, so the path is filled for the last element, at index
        // minus one.
        fillPath(index - if (atEnd) 1 else 0, 1)
    }

    fun currentElement(): Any? {
        // the low 5 bits pick the slot within the leaf array
        val i = index and 0x1f
        return (path[depth - 1] as Array<Any?>)[i]
    }

    fun fillPath(pathIndex: Int, startLevel: Int) {
        // With depth 3 and startLevel 1, shift begins at 10 for level 1 and drops to 5 for the
        // leaf level.
        var shift = (depth - startLevel) * 5
        for (level in startLevel until depth) {
            path[level] = (path[level - 1] as Array<Any?>)[TrieUtils.indexSegment(pathIndex, shift)]
            shift -= 5
        }
    }

    // Refills the path only from the deepest level whose digit rolled over
    fun resetPath(digit: Int) {
        var shift = 0
        // When next moves index from 31 to 32, the lowest digit is 0 and the next digit is 1. The
        // shift stops at 5, so only the leaf level is refilled.
        while (TrieUtils.indexSegment(index, shift) == digit) {
            shift += 5
        }
        if (shift > 0) {
            val fromLevel = depth - 1 - shift / 5
            fillPath(index, fromLevel + 1)
        }
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val result = currentElement()
        index++
        if (index == size) {
            atEnd = true
        } else {
            resetPath(0)
        }
        return result
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        return if (atEnd) {
            atEnd = false
            currentElement()
        } else {
            resetPath(31)
            currentElement()
        }
    }
}
