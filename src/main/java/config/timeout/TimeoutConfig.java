/*
 * Holds a fixed timeout in seconds and a changeable retry delay, filled by copying another config,
 * from defaults of 60 seconds and the shared default delay, or from explicit values.
 */
package config.timeout;

import timing.Durations;

public final class TimeoutConfig {

    public final long timeoutSeconds;

    public long retryDelay;

    public  TimeoutConfig(TimeoutConfig config) {
        this.timeoutSeconds = config.timeoutSeconds;
        this.retryDelay = config.retryDelay;
    }

    public  TimeoutConfig() {
        this.timeoutSeconds = 60L;
        this.retryDelay = Durations.defaultRetryDelay;
    }

    public  TimeoutConfig(long timeoutSeconds, long retryDelay, int flags) {
        this.timeoutSeconds = timeoutSeconds;
        this.retryDelay = retryDelay;
    }
}
