/*
 * Guava predicate that tests for null. Type 0 takes a Map.Entry and passes only when its key is
 * non-null. Any other type passes any non-null input; casting null to String does not throw.
 */
package predicates;

import com.google.common.base.Predicate;

import java.util.Map;

public final class NotNullPredicate implements Predicate {
    public final int type;

    public NotNullPredicate(int type) {
        this.type = type;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        switch (this.type) {
            case 0:
                return ((Map.Entry) obj).getKey() != null;
            default:
                return ((String) obj) != null;
        }
    }
}
