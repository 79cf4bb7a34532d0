package app.media.player;

import com.google.common.base.Function;

public final class ConstantIntFunction implements Function {
    public final int kind;
    public final int value;

    @Override  // com.google.common.base.Function
    public final Object apply(Object obj) {
        if (this.kind != 0) {
            return Integer.valueOf(this.value);
        }
        return Integer.valueOf(this.value);
    }

    /**
     * The value comes first and the kind second, which is the reverse of the field order.
     */
    public ConstantIntFunction(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
