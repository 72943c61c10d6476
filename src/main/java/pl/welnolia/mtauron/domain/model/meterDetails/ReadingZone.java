package pl.welnolia.mtauron.domain.model.meterDetails;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;

import app.resources.DrawableResources;
import app.resources.IconRegistry;
import app.resources.StringResources;
import app.resources.StringResources2;

/**
 * Each zone holds a label and an icon fixed when the enum class initializes. Every getValue() call
 * in this list runs then, once per constant, and the getters only return the stored results.
 */
public enum ReadingZone {
    ALL_DAY((StringResource) StringResources.allDay.getValue(), (DrawableResource) DrawableResources.allDay.getValue()),
    PEAK((StringResource) StringResources2.peak.getValue(), (DrawableResource) DrawableResources.peak.getValue()),
    OFF_PEAK((StringResource) StringResources2.offPeak.getValue(), (DrawableResource) DrawableResources.offPeak.getValue()),
    DAY((StringResource) StringResources.day.getValue(), (DrawableResource) DrawableResources.day.getValue()),
    NIGHT((StringResource) StringResources2.night.getValue(), (DrawableResource) DrawableResources.night.getValue()),
    BEFORE_NOON_PEAK((StringResource) StringResources2.beforeNoonPeak.getValue(), (DrawableResource) DrawableResources.beforeNoonPeak.getValue()),
    AFTER_NOON_PEAK((StringResource) StringResources2.afterNoonPeak.getValue(), (DrawableResource) DrawableResources.afterNoonPeak.getValue()),
    NOT_AFTER_BEFORE_NOON_PEAK((StringResource) StringResources2.notAfterBeforeNoonPeak.getValue(), (DrawableResource) DrawableResources.notAfterBeforeNoonPeak.getValue()),
    /**
     * SUM's icon comes from IconRegistry.sumZoneIcon, not the sumIcon that
     * ReadingModelType.getIcon returns.
     */
    SUM((StringResource) StringResources2.sum.getValue(), (DrawableResource) IconRegistry.sumZoneIcon.getValue());

    /**
     * Built once from values(); getEntries() returns this same list.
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
