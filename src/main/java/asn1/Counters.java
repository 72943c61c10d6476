/*
 * Holds three mutable int counters for tag class, tag number and content length, each starting at
 * zero.
 */
package asn1;

public final class Counters {
    public int tagClass = 0;
    public int tagNumber = 0;
    public int contentLength = 0;
}
