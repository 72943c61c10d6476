/*
 * Declares a named source that hands out a MapStore and a SecondaryStore.
 */
package app.storage;

import stores.SecondaryStore;

public interface StoreProvider
{
 MapStore getStore();
 SecondaryStore getSecondaryStore();
 String getName();
}
