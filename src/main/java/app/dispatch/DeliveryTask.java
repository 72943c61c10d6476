/*
 * Holds one finished response (status code, error, body and headers) and hands it to the listener
 * of the request that produced it on whatever thread runs this task.
 */
package app.dispatch;

import java.util.Map;

public final class DeliveryTask implements Runnable {
    public final byte[] body;
    public final Exception error;
    public final RequestRecord owner;
    public final Map headers;
    public final int statusCode;

    public DeliveryTask(RequestRecord owner, int statusCode, Exception error, byte[] body, Map headers) {
        this.owner = owner;
        this.statusCode = statusCode;
        this.error = error;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public final void run() {
        // The owner's listener is cast to ResponseListener only when run, and it receives the
        // owner's url along with the stored values.
        RequestRecord owner = this.owner;
        ((ResponseListener) owner.listener).onResponse(owner.url, this.statusCode, this.error, this.body, this.headers);
    }
}
