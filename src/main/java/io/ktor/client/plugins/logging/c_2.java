package io.ktor.client.plugins.logging;

/**
 * Callback that receives one log message string per call.
 */
public interface c_2 {
    void n(String message);
}
