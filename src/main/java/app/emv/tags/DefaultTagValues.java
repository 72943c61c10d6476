/*
 * Builds a default value for a tag: a fixed, date-based or random byte pattern is picked by
 * comparing the tag identifier against EmvTagRegistry constants, then fitted into a zero-filled
 * array of exactly the element's length.
 */
package app.emv.tags;

import app.input.keys.HexCodec;

import asn1.TagIdentifier;
import asn1.TagLength;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public abstract class DefaultTagValues {
    public static final SecureRandom random = new SecureRandom();

    public static byte[] buildDefaultValue(TagLength element) {
        byte[] defaultValue;
        byte[] result = new byte[element.length];
        TagIdentifier tagIdentifier = element.identifier;
        // Matching uses ==, so only the registry's own TagIdentifier instances hit a case; an
        // equal but separate identifier object falls through to all zeros.
        if (tagIdentifier == EmvTagRegistry.numericTag2) {
            byte[] flags = new byte[4];
            // 32 | 8 makes the first byte 0x28; the other three bytes stay zero.
            flags[0] = (byte) (flags[0] | 32 | 8);
            defaultValue = Arrays.copyOf(flags, flags.length);
        } else if (tagIdentifier == EmvTagRegistry.binaryTag5) {
            // Each two-digit field of today's yyMMdd date becomes one byte whose hex digits equal
            // its decimal digits, giving three bytes.
            defaultValue = HexCodec.hexToBytes(new SimpleDateFormat("yyMMdd").format(new Date()));
        } else if (tagIdentifier == EmvTagRegistry.binaryTag7) {
            defaultValue = HexCodec.hexToBytes("00");
        } else if (tagIdentifier == EmvTagRegistry.binaryTag9) {
            defaultValue = new byte[]{34};
        } else if (tagIdentifier == EmvTagRegistry.binaryTag8) {
            defaultValue = new byte[]{-32, -96, 0};
        } else if (tagIdentifier == EmvTagRegistry.numericTag1) {
            defaultValue = new byte[]{-114, 0, -80, 80, 5};
        } else if (tagIdentifier == EmvTagRegistry.binaryTag13) {
            defaultValue = HexCodec.hexToBytes("7345123215904501");
        } else {
            if (tagIdentifier == EmvTagRegistry.binaryTag10) {
                // Random bytes fill the full requested length; defaultValue stays null so the copy
                // below leaves them intact.
                random.nextBytes(result);
            }
            defaultValue = null;
        }
        // The default is truncated to the requested length; shorter defaults leave trailing zeros
        if (defaultValue != null) {
            System.arraycopy(defaultValue, 0, result, 0, Math.min(defaultValue.length, result.length));
        }
        return result;
    }
}
