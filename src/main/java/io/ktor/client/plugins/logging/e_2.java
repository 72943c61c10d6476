/*
 * Class initialization hands a new d_2 logger supplier to kotlin.a_2.a.
 */
package io.ktor.client.plugins.logging;

public abstract class e_2 {

    public static final int a=0;

    static {

        kotlin.a_2.a(new d_2());
    }
}
