package pl.welnolia.mtauron.domain.model.meterDetails

import org.jetbrains.compose.resources.StringResource
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.controlReadingCapitalTitle
import mtauron.composeapp.generated.resources.settlingReadingCapitalTitle

/**
 * Each type carries the string resource of its capitalised title.
 */
enum class ReadingType(
    val textId: StringResource,
) {
    SETTLEMENT(Res.string.settlingReadingCapitalTitle),
    CONTROL(Res.string.controlReadingCapitalTitle),
}
