/*
 * Pairs a cached value with the supplier that creates it. The value stays mutable so callers can
 * fill or replace it.
 */
package app.scope;

import supplier.ResourceSupplier;

public final class LazyHolder {
    public final ResourceSupplier initializer;
    public Object value;

    public LazyHolder(final Object value, final ResourceSupplier initializer) {
        this.initializer = initializer;
        this.value = value;
    }
}
