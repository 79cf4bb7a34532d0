/*
 * Comparator whose mode selects the ordering. Modes 0, 1 and 2 treat source as a Collator and
 * order Eulogist values by name. Any other mode treats source as a MaterialButtonToggleGroup and
 * orders MaterialButton values by checked state, then pressed state, then position in the group.
 * Mode and source must match, or the casts throw ClassCastException.
 */
package sorting;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import ir.norvizo.domain.model.Eulogist;

import java.text.Collator;
import java.util.Comparator;

public final class MultiModeComparator implements Comparator {
    public final int mode;
    public final Object source;

    /**
     * source is typed Object because what it must be depends on mode.
     */
    public MultiModeComparator(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        int i = this.mode;
        Object target = this.source;
        switch (i) {
            case 0: {
                Collator collator = (Collator) target;
                Eulogist eulogist = (Eulogist) left;
                Eulogist otherEulogist = (Eulogist) right;
                // A null Eulogist or a null name leaves the matching argument null, and that null
                // is passed to the Collator unchanged.
                String otherName = null;
                String name;
                if (eulogist == null || (name = eulogist.getName()) == null) {
                    name = null;
                }
                String candidate;
                if (otherEulogist != null && (candidate = otherEulogist.getName()) != null) {
                    otherName = candidate;
                }
                // The order follows the Collator's locale and strength rules rather than plain
                // char order.
                return collator.compare(name, otherName);
            }
            // Cases 1 and 2 repeat case 0 exactly, so these modes give the same ordering.
            case 1: {
                Collator collator = (Collator) target;
                Eulogist eulogist = (Eulogist) left;
                Eulogist otherEulogist = (Eulogist) right;
                String otherName = null;
                String name;
                if (eulogist == null || (name = eulogist.getName()) == null) {
                    name = null;
                }
                String candidate;
                if (otherEulogist != null && (candidate = otherEulogist.getName()) != null) {
                    otherName = candidate;
                }
                return collator.compare(name, otherName);
            }
            case 2: {
                Collator collator = (Collator) target;
                Eulogist eulogist = (Eulogist) left;
                Eulogist otherEulogist = (Eulogist) right;
                String otherName = null;
                String name;
                if (eulogist == null || (name = eulogist.getName()) == null) {
                    name = null;
                }
                String candidate;
                if (otherEulogist != null && (candidate = otherEulogist.getName()) != null) {
                    otherName = candidate;
                }
                return collator.compare(name, otherName);
            }
            default: {
                MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) target;
                MaterialButton button = (MaterialButton) left;
                MaterialButton otherButton = (MaterialButton) right;
                // Boolean ordering puts false before true. Buttons sort by checked state first, then
                // unpressed before pressed.
                int compareTo = Boolean.valueOf(button.isChecked()).compareTo(Boolean.valueOf(otherButton.isChecked()));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(button.isPressed()).compareTo(Boolean.valueOf(otherButton.isPressed()));
                    if (compareTo == 0) {
                        // Ties fall back to position in the group. Unchecked, unpressed buttons at
                        // indices 3 and 1 give a positive result, so index 1 sorts first. A button
                        // that is not a child gets -1 from indexOfChild and sorts before every
                        // child.
                        return Integer.compare(toggleGroup.indexOfChild(button), toggleGroup.indexOfChild(otherButton));
                    }
                }
                return compareTo;
            }
        }
    }
}
