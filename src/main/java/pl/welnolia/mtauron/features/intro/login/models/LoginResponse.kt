package pl.welnolia.mtauron.features.intro.login.models

import agreements.ContractList

/**
 * Both fields are required, with no defaults, unlike AuthErrorModel.
 */
data class LoginResponse(
    val agreements: ContractList,
    val isFirstLogin: Boolean
)
