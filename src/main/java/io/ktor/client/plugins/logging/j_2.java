/*
 * Orders Map entries by their keys using A1_2.e. Both entries must have String keys, or the cast
 * throws ClassCastException.
 */
package io.ktor.client.plugins.logging;

import com.google.android.gms.internal.measurement.A1_2;

import java.util.Comparator;
import java.util.Map;

public final class j_2 implements Comparator {

    @Override
    public final int compare(Object left, Object right) {
        return A1_2.e((String)((Map.Entry)left).getKey(),(String)((Map.Entry)right).getKey());
    }
}
