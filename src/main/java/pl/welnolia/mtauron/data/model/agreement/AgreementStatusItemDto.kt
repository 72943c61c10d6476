/*
 * Links an id and its agreement with whether it was accepted.
 */
package pl.welnolia.mtauron.data.model.agreement

import pl.welnolia.mtauron.data.model.AgreementDto

class AgreementStatusItemDto(var id: Long, var agreement: AgreementDto, var isAccepted: Boolean)
