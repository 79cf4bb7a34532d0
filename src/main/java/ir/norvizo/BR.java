package ir.norvizo;

/**
 * Normally written by the data-binding compiler: ids of the bindable variables the bindings use.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 6;
}
