/*
 * Declares a store whose entries are set, read and cleared as one Map.
 */
package app.storage;

import java.util.Map;

public interface MapStore
{
 void setEntries(Map entries);
 Map  getEntries();
 void clear();
}
