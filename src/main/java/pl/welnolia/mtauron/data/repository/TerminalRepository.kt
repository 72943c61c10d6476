package pl.welnolia.mtauron.data.repository

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.features.leftSideMenu.prescribe.models.Terminal

/** Kotlin form of the decompiled TerminalRepository.java, callable as suspend functions. */
interface TerminalRepository {
    suspend fun getElectricTerminals(): ImmutableList<Terminal>
}
