/*
 * Demo agreement source that returns a fixed objection object built with false, reading no asset.
 */
package pl.welnolia.mtauron.data.demo

import pl.welnolia.apimodels.api.CustomerObjectionDto
import pl.welnolia.mtauron.data.source.demo.AgreementDemo

class AgreementDemoImpl : AgreementDemo {

    override fun getMarketingObjection(): CustomerObjectionDto {
        return CustomerObjectionDto(false)
    }
}
