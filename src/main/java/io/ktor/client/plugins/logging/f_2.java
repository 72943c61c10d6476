package io.ktor.client.plugins.logging;

import app.delegate.TaggedDelegate;

import java.util.ArrayList;

/**
 * Holds logging settings: two lists, an optional TaggedDelegate, the Default format and a level
 * that starts at HEADERS.
 */
public final class f_2 {

    public TaggedDelegate c;
    public final ArrayList a=new ArrayList();
    public final ArrayList b=new ArrayList();
    public final LoggingFormat d= LoggingFormat.Default;
    public LogLevel e=LogLevel.HEADERS;

}
