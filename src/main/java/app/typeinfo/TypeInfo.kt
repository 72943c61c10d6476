package app.typeinfo

import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * A type described by its class and, when known, its full Kotlin type.
 */
public class TypeInfo(
    public val classifier: KClass<*>,
    /** Full type, or null when only the class is known. */
    public val origin: KType?,
) {
    /**
     * With a full type, only the types are compared, so a TypeInfo with one never equals one
     * without, even for the same class.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is TypeInfo
            && when {
        // Without a full type on either side, the classes decide
        origin == null -> other.origin == null && classifier == other.classifier
        else -> origin == other.origin
    })

    /**
     * Hashes the field that equals compares, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int = origin?.hashCode() ?: classifier.hashCode()

    override fun toString(): String = "TypeInfo(${origin ?: classifier})"
}
