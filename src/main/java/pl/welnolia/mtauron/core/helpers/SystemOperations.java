/*
 * Declares a copy operation that takes a label together with the text to copy.
 */
package pl.welnolia.mtauron.core.helpers;

public interface SystemOperations {

    void copy(String label, String text);
}
