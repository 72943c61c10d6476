/*
 * Holds a single flag that tells whether migration has already completed.
 */
package pl.welnolia.mtauron.core.sharedPref

data class MigratedModel(
    val isMigrated: Boolean,
)
