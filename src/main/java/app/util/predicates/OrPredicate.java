/*
 * Combines two predicates with a logical OR over the same input value.
 */
package app.util.predicates;

import androidx.core.util.Predicate;

public final class OrPredicate<T> implements Predicate<T> {
    public final Predicate<? super T> first;
    public final Predicate<? super T> second;

    public OrPredicate(Predicate<? super T> first, Predicate<? super T> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(T t) {
        // Short-circuits: when first returns true, second is never evaluated.
        return this.first.test(t) || this.second.test(t);
    }
}
