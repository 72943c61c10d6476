package app.datetime.format;

import app.factory.ValueFactory;
import app.lazy.LazyIcon;

// Holder for two lazily created values and a shared default set of date fields.
public abstract class DateTimeFormats {

    public static final LazyIcon lazyFormatA = kotlin.a_2.a(new ValueFactory(8));
    public static final LazyIcon lazyFormatB = kotlin.a_2.a(new ValueFactory(9));
    /**
     * One shared, mutable instance. Its fields can be written, so a change made through one user
     * is seen by all others.
     */
    public static final DateFieldsHolder defaultFields = new DateFieldsHolder();

}
