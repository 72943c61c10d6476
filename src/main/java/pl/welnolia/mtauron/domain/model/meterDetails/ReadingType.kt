package pl.welnolia.mtauron.domain.model.meterDetails

import pl.welnolia.mtauron.AppResources

/**
 * Each type carries the string id of its capitalised title.
 */
enum class ReadingType(
    val textId: Int,
) {
    SETTLEMENT(AppResources.string.settlingReadingCapitalTitle),
    CONTROL(AppResources.string.controlReadingCapitalTitle),
}
