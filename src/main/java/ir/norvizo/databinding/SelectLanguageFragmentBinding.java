/*
 * Abstract binding that passes its root view upward and holds a SelectLanguageViewModel field,
 * null until set.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.firstStart.selectLanguage.SelectLanguageViewModel;

public abstract class SelectLanguageFragmentBinding extends ViewDataBinding {
    public SelectLanguageViewModel viewModel;

    public SelectLanguageFragmentBinding(View view) {
        super(null, view, 0);
    }
}
