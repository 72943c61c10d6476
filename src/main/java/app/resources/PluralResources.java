/*
 * Exposes one LazyIcon from ResourceFactory index 13, the days plural string.
 */
package app.resources;

import lazy.LazyIcon;

public abstract class PluralResources {
    public static final LazyIcon days = kotlin.a_2.a(new ResourceFactory(13));
}
