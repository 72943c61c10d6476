package io;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SharedState extends BaseState {
    // The updater looks the field up by its name
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SharedState.class, "b");
    /**
     * Must stay a volatile int, which AtomicIntegerFieldUpdater requires of its field.
     */
    public volatile int b;
}
