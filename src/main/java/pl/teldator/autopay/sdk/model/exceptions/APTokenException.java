/*
 * Checked exception that carries only a message string.
 */
package pl.teldator.autopay.sdk.model.exceptions;

public class APTokenException extends Exception {

    public APTokenException(String message) {
        super(message);
    }
}
