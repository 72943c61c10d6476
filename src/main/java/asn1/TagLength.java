/*
 * Pairs a tag identifier with an int length, both fixed at construction.
 */
package asn1;

public final class TagLength {
    public final TagIdentifier identifier;
    public final int length;

    public TagLength(TagIdentifier tagIdentifier, int i) {
        this.identifier = tagIdentifier;
        this.length = i;
    }
}
