/*
 * Resolves a Scope for composable code by reading the LazyHolder stored under scopeKey. On first
 * use it fills the holder's value from its initializer, and on any failure it rebuilds that value
 * once.
 */
package app.scope;

import androidx.compose.runtime.C_2;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.r_2;

import di.Scope;

import locals.DefaultValueFactory;

public abstract class KoinScopeAccess {
    public static final C_2 scopeKey;

    public static final Scope getScope(r_2 composer) {
        C_2 key = scopeKey;
        composer.W(1668867238);
        Scope scope;
        try {
            LazyHolder obj = (LazyHolder) composer.j(key);
            // The initializer runs only while nothing is cached, so later calls reuse the same
            // scope object.
            if (obj.value == null) {
                obj.value = obj.initializer.invoke();
            }
            Object value = obj.value;
            if (value == null) {
                throw new IllegalStateException("Can't retrieve value for ");
            }
            scope = (Scope) value;
        } catch (Exception e) {
            // Retry by recreating the value from its initializer
            LazyHolder obj2 = (LazyHolder) composer.j(key);
            // The value is rebuilt unconditionally, replacing whatever was cached. An exception
            // from this second initializer call propagates to the caller.
            obj2.value = obj2.initializer.invoke();
            scope = (Scope) obj2.value;
            if (scope == null) {
                throw new IllegalStateException(("Can't get Koin scope due to error: " + e).toString());
            }
        }
        composer.p(false);
        return scope;
    }

    static {
        new V_2(new DefaultValueFactory(26));
        scopeKey=new C_2(new DefaultValueFactory(27));
    }
}
