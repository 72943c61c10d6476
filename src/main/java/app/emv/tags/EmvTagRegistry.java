/*
 * Declares a fixed set of tag identifiers, each pairing tag bytes with a TagDataType, and indexes
 * them in a shared map keyed by a TagKey built from those bytes. Loading the class runs every
 * field initializer first and then the static block, which finds each public TagIdentifier field
 * by reflection and registers it. register rejects an identifier whose key is already present, so
 * the map holds at most one entry per key.
 */
package app.emv.tags;

import app.input.keys.HexCodec;

import asn1.TagIdentifier;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import tagkeys.TagKey;
import tagtypes.TagDataType;

public abstract class EmvTagRegistry {
    /**
     * Raw map from TagKey to TagIdentifier; it is public and mutable, so identifiers passed to
     * register after class loading sit alongside the constants.
     */
    public static final LinkedHashMap tagRegistry = new LinkedHashMap<>();
    public static final TagIdentifier textTag1 = new TagIdentifier(HexCodec.hexToBytes("4f"), TagDataType.BINARY);
    public static final TagIdentifier binaryTag1 = new TagIdentifier(HexCodec.hexToBytes("50"), TagDataType.TEXT);
    public static final TagIdentifier binaryTag2 = new TagIdentifier(HexCodec.hexToBytes("88"), TagDataType.BINARY);
    public static final TagIdentifier textTag2 = new TagIdentifier(HexCodec.hexToBytes("57"), TagDataType.BINARY);
    public static final TagIdentifier binaryTag3 = new TagIdentifier(HexCodec.hexToBytes("80"), TagDataType.BINARY);
    public static final TagIdentifier dolTag1 = new TagIdentifier(HexCodec.hexToBytes("83"), TagDataType.BINARY);
    public static final TagIdentifier binaryTag4 = new TagIdentifier(HexCodec.hexToBytes("94"), TagDataType.BINARY);
    public static final TagIdentifier binaryTag5 = new TagIdentifier(HexCodec.hexToBytes("9a"), TagDataType.NUMERIC);
    public static final TagIdentifier binaryTag6 = new TagIdentifier(HexCodec.hexToBytes("5f20"), TagDataType.TEXT);
    public static final TagIdentifier binaryTag7 = new TagIdentifier(HexCodec.hexToBytes("9f02"), TagDataType.NUMERIC);
    public static final TagIdentifier binaryTag8 = new TagIdentifier(HexCodec.hexToBytes("9f33"), TagDataType.BINARY);
    public static final TagIdentifier binaryTag9 = new TagIdentifier(HexCodec.hexToBytes("9f35"), TagDataType.NUMERIC);
    public static final TagIdentifier binaryTag10 = new TagIdentifier(HexCodec.hexToBytes("9f37"), TagDataType.BINARY);
    public static final TagIdentifier binaryTag11 = new TagIdentifier(HexCodec.hexToBytes("9f38"), TagDataType.DOL);
    public static final TagIdentifier numericTag1 = new TagIdentifier(HexCodec.hexToBytes("9f40"), TagDataType.BINARY);
    public static final TagIdentifier numericTag2 = new TagIdentifier(HexCodec.hexToBytes("9f66"), TagDataType.BINARY);
    public static final TagIdentifier numericTag3 = new TagIdentifier(HexCodec.hexToBytes("9f6b"), TagDataType.BINARY);
    public static final TagIdentifier binaryTag12 = new TagIdentifier(HexCodec.hexToBytes("9f2a"), TagDataType.BINARY);
    public static final TagIdentifier binaryTag13 = new TagIdentifier(HexCodec.hexToBytes("9f5c"), TagDataType.BINARY);

    static {
        // Registers every public TagIdentifier constant of this class
        for (Field field : EmvTagRegistry.class.getFields()) {
            if (field.getType() == TagIdentifier.class) {
                try {
                    // get(null) reads the static value; a duplicate key thrown here escapes the
                    // static initializer as an ExceptionInInitializerError, and the class fails to
                    // load.
                    register((TagIdentifier) field.get(null));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    public static void register(TagIdentifier identifier) {
        byte[] idBytes = identifier.idBytes;
        TagKey key = new TagKey(idBytes);
        // Duplicates are detected through TagKey's equals and hashCode on the id bytes, not by
        // comparing the TagIdentifier objects themselves.
        if (tagRegistry.containsKey(key)) {
            throw new IllegalArgumentException("Tag already added " + identifier);
        }
        tagRegistry.put(key, identifier);
    }
}
