/*
 * Pairs a tag identifier with its content bytes.
 */
package asn1;

public final class TaggedBytes {
    public final byte[] content;
    public final TagIdentifier identifier;

    public TaggedBytes(TagIdentifier tagIdentifier, int i, byte[] bArr) {
        // The length argument is only checked, not stored: for example, length 3 with a 2-byte
        // array throws.
        if (i == bArr.length) {
            this.identifier = tagIdentifier;
            this.content = bArr;
            return;
        }
        throw new IllegalArgumentException("length != bytes.length");
    }
}
