/*
 * Groups agreement status items under one nullable company name.
 */
package pl.welnolia.mtauron.data.model.agreement

class AgreementGroup (val companyName: String?, val agreements: List<AgreementStatusItemDto>)
