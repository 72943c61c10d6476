package pl.welnolia.mtauron.domain.useCases

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.domain.model.RegisterLoginModel
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement

/** Kotlin form of the decompiled FastLoginUseCase.java: a suspending call giving the agreements to accept. */
interface FastLoginUseCase {
    suspend operator fun invoke(registerLoginModel: RegisterLoginModel): ImmutableList<Agreement>
}
