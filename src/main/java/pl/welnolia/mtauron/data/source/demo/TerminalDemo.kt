/*
 * Declares one read-only list of terminal DTOs, named as electric terminals.
 */
package pl.welnolia.mtauron.data.source.demo

import pl.welnolia.apimodels.api.TerminalDto

internal interface TerminalDemo {
    val electricTerminals: List<TerminalDto>
}
