/*
 * Gives each of the nine constants also found in ReadingModelType a StringResource and a
 * DrawableResource. Both are fetched through getValue once, while the enum class is being
 * initialised, and are then held in final fields. Unlike ReadingModelType, it needs no Composer:
 * the resources are read through getText and getDrawableID.
 */
package pl.welnolia.mtauron.domain.model.meterDetails;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;

import app.resources.DrawableResources;
import app.resources.IconRegistry;
import app.resources.StringResources;
import app.resources.StringResources2;

public enum ReadingZone {
    ALL_DAY(StringResources.allDay.getValue(), DrawableResources.allDay.getValue()),
    PEAK(StringResources2.peak.getValue(), DrawableResources.peak.getValue()),
    OFF_PEAK(StringResources2.offPeak.getValue(), DrawableResources.offPeak.getValue()),
    DAY(StringResources.day.getValue(), DrawableResources.day.getValue()),
    NIGHT(StringResources2.night.getValue(), DrawableResources.night.getValue()),
    BEFORE_NOON_PEAK(StringResources2.beforeNoonPeak.getValue(), DrawableResources.beforeNoonPeak.getValue()),
    AFTER_NOON_PEAK(StringResources2.afterNoonPeak.getValue(), DrawableResources.afterNoonPeak.getValue()),
    NOT_AFTER_BEFORE_NOON_PEAK(StringResources2.notAfterBeforeNoonPeak.getValue(), DrawableResources.notAfterBeforeNoonPeak.getValue()),
    /**
     * SUM takes its icon from IconRegistry.sumZoneIcon, while the other eight take theirs from
     * DrawableResources.
     */
    SUM(StringResources2.sum.getValue(), IconRegistry.sumZoneIcon.getValue());

    /**
     * One shared list of all nine constants, built from values() when the class is initialised.
     */
    private static final EnumEntries<ReadingZone> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final StringResource text;
    private final DrawableResource drawableID;

    ReadingZone(StringResource text, DrawableResource drawableID) {
        this.text = text;
        this.drawableID = drawableID;
    }

    public final DrawableResource getDrawableID() {
        return drawableID;
    }

    public final StringResource getText() {
        return text;
    }

    public static EnumEntries<ReadingZone> getEntries() {
        return $ENTRIES;
    }
}
