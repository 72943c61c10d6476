package com.q42.qlassified.Entry;

/**
 * Describes an entry object holding a key and its value.
 * @param <T> type of the value
 */
public abstract class QlassifiedEntry<T> {
    /**
     * Both fields are final, so an entry never changes after it is constructed.
     */
    protected final String key;
    protected final T value;

    /**
     * Describes possible type of entry, e.g which type T has
     */
    public enum Type {
        BOOLEAN, FLOAT, INTEGER, LONG, STRING, SERIALIZABLE
    }

    public QlassifiedEntry(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
