/*
 * Agreement status with an optional id, defaulting to null, plus its company groups.
 */
package pl.welnolia.mtauron.data.model.agreement

class AgreementStatusDto(var id: Long? = null, var agreementGroups: List<AgreementGroup>)
