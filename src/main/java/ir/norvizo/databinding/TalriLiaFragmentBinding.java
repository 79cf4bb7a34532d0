package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.poem_style.style.talriLia.TalriLiaViewModel;

/**
 * Base binding for the style creator sheet: no view fields, only its view model.
 */
public abstract class TalriLiaFragmentBinding extends ViewDataBinding {
    public TalriLiaViewModel viewModel;

    public TalriLiaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
