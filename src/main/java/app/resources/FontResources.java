/*
 * Exposes three LazyIcon fields from ResourceFactory indices 10 to 12, which build the bold,
 * regular and semibold FontResource.
 */
package app.resources;

import lazy.LazyIcon;

public abstract class FontResources {
    public static final LazyIcon titilliumWebBold = kotlin.a_2.a(new ResourceFactory(10));
    public static final LazyIcon titilliumWebRegular = kotlin.a_2.a(new ResourceFactory(11));
    public static final LazyIcon titilliumWebSemibold = kotlin.a_2.a(new ResourceFactory(12));
}
