/*
 * Copies an account, replacing only its authorization model with the given transform's result.
 */
@file:JvmName("AccountModelKt")

package pl.welnolia.mtauron.settings.local.account

fun AccountModel.copyWithSecurityModel(changeModel: (AuthorizationModel) -> AuthorizationModel): AccountModel {
    return copy(securityModel = changeModel(requireNotNull(this.securityModel)))
}
