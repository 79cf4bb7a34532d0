/*
 * Fails on every value, whatever the id.
 */
package app.encoders;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
    public final int id;

    public UnsupportedTypeEncoder(int id) {
        this.id = id;
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // Both branches throw EncodingException naming the value's canonical class name. A
                // null value throws NullPointerException instead.
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
