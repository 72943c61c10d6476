/*
 * Keeps retrace class entries in an insertion-ordered map under keys built from each entry's
 * definition. Each index is identified by a generated id rather than by its contents.
 */
package app.mapping

import androidx.compose.material3.E_2
import app.webutil.RetraceClassEntry
import util.ClassResolver

class MappingIndex {
    val uniqueId: String = ClassResolver.generateId().toString()
    val keys: MutableSet<Any> = LinkedHashSet()
    val classMap: MutableMap<String, RetraceClassEntry> = LinkedHashMap()
    val memberMap: MutableSet<Any> = LinkedHashSet()
    val children: MutableList<Any> = ArrayList()

    fun addClassMapping(entry: RetraceClassEntry) {
        val className = entry.definition
        val type = className.type
        val qualifier = className.qualifier
        val scopeQualifier = className.scopeQualifier
        // Lookup key built from the type, the qualifier (empty when absent) and the scope qualifier
        val builder = StringBuilder()
        E_2.z(type, builder, ':')
        val value = qualifier?.value.orEmpty()
        val key = E_2.n(builder, value, ':', scopeQualifier, "mapping")
        // A new entry with a key that is already present replaces the earlier one, and the key
        // keeps its original position.
        classMap[key] = entry
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MappingIndex) return false
        // Equality and hashCode rest only on uniqueId, so two indexes holding identical mappings
        // are unequal.
        return uniqueId == other.uniqueId
    }

    override fun hashCode(): Int = uniqueId.hashCode()
}
