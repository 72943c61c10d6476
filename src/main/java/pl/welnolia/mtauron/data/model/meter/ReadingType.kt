/*
 * Lists two reading kinds, each bound to a string resource for its title.
 */
package pl.welnolia.mtauron.data.model.meter

import pl.welnolia.mtauron.R

enum class ReadingType(val textId: Int) {
    Settlement(R.string.settlingReadingCapitalTitle),
    Control(R.string.controlReadingCapitalTitle);
}
