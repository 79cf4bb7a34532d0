/*
 * Writes a value into a ValueEncoderContext through add, with the id picking the value's type.
 */
package app.encoders;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class StringBooleanEncoder implements ValueEncoder {
    public final int id;

    public StringBooleanEncoder(int id) {
        this.id = id;
    }

    @Override // com.google.firebase.encoders.ValueEncoder
    public final void encode(Object value, Object context) throws IOException {
        // Id 0 expects a String, while any other id expects a Boolean. A value of the wrong type
        // throws ClassCastException.
        switch (this.id) {
            case 0:
                String str = (String) value;
                ValueEncoderContext valueEncoderContext = (ValueEncoderContext) context;
                valueEncoderContext.add(str);
                return;
            default:
                Boolean bool = (Boolean) value;
                ValueEncoderContext booleanContext = (ValueEncoderContext) context;
                booleanContext.add(bool);
                return;
        }
    }
}
