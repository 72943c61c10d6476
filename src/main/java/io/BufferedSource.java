/*
 * A Source extended with buffer access, exhaustion checks, requirement and request calls, peeking
 * and single-byte reads.
 */
package io;

import java.io.EOFException;

public interface BufferedSource extends Source {
    SelectionAction buffer();

    boolean exhausted();

    void require(long j) throws EOFException;

    boolean request(long j);

    RequestBlock peek();

    byte readByte();
}
