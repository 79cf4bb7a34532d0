/*
 * Holds five int arrays of attribute resource ids, each sorted ascending, so that a position in an
 * array matches one attribute in styled-attribute lookups.
 */
package androidx.navigation.common;

public abstract class R$styleable {
    public static final int[] a = {16842960, 2130969060, 2130969136, 2130969149, 2130969398, 2130969825, 2130969826,
            2130969827, 2130969828, 2130969829, 2130969888};
    public static final int[] b = {16842755, 16843245, 2130968647, 2130969744};
    public static final int[] c = {16844014, 2130968580, 2130969603, 2130970335};
    public static final int[] d = {2130970040};
    public static final int[] e = {16842753, 16842960, 2130969896};
}
