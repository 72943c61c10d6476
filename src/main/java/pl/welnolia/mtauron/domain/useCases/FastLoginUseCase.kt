package pl.welnolia.mtauron.domain.useCases

import pl.welnolia.mtauron.domain.model.ContractList
import pl.welnolia.mtauron.domain.model.RegisterLoginModel

/** Kotlin form of the decompiled FastLoginUseCase.java: a suspending call giving the agreements to accept. */
interface FastLoginUseCase {
    suspend operator fun invoke(registerLoginModel: RegisterLoginModel): ContractList
}
