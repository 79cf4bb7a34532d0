/*
 * Moshi adapter factory that picks its adapter source from the variant fixed at construction.
 * Variant 0 delegates to the LinkedHashMap adapter companion's createAdapter, and any other value
 * goes to MetrixMoshi.parcelAdapter; the type, annotations and Moshi are passed through unchanged.
 */
package app.metrix;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import ir.dorravo.internal.LinkedHashMapJsonAdapter;
import ir.dorravo.internal.MetrixMoshi;

import java.lang.reflect.Type;
import java.util.Set;

public final class MoshiAdapterFactory implements JsonAdapter.Factory {
    public final int variant;

    public MoshiAdapterFactory(int variant) {
        this.variant = variant;
    }

    @Override // com.squareup.moshi.JsonAdapter.Factory
    public final JsonAdapter create(Type type, Set set, Moshi moshi) {
        switch (this.variant) {
            case 0:
                return LinkedHashMapJsonAdapter.Companion.createAdapter(type, set, moshi);
            default:
                return MetrixMoshi.parcelAdapter(type, set, moshi);
        }
    }
}
