/*
 * Stateless encoder that writes an object's identifier under the key identifier. obj must be an
 * IdentifierHolder and obj2 an ObjectEncoderContext, or the casts throw.
 */
package encoding;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;

public final class IdentifierEncoder implements ObjectEncoder {
    public static final FieldDescriptor IDENTIFIER_KEY = FieldDescriptor.of("identifier");
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ObjectEncoderContext) obj2).add(IDENTIFIER_KEY, ((IdentifierHolder) ((Identifiable) obj)).identifier);
    }
}
