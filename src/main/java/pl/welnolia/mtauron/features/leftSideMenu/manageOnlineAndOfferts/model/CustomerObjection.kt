/*
 * Carries only a ConsentStatus as a customer's objection state.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model

import pl.welnolia.mtauron.domain.model.ConsentStatus

data class CustomerObjection(
    val consentStatus: ConsentStatus
)
