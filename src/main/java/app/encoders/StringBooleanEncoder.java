package app.encoders;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * Id 0 writes a String and any other id writes a Boolean. The value passed must match the id.
 */
public final class StringBooleanEncoder implements ValueEncoder {
    public final int id;

    public StringBooleanEncoder(int i) {
        this.id = i;
    }

    @Override // com.google.firebase.encoders.ValueEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts run per branch: a value of the wrong type for the id, or a context that is not
        // a ValueEncoderContext, throws ClassCastException.
        switch (this.id) {
            case 0:
                String str = (String) obj;
                ValueEncoderContext valueEncoderContext = (ValueEncoderContext) obj2;
                valueEncoderContext.add(str);
                return;
            default:
                Boolean bool = (Boolean) obj;
                ValueEncoderContext valueEncoderContext2 = (ValueEncoderContext) obj2;
                valueEncoderContext2.add(bool);
                return;
        }
    }
}
