/*
 * Wraps the identifier bytes of a tag and derives its encoding from the first byte. Equality and
 * hashing depend only on the byte content, so two instances built from equal arrays match as map
 * keys.
 */
package asn1;

import java.util.Arrays;

import app.input.keys.HexCodec;

import tlv.TagDataType;
import tlv.TagEncoding;

public final class TagIdentifier {
    public final byte[] idBytes;
    public final TagEncoding encoding;

    public TagIdentifier(byte[] bArr, TagDataType tagDataType) {
        if (bArr.length != 0) {
            this.idBytes = bArr;
            // Only the first byte decides the encoding: CONSTRUCTED when HexCodec.isBitSet reports
            // bit 5 set, PRIMITIVE otherwise.
            if (HexCodec.isBitSet(bArr[0], 5)) {
                this.encoding = TagEncoding.CONSTRUCTED;
            } else {
                this.encoding = TagEncoding.PRIMITIVE;
            }
        } else {
            // An empty array is rejected because the encoding check needs bArr[0].
            throw new IllegalArgumentException("Param id cannot be empty");
        }
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof TagIdentifier)) {
            return false;
        }
        TagIdentifier tagIdentifier = (TagIdentifier) obj;
        if (this.idBytes.length != tagIdentifier.idBytes.length) {
            return false;
        }
        return Arrays.equals(this.idBytes, tagIdentifier.idBytes);
    }

    public final int hashCode() {
        // Built from the same bytes that equals compares, so equal identifiers always get equal
        // hashes.
        return Arrays.hashCode(this.idBytes) + 177;
    }
}
