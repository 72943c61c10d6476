/*
 * Lists the reading zones of a meter and maps each one to its icon and its label for Compose UI.
 * Both lookups are exhaustive when expressions, so a new constant does not compile until it has
 * both an icon and a label. Both must run inside composition, because painterResource and
 * stringResource are composable.
 */
package pl.welnolia.mtauron.domain.model.meterDetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.afterNoonPeak
import mtauron.composeapp.generated.resources.allDay
import mtauron.composeapp.generated.resources.beforeNoonPeak
import mtauron.composeapp.generated.resources.day
import mtauron.composeapp.generated.resources.night
import mtauron.composeapp.generated.resources.notAfterBeforeNoonPeak
import mtauron.composeapp.generated.resources.offPeak
import mtauron.composeapp.generated.resources.peak
import mtauron.composeapp.generated.resources.sum
import mtauron.composeapp.generated.resources.sumIcon

/**
 * Kotlin form of the decompiled ReadingModelType.java. Declaration order sets each constant's
 * ordinal; ReadingZone declares the same names in the same order.
 */
enum class ReadingModelType {
    /**
     * Ordinals run from 0 for ALL_DAY to 8 for SUM, so inserting or reordering constants shifts
     * every later ordinal.
     */
    ALL_DAY,
    PEAK,
    OFF_PEAK,
    DAY,
    NIGHT,
    BEFORE_NOON_PEAK,
    AFTER_NOON_PEAK,
    NOT_AFTER_BEFORE_NOON_PEAK,
    SUM;

    /**
     * This type's icon. SUM uses the sum icon, not the zone icon that ReadingZone.SUM shows.
     */
    @Composable
    fun getIcon(): Painter = painterResource(
        when (this) {
            ALL_DAY -> Res.drawable.allDay
            PEAK -> Res.drawable.peak
            OFF_PEAK -> Res.drawable.offPeak
            DAY -> Res.drawable.day
            NIGHT -> Res.drawable.night
            BEFORE_NOON_PEAK -> Res.drawable.beforeNoonPeak
            AFTER_NOON_PEAK -> Res.drawable.afterNoonPeak
            NOT_AFTER_BEFORE_NOON_PEAK -> Res.drawable.notAfterBeforeNoonPeak
            SUM -> Res.drawable.sumIcon
        }
    )

    /**
     * This type's label.
     */
    @Composable
    fun getName(): String = stringResource(
        when (this) {
            // Each label key has the same name as its drawable key, except SUM, whose label is sum
            // and whose icon is sumIcon.
            ALL_DAY -> Res.string.allDay
            PEAK -> Res.string.peak
            OFF_PEAK -> Res.string.offPeak
            DAY -> Res.string.day
            NIGHT -> Res.string.night
            BEFORE_NOON_PEAK -> Res.string.beforeNoonPeak
            AFTER_NOON_PEAK -> Res.string.afterNoonPeak
            NOT_AFTER_BEFORE_NOON_PEAK -> Res.string.notAfterBeforeNoonPeak
            SUM -> Res.string.sum
        }
    )
}
