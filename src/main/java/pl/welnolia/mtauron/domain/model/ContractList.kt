package pl.welnolia.mtauron.domain.model

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement

/** The agreements a fast login returns for the user to accept (empty when none wait). */
typealias ContractList = ImmutableList<Agreement>
