package ir.norvizo.fragment;

/**
 * {@link IChangeFragment} this interface use in {@link android.app.Activity} implements for
 * communicate between fragment and Activity for replace fragment
 *
 */
public interface IChangeFragment {

    // region Methods
    /**
     * Communicate with {@link android.app.Activity} to replace
     * @param fragmentNumber number of replaced fragment
     */
    public void onChangeFragment(int fragmentNumber);
    // endregion Methods
}
