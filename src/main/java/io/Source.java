/*
 * Closeable source whose read takes a SelectionAction and a long and returns a long.
 */
package io;

public interface Source extends AutoCloseable {
    long read(SelectionAction selectionAction, long j);
}
