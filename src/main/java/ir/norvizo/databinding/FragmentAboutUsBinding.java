/*
 * Keeps a scroll view and a text view of an about screen, both supplied by a subclass that has
 * already located them.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {
    public final ScrollView scrollView;
    public final TextView textView;

    public FragmentAboutUsBinding(View _root, ScrollView scrollView, TextView textView) {
        super(null, _root, 0);
        this.scrollView = scrollView;

        this.textView = textView;
    }

}
