/*
 * Tests a value against a rule chosen by an integer type. Some types accept anything, some accept
 * only non-null values, and the rest reject everything.
 */
package app.dialog.listeners;

import androidx.core.util.Predicate;

public final class ExtraTypePredicate implements Predicate<Object> {
    public final int type;

    public ExtraTypePredicate(int type) {
        this.type = type;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // Types 0 and 8 break out of the switch and return true even for null. Types 1 to 7 and 9
        // to 12 return true only for non-null objects. Types 13 and above, and negative types,
        // return false. For example, type 5 with null gives false, while type 8 with null gives
        // true.
        switch (this.type) {
            case 0:
                break;
            case 1: {
                return obj != null;
            }
            case 2: {
                return obj != null;
            }
            case 3: {
                return obj != null;
            }
            case 4: {
                return obj != null;
            }
            case 5: {
                return obj != null;
            }
            case 6: {
                return obj != null;
            }
            case 7: {
                return obj != null;
            }
            case 8:
                break;
            case 9: {
                return obj != null;
            }
            case 10: {
                return obj != null;
            }
            case 11: {
                return obj != null;
            }
            case 12: {
                return obj != null;
            }
            case 13:
                return false;
            case 14:
                return false;
            case 15:
                return false;
            case 16:
                return false;
            default:
                return false;
        }
        return true;
    }
}
