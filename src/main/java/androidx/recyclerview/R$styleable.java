/*
 * Holds one ascending array of twelve attribute resource ids for styled-attribute lookups.
 */
package androidx.recyclerview;

public abstract class R$styleable {
  public static final int[] a = {
      16842948,
      16842987,
      16842993,
      2130969194,
      2130969195,
      2130969196,
      2130969197,
      2130969198,
      2130969402,
      2130969889,
      2130970023,
      2130970038
  };
}
