package pl.welnolia.mtauron.core.sharedPref

import U6.c_2

/**
 * isMigrated has no default, so every instance must state it explicitly.
 */
@c_2
data class MigratedModel(
    val isMigrated: Boolean,
)
