/*
 * Runnable that delivers one stored Message to a Consumer when it is run, so the delivery can be
 * scheduled like any Runnable.
 */
package concurrent;

import handlers.Consumer;

import messages.Message;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final Consumer target;
    public final Message argument;

    public DeferredCall(Consumer consumer, Message message, int i) {
        this.kind = i;
        this.target = consumer;
        this.argument = message;
    }

    @Override
    public final void run() {
        // Both kinds pass the same argument to accept.
        switch (this.kind) {
            case 0:
                this.target.accept(this.argument);
                return;
            default:
                this.target.accept(this.argument);
                return;
        }
    }
}
