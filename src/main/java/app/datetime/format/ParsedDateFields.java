/*
 * Mutable container for the date and time fields gathered while a date-time value is parsed or
 * built. Year and month sit one level deeper in the date holder's DateValues; day, day of week and
 * day of year sit on the date holder itself. The hour fields, minute, second, fraction, AM/PM
 * marker and date-time spec sit on the time holder. Every getter and setter reads or writes one
 * field on those holders directly, so this class keeps no state of its own, and copy() is the only
 * way to get an instance that does not share holders.
 */
package app.datetime.format;

import app.datetime.spec.DateTimeSpec;

import app.parser.FormatFieldsAccessor;

import kotlinx.datetime.format.AmPmMarker;

public final class ParsedDateFields implements DateFieldsSetter, FormatFieldsAccess, FormatFieldsAccessor {
    /**
     * Holds only a reference: holders passed to the two-argument constructor stay shared with the
     * caller, and every date setter writes through them.
     */
    public final DateFieldsHolder dateFields;
    /**
     * Same sharing rule as the date holder; time setters and the spec methods all act on this
     * object.
     */
    public final TimeFieldsHolder timeFields;

    /**
     * Builds fresh, separate holders, so instances made this way never share fields with another
     * instance.
     */
    public ParsedDateFields() {
        this(new DateFieldsHolder(), new TimeFieldsHolder());
    }

    public ParsedDateFields(DateFieldsHolder dateFields, TimeFieldsHolder timeFields) {
        this.dateFields = dateFields;
        this.timeFields = timeFields;
    }

    @Override
    public final void setAmPmMarker(AmPmMarker marker) {
        this.timeFields.amPmMarker = marker;
    }

    @Override
    public final AmPmMarker getAmPmMarker() {
        return this.timeFields.amPmMarker;
    }

    @Override
    public final void applyDateTimeSpec(DateTimeSpec dateTimeSpec) {
        // Handled entirely by the time holder; this class adds no checks or conversion of its own.
        this.timeFields.applyDateTimeSpec(dateTimeSpec);
    }

    // Deep copy: both field holders and the nested year/month values are duplicated.
    @Override
    public final Object copy() {
        DateFieldsHolder dateFields = this.dateFields;
        DateValues dateValues = dateFields.dateValues;
        // A new DateValues is needed because setDateYear and setDateMonth write into dateValues;
        // sharing it would let a year change on the copy show up in the original.
        DateValues dateValuesCopy = new DateValues(dateValues.year, dateValues.month);
        DateFieldsHolder dateFieldsCopy = new DateFieldsHolder(dateValuesCopy, dateFields.day, dateFields.dayOfWeek, dateFields.dayOfYear);
        TimeFieldsHolder timeFields = this.timeFields;
        // Values are passed through as they are, null included, so the copy matches the source
        // field for field.
        TimeFieldsHolder timeFieldsCopy = new TimeFieldsHolder(timeFields.hour, timeFields.hourOfAmPm, timeFields.amPmMarker, timeFields.minute, timeFields.second, timeFields.fraction);
        return new ParsedDateFields(dateFieldsCopy, timeFieldsCopy);
    }

    @Override
    public final void setHourOfAmPm(Integer num) {
        this.timeFields.hourOfAmPm = num;
    }

    @Override
    public final void setTimeFraction(Integer num) {
        this.timeFields.fraction = num;
    }

    @Override
    public final void setDateMonth(Integer num) {
        // Month and year go through two references (holder, then dateValues), unlike day and the
        // other date fields; a null dateValues throws NullPointerException here and in the year
        // accessors.
        this.dateFields.dateValues.month = num;
    }

    @Override
    public final Integer getTimeMinute() {
        return this.timeFields.minute;
    }

    @Override
    public final void setTimeMinute(Integer num) {
        this.timeFields.minute = num;
    }

    @Override
    public final Integer getDateYear() {
        return this.dateFields.dateValues.year;
    }

    @Override
    public final Integer getDayOfWeek() {
        return this.dateFields.dayOfWeek;
    }

    @Override
    public final DateTimeSpec getDateTimeSpec() {
        return this.timeFields.getDateTimeSpec();
    }

    @Override
    public final Integer getTimeFraction() {
        return this.timeFields.fraction;
    }

    @Override
    public final Integer getHourOfAmPm() {
        return this.timeFields.hourOfAmPm;
    }

    @Override
    public final Integer getDateDay() {
        return this.dateFields.day;
    }

    @Override
    public final void setDateDay(Integer num) {
        this.dateFields.day = num;
    }

    @Override
    public final Integer getDayOfYear() {
        return this.dateFields.dayOfYear;
    }

    @Override
    public final void setDateYear(Integer num) {
        this.dateFields.dateValues.year = num;
    }

    @Override
    public final Integer getDateMonth() {
        return this.dateFields.dateValues.month;
    }

    @Override
    public final void setDayOfWeek(Integer num) {
        this.dateFields.dayOfWeek = num;
    }

    @Override
    public final void setTimeHour(Integer num) {
        this.timeFields.hour = num;
    }

    @Override
    public final Integer getTimeHour() {
        return this.timeFields.hour;
    }

    @Override
    public final Integer getTimeSecond() {
        return this.timeFields.second;
    }

    @Override
    public final void setTimeSecond(Integer num) {
        this.timeFields.second = num;
    }

    @Override
    public final void setDayOfYear(Integer num) {
        this.dateFields.dayOfYear = num;
    }
}
