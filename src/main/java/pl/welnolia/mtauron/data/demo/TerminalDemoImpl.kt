/*
 * Demo terminal source returning the electric terminal list parsed from one JSON asset by the
 * injected parser.
 */
package pl.welnolia.mtauron.data.demo

import pl.welnolia.apimodels.api.TerminalDto
import pl.welnolia.mtauron.core.helpers.JsonParser
import pl.welnolia.mtauron.data.source.demo.TerminalDemo

class TerminalDemoImpl(
    private val jsonParser: JsonParser
) : TerminalDemo {

    override fun getElectricTerminals(): List<TerminalDto> {
        return jsonParser.readListFromAssets("Terminal/getElectricity.json", TerminalDto::class.java)
    }
}
