/*
 * Declares an empty class with no fields or methods.
 */
package ir.norvizo.fragment;

public class BuyDialogFragment {
}
